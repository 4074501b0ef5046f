/*
 * Shows an image through FrescoUtils.showImage, the non-long variant, together with a caption, and
 * makes img_black visible. onCreateView inflates fragment_image and binds the views before
 * initView, which reads IMAGE_URL, "type" and "content" from the arguments. onDestroyView unbinds
 * the views.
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

public class ImageFragmentMain extends BaseFragment {
	public static final String IMAGE_URL = "imgUrl";

	private String imgUrl;
	private String type;

	@Bind(R.id.img_content)
	SimpleDraweeView imgContent;
	@Bind(R.id.txt_content)
	TextView txtContent;
	@Bind(R.id.img_black)
	ImageView img_black;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_image, container, false);
		ButterKnife.bind(this, v);
		initView(v);
		return v;
	}

	private void initView(View v) {
		// Arguments must be present before the view is created, because getArguments() would
		// otherwise be null and this line would throw.
		imgUrl = getArguments().getString(IMAGE_URL);
		type = getArguments().getString("type");

		FrescoUtils.showImage(imgContent, imgUrl);

		// img_black is made visible on every view creation, regardless of its default in the
		// layout.
		img_black.setVisibility(View.VISIBLE);
		txtContent.setText(getArguments().getString("content"));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
}
