/*
 * Screen for writing a review of one ordered item: a star rating, free text and up to nine
 * attached photos, sent to the server in one request. onCreate binds the views and reads the item
 * and current user, then intview starts with all five stars lit and a score of 10. The star
 * handlers keep the num flags and score in step, and the grid adapter reads imagePathList, which
 * onActivityResult fills from the image picker. onCommit sends the text, score and stripped photo
 * paths, then posts an update event and closes on success.
 */
package com.drarevia.vegan.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.RecipeNetApi;
import com.drarevia.vegan.event.EventUpdaterestaurantcomment;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.OrderItemBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class MeorderCommentActivity extends BaseActivity {

    /**
     * Intent extra key under which the caller must put a serializable LotusorderitemlistEntity;
     * without it the item UUID and image stay null.
     */
    public static final String INPUT_PARAM_ORDERITEN = "INPUT_PARAM_ORDERITEN";

    @Bind(R.id.edit_detail)
    EditText edit_detail;
    @Bind(R.id.grid_view)
    GridView gridView;
    @Bind(R.id.img_more)
    ImageView img_more;
    @Bind(R.id.img_start1)
    ImageView img_start1;

    @Bind(R.id.img_start2)
    ImageView img_start2;
    @Bind(R.id.img_start3)
    ImageView img_start3;
    @Bind(R.id.img_start4)
    ImageView img_start4;
    @Bind(R.id.img_start5)
    ImageView img_start5;
    @Bind(R.id.txt_commit)
    TextView txt_commit;

    @Bind(R.id.img_content)
    SimpleDraweeView img_content;


    /**
     * Caps both the picker's selection count and the stored list, so the grid never shows more
     * than nine cells.
     */
    private final int MAX_PHOTO = 9;
    private UserBean user;

    public static final int REQUEST_IMAGE = 100;
    ArrayList<String> imagePathList = new ArrayList<>();

    /**
     * Lit flags for stars one to five; the handlers keep them a prefix, so a flag is 1 only when
     * every lower flag is also 1.
     */
    private int num1 = 0;
    private int num2 = 0;
    private int num3 = 0;
    private int num4 = 0;
    private int num5 = 0;
    /**
     * Rating sent to the server, twice the number of lit stars, except that clearing every star
     * via the first star still leaves 2, so it never drops below 2.
     */
    private int score = 10;
    private String PosterID;//评论者ID
    private String PostUUID;//评论项目ID
    private OrderItemBean.LotusorderitemlistEntity orderItem;//项目
    private String image;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meorder_comment);
        ButterKnife.bind(this);
        intview();
    }

    /**
     * The extra is read before the intent null check, and the title image is loaded only when its
     * URL contains "http".
     */
    private void intview() {

        if (img_more != null) {
            img_more.setVisibility(View.GONE);
        }
        if (edit_detail != null) {
            edit_detail.clearFocus();
        }
        if (text_title != null) {
            text_title.setText("评价晒单");
        }

        // PosterID stays null when no user is stored, and that null is then passed to the commit
        // request.
        user = UserUtil.getUser();
        if (user != null) {
            PosterID = user.getUid();
        }

        Intent intent = getIntent();
        orderItem = (OrderItemBean.LotusorderitemlistEntity) intent.getSerializableExtra(INPUT_PARAM_ORDERITEN);
        if (intent != null && orderItem != null) {
            PostUUID = orderItem.getLotusGoodsUUID();
            image = orderItem.getTitleImage();
        }
        if (image != null && img_content != null) {
            if (image.contains("http")) {
                FrescoUtils.showImage(img_content, image);
            }
        }
        // All five stars start lit to match the initial score of 10 and the flags set below.
        if (img_start1 != null) {
            img_start1.setActivated(true);
        }
        if (img_start2 != null) {
            img_start2.setActivated(true);
        }
        if (img_start3 != null) {
            img_start3.setActivated(true);
        }
        if (img_start4 != null) {
            img_start4.setActivated(true);
        }
        if (img_start5 != null) {
            img_start5.setActivated(true);
        }


        num1 = 1;
        num2 = 1;
        num3 = 1;
        num4 = 1;
        num5 = 1;
        initGridView();
    }

    GridAdapter adapter;

    /**
     * A grid cell below the photo count opens the gallery at that photo, while the trailing add
     * cell opens the picker.
     */
    private void initGridView() {
        adapter = new GridAdapter(this);
        if (adapter != null && gridView != null) {
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (imagePathList != null && position < imagePathList.size()) {
                        Intent intent = GalleryActivity.newIntent(MeorderCommentActivity.this, imagePathList, position);
                        startActivity(intent);
                    } else {
                        pickImage();
                    }
                }
            });
        }
    }

    /**
     * Example: with all five lit, a tap clears every star and sets score 2; a second tap lights
     * star one again, still score 2.
     */
    @OnClick(R.id.ln_start1)
    protected void onStar1() {
        if (num1 == 0) {
            if (img_start1 != null) {
                img_start1.setActivated(true);
            }
            num1 = 1;
            score = 2;
        } else if (num1 == 1) {
            if (img_start1 != null) {
                img_start1.setActivated(false);
            }
            if (img_start2 != null) {
                img_start2.setActivated(false);
            }
            if (img_start3 != null) {
                img_start3.setActivated(false);
            }
            if (img_start4 != null) {
                img_start4.setActivated(false);
            }
            if (img_start5 != null) {
                img_start5.setActivated(false);
            }
            num1 = num2 = num3 = num4 = num5 = 0;
            score = 2;
        }
    }

    /**
     * num2 == 1 means stars two to five may be lit, so all four are cleared and star one's state
     * is left as it was; otherwise stars one and two light up with score 4.
     */
    @OnClick(R.id.ln_start2)
    protected void onStar2() {
        if (num2 == 1) {
            if (img_start2 != null) {
                img_start2.setActivated(false);
            }
            if (img_start3 != null) {
                img_start3.setActivated(false);
            }
            if (img_start4 != null) {
                img_start4.setActivated(false);
            }
            if (img_start5 != null) {
                img_start5.setActivated(false);
            }
            num2 = num3 = num4 = num5 = 0;
            score = 2;
        } else {
            if (img_start1 != null) {
                img_start1.setActivated(true);
            }
            if (img_start2 != null) {
                img_start2.setActivated(true);
            }
            num1 = num2 = 1;
            score = 4;
        }
    }

    /**
     * Example: with three stars lit, tapping star three clears three to five and leaves score 4
     * for the two remaining; with one lit, it lights one to three for score 6.
     */
    @OnClick(R.id.ln_start3)
    protected void onStar3() {
        if (num3 == 1) {
            if (img_start3 != null) {
                img_start3.setActivated(false);
            }
            if (img_start4 != null) {
                img_start4.setActivated(false);
            }
            if (img_start5 != null) {
                img_start5.setActivated(false);
            }
            num3 = num4 = num5 = 0;
            score = 4;

        } else {
            num1 = num2 = num3 = 1;
            if (img_start1 != null) {
                img_start1.setActivated(true);
            }
            if (img_start2 != null) {
                img_start2.setActivated(true);
            }
            if (img_start3 != null) {
                img_start3.setActivated(true);
            }
            score = 6;

        }
    }

    /**
     * Same pattern one step higher: lit means clearing four and five for score 6, unlit means
     * lighting one to four for score 8.
     */
    @OnClick(R.id.ln_start4)
    protected void onStar4() {
        if (num4 == 1) {
            if (img_start4 != null) {
                img_start4.setActivated(false);
            }
            if (img_start5 != null) {
                img_start5.setActivated(false);
            }
            num4 = num5 = 0;
            score = 6;
        } else {
            num1 = num2 = num3 = num4 = 1;
            if (img_start1 != null) {
                img_start1.setActivated(true);
            }
            if (img_start2 != null) {
                img_start2.setActivated(true);
            }
            if (img_start3 != null) {
                img_start3.setActivated(true);
            }
            if (img_start4 != null) {
                img_start4.setActivated(true);
            }
            score = 8;
        }
    }

    /**
     * Tapping a lit fifth star turns off only that star, giving score 8, while tapping it unlit
     * lights all five for score 10.
     */
    @OnClick(R.id.ln_start5)
    protected void onStar5() {
        if (num5 == 1) {
            if (img_start5 != null) {
                img_start5.setActivated(false);
            }
            score = 8;
            num5 = 0;
        } else {
            if (img_start1 != null) {
                img_start1.setActivated(true);
            }
            if (img_start2 != null) {
                img_start2.setActivated(true);
            }
            if (img_start3 != null) {
                img_start3.setActivated(true);
            }
            if (img_start4 != null) {
                img_start4.setActivated(true);
            }
            if (img_start5 != null) {
                img_start5.setActivated(true);
            }
            num1 = num2 = num3 = num4 = num5 = 1;
            score = 10;
        }
    }


    /**
     * Requires non-empty text before sending; the score goes as a decimal string, for example "6"
     * for three stars.
     */
    @OnClick(R.id.txt_commit)
    protected void onCommit() {

        String content = "";
        if (edit_detail != null) {
            content = edit_detail.getText().toString();
        }

        if (content.length() != 0) {
            showWait();
            RecipeNetApi.getShopGoodsPutReply(PosterID, "0", PostUUID, "商品评价", content, ""
                    + score, getOriginalPathArray(), null, new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {
                    hideWait();
                    // On success the update event lets other screens that subscribe to it refresh
                    // their comments before this screen closes; on failure the screen stays open
                    // with the text intact.
                    if (result.isSucc()) {
                        Toast.makeText(MeorderCommentActivity.this, "评价提交成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new EventUpdaterestaurantcomment());

                        finish();
                    } else {
                        Toast.makeText(MeorderCommentActivity.this, "评价提交失败", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        } else {
            Toast.makeText(MeorderCommentActivity.this, "请输入您的点评", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 选择图片操作
     */
    protected void pickImage() {
        //打开图片选择器
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        //是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        //最大图片选择数量
        intent.putExtra("max_select_count", MAX_PHOTO);
        //设置模式
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
        // REQUEST_IMAGE matches the check in onActivityResult, which ignores results from any
        // other request or a cancelled picker.
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // 获取返回的图片列表
            ArrayList<String> imgPathList = data.getStringArrayListExtra("select_result");
            //处理选择器返回的图片列表
            addImagePath(imgPathList);
        }
    }

    /**
     * Adds new paths in picker order until the list holds nine, skipping ones already present,
     * then refreshes the grid.
     */
    private void addImagePath(ArrayList<String> imgPathList) {
        if (imgPathList != null) {
            for (String imagePath : imgPathList) {
                // Checked before each add, so picking three photos with eight stored adds only the
                // first one.
                if (imagePathList.size() >= MAX_PHOTO) {
                    break;
                }
                if (!isContain(imagePath)) {
                    imagePathList.add("file://" + imagePath);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    // stored paths carry the "file://" prefix
    private boolean isContain(String imagePath) {
        for (String oldImagePath : imagePathList) {
            if (oldImagePath.equals("file://" + imagePath)) {
                return true;
            }
        }
        return false;
    }

    private ArrayList<String> getOriginalPathArray() {
        ArrayList<String> originalPathArray = new ArrayList<>();
        for (String imagePath : imagePathList) {
            originalPathArray.add(imagePath.substring(7));
        }

        return originalPathArray;
    }

    /**
     * Shows each stored photo, followed by one add cell while fewer than nine photos are stored.
     */
    public class GridAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public GridAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        public class ViewHolder {
            public SimpleDraweeView image;
            public ImageView image_add;
        }

        /**
         * Example: three photos give four cells, the last being the add cell; nine photos give
         * nine cells and no add cell.
         */
        @Override
        public int getCount() {
            int count;
            if (imagePathList == null) {
                count = 1;
            } else if (imagePathList.size() < MAX_PHOTO) {
                count = imagePathList.size() + 1;
            } else {
                count = MAX_PHOTO;
            }
            return count;
        }

        @Override
        public Object getItem(int item) {
            return null;
        }

        @Override
        public long getItemId(int id) {
            return 0;
        }

        /**
         * Reuses recycled cells through the holder kept in the view tag, and sets both
         * visibilities on every call so a reused cell never keeps its old mode.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.adapter_img_select, parent, false);
                holder = new ViewHolder();
                holder.image = (SimpleDraweeView) convertView.findViewById(R.id.image_content);
                holder.image_add = (ImageView) convertView.findViewById(R.id.image_add);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Positions inside the list show that photo, while the one position past the end shows
            // the add button instead.
            if (imagePathList != null && position < imagePathList.size()) {
                holder.image.setVisibility(View.VISIBLE);
                holder.image_add.setVisibility(View.GONE);
                FrescoUtils.showImage(holder.image, imagePathList.get(position));
            } else {
                holder.image.setVisibility(View.GONE);
                holder.image_add.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

    }
}
