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
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class ResturantcommentActivity extends BaseActivity {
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

    ArrayList<String> imagePathList = new ArrayList<>();
    /**
     * Request code passed to the image picker and checked again in onActivityResult to recognise
     * the picker's result.
     */
    public static final int REQUEST_IMAGE = 100;
    private final int MAX_PHOTO = 9;

    /**
     * numN is the toggle state of star N. Each star handler reads its own flag and sets the flags
     * of every star it lights or clears.
     */
    private int num1 = 0;
    private int num2 = 0;
    private int num3 = 0;
    private int num4 = 0;
    private int num5 = 0;
    /**
     * Sent on commit; each star handler sets it to 2, 4, 6, 8 or 10 depending on the star and
     * branch. It starts at 10 to match the five stars that intview lights.
     */
    private int score = 10;
    private String image;
    /**
     * Uid of the stored user; stays null when UserUtil returns no user, and is sent as it is.
     */
    private String PosterID;
    /**
     * Id of the post being reviewed, read from the PostUUID extra.
     */
    private String PostUUID;
    private UserBean user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resturant_comment);
        ButterKnife.bind(this);

        intview();
    }

    /**
     * Called once from onCreate after ButterKnife.bind, so the bound fields are already set when
     * it runs.
     */
    private void intview() {
        if (img_more != null) {
            img_more.setVisibility(View.GONE);
        }
        if (edit_detail != null){
            edit_detail.clearFocus();
        }
        // text_title is not declared in this class, so it comes from BaseActivity or a class above
        // it.
        if (text_title != null) {
            text_title.setText("餐馆评价");
        }
        user = UserUtil.getUser();
        if (user != null) {
            PosterID = user.getUid();
        }

        Intent intent = getIntent();
        if (intent != null){
            PostUUID = intent.getStringExtra("PostUUID");
            image = intent.getStringExtra("Image");
        }
        // Only a value containing http is handed to Fresco; otherwise img_content is left
        // untouched.
        if (image.contains("http")) {
            FrescoUtils.showImage(img_content, image);
        }
        if (img_start1!= null) {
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
        // The flags mirror the five lit stars, so the first tap on any star takes its clearing
        // branch.
        num1 = 1;
        num2 = 1;
        num3 = 1;
        num4 = 1;
        num5 = 1;
        initGridView();
    }

    private void initGridView() {
        adapter = new GridAdapter(this);
        if (gridView != null && adapter != null) {
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions below the list size are photos and open the gallery at that index;
                    // the extra last cell is the add tile and opens the picker. With 3 photos,
                    // position 3 picks more.
                    if (imagePathList != null && position < imagePathList.size()) {
                        Intent intent = GalleryActivity.newIntent(ResturantcommentActivity.this, imagePathList, position);
                        startActivity(intent);
                    } else {
                        pickImage();
                    }
                }
            });
        }
    }


    /**
     * When star 1 is off, tapping it lights only star 1 and leaves the other stars as they are;
     * when it is on, tapping clears all five stars and resets every flag.
     */
    @OnClick(R.id.ln_start1)
    protected void onStar1() {
        if (num1 == 0) {
            if (img_start1 != null) {
                img_start1.setActivated(true);
            }
            num1 = 1;
            score = 2;
        }else if (num1 == 1){
            if (img_start1!= null) {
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
     * A lit star 2 clears stars 2 to 5 and keeps star 1; an unlit one lights stars 1 and 2 and
     * leaves the flags of stars 3 to 5 unchanged.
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
        }else{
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
     * Same pattern as onStar2, one step up: clearing drops stars 3 to 5 for a score of 4, and
     * lighting turns on stars 1 to 3 for a score of 6.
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
        }else{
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
     * Clearing drops stars 4 and 5 for a score of 6; lighting turns on stars 1 to 4 for a score of
     * 8.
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
        }else{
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
     * Star 5 either clears only itself for a score of 8 or lights all five for a score of 10.
     */
    @OnClick(R.id.ln_start5)
    protected void onStar5() {
        if (num5 == 1) {
            if (img_start5 != null) {
                img_start5.setActivated(false);
            }
            score = 8;
            num5 = 0;
        }else{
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
     * Content of 1 to 2048 characters is sent; empty or longer text only shows a toast. The wait
     * indicator shown before the request is hidden in onFinished whatever the outcome. On success
     * an EventUpdaterestaurantcomment is posted on the default EventBus before finish closes the
     * screen.
     */
    @OnClick(R.id.txt_commit)
    protected void onCommit() {
        if (edit_detail != null) {
            String content = edit_detail.getText().toString();
            if (content.length() < 1) {
                Toast.makeText(ResturantcommentActivity.this, "请输入评论内容", Toast.LENGTH_SHORT).show();
            } else if (content.length() > 2048) {
                Toast.makeText(ResturantcommentActivity.this, "内容最好不要超过2048字", Toast.LENGTH_SHORT).show();
            } else {
                showWait();
                RecipeNetApi.getRestaurantPutReply(PosterID, "0", PostUUID, "餐馆评价", content, score + "", getOriginalPathArray(), null,new INetApi() {
                    @Override
                    public void onFinished(JsonBeanBase result) {
                        hideWait();
                        if (result.isSucc()) {
                            Toast.makeText(ResturantcommentActivity.this, "评价提交成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new EventUpdaterestaurantcomment());
                            finish();
                        }else{
                            Toast.makeText(ResturantcommentActivity.this, "评价提交失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

        }
    }
    /**
     * Opens the multi-image selector with the camera enabled and a cap of MAX_PHOTO per pick. The
     * cap ignores how many photos are already stored; addImagePath enforces the overall limit.
     */
    protected void pickImage() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
// 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
// 最大图片选择数量
        intent.putExtra("max_select_count", MAX_PHOTO);
// 设置模式 (1 为多选)
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);

        startActivityForResult(intent, REQUEST_IMAGE);

    }

    GridAdapter adapter;

    /**
     * An inner class, so it reads imagePathList and MAX_PHOTO directly; the grid shows the photos
     * followed by one add tile while there is room for more.
     */
    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;       //视图容器

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            // One cell per photo plus the add tile, capped at MAX_PHOTO: 0 photos give 1 cell, 3
            // give 4, 8 give 9, and 9 give 9 with no add tile.
            return imagePathList == null ? 1 : (imagePathList.size() < MAX_PHOTO ? imagePathList.size() + 1 : MAX_PHOTO);
            //要显示的条目
        }

        /**
         * Items and ids are unused; getView reads imagePathList by position instead.
         */
        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        /**
         * Recycled cells reuse the holder kept in the view's tag instead of looking up the views
         * again.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.adapter_img_select, parent, false);
                holder = new ViewHolder();
                holder.image = (SimpleDraweeView) convertView.findViewById(R.id.image_content);
                holder.image_add = (ImageView) convertView.findViewById(R.id.image_add);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A cell shows either the photo or the add icon. Both visibilities are set every time
            // because a recycled cell may have shown the other one.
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

        public class ViewHolder {
            public SimpleDraweeView image;
            public ImageView image_add;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or a different request code leaves the list unchanged.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            ArrayList<String> pathArray = data.getStringArrayListExtra("select_result");
            addImagePath(pathArray);
        }
    }

    /**
     * Returns without changes if any input is null. It stops at MAX_PHOTO and skips duplicates,
     * which do not count toward the cap: with 8 stored and picks a and b, where a is already
     * present, only b is added. The grid is refreshed once after the loop.
     */
    private void addImagePath(ArrayList<String> pathArray) {
        if (imagePathList == null || adapter == null || pathArray == null) {
            return;
        }
        for (String path : pathArray) {
            if (imagePathList.size() >= MAX_PHOTO) {
                break;
            }
            // stored entries carry the "file://" prefix
            if (!isContain("file://"+path)) {
                imagePathList.add("file://"+path);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private boolean isContain(String value) {
        boolean result = false;
        if (imagePathList != null) {
            for (String path : imagePathList) {
                if (path.equals(value)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    // strips the "file://" prefix from each stored path
    private ArrayList<String> getOriginalPathArray() {
        ArrayList<String> pathArray = new ArrayList<>();
        for (String path : imagePathList) {
            pathArray.add(path.substring(7));
        }
        return pathArray;
    }
}
