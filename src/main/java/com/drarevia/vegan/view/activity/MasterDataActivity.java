/*
 * Shows a chef's profile screen. The ChefBean passed in the intent fills a list header with
 * avatar, nickname, description, level, kitchen count and fan count. The chef's recipes are
 * fetched into the list, and the current user's follow list decides the follow button's label.
 * onCreate runs these steps in a fixed order: read the chef, build the views, request recipes,
 * then request follow status; both network callbacks update the views later. attentionCount and
 * isAttention are shared by header setup, the follow button and the status callback. Pressing back
 * posts EventUpdateMaster before the activity finishes.
 */
package com.drarevia.vegan.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.RecipeNetApi;
import com.drarevia.vegan.controller.netapi.UserNetApi;
import com.drarevia.vegan.event.EventUpdateMaster;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.helper.GlobalCache;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.ChefBean;
import com.drarevia.vegan.model.bean.RecipeInfo;
import com.drarevia.vegan.model.bean.jsonbean.AttentionListJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.RecipeJsonBean;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.adapter.ChefDataAdapter;

import de.greenrobot.event.EventBus;

public class MasterDataActivity extends BaseActivity {

    private ChefDataAdapter adapter;

    /**
     * Extra key under which the caller puts a serializable ChefBean.
     */
    public static final String INPUT_PARAM1 = "INPUT_PARAM1";
    private ChefBean chef;
    View header;
    @Nullable
    @Bind(R.id.img_avatar)
    SimpleDraweeView imgAvatar;
    @Nullable
    @Bind(R.id.text_rank)
    TextView textRank;
    @Nullable
    @Bind(R.id.text_nickname)
    TextView textNickname;
    @Nullable
    @Bind(R.id.text_tip)
    TextView textTip;
    @Nullable
    @Bind(R.id.text_cookbook)
    TextView textCookbook;
    @Nullable
    @Bind(R.id.text_cook)
    TextView textCook;
    ListView list;
    Button buttonAttention;

    /**
     * Fan count shown in textCook. It is seeded from chef.getFansCount() and then moved by one on
     * each successful follow or unfollow, without fetching the count again.
     */
    private int attentionCount = 0;

    /**
     * Whether the current user follows this chef. getAttentionStatus sets it and the button
     * callbacks flip it; its value chooses which API the button calls.
     */
    boolean isAttention = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_data);

        // ButterKnife binds first; initListView later overwrites the header fields with views from
        // the inflated header.
        ButterKnife.bind(this);
        // inputParamProcess must run first, because initview, pullData and getAttentionStatus all
        // read chef, and each one skips its work when chef is null.
        inputParamProcess();
        initview();
        pullData();
        getAttentionStatus();

    }

    private void inputParamProcess() {
        chef = (ChefBean) getIntent().getSerializableExtra(INPUT_PARAM1);

        // Only a dialog is shown; the activity stays open with chef null, so the header stays
        // unfilled and no network calls are made.
        if (chef == null) {
            Util.showInfoDlg(this, "传入的大师数据为空");
        }
    }

    private void initview() {
        setTitle("明星厨房");
        hideImageMore();
        initListView();
    }

    private void initListView() {
        adapter = new ChefDataAdapter(this);
        list = (ListView) findViewById(R.id.list);

        // The header is inflated without a parent, and its child views are looked up from it
        // directly.
        header = getLayoutInflater().inflate(
                R.layout.listheader_chef_desc, null);
        imgAvatar = (SimpleDraweeView) header.findViewById(R.id.img_avatar);
        textNickname = (TextView) header.findViewById(R.id.text_nickname);
        textTip = (TextView) header.findViewById(R.id.text_tip);
        textRank = (TextView) header.findViewById(R.id.text_rank);
        textCookbook = (TextView) header.findViewById(R.id.text_cookbook);
        textCook = (TextView) header.findViewById(R.id.text_cook);
        buttonAttention = (Button) header.findViewById(R.id.button_attention);
        // INVISIBLE keeps the button's space in the layout; updateAttentionView reveals it once
        // the follow status is known.
        buttonAttention.setVisibility(View.INVISIBLE);
        initHeaderView();

        // The header is added before setAdapter, the order older platform versions require for
        // ListView headers.
        list.addHeaderView(header);


        if (list != null && adapter != null) {

            list.setAdapter(adapter);
            //点击事件监听和处理
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Header rows come first in list positions, so taps on them are ignored. With
                    // one header, position 3 maps to adapter item 2.
                    if (position < list.getHeaderViewsCount()) {
                        return;
                    }

                    Intent intent = new Intent(MasterDataActivity.this,
                            RecipeActivity.class);

                    // The chosen recipe reaches RecipeActivity through GlobalCache, not through
                    // the intent.
                    GlobalCache.setRecipeForShow(adapter
                            .getItem(position - list.getHeaderViewsCount()));

                    intent.putExtra("INPUT_TITLE", "大师厨房");
                    startActivity(intent);
                }
            });
        }

        buttonAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWait();
                // showWait is called before either request, and hideWait runs on both the success
                // and failure paths of each callback.
                if (isAttention) {
                    UserNetApi.cancelAttention(chef.getUid(), new INetApi() {
                        @Override
                        public void onFinished(JsonBeanBase result) {
                            hideWait();
                            if (result.isSucc()) {
                                isAttention = false;
                                updateAttentionView();
                                // The count changes only on success; for example, 10 fans becomes
                                // 9 after a successful unfollow.
                                attentionCount--;
                                if (textCook != null) {
                                    textCook.setText("" + attentionCount);
                                }
                                Util.toastShort(MasterDataActivity.this, "取消关注成功");
                            } else {
                                Util.toastShort(MasterDataActivity.this, "取消关注失败");
                            }
                        }
                    });
                } else {
                    UserNetApi.attention(chef.getUid(), new INetApi() {
                        @Override
                        public void onFinished(JsonBeanBase result) {
                            hideWait();
                            if (result.isSucc()) {
                                isAttention = true;
                                updateAttentionView();
                                attentionCount++;
                                if (textCook != null) {
                                    textCook.setText("" + attentionCount);
                                }
                                Util.toastShort(MasterDataActivity.this, "关注成功");
                            } else {
                                Util.toastShort(MasterDataActivity.this, "关注失败");
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * Text fields are written only when their string is non-empty, so otherwise the layout's
     * default text remains. Level and kitchen count are always written, turned into strings by ""
     * + concatenation.
     */
    private void initHeaderView() {
        if (chef != null) {
            String strTmp = chef.getPosterAvatar();
            if (!TextUtils.isEmpty(strTmp)) {
                FrescoUtils.showImage(imgAvatar, strTmp);
            }
            strTmp = chef.getNickname();
            if (!TextUtils.isEmpty(strTmp) && textNickname != null) {
                textNickname.setText(strTmp);
            }
            strTmp = chef.getDescription();
            if (!TextUtils.isEmpty(strTmp) && textTip != null) {
                textTip.setText(strTmp);
            }

            if (textRank != null) {
                textRank.setText("" + chef.getLevel());
            }

            if (textCookbook != null) {
                textCookbook.setText("" + chef.getKitchenCount());
            }

            // Seeds the counter that the follow button callbacks later raise or lower.
            attentionCount = chef.getFansCount();
            if (textCook != null) {
                textCook.setText("" + attentionCount);
            }

            if (imgAvatar != null) {
                imgAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the chef is the logged-in user, the tap opens MedataActivity; for
                        // anyone else it opens MematerialActivity with the chef's uid as an extra.
                        if (chef.getUid().equals(UserUtil.getUser().getUid())) {
                            Util.go2Activity(MasterDataActivity.this, MedataActivity.class);
                        } else {
                            Intent intent = new Intent(MasterDataActivity.this, MematerialActivity.class);
                            intent.putExtra("INPUT_PARAM_USER_ID", chef.getUid());
                            startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    private void pullData() {
        if (chef != null) {
            showWait();
            // The list is filled only when the request succeeds and hasValidRecipeInfo is true;
            // otherwise it stays empty and no message is shown.
            RecipeNetApi.getRecipeByUser(chef.getUid(), new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {
                    hideWait();
                    if (result.isSucc()) {
                        RecipeJsonBean o = (RecipeJsonBean) result;
                        if (o.hasValidRecipeInfo()) {
                            if (adapter != null) {
                                adapter.setItems(o.getPostlist());
                            }
                        }
                    }
                }
            });
        }
    }

    public void getAttentionStatus(){
        if(chef != null){
            // Fetches the current user's whole follow list, stores it in UserUtil, then checks
            // this chef's uid against it. If the request fails or the list is null, the button
            // stays invisible.
            UserNetApi.getAttentionListForFans(new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {
                    if(result.isSucc()){
                        AttentionListJsonBean o = (AttentionListJsonBean)result;
                        if(o.getAttentionlist() != null){
                            UserUtil.setAttentionList(o.getAttentionlist());
                            isAttention = UserUtil.getAttentionUtil().isAttention(chef.getUid());
                            updateAttentionView();
                        }
                    }

                }
            });
        }
    }

    /**
     * Posts EventUpdateMaster so subscribers can refresh before this screen closes.
     */
    private void getBack() {
        EventBus.getDefault().post(new EventUpdateMaster());
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // The back key is consumed here so the event is posted on every back press; all other keys
        // go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getBack();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * The first call makes the button visible; every call sets its label from isAttention, showing
     * the unfollow text when followed and the follow text otherwise.
     */
    private void updateAttentionView(){
        if(buttonAttention != null){
            buttonAttention.setVisibility(View.VISIBLE);
            if(isAttention){
               buttonAttention.setText("取关");
            }else{
                buttonAttention.setText("关注");
            }
        }
    }
}
