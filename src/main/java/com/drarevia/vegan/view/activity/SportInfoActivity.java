/*
 * Shows one event's details, taken from an ActivityBean in the launching intent, as a list whose
 * header holds an image pager, time, address, description, poster info and member avatars, with
 * the event's topics as the rows below. onCreate reads the extra and builds the header and list
 * only when it is present, then fetches topics and registers with EventBus so topic-update events
 * trigger a refetch. The member-list request sets isRegister, which picks the right button's label
 * and what a tap on it does. A registered user is unregistered at once; anyone else gets a dialog
 * asking for a head count and phone number, which are checked before the register request is sent.
 */
package com.drarevia.vegan.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.DiscoveryNetApi;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.MeNetApi;
import com.drarevia.vegan.event.EventCityRefreshMember;
import com.drarevia.vegan.event.EventUpdateTopicList;
import com.drarevia.vegan.event.EventUpdateTopicReplyList;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.helper.GlobalCache;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.ActivityBean;
import com.drarevia.vegan.model.bean.ActivityTopicBean;
import com.drarevia.vegan.model.bean.jsonbean.ActivityInfoJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.ActivityMemberListJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.ActivityTopicListJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.adapter.ImagePagerAdapter;
import com.drarevia.vegan.view.adapter.SportsTopicAdapter;
import com.drarevia.vegan.view.custom.MyAutoScrollViewPager;
import com.drarevia.vegan.view.fragment.ImageFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * 活动详情
 *
 * */
public class SportInfoActivity extends BaseActivity {
    /**
     * Intent extra key, used both to read the incoming ActivityBean and to pass it on to
     * AddSportTopicActivity.
     */
    public static final String INPUT_PARAM1 = "INPUT_PARAM1";

    /**
     * Null when the intent had no extra, in which case no header, adapter or avatar view is
     * created. Its member count is changed locally after registering and refreshed from the server
     * after quitting.
     */
    ActivityBean sport;
    /**
     * Stays null until getActivityMemberList succeeds and is replaced on each later success. After
     * a successful quit, the user's entry is removed from it locally.
     */
    ActivityMemberListJsonBean memberList;

    @Bind(R.id.btn_right)
    Button btnRight;


    /**
     * True when the logged-in uid appears in memberList. It selects the branch taken in
     * regesterProccess and the text of btnRight.
     */
    private boolean isRegister = false;

    @Bind(R.id.list)
    ListView list;

    @Bind(R.id.layout_add_topic)
    LinearLayout layoutAddTopic;

    View headerView;
    LinearLayout layoutmembercontainer;
    RelativeLayout layoutmemberlist;

    SportsTopicAdapter adapter;

    SimpleDraweeView imgavatar;

    private TextView text_addr;
    private TextView text_date;
    private TextView text_content;

    View.OnClickListener listener;
    RelativeLayout rl_view_pager;
    MyAutoScrollViewPager viewpager;
    TextView text_page_indicator;
    /**
     * Number of large images, set by initViewPager and used as the divisor in updatePageIndicator.
     * It stays 0 when there are no images, but then no page listener or indicator update is set
     * up.
     */
    int imgCount;

    /**
     * The order matters: initView checks sport, so the extra must be read first. The avatar view
     * only exists once initView has built the header, so initClickListner comes after it.
     * pullTopicData's callback fills the adapter that initListView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_info);
        ButterKnife.bind(this);

        inputParamProcess();

        initView();

        pullTopicData();

        initClickListner();

        // Balanced by unregister in onDestroy, so events stop once the activity is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The shared listener reacts only to the avatar id; clicks on any other view it is attached to
     * do nothing.
     */
    private void initClickListner() {
        listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.img_avatar:
                        viewSponsor();
                        break;
                    default:
                        break;

                }
            }
        };

        // 没有传入数据时头部未创建
        if (imgavatar != null) {
            imgavatar.setOnClickListener(listener);
        }
    }

    /**
     * A missing extra only shows an info dialog and the activity stays open; each later step
     * checks sport itself.
     */
    private void inputParamProcess() {
        sport = (ActivityBean) getIntent().getSerializableExtra(INPUT_PARAM1);

        if (sport == null) {
            Util.showInfoDlg(this, "传入的数据为空");
        }
    }

    /**
     * The button's text stays as the layout sets it until the member list arrives and
     * updateRegisterStatusView sets it.
     */
    private void initView() {
        setTitle("活动详情");

        btnRight.setVisibility(View.VISIBLE);
        btnRight.setTextColor(Color.rgb(255, 0, 0));

        img_more.setVisibility(View.GONE);

        if (sport != null) {
            initListView();
        }

    }


    /**
     * Scans the member list for an entry whose member uid equals the logged-in user's uid and
     * stops at the first match. For example, with members [a, b, c] and user b, it returns true
     * after the second entry. A null or empty list yields false.
     */
    private void updateRegisterStatus() {

        if (!isMemberListEmpty()) {
            this.isRegister = false;

            for (ActivityMemberListJsonBean.MemberlistEntity item : memberList.getMemberlist()) {

                if (item.getMemberUid().equals(UserUtil.getUser().getUid())) {
                    isRegister = true;
                    break;
                }
            }
        } else {
            this.isRegister = false;
        }

        updateRegisterStatusView();
    }


    private void updateRegisterStatusView() {
        if (isRegister) {
            btnRight.setText("退出");
        } else {
            btnRight.setText("报名");
        }
    }

    /**
     * The header is added before setAdapter, which ListView needs on older Android versions. Row
     * positions include header rows, so they are shifted by getHeaderViewsCount before indexing
     * the adapter; with one header, position 3 is adapter item 2.
     */
    private void initListView() {

        initHeaderView();

        adapter = new SportsTopicAdapter(this);

        this.list.setAdapter(adapter);
        this.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (position < list.getHeaderViewsCount()) {
                    // 头部标签
                    return;
                }

                ActivityTopicBean item = adapter.getItem(position - list.getHeaderViewsCount());

                // The tapped topic reaches TopicDetailActivity through a static cache rather than
                // the intent.
                GlobalCache.setActivityTopicBeanForShow(item);

                Util.go2Activity(SportInfoActivity.this, TopicDetailActivity.class);
            }
        });

        this.list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

                // Only one header is added in initHeaderView, so position 0 is that header.
                // Returning true consumes the long press so no plain click follows.
                if (position < 1) {
                    // 头部标签
                    return true;
                }

                final ActivityTopicBean item = adapter.getItem(position - list.getHeaderViewsCount());

                AlertDialog.Builder builder = new AlertDialog.Builder(SportInfoActivity.this);
                // Confirming deletes the topic by its post UUID; the negative button only closes
                // the dialog.
                builder.setPositiveButton("确定删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteComment(item.getPostUUID());
                    }
                }).setNegativeButton("取消", null).show();

                AlertDialog dialog = builder.create();
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.width = 200;
                params.height = 50;
                dialog.getWindow().setAttributes(params);


                return true;
            }
        });
    }


    /**
     * The header is inflated without a parent and added as the list's only header. Each text field
     * is filled only when its value is non-empty, so empty values leave the layout's default text.
     */
    private void initHeaderView() {
        headerView = getLayoutInflater().inflate(R.layout.listheader_sports_baseinfo, null);

        list.addHeaderView(headerView);

        text_addr = (TextView) headerView.findViewById(R.id.text_addr);
        text_date = (TextView) headerView.findViewById(R.id.text_date);
        text_content = (TextView) headerView.findViewById(R.id.text_content);
        viewpager = (MyAutoScrollViewPager) headerView.findViewById(R.id.view_pager);
        rl_view_pager = (RelativeLayout) headerView.findViewById(R.id.rl_view_pager);
        text_page_indicator = (TextView) headerView.findViewById(R.id.text_page_indicator);
        initViewPager();

        String strHolder = sport.getTitle();
        strHolder = sport.getActivityTime();

        if (!TextUtils.isEmpty(strHolder)) {
            text_date.setText(strHolder);
        }

        strHolder = sport.getActivityAdress();

        if (!TextUtils.isEmpty(strHolder)) {
            text_addr.setText(strHolder);
        }

        strHolder = sport.getContent();
        if (!TextUtils.isEmpty(strHolder)) {
            text_content.setText(strHolder);
        }

        // initMemberHeader also starts the member-list request, so it runs after the header views
        // exist.
        initPersonalHeader();

        initMemberHeader();
    }

    /**
     * Returns without touching visibility when there are no images, leaving the pager as the
     * layout defines it. Otherwise it builds one ImageFragment per URL, passing the URL under
     * "imgUrl", and auto-scrolls every 3000 ms.
     */
    private void initViewPager() {
        if (sport == null || sport.getLargeimagelist() == null || sport.getLargeimagelist().size() == 0) {
            return;
        }

        if (rl_view_pager == null || viewpager == null) {
            return;
        }

        List<String> imageList = sport.getLargeimagelist();

        imgCount = imageList.size();
        if (imgCount == 0) {
            viewpager.setVisibility(View.GONE);
            rl_view_pager.setVisibility(View.GONE);
        } else {
            viewpager.setVisibility(View.VISIBLE);
            rl_view_pager.setVisibility(View.VISIBLE);

            ArrayList<ImageFragment> fragmentList = new ArrayList<ImageFragment>();

            for (String strItem : imageList) {
                ImageFragment item = new ImageFragment();
                Bundle b = new Bundle();
                b.putString("imgUrl", strItem);
                item.setArguments(b);

                fragmentList.add(item);
            }

            ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), fragmentList);
            viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
            viewpager.setAdapter(pagerAdapter);
            viewpager.setInterval(3000);
            viewpager.startAutoScroll();
            viewpager.setCurrentItem(0, true);
            // Sets the indicator for the first page at once, since the listener only fires on
            // later page changes, e.g. "1/4" for four images.
            updatePageIndicator(0);

            viewpager.setCustomClick(new MyAutoScrollViewPager.Click() {
                @Override
                public void onClick() {
                    onViewPageTab();
                }
            });
        }

    }

    /**
     * Opens the full-screen gallery with the complete URL list, starting at the page currently
     * shown in the pager.
     */
    private void onViewPageTab() {
        if (sport == null || sport.getLargeimagelist() == null || sport.getLargeimagelist().size() == 0) {
            return;
        }

        Intent intent = GalleryActivity.newIntent(this, (ArrayList<String>)sport.getLargeimagelist(),
                viewpager.getCurrentItem());
        startActivity(intent);
    }


    /**
     * Shows the wait dialog until the server replies. On success the topic list is fetched again
     * so the deleted row disappears; on failure only a toast is shown.
     */
    private void deleteComment(String commentUUID) {
        showWait();

        MeNetApi.getDeleteTopic("lotustopic", UserUtil.getUser().getUid(), commentUUID, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if (result.isSucc()) {
                    Toast.makeText(SportInfoActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    pullTopicData();
                } else {
                    Toast.makeText(SportInfoActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Only page selection is handled; it keeps the "n/total" indicator in step with the pager.
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            updatePageIndicator(position);
        }
    }

    /**
     * The modulo keeps the label in range if the pager reports positions beyond the image count.
     * For example, with 5 images, position 7 gives 7 % 5 + 1 = 3, shown as "3/5". imgCount must be
     * non-zero here.
     */
    private void updatePageIndicator(int position) {
        text_page_indicator.setText((position % imgCount + 1) + "/" + imgCount);
    }

    /**
     * Called again after registering or refreshing the detail, so it looks the views up and sets
     * their text anew each time. Looking up the avatar again returns the same view, so the click
     * listener attached once in initClickListner stays on it.
     */
    private void initPersonalHeader() {
        TextView textmembercounter = (TextView) headerView.findViewById(R.id.text_member_counter);
        TextView textnickname = (TextView)headerView.findViewById(R.id.text_nickname);

        imgavatar = (SimpleDraweeView)headerView.findViewById(R.id.img_avatar);

        if (sport != null) {

            if (!TextUtils.isEmpty(sport.getPosterNickname())) {

                // Names over 11 characters are cut to their first 10 plus "...". A 12-character
                // name shows 10 characters and the ellipsis, while an 11-character name is shown
                // in full.
                if (sport.getPosterNickname().length() > 11) {
                    textnickname.setText(sport.getPosterNickname().substring(0, 10) + "...");
                } else {
                    textnickname.setText(sport.getPosterNickname());
                }
            }

            if (!TextUtils.isEmpty(sport.getPosterAvatar())) {
                FrescoUtils.showImage(imgavatar, sport.getPosterAvatar());
            }

            textmembercounter.setText("已报名:" + sport.getMembercount() + "人");
        }
    }

    /**
     * Refreshes only the member count, taken from the first post's base info, and redraws the
     * personal header. An empty post list or a failed request leaves the count unchanged.
     */
    private void initGetActivityDetail() {
        showWait();

        DiscoveryNetApi.getActivityDetail(sport.getPostUUID(), new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if (result.isSucc()) {
                    ActivityInfoJsonBean activityDetail = (ActivityInfoJsonBean)result;

                    if (activityDetail != null && activityDetail.getPostlist() != null &&
                            activityDetail.getPostlist().size() > 0) {
                        sport.setMembercount(activityDetail.getPostlist().get(0).getBaseinfo().getMembercount());
                        initPersonalHeader();
                    }
                }
            }
        });
    }

    /**
     * The avatar strip stays hidden until member data arrives. A tap hands the list to
     * SportMemberActivity through GlobalCache and is ignored while the list is null or empty.
     */
    private void initMemberHeader() {
        layoutmemberlist = (RelativeLayout) headerView.findViewById(R.id.layout_member_list);
        layoutmembercontainer = (LinearLayout) headerView.findViewById(R.id.layout_member_container);
        layoutmemberlist.setVisibility(View.GONE);

        layoutmemberlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isMemberListEmpty()) {
                    GlobalCache.activityMemberList = memberList.getMemberlist();

                    Intent intent = new Intent(SportInfoActivity.this, SportMemberActivity.class);
                    startActivity(intent);
                }
            }
        });

        getActivityMemberList();
    }

    private boolean isMemberListValid() {

        return memberList != null && memberList.getMemberlist() != null;
    }

    /**
     * A null wrapper or a null inner list counts as empty, so callers can index the list after a
     * false result.
     */
    private boolean isMemberListEmpty() {

        return !isMemberListValid() || memberList.getMemberlist().size() == 0;
    }

    /**
     * The container holds a fixed set of avatar views. Member i fills slot i and unused slots are
     * hidden, so with 5 slots and 3 members, slots 0–2 show avatars and 3–4 are gone. Members
     * beyond the slot count are not shown.
     */
    private void updateMemberList() {

        if (isMemberListEmpty()) {
            layoutmemberlist.setVisibility(View.GONE);
        } else {
            layoutmemberlist.setVisibility(View.VISIBLE);

            int memberCount = memberList.getMemberlist().size();
            int childCount = layoutmembercontainer.getChildCount();

            ActivityMemberListJsonBean.MemberlistEntity m;

            for (int i = 0; i < childCount; i ++) {

                SimpleDraweeView imgView = (SimpleDraweeView) layoutmembercontainer.getChildAt(i);

                if (i < memberCount) {
                    m = memberList.getMemberlist().get(i);
                    imgView.setVisibility(View.VISIBLE);

                    FrescoUtils.showImage(imgView, m.getAvatar());
                } else {
                    imgView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Runs without the wait dialog. A failed reply leaves memberList and the button state as they
     * were.
     */
    private void getActivityMemberList() {

        DiscoveryNetApi.getActivityMemberList(sport.getPostUUID(), new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                if (result.isSucc()) {
                    memberList = (ActivityMemberListJsonBean) result;

                    updateMemberList();

                    updateRegisterStatus();
                }
            }
        });
    }

    /**
     * The returned list replaces the adapter's items. A failed reply keeps the rows already shown.
     */
    private void pullTopicData() {

        if (sport != null) {

            showWait();

            DiscoveryNetApi.getActivityTopicList(UserUtil.getUser().getUid(), sport.getPostUUID(), 0, new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {

                    hideWait();

                    if (result.isSucc()) {
                        ActivityTopicListJsonBean o = (ActivityTopicListJsonBean) result;
                        adapter.setItems(o.getList());
                    }
                }
            });

        }
    }


    /**
     * Opens the add-topic screen only if the logged-in user is in the member list. If the loop
     * reaches the last index without a match, it asks the user to register first; with members [a,
     * b] and user c, the toast appears at i = 1. A null or empty list returns silently.
     */
    @OnClick(R.id.layout_add_topic)
    protected void addTopic() {

        if (memberList == null) {
            return;
        } else {
            if (memberList.getMemberlist() == null || memberList.getMemberlist().size() <= 0) {
                return;
            } else {
                for (int i = 0; i < memberList.getMemberlist().size(); i++) {
                    if (memberList.getMemberlist().get(i).getMemberUid().equals(UserUtil.getUser().getUid())) {
                        Intent intent = new Intent(this, AddSportTopicActivity.class);
                        intent.putExtra(INPUT_PARAM1, sport);
                        startActivity(intent);
                        break;
                    }
                    if (i == memberList.getMemberlist().size()-1) {
                        Util.toastShort(this, "请先报名");
                    }
                }

            }
        }

    }

    /**
     * The poster's own profile screen is opened when the poster is the logged-in user; anyone
     * else's profile screen gets the poster id under "INPUT_PARAM_USER_ID".
     */
    protected void viewSponsor() {

        if (sport.getPosterID().equals(UserUtil.getUser().getUid())) {
            Util.go2Activity(this, MedataActivity.class);
        } else {
            Intent intent = new Intent(this, MematerialActivity.class);
            intent.putExtra("INPUT_PARAM_USER_ID", sport.getPosterID());
            startActivity(intent);
        }
    }


    /**
     * Does nothing when there is no event. Otherwise isRegister decides between quitting at once
     * and showing the registration dialog.
     */
    @OnClick(R.id.btn_right)
    protected void regesterProccess() {

        if (sport != null) {

            if (isRegister) {
                showWait();
                DiscoveryNetApi.activityUnRegister(sport.getPostUUID(), new INetApi() {
                    @Override
                    public void onFinished(JsonBeanBase result) {
                        hideWait();
                        if (result.isSucc()) {
                            Util.toastShort(SportInfoActivity.this, "退出活动成功");

                            isRegister = false;

                            // Posting this event lets other subscribers refresh their member data.
                            EventBus.getDefault().post(new EventCityRefreshMember());

                            // The loop breaks right after remove, so the for-each iterator is
                            // never advanced after the list changes and no
                            // ConcurrentModificationException is raised.
                            for (ActivityMemberListJsonBean.MemberlistEntity item : memberList.getMemberlist()) {
                                if (item.getMemberUid().equals(UserUtil.getUser().getUid())) {
                                    memberList.getMemberlist().remove(item);
                                    break;
                                }
                            }

                            updateMemberList();

                            updateRegisterStatusView();

                            // The count is fetched again from the server rather than lowered
                            // locally, since one registration may have covered several people.
                            initGetActivityDetail();

                        } else {
                            Util.toastShort(SportInfoActivity.this, "退出活动失败");
                        }
                    }
                });
            } else {



                LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_topicsign, null);
                final EditText editCount = (EditText)layout.findViewById(R.id.edit_count);
                final EditText editPhone = (EditText)layout.findViewById(R.id.edit_phone);
                InputMethodManager imm =(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                // Toggles the soft keyboard so it is showing while the dialog's fields are filled
                // in.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                EditText editText = new EditText(SportInfoActivity.this);
                editText.requestFocus();
                editText.setFocusable(true);
               // Consuming the long press on the count field stops the default text-selection and
               // paste actions.
               editCount.setOnLongClickListener(new View.OnLongClickListener() {
                   @Override
                   public boolean onLongClick(View v) {
                       return true;
                   }
               });
                Button btnOK = (Button)layout.findViewById(R.id.btn_sure);
                // The dialog's own buttons are not used; btnOK dismisses the dialog itself before
                // validating.
                final Dialog dialog = new AlertDialog.Builder(this).setView(layout).create();
                btnOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String CountStr = editCount.getText().toString();
                        final String phoneStr = editPhone.getText().toString();
                        InputMethodManager imm =(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        dialog.dismiss();
                        // isDigits also matches the empty string, hence the emptiness check. A
                        // count of zero, or one too long for an int, is refused.
                        if(TextUtils.isEmpty(CountStr)|| !isDigits(CountStr) || parseCount(CountStr) == 0){
                            Util.toastShort(SportInfoActivity.this, "请输入合理的报名人数");
                            return;
                        }
                        if(TextUtils.isEmpty(CountStr) || !isMobileNO(phoneStr)){
                            Util.toastShort(SportInfoActivity.this, "请输入合理手机号码");
                            return;
                        }
                        // A positive limit means places are capped. The remaining places are the
                        // limit minus the current member count; with a limit of 20 and 17 members,
                        // 3 are left, so a request for 4 is refused with a message naming 3.
                        if (sport.getLimitPersonCount() > 0){
                            int CurrentCount = sport.getLimitPersonCount() - sport.getMembercount();
                            if (parseCount(CountStr) > CurrentCount){
                                Util.toastShort(SportInfoActivity.this,"现在还有"+CurrentCount+"个名额");
                                return;}
                        }
                        if (!isDigits(CountStr) || !isMobileNO(phoneStr)){
                            return;
                        }

                        showWait();

                        // The head count is sent as the digit string the user entered.
                        DiscoveryNetApi.activityRegister(sport.getPostUUID(), phoneStr, CountStr,new INetApi() {
                            @Override
                            public void onFinished(JsonBeanBase result) {
                                hideWait();
                                if (result.isSucc()) {
                                    Util.toastShort(SportInfoActivity.this, "报名成功");
                                    isRegister = true;
                                    // CountStr has already passed parseCount, so this parse
                                    // succeeds. With 17 members and a count of 2, the local total
                                    // becomes 19 before the header is redrawn.
                                    sport.setMembercount(sport.getMembercount() + Integer.parseInt(CountStr));

                                    EventBus.getDefault().post(new EventCityRefreshMember());

                                    initPersonalHeader();

                                    // Fetching the member list again also recomputes isRegister
                                    // and the button label from server data.
                                    getActivityMemberList();
                                } else {
                                    Util.toastShort(SportInfoActivity.this, "报名失败");
                                }
                            }
                        });
                    } });
                dialog.show();
            }

        }
    }

    /**
     * EventBus calls onEvent methods by their parameter type. Both topic events trigger the same
     * refetch.
     */
    public void onEvent(EventUpdateTopicList event) {
        pullTopicData();
    }

    public void onEvent(EventUpdateTopicReplyList event) {
        pullTopicData();
    }

    /**
     * True only for exactly 11 characters that all pass Character.isDigit, which also accepts
     * non-ASCII digits. A 10- or 12-character string, or one containing a space, returns false.
     */
    public static boolean isMobileNO(String mobiles) {
        boolean isTel = false;
        if (mobiles.length() == 11) {
            isTel = true;

            for (int i = 0; i < mobiles.length(); i++) {
                char c = mobiles.charAt(i);

                if (!Character.isDigit(c)){
                    isTel = false;
                    break;
                }
            }
        }else {
            isTel = false;
        }
        return isTel;
    }

    /**
     * Returns 0 for text that is not an int, including digit strings too long for an int such as
     * "99999999999". Callers treat 0 as an invalid count.
     */
    private static int parseCount(String countStr) {
        try {
            return Integer.parseInt(countStr);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The pattern must match the whole string and accepts ASCII digits only; it is compiled anew
     * on every call.
     */
    public static boolean isDigits(String text) {
        boolean digitsOnly = false;
        Pattern p = Pattern.compile("[0-9]*");
        Matcher m = p.matcher(text);
        if (m.matches()) {
            digitsOnly = true;
        } else {
            digitsOnly = false;
        }
        return digitsOnly;
    }
}
