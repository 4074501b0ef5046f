/*
 * Follows the same flow as ImageFragment but inflates fragment_image_goodsdetail. The views must
 * be bound before initView runs, because initView writes to txtContent and imgContent, which stay
 * null until ButterKnife.bind runs. onDestroyView clears them again.
 */
package com.drarevia.vegan.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.helper.FrescoUtils;

/**
 * Shows an image with a caption through FrescoUtils.showLongImage. The arguments need IMAGE_URL and
 * "content".
 */
public class ImageFragmentGoodsdetail extends BaseFragment {
	public static final String IMAGE_URL = "imgUrl";
	
	private String imgUrl;
	
	@Bind(R.id.img_content)
	SimpleDraweeView imgContent;
	@Bind(R.id.txt_content)
	TextView txtContent;
	@Bind(R.id.img_black)
	ImageView img_black;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_image_goodsdetail, container, false);
		ButterKnife.bind(this, v);
		initView(v);
		return v;
	}
	
	private void initView(View v){
		// Without arguments getArguments() is null and this line throws. A missing key instead
		// leaves imgUrl null, and that null is what FrescoUtils receives.
		imgUrl = getArguments().getString(IMAGE_URL);
		
		txtContent.setText(getArguments().getString("content"));
		
		
		FrescoUtils.showLongImage(imgContent, imgUrl);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding after the super call leaves the fields null until the next onCreateView binds
		// them.
		ButterKnife.unbind(this);
	}
}
