/*
 * Shows one goods comment, taken from GlobalCache, as a list header with the poster, text, images
 * and praise and reply counts, and lists the replies to that comment below it. onCreate reads the
 * cached topic, builds the header and list, wires the listeners and then fetches the replies; with
 * no cached topic it only shows a dialog. Every network call goes through RecipeNetApi or
 * CommonNetApi with an INetApi callback, is preceded by showWait, and calls hideWait when the
 * callback runs. Praise, reply and delete update topicBean and the counter fields; a successful
 * praise or reply posts EventBus update events. One ActionSheet listener serves the more, report
 * and delete sheets and tells them apart by the sheet instance last shown.
 */
package com.drarevia.vegan.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.CommonNetApi;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.RecipeNetApi;
import com.drarevia.vegan.event.EventGoodsCommentUpdate;
import com.drarevia.vegan.event.EventGoodsplaceCommentUpdate;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.helper.GlobalCache;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.ActivityTopicBean;
import com.drarevia.vegan.model.bean.CommentBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.PraiseJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.ShopcommentsBean;
import com.drarevia.vegan.util.TimeUtil;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.adapter.CommentAdapter;
import com.drarevia.vegan.view.custom.ActionEditText;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ShopgoodCommentoneActivity extends BaseActivity {
    @Bind(R.id.list_recipe)
    ListView list_recipe;

    @Bind(R.id.comment_content)
    ActionEditText comment_content;

    /**
     * Holds only the replies, so a ListView position is offset by the header count before it
     * indexes this adapter.
     */
    CommentAdapter adapter;
    /**
     * Mirrors the praise count shown in the header; updateCommentAndPraise resets it from
     * topicBean.
     */
    private int priseNum;
    /**
     * Shown reply count. Local increments and decrements are overwritten by the next
     * pullCommentData, which sets it to the number of filtered replies.
     */
    private int commentNum;
    private InputMethodManager inputManager;

    ActivityTopicBean topicBean;

    SimpleDraweeView imgAvatar;
    LinearLayout imgContainer;
    TextView textContent;
    TextView textNickname;
    TextView textTime;
    TextView textPriaseCount;
    TextView textCommentCount;
    TextView textSubject;
    View imgPraise;
    View imgComment;
    LinearLayout ln_praise;
    LinearLayout ln_comment;
    View header;

    View.OnClickListener clickListener;

    ActionSheet.Builder abMore;
    ActionSheet actionSheetMore;
    ActionSheet.ActionSheetListener actionSheetListener;
    ActionSheet.Builder abReport;
    ActionSheet.Builder abCommentProcess;
    ActionSheet actionSheetReport;
    ActionSheet actionCommentProcess;
    List<CommentBean> commentBeanList;

    /**
     * The report sheet's button index is used directly as an index into this array, so the order
     * here must match the button order in report().
     */
    String[] reportContent = new String[]{"内容不当","虚假信息","盗用侵权",};
    /**
     * An index into the adapter's items, not a ListView position. The item click sets it, and
     * deleteComment and its callback read it later.
     */
    int currentSelectedIndex = 0;//默认是第0条
    /**
     * Set after an Enter key sends a reply. The next non-matching editor event clears it, so one
     * press, which gives a key-down and a key-up Enter event, sends only once.
     */
    private boolean publishFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        ButterKnife.bind(this);

        // Fetched before anything else because showKeyBoard, hideKeyboard and dispatchTouchEvent
        // all use it.
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputParamProcess();
        // Returning here leaves the header views, adapter and listeners uninitialised, so the
        // dialog from inputParamProcess is all that appears.
        if(topicBean==null){
            return;
        }
        // The order matters: initView creates the header views and adapter that initClickListner
        // and pullCommentData depend on.
        initView();
        initActionSheetListner();
        initClickListner();
        pullCommentData(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the cached topic so that a later launch without a new one shows the empty-data
        // dialog instead of this topic.
        GlobalCache.setActivityTopicBeanForShow(null);
    }

    private void initView(){
        setTitle("商品评价详情");
        if(topicBean!=null){
            initHeaderView();
            initListView();
        }
    }

    private void initListView(){
        // The header goes in before setAdapter because older ListView versions reject
        // addHeaderView after an adapter is set; it makes list position 0 the topic itself.
        list_recipe.addHeaderView(header);
        adapter = new CommentAdapter(this);
        list_recipe.setAdapter(adapter);
    }

    private void updateCommentAndPraise(){
        // Reads both counts back from topicBean and overwrites the local counters.
        priseNum=topicBean.getPraiseTimes();
        commentNum=topicBean.getReplyTimes();
        textPriaseCount.setText("" + priseNum);
        textCommentCount.setText("" + commentNum);
    }

    private void bindHeaderView(){
        // Inflated without a parent because it is attached later as a list header, not to the
        // activity layout.
        header = getLayoutInflater().inflate(R.layout.snippet_topic_detail,null);
        imgAvatar = (SimpleDraweeView) header.findViewById(R.id.img_avatar);
        textPriaseCount = (TextView) header.findViewById(R.id.text_priase_count);
        textCommentCount = (TextView) header.findViewById(R.id.text_comment_count);
        textSubject = (TextView) header.findViewById(R.id.text_subject);
        textContent = (TextView) header.findViewById(R.id.text_content);
        imgContainer = (LinearLayout) header.findViewById(R.id.img_container);
        textNickname = (TextView) header.findViewById(R.id.text_nickname);
        textTime = (TextView) header.findViewById(R.id.text_time);
        imgPraise = (ImageView) header.findViewById(R.id.img_praise);
        imgComment = (ImageView) header.findViewById(R.id.img_comment);
        ln_praise = (LinearLayout)header.findViewById(R.id.ln_praise);
        ln_comment = (LinearLayout)header.findViewById(R.id.ln_comment);
    }

    private void initHeaderView(){
        bindHeaderView();
        String str = topicBean.getPosterAvatar();
        FrescoUtils.showImage(imgAvatar,str);
        str = topicBean.getPosterNickname();
        if(!TextUtils.isEmpty(str)){
            // Long names are cut to 9 characters plus an ellipsis; for example, a 12-character
            // name shows its first 9 characters followed by "...".
            if(str.length()>9){
                str = str.substring(0, 9) + "...";
                textNickname.setText(str);
            } else{
                textNickname.setText(str);
            }
        }
        else{
            // A null or empty nickname gets a fixed placeholder text.
            textNickname.setText("未设置昵称");
        }
        str = topicBean.getCreateTime();
        if(!TextUtils.isEmpty(str)){
            // With no create time, the time view keeps whatever the layout gives it.
            textTime.setText(new TimeUtil(str).getTimeStr());
        }

        updateCommentAndPraise();

        str = topicBean.getTitle();
        if(!TextUtils.isEmpty(str)){
            textSubject.setText(str);
        }

        str = topicBean.getContent();
        if(!TextUtils.isEmpty(str)){
            textContent.setText(str);
        }
        initPictureView();
    }

    private void initPictureView(){
        List<String> imgList = topicBean.getImagelist();
        // A null or empty image list adds no image views.
        if(imgList==null|| imgList.size()==0){
            return;
        }

        for (int i = 0; i < imgList.size(); i ++){
            String imgUrl = imgList.get(i);
            View itemView = getLayoutInflater().inflate(R.layout.snippet_image,null);
            SimpleDraweeView imgContent = (SimpleDraweeView) itemView.findViewById(R.id.img_content);
            FrescoUtils.showLongImage(imgContent, imgUrl);
            // The loop index is stored as a tag, so tapping the third image opens the gallery at
            // index 2 of the full list.
            itemView.setTag(new Integer(i));
            imgContainer.addView(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = (int) view.getTag();
                    Intent intent = GalleryActivity.newIntent(ShopgoodCommentoneActivity.this,
                            topicBean.getImagelist(),index);
                    startActivity(intent);
                }
            });
        }
    }

    private void inputParamProcess(){
        // The topic is handed over through the shared cache rather than the intent; onDestroy
        // clears it again.
        topicBean = GlobalCache.getActivityTopicBeanForShow();
        if(topicBean==null){
            Util.showInfoDlg(this,"传入的数据为空");
        }
    }

    private void initClickListner(){
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One listener serves both header rows and dispatches on the clicked view's id.
                switch(view.getId()){
                    case R.id.ln_praise:
                        praise();
                        break;
                    case R.id.ln_comment:
                        showKeyBoard();
                        break;
                }
            }
        };

        ln_praise.setOnClickListener(clickListener);
        ln_comment.setOnClickListener(clickListener);

        comment_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the editor action; false lets the default handling go
                // on.
                boolean ret = true;

                //publishFlag防止同一次回车重复发送
                if((event!=null && !publishFlag && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                        || actionId==EditorInfo.IME_ACTION_DONE){
                    comment();
                    publishFlag = true;
                }else{
                    publishFlag = false;
                    ret = false;
                }

                return ret;
            }
        });

        list_recipe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A tap on the header row (positions below the header count) is ignored.
                if(i<list_recipe.getHeaderViewsCount()){
                    return;
                }
                // With one header, a tap on list position 3 selects adapter item 2.
                currentSelectedIndex = i-list_recipe.getHeaderViewsCount();
                CommentBean bean = adapter.getItem(currentSelectedIndex);
                // Only the current user's own replies open the delete sheet.
                if(bean.getReplyerUUID().equals(UserUtil.getUser().getUid())){
                    commentProcess();
                }
            }
        });

    }

    private void praise(){
        // The praise icon stays disabled until the callback re-enables it, whether the request
        // succeeds or not.
        imgPraise.setEnabled(false);
        showWait();
        RecipeNetApi.praiseShopgoodsComment(topicBean.getLastReplyTime(), topicBean.getPostUUID(), new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
            hideWait();
            imgPraise.setEnabled(true);
            if(result.isSucc()){
                // On success the result is taken to be a PraiseJsonBean carrying the new count and
                // the praise status.
                PraiseJsonBean bean = (PraiseJsonBean) result;
                topicBean.setPraiseTimes(bean.getCount());
                priseNum = bean.getCount();
                textPriaseCount.setText("" + bean.getCount());
                // A status of "true" means the request left the comment praised; anything else
                // means it removed the praise. The update events are posted only in the praised
                // case.
                if(bean.getStatus().equals("true")) {
                    Util.toastShort(ShopgoodCommentoneActivity.this, "点赞成功");
                    EventBus.getDefault().post(new EventGoodsCommentUpdate());
                    EventBus.getDefault().post(new EventGoodsplaceCommentUpdate());
                }else{
                    Util.toastShort(ShopgoodCommentoneActivity.this, "取消赞");
                }
            }else{
                Util.toastShort(ShopgoodCommentoneActivity.this,"点赞失败");
            }
            }
        });
    }

    private void initActionSheetListner(){
        // The theme is set before any sheet is built so that the builders pick up this style.
        setTheme(R.style.ActionSheetStyleiOS7);
        actionSheetListener = new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // The shown sheet is matched against the last instance stored by onMore, report
                // and commentProcess.
                if(topicBean!=null){
                    if(actionSheetMore==actionSheet){
                        switch(index){
                            case 0://share;
                                share();
                                break;
                            case 1://report;
                                report();
                                break;
                        }
                    }else if(actionSheetReport==actionSheet){
                        // The button index selects the report reason from reportContent.
                        String content = reportContent[index];
                        report2Server(content);
                    }else if(actionCommentProcess==actionSheet){
                        // The comment sheet has a single button, so any button press there deletes
                        // the selected reply.
                        deleteComment();
                    }

                }

            }
        };

    }

    @OnClick(R.id.img_more)
    protected void onMore(){
        // The builder is created once and reused for every later show.
        if(abMore==null){
            abMore = ActionSheet.createBuilder(this,getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles("分享","举报")
                    .setCancelableOnTouchOutside(true).setListener(actionSheetListener);
        }

        // The returned sheet is kept so the listener can recognise which sheet a click came from.
        actionSheetMore = abMore.show();
    }

    private void share(){
        String shareUrl = "http://www.vegan-app.example/webapp/topicpost.html?PostUUID=" +topicBean.getPostUUID();
                shareUrl = "http://share.vegan-app.example";
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("PostUUID", shareUrl);
        intent.putExtra("mycontent", topicBean.getContent());
        intent.putExtra("title",topicBean.getTitle() );
        String imgUrl = "http://www.umeng.com/images/pic/banner_module_social.png";
        // A fixed default image is used unless the topic has images, in which case the first one
        // is shared.
        if(topicBean!=null&&topicBean.getImagelist()!=null&&topicBean.getImagelist().size()>0){
            imgUrl = topicBean.getImagelist().get(0);
        }
        if(!TextUtils.isEmpty(imgUrl)){
            intent.putExtra("imgurl",imgUrl);
        }
        startActivity(intent);
    }

    private void report(){
        if(abReport==null){
            // The buttons come from reportContent in array order, which the listener relies on.
            abReport = ActionSheet.createBuilder(this,getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles(reportContent[0],reportContent[1],reportContent[2])
                    .setCancelableOnTouchOutside(true).setListener(actionSheetListener);
        }

        actionSheetReport = abReport.show();
    }

    private void commentProcess(){
        if(abCommentProcess==null){
            abCommentProcess = ActionSheet.createBuilder(this,getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles("删除")
                    .setCancelableOnTouchOutside(true).setListener(actionSheetListener);
        }

        actionCommentProcess = abCommentProcess.show();
    }

    private void deleteComment(){
        showWait();
        // The reply is looked up at currentSelectedIndex when the delete starts.
        CommentBean bean = adapter.getItem(currentSelectedIndex);
        final String commentUUID =bean.getReplyUUID();

        RecipeNetApi.deleteShopgoodsCommentReply(commentUUID, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if(result.isSucc()){
                    // The field is read again when the response arrives, and the item at that
                    // index is removed. replyTimes follows the adapter count, while commentNum is
                    // decremented separately.
                    adapter.removeItem(currentSelectedIndex);
                    topicBean.setReplyTimes(adapter.getCount());
                    commentNum--;
                    textCommentCount.setText(""+commentNum);
                }else{
                    Util.showInfoDlg(ShopgoodCommentoneActivity.this,"删除失败");
                }
            }
        });

    }

    private void report2Server(String content){
        showWait();
        // Reports the topic under the "lotustopic" type, with the chosen reason as the text.
        CommonNetApi.report("lotustopic", topicBean.getPostUUID(), content, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                String mes = null;
                if(result.isSucc()){
                    mes="举报成功";
                }else{
                    mes="举报失败";
                }
                Util.toastShort(ShopgoodCommentoneActivity.this, mes);
            }
        });
    }

    private void comment(){
        hideKeyboard();
        final String content = comment_content.getText().toString();
        // Text must be 1 to 2048 characters long; outside that range a toast is shown and no
        // request is sent.
        if(content.length()<1){
            Toast.makeText(this,"请输入评论内容",Toast.LENGTH_SHORT).show();
        }
        else if(content.length()>2048){
            Toast.makeText(this,"内容最好不要超过2048字",Toast.LENGTH_SHORT).show();
        }
        else{
            showWait();

            // Sends the topic's last-reply-time and top-flag values (the flag as a string), a
            // fixed label, the typed text and a fixed "10".
            RecipeNetApi.replyShopgoodsComment(topicBean.getLastReplyTime(), topicBean.getTopFlag()+"", "餐馆评价",content,"10",new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {
                    hideWait();
                    if(result.isSucc()){
                        comment_content.setText("");
                        // priseNum is unchanged; it is only written back to its text view.
                        textPriaseCount.setText("" + priseNum);
                        // The count is bumped at once for feedback; the refresh below later
                        // replaces it with the filtered reply count.
                        commentNum++;
                        textCommentCount.setText(""+commentNum);
                        // The refresh scrolls so that the user sees the updated reply list.
                        pullCommentData(true);
                        //通知其他页面刷新评论
                        EventBus.getDefault().post(new EventGoodsCommentUpdate());
                        EventBus.getDefault().post(new EventGoodsplaceCommentUpdate());
                    }else{
                        Util.showInfoDlg(ShopgoodCommentoneActivity.this,"评论失败");
                    }
                }
            });

        }
    }

    private void pullCommentData(final boolean isScroll){
        showWait();

        // Fetches replies keyed by the topic's last-reply-time, with 0 as the second argument.
        RecipeNetApi.getShopgoodsComment(topicBean.getLastReplyTime(), 0, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if(result.isSucc()){
                    ShopcommentsBean bean = (ShopcommentsBean) result;

                    // A null or empty reply list leaves the adapter items, the counts and the
                    // scroll position as they were.
                    if(bean.getReplylist()!=null&&bean.getReplylist().size()>0){
                        List<CommentBean> topicList = new ArrayList<CommentBean>();
                        for (int i = 0; i < bean.getReplylist().size(); i ++){

                            ShopcommentsBean.ReplylistEntity entity = bean.getReplylist().get(i);
                            ShopcommentsBean.ReplylistEntity.BaseinfoEntity entity2 = entity.getBaseinfo();
                            //只保留回复当前评论的条目
                            int fatherid = entity2.getFatherReplyID();
                            String fatheruuid = topicBean.getPostUUID();


                            int fatheridl = topicBean.getTopFlag();

                            if(topicBean.getTopFlag()==fatherid){
                                // Each kept entry's base info is copied field by field into a
                                // CommentBean for the adapter.
                                CommentBean topic = new CommentBean();
                                topic.setFatherPostUUID(entity2.getFatherPostUUID());
                                topic.setImagelist(entity2.getImagelist());
                                topic.setViewTimes(entity2.getViewTimes());
                                topic.setReplyTimes(entity2.getReplyTimes());
                                topic.setReplyUUID(entity2.getReplyUUID());
                                topic.setTitle(entity2.getTitle());
                                topic.setFatherReplyID(entity2.getFatherReplyID());
                                topic.setCreateTime(entity2.getCreateTime());
                                topic.setLargeimagelist(entity2.getLargeimagelist());
                                topic.setImageCount(entity2.getImageCount());
                                topic.setPosterAvatar(entity2.getPosterAvatar());
                                topic.setReplyerNickname(entity2.getReplyerNickname());
                                topic.setPostID(entity2.getPostID());
                                topic.setPraiseTimes(entity2.getPraiseTimes());
                                topic.setContent(entity2.getContent());
                                topic.setReplyerUUID(entity2.getReplyerUUID());
                                topicList.add(topic);
                            }
                        }
                        adapter.setItems(topicList);
                        // The topic's reply count becomes the number of kept replies, and
                        // updateCommentAndPraise then pushes it into commentNum and the header.
                        topicBean.setReplyTimes(adapter.getCount());
                        updateCommentAndPraise();
                        if(isScroll){
                            if(adapter.getCount()>0) {
                                // Position equal to the header count is the first reply row; with
                                // no replies, the list scrolls back to the top.
                                list_recipe.smoothScrollToPosition(list_recipe.getHeaderViewsCount());
                            }else{
                                list_recipe.smoothScrollToPosition(0);
                            }
                        }
                    }
                }

            }
        });
    }

    public void showKeyBoard()
    {
        // The edit text gets focus first, because showSoftInput acts on the focused view.
        comment_content.requestFocus();
            inputManager.showSoftInput(comment_content, 0);
    }
    public void hideKeyboard() {
        // Hiding needs a focused view with a window token; without one, nothing happens.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is dispatched first, so child views still receive every touch.
        boolean ret = super.dispatchTouchEvent(ev);
        if(ev.getAction()==MotionEvent.ACTION_DOWN){
            int[] location = new int[] { 0, 0 };
            comment_content.getLocationInWindow(location);
            // Distance from the touch up to the top of the edit text, in window coordinates; with
            // the edit text at y=1500, a tap at y=1400 gives 100.
            float y = location[1] - ev.getY();
            // Only a tap more than 80 pixels above the input box hides the keyboard; taps on or
            // near the box keep it open.
            if(y>80){
                hideKeyboard();
            }

        }

        return ret;
    }
}
