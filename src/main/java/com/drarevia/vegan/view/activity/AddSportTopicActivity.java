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

import com.baidu.mapapi.model.LatLng;
import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.TopicNetApi;
import com.drarevia.vegan.event.EventUpdateTopicList;
import com.drarevia.vegan.helper.BdLocationHelper;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.bean.ActivityBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.util.Util;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class AddSportTopicActivity extends BaseActivity {

    /**
     * Intent extra key for the Serializable ActivityBean the topic is posted under.
     */
    public static final String INPUT_PARAM1 = "INPUT_PARAM1";

    @Bind(R.id.btn_right)      Button    btnRight;
    @Bind(R.id.edit_title)      EditText    editTitle;
    @Bind(R.id.edit_content)    EditText    editContent;
    @Bind(R.id.grid_view)       GridView    gridView;

    // the input param
    ActivityBean sport;
    int groupId;

    // pick image composed
    public static final int REQUEST_IMAGE = 100;
    /**
     * Image cap, passed to the picker as its select count and used by the adapter to drop the add
     * tile once reached.
     */
    private final int MAX_PHOTO = 9;
    ArrayList<String> imagePathList = new ArrayList<>();
    GridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sport_topic);
        // Binding must come before inputParamProcess and initView, because both touch bound views.
        ButterKnife.bind(this);
        inputParamProcess();
        initView();
    }

    private void inputParamProcess(){
        // A missing extra leaves sport null; the screen still opens, but postTopic then does
        // nothing.
        sport = (ActivityBean) getIntent().getSerializableExtra(INPUT_PARAM1);
        if(sport == null){
            Util.showInfoDlg(this, "传入的数据为空");
        }
    }

    private void initView(){
        setTitle("发布动态");
        img_more.setVisibility(View.GONE);
        btnRight.setText("提交");
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setTextColor(getResources().getColor(R.color.app_color));

        // The adapter is created here, so addImagePath relies on initView having run before any
        // picker result arrives.
        initGridView();
    }


    @OnClick(R.id.btn_right)
    protected void submit() {
        postTopic();
    }

    protected void pickImage() {
        // 打开图库选择器
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);

        // 是否显示拍摄图片
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
        // 最大可选择图片数量
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, MAX_PHOTO);
        // 选择模式
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
        // The selection comes back through onActivityResult under REQUEST_IMAGE.
        startActivityForResult(intent, REQUEST_IMAGE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            // A cancelled pick leaves the list untouched, because data is read only on RESULT_OK.
            if (resultCode == RESULT_OK) {
                ArrayList<String> pathArray = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                addImagePath(pathArray);
            }
        }
    }

    private boolean isContain(String path){
        for(String p: imagePathList){
            if(p.equals(path))
                return true;
        }
        return false;
    }


    /**
     * Appends new picks until the list holds MAX_PHOTO entries, skipping paths already stored.
     * Example: with 7 stored and 4 new ones picked, only the first 2 are kept. A null result skips
     * the refresh as well.
     */
    private void addImagePath(ArrayList<String> pathArray){
        if(pathArray != null){
            for(String p: pathArray){
                // The size check runs before each add, so the list stops at exactly nine.
                if(imagePathList.size() >= MAX_PHOTO)
                    break;
                // stored paths carry the "file://" prefix
                if(!isContain("file://"+p))
                    imagePathList.add("file://"+p);
            }

            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Does nothing when sport is null. The title must be 1 to 30 characters and the content 1 to
     * 1000. The first failing check shows a dialog and returns before showWait, so no wait dialog
     * is left open.
     */
    private void postTopic(){
        if(sport != null){

            String title = editTitle.getText().toString();
            if(TextUtils.isEmpty(title)){
                Util.showInfoDlg(this, "标题为空");
                return;
            }
            if(title.length() > 30){
                Util.showInfoDlg(this, "标题长度大于30字符");
                return ;
            }

            String content = editContent.getText().toString();
            if(TextUtils.isEmpty(content)){
                Util.showInfoDlg(this, "详细描述为空");
                return;
            }
            if(content.length() > 1000) {
                Util.showInfoDlg(this, "内容长度大于1000字符");
                return ;
            }

            showWait();
            // Location and city are read from the shared BdLocationHelper at submit time, not when
            // the screen opens.
            LatLng latLng = BdLocationHelper.getInstance().getLatLng();
            TopicNetApi.addTopic(title, content,
                                 "City", BdLocationHelper.getInstance().getCurrentCity(),
                                 sport.getPostID(), latLng.latitude, latLng.longitude,
                                 getOriginalPathArray(),
                                 new INetApi() {
                                     @Override
                                     public void onFinished(JsonBeanBase result) {

                                          // The dialog is dismissed before either outcome, so
                                          // after a failure the form stays open and can be
                                          // submitted again.
                                          hideWait();
                                          if(result.isSucc()){
                                              Toast.makeText(getApplicationContext(), "发布成功", Toast.LENGTH_SHORT).show();
                                              // Listeners for EventUpdateTopicList get the event
                                              // before this screen finishes.
                                              EventBus.getDefault().post(new EventUpdateTopicList());
                                              finish();
                                          }else{
                                              Util.showInfoDlg(AddSportTopicActivity.this, "失败");
                                          }
                                     }
                                 }
            );

        }
    }

    private ArrayList<String> getOriginalPathArray(){
        ArrayList<String> alist = new ArrayList<>();
        for(String s: imagePathList){
            alist.add(s.substring("file://".length()));
        }
        return alist;
    }


    /**
     * Shows one cell per picked image, plus a trailing add cell while the list is under MAX_PHOTO.
     */
    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            if(imagePathList == null)
                return 1;
            // Example: 3 images give 4 cells, the last being the add tile; 9 images give 9 cells
            // and no add tile.
            return imagePathList.size() < MAX_PHOTO ? imagePathList.size() + 1 : imagePathList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            final ViewHolder holder;

            // A recycled cell keeps its ViewHolder in the tag, so the two child lookups run only
            // when the layout is inflated.
            if (view == null) {
                view = inflater.inflate(R.layout.adapter_img_select, viewGroup, false);
                holder = new ViewHolder();

                holder.image = (SimpleDraweeView ) view.findViewById(R.id.image_content);
                holder.image_add =  (ImageView) view.findViewById(R.id.image_add);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Cells past the image list show the add icon. Visibility is set both ways because a
            // recycled cell may still show the other state.
            if(imagePathList != null && position < imagePathList.size()) {
                holder.image.setVisibility(View.VISIBLE);
                holder.image_add.setVisibility(View.GONE);

                FrescoUtils.showImage(holder.image, imagePathList.get(position));
            }else{
                holder.image.setVisibility(View.GONE);
                holder.image_add.setVisibility(View.VISIBLE);
            }

            return view;
        }

        public class ViewHolder {
            public SimpleDraweeView image;
            public ImageView image_add;
        }
    }


    private void initGridView(){
        adapter = new GridAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Uses the same position test as getView: an image cell opens the gallery at that
                // index, and the trailing add cell opens the picker.
                if(imagePathList != null && position < imagePathList.size()) {
                    Intent intent = GalleryActivity.newIntent(AddSportTopicActivity.this, imagePathList, position);
                    startActivity(intent);
                }else{
                    pickImage();
                }
            }
        });
    }
}
