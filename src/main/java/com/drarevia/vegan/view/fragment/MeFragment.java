/*
 * Shows the user's profile page: background image, avatar, nickname, follow and fan counts, and
 * eight menu rows that open other activities. onCreateView binds views, registers for sticky
 * EventBus events and builds the rows. Event handlers toggle per-row badges and then remove the
 * consumed sticky event. Tapping the background starts a pick-or-capture step (request 1 or 2),
 * which leads to a crop step (request 3) handled in onActivityResult. The cropped bitmap is kept
 * on the user object and written to a JPEG file that initView reads back. The counts arrive from
 * an asynchronous fan-list request.
 */
package com.drarevia.vegan.view.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.UserNetApi;
import com.drarevia.vegan.event.EventClearPayorderEvent;
import com.drarevia.vegan.event.EventMeFriends;
import com.drarevia.vegan.event.EventMeHeaderImg;
import com.drarevia.vegan.event.EventMsgBadge;
import com.drarevia.vegan.event.EventMsgOrderBadge;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.AttentionListJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.activity.MeAddSuggestActivity;
import com.drarevia.vegan.view.activity.MedataActivity;
import com.drarevia.vegan.view.activity.MedevoteActivity;
import com.drarevia.vegan.view.activity.MefriendsActivity;
import com.drarevia.vegan.view.activity.MeloveActivity;
import com.drarevia.vegan.view.activity.MemessageActivity;
import com.drarevia.vegan.view.activity.MeorderActivity;
import com.drarevia.vegan.view.activity.MereplyActivity;
import com.drarevia.vegan.view.activity.MesetupActivity;
import com.drarevia.vegan.view.activity.MetopicActivity;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MeFragment extends BaseFragment {
    private UserBean user;
    private int imgheader = 100;

    /**
     * Set only by request code 3 in onActivityResult.
     */
    private Bitmap head;// 裁剪得到的Bitmap
    /**
     * setPicToView and getPicToView both append "minebg.jpg" here, so they write and read the same
     * file.
     */
    private static String path = "/sdcard/myHead/";// sd路径

    @Bind(R.id.img_avatar_bg)
    ImageView imgAvatarBg;

    @Bind(R.id.img_avatar)
    SimpleDraweeView imgAvatar;
    @Bind(R.id.img_setup)
    ImageView img_setup;
    @Bind(R.id.text_nickname)
    TextView textNickname;
    @Bind(R.id.text_attention_count)
    TextView textAttentionCount;
    @Bind(R.id.text_fans_count)
    TextView textFansCount;
    @Bind(R.id.layout_item_container)
    LinearLayout layoutItemContainer;

    private Bitmap mineBg;

    /**
     * Row index i must match across itemRes, itemNameArray, badgeArray, badgeStatusArray and the
     * switch in initItemView. Both arrays have eight entries.
     */
    private int[] itemRes = {
            R.mipmap.ic_order,
            R.mipmap.ic_friend,
            R.mipmap.ic_message,
            R.mipmap.mine_my_reply,
            R.mipmap.ic_topic,
            R.mipmap.ic_love,
            R.mipmap.ic_contribution,
            R.mipmap.mine_suggest
    };

    private String[] itemNameArray = {
            "我的订单",
            "我的好友",
            "我的消息",
            "回复我的",
            "我发表的",
            "我的收藏",
            "我的贡献",
            "意见和反馈"
    };

    /**
     * Holds the badge views of the rows from the latest initItemView. Entries are null until the
     * rows are built, so showBadge and hideBadge check for null.
     */
    private View[] badgeArray = new View[itemNameArray.length];
    /**
     * Remembers each badge's state apart from the views. A badge set by an event before the rows
     * exist is then reapplied when initItemView builds them.
     */
    private boolean[] badgeStatusArray = new boolean[itemNameArray.length];

    /**
     * Starts with every badge hidden.
     */
    public MeFragment() {
        initBadgeStatus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_me, container, false);
        // Binding must come before initView, which uses the bound fields.
        ButterKnife.bind(this, v);

        // registerSticky delivers the most recent sticky event of each subscribed type at once.
        // Badges and header updates posted while no view existed are therefore applied now.
        EventBus.getDefault().registerSticky(this);

        initView(v);
        return v;
    }

    private void initBadgeStatus() {
        for (int i=0 ; i<badgeStatusArray.length ; i++) {
            badgeStatusArray[i] = false;
        }
    }

    private void initView(View v) {
        // The in-memory background is applied first. If the saved file also decodes, its bitmap is
        // set afterwards and replaces it.
        if(UserUtil.getUser().getMineBg() != null)
        {
            imgAvatarBg.setImageBitmap(UserUtil.getUser().getMineBg());
        }
        if (getPicToView() != null)
        {
            mineBg = getPicToView();
            if (mineBg != null)
            {
                imgAvatarBg.setImageBitmap(mineBg);
            }
        }

        // The rows are built before any badge change from the network or events, and the fan-count
        // request is fired last.
        initItemView();
        initUserInfo();

        updateFansCount();
    }

    @Override
    public void onDestroyView() {
        // Unregistering stops further event delivery before ButterKnife.unbind nulls the bound
        // fields.
        EventBus.getDefault().unregister(this);

        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * A nickname longer than nine characters shows its first nine plus "...". For example, a
     * 12-character name shows 9 characters then "...", and a 9-character name shows whole. An
     * empty nickname or avatar URL leaves that view unchanged.
     */
    private void initUserInfo() {
        user = UserUtil.getUser();
        if (null != user ) {
            String strHolder = user.getNickname();
            if (!TextUtils.isEmpty(strHolder)) {
                if(strHolder.length() > 9){
                    textNickname.setText(strHolder.substring(0,9) + "...");
                }else {
                    textNickname.setText(strHolder);
                }
            }

            strHolder = user.getHeadimageurl();
            if(!TextUtils.isEmpty(strHolder)) {
                FrescoUtils.showImage(imgAvatar, strHolder);
            }
        }
    }

    private void initItemView() {
        // Clearing first keeps repeated builds from stacking duplicate rows.
        layoutItemContainer.removeAllViews();

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the row index set in the loop below, so case numbers follow the array
                // order.
                Integer item = (Integer) v.getTag();
                switch (item.intValue()) {
                    case 0://---我的订单
                        onOrder();
                        break;
                    case 1://---我的好友
                        onFriends();
                        break;
                    case 2://---我的消息
                        onMessage();
                        break;
                    case 3://---回复我的
                        onReply();
                        break;
                    case 4://---我发表的
                        onTopic();
                        break;
                    case 5://---我的收藏
                        onFavorit();
                        break;
                    case 6://---我的贡献
                        onContribution();
                        break;
                    case 7://---意见和反馈
                        onSuggest();
                        break;
                    default:
                        break;
                }
            }
        };

        for(int i = 0; i < itemRes.length; i ++ ) {
            // Each row is inflated without a parent and attached to the container at the end of
            // the loop.
            View v   = getActivity().getLayoutInflater().inflate(R.layout.snippet_me_item, null);
            ImageView image = (ImageView) v.findViewById(R.id.img_icon_item);
            TextView itemName = (TextView) v.findViewById(R.id.text_item_name);

            View badge  = v.findViewById(R.id.badge);
            // Replaces any badge view kept from a previous build.
            badgeArray[i] = badge;

            // INVISIBLE keeps the badge's space in the layout, so row content does not shift when
            // it toggles.
            if (badgeStatusArray[i]) {
                badge.setVisibility(View.VISIBLE);
            } else {
                badge.setVisibility(View.INVISIBLE);
            }

            image.setImageResource(itemRes[i]);
            itemName.setText(itemNameArray[i]);

            v.setTag(new Integer(i));
            v.setOnClickListener(clickListener);

            layoutItemContainer.addView(v);
        }
    }

    /**
     * Maps a count type to a row: "follow_msg_count" to row 1, "order_msg_count" to row 0, and any
     * other string to row 2. The type must not be null because equals is called on it. The flag is
     * stored even when no row view exists yet.
     */
    private void showBadge(String type) {
        if (type.equals("follow_msg_count")) { //---好友
            badgeStatusArray[1] = true;
            if (badgeArray[1] != null) {
                badgeArray[1].setVisibility(View.VISIBLE);
            }
        } else if (type.equals("order_msg_count")) { //---订单
            badgeStatusArray[0] = true;
            if (badgeArray[0] != null) {
                badgeArray[0].setVisibility(View.VISIBLE);
            }
        } else { //---私信
            badgeStatusArray[2] = true;
            if (badgeArray[2] != null) {
                badgeArray[2].setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses the same type-to-row mapping as showBadge, clearing the flag and hiding the view.
     */
    private void hideBadge(String type) {
        if (type.equals("follow_msg_count")) { //---好友
            badgeStatusArray[1] = false;
            if (badgeArray[1] != null) {
                badgeArray[1].setVisibility(View.INVISIBLE);
            }
        } else if (type.equals("order_msg_count")) { //---订单
            badgeStatusArray[0] = false;
            if (badgeArray[0] != null) {
                badgeArray[0].setVisibility(View.INVISIBLE);
            }
        } else { //---私信
            badgeStatusArray[2] = false;
            if (badgeArray[2] != null) {
                badgeArray[2].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Removing the sticky event after handling keeps it from being delivered again on the next
     * registerSticky, when the view is recreated.
     */
    public void onEventMainThread(EventMsgBadge msgBadge) {
        showBadge(msgBadge.getType());
        EventBus.getDefault().removeStickyEvent(msgBadge);
    }

    /**
     * Any order-badge event lights row 0, whatever its contents.
     */
    public void onEventMainThread(EventMsgOrderBadge msgBadge) {
        showBadge("order_msg_count");
        EventBus.getDefault().removeStickyEvent(msgBadge);
    }

    /**
     * Reloads the counts from the network instead of reading them from the event.
     */
    public void onEventMainThread(EventMeFriends meFriends) {
        updateFansCount();
        EventBus.getDefault().removeStickyEvent(meFriends);
    }

    /**
     * Only this event clears the order badge. Opening the order row leaves the badge as it is.
     */
    public void onEventMainThread(EventClearPayorderEvent clearPayorder) {
        hideBadge("order_msg_count");
        EventBus.getDefault().removeStickyEvent(clearPayorder);
    }

    public void onEventMainThread(EventMeHeaderImg eventMeHeaderImg) {
        // The avatar and the nickname are updated independently, so an event carrying only one of
        // them changes only that view.
        if (eventMeHeaderImg != null && !TextUtils.isEmpty(eventMeHeaderImg.getHeaderImg())) {
            FrescoUtils.showImage(imgAvatar, eventMeHeaderImg.getHeaderImg());
        }

        if (eventMeHeaderImg != null && !TextUtils.isEmpty(eventMeHeaderImg.getNickName())
                && !TextUtils.isEmpty(eventMeHeaderImg.getNickName())) {
            // Uses the same nine-character truncation as initUserInfo.
            if(eventMeHeaderImg.getNickName().length() > 9){
                textNickname.setText(eventMeHeaderImg.getNickName().substring(0,9) + "...");
            }else {
                textNickname.setText(eventMeHeaderImg.getNickName());
            }
        }
        EventBus.getDefault().removeStickyEvent(eventMeHeaderImg);
    }

    protected void onOrder() {
        Util.go2Activity(getActivity(), MeorderActivity.class);
    }

    protected void onFriends() {
        // The friends badge is cleared before navigating, so it is already hidden when the user
        // returns.
        hideBadge("follow_msg_count");
        Util.go2Activity(getActivity(), MefriendsActivity.class);
    }

    protected void onMessage() {
        // "private_msg_count" matches neither named type, so it falls into the else branch and
        // clears row 2.
        hideBadge("private_msg_count");
        Util.go2Activity(getActivity(), MemessageActivity.class);
    }

    protected void onReply() {
        Util.go2Activity(getActivity(), MereplyActivity.class);
    }

    protected void onTopic() {
        Util.go2Activity(getActivity(), MetopicActivity.class);
    }

    protected void onFavorit() {
        Util.go2Activity(getActivity(), MeloveActivity.class);
    }

    protected void onContribution() {
        Util.go2Activity(getActivity(), MedevoteActivity.class);
    }

    protected void onSuggest() {
        Util.go2Activity(getActivity(), MeAddSuggestActivity.class);
    }

    /**
     * The result is cast to AttentionListJsonBean once isSucc is true. The list is stored in
     * UserUtil, and both counts are then read back from UserUtil. A failed result or an empty list
     * leaves the shown counts unchanged.
     */
    private void updateFansCount() {
        UserNetApi.getAttentionListForFans(new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                if (result.isSucc()) {
                    AttentionListJsonBean attentionResult = (AttentionListJsonBean) result;
                    if (attentionResult.getAttentionlist() != null &&
                            attentionResult.getAttentionlist().size() > 0) {
                        UserUtil.setAttentionList(attentionResult.getAttentionlist());

                        // The callback can arrive after unbind has nulled these fields, so both
                        // are checked before use.
                        if ( null != textFansCount && null != textAttentionCount) {
                            // The empty-string concatenation turns the int count into text.
                            textFansCount.setText("" + UserUtil.getFansCount());
                            textAttentionCount.setText("" + UserUtil.getAttentionCount());
                        }
                    }
                }
            }
        });
    }

    @OnClick(R.id.img_avatar)
    protected void onAvater() {
        Util.go2Activity(getActivity(), MedataActivity.class);
    }

    @OnClick(R.id.img_avatar_bg)
    protected void onAvaterBg() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setPositiveButton("本地相册选择", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 1);
            }
        }).setNegativeButton("手机拍照", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT set, the camera writes the photo to that file. Case 2
                // therefore rebuilds the same path instead of reading the result intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "minebg.jpg")));
                startActivityForResult(intent, 2);
            }
        }).show();
        AlertDialog dialog = builder.create();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = 200;
        lp.height = 50;
        dialog.getWindow().setAttributes(lp);
    }

    @OnClick(R.id.img_setup)
    protected void onSetup() {
        Util.go2Activity(getActivity(), MesetupActivity.class);
    }

    @OnClick(R.id.ln_setup)
    protected void onLnSetup() {
        Util.go2Activity(getActivity(), MesetupActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 1 and 2 lead to cropPhoto, which requests code 3, the only code that stores a
        // bitmap.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // The picked image's URI comes from the result intent's data.
                    cropPhoto(data.getData());// 裁剪图片
                }

                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    File temp = new File(Environment.getExternalStorageDirectory()
                            + "/minebg.jpg");
                    cropPhoto(Uri.fromFile(temp));// 裁剪图片
                }

                break;
            case 3:
                // Case 3 checks only that data is present. The bitmap arrives in the "data" extra
                // because cropPhoto set return-data.
                if (data != null) {
                    head = data.getExtras().getParcelable("data");
                    if (head != null) {
                        // Keeping the bitmap on the user object lets initView show it on the next
                        // view creation even when the file cannot be written.
                        UserUtil.getUser().setMineBg(head);
                        imgAvatarBg.setImageBitmap(head);// 用ImageView显示出来

                        // Saved under path as minebg.jpg, where getPicToView looks for it.
                        setPicToView(head);// 保存在SD卡中
                    }
                }

                break;
        }
        // Forwarding to super keeps the base class's own result handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks for a 1:1 crop scaled to 150 by 150 pixels, returned inline as a Bitmap extra under
     * request code 3.
     */
    public void cropPhoto(Uri uri) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);// 输出图片大小
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    private void setPicToView(Bitmap mBitmap) {
        String sdStatus = Environment.getExternalStorageState();
        // When external storage is not mounted nothing is written, but the in-memory copy set by
        // the caller is still used.
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) // 检测sd是否可用
            return;
        FileOutputStream out = null;
        File file = new File(path);
        // mkdirs creates the directory if it is absent, so opening the file below does not fail
        // for a missing folder.
        file.mkdirs();
        String fileName = path + "minebg.jpg";
        try {
            out = new FileOutputStream(fileName);
            // JPEG at quality 100, the highest setting.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);// 把数据写入文件

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The stream is flushed and closed only if it was opened. A close failure is printed
            // and not passed on.
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null when storage is not mounted or the file does not exist. Otherwise it returns
     * the decoded bitmap, or null when reading or decoding fails.
     */
    private Bitmap getPicToView() {
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) // 检测sd是否可用
            return null;
        Bitmap mBitmap = null;
        FileInputStream fis = null;
        File file = new File(path + "minebg.jpg");
        if(file.exists()) {
            String fileName = path + "minebg.jpg";
            try {
                fis = new FileInputStream(fileName);
                // The buffer is sized from available(), and the whole array is handed to the
                // decoder.
                int len = fis.available();
                byte[] buffer = new byte[len];
                fis.read(buffer);
                // decodeByteArray returns null for bytes that are not a readable image.
                mBitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // mBitmap is still null here if an exception was caught before decoding.
            return mBitmap;
        }else {
            return null;
        }
    }
}
