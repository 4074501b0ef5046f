package com.drarevia.vegan.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.RecipeNetApi;
import com.drarevia.vegan.event.EventAddRecipeComment;
import com.drarevia.vegan.helper.BdLocationHelper;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.helper.GlobalCache;
import com.drarevia.vegan.model.bean.RecipeInfo;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.util.Util;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 发表食谱评论
 */
public class AddRecipeCommentActivity extends BaseActivity {



    @Bind(R.id.btn_right)
    Button btnRight;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.edit_title)
    EditText editTitle;
    @Bind(R.id.grid_view)
    GridView gridView;

    public RecipeInfo recipe;
    int groupId;


    /**
     * Stays null when the cache holds no usable recipe, and postTopic refuses to send in that
     * case.
     */
    RecipeInfo.RecipeBaseInfo recipeBaseInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sport_topic);
        ButterKnife.bind(this);
        // The input is read before the views are built. An invalid recipe only shows a dialog and
        // the screen still opens.
        inputParamProcess();
        initView();
    }

    private void inputParamProcess()
    {
        recipe= GlobalCache.getRecipeForShow();
        if(recipe!=null&&recipe.getBaseinfo()!=null)
        {
            recipeBaseInfo=recipe.getBaseinfo();
        }
        else{
            Util.showInfoDlg(this, "传入的食谱数据非法");
        }

    }

    private void initView() {

        setTitle("发表评论");
        // These views are checked for null, so setup continues even if they were not bound.
        if(img_more != null)
            img_more.setVisibility(View.GONE);
        if(btnRight!=null)
        {
            btnRight.setText("提交");
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setTextColor(getResources().getColor(R.color.app_color));
        }

        initGridView();

    }


    /**
     * Caps three things at once: how many images the picker may return, how long imagePathList may
     * grow, and how many grid cells appear.
     */
    private final int MAX_PHOTO = 9;
    public static final int REQUEST_IMAGE = 100;
    public static final String INPUT_PARAM1 = "INPUT_PARAM1";
    protected void pickImage() {
        Intent intent = new Intent(AddRecipeCommentActivity.this, MultiImageSelectorActivity.class);

        // whether show camera
        intent.putExtra("show_camera", true);

        // max select image amount
        intent.putExtra("max_select_count", MAX_PHOTO);

        // select mode: multi
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);

        // The result arrives in onActivityResult under REQUEST_IMAGE.
        startActivityForResult(intent, REQUEST_IMAGE);
    }
    @OnClick(R.id.btn_right)
    protected void submit(){
        postTopic();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this screen's picker request with RESULT_OK is handled. If the user cancels, the
        // current photos stay as they are.
        if ( requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            final ArrayList<String> pathArray = data.getStringArrayListExtra("select_result");
            addImagePath(pathArray);
        }
    }


    ArrayList<String> imagePathList = new ArrayList<String>();
    /**
     * Does a linear scan on the prefixed form, since that is the form stored in the list.
     */
    private boolean isContain(String path)
    {
        for(String s:imagePathList)
        {
            if(s.equals(path))
                return true;
        }
        return false;
    }

    private void addImagePath(final ArrayList<String> pathArray)
    {
        if(pathArray == null)
            return;
        for (String path : pathArray)
        {
            if(imagePathList.size()>=MAX_PHOTO) break;
            if(!isContain("file://"+path))
                imagePathList.add("file://"+path);
        }
        // Relies on adapter already existing, which holds because initGridView runs in onCreate
        // before any picker result can arrive.
        adapter.notifyDataSetChanged();
    }

    /**
     * Checks run in a fixed order: empty title, title over 30, empty content, content over 1000,
     * missing recipe. The first failure shows a dialog and returns before any network call.
     * Lengths count UTF-16 chars.
     */
    private void postTopic()
    {
        String title = editTitle.getText().toString();
        if(TextUtils.isEmpty(title))
        {
            Util.showInfoDlg(this, "标题为空");
            return;
        }

        if(title.length()>30)
        {
            Util.showInfoDlg(this, "标题长度大于30字符");
            return;
        }

        String content = editContent.getText().toString();
        if(TextUtils.isEmpty(content))
        {
            Util.showInfoDlg(this, "详细描述为空");
            return;
        }

        if(content.length()>1000)
        {
            Util.showInfoDlg(this, "内容长度大于1000字符");
            return;
        }

        if(recipeBaseInfo==null)
        {
            Util.showInfoDlg(this, "传入的食谱数据非法");
            return;
        }

        // The wait indicator is hidden in the callback on both outcomes.
        showWait();
        BdLocationHelper.getInstance().getLatLng();
        RecipeNetApi.reply(recipeBaseInfo.getPostUUID(), title,
                content, getOriginalPathArray(), null, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                // On failure the screen stays open with its input kept, so the user can submit
                // again.
                if (result.isSucc()){

                    // The event is posted before finish, so subscribers hear of the new comment as
                    // this screen closes.
                    EventBus.getDefault().post(new EventAddRecipeComment());
                    finish();
                } else{
                    Util.showInfoDlg(AddRecipeCommentActivity.this, "评论失败");
                }
            }
        });


    }

    // 去掉 "file://" 前缀
    private ArrayList<String> getOriginalPathArray()
    {
        ArrayList<String> result=new ArrayList<>();
        for(String s:imagePathList)
        {
            result.add(s.substring(7));
        }
        return result;
    }
    GridAdapter adapter;
    private void initGridView()
    {
        adapter=new GridAdapter(this);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Positions below the list size are photos and open the gallery at that index. The
                // remaining cell is the add cell and opens the picker.
                if (imagePathList!=null&&position < imagePathList.size())
                {
                    Intent intent = GalleryActivity.newIntent(AddRecipeCommentActivity.this, imagePathList, position);
                    startActivity(intent);
                }
                else {
                    pickImage();
                }
            }
        });

    }

    /**
     * Reads the activity's imagePathList directly, so notifyDataSetChanged is enough to refresh
     * the grid after a change.
     */
    public class GridAdapter extends BaseAdapter
    {

        private LayoutInflater inflater;

        public GridAdapter(Context context)
        {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            //注意imagePathList可能为null或list中元素个数可能为0
            return imagePathList == null ?  1 : (imagePathList.size() < MAX_PHOTO ? imagePathList.size() + 1 : MAX_PHOTO);
        }

        @Override
        public Object getItem(int i) {
            // The grid never uses items or ids; the click handler goes by position only.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Recycled cells reuse the ViewHolder stored in the tag, so findViewById runs only
            // when a new cell is inflated.
            ViewHolder holder = null;
            if (view == null) {
                view = inflater.inflate(R.layout.adapter_img_select, viewGroup, false);
                holder = new ViewHolder();
                holder.image = (SimpleDraweeView) view.findViewById(R.id.image_content);
                holder.image_add = (ImageView) view.findViewById(R.id.image_add);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Uses the same index rule as the click handler, so a cell that shows a photo opens
            // that photo.
            if (imagePathList != null && i < imagePathList.size() ) {
                holder.image.setVisibility(View.VISIBLE);
                holder.image_add.setVisibility(View.GONE);
                FrescoUtils.showImage(holder.image, imagePathList.get(i));
            } else {

                // The add cell hides the image view and shows the add icon instead.
                holder.image.setVisibility(View.GONE);
                holder.image_add.setVisibility(View.VISIBLE);
            }

            return view;
        }

        public class ViewHolder
        {
            public SimpleDraweeView image;
            public ImageView image_add;

        }
    }
}
