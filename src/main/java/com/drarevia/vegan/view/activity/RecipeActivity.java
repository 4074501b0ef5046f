/*
 * Shows one recipe taken from GlobalCache: its header (title, image, poster, difficulty icons,
 * ingredient rows with cart checkboxes, cooking steps) sits as a ListView header above the
 * recipe's top-level comments. onCreate must run inputParamProcess before initView, because every
 * view lookup and listener depends on recipeBaseInfo; when it is null the screen stays mostly
 * empty and the network calls are skipped. Network callbacks update the header counts and comment
 * list, and EventBus events from other screens trigger a comment reload. Long press, the action
 * sheets and deleteComment share currentSelectedIndex and the stored sheet instances to know what
 * the user chose.
 */
package com.drarevia.vegan.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.drarevia.vegan.event.EventAddRecipeComment;
import com.drarevia.vegan.event.EventGoShopcar;
import com.drarevia.vegan.event.EventRecipeShopcar;
import com.drarevia.vegan.event.EventUpdateRecipeCommentReplyList;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.helper.GlobalCache;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.ActivityTopicBean;
import com.drarevia.vegan.model.bean.CommentBean;
import com.drarevia.vegan.model.bean.RecipeInfo;
import com.drarevia.vegan.model.bean.jsonbean.CommentJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.PraiseJsonBean;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.adapter.CommentAdapter;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// 食谱详情
public class RecipeActivity extends BaseActivity {
    /**
     * Filled from GlobalCache in inputParamProcess, not from the intent, and cleared from the
     * cache again in onDestroy.
     */
    public RecipeInfo recipe;
    public static final String INPUT_RECIPE = "INPUT_RECIPE";
    /**
     * Key of the intent extra read into titleStr; initView falls back to the fixed title when it
     * is missing or empty.
     */
    public static final String INPUT_TITLE = "INPUT_TITLE";

    /**
     * One listener serves all three sheets; it tells them apart by comparing the sheet it receives
     * with the instances stored below.
     */
    ActionSheet.ActionSheetListener actionSheetListener;
    /**
     * Each builder is created on first use and reused, so button titles are fixed after the first
     * show.
     */
    ActionSheet.Builder abMore, abReport, abCommentProcess;
    /**
     * Reassigned on every show, so they always hold the most recently shown sheet of each kind.
     */
    ActionSheet actionSheetMore, actionSheetReport, actionCommentProcess;

    /**
     * Holds only top-level replies; pullCommentData clears and refills this same list on each
     * successful, non-empty response.
     */
    List<CommentBean> commentBeanList;
    CommentAdapter adapter;

    /**
     * This and the header views below are looked up only when recipeBaseInfo is non-null, so they
     * stay null otherwise.
     */
    ListView list_recipe;
    //header against Listview
    View header;
    TextView text_today_title, text_nickname, text_content,
            text_dinner_tool, text_usage_per_unit,
            text_praise, text_comment;
    //recipe of day
    SimpleDraweeView recipe_of_day,
    //avarta
            img_avatar;
    ImageView img_comment, img_prise;
    EditText comment_content;
    Button btn_add_to_cart;
    CheckBox check_select_all;
    TextView check_select_text;
    LinearLayout layout_difficult;
    LinearLayout layout_food_material;
    LinearLayout layout_recipe_step;
    View layout_praise;
    View layout_comment;
    RecipeInfo.RecipeBaseInfo recipeBaseInfo;
    /**
     * Filled together with materiallist in inputParamProcess; when null, initRecipeStep adds no
     * rows at all.
     */
    ArrayList<RecipeInfo.RecipeStepInfo> steplist;
    /**
     * The checkbox loops treat child i of layout_food_material as entry i - 1 here, which holds
     * only while the layout has exactly one child ahead of the added material rows.
     */
    ArrayList<RecipeInfo.RecipeMaterial> materiallist;

    /**
     * Shown or hidden by the list's scroll direction; tapping it opens the add-comment screen.
     */
    @Bind(R.id.layout_add_comment)
    LinearLayout layoutAddComment;

    /**
     * Reused for every go-to-cart prompt; each prompt calls setTitle and the button setters again
     * before show.
     */
    AlertDialog.Builder builder;
    AlertDialog dialog;
    /**
     * Overwritten for each checked row in the add-to-cart loop; each request gets the value
     * current at its call.
     */
    String GoodsUUID;


    /**
     * The steps depend on order: views must be bound before use, inputParamProcess sets
     * recipeBaseInfo that initView needs, and listeners are attached only when the header views
     * were actually looked up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe);
        ButterKnife.bind(this);

        // Paired with the unregister in onDestroy so no onEvent handler runs on a destroyed
        // screen.
        EventBus.getDefault().register(this);

        text_title.setText("食谱详情");
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        builder = new AlertDialog.Builder(this);
        commentBeanList = new ArrayList<>();
        builder.create();
        inputParamProcess();
        initView();
        if (recipeBaseInfo != null) {
            initClickListner();
        }
        pullCommentData(false);
    }

    /**
     * A null recipe or missing base info shows a dialog but leaves recipeBaseInfo null; the
     * activity stays open with its header and comments unfilled.
     */
    private void inputParamProcess() {
        recipe = GlobalCache.getRecipeForShow();
        titleStr = getIntent().getStringExtra(INPUT_TITLE);
        if (recipe == null) {
            Util.showInfoDlg(this, "传入的食谱数据为空");
        } else {
            if (recipe.getBaseinfo() != null) {
                recipeBaseInfo = recipe.getBaseinfo();
                steplist = recipe.getSteplist();
                materiallist = recipe.getMateriallist();

            } else {
                Util.showInfoDlg(this, "传入的食谱数据非法");
            }

        }
    }

    /**
     * Focus is requested first so the soft keyboard opens for the comment field.
     */
    public void showKeyBoard() {
        comment_content.requestFocus();
        inputManager.showSoftInput(comment_content, 0);
    }

    public void hideKeyboard() {
        // Guards against the case where no view holds focus, when there is no token to hide the
        // keyboard with.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing the cache means any later reader of the recipe after this screen is destroyed
        // gets null.
        GlobalCache.setRecipeForShow(null);

    }

    /**
     * 点击编辑框外的区域关闭软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is dispatched normally first; the keyboard check only runs afterwards and
        // never consumes the touch.
        boolean result = super.dispatchTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN && comment_content != null) {
            int[] location = {0, 0};
            comment_content.getLocationInWindow(location);
            // location[1] is the field's top in window pixels; a press more than 80 px above it
            // hides the keyboard. Field top 1700, touch at 1500 gives 200 and hides; touch at 1650
            // gives 50 and keeps it. Touches below the field's top never hide it.
            if (location[1] - ev.getY() > 80) {
                hideKeyboard();
            }
        }
        return result;
    }

    /**
     * updateBaseInfoView runs even with null base info because it checks itself; the ingredient
     * and step builders do not, so they are guarded here.
     */
    private void updateHeaderView() {
        updateBaseInfoView();
        if (recipeBaseInfo == null) {
            return;
        }
        initFoodMaterial();
        initRecipeStep();
    }

    /**
     * Builds the list header from scratch and wires its buttons; with null base info every view
     * field stays null.
     */
    private void updateBaseInfoView() {
        if (recipeBaseInfo != null) {
            list_recipe = (ListView) findViewById(R.id.list_recipe);
            comment_content = (EditText) findViewById(R.id.comment_content);
            //add header of listVeiw
            header = getLayoutInflater().inflate(R.layout.fragment_recipe, null);
            text_praise = (TextView) header.findViewById(R.id.text_praise);
            text_comment = (TextView) header.findViewById(R.id.text_comment);
            img_comment = (ImageView) header.findViewById(R.id.ic_comment);
            img_prise = (ImageView) header.findViewById(R.id.ic_praise);
            text_today_title = (TextView) header.findViewById(R.id.text_today_title);
            text_nickname = (TextView) header.findViewById(R.id.text_nickname);

            text_content = (TextView) header.findViewById(R.id.text_content);
            text_dinner_tool = (TextView) header.findViewById(R.id.text_dinner_tool);
            text_usage_per_unit = (TextView) header.findViewById(R.id.text_usage_per_unit);
            recipe_of_day = (SimpleDraweeView) header.findViewById(R.id.recipe_of_day);
            img_avatar = (SimpleDraweeView) header.findViewById(R.id.img_avatar);
            layout_food_material = (LinearLayout) header.findViewById(R.id.layout_food_material);
            layout_difficult = (LinearLayout) header.findViewById(R.id.layout_difficult);
            layout_recipe_step = (LinearLayout) header.findViewById(R.id.layout_recipe_step);

            layout_praise = header.findViewById(R.id.layout_praise);
            layout_comment = header.findViewById(R.id.layout_comment);
            btn_add_to_cart = (Button) header.findViewById(R.id.btn_add_to_cart);
            check_select_all = (CheckBox) header.findViewById(R.id.check_select_all);
            check_select_text = (TextView) header.findViewById(R.id.check_select_text);
            // Checking the master box ticks only rows whose material has a goods UUID; unchecking
            // clears every checkbox found, starting from child 0. Each setChecked call also fires
            // that row's own listener set in initFoodMaterial.
            check_select_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked == true) {
                        for (int i = 1; i < layout_food_material.getChildCount(); i++) {
                            //获取到每天控件下面的checkBox进行判断；
                            View vTag = layout_food_material.getChildAt(i);
                            CheckBox checkBox = (CheckBox) vTag.findViewById(R.id.check_select);
                            if (checkBox != null && !TextUtils.isEmpty(materiallist.get(i - 1).getLotusGoodsUUID())) {
                                checkBox.setChecked(true);
                                // The button turns green only if at least one purchasable row was
                                // ticked.
                                btn_add_to_cart.setBackgroundResource(R.color.app_color);
                            }
                        }
                    } else { //当全选checkBox为非选中状态时得到每个checkBox
                        for (int i = 0; i < layout_food_material.getChildCount(); i++) {
                            //获取到每天控件下面的checkBox进行判断-
                            View vTag = layout_food_material.getChildAt(i);
                            CheckBox checkBox = (CheckBox) vTag.findViewById(R.id.check_select);
                            if (checkBox != null) {
                                checkBox.setChecked(false);
                            }
                        }
                        btn_add_to_cart.setBackgroundResource(R.color.login_line_bg);
                    }
                }
            });
            // Grey marks "nothing selected"; the row listeners switch it to green and back.
            btn_add_to_cart.setBackgroundResource(R.color.login_line_bg);
            btn_add_to_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // lastCheckedRow ends as the child index of the last checked row with a goods
                    // UUID. It is 0 when none is checked, and then no request is sent.
                    int lastCheckedRow = 0;
                    for (int i = 1; i < layout_food_material.getChildCount(); i++) {
                        //获取到每天控件下面的checkBox进行判断-
                        View vTag = layout_food_material.getChildAt(i);
                        CheckBox checkBox = (CheckBox) vTag.findViewById(R.id.check_select);
                        if (checkBox != null && checkBox.isChecked() && !TextUtils.isEmpty(materiallist.get(i - 1).getLotusGoodsUUID())) {
                            lastCheckedRow = i;
                        }
                    }
                    // Sends one add-to-cart request per checked row with a goods UUID. Only the
                    // callback for the row equal to lastCheckedRow offers the go-to-cart dialog.
                    // With rows 2 and 4 checked, lastCheckedRow is 4, so only row 4's response
                    // prompts. This follows send order, not completion order, and no prompt
                    // appears if that row's request fails.
                    for (int i = 1; i < layout_food_material.getChildCount(); i++) {
                        //获取到每天控件下面的checkBox进行判断-
                        View vTag = layout_food_material.getChildAt(i);
                        CheckBox checkBox = (CheckBox) vTag.findViewById(R.id.check_select);
                        // A new timestamp is taken per row and sent as both time arguments of the
                        // request.
                        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        final String date = sDateFormat.format(new Date());
                        if (checkBox != null && checkBox.isChecked() && !TextUtils.isEmpty(materiallist.get(i - 1).getLotusGoodsUUID())) {
                            GoodsUUID = materiallist.get(i - 1).getLotusGoodsUUID();
                            // Each request shows the wait indicator and each callback hides it, so
                            // several requests run at once.
                            showWait();
                            final int finalLastCheckedRow = lastCheckedRow;
                            final int finalI = i;
                            RecipeNetApi.recipeAddshoppingcar(UserUtil.getUser().getShoppingCartUUID(), GoodsUUID, date, date, "selected", new INetApi() {
                                @Override
                                public void onFinished(JsonBeanBase result) {
                                    hideWait();
                                    // Each successful row shows its own toast and posts an
                                    // EventRecipeShopcar, so N selected rows give N toasts and N
                                    // events.
                                    if (result.isSucc()) {
                                        Util.toastShort(RecipeActivity.this, "加入购物车成功");
                                        EventBus.getDefault().post(new EventRecipeShopcar());

                                        if (finalLastCheckedRow == finalI) {
                                            builder.setTitle("前往购物车")
                                                    .setIcon(android.R.drawable.ic_dialog_info)
                                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            Util.go2Activity(RecipeActivity.this, ShopCarSecondActivity.class);
                                                        }
                                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            }).show();
                                        }
                                    } else {
                                        Util.toastShort(RecipeActivity.this, "加入购物车失败");
                                    }

                                }
                            });
                        }
                    }

                }


            });


            // The header is added before setAdapter, so it becomes position 0 and the item
            // handlers subtract getHeaderViewsCount to index the adapter.
            adapter = new CommentAdapter(this);

            list_recipe.addHeaderView(header);

            list_recipe.setAdapter(adapter);
            // scrollFlag is true only while a finger drags the list, so flings and programmatic
            // scrolls leave the add-comment bar as it is.
            list_recipe.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    switch (scrollState) {
                        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                            //手指不在滑动，滑动结束
                            scrollFlag = false;
                            break;
                        case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                            //手指在屏幕上滑动
                            scrollFlag = true;
                            break;
                        case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                            //手指不在屏幕但是还在惯性滑动
                            scrollFlag = false;
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if (scrollFlag) {
                        //大于，说明手指上滑，从下部向上滑列表跟着走
                        if (firstVisibleItem > lastVisibleItemPosition) {
                            layoutAddComment.setVisibility(View.VISIBLE);
                        }

                        //小于，说明用户在下滑，用户从上向下滑
                        if (firstVisibleItem < lastVisibleItemPosition) {
                            layoutAddComment.setVisibility(View.GONE);
                        }

                        lastVisibleItemPosition = firstVisibleItem;
                    }
                }
            });
            // Sets praise count and icons before the text fields, using the counts held in the
            // base info.
            updateCommentAndPraise();
            if (!TextUtils.isEmpty(recipeBaseInfo.getTitle())) {
                text_today_title.setText(recipeBaseInfo.getTitle());
            }
            if (!TextUtils.isEmpty(recipeBaseInfo.getTitleImage())) {
                FrescoUtils.showImage(recipe_of_day, recipeBaseInfo.getTitleImage());
            }
            if (!TextUtils.isEmpty(recipeBaseInfo.getPosterAvatar())) {
                FrescoUtils.showImage(img_avatar, recipeBaseInfo.getPosterAvatar());
            }
            if (!TextUtils.isEmpty(recipeBaseInfo.getPosterNickname())) {
                text_nickname.setText(recipeBaseInfo.getPosterNickname());
            }
            if (!TextUtils.isEmpty(recipeBaseInfo.getContent())) {
                text_content.setText(recipeBaseInfo.getContent());
            }
            if (!TextUtils.isEmpty(recipeBaseInfo.getTool())) {
                text_dinner_tool.setText(recipeBaseInfo.getTool());
            }

            // Always written, so a zero serving shows as "0人份".
            text_usage_per_unit.setText(recipeBaseInfo.getServing() + "人份");
            // Adds five icons each time it runs; the difficult layout is filled only here.
            initDifficultView();
        }
    }

    /**
     * Uses comment_content, list_recipe and the header views, which exist only after
     * updateBaseInfoView ran with non-null base info; onCreate calls this under that same
     * condition.
     */
    private void initClickListner() {
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.layout_praise: {
                        praise();
                    }
                    break;
                    case R.id.layout_comment: {
                        // The recipe is put back into GlobalCache before starting the comment
                        // screen, the same hand-off this screen reads its own input from.
                        GlobalCache.setRecipeForShow(recipe);
                        Util.go2Activity(RecipeActivity.this, AddRecipeCommentActivity.class);
                    }
                    break;

                    default:
                        break;
                }
            }
        };
        layout_praise.setOnClickListener(clickListener);
        layout_comment.setOnClickListener(clickListener);
        comment_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean processed = false;
                // event is null for plain IME actions, hence the null check; either Enter or the
                // Done action sends the comment and consumes the action.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    processed = true;
                    comment();
                }
                return processed;
            }
        });
        list_recipe.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                boolean ret = false;
                // Positions below the header count belong to the header; returning false there
                // leaves the long press unhandled.
                if (position >= list_recipe.getHeaderViewsCount()) {
                    // Saved for deleteComment, which runs later from the action sheet and reads
                    // the same index.
                    currentSelectedIndex = position - list_recipe.getHeaderViewsCount();
                    CommentBean o = adapter.getItem(currentSelectedIndex);
                    // Only the current user's own comments open the delete sheet, but the long
                    // press is consumed for every comment row.
                    if (o.getReplyerUUID().equals(UserUtil.getUser().getUid())) {
                        commentProcess();
                    }
                    ret = true;
                }
                return ret;
            }
        });

        list_recipe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies the tapped comment into an ActivityTopicBean passed through GlobalCache;
                // both PostUUID and ActivityUUID take the reply UUID, while Subject takes the
                // recipe's post UUID.
                if (position >= list_recipe.getHeaderViewsCount()) {
                    CommentBean o = adapter.getItem(position - list_recipe.getHeaderViewsCount());

                    ActivityTopicBean activityTopicBeen = new ActivityTopicBean();
                    activityTopicBeen.setPostUUID(o.getReplyUUID());
                    activityTopicBeen.setPraiseTimes(o.getPraiseTimes());
                    activityTopicBeen.setTitle(o.getTitle());
                    activityTopicBeen.setReplyTimes(o.getReplyTimes());
                    activityTopicBeen.setActivityUUID(o.getReplyUUID());
                    activityTopicBeen.setImagelist((ArrayList) o.getImagelist());
                    activityTopicBeen.setCreateTime(o.getCreateTime());
                    activityTopicBeen.setContent(o.getContent());
                    activityTopicBeen.setImageCount(o.getImageCount());
                    activityTopicBeen.setLastReplyTime(o.getLastReplyTime());
                    activityTopicBeen.setPosterAvatar(o.getPosterAvatar());
                    activityTopicBeen.setPosterID(o.getReplyerUUID());
                    activityTopicBeen.setPosterNickname(o.getReplyerNickname());
                    activityTopicBeen.setLargeimagelist((ArrayList) o.getLargeimagelist());
                    activityTopicBeen.setPostID(o.getPostID());
                    activityTopicBeen.setViewTimes(o.getViewTimes());

                    activityTopicBeen.setSubject(recipe.getBaseinfo().getPostUUID());

                    GlobalCache.setActivityTopicBeanForShow(activityTopicBeen);

                    Util.go2Activity(RecipeActivity.this, RecipeCommentOneActivity.class);

                }
            }
        });
    }

    // 点赞
    private void praise() {
        // The praise area is disabled until the response arrives so repeated taps do not send
        // duplicate requests; on success the count is replaced by the server's value.
        if (recipeBaseInfo != null) {
            layout_praise.setEnabled(false);
            RecipeNetApi.praise(recipeBaseInfo.getPostUUID(), new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {
                    layout_praise.setEnabled(true);
                    if (result.isSucc()) {
                        PraiseJsonBean praiseJson = (PraiseJsonBean) result;
                        text_praise.setText(praiseJson.getCount() + "");
                    } else {
                        Util.toastShort(RecipeActivity.this, "点赞失败");
                    }
                }
            });
        }
    }

    // 评论
    private void comment() {
        // The keyboard is hidden first, even when nothing is sent; empty text sends nothing and
        // shows no message.
        hideKeyboard();
        if (recipeBaseInfo != null) {
            String content = comment_content.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                if (content.length() < 1) {
                    Toast.makeText(RecipeActivity.this, "请输入回答内容", Toast.LENGTH_SHORT).show();
                } else if (content.length() > 2048) {
                    Toast.makeText(RecipeActivity.this, "内容最好不要超过2048字", Toast.LENGTH_SHORT).show();
                } else if (content.length() >= 1 && content.length() <= 2048) {
                    showWait();
                    // The same text is passed in two argument positions; on success the field is
                    // cleared and the list reloads and scrolls to the first comment.
                    RecipeNetApi.reply(recipeBaseInfo.getPostUUID(), content, content, null, null, new INetApi() {
                        @Override
                        public void onFinished(JsonBeanBase result) {
                            hideWait();
                            if (result.isSucc()) {
                                comment_content.setText("");
                                pullCommentData(true);
                            } else {
                                Util.showInfoDlg(RecipeActivity.this, "评论失败");
                            }
                        }
                    });
                }
            }
        }
    }

    // 初始化难度布局
    private void initDifficultView() {
        // Always adds five icons and lights a number by difficulty: 0 lights 1, 1 lights 3, any
        // other value lights all 5. For difficulty 1, icons 0 to 2 are green and 3 to 4 gray.
        int iconSize = getResources().getDimensionPixelSize(R.dimen.recipe_diffcult_icon_size);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(iconSize, iconSize);
        int difficulty = recipeBaseInfo.getDifficulty();
        int lightCount = 5;
        if (difficulty == 0) {
            lightCount = 1;
        } else if (difficulty == 1) {
            lightCount = 3;
        }
        int res;
        for (int i = 0; i < 5; i++) {
            if (i < lightCount) {
                res = R.mipmap.icon_difficult_green;
            } else {
                res = R.mipmap.icon_difficult_gray;
            }
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(res);
            layout_difficult.addView(imageView, lp);
        }
    }

    // 更新评论状态和点赞状态
    private void updateCommentAndPraise() {
        // The icons only turn coloured when a count is above zero; nothing here turns them back.
        text_praise.setText(recipeBaseInfo.getPraiseTimes() + "");
        if (recipeBaseInfo.getReplyTimes() > 0) {
            img_comment.setImageResource(R.mipmap.icon_comment_green);
        }
        if (recipeBaseInfo.getPraiseTimes() > 0) {
            img_prise.setImageResource(R.mipmap.ic_praise_red);
        }
    }

    /**
     * The fixed title is the fallback whenever the extra is null or empty; the action-sheet
     * listener is created here, before any sheet can be opened.
     */
    private void initView() {
        text_title.setText("食谱详情");
        if (titleStr != null && !TextUtils.isEmpty(titleStr) && titleStr.length() > 0) {
            text_title.setText(titleStr);
        } else {
            text_title.setText("食谱详情");
        }
        updateHeaderView();

        initActionSheetListner();
    }

    // 初始化你原料布局
    private void initFoodMaterial() {
        // The cart controls start hidden and become visible only if at least one material has a
        // goods UUID and a price above zero.
        check_select_all.setVisibility(View.GONE);
        btn_add_to_cart.setVisibility(View.GONE);
        check_select_text.setVisibility(View.GONE);
        if (materiallist != null) {
            int count = materiallist.size();
            if (count == 0) {
                layout_food_material.setVisibility(View.GONE);
                check_select_all.setVisibility(View.GONE);
                btn_add_to_cart.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < count; i++) {
                    RecipeInfo.RecipeMaterial item = materiallist.get(i);
                    View v = getLayoutInflater().inflate(R.layout.snippet_food_materail, null);
                    TextView text_material_item = (TextView) v.findViewById(R.id.text_material_item);
                    TextView text_item_desc = (TextView) v.findViewById(R.id.text_item_desc);
                    final CheckBox CheckBox1 = (CheckBox) v.findViewById(R.id.check_select);

                    // Checking a row turns the cart button green; unchecking scans all rows from
                    // child 1 and greys the button only when none stay checked.
                    CheckBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                btn_add_to_cart.setBackgroundResource(R.color.app_color);
                            } else {
                                boolean anyChecked = false;
                                for (int i = 1; i < layout_food_material.getChildCount(); i++) {
                                    //获取到每天控件下面的checkBox进行判断
                                    View vTag = layout_food_material.getChildAt(i);
                                    CheckBox checkBox = (CheckBox) vTag.findViewById(R.id.check_select);
                                    if (checkBox != null && checkBox.isChecked()) {
                                        anyChecked = true;
                                    }
                                }
                                if (anyChecked) {
                                    btn_add_to_cart.setBackgroundResource(R.color.app_color);
                                } else {
                                    btn_add_to_cart.setBackgroundResource(R.color.login_line_bg);
                                }
                            }

                        }
                    });
                    if (!TextUtils.isEmpty(item.getMaterial())) {
                        text_material_item.setText(item.getMaterial());
                    }

                    String desc = "";
                    double tmpFloat = 0;
                    // Purchasable rows show price and pack size, for example price 12.5, quantity
                    // 500 and unit "g" give the price text, "￥/", then "500g"; the price is
                    // formatted by Util.double2StringOnePrecision. Other rows hide their checkbox
                    // but keep its space, and show quantity and unit, such as "2个".
                    if (!TextUtils.isEmpty(item.getLotusGoodsUUID()) && item.getPrice() > tmpFloat) {
                        String unit = item.getGoodUnit();
                        // With an empty goods unit the description stays empty, yet the row still
                        // counts as purchasable.
                        if (!TextUtils.isEmpty(unit)) {
                            desc = Util.double2StringOnePrecision(item.getPrice()) + "￥/" + item.getQuantity() +
                                    unit;
                        }
                        check_select_all.setVisibility(View.VISIBLE);
                        btn_add_to_cart.setVisibility(View.VISIBLE);
                        check_select_text.setVisibility(View.VISIBLE);

                    } else {
                        CheckBox1.setVisibility(View.INVISIBLE);

                        String unit = item.getUnit();
                        if (!TextUtils.isEmpty(unit)) {
                            desc = item.getQuantity() + unit;
                        }
                    }
                    text_item_desc.setText(desc);
                    v.setTag(item);

                    layout_food_material.addView(v);
                }
            }
        }
    }

    /**
     * Adds one row per step plus a final plating row showing the title image with its divider
     * hidden. Three steps give "1/3", "2/3", "3/3" and then the plating row; an empty list gives
     * only the plating row.
     */
    private void initRecipeStep() {
        if (steplist != null) {
            int count = steplist.size();
            for (int i = 0; i < count + 1; i++) {
                View v = getLayoutInflater().inflate(R.layout.snippet_food_step, null);
                TextView text_step_hint = (TextView) v.findViewById(R.id.text_step_hint);
                TextView text_content = (TextView) v.findViewById(R.id.text_content);
                SimpleDraweeView img_step = (SimpleDraweeView) v.findViewById(R.id.img_step);
                View divier = v.findViewById(R.id.custom_divider);
                if (i < count) {
                    RecipeInfo.RecipeStepInfo step = steplist.get(i);
                    text_step_hint.setText("烹饪步骤 " + (i + 1) + "/" + count);
                    text_content.setText(step.getContent());
                    FrescoUtils.showLongImage(img_step, step.getPhotoLink());
                } else {
                    text_step_hint.setText("装 盘");
                    text_content.setText("最终展示");
                    FrescoUtils.showLongImage(img_step, recipeBaseInfo.getTitleImage());
                    divier.setVisibility(View.INVISIBLE);
                }

                layout_recipe_step.addView(v);


            }

        }

    }

    /**
     * The theme is set here, before onMore, report or commentProcess build any sheet.
     */
    private void initActionSheetListner() {

        setTheme(R.style.ActionSheetStyleiOS7);

        actionSheetListener = new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // Indexes follow the button order: 0 favourite, 1 share, 2 report.
                if (actionSheetMore == actionSheet) {
                    switch (index) {
                        case 0:
                            favorit();
                            break;
                        case 1:
                            share();
                            break;
                        case 2:
                            report();
                            break;
                    }
                } else if (actionSheetReport == actionSheet) {
                    // The report sheet's buttons are reportContent in order, so the index selects
                    // the matching reason text.
                    String content = reportContent[index];
                    report2Server(content);
                } else if (actionCommentProcess == actionSheet) {
                    // This sheet has one button, so any index means delete.
                    deleteComment();
                }
            }
        };
    }

    @OnClick(R.id.img_more)
    protected void onMore() {
        if (abMore == null) {
            abMore = ActionSheet.createBuilder(this, getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles("收藏", "分享", "举报")
                    .setCancelableOnTouchOutside(true).setListener(actionSheetListener);
        }
        // The returned sheet is stored so the shared listener can recognise clicks from it.
        actionSheetMore = abMore.show();
    }

    @OnClick(R.id.layout_add_comment)
    protected void addComment() {
        // Does nothing when no recipe was passed in; otherwise hands the recipe over through
        // GlobalCache like the header's comment button.
        if (recipe != null) {
            GlobalCache.setRecipeForShow(recipe);
            Util.go2Activity(RecipeActivity.this, AddRecipeCommentActivity.class);

        }
    }

    // 收藏
    private void favorit() {
        if (recipeBaseInfo != null) {
            showWait();
            // Shows success or failure as a toast; on failure the user's state is left as it was.
            CommonNetApi.favorit("lotuskitchen", recipeBaseInfo.getPostUUID(), new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {
                    hideWait();
                    String mes = "收藏失败";
                    if (result.isSucc()) {
                        mes = "收藏成功";
                    }
                    Util.toastShort(RecipeActivity.this, mes);
                }
            });
        }
    }

    // 分享
    private void share() {
        if (recipeBaseInfo != null) {
            // The share link is the post UUID appended to a fixed page address; the recipe title
            // is sent as both the title and the content extra.
            String shareUrl = "http://www.recipe-share.example/webapp/kitchenpost.html?PostUUID=" + recipeBaseInfo.getPostUUID();
            Intent intent = new Intent(RecipeActivity.this, ShareActivity.class);
            intent.putExtra("PostUUID", shareUrl);
            intent.putExtra("title", recipeBaseInfo.getTitle());
            intent.putExtra("mycontent", recipeBaseInfo.getTitle());
            intent.putExtra("imgurl", recipeBaseInfo.getTitleImage());
            startActivity(intent);
        }

    }

    private void report() {
        if (abReport == null) {
            abReport = ActionSheet.createBuilder(this, getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles(reportContent[0],
                            reportContent[1], reportContent[2])
                    .setCancelableOnTouchOutside(true).setListener(actionSheetListener);
        }
        // Opens the reason picker; the chosen reason goes to report2Server through the shared
        // listener.
        actionSheetReport = abReport.show();
    }

    private void commentProcess() {
        if (abCommentProcess == null) {
            abCommentProcess = ActionSheet.createBuilder(this, getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles("删除")
                    .setCancelableOnTouchOutside(true).setListener(actionSheetListener);
        }
        actionCommentProcess = abCommentProcess.show();
    }

    /**
     * Reads the adapter at currentSelectedIndex when the request starts and removes that same
     * index on success, then shows the adapter's new count as the comment count.
     */
    private void deleteComment() {
        showWait();
        CommentBean o = adapter.getItem(currentSelectedIndex);
        String commentUUID = o.getReplyUUID();
        RecipeNetApi.deleteReply(commentUUID, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if (result.isSucc()) {
                    adapter.removeItem(currentSelectedIndex);
                    text_comment.setText("" + adapter.getCount());
                } else {
                    Util.showInfoDlg(RecipeActivity.this, "删除失败");
                }
            }
        });
    }

    private void report2Server(String content) {
        if (recipeBaseInfo != null) {
            showWait();
            // Sends the chosen reason text with the post UUID; the result only becomes a toast.
            CommonNetApi.report("lotuskitchen", recipeBaseInfo.getPostUUID(), content, new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {
                    hideWait();
                    String mes = "举报失败";
                    if (result.isSucc()) {
                        mes = "举报成功";
                    }
                    Util.toastShort(RecipeActivity.this, mes);
                }
            });
        }
    }

    /**
     * A failed or empty response leaves the current list and count unchanged. Only replies whose
     * FatherReplyID is 0 are kept, so nested replies never appear here.
     */
    private void pullCommentData(final boolean isScroll) {
        if (recipeBaseInfo != null) {
            RecipeNetApi.getReply(recipeBaseInfo.getPostUUID(), new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {
                    if (result.isSucc()) {
                        CommentJsonBean commentJson = (CommentJsonBean) result;
                        if (commentJson.getList() != null && commentJson.getList().size() > 0) {
                            commentBeanList.clear();
                            for (int i = 0; i < commentJson.getList().size(); i++) {
                                if (commentJson.getList().get(i).getFatherReplyID() == 0) {
                                    commentBeanList.add(commentJson.getList().get(i));
                                }

                            }
                            adapter.setItems(commentBeanList);
                            text_comment.setText("" + adapter.getCount());
                            // Scrolls to the first comment, the position right after the headers;
                            // with one header that is position 1. If every reply was nested the
                            // count is 0 and it scrolls to the top.
                            if (isScroll) {
                                if (adapter.getCount() > 0) {
                                    list_recipe.smoothScrollToPosition(list_recipe.getHeaderViewsCount());
                                } else {
                                    list_recipe.smoothScrollToPosition(0);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * EventBus calls onEvent methods by parameter type once the activity is registered; a newly
     * added comment reloads the list and scrolls to it.
     */
    public void onEvent(EventAddRecipeComment event) {
        pullCommentData(true);
    }

    public void onEvent(EventGoShopcar event) {
        // dialog is checked for null before its outside-touch setting is changed.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * A change in a comment's replies reloads the list the same way as a new comment.
     */
    public void onEvent(EventUpdateRecipeCommentReplyList event) {
        pullCommentData(true);
    }

    /**
     * Index into the adapter, headers excluded; set by the long-press handler and read by
     * deleteComment.
     */
    int currentSelectedIndex = 0;
    /**
     * Order must match the report sheet's buttons, since the chosen index looks the reason up
     * here.
     */
    String[] reportContent = {"内容不当", "虚假信息", "盗用侵权"};
    View.OnClickListener clickListener;
    private InputMethodManager inputManager;
    private float x_temp01 = 0;
    private float y_temp01 = 0;
    private float x_temp02 = 0;
    private float y_temp02 = 0;

    /**
     * True only during a finger drag; the scroll listener ignores position changes while it is
     * false.
     */
    private boolean scrollFlag = false;// 标记是否滑动
    /**
     * First visible position seen at the last drag callback, compared against the new one to pick
     * the scroll direction.
     */
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置
    /**
     * Set from the INPUT_TITLE extra; initView uses it when non-empty.
     */
    String titleStr;

}
