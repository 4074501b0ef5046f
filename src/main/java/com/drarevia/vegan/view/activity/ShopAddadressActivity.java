/*
 * Lets the user create a shipping address or edit an existing one, then hands the entered values
 * back to the calling screen. The "type" extra picks the mode: "update" prefills the form from
 * intent extras and saves through shopUpdateAddress with the passed address id, while "add" saves
 * through shopAddAddress. A collapsible district panel offers a fixed list of districts, and
 * picking one writes the joined district text into edit_area. The panel is animated by changing
 * its layout height. isShow and isFilterHide record whether the next tap should open the panel and
 * whether it is currently collapsed, and showFilterView and hideFilterView keep both flags in
 * step.
 */
package com.drarevia.vegan.view.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.RecipeNetApi;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;
import com.drarevia.vegan.util.LogUtil;
import com.drarevia.vegan.util.Util;

import java.util.ArrayList;

public class ShopAddadressActivity extends BaseActivity {
    @Bind(R.id.rl_name)
    RelativeLayout rl_name;
    @Bind(R.id.edit_name)
    EditText edit_name;
    @Bind(R.id.rl_area)
    RelativeLayout rl_area;
    @Bind(R.id.ln_address)
    LinearLayout ln_address;
    @Bind(R.id.edit_area)
    EditText edit_area;
    @Bind(R.id.rl_address)
    RelativeLayout rl_address;
    @Bind(R.id.edit_address)
    EditText edit_address;
    @Bind(R.id.rl_phone)
    RelativeLayout rl_phone;
    @Bind(R.id.edit_phone)
    EditText edit_phone;
    @Bind(R.id.switch_default)
    Switch switch_default;
    @Bind(R.id.txt_save)
    TextView txt_save;
    @Bind(R.id.txt_sheng)
    TextView txt_sheng;
    @Bind(R.id.txt_shi)
    TextView txt_shi;
    @Bind(R.id.cancel_area)
    TextView cancel_area;
    @Bind(R.id.lv_area)
    ListView lv_area;
    @Bind(R.id.img_more)
    ImageView img_more;

    private UserBean user;

    private String ReceiverName;
    private String ReceiverPhone;
    private String Address;
    private String ReciverArea;
    private String UserAddressUUID;
    private String type;
    /**
     * This value is sent to the server as the string "true" or "false". It starts as "false", so a
     * new address is not the default unless the switch is turned on.
     */
    private String DefaultFlag = "false";
    /**
     * sheng, shi and area are joined into addressDistrict. initview gives them starting values,
     * and a list pick replaces all three from the two labels and the tapped row.
     */
    private String sheng;
    private String shi;
    private String area;
    private String addressDistrict;

    private ArrayAdapter adapter;

    @Bind(R.id.layout_filter_hint)
    LinearLayout layoutFilterHint;
    @Bind(R.id.mask)
    View mask;

    /**
     * True while the district panel is collapsed. The show and hide methods check it so that an
     * animation starts only on a real change of state.
     */
    private boolean isFilterHide;
    /**
     * True when the next tap on edit_area should open the panel rather than close it.
     */
    private boolean isShow = true;

    ValueAnimator animHideFilter;
    ValueAnimator animShowFilter;
    /**
     * Full height of the panel, read after the first layout pass. Both animators run between zero
     * and this value.
     */
    int layoutFilterHintHeight;

    ArrayList<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_addadress);
        // Binding must come before initview and init, because both of them read the bound views.
        ButterKnife.bind(this);
        initview();
        init();
    }

    private void init(){
        if(layoutFilterHint != null){
            // The height is read in a posted task because a view reports zero height until it has
            // been laid out. The task then rebuilds the animators with the measured height and
            // collapses the panel to zero.
            layoutFilterHint.post(new Runnable() {
                @Override
                public void run() {
                    //获取布局的高度
                    layoutFilterHintHeight = layoutFilterHint.getHeight();
                    LogUtil.v("view post : "+ layoutFilterHintHeight);
                    initAnimation();
                    setSearchHintLayoutHeight(0);
                }
            });

            if(edit_area != null){
                // TYPE_NULL keeps the soft keyboard from opening for edit_area, which is filled
                // only by choosing a row from the list.
                edit_area.setInputType(InputType.TYPE_NULL);
            }

            if(list != null){
                list.add("武侯区");
                list.add("成华区");
                list.add("锦江区");
                list.add("青羊区");
                list.add("高新区");
                list.add("金牛区");
            }

            // Each row inflates adapter_address_area and shows its string in txt_area_item.
            adapter = new ArrayAdapter<String>(this,R.layout.adapter_address_area,R.id.txt_area_item,list);

             if(lv_area != null && adapter != null && edit_area != null){
                 lv_area.setAdapter(adapter);
                 lv_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                     @Override
                     public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                         // The district comes from the tapped row, but the first two parts are
                         // read from the labels, so the result reflects whatever those labels
                         // currently show. With labels X and Y and row Z, edit_area shows XYZ.
                         area = (String) adapter.getItem(position);
                         sheng = txt_sheng.getText().toString();
                         shi = txt_shi.getText().toString();
                         addressDistrict = sheng + shi + area;
                         edit_area.setText(addressDistrict);
                         hideFilterView();
                     }

                 });

                 // This call runs before the posted task, so until that task runs both animators
                 // go from 0 to 0 and toggling the panel has no visible effect.
                 initAnimation();
             }

        }
    }

    @OnClick(R.id.edit_area)
    protected void onSelectArea() {
        // isShow flips on every toggle, so successive taps alternate: the first tap opens the
        // panel and the second closes it.
        if (isShow){
            showFilterView();
        } else {
            hideFilterView();
        }
    }

    @OnClick(R.id.cancel_area)
    protected void onCancelSelectArea(){
        hideFilterView();
    }

    private void initAnimation() {
        // Each call replaces the previous animators. Both run for 300 ms and push every animated
        // value into the panel's height.
        animHideFilter = ValueAnimator.ofInt(layoutFilterHintHeight, 0);
        if(animHideFilter != null){
            animHideFilter.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int val = (Integer) valueAnimator.getAnimatedValue();
                    setSearchHintLayoutHeight(val);
                }
            });
            animHideFilter.setDuration(300);

            animShowFilter = ValueAnimator.ofInt(0, layoutFilterHintHeight);
            animShowFilter.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int val = (Integer) valueAnimator.getAnimatedValue();
                    setSearchHintLayoutHeight(val);
                }
            });
            animShowFilter.setDuration(300);

            // Marks the panel as collapsed, which matches the zero height that the posted task
            // sets right after this call.
            isFilterHide = true;
        }
    }

    private void setSearchHintLayoutHeight(int height) {
        if(layoutFilterHint != null){
            // The height is written into the existing layout params and reassigned, so the view is
            // laid out again at the new size. A height of 0 hides the panel fully.
            ViewGroup.LayoutParams layoutParams = layoutFilterHint.getLayoutParams();
            layoutParams.height = height;
            layoutFilterHint.setLayoutParams(layoutParams);
        }
    }

    private void showFilterView() {
        if(cancel_area != null){
            cancel_area.setVisibility(View.VISIBLE);
        }

        // peekDecorView returns null before the window's view exists, and in that case the
        // keyboard hide is skipped.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        if (ln_address != null) {
            // Disabling ln_address keeps the form behind the open panel from taking focus or
            // clicks until hideFilterView enables it again.
            ln_address.setFocusable(false);
            ln_address.setFocusableInTouchMode(false);
            ln_address.setClickable(false);
            ln_address.setEnabled(false);
        }

        isShow = false;

        // Only a collapsed panel is animated open, so a second show call does not restart the
        // animation from zero.
        if (isFilterHide) {
            if(animShowFilter != null){
                animShowFilter.start();
            }
            isFilterHide = false;
            if(mask != null){
                mask.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideFilterView() {
        if(cancel_area != null){
            cancel_area.setVisibility(View.GONE);
        }

        isShow = true;

        if (ln_address != null) {
            ln_address.setFocusable(true);
            ln_address.setFocusableInTouchMode(true);
            ln_address.setClickable(true);
            ln_address.setEnabled(true);
        }

        // This mirrors showFilterView: the collapse runs only if the panel is open, and the mask
        // becomes invisible rather than gone.
        if (!isFilterHide) {
            if(animHideFilter != null){
                animHideFilter.start();
            }
            isFilterHide = true;
            if(mask != null){
                mask.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected @Nullable void goBack() {
        super.goBack();
    }

    @OnClick(R.id.txt_save)
    protected void onSave() {
        // Nothing happens unless all four input fields are bound.
        if(edit_address != null && edit_phone != null && edit_name != null && edit_area != null){
            Address = edit_address.getText().toString();
            ReceiverPhone = edit_phone.getText().toString();
            ReceiverName = edit_name.getText().toString();
            ReciverArea = edit_area.getText().toString();
            // The phone is checked before the empty-field test, so an empty phone produces the
            // phone-number message rather than the incomplete-form message.
            if(isMobileNO(ReceiverPhone)){
                if(TextUtils.isEmpty(Address) || TextUtils.isEmpty(ReceiverName) || TextUtils.isEmpty(ReceiverPhone) || TextUtils.isEmpty(DefaultFlag) ){
                    Util.toastShort(this,"请完善您的收货地址信息");
                }else {
                    // In add mode no address id is sent, while in update mode the id that came
                    // with the intent is sent. Any other type value makes the save do nothing.
                    if(type.equals("add")){
                        showWait();
                        RecipeNetApi.shopAddAddress(Address, ReciverArea, ReceiverName, ReceiverPhone, DefaultFlag, new INetApi() {
                            @Override
                            public void onFinished(JsonBeanBase result) {
                                hideWait();
                                // On failure the wait indicator is dismissed, but the screen stays
                                // open with the form as entered.
                                if(result.isSucc()){
                                    Util.toastShort(ShopAddadressActivity.this,"保存成功");
                                    onBack();
                                }
                            }
                        });
                    } else if(type.equals("update")) {
                        showWait();
                        RecipeNetApi.shopUpdateAddress(Address, ReciverArea, ReceiverName, ReceiverPhone, DefaultFlag, UserAddressUUID, new INetApi() {
                            @Override
                            public void onFinished(JsonBeanBase result) {
                                hideWait();
                                if(result.isSucc()){
                                    Util.toastShort(ShopAddadressActivity.this,"修改成功");
                                    onBack();
                                }
                            }
                        });
                    }
                }
            }else {
                Util.toastShort(this,"请输入正确的手机号码");
            }
        }
    }

    /**
     * Accepts exactly 11 characters, each of which must be a digit according to Character.isDigit,
     * which also counts non-ASCII digits. For example, "12345678901" passes, while a 10-character
     * string or "1234567890a" fails.
     */
    public static boolean isMobileNO(String mobiles){
        if(mobiles.length() == 11){
            for (int i = 0; i < mobiles.length() ; i++) {
                char c = mobiles.charAt(i);
                if(Character.isDigit(c)){
                }else return false;
            }
            return true;
        }else return false;
    }

    private void initview() {
        if(img_more != null){
            img_more.setVisibility(View.GONE);
        }
        user = UserUtil.getUser();
        Intent intent = getIntent();
        if (intent != null) {
            // type decides both the title set here and which save call onSave makes.
            type = intent.getStringExtra("type");
        }

        // The panel starts collapsed, matching its state once init's posted task sets its height
        // to zero.
        isFilterHide = true;
        sheng = "四川省";
        shi = "成都市";
        area = "武侯区";

        // Update mode copies each extra into its field as well as its widget, so addressDistrict
        // keeps the passed value unless the user picks a new district.
        if (intent != null && type != null && type.equals("update")) {
            ReceiverPhone = intent.getStringExtra("phone");
            if(edit_phone != null){
                edit_phone.setText(ReceiverPhone);
            }

            ReceiverName = intent.getStringExtra("name");
            if(edit_name != null){
                edit_name.setText(ReceiverName);
            }

            Address = intent.getStringExtra("address");

            addressDistrict = intent.getStringExtra("addressDistrict");
            if(edit_area != null){
                edit_area.setText(addressDistrict);
            }

            if(edit_address != null){
                edit_address.setText(Address);
            }

            DefaultFlag = intent.getStringExtra("flag");
            UserAddressUUID = intent.getStringExtra("UserAddressUUID");

            // The switch is set before the listener below is attached, so this call does not
            // trigger it. DefaultFlag already holds the passed value.
            if (!TextUtils.isEmpty(DefaultFlag) && DefaultFlag.equals("true")) {
                if(switch_default != null){
                    switch_default.setChecked(true);
                }
            }
            if(text_title != null){
                text_title.setText("修改地址");
            }

        } else {
            if(text_title != null){
                text_title.setText("新建地址");
            }

            if(edit_name != null){
                edit_name.setText("");
            }

            if(edit_phone != null){
                edit_phone.setText("");
            }

        }

        // Keeps DefaultFlag as the string "true" or "false" to match the switch, and onSave sends
        // that string.
        switch_default.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    DefaultFlag = "true";
                } else {
                    DefaultFlag = "false";
                }
            }
        });

    }

    private void onBack() {
        // Returns the name, address, district text and phone to the caller with RESULT_OK and
        // closes the screen. The address id and the default flag are not included.
        Intent intent = new Intent(this, ShopAddressActivity.class);
        intent.putExtra("name", ReceiverName);
        intent.putExtra("address", Address);
        intent.putExtra("addressDistrict", addressDistrict);
        intent.putExtra("phone", ReceiverPhone);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbinding, every bound field is null again.
        ButterKnife.unbind(this);
    }
}
