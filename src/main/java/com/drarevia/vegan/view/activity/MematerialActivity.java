/*
 * Shows another user's profile as a two-column list and lets the signed-in user follow or unfollow
 * them or open a chat. onCreate reads the target user id from the intent, then starts two network
 * calls. One fetches the profile and fills the list; the other loads the follow list and sets
 * isAttention, which drives the follow button's label. Clicking that button sends follow or
 * unfollow according to isAttention and flips the flag only on success. Leaving through goBack or
 * the back key posts an EventMeSeeFriends on the default EventBus.
 */
package com.drarevia.vegan.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.MeNetApi;
import com.drarevia.vegan.controller.netapi.UserNetApi;
import com.drarevia.vegan.event.EventMeSeeFriends;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.AttentionListJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.MeuserBean;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;
import com.drarevia.vegan.util.TimeUtil;
import com.drarevia.vegan.util.Util;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MematerialActivity extends BaseActivity {

    /**
     * Intent extra key carrying the id of the user whose profile is shown; onCreate reads it into
     * FriendsId.
     */
    public static final String INPUT_PARAM_USER_ID = "INPUT_PARAM_USER_ID";

    @Bind(R.id.img_more)
    ImageView img_more;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.img_header)
    SimpleDraweeView img_header;
    @Bind(R.id.txt_letter)
    TextView txt_letter;
    @Bind(R.id.txt_attention)
    TextView txt_attention;
    private String PosterID;
    private String FriendsId;
    /**
     * Set only when the profile has a non-empty nickname, so onLetter passes null as the chat name
     * if the profile has not loaded or has no nickname.
     */
    private String FriendsName;
    private UserBean user;
    private List<String> nameList;
    private List<String> contentList;

    /**
     * Whether the signed-in user already follows FriendsId; it is false until getAttentionStatus
     * succeeds, and onAttention uses it to pick follow or unfollow.
     */
    boolean isAttention = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mematerial);
        // Binding must come before iniview, which touches img_more and txt_attention.
        ButterKnife.bind(this);

        FriendsId = getIntent().getStringExtra(INPUT_PARAM_USER_ID);
        iniview();
        // The profile request and the follow-status request are started back to back without
        // waiting for each other.
        getMedata(FriendsId);
        getAttentionStatus();
    }

    /**
     * Requests the profile of FriendsId behind a wait indicator. On success it builds parallel
     * label and value lists that become rows of lv through a SimpleAdapter; on failure it only
     * hides the indicator and lv gets no adapter.
     */
    private void getMedata(String FriendsId) {
        showWait();
        MeNetApi.getMeUser(FriendsId, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if (result.isSucc()) {
                    MeuserBean user = (MeuserBean) result;

                    // The two lists are paired by index, so every section below adds exactly one
                    // label and one value.
                    nameList = new ArrayList<>();
                    contentList = new ArrayList<>();
                    if (!TextUtils.isEmpty(user.getHeadimageurl())) {
                        FrescoUtils.showImage(img_header, user.getHeadimageurl());
                    }
                    nameList.add("昵称");
                    if (!TextUtils.isEmpty(user.getNickname())) {
                        // Nicknames over nine characters are cut to their first nine plus "...",
                        // so a 12-character name shows 9 characters and the dots while a
                        // 9-character name stays whole. The full name is still kept in FriendsName
                        // for the chat screen.
                        if (user.getNickname().length() > 9) {
                            contentList.add(user.getNickname().substring(0, 9) + "...");
                        } else {
                            contentList.add(user.getNickname());
                        }
                        FriendsName = user.getNickname();
                    } else {
                        contentList.add("没有昵称");
                    }
                    nameList.add("年龄");
                    if (!TextUtils.isEmpty(user.getBirthday())) {
                        user.getBirthday().substring(0, user.getBirthday().indexOf("-"));
                        // The birthday is parsed with the yyyy-MM-dd pattern to produce an age; an
                        // empty birthday shows the placeholder date string on the else branch
                        // instead.
                        contentList.add(new TimeUtil("yyyy-MM-dd", user.getBirthday()).getAgeText());
                    } else {
                        contentList.add("0000-00-00");
                    }
                    nameList.add("性别");
                    // Only the exact value "female" selects the first label; null, empty or any
                    // other value falls through to the second.
                    if (!TextUtils.isEmpty(user.getGender()) && "female".equals(user.getGender())) {
                        contentList.add("女");
                    } else {
                        contentList.add("男");
                    }

                    nameList.add("食性");
                    if (user.getDietType() == null || user.getDietType().length() < 1) {
                        contentList.add("");
                    } else {
                        // A known diet type is shown as its raw key followed by a label, so
                        // "vegan" appears as the key itself with its label appended.
                        if (user.getDietType().equals("vegan")) {
                            contentList.add(user.getDietType() + "纯素食主义者");
                        } else if (user.getDietType().equals("vegetarian")) {
                            contentList.add(user.getDietType() + "素食主义");
                        } else if (user.getDietType().equals("ovo-lacto")) {
                            contentList.add(user.getDietType() + "蛋奶素食者");
                        } else if (user.getDietType().equals("omnivore")) {
                            contentList.add(user.getDietType() + "杂食主义");
                        } else {
                            // 每个名称都需要对应一项内容
                            contentList.add("");
                        }

                    }

                    nameList.add("素龄");
                    String date = user.getVegFromDate();
                    // The vegan-since date is passed to TimeUtil as given, with the same
                    // yyyy-MM-dd pattern, and its elapsed-time text becomes the value.
                    contentList.add(new TimeUtil("yyyy-MM-dd", date).getElapsedText());

                    nameList.add("城市");
                    contentList.add(user.getCity());

                    nameList.add("签名");
                    // Signatures follow the same nine-character truncation rule as nicknames.
                    if (user.getSignature() == null || TextUtils.isEmpty(user.getSignature())) {
                        contentList.add("");
                    } else {
                        if (user.getSignature().length() > 9) {
                            contentList.add(user.getSignature().substring(0, 9) + "...");
                        } else {
                            contentList.add(user.getSignature());
                        }
                    }

                    // Interests arrive as underscore-separated keys; each known key maps to a
                    // label, and the labels are joined with underscores.
                    String hobbyStr = user.getInterest();
                    String hobby = "";
                    if (hobbyStr == null || hobbyStr.length() <= 0) {
                        nameList.add("兴趣");
                        contentList.add(" ");
                    } else {
                        nameList.add("兴趣");
                        String[] hobbys = hobbyStr.split("_");
                        if (hobbys != null && hobbys.length > 0) {
                            // Each token is tested against all six keys. The first match appends
                            // with no separator, later matches prepend an underscore, and unknown
                            // keys add nothing. For "food_pa_xyz", "food" adds its label, "pa"
                            // adds "_" plus its label and "xyz" is skipped, giving two labels
                            // joined by one underscore. Input made only of unknown keys yields an
                            // empty value.
                            for (int k = 0; k < hobbys.length; k++) {

                                if (hobby.length() < 1) {
                                    if (hobbys[k].equals("loseweigh")) {
                                        hobby = hobby + "减肥";
                                    }
                                } else if (hobby.length() >= 1) {
                                    if (hobbys[k].equals("loseweigh")) {
                                        hobby = hobby + "_减肥";
                                    }
                                }
                                if (hobby.length() < 1) {
                                    if (hobbys[k].equals("health")) {
                                        hobby = hobby + "健康养生";
                                    }
                                } else if (hobby.length() >= 1) {
                                    if (hobbys[k].equals("health")) {
                                        hobby = hobby + "_健康养生";
                                    }
                                }
                                if (hobby.length() < 1) {
                                    if (hobbys[k].equals("food")) {
                                        hobby = hobby + "美食";
                                    }
                                } else if (hobby.length() >= 1) {
                                    if (hobbys[k].equals("food")) {
                                        hobby = hobby + "_美食";
                                    }
                                }
                                if (hobby.length() < 1) {
                                    if (hobbys[k].equals("pa")) {
                                        hobby = hobby + "动物保护";
                                    }
                                } else if (hobby.length() >= 1) {
                                    if (hobbys[k].equals("pa")) {
                                        hobby = hobby + "_动物保护";
                                    }
                                }
                                if (hobby.length() < 1) {
                                    if (hobbys[k].equals("pe")) {
                                        hobby = hobby + "环境保护";
                                    }
                                } else if (hobby.length() >= 1) {
                                    if (hobbys[k].equals("pe")) {
                                        hobby = hobby + "_环境保护";
                                    }
                                }
                                if (hobby.length() < 1) {
                                    if (hobbys[k].equals("makefriend")) {
                                        hobby = hobby + "交友";
                                    }
                                } else if (hobby.length() >= 1) {
                                    if (hobbys[k].equals("makefriend")) {
                                        hobby = hobby + "_交友";
                                    }
                                }
                            }

                        }
                        contentList.add(hobby);
                    }
                    List<Map<String, Object>> listems = new ArrayList<>();
                    // Reads contentList by the same index as nameList, so the two must have equal
                    // length or get throws. The keys "name" and "content" map to txt_name and
                    // txt_content in adapter_medata.
                    for (int i = 0; i < nameList.size(); i++) {
                        Map<String, Object> listem = new HashMap<>();
                        listem.put("name", nameList.get(i));
                        listem.put("content", contentList.get(i));
                        listems.add(listem);
                    }
                    SimpleAdapter simplead = new SimpleAdapter(MematerialActivity.this, listems, R.layout.adapter_medata, new String[]{"name", "content"}, new int[]{R.id.txt_name, R.id.txt_content});
                    lv.setAdapter(simplead);
                }
            }
        });
    }

    /**
     * Sets the title, hides the more button and blanks the follow button text until
     * getAttentionStatus fills it. It also reads the signed-in user from UserUtil into user and
     * PosterID.
     */
    private void iniview() {
        text_title.setText("个人资料");
        img_more.setVisibility(View.GONE);
        user = UserUtil.getUser();
        PosterID = user.getUid();
        txt_attention.setText(" ");

    }


    /**
     * Starts a chat with the profile's user. The name extra is whatever FriendsName holds at click
     * time, so it depends on the profile request having finished.
     */
    @OnClick(R.id.txt_letter)
    protected void onLetter() {
        Intent intent = new Intent(this, MechatActivity.class);
        intent.putExtra("UID", FriendsId);
        intent.putExtra("name", FriendsName);
        startActivity(intent);
    }

    /**
     * Sends an unfollow or a follow request depending on isAttention. The flag and the button
     * label change only when the server reports success; on failure a toast is shown and the state
     * is left as it was.
     */
    @OnClick(R.id.txt_attention)
    protected void onAttention() {
        showWait();
        if (isAttention) {
            UserNetApi.cancelAttention(FriendsId, new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {
                    hideWait();
                    if (result.isSucc()) {
                        isAttention = false;
                        updateAttentionView();
                        Util.toastShort(MematerialActivity.this, "取消关注成功");

                    } else {
                        Util.toastShort(MematerialActivity.this, "取消关注失败");
                    }
                }
            });
        } else {
            UserNetApi.attention(FriendsId, new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {
                    hideWait();
                    if (result.isSucc()) {
                        isAttention = true;
                        updateAttentionView();
                        Util.toastShort(MematerialActivity.this, "关注成功");
                    } else {
                        Util.toastShort(MematerialActivity.this, "关注失败");
                    }
                }
            });
        }
    }

    /**
     * Chooses follow or unfollow by comparing the button's current text with the label
     * updateAttentionView shows when not following, rather than by isAttention. It only reports
     * the result in a toast and does not change isAttention or the label.
     */
    private void getAttention(String FromUid, String ToUid) {
        //关注或取消关注
        if ("关注".equals(txt_attention.getText().toString())) {
            MeNetApi.getAttention(FromUid, ToUid, new INetApi() {

                @Override
                public void onFinished(JsonBeanBase result) {
                    if (result.isSucc()) {
                        Toast.makeText(MematerialActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MematerialActivity.this, "抱歉，添加失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            MeNetApi.getCancelAttention(FromUid, ToUid, new INetApi() {

                @Override
                public void onFinished(JsonBeanBase result) {
                    if (result.isSucc()) {
                        Toast.makeText(MematerialActivity.this, "取消关注成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MematerialActivity.this, "抱歉，取消失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Downloads the follow list, stores it in UserUtil, then asks UserUtil whether FriendsId is in
     * it. The button text is updated only on success, so on failure it keeps the blank set in
     * iniview.
     */
    public void getAttentionStatus(){
        UserNetApi.getAttentionListForFans(new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                if(result.isSucc()){
                    AttentionListJsonBean attentionListBean = (AttentionListJsonBean) result;
                    UserUtil.setAttentionList(attentionListBean.getAttentionlist());

                    isAttention = UserUtil.getAttentionUtil().isAttention(FriendsId);
                    updateAttentionView();
                }
            }
        });
    }

    /**
     * Makes the button visible and sets its text from isAttention; getAttention relies on the
     * not-following text matching its own comparison string.
     */
    private void updateAttentionView() {
        txt_attention.setVisibility(View.VISIBLE);
        if (isAttention) {
            txt_attention.setText("取消关注");
        } else {
            txt_attention.setText("关注");
        }
    }

    @Nullable
    @Override
    protected void goBack() {
        EventMeSeeFriends event = new EventMeSeeFriends();
        EventBus.getDefault().post(event);
        super.goBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through goBack so the event is posted on this path too, and the
        // key is then reported as not handled by returning false. Other keys go to the base
        // implementation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the binder's unbind after the base teardown.
        ButterKnife.unbind(this);
    }
}
