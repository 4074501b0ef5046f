/*
 * Fills one restaurant comment row with the poster's avatar, a time string, a shortened nickname,
 * the comment text, up to three attached images and a star score. getView recycles rows through a
 * tagged ViewHolder, so several fields are also written when their value is absent, such as
 * clearing the avatar URI or blanking the time text. Images come from the large image list when it
 * has entries, otherwise from the plain image list, and all image slots are hidden when the image
 * count is not positive. The score drives both the five activated star views and a text value.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.bean.RestaurantCommentBean;
import com.drarevia.vegan.util.TimeUtil;

/**
 * Adapter over RestaurantCommentBean items; inflater and getItem are inherited from
 * VeganBaseAdapter.
 */
public class RestaurantCommentAdapter extends VeganBaseAdapter<RestaurantCommentBean> {
	public RestaurantCommentAdapter(Context context) {
		super(context);
	}

	/**
	 * Builds or reuses the row, then writes the avatar, time, nickname, content, images and stars
	 * in that order. Each step reads its own bean getter and does not depend on the others.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView != null) {
			viewHolder = (ViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.adapter_restaurant_comment, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}
        RestaurantCommentBean bean=getItem(position);

		String text = "";
		text = bean.getPosterAvatar();
		if(!TextUtils.isEmpty(text))
		{

            // The avatar comes from the poster field, while the nickname below comes from the
            // replyer field.
            FrescoUtils.showImage(viewHolder.imgAvatar,text);
		}else
		{
			// Passing a null Uri clears whatever image a reused row was showing, so a comment
			// without an avatar does not show the previous comment's avatar.
			viewHolder.imgAvatar.setImageURI((Uri) null);
		}
		text = bean.getCreateTime();
		if(!TextUtils.isEmpty(text))
		{
			// TimeUtil is built from the raw create time string, and getTimeStr supplies the text
			// that is shown.
			TimeUtil timeUtil=new TimeUtil(text);
			viewHolder.textTime.setText(timeUtil.getTimeStr());
		}else
		{
			viewHolder.textTime.setText("");
		}

		text = bean.getReplyerNickname();
		if(!TextUtils.isEmpty(text))
		{

           // Names longer than nine characters are cut to their first nine plus "...". A
           // twelve-character name shows nine characters and three dots; a nine-character name is
           // shown whole.
           if(text.length()>9)
           {
			viewHolder.textNickname.setText(text.substring(0,9)+"...");
		   }else{
               viewHolder.textNickname.setText(text);
           }
		}else{
			// A missing nickname shows a fixed placeholder text instead of being left blank.
			viewHolder.textNickname.setText("未设置昵称");
        }
		text = bean.getContent();
		if(!TextUtils.isEmpty(text))
		{
			// Content is cleared when it is empty, so a recycled row does not show the previous
			// comment's text.
			viewHolder.textContent.setText(text);
		}else{
			viewHolder.textContent.setText("");
        }

            // Attached images are shown only when the bean's image count is positive. The large
            // list is tried first, and the plain list is used only when the large one is empty.
            if(bean.getImageCount()>0){
                int size ;
                if(bean.getLargeimagelist().size()>0){
                    size = bean.getLargeimagelist().size();
                    // At most three images are shown. With five URLs, size becomes 3, slots one to
                    // three receive the first three URLs, and slot four is hidden.
                    if(size>3){
                        size = 3;
                    }

                    // Each case makes the slots up to size visible and hides the rest, so
                    // img_content4 is hidden in every case. A slot whose URL is empty is skipped.
                    switch (size){
                        case 1:{
                            String url1 = bean.getLargeimagelist().get(0);
                            if(!TextUtils.isEmpty(url1)){
                                viewHolder.img_content1.setVisibility(View.VISIBLE);
                                // The slot is made visible before its URL is handed to
                                // FrescoUtils.showImage, since an earlier bind of this row may
                                // have hidden it.
                                FrescoUtils.showImage(viewHolder.img_content1, url1);
                            }
                            viewHolder.img_content2.setVisibility(View.GONE);
                            viewHolder.img_content3.setVisibility(View.GONE);
                            viewHolder.img_content4.setVisibility(View.GONE);
                        }break;
                        case 2:{
                            String url1 = bean.getLargeimagelist().get(0);
                            if(!TextUtils.isEmpty(url1)){
                                viewHolder.img_content1.setVisibility(View.VISIBLE);
                                FrescoUtils.showImage(viewHolder.img_content1, url1);
                            }
                            String url2 = bean.getLargeimagelist().get(1);
                            if(!TextUtils.isEmpty(url2)){
                                viewHolder.img_content2.setVisibility(View.VISIBLE);
                                FrescoUtils.showImage(viewHolder.img_content2, url2);
                            }
                            viewHolder.img_content3.setVisibility(View.GONE);
                            viewHolder.img_content4.setVisibility(View.GONE);
                        }break;
                        case 3:{
                            String url1 = bean.getLargeimagelist().get(0);
                            if(!TextUtils.isEmpty(url1)){
                                viewHolder.img_content1.setVisibility(View.VISIBLE);
                                FrescoUtils.showImage(viewHolder.img_content1, url1);
                            }
                            String url2 = bean.getLargeimagelist().get(1);
                            if(!TextUtils.isEmpty(url2)){
                                viewHolder.img_content2.setVisibility(View.VISIBLE);
                                FrescoUtils.showImage(viewHolder.img_content2, url2);
                            }
                            String url3 = bean.getLargeimagelist().get(2);
                            if(!TextUtils.isEmpty(url3)){
                                viewHolder.img_content3.setVisibility(View.VISIBLE);
                                FrescoUtils.showImage(viewHolder.img_content3, url3);
                            }
                            viewHolder.img_content4.setVisibility(View.GONE);
                        }break;
                    }
                }else if(bean.getImagelist().size()>0){
                    // The plain image list follows the same slot rule as the large list: two URLs
                    // fill slots one and two and hide three and four.
                    size = bean.getImagelist().size();
                    if(size>3){
                        size = 3;
                    }

                    switch (size){
                        case 1:{
                            String url1 = bean.getImagelist().get(0);
                            if(!TextUtils.isEmpty(url1)){
                                viewHolder.img_content1.setVisibility(View.VISIBLE);
                                FrescoUtils.showImage(viewHolder.img_content1, url1);
                            }
                            viewHolder.img_content2.setVisibility(View.GONE);
                            viewHolder.img_content3.setVisibility(View.GONE);
                            viewHolder.img_content4.setVisibility(View.GONE);
                        }break;
                        case 2:{
                            String url1 = bean.getImagelist().get(0);
                            if(!TextUtils.isEmpty(url1)){
                                viewHolder.img_content1.setVisibility(View.VISIBLE);
                                FrescoUtils.showImage(viewHolder.img_content1, url1);
                            }
                            String url2 = bean.getImagelist().get(1);
                            if(!TextUtils.isEmpty(url2)){
                                viewHolder.img_content2.setVisibility(View.VISIBLE);
                                FrescoUtils.showImage(viewHolder.img_content2, url2);
                            }
                            viewHolder.img_content3.setVisibility(View.GONE);
                            viewHolder.img_content4.setVisibility(View.GONE);
                        }break;
                        case 3:{
                            String url1 = bean.getImagelist().get(0);
                            if(!TextUtils.isEmpty(url1)){
                                viewHolder.img_content1.setVisibility(View.VISIBLE);
                                FrescoUtils.showImage(viewHolder.img_content1, url1);
                            }
                            String url2 = bean.getImagelist().get(1);
                            if(!TextUtils.isEmpty(url2)){
                                viewHolder.img_content2.setVisibility(View.VISIBLE);
                                FrescoUtils.showImage(viewHolder.img_content2, url2);
                            }
                            String url3 = bean.getImagelist().get(2);
                            if(!TextUtils.isEmpty(url3)){
                                viewHolder.img_content3.setVisibility(View.VISIBLE);
                                FrescoUtils.showImage(viewHolder.img_content3, url3);
                            }
                            viewHolder.img_content4.setVisibility(View.GONE);
                        }break;
                    }
                }
                else if(bean.getImageCount() == 0){
                    viewHolder.img_content1.setVisibility(View.GONE);
                    viewHolder.img_content2.setVisibility(View.GONE);
                    viewHolder.img_content3.setVisibility(View.GONE);
                    viewHolder.img_content4.setVisibility(View.GONE);
                }
            }else{
                // recycled rows must not keep images of a previous comment
                viewHolder.img_content1.setVisibility(View.GONE);
                viewHolder.img_content2.setVisibility(View.GONE);
                viewHolder.img_content3.setVisibility(View.GONE);
                viewHolder.img_content4.setVisibility(View.GONE);
            }

        // Full stars are score/2; only a stars value from 1 to 5 lights stars, so 0, a negative
        // value or anything above 5 leaves all five off.
        int score = bean.getScore();
        // Integer division truncates, so score 9 gives 4 stars. Score 1 gives 0 stars, yet the
        // text below still reads "1.0分".
        int stars = score/2;
        // reset stars left over from a recycled row
        viewHolder.img_start1.setActivated(false);
        viewHolder.img_start2.setActivated(false);
        viewHolder.img_start3.setActivated(false);
        viewHolder.img_start4.setActivated(false);
        viewHolder.img_start5.setActivated(false);
        // Each case lights stars one through stars, so the lit stars always form a run from the
        // left; the reset above turns off the rest.
        switch (stars){
            case 1:{
                viewHolder.img_start1.setActivated(true);
            }break;
            case 2:{
                viewHolder.img_start1.setActivated(true);
                viewHolder.img_start2.setActivated(true);
            }break;
            case 3:{
                viewHolder.img_start1.setActivated(true);
                viewHolder.img_start2.setActivated(true);
                viewHolder.img_start3.setActivated(true);
            }break;
            case 4:{
                viewHolder.img_start1.setActivated(true);
                viewHolder.img_start2.setActivated(true);
                viewHolder.img_start3.setActivated(true);
                viewHolder.img_start4.setActivated(true);
            }break;
            case 5:{
                viewHolder.img_start1.setActivated(true);
                viewHolder.img_start2.setActivated(true);
                viewHolder.img_start3.setActivated(true);
                viewHolder.img_start4.setActivated(true);
                viewHolder.img_start5.setActivated(true);
            }break;
        }
        // The shown number adds the odd remainder back as a whole point: score 7 gives stars 3 and
        // remainder 1, text "4.0分"; score 8 also gives "4.0分". The float prints with ".0".
        int remainder = score%2;
        float shownScore = stars + remainder;
        // Negative scores keep their sign in both parts: score -3 gives stars -1 and remainder -1,
        // so the text is "-2.0分".
        viewHolder.txt_score.setText(shownScore+"分");

		return convertView;
	}

	/**
	 * Keeps the row's views between getView calls. The star views show their state through
	 * setActivated rather than a changed image, and getView only ever hides img_content4.
	 */
	static class ViewHolder {
		@Bind(R.id.img_avatar)
		SimpleDraweeView imgAvatar;
		@Bind(R.id.text_nickname)
		TextView textNickname;
		@Bind(R.id.text_time)
		TextView textTime;
		@Bind(R.id.text_content)
		TextView textContent;
        @Bind(R.id.txt_score)
        TextView txt_score;
        @Bind(R.id.img_start1)
        ImageView img_start1;
        @Bind(R.id.img_start2)
        ImageView img_start2;
        @Bind(R.id.img_start3)
        ImageView img_start3;
        @Bind(R.id.img_start4)
        ImageView img_start4;
        @Bind(R.id.img_start5)
        ImageView img_start5;
        @Bind(R.id.img_content1)
        SimpleDraweeView img_content1;
        @Bind(R.id.img_content2)
        SimpleDraweeView img_content2;
        @Bind(R.id.img_content3)
        SimpleDraweeView img_content3;
        @Bind(R.id.img_content4)
        SimpleDraweeView img_content4;

        public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
