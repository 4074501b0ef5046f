/*
 * Fills one row of the user's shop addresses and turns taps on it into EventUpdateAddress posts on
 * the default EventBus. getView shows the default flag through the check box background, along
 * with the receiver name, the phone and a district-plus-address line capped at 35 characters. It
 * then attaches fresh listeners, which send a flag and the row position; whatever subscribes to
 * the event decides what to do with them.
 */
package com.drarevia.vegan.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarevia.vegan.R;
import com.drarevia.vegan.event.EventUpdateAddress;
import com.drarevia.vegan.model.bean.jsonbean.ShopAddressBean;

import de.greenrobot.event.EventBus;

public class ShopAddressAdapter extends VeganBaseAdapter<ShopAddressBean.UseraddresslistEntity> {
    public ShopAddressAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_shop_address, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // bean and position are final because both listeners capture them. Since getView replaces
        // the listeners on each call, a recycled row reports its current item rather than the one
        // it showed before.
        final  ShopAddressBean.UseraddresslistEntity bean = getItem(position);
        String text = bean.getDefaultFlag();
        // The default flag is a string compared with "true". A default entry keeps the box
        // unchecked but shows the payok background; any other value shows addressyuan.
        if(!TextUtils.isEmpty(text) &&text.equals("true")){
            viewHolder.check_default.setChecked(false);
            viewHolder.check_default.setBackgroundResource(R.mipmap.payok);
        }else {
            viewHolder.check_default.setBackgroundResource(R.mipmap.addressyuan);
        }

        text = bean.getReceiverName();
        if(!TextUtils.isEmpty(text))
        {
            viewHolder.txt_name.setText(text);
        }else {
            viewHolder.txt_name.setText("");
        }
        text = bean.getReceiverPhone();
        if(!TextUtils.isEmpty(text))
        {
            viewHolder.txt_phone.setText(text);
        }else {
            viewHolder.txt_phone.setText("");
        }
        text = bean.getAddress();
        if(!TextUtils.isEmpty(text)){
            String address = bean.getAddressDistrict()+text;
            // The district is prepended to the street address before the length is measured. A
            // combined 40-character text shows its first 35 characters plus "...", and a
            // 35-character text is shown whole.
            if(address.length()>35){
                viewHolder.txt_address.setText(address.substring(0,35)+"...");
            }else{
                viewHolder.txt_address.setText(bean.getAddressDistrict()+text);
            }

        }else {
            viewHolder.txt_address.setText("");
        }
        viewHolder.check_default.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // Calling setChecked with the state the box already has does not notify the
                    // listener again, so this line does not recurse.
                    viewHolder.check_default.setChecked(true);
                    viewHolder.check_default.setBackgroundResource(R.mipmap.payok);
                    EventUpdateAddress event = new EventUpdateAddress();
                    // Flag 1 means the box was checked, flag 0 below means it was unchecked, and
                    // flag 2 means the row itself was tapped. Each event carries this row's
                    // position.
                    event.flag = 1;
                    event.position = position;
                    EventBus.getDefault().post(event);
                }else {
                    viewHolder.check_default.setChecked(false);
                    if(!TextUtils.isEmpty(bean.getDefaultFlag()) &&bean.getDefaultFlag().equals("true")){
                        // Unchecking a default entry switches to the chooseaddress background
                        // rather than the payok one it started with.
                        viewHolder.check_default.setBackgroundResource(R.mipmap.chooseaddress);
                    }else {
                        viewHolder.check_default.setBackgroundResource(R.mipmap.addressyuan);
                    }
                    EventUpdateAddress event = new EventUpdateAddress();
                    event.flag = 0;
                    event.position = position;
                    EventBus.getDefault().post(event);
                }
            }
        });
        viewHolder.rl_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUpdateAddress event = new EventUpdateAddress();
                event.flag = 2;
                event.position = position;
                EventBus.getDefault().post(event);
            }
        });
        return convertView;
    }
    /**
     * Views of one address row, kept in the row's tag and filled by ButterKnife in the
     * constructor.
     */
    static class ViewHolder {
        @Bind(R.id.check_default)
        CheckBox check_default;//默认选择框
        @Bind(R.id.txt_name)
        TextView txt_name;
        @Bind(R.id.txt_phone)
        TextView txt_phone;
        @Bind(R.id.txt_address)
        TextView txt_address;
        @Bind(R.id.rl_address)
        RelativeLayout rl_address;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
