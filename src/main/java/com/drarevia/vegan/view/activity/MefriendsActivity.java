/*
 * Shows the signed-in user's social connections in three tabs (friends, followed users and fans),
 * all filled from one network call. onCreate binds views, registers with EventBus, lets initview
 * read the user id and install the adapter, then calls getAttentions. The tab click handlers call
 * getAttentions again with a flag that picks which list the adapter shows. getAttentions splits
 * each reply into three lists held in fields, refreshes the count labels and an unread-followers
 * message, and swaps the adapter contents. Add-friend and see-friend events reload the followed
 * tab, and leaving the screen posts EventMeFriends.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.MeNetApi;
import com.drarevia.vegan.event.EventMeAddFriends;
import com.drarevia.vegan.event.EventMeFriends;
import com.drarevia.vegan.event.EventMeSeeFriends;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.MeAttentionBean;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.adapter.MeAttentionsAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MefriendsActivity extends BaseActivity {
    /**
     * Created once in initview and kept; getAttentions only replaces its items.
     */
    private MeAttentionsAdapter adapter;
    List<MeAttentionBean.AttentionlistEntity> list;
    /**
     * initview sets these lists to new empty lists, and each successful reply rebuilds them from
     * scratch; the adapter is handed these same list objects.
     */
    List<MeAttentionBean.AttentionlistEntity> fansList;
    List<MeAttentionBean.AttentionlistEntity> friendsList;
    List<MeAttentionBean.AttentionlistEntity> attentionlist;
    /**
     * Read only for the first friends label in onCreate and not assigned in this class, so it
     * stays 0.
     */
    private int num;
    /**
     * Set from the list sizes after each reply and shown in the tab labels; the tab handlers also
     * write 0, 1 or 2 into fansNum before the reply overwrites it.
     */
    private int fansNum;
    private int friendsNum;
    private int attentionNum;
    private int flagNum;


    /**
     * Uid of the signed-in user, set in initview; it stays null when no user is stored, and the
     * tab handlers then do nothing.
     */
    private String PosterID;
    private UserBean user;

    @Bind(R.id.img_more)
    ImageView img_more;

    @Bind(R.id.ln_message)
    LinearLayout ln_message;

    @Bind(R.id.txt_attention_message)
    TextView txt_attention_message;


    @Bind(R.id.txt_friends)
    TextView txt_friends;

    @Bind(R.id.txt_attention)
    TextView txt_attention;

    @Bind(R.id.txt_fans)
    TextView txt_fans;

    @Bind(R.id.btn_add)
    Button btn_add;


    @Bind(R.id.lv_message)
    ListView lv;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initview touches them, and registration must come before any
        // event can be delivered.
        setContentView(R.layout.activity_mefriends);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);


        // initview must run first because it sets PosterID, which the request then uses; flag 0
        // shows the friends list once the reply arrives.
        initview();
        getAttentions(PosterID, "1",0);
        flagNum=0;
        if (txt_friends!=null) {
            // The friends tab starts active; its label is written again with the real count when
            // the reply lands.
            txt_friends.setText("好友"+num);
            txt_friends.setActivated(true);
        }
        if (txt_fans!=null) {
            txt_fans.setActivated(false);
        }
        if (txt_attention!=null) {
            txt_attention.setActivated(false);
        }
        if (txt_attention_message!=null) {
            txt_attention_message.setText("最近两天没有新的关注消息");
        }

        }



        /**
         * Hides the wait indicator on every reply, then on success sorts each record by who
         * follows whom relative to PosterID (the parameter, which shadows the field). flag picks
         * the list shown afterwards: 0 friends, 1 followed users, 2 fans; any other value leaves
         * the adapter as it was. A reply with a null list returns early, keeping the earlier lists
         * and labels.
         */
        private void getAttentions(String PosterID, String MyFriends, final int flag) {
        showWait();
            MeNetApi.getMeattention(PosterID, MyFriends, new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {
                    hideWait();
                    if (result.isSucc()) {
                        MeAttentionBean attentionBean = (MeAttentionBean) result;
                        if (attentionBean.getAttentionlist()==null){
                            return;
                        }
                        attentionlist=new ArrayList<MeAttentionBean.AttentionlistEntity>();
                        fansList=new ArrayList<MeAttentionBean.AttentionlistEntity>();
                        friendsList=new ArrayList<MeAttentionBean.AttentionlistEntity>();
                        for (int i = 0;i<attentionBean.getAttentionlist().size();i++) {
                            String fromUid=attentionBean.getAttentionlist().get(i).getFromUid();
                            // A record whose fromUid is the user is someone the user follows.
                            if (!TextUtils.isEmpty(fromUid)&&fromUid.equals(PosterID)) {
                                MeAttentionBean.AttentionlistEntity entity= attentionBean.getAttentionlist().get(i);
                                attentionlist.add(entity);
                            }
                            String toUid=attentionBean.getAttentionlist().get(i).getToUid();
                            // A record whose toUid is the user comes from a follower.
                            if (!TextUtils.isEmpty(toUid) && toUid.equals(PosterID)) {
                                fansList.add(attentionBean.getAttentionlist().get(i));
                            }

                            // Only a record that points from the user to the user matches here;
                            // mutual follows are found in the loop below.
                            if (!TextUtils.isEmpty(fromUid) &&fromUid.equals(PosterID) && !TextUtils.isEmpty(toUid) && toUid.equals(PosterID)) {
                                friendsList.add(attentionBean.getAttentionlist().get(i));
                            }
                        }

                        // a followed user who also follows back counts as a friend
                        for (int i = 0; i < attentionlist.size(); i++) {
                            for (int j = 0; j < fansList.size(); j++) {
                                // Example: the user follows B (record user→B) and B follows back
                                // (record B→user); toUid B equals that fan record's fromUid, so
                                // user→B joins friendsList, and the break adds it only once even
                                // if several fan records match.
                                if (attentionlist.get(i).getToUid().equals(fansList.get(j).getFromUid())) {
                                    friendsList.add(attentionlist.get(i));
                                    break;
                                }
                            }
                        }



                        // The labels are written only when all three tab views and the message
                        // view are bound.
                        if (fansList!=null&&attentionlist!=null&&friendsList!=null&&txt_fans!=null&&txt_friends!=null&&txt_attention!=null&&txt_attention_message!=null) {
                            fansNum = fansList.size();
                            attentionNum=attentionlist.size();
                            friendsNum=friendsList.size();
                            txt_fans.setText("粉丝" + fansNum);
                            txt_friends.setText("好友" + friendsNum);
                            txt_attention.setText("关注"+attentionNum);
                                if (fansNum > 0) {
                                    StringBuffer buffer = new StringBuffer();
                                    for (int i = 0; i < fansList.size(); i++) {
                                        // readFlag 0 marks a follow not yet read; those followers'
                                        // nicknames are joined, each followed by a space.
                                        if (fansList.get(i).getReadFlag() ==0) {
                                            buffer = buffer.append(fansList.get(i).getFromNickname() + " ");
                                        }
                                    }
                                    if (buffer.length() > 0) {
                                        txt_attention_message.setText("");
                                        // The joined names are cut to 11 characters: "Alice Bob
                                        // Carol " (16 characters) becomes "Alice Bob C..." before
                                        // the fixed suffix. When no follower is unread, the
                                        // message set earlier stays.
                                        if (buffer.length() > 11) {
                                            txt_attention_message.setText(buffer.toString().substring(0, 11) + "..." + "刚刚关注了您");
                                        } else {
                                            txt_attention_message.setText(buffer.toString() + "刚刚关注了您");
                                        }
                                    }
                                }
                        }
                        if (adapter!=null) {
                            switch (flag){
                                case 0:
                                    adapter.clearItems();
                                    adapter.setItems(friendsList);
                                    break;
                                case 1:
                                    adapter.clearItems();
                                    adapter.setItems(attentionlist);
                                    break;
                                case 2:
                                    adapter.clearItems();
                                    adapter.setItems(fansList);
                                    break;
                            }
                        }


                    }

                }
            });
    }
        /**
         * Sets the title, reads the stored user to fill PosterID, gives every list an empty start,
         * writes zero counts into the labels, and connects the adapter and row click handler to
         * the list view.
         */
        private void initview(){
            if (text_title!=null) {
                text_title.setText(R.string.title_mefriends);
            }
            user=UserUtil.getUser();
            if (user!=null){
                PosterID=user.getUid();
                }


        list=new ArrayList<>();
        fansList=new ArrayList<>();
            friendsList=new ArrayList<>();
            attentionlist=new ArrayList<>();
        adapter=new MeAttentionsAdapter(this);
            if (txt_fans!=null) {
                txt_fans.setText("粉丝"+fansNum);
            }
            if (txt_friends!=null) {
                txt_friends.setText("好友"+friendsNum);
            }
            if (txt_attention!=null) {
            txt_attention.setText("关注"+attentionNum);
            }

            if (adapter!=null && lv!=null) {
            lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row whose record points at the user from someone else is a follower, so that
                // follower's profile opens; any other row opens the profile of the user the record
                // points to.
                MeAttentionBean.AttentionlistEntity entity = adapter.getItem(position);
                String toUid =entity.getToUid();
                    String formUid=entity.getFromUid();
                    if (toUid.equals(PosterID)&&!formUid.equals(PosterID)){
                    Intent intent = new Intent(MefriendsActivity.this, MematerialActivity.class);
                    intent.putExtra("INPUT_PARAM_USER_ID", formUid);
                    startActivity(intent);
                }else{
                        Intent intent = new Intent(MefriendsActivity.this, MematerialActivity.class);
                        intent.putExtra("INPUT_PARAM_USER_ID", toUid);
                        startActivity(intent);
                    }

                }
            });


        }


        }

    @OnClick(R.id.btn_add)
    protected void onAdd() {
        Util.go2Activity(this, MeaddfriendsActivity.class);
    }



    /**
     * Each tab handler does nothing until PosterID is known. It reloads with the second argument
     * "0" and its own flag, and marks only its own tab as activated.
     */
    @OnClick(R.id.txt_friends)
    protected void onFriends() {
        if (PosterID!=null &&!TextUtils.isEmpty(PosterID)) {
            getAttentions(PosterID, "0",0);
            fansNum = 0;
            if (txt_friends!=null) {
                txt_friends.setActivated(true);
            }
            if (txt_fans!=null) {
                txt_fans.setActivated(false);
            }
            if (txt_attention!=null) {
                txt_attention.setActivated(false);
            }
        }
    }

    @OnClick(R.id.txt_fans)
    protected void onFans() {
        if (PosterID!=null &&!TextUtils.isEmpty(PosterID)) {
            getAttentions(PosterID, "0",2);
            fansNum = 2;
            if (txt_friends!=null) {
                txt_friends.setActivated(false);
            }
            if (txt_fans!=null) {
                txt_fans.setActivated(true);
            }
            if (txt_attention!=null) {
                txt_attention.setActivated(false);
            }
        }
    }

    @OnClick(R.id.txt_attention)
    protected void onAttention() {
        if (PosterID!=null &&!TextUtils.isEmpty(PosterID)) {
            getAttentions(PosterID, "0",1);
            fansNum = 1;
            if (txt_friends!=null) {
                txt_friends.setActivated(false);
            }
            if (txt_fans!=null) {
                txt_fans.setActivated(false);
            }
            if (txt_attention!=null) {
                txt_attention.setActivated(true);
            }
        }
    }

    /**
     * EventBus delivers events to onEventMainThread methods on the UI thread; both the add and see
     * events reload the followed tab through onAttention.
     */
    public void onEventMainThread(EventMeAddFriends event) {

        onAttention();
    }

    public void onEventMainThread(EventMeSeeFriends event) {
        onAttention();
    }




        /**
         * Posts EventMeFriends before delegating, so subscribers are told of the exit before the
         * base class handles going back.
         */
        @Override
        @Nullable
        protected void goBack() {
            EventMeFriends event = new EventMeFriends();
            EventBus.getDefault().post(event);
            super.goBack();
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            boolean result = false;
            switch (keyCode) {
                // The back key goes through goBack and returns false; other keys fall through to
                // the base handling.
                case KeyEvent.KEYCODE_BACK://返回按钮
                    goBack();
                    break;

                default:
                    result = super.onKeyDown(keyCode, event);
            }
            return result;

        }

        /**
         * Unbinding nulls the view fields, and unregistering matches the register call in onCreate
         * so the finished activity receives no more events.
         */
        @Override
        protected void onDestroy() {
            super.onDestroy();
            ButterKnife.unbind(this);
            EventBus.getDefault().unregister(this);
        }


}
