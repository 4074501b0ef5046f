/*
 * Fills one restaurant list row from a RestaurantBean: the first large image, the title, the
 * address, the praise and reply counts, and a distance string from BdLocationHelper. getView
 * reuses a row when it is given one and keeps the row's ViewHolder in the view's tag, so view
 * lookups happen only when a row is inflated.
 */
package com.drarevia.vegan.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.helper.BdLocationHelper;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.bean.RestaurantBean;

import java.util.ArrayList;

public class RestaurantAdapter extends VeganBaseAdapter<RestaurantBean> {
	public RestaurantAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A recycled row carries the holder it was tagged with below. A fresh row is inflated,
		// bound once and tagged.
		if (convertView != null) {
			viewHolder = (ViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.adapter_restaurant, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}
        RestaurantBean bean=getItem(position);
        ArrayList<String> list =bean.getLargeimagelist();
        // Only the first large image is shown; a null or empty list clears the image view.
        if(list != null && list.size()>0)
        {
            String imageUrl = list.get(0);
            if(!TextUtils.isEmpty(imageUrl))
            {
                FrescoUtils.showLongImage(viewHolder.imgContent, imageUrl);
            }
        }
        else
        {
            viewHolder.imgContent.setImageURI((Uri) null);
        }
		String text;
		text = bean.getTitle();
		if(!TextUtils.isEmpty(text))
		{
			viewHolder.text_name.setText(text);
		}
		text=bean.getAddress();
		if(!TextUtils.isEmpty(text))
		{
			viewHolder.textContent.setText("地址: "+text);
		}
		// The counts are turned into strings first, because TextView.setText given a bare int
		// would treat it as a string resource id.
		viewHolder.textPriaseCount.setText(bean.getPraiseTimes()+"");
		viewHolder.textCommentCount.setText(bean.getReplyTimes()+"");
		// The LatLng is built from the bean's latitude, then its longitude, and the helper's
		// string is shown unchanged.
		viewHolder.textDistance.setText(BdLocationHelper.getInstance().getDistanceStr(new LatLng(bean.getLatitude(),bean.getLongitude())));
		return convertView;
	}

	/**
	 * Holds the row's views so getView can reach them through the tag, and the constructor fills
	 * every annotated field through ButterKnife. img_love and img_comment are bound but not
	 * touched in getView.
	 */
	static class ViewHolder {
		@Bind(R.id.img_content)
		SimpleDraweeView imgContent;
		@Bind(R.id.text_content)
		TextView textContent;
		@Bind(R.id.text_priase_count)
		TextView textPriaseCount;//赞数目
		@Bind(R.id.text_comment_count)
		TextView textCommentCount;//评论数目
		@Bind(R.id.text_distance)
		TextView textDistance;//距离
		@Bind(R.id.text_name)
		TextView text_name;
		@Bind(R.id.img_love)
		ImageView img_love;
		@Bind(R.id.img_comment)
		ImageView img_comment;
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
