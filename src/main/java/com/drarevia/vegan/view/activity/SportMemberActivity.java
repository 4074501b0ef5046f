/*
 * Shows the shared member list in a ListView and opens a profile screen for the tapped member. A
 * tap on the signed-in user's own row opens MedataActivity. Any other row opens MematerialActivity
 * with that member's uid as an extra.
 */
package com.drarevia.vegan.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarevia.vegan.R;
import com.drarevia.vegan.helper.GlobalCache;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.ActivityMemberListJsonBean;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.adapter.SportMemberAdapter;

/**
 * Shows the member list that the caller stores in GlobalCache.activityMemberList. onDestroy clears
 * that field when the screen finishes, so the caller must set it again before each launch.
 */
public class SportMemberActivity extends BaseActivity {

    @Bind(R.id.btn_right)
    Button btnRight;
    @Bind(R.id.list)
    ListView list;

    /**
     * Created in initListView and read back by the click listener to map a row position to its
     * member.
     */
    SportMemberAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_member);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("活动成员");
        // Both base-screen header controls are hidden, and INVISIBLE keeps the space they take in
        // the layout, unlike GONE.
        btnRight.setVisibility(View.INVISIBLE);
        img_more.setVisibility(View.INVISIBLE);
        initListView();
    }

    private void initListView(){
        adapter = new SportMemberAdapter(this);
        list.setAdapter(adapter);
        adapter.setItems(GlobalCache.activityMemberList);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is used directly as the adapter index because this list adds no
                // header views.
                ActivityMemberListJsonBean.MemberlistEntity member = adapter.getItem(position);
                // The uids are compared with equals on the member's uid, so that uid must not be
                // null; the current user from UserUtil decides which screen opens.
                if(member.getMemberUid().equals(UserUtil.getUser().getUid())) {
                    Util.go2Activity(SportMemberActivity.this, MedataActivity.class);
                }else{
                    Intent intent = new Intent( SportMemberActivity.this, MematerialActivity.class);
                    // The uid travels under the key INPUT_PARAM_USER_ID, so the receiving screen
                    // has to read it under that same name.
                    intent.putExtra("INPUT_PARAM_USER_ID", member.getMemberUid());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the shared list once this screen is gone, not when it is only recreated.
        if (isFinishing()) {
            GlobalCache.activityMemberList = null;
        }
    }
}
