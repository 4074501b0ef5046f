package com.drarevia.vegan.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.drarevia.vegan.controller.netapi.PediaNetApi;
import com.drarevia.vegan.event.EventUpdateOnlinequestion;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;
import com.drarevia.vegan.view.custom.WheelView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class PutquestionActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to know a result came from the image picker.
     */
    public static final int REQUEST_IMAGE = 100;
    @Bind(R.id.btn_cancel)
    TextView btn_cancel;
    @Bind(R.id.btn_commit)
    TextView btn_commit;
    @Bind(R.id.edit_title)
    EditText edit_title;
    @Bind(R.id.edit_detail)
    EditText edit_detail;
    @Bind(R.id.grid_view)
    GridView gridView;

    private String mTitle;
    private String mDetail;
    private String url;
    private int ImageCount;
    private WheelView wheel;
    private String mytitle;
    private String mycontent;
    private String  Subject;
    private String  PosterID;
    private UserBean user;
    GridAdapter adapter;
    private String ed_txt="";
    /**
     * Cap shared by the picker request and addImagePath; GridAdapter uses the same value as a
     * literal 9.
     */
    private final  int MAX_PHOTO = 9;
    ArrayList<String> imagePathList=new ArrayList<>();

    /**
     * Wheel labels: a latin key followed by a CJK caption; only the key is sent as the subject.
     */
    private static final String[] SUBJECTS = new String[]{"health健康", "pe环境保护", "pa动物保护", "famous素食名人"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_putquestion);
        ButterKnife.bind(this);
        intview();



        url = "http://faq.example/questions/new";
    }

    private void intview() {
        // This default is the key of the first SUBJECTS entry, so a subject is sent even if the
        // wheel is never moved.
        ed_txt = "health";
        edit_detail.clearFocus();
        edit_title.clearFocus();
        wheel = (WheelView) findViewById(R.id.main_wv);
        wheel.setOffset(1);

        wheel.setItems(Arrays.asList(SUBJECTS));
        wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // The wheel index is treated as one-based, so index 1 maps to SUBJECTS[0].
                ed_txt = SUBJECTS[selectedIndex-1];
                // keep only the latin key in front of the first CJK character
                char[] chars =  ed_txt.toCharArray();
                // index ends at the first character in the CJK range, and substring keeps what
                // comes before it. For example, "pa动物保护" has its first CJK character at 2 and
                // becomes "pa".
                int index=0;
                for(int i=0;i<chars.length;i++){
                    int charInt = chars[i];
                    if(charInt >= 19968 && charInt <= 171941)
                    {
                        index = i;
                        break;
                    }
                }
                ed_txt = ed_txt.substring(0,index);


            }
        });

        initGridView();

    }
    private void initGridView() {
        adapter = new GridAdapter(this);

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions below the image count open the gallery at that image; the trailing add
                // tile opens the picker.
                if(imagePathList !=null &&  position < imagePathList.size()) {
                    Intent intent = GalleryActivity.newIntent(PutquestionActivity.this, imagePathList, position);
                    startActivity(intent);
                } else {
                    pickImage();
                }
            }
        });

    }
    protected void pickImage() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", true);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", MAX_PHOTO);
        // 选择模式
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
        // The picker's result comes back in onActivityResult under REQUEST_IMAGE.
        startActivityForResult(intent, REQUEST_IMAGE);
    }
    @OnClick(R.id.btn_cancel)
    protected void onCancel()
    {
       finish();
    }
    @OnClick(R.id.btn_commit)
    protected void onCommit()
    {

        mytitle = "";
        mycontent = "";
        mytitle = edit_title.getText().toString();
        mycontent = edit_detail.getText().toString();
        Subject = ed_txt;

        user = UserUtil.getUser();
        PosterID = user.getUid();
        // Checks run in this order and only the first failing one is shown: title over 32, detail
        // over 500, empty title, empty detail.
        if((mytitle.length() > 32))
        {
            Toast.makeText(PutquestionActivity.this, "标题最好不要超过32字", Toast.LENGTH_SHORT).show();
        }else if((mycontent.length() > 500)){
            Toast.makeText(PutquestionActivity.this, "内容最好不要超过500字", Toast.LENGTH_SHORT).show();
        }else  if(mytitle.length() == 0)
        {
            Toast.makeText(PutquestionActivity.this, "请输入问题标题", Toast.LENGTH_SHORT).show();
        }else if(mycontent.length() == 0){
            Toast.makeText(PutquestionActivity.this, "请输入问题内容", Toast.LENGTH_SHORT).show();
        }else{
            showWait();
            PediaNetApi.getPedaiPutquestion(PosterID, mytitle, mycontent, Subject,getOriginalPathArray(),null,
                    new INetApi() {
                        @Override
                        public void onFinished(JsonBeanBase result) {
                            hideWait();
                            if (result.isSucc()) {
                                Toast.makeText(PutquestionActivity.this, "问题提交成功", Toast.LENGTH_SHORT).show();
                                // Tells a registered OnlineQuestionActivity to reload its first
                                // page before this form closes.
                                EventBus.getDefault().post(new EventUpdateOnlinequestion());
                                getBack();
                            }
                            else{
                                Toast.makeText(PutquestionActivity.this, "问题提交失败", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
        }

    }
    private void getBack(){
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // The back key closes the form through getBack and is consumed.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            getBack();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the image picker adds paths; a cancelled pick leaves the
        // list unchanged.
        if (requestCode == REQUEST_IMAGE && resultCode ==  RESULT_OK){
            ArrayList<String> pathArray = data.getStringArrayListExtra("select_result");
            addImagePath(pathArray);
        }
    }
    private void addImagePath(ArrayList<String> pathArray){
        if(pathArray!=null)
        {
            for(String path:pathArray){
                // Stops once the total reaches MAX_PHOTO; picking 5 with 6 already stored adds
                // only 3.
                if(imagePathList.size() >= MAX_PHOTO){
                    break;
                }
                // Paths already in the list are skipped, so picking the same image twice keeps one
                // copy.
                if(!isContain("file://" + path)){
                    imagePathList.add("file://" + path);
                }
            }
            // Redraws the grid so its cell count and tiles follow the new list.
            adapter.notifyDataSetChanged();
        }

    }
    private boolean isContain(String value){
        for (String obj : imagePathList) {
            if (obj.equals(value)) {
                return true;
            }
        }
        return false;
    }
    // strips the "file://" prefix from every stored path
    private ArrayList<String> getOriginalPathArray(){
        ArrayList<String > pathArray =new ArrayList<>();
        for (String s:imagePathList){
            pathArray.add(s.substring(7));
        }
        return pathArray;
    }



    /**
     * Grid of picked thumbnails, followed by an add tile while fewer than nine are picked.
     */
    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // For example, 3 images give 4 cells, the last being the add tile; 9 images give 9
            // cells and no add tile; a null list shows just the add tile.
            return (imagePathList == null) ? 1 :(imagePathList.size() < 9 ? imagePathList.size() + 1 : 9);
        }


        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the holder kept in a recycled row's tag, so each row looks up its views once.
            ViewHolder viewHolder;
            if(convertView == null){
                convertView = inflater.inflate(R.layout.adapter_img_select, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.image = (SimpleDraweeView) convertView.findViewById(R.id.image_content);
                viewHolder.image_add = (ImageView) convertView.findViewById(R.id.image_add);
                convertView.setTag(viewHolder);
            }
            else{
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Both visibilities are set every time, because a recycled row may last have shown the
            // other kind of cell.
            if (imagePathList != null &&  position < imagePathList.size()) {
                viewHolder.image.setVisibility(View.VISIBLE);
                viewHolder.image_add.setVisibility(View.GONE);
                FrescoUtils.showImage(viewHolder.image, imagePathList.get(position));
            } else {
                viewHolder.image.setVisibility(View.GONE);
                viewHolder.image_add.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        public class ViewHolder {
            public SimpleDraweeView image;
            public ImageView image_add;
        }

    }
}
