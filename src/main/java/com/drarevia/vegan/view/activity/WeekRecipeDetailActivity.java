/*
 * Shows one day of a weekly vegan plan as five panels: breakfast, lunch, snack, dinner and a skill
 * post, with the plan entry passed in through the launching Intent. onCreate hides every panel,
 * reads the extras and then has pullData request one recipe for each non-empty meal ID. Each
 * getRecipe callback wraps its result in a WeekRecipeIdBean that carries a slot index, adds the
 * recipe's calorie to totalCalorie and calls addItem. addItem does nothing until itemList holds
 * four recipes; it then fills and shows the four meal panels and requests the skill post to fill
 * the fifth. The click handlers open RecipeActivity with the stored item, or PediadetialActivity
 * for the skill post.
 */
package com.drarevia.vegan.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.PediaNetApi;
import com.drarevia.vegan.controller.netapi.RecipeNetApi;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.helper.GlobalCache;
import com.drarevia.vegan.model.bean.RecipeInfo;
import com.drarevia.vegan.model.bean.WeekRecipeIdBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.PediaDynamicDetailInfo;
import com.drarevia.vegan.model.bean.jsonbean.RecipeJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.RecipeOfWeekJsonBean;
import com.drarevia.vegan.util.Util;

import java.util.ArrayList;

/**
 * The panels are not a list: each meal slot has its own fixed set of bound views, and addItem
 * picks the set by slot index.
 */
public class WeekRecipeDetailActivity extends BaseActivity {

    /**
     * These are the Intent extra keys a caller uses: INPUT_ITEM_1 holds a serialized
     * RecipeOfWeekJsonBean.PostlistEntity, and INPUT_TITLE holds the screen title.
     */
    public static final String INPUT_ITEM_1 = "INPUT_ITEM_1";
    public static final String INPUT_TITLE = "INPUT_TITLE";
    /**
     * The breakfast panel (slot index 0). Clicking it opens item01.
     */
    @Bind(R.id.ln_01)
    LinearLayout ln_01;
    @Bind(R.id.img_content01)
    SimpleDraweeView imgContent01;
    @Bind(R.id.text_type01)
    TextView textType01;
    @Bind(R.id.text_name01)
    TextView textName01;
    @Bind(R.id.txt_calorie01)
    TextView txt_calorie01;
    @Bind(R.id.text_priase_count01)
    TextView textPriaseCount01;
    @Bind(R.id.text_comment_count01)
    TextView textCommentCount01;
    @Bind(R.id.img_comment01)
    ImageView img_comment01;
    @Bind(R.id.img_prise01)
    ImageView img_prise01;

    /**
     * The lunch panel (slot index 2). Clicking it opens item02.
     */
    @Bind(R.id.ln_02)
    LinearLayout ln_02;
    @Bind(R.id.img_content02)
    SimpleDraweeView imgContent02;
    @Bind(R.id.text_type02)
    TextView textType02;
    @Bind(R.id.text_name02)
    TextView textName02;
    @Bind(R.id.txt_calorie02)
    TextView txt_calorie02;
    @Bind(R.id.text_priase_count02)
    TextView textPriaseCount02;
    @Bind(R.id.text_comment_count02)
    TextView textCommentCount02;
    @Bind(R.id.img_comment02)
    ImageView img_comment02;
    @Bind(R.id.img_prise02)
    ImageView img_prise02;


    /**
     * The dinner panel (slot index 4). Clicking it opens item03.
     */
    @Bind(R.id.ln_03)
    LinearLayout ln_03;
    @Bind(R.id.img_content03)
    SimpleDraweeView imgContent03;
    @Bind(R.id.text_type03)
    TextView textType03;
    @Bind(R.id.text_name03)
    TextView textName03;
    @Bind(R.id.txt_calorie03)
    TextView txt_calorie03;
    @Bind(R.id.text_priase_count03)
    TextView textPriaseCount03;
    @Bind(R.id.text_comment_count03)
    TextView textCommentCount03;
    @Bind(R.id.img_comment03)
    ImageView img_comment03;
    @Bind(R.id.img_prise03)
    ImageView img_prise03;


    /**
     * The skill-post panel (slot index 1). It is filled from a separate detail request made inside
     * addItem, not from a recipe.
     */
    @Bind(R.id.ln_11)
    LinearLayout ln_11;
    @Bind(R.id.img_content11)
    SimpleDraweeView imgContent11;
    @Bind(R.id.text_type11)
    TextView textType11;
    @Bind(R.id.text_name11)
    TextView textName11;
    @Bind(R.id.txt_calorie11)
    TextView txt_calorie11;
    @Bind(R.id.text_priase_count11)
    TextView textPriaseCount11;
    @Bind(R.id.text_comment_count11)
    TextView textCommentCount11;
    @Bind(R.id.img_comment11)
    ImageView img_comment11;
    @Bind(R.id.img_prise11)
    ImageView img_prise11;


    /**
     * The snack panel (slot index 3). Clicking it opens item12.
     */
    @Bind(R.id.ln_12)
    LinearLayout ln_12;
    @Bind(R.id.img_content12)
    SimpleDraweeView imgContent12;
    @Bind(R.id.text_type12)
    TextView textType12;
    @Bind(R.id.text_name12)
    TextView textName12;
    @Bind(R.id.txt_calorie12)
    TextView txt_calorie12;
    @Bind(R.id.text_priase_count12)
    TextView textPriaseCount12;
    @Bind(R.id.text_comment_count12)
    TextView textCommentCount12;
    @Bind(R.id.img_comment12)
    ImageView img_comment12;
    @Bind(R.id.img_prise12)
    ImageView img_prise12;

    @Bind(R.id.btn_right)
    Button btnRight;


    /**
     * The plan entry read from the Intent, which supplies the kitchen ID for every meal and the
     * skill post ID. When it is null, no request is made and every panel stays hidden.
     */
    RecipeOfWeekJsonBean.PostlistEntity weekRecipeItem;
    /**
     * getRecipe sets item01, item02, item03 and item12 when the matching fetch succeeds. The click
     * handlers read them, which works because a panel only becomes visible after its item has been
     * set.
     */
    WeekRecipeIdBean item01;
    WeekRecipeIdBean item02;
    WeekRecipeIdBean item03;
    WeekRecipeIdBean item11;
    WeekRecipeIdBean item12;
    /**
     * Collects every fetched meal in the order the responses arrive, so the order is not fixed.
     * addItem picks entries by getIndex(), not by position, and only runs once this list has
     * reached size 4.
     */
    ArrayList<WeekRecipeIdBean> itemList = new ArrayList<WeekRecipeIdBean>();
    /**
     * addItem appends the breakfast, lunch and snack beans here in that order. itemListData2
     * receives the skill bean and then the dinner bean.
     */
    ArrayList<WeekRecipeIdBean> itemListData = new ArrayList<WeekRecipeIdBean>();
    ArrayList<WeekRecipeIdBean> itemListData2 = new ArrayList<WeekRecipeIdBean>();
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week_recipe_detail);
        // Binding has to happen before the visibility calls below, because until then the view
        // fields are null.
        ButterKnife.bind(this);

        // All five panels start hidden, so that half-filled panels never show while the requests
        // are still outstanding.
        ln_01.setVisibility(View.GONE);
        ln_11.setVisibility(View.GONE);

        ln_03.setVisibility(View.GONE);
        ln_12.setVisibility(View.GONE);
        ln_02.setVisibility(View.GONE);


        // The extras have to be read before initView runs, since initView uses title and pullData
        // uses weekRecipeItem.
        inputParamProcess();

        initView();
        pullData(true);
    }


    /**
     * The title is applied only when the caller sent one. img_more belongs to the base activity
     * and is null-checked because it may not be present.
     */
    private void initView() {
        if (title != null) {
            setTitle(title);
        }
        if (img_more != null) {
            img_more.setVisibility(View.GONE);
        }

        initListView();
    }


    private void initListView() {


        Handler handler = new Handler();
    }


    /**
     * Reads both extras. A missing item extra is reported to the user with a dialog but does not
     * end the activity.
     */
    private void inputParamProcess() {
        weekRecipeItem = (RecipeOfWeekJsonBean.PostlistEntity) this.getIntent().getSerializableExtra(INPUT_ITEM_1);
        title = getIntent().getStringExtra(INPUT_TITLE);


        if (weekRecipeItem == null) {
            Util.showInfoDlg(this, "传入的数据为空");
        }

    }


    /**
     * Makes one getRecipe call for each non-empty meal ID. The first argument is a request code,
     * not the display slot: 0 is breakfast, 1 lunch, 2 snack and 3 dinner, and getRecipe maps them
     * to slots 0, 2, 3 and 4. If any of the four IDs is empty, only three recipes can ever arrive,
     * so addItem never fills the panels.
     */
    private void pullData(boolean isLoadNew) {

        if (weekRecipeItem != null) {
            if (!TextUtils.isEmpty(weekRecipeItem.getBaseinfo().getBreakfastKitchenID())) {
                getRecipe(0, weekRecipeItem.getBaseinfo().getBreakfastKitchenID());
            }
            if (!TextUtils.isEmpty(weekRecipeItem.getBaseinfo().getLunchKitchenID())) {
                getRecipe(1, weekRecipeItem.getBaseinfo().getLunchKitchenID());
            }
            if (!TextUtils.isEmpty(weekRecipeItem.getBaseinfo().getSnackKitchenID())) {
                getRecipe(2, weekRecipeItem.getBaseinfo().getSnackKitchenID());
            }

            if (!TextUtils.isEmpty(weekRecipeItem.getBaseinfo().getDinnerKitchenID())) {
                getRecipe(3, weekRecipeItem.getBaseinfo().getDinnerKitchenID());
            }

            if (!TextUtils.isEmpty(weekRecipeItem.getBaseinfo().getSkillPostID())) {
            }

        }
    }

    /**
     * Fills all five panels in a single pass, and only once all four meal recipes have been
     * collected. Calls made before that return without changing anything.
     */
    private void addItem() {
        // The size check is what lets this run after the last response whatever order the
        // responses came in. With one request per meal, the list cannot grow past four, so the
        // pass runs at most once.
        if (itemList.size() == 4) {
            // i runs through slot indexes 0 to 5. Slots 0, 2, 3 and 4 are meals, slot 1 is the
            // skill post, and 5 matches nothing.
            for (int i = 0; i <= 5; i++) {

                // The breakfast panel is made visible even if its recipe turns out to have no
                // images.
                if (i == 0) {
                    ln_01.setVisibility(View.VISIBLE);
                    for (int j = 0; j < itemList.size(); j++) {
                        if (itemList.get(j).getIndex() == i) {
                            itemListData.add(itemList.get(j));

                            // The whole panel fill, counts and title included, depends on the
                            // recipe having at least one image. A recipe with zero images leaves
                            // the panel's texts at their layout defaults.
                            if (itemList.get(j) != null && itemList.get(j).getRecipeInfo() != null &&
                                    itemList.get(j).getRecipeInfo().getBaseinfo() != null && itemList.get(j).getRecipeInfo().getBaseinfo().getImageCount() > 0) {

                                // Only the first image in the list is shown.
                                String imgUrl = itemList.get(j).getRecipeInfo().getBaseinfo().getImagelist().get(0);
                                if (!TextUtils.isEmpty(imgUrl)) {
                                    FrescoUtils.showLongImage(imgContent01, imgUrl);
                                }

                                int praise_count = itemList.get(j).getRecipeInfo().getBaseinfo().getPraiseTimes();
                                int comment_count = itemList.get(j).getRecipeInfo().getBaseinfo().getReplyTimes();

                                // The counts are turned into text by string concatenation, so a
                                // praise count of 12 shows as "12".
                                textPriaseCount01.setText("" + praise_count);
                                textCommentCount01.setText("" + comment_count);

                                if (!TextUtils.isEmpty(itemList.get(j).getRecipeInfo().getBaseinfo().getTitle())) {
                                    textName01.setText(itemList.get(j).getRecipeInfo().getBaseinfo().getTitle());
                                }
                                // The type text is the label that getRecipe stored on the bean,
                                // not a value from the server.
                                textType01.setText(itemList.get(j).getType());


                            }

                        }
                    }
                }

                // Slot 2 holds lunch, which getRecipe stores with index 2, and it fills the 02
                // views.
                if (i == 2) {
                    ln_02.setVisibility(View.VISIBLE);
                    for (int j = 0; j < itemList.size(); j++) {
                        if (itemList.get(j).getIndex() == i) {
                            itemListData.add(itemList.get(j));

                            if (itemList.get(j) != null && itemList.get(j).getRecipeInfo() != null &&
                                    itemList.get(j).getRecipeInfo().getBaseinfo() != null && itemList.get(j).getRecipeInfo().getBaseinfo().getImageCount() > 0) {

                                String imgUrl = itemList.get(j).getRecipeInfo().getBaseinfo().getImagelist().get(0);
                                if (!TextUtils.isEmpty(imgUrl)) {
                                    FrescoUtils.showLongImage(imgContent02, imgUrl);
                                }

                                int praise_count = itemList.get(j).getRecipeInfo().getBaseinfo().getPraiseTimes();
                                int comment_count = itemList.get(j).getRecipeInfo().getBaseinfo().getReplyTimes();

                                textPriaseCount02.setText("" + praise_count);
                                textCommentCount02.setText("" + comment_count);

                                if (!TextUtils.isEmpty(itemList.get(j).getRecipeInfo().getBaseinfo().getTitle())) {
                                    textName02.setText(itemList.get(j).getRecipeInfo().getBaseinfo().getTitle());
                                }
                                textType02.setText(itemList.get(j).getType());
                            }

                        }
                    }
                }
                // Slot 3 holds the snack, which fills the ln_12 views and not ln_03.
                if (i == 3) {
                    ln_12.setVisibility(View.VISIBLE);
                    for (int j = 0; j < itemList.size(); j++) {
                        if (itemList.get(j).getIndex() == i) {
                            itemListData.add(itemList.get(j));

                            if (itemList.get(j) != null && itemList.get(j).getRecipeInfo() != null &&
                                    itemList.get(j).getRecipeInfo().getBaseinfo() != null && itemList.get(j).getRecipeInfo().getBaseinfo().getImageCount() > 0) {

                                String imgUrl = itemList.get(j).getRecipeInfo().getBaseinfo().getImagelist().get(0);
                                if (!TextUtils.isEmpty(imgUrl)) {
                                    FrescoUtils.showLongImage(imgContent12, imgUrl);
                                }

                                int praise_count = itemList.get(j).getRecipeInfo().getBaseinfo().getPraiseTimes();
                                int comment_count = itemList.get(j).getRecipeInfo().getBaseinfo().getReplyTimes();

                                textPriaseCount12.setText("" + praise_count);
                                textCommentCount12.setText("" + comment_count);


                                if (!TextUtils.isEmpty(itemList.get(j).getRecipeInfo().getBaseinfo().getTitle())) {
                                    textName12.setText(itemList.get(j).getRecipeInfo().getBaseinfo().getTitle());
                                }
                                textType12.setText(itemList.get(j).getType());
                            }

                        }
                    }

                }
                // Slot 4 holds dinner, which fills the ln_03 views.
                if (i == 4) {
                    ln_03.setVisibility(View.VISIBLE);

                    for (int j = 0; j < itemList.size(); j++) {
                        if (itemList.get(j).getIndex() == i) {
                            WeekRecipeIdBean bean = itemList.get(j);
                            if (itemList.get(j) != null && itemList.get(j).getRecipeInfo() != null &&
                                    itemList.get(j).getRecipeInfo().getBaseinfo() != null && itemList.get(j).getRecipeInfo().getBaseinfo().getImageCount() > 0) {

                                String imgUrl = itemList.get(j).getRecipeInfo().getBaseinfo().getImagelist().get(0);
                                if (!TextUtils.isEmpty(imgUrl)) {
                                    FrescoUtils.showLongImage(imgContent03, imgUrl);
                                }

                                int praise_count = itemList.get(j).getRecipeInfo().getBaseinfo().getPraiseTimes();
                                int comment_count = itemList.get(j).getRecipeInfo().getBaseinfo().getReplyTimes();

                                textPriaseCount03.setText("" + praise_count);
                                textCommentCount03.setText("" + comment_count);

                                if (!TextUtils.isEmpty(itemList.get(j).getRecipeInfo().getBaseinfo().getTitle())) {
                                    textName03.setText(itemList.get(j).getRecipeInfo().getBaseinfo().getTitle());
                                }

                                textType03.setText(itemList.get(j).getType());
                            }
                            // Unlike the other meals, dinner is added to itemListData2, and it is
                            // added even when the image check above failed.
                            itemListData2.add(bean);
                        }
                    }
                }

                // The skill bean is built locally and is not stored in a field. gotoPediaDetial
                // reads the skill post ID straight from weekRecipeItem instead.
                if (i == 1) {
                    final WeekRecipeIdBean skillItem = new WeekRecipeIdBean();
                    skillItem.setIndex(1);
                    skillItem.setType("技能");

                    textType11.setText("技能");
                    // Both branches show the total in the calorie text. Only totals of 4000 or
                    // less are also stored on skillItem. For example, meals of 600 + 700 + 200 +
                    // 0.5 give 600 + 700 + 200 + 2278.9 = 3778.9 after getRecipe's fallback, so
                    // "3778.9" is stored; a total of 4500 is shown but not stored.
                    if (totalCalorie > 4000) {
                        txt_calorie11.setVisibility(View.VISIBLE);
                        txt_calorie11.setText("总热量:" + totalCalorie + "千卡");
                    } else {
                        txt_calorie11.setVisibility(View.VISIBLE);
                        txt_calorie11.setText("总热量:" + totalCalorie + "千卡");
                        skillItem.setCalorie("" + totalCalorie);
                    }

                    skillItem.setPostUUID(weekRecipeItem.getBaseinfo().getSkillPostID());
                    // The skill post is requested only at this point, after all four meals have
                    // loaded. Its panel therefore appears last, and only if the request calls
                    // back.
                    PediaNetApi.getPedaiVeganDynamicDetial(weekRecipeItem.getBaseinfo().getSkillPostID(), new INetApi() {
                        @Override
                        public void onFinished(JsonBeanBase result) {
                            // This callback is what hides the wait indicator that the breakfast
                            // request showed, because successful recipe responses return without
                            // hiding it.
                            hideWait();
                            // The skill panel is made visible whatever the result, so a failed
                            // request still shows the panel with its calorie text and type label.
                            ln_11.setVisibility(View.VISIBLE);
                            if (result.isSucc() && result.getCause() != null) {
                                // The cast relies on a successful result for this request being a
                                // PediaDynamicDetailInfo.
                                PediaDynamicDetailInfo detail = (PediaDynamicDetailInfo) result;
                                if (detail.getPostlist() != null && detail.getPostlist().size() > 0 && detail.getPostlist().get(0) != null) {
                                    // As with the meals, the image, counts and title are filled
                                    // only when the first post has at least one image.
                                    if (detail.getPostlist().get(0).getBaseinfo().getImageCount() > 0) {
                                        String imgUrl = detail.getPostlist().get(0).getBaseinfo().getImagelist().get(0);
                                        if (!TextUtils.isEmpty(imgUrl)) {
                                            FrescoUtils.showLongImage(imgContent11, imgUrl);
                                        }

                                        int praise_count = detail.getPostlist().get(0).getBaseinfo().getPraiseTimes();
                                        int comment_count = detail.getPostlist().get(0).getBaseinfo().getReplyTimes();

                                        textPriaseCount11.setText("" + praise_count);
                                        textCommentCount11.setText("" + comment_count);

                                        if (!TextUtils.isEmpty(detail.getPostlist().get(0).getBaseinfo().getTitle())) {
                                            textName11.setText(detail.getPostlist().get(0).getBaseinfo().getTitle());
                                        }
                                    }


                                }
                            }
                        }
                    });
                    // The skill bean is added straight away, before the detail request has
                    // answered.
                    itemListData2.add(skillItem);
                }


            }
        }
    }

    /**
     * Running total of the four meal calories. Each successful fetch adds to it before calling
     * addItem, so the value addItem shows already includes the fourth meal.
     */
    double totalCalorie = 0;

    /**
     * Fetches the recipe for one meal. On success it records a bean for the meal's slot, adds the
     * calorie and calls addItem. On failure, or when the response holds no posts, it only hides
     * the wait indicator.
     */
    private void getRecipe(final int index, String id) {
        final String[] mealTypes = new String[]{"早餐", "午餐", "晚餐", "点心",};
        // Only the breakfast request shows the wait indicator.
        if (index == 0) {
            showWait();
        }
        RecipeNetApi.getRecipe(id, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                if (result.isSucc()) {
                    RecipeJsonBean recipe = (RecipeJsonBean) result;
                    if (recipe.getPostlist() != null && recipe.getPostlist().size() > 0) {
                        // Each request code is turned into its display slot and a fixed type
                        // label, and the bean is stored in the field that the matching click
                        // handler reads.
                        switch (index) {
                            case 0: {
                                final WeekRecipeIdBean breakfastItem = new WeekRecipeIdBean();
                                breakfastItem.setIndex(0);
                                breakfastItem.setType("早餐");
                                breakfastItem.setPostUUID(weekRecipeItem.getBaseinfo().getBreakfastKitchenID());
                                breakfastItem.setRecipeInfo(recipe.getPostlist().get(0));

                                item01 = breakfastItem;

                                itemList.add(breakfastItem);
                                break;
                            }

                            case 1: {
                                final WeekRecipeIdBean lunchItem = new WeekRecipeIdBean();
                                lunchItem.setIndex(2);
                                lunchItem.setType("午餐");

                                lunchItem.setPostUUID(weekRecipeItem.getBaseinfo().getLunchKitchenID());

                                lunchItem.setRecipeInfo(recipe.getPostlist().get(0));

                                item02 = lunchItem;

                                itemList.add(lunchItem);
                                break;
                            }
                            case 2: {
                                final WeekRecipeIdBean snackItem = new WeekRecipeIdBean();
                                snackItem.setIndex(3);
                                snackItem.setType("点心");

                                snackItem.setPostUUID(weekRecipeItem.getBaseinfo().getSnackKitchenID());

                                snackItem.setRecipeInfo(recipe.getPostlist().get(0));

                                item12 = snackItem;
                                itemList.add(snackItem);
                                break;
                            }


                            case 3: {
                                final WeekRecipeIdBean dinnerItem = new WeekRecipeIdBean();
                                dinnerItem.setIndex(4);
                                dinnerItem.setType("晚餐");
                                dinnerItem.setPostUUID(weekRecipeItem.getBaseinfo().getDinnerKitchenID());

                                dinnerItem.setRecipeInfo(recipe.getPostlist().get(0));

                                item03 = dinnerItem;

                                itemList.add(dinnerItem);
                                break;
                            }

                        }


                        // The calorie comes from the first post, the same post that was stored on
                        // the bean. Any value below 1, including 0, is replaced by the constant
                        // 2278.9 before it is added.
                        double calorie = recipe.getPostlist().get(0).getBaseinfo().getCalorie();
                        if (calorie < 1) {
                            calorie = 2278.9;
                        }

                        totalCalorie += calorie;
                        addItem();
                        // Returning here skips the hideWait below. On a successful response,
                        // hiding the indicator is left to the skill-detail callback started by
                        // addItem.
                        return;
                    }
                }
                // This is reached when the request failed or returned no posts. That meal is then
                // never added, so itemList stays below four and the panels stay hidden.
                hideWait();
            }
        });

    }

    /**
     * The four recipe handlers pass the chosen recipe through GlobalCache rather than through an
     * Intent extra, and then start RecipeActivity.
     */
    @OnClick(R.id.ln_01)
    protected void gotoRecipeInfo01() {
        GlobalCache.setRecipeForShow(item01.getRecipeInfo());
        Util.go2Activity(this, RecipeActivity.class);
    }

    @OnClick(R.id.ln_02)
    protected void gotoRecipeInfo02() {
        GlobalCache.setRecipeForShow(item02.getRecipeInfo());
        Util.go2Activity(this, RecipeActivity.class);
    }

    @OnClick(R.id.ln_03)
    protected void gotoRecipeInfo03() {
        GlobalCache.setRecipeForShow(item03.getRecipeInfo());
        Util.go2Activity(this, RecipeActivity.class);
    }

    @OnClick(R.id.ln_12)
    protected void gotoRecipeInfo12() {
        GlobalCache.setRecipeForShow(item12.getRecipeInfo());
        Util.go2Activity(this, RecipeActivity.class);
    }

    /**
     * Opens the skill post with its ID under "PostUUID", an empty "title" and a "type" of "base".
     * The ID is read from weekRecipeItem, which needs to be non-null by the time the panel can be
     * clicked.
     */
    @OnClick(R.id.ln_11)
    protected void gotoPediaDetial() {
        Intent intent = new Intent(this, PediadetialActivity.class);
        intent.putExtra("PostUUID", weekRecipeItem.getBaseinfo().getSkillPostID());
        intent.putExtra("title", "");
        intent.putExtra("type", "base");
        startActivity(intent);
    }
}
