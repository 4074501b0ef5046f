/*
 * Collects a sport activity's title, time, address, participant limit, phone, type, description,
 * city and up to nine photos, then sends them through TopicNetApi.addActivity. The time, city and
 * address come back from other activities through onActivityResult, the type comes from a bottom
 * popup, and photos come from a multi-image picker into imagePathList, which GridAdapter draws
 * with a trailing add cell. postTopic checks the fields in a fixed order and stops at the first
 * failure with a dialog. On success it posts EventUpdateTopicList on the event bus and finishes.
 * onCreate must bind views before initView, which uses them and creates the adapter that
 * addImagePath later notifies.
 */
package com.drarevia.vegan.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.TopicNetApi;
import com.drarevia.vegan.event.EventUpdateTopicList;
import com.drarevia.vegan.helper.BdLocationHelper;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.LocationInfo;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;
import com.drarevia.vegan.util.Util;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class AddSportInfoActivity extends BaseActivity {
    /**
     * Limits three things together: the picker's selection count, the size of imagePathList, and
     * the number of grid cells.
     */
    private final int MAX_PHOTO = 9;
    /**
     * selectCity also uses this request code, so onActivityResult tells the two apart by which
     * extras come back.
     */
    public static final int REQUEST_IMAGE = 100;
    public static final String INPUT_PARAM1 = "INPUT_PARAM1";
    private UserBean user;

    @Bind(R.id.btn_right)
    Button btnRight;
    @Bind(R.id.edit_title)
    EditText editTitle;
    @Bind(R.id.edit_time)
    EditText edit_time;
    @Bind(R.id.edit_address)
    EditText edit_address;
    @Bind(R.id.edit_limitcount)
    EditText edit_limitcount;
    @Bind(R.id.edit_phone)
    EditText edit_phone;
    @Bind(R.id.edit_content)
    EditText edit_content;
    @Bind(R.id.txt_city)
    TextView txt_city;
    @Bind(R.id.edit_type)
    EditText edit_type;
    @Bind(R.id.grid_view)
    GridView gridView;
    @Bind(R.id.rl_select_time)
    RelativeLayout rl_select_time;
    @Bind(R.id.rl_city)
    RelativeLayout rl_city;
    private String city;
    GridAdapter adapter;
    int groupId;
    private LocationInfo locationInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sport);
        // Binding has to come before initView, which writes to btnRight, txt_city and gridView.
        ButterKnife.bind(this);

        inputParamProcess();
        initView();
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    private void inputParamProcess() {
    }

    private void initView() {
        setTitle("活动发布");
        img_more.setVisibility(View.GONE);
        btnRight.setText("发布");
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setTextColor(getResources().getColor(R.color.app_color));
        user = UserUtil.getUser();
        // The city starts as the location helper's current city and is replaced only when the city
        // picker returns a "City" extra.
        city = BdLocationHelper.getInstance().getCurrentCity();
        txt_city.setText(city);

        initGridView();
    }

    /**
     * Each call inflates a new full-width popup anchored at the bottom of view_pop_show. Each of
     * its three options copies its own label into edit_type, and the popup stays open after a
     * pick.
     */
    private void showPopwindow() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popwindow_sport_type, null);

        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        window.showAtLocation((View) findViewById(R.id.view_pop_show),
                Gravity.BOTTOM, 0, 0);

        final TextView txt_welfare = (TextView) view.findViewById(R.id.txt_welfare);
        txt_welfare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_type.setText(txt_welfare.getText().toString());
            }
        });
        final TextView txt_build = (TextView) view.findViewById(R.id.txt_build);
        txt_build.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_type.setText(txt_build.getText().toString());
            }
        });
        final TextView txt_yoja = (TextView) view.findViewById(R.id.txt_yoja);
        txt_yoja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_type.setText(txt_yoja.getText().toString());
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Asks for up to MAX_PHOTO images no matter how many are already held; addImagePath enforces
     * the overall limit when the results come back.
     */
    protected void pickImage() {
        Intent intent = new Intent(AddSportInfoActivity.this, MultiImageSelectorActivity.class);
        // 是否显示相机
        intent.putExtra("show_camera", true);
        // 最大图片选择数量
        intent.putExtra("max_select_count", MAX_PHOTO);
        // 设置模式
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @OnClick(R.id.btn_right)
    protected void submit(){
        postTopic();
    }

    /**
     * Uses REQUEST_IMAGE as its request code, and the reply is recognised by its "City" extra.
     */
    @OnClick(R.id.rl_city)
    protected void selectCity(){
        Intent intent = new Intent(this, MeupdatecityActivity.class);
        intent.putExtra("data", "选择城市");
        intent.putExtra("activity", "Discover");
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @OnClick(R.id.rl_select_address)
    protected void selectAddress(){
        Intent intent = new Intent(this, GetAddrByMapActivity.class);
        // Request code 300 routes the reply to the LocationInfo branch of onActivityResult.
        startActivityForResult(intent, 300);
    }


    @OnClick(R.id.rl_select_type)
    protected void selectType(){
        showPopwindow();
    }

    @OnClick(R.id.rl_select_time)
    protected void selectTime(){
        Intent intent = new Intent(this, ActivitySporttimeSelect.class);

        // Request code 200 routes the reply to the "Time" branch of onActivityResult.
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // For a city reply, "select_result" is absent, so getStringArrayListExtra returns null and
        // addImagePath does nothing.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            ArrayList<String> pathArray = data.getStringArrayListExtra("select_result");
            addImagePath(pathArray);
        }
        // city selection shares the image request code; only apply a result that carries a city
        if (requestCode == REQUEST_IMAGE && data != null && data.hasExtra("City")) {
            city = data.getStringExtra("City");
            txt_city.setText(city);
        }
        // Any reply that carries data is applied, whatever its resultCode.
        if (requestCode == 200 && data != null) {
            String time = data.getStringExtra("Time");
            edit_time.setText(time);
        }
        if (requestCode == 300 && data != null) {
            locationInfo = (LocationInfo) data.getSerializableExtra("addr_info");
            edit_address.setText(locationInfo.getAddress());
        }
    }

    private boolean isContain(String path) {
        for (String item : imagePathList) {
            if (item.equals(path)) {
                return true;
            }
        }
        return false;
    }

    ArrayList<String> imagePathList = new ArrayList<>();

    private void addImagePath(ArrayList<String> pathArray) {
        if (pathArray != null) {
            for (String path : pathArray) {
                if (imagePathList.size() >= MAX_PHOTO) {
                    break;
                }
                if (!isContain("file://" + path)) {
                    imagePathList.add("file://" + path);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Checks run in this order: title, length, time, address, limit, digits, phone, type, content,
     * length. The first failure shows a dialog and returns before any request is made.
     */
    private void postTopic() {
        String title = editTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            Util.showInfoDlg(this, "标题为空");
            return;
        }

        if (title.length() > 30) {
            Util.showInfoDlg(this, "标题长度大于30字符");
            return;
        }

        String time = edit_time.getText().toString();
        if (TextUtils.isEmpty(time)){
            Util.showInfoDlg(this, "时间不能为空");
            return;
        }
        String address = edit_address.getText().toString();

        // lat and lon stay 0 when no address was picked on the map, for example when the address
        // was typed by hand.
        float lat = 0;
        float lon = 0;
        if (locationInfo!= null){
            lat = (float)locationInfo.getLat();
            lon = (float) locationInfo.getLon();
        }

        if (TextUtils.isEmpty(address)){
            Util.showInfoDlg(this, "详细地址不能为空");
            return;
        }
        String limitcount = edit_limitcount.getText().toString();
        if (TextUtils.isEmpty(limitcount)){
            Util.showInfoDlg(this, "限制人数不能为空");
            return;
        }
        // The empty case has already returned, so this only checks for ASCII digits: "20" passes,
        // while "20人" and "-5" fail. The limit is sent as the original string.
        if(!TextUtils.isEmpty(limitcount)) {
            Pattern p = Pattern.compile("[0-9]*");
            Matcher m = p.matcher(limitcount);
            if (!m.matches()) {
                Util.showInfoDlg(this, "请输入数字");
                return;
            }
        }
        String phone = edit_phone.getText().toString();
        if (TextUtils.isEmpty(phone)){
            Util.showInfoDlg(this, "手机号码不能为空");
            return;
        }
        if(!TextUtils.isEmpty(phone)){
            if (!isMobileNO(phone)){
                Util.showInfoDlg(this, "请输入合法的手机号码");
                return;
            }
        }
        String type = edit_type.getText().toString();
        if (TextUtils.isEmpty(type)){
            Util.showInfoDlg(this, "活动类型不能为空");
            return;
        }
        String content = edit_content.getText().toString();
        if (TextUtils.isEmpty(content)){
            Util.showInfoDlg(this, "活动介绍不能为空");
            return;
        }
        if (content.length() > 1000) {
            Util.showInfoDlg(this, "内容长度大于1000字符");
            return;
        }

        // The wait indicator is shown before the request, and onFinished hides it on both success
        // and failure.
        showWait();
        BdLocationHelper.getInstance().getLatLng();

        TopicNetApi.addActivity(title, content, "City", city, type, phone, limitcount, address, time, getOriginalPathArray(), lat, lon, new INetApi() {

            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();

                if (result.isSucc()) {
                    Toast.makeText(getApplicationContext(), "发布成功", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new EventUpdateTopicList());
                    finish();
                } else {
                    Util.showInfoDlg(AddSportInfoActivity.this, "失败");
                }
            }
        });
    }

    /**
     * Returns true only for exactly 11 characters that Character.isDigit accepts. The length is
     * checked first, so "12345678901" passes and "1234567890" fails without scanning.
     */
    public static boolean isMobileNO(String mobiles) {
        boolean isTel = true;
        if (mobiles.length() != 11) {
            return !isTel;
        } else {
            for (int i = 0; i < mobiles.length(); i++) {
                char c = mobiles.charAt(i);
                if (!Character.isDigit(c)) {
                    return  !isTel;
                }
            }
        }
        return isTel;
    }

    private ArrayList<String> getOriginalPathArray() {
        ArrayList<String> result = new ArrayList<>();

        // strip the "file://" prefix
        for (String s : imagePathList) {
            result.add(s.substring(7));
        }
        return result;
    }

    private void initGridView() {
        adapter = new GridAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position past the last image is the add cell and opens the picker; any other
                // position opens the gallery at that index.
                if (imagePathList == null || position >= imagePathList.size()) {
                    pickImage();
                } else {
                    Intent intent = GalleryActivity.newIntent(AddSportInfoActivity.this, imagePathList, position);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Reads the outer activity's imagePathList directly, so the activity must call
     * notifyDataSetChanged after changing that list.
     */
    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;                     //视图容器

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public class ViewHolder {
            public SimpleDraweeView image;
            public ImageView image_add;
        }

        /**
         * Adds one cell for the add button until the limit is reached. For example, 3 images give
         * 4 cells, 8 give 9, and 9 give 9 with no add cell.
         */
        @Override
        public int getCount() {
            int count = 0;
            if (imagePathList == null) {
                return 1;
            } else if (imagePathList.size() < MAX_PHOTO) {
                count = imagePathList.size() + 1;
            } else {
                count = MAX_PHOTO;
            }
            return count;
        }

        /**
         * The grid code here never reads items; getView and the click listener index imagePathList
         * by position instead.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Rows are reused through the ViewHolder stored in the tag, so visibility is set on every
         * call to undo whatever the recycled row showed before.
         */
        @Override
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
