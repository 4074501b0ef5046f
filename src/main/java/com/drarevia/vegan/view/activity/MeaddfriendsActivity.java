/*
 * Lets the signed-in user search for another user by phone number or nickname and follow or
 * unfollow the first match. On start it loads the user's follow list into attentionUidList. A
 * search fills the hidden result card, sets Id and resets the button to the follow label. Tapping
 * the button follows or cancels depending on its current label, and each successful change reloads
 * the follow list. Leaving through goBack posts an EventMeAddFriends on the default EventBus
 * before the screen closes.
 */
package com.drarevia.vegan.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.MeNetApi;
import com.drarevia.vegan.event.EventMeAddFriends;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.MeAttentionBean;
import com.drarevia.vegan.model.bean.jsonbean.MeSearchBean;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;
import com.drarevia.vegan.util.Util;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的添加好友
 */
public class MeaddfriendsActivity extends BaseActivity {

    @Bind(R.id.img_more)
    ImageView img_more;
    @Bind(R.id.ed_name)
    EditText ed_name;
    @Bind(R.id.img_seach)
    ImageView img_seach;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.txt_sign)
    TextView txt_sign;
    @Bind(R.id.img_header)
    SimpleDraweeView img_header;
    @Bind(R.id.txt_attention)
    TextView txt_attention;

    private UserBean user;
    /**
     * Uid of the signed-in user; null when UserUtil returns no user, and then the follow list is
     * never loaded.
     */
    private String PosterID;
    /**
     * Uid of the user shown in the result card; it keeps the previous search's value when the new
     * first match has an empty uid.
     */
    private String Id;
    private String name;
    /**
     * For each followed user it holds the uid and then the nickname, so contains on a uid searches
     * both kinds of entries.
     */
    private List<String> attentionUidList;

    private GoogleApiClient client;

    private MeSearchBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meaddfriends);

        ButterKnife.bind(this);
        initview();

        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    private void initview() {
        if(text_title!=null)
        {
            text_title.setText("搜索添加关注");
        }
        if(img_more!=null)
        {
            img_more.setVisibility(View.GONE);
        }
        if(rl!=null)
        {
            rl.setVisibility(View.GONE);
        }
        user = UserUtil.getUser();
        if (user != null) {
            PosterID = user.getUid();
        }
        attentionUidList=new ArrayList<>();
        // Loads the follow list once at start, so getAttention can tell whether a search result is
        // already followed.
        if(PosterID!=null&&!TextUtils.isEmpty(PosterID))
        {
            getAttentions(PosterID,"1");
        }
    }

    @OnClick(R.id.img_seach)
    protected void onSearch() {
        // Empty input shows the prompt toast and sends no request.
        if(!TextUtils.isEmpty(ed_name.getText().toString())) {
            if (ed_name != null) {
                name = ed_name.getText().toString();
            }

            EditText et_getFocus = new EditText(this);
            // 设置为获得焦点
            et_getFocus.requestFocus();
            // 设置为可获得焦点
            et_getFocus.setFocusable(true);
            // toggleSoftInput flips the soft keyboard's state, using SHOW_FORCED when it opens the
            // keyboard.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

            getSearchData(name);
        }else
        {
            Toast.makeText(this,"请输入对方手机号码/昵称",Toast.LENGTH_SHORT).show();
        }
    }

    /*
       添加关注
    */
    @OnClick(R.id.txt_attention)
    protected void onAttention() {
        // TextUtils.equals treats two nulls as equal, so with no signed-in user and no search
        // result yet the tap also shows the cannot-follow-yourself toast.
        if(TextUtils.equals(PosterID, Id))
        {
            Util.toastShort(this, "抱歉，不能关注本人");
        }else
        {
            // getAttention reads the label, so the label at tap time decides between follow and
            // cancel. The label switches only after the request succeeds.
            getAttention(PosterID,Id);
        }
    }

    /**
     * 根据输入数据搜索
     * @param name
     */
    private void getSearchData(String name) {
        showWait();
        MeNetApi.getSearch(name, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                // Any failure or missing data ends in the same user-not-found toast, and the card
                // keeps whatever it showed before.
                if (result.isSucc()) {
                    bean = new MeSearchBean();
                    // The reply is cast to MeSearchBean, so getSearch has to deliver that type on
                    // success.
                    bean = (MeSearchBean) result;
                    if (bean.getCause() != null && bean.getUserlist() != null) {
                        // Only the first user in the list is shown; the rest are ignored.
                        if (bean.getUserlist().size() != 0) {
                            String data;
                            data = bean.getUserlist().get(0).getUid();
                            if (!TextUtils.isEmpty(data)) {
                                Id = data;
                            }
                            data = bean.getUserlist().get(0).getAvatar();
                            // The avatar and the nickname are each updated only when non-empty, so
                            // an empty value leaves the previous result's image or text in place.
                            if (!TextUtils.isEmpty(data)) {
                                FrescoUtils.showImage(img_header, data);
                            }
                            data = bean.getUserlist().get(0).getNickname();
                            if (!TextUtils.isEmpty(data)) {
                                // Nicknames over nine characters are cut: a 12-character name
                                // shows its first 9 followed by "...", while a 9-character name
                                // shows whole.
                                if (data.length() > 9) {
                                    if (txt_sign != null) {
                                        txt_sign.setText(data.substring(0, 9) + "...");
                                    }
                                } else {
                                    if (txt_sign != null) {
                                        txt_sign.setText(data);
                                    }
                                }
                            }
                            if (rl != null) {
                                rl.setVisibility(View.VISIBLE);
                            }
                            // The label resets to follow for every new result, even one the user
                            // already follows; getAttention checks the list on tap and switches
                            // the label then.
                            showAttentionLabel(false);
                        } else {
                            Toast.makeText(MeaddfriendsActivity.this, "用户信息不存在", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(MeaddfriendsActivity.this, "用户信息不存在", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MeaddfriendsActivity.this, "用户信息不存在", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 获得自己的关注列表
     * @param PosterID
     * @param MyFriends
     */
    private void getAttentions(final String PosterID, String MyFriends) {
        showWait();
        MeNetApi.getMeattention(PosterID, MyFriends, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                // The list is rebuilt only when the reply succeeds and carries a non-null
                // attention list; otherwise the old contents stay.
                if (result.isSucc()) {
                    MeAttentionBean attentionBean = (MeAttentionBean) result;
                    if (attentionBean.getAttentionlist() != null) {
                        if(attentionUidList!=null)
                        {
                            attentionUidList.clear();
                        }
                        for(int i=0;i<attentionBean.getAttentionlist().size();i++)
                        {
                            String fromUid = attentionBean.getAttentionlist().get(i).getFromUid();
                            // Only entries whose fromUid equals PosterID are kept.
                            if(!TextUtils.isEmpty(fromUid)&&fromUid.equals(PosterID))
                            {
                                MeAttentionBean.AttentionlistEntity attention = attentionBean.getAttentionlist().get(i);

                                if(attentionUidList!=null&&attention!=null)
                                {
                                    attentionUidList.add(attention.getToUid());
                                    attentionUidList.add(attention.getToNickname());
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 添加关注好友
     * @param FromUid
     * @param ToUid
     */
    private void getAttention(String FromUid,String ToUid) {
        // Does nothing when txt_attention or the list is null.
        if(txt_attention!=null&&attentionUidList!=null)
        {
            // The button text chooses the request: 关注 leads to a follow, and any other text leads
            // to a cancel.
            if ("关注".equals(txt_attention.getText().toString())) {
                // A uid already in the list skips the request and only switches the label to 取消关注.
                if(attentionUidList.contains(ToUid))
                {
                    Toast.makeText(this, "您已关注该好友", Toast.LENGTH_SHORT).show();
                    showAttentionLabel(true);
                }
                else
                {
                    showWait();
                    MeNetApi.getAttention(FromUid, ToUid, new INetApi() {
                        @Override
                        public void onFinished(JsonBeanBase result) {
                            hideWait();
                            if (result.isSucc()) {
                                Toast.makeText(MeaddfriendsActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                                // After a successful follow the label switches and the list is
                                // reloaded, so a later tap sends a cancel and the list check sees
                                // the new entry.
                                showAttentionLabel(true);
                                getAttentions(PosterID,"1");
                            } else {
                                // On failure the label stays as it was, so the next tap sends the
                                // same request again.
                                Toast.makeText(MeaddfriendsActivity.this, "抱歉，添加失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }else
            {
                showWait();
                MeNetApi.getCancelAttention(FromUid, ToUid, new INetApi() {
                    @Override
                    public void onFinished(JsonBeanBase result) {
                        hideWait();
                        if (result.isSucc()) {
                            Toast.makeText(MeaddfriendsActivity.this, "取消关注成功", Toast.LENGTH_SHORT).show();
                            // A successful cancel restores the follow label and reloads the list.
                            showAttentionLabel(false);
                            getAttentions(PosterID,"1");
                        } else {
                            Toast.makeText(MeaddfriendsActivity.this, "抱歉，取消失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    }

    /**
     * Keeps background and text in step: followed shows 取消关注 on btn_reset_bg, otherwise 关注 on
     * app_color. getAttention compares against this exact 关注 text.
     */
    private void showAttentionLabel(boolean followed) {
        if (txt_attention != null) {
            if (followed) {
                txt_attention.setBackgroundResource(R.color.btn_reset_bg);
                txt_attention.setText("取消关注");
            } else {
                txt_attention.setBackgroundResource(R.color.app_color);
                txt_attention.setText("关注");
            }
        }
    }

    /**
     * Posting the event before super.goBack lets subscribers react while this screen is still
     * closing.
     */
    @Override
    @Nullable
    protected void goBack() {
        EventMeAddFriends event = new EventMeAddFriends();
        EventBus.getDefault().post(event);
        super.goBack();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            // Back is routed to goBack so that the event is posted, and false is returned,
            // reporting the key as not handled.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbinding the view fields are null, so later network callbacks skip the label and
        // card updates through their null checks.
        ButterKnife.unbind(this);
    }
    
}
