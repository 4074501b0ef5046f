package com.drarevia.vegan.view.activity;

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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.MeNetApi;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.util.Util;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class MeAddSuggestActivity extends BaseActivity {

    public static final String INPUT_PARAM1 = "INPUT_PARAM1";
    /**
     * Request code that onActivityResult matches for the image selector's reply.
     */
    public static final int REQUEST_IMAGE = 100;
    /**
     * Caps the selector's count, the number of paths kept and the number of grid cells.
     */
    private final int MAX_PHOTO = 9;
    ArrayList<String> imagePathList = new ArrayList<String>();
    GridAdapter adapter;
    int groupId;

    @Bind(R.id.btn_right)
    Button btnRight;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.grid_view)
    GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_suggetst);

        ButterKnife.bind(this);
        inputParamProcess();
        initView();
    }

    private void inputParamProcess() {
    }

    private void initView() {
        setTitle("意见与反馈");
        if(img_more != null){
            img_more.setVisibility(View.GONE);
        }
        if (btnRight != null) {
            btnRight.setText("提交");
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setTextColor(getResources()
                    .getColor(R.color.app_color));
        }
        initGridView();
    }

    /**
     * The selector is asked for up to nine images each time, whatever is already held;
     * addImagePath enforces the overall cap.
     */
    protected void pickImage() {
        Intent intent = new Intent(MeAddSuggestActivity.this,
                MultiImageSelectorActivity.class);
        // whether show camera
        intent.putExtra("show_camera", true);
        // max select image amount
        intent.putExtra("max_select_count", MAX_PHOTO);
        // select mode
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @OnClick(R.id.btn_right)
    protected void submit() {
        // Always sends the type "message" with the logged-in user's uid.
        getPutMessageData(UserUtil.getUser().getUid(),"message");
    }

    private void getPutMessageData(String Uid,String Type) {

        if (editContent != null) {
            String content = editContent.getText().toString();
            // Empty text or text over 1000 characters shows a dialog and sends nothing; 1000
            // characters passes, 1001 is rejected.
            if(TextUtils.isEmpty(content)){
                Util.showInfoDlg(this,"详细描述为空");
            }else if(content.length() > 1000){
                Util.showInfoDlg(this,"内容长度大于1000字符");
            }else{
                showWait();
                MeNetApi.getPutMessage(Uid, Type,content,getOriginalPathArray(), new INetApi() {
                    @Override
                    public void onFinished(JsonBeanBase result) {
                        hideWait();
                        // On success the screen closes; on failure the form and images stay so the
                        // user can retry.
                        if(result.isSucc()){
                            Toast.makeText(MeAddSuggestActivity.this,"提交建议成功，24小时之内处理",Toast.LENGTH_SHORT).show();
                            finish();
                        }else{
                            Toast.makeText(MeAddSuggestActivity.this,"提交建议失败",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to REQUEST_IMAGE is handled, so cancelling the selector changes
        // nothing.
        if (requestCode == MeAddSuggestActivity.REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // Get the result list of select image paths
                ArrayList<String> pathArray = data
                        .getStringArrayListExtra("select_result");
                addImagePath(pathArray);
            }
        }
    }

    /**
     * A linear scan, which is enough for a list capped at nine entries.
     */
    private boolean isContain(String value) {
        boolean result = false;

        for (String item : imagePathList) {
            if (item.equals(value)) {
                result = true;
                break;
            }
        }

        return result;
    }

    private void addImagePath(ArrayList<String> pathArray) {
        if (pathArray != null) {
            for (String path : pathArray) {
                // The cap is checked before each add: with 7 held and 4 new paths picked, two are
                // added and the loop stops.
                if (imagePathList.size() >= MAX_PHOTO) {
                    break;
                }
                // Compares the prefixed form, because that is how entries are stored.
                if (!isContain("file://" + path)) {
                    imagePathList.add("file://" + path);
                }
            }

            // The grid refreshes even when no path was added.
            adapter.notifyDataSetChanged();
        }
    }

    private ArrayList<String> getOriginalPathArray() {
        ArrayList<String> result = new ArrayList<String>();
        for (String s : imagePathList) {
            // Removes the 7-character prefix, which every entry received in addImagePath.
            result.add(s.substring("file://".length()));
        }

        return result;
    }

    private void initGridView() {
        adapter = new GridAdapter(this);
        if (gridView != null && adapter != null) {
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Positions below the list size are images and open GalleryActivity at that
                    // index; the remaining position is the add cell and opens the selector.
                    if (imagePathList != null
                            && position < imagePathList.size()) {
                        Intent intent = GalleryActivity.newIntent(
                                MeAddSuggestActivity.this, imagePathList, position);
                        startActivity(intent);
                    } else {
                        pickImage();
                    }
                }
            });
        }
    }

    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * Adds one cell for the add button while under the cap: 3 images give 4 cells, and 9
         * images give 9 cells with no add cell.
         */
        public int getCount() {
            int result = 0;

            if (imagePathList == null) {
                result = 1;
            } else if (imagePathList.size() < MAX_PHOTO) {
                result = imagePathList.size() + 1;
            } else {
                result = MAX_PHOTO;
            }
            return result;
        }

        /**
         * Items are not exposed here; getView and the click handler read imagePathList directly.
         */
        public Object getItem(int arg0) {
            return null;
        }

        public long getItemId(int arg0) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled cells reuse the ViewHolder stored in their tag, so child views are looked
            // up only once.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.adapter_img_select,
                        parent, false);
                holder = new ViewHolder();
                holder.image = (SimpleDraweeView) convertView
                        .findViewById(R.id.image_content);
                holder.image_add = (ImageView) convertView
                        .findViewById(R.id.image_add);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Both branches set both visibilities, because a recycled cell may still show its
            // previous state.
            if (imagePathList != null
                    && position < imagePathList.size()) {
                holder.image.setVisibility(View.VISIBLE);
                holder.image_add.setVisibility(View.GONE);
                FrescoUtils.showImage(holder.image,
                        imagePathList.get(position));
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
}
