/*
 * Fills the rows of the weekly-recipe list with WeekRecipeIdBean items. Each row is reused through
 * a ViewHolder kept in its tag. An item with a null type is a blank slot and all its views are
 * hidden. For other items, getView chooses the data source by the item's index: its own
 * RecipeInfo, or a detail request sent through PediaNetApi. The request's callback fills the row
 * later, but only if the holder still shows the same item. The type label is written last, for
 * every item that has a non-empty type.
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
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.PediaNetApi;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.bean.RecipeInfo;
import com.drarevia.vegan.model.bean.WeekRecipeIdBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.PediaDynamicDetailInfo;

public class WeekRecipeDeatailAdapter extends VeganBaseAdapter<WeekRecipeIdBean> {
    public WeekRecipeDeatailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_week_recipe_detail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final WeekRecipeIdBean item = getItem(position);
        // The row records the item it now shows. The network callback compares against this record
        // and drops a response that arrives after the row was recycled for another item.
        holder.boundItem = item;

        // A null type marks an empty slot. INVISIBLE hides the views but keeps their space, so the
        // row keeps its height.
        if (item.getType() == null) {

            holder.imgContent.setVisibility(View.INVISIBLE);
            holder.textType.setVisibility(View.INVISIBLE);
            holder.textName.setVisibility(View.INVISIBLE);
            holder.txt_calorie.setVisibility(View.INVISIBLE);
            holder.textPriaseCount.setVisibility(View.INVISIBLE);
            holder.textCommentCount.setVisibility(View.INVISIBLE);
            holder.img_comment.setVisibility(View.INVISIBLE);
            holder.img_prise.setVisibility(View.INVISIBLE);

        } else {

            holder.imgContent.setVisibility(View.VISIBLE);
            holder.textType.setVisibility(View.VISIBLE);
            holder.textName.setVisibility(View.VISIBLE);
            // The calorie text stays hidden unless the index-1 branch below has a non-empty
            // calorie value.
            holder.txt_calorie.setVisibility(View.INVISIBLE);
            holder.textPriaseCount.setVisibility(View.VISIBLE);
            holder.textCommentCount.setVisibility(View.VISIBLE);
            holder.img_comment.setVisibility(View.VISIBLE);
            holder.img_prise.setVisibility(View.VISIBLE);
            // Index 1 starts a network fetch. Any index other than 0 to 4, or an empty post id,
            // sets no image, name or counts, so those views keep what the recycled row showed.
            int index = item.getIndex();
            String id = item.getPostUUID();
            if (!TextUtils.isEmpty(id)) {
                // Indices 0, 2, 3 and 4 read from the item's own RecipeInfo. Without one, the
                // image and name are cleared and both counts show 0.
                if (index == 0 || index == 2 || index == 3||index == 4) {
                    String idType = item.getType();
                    String imgUrl = null;
                    String content = null;
                    int praise_count = 0;
                    int comment_count = 0;
                    if (item.getRecipeInfo() != null) {
                        RecipeInfo recipeInfo = item.getRecipeInfo();
                        imgUrl = recipeInfo.getBaseinfo().getTitleImage();
                        content = recipeInfo.getBaseinfo().getTitle();
                        praise_count = recipeInfo.getBaseinfo().getPraiseTimes();
                        comment_count = recipeInfo.getBaseinfo().getReplyTimes();
                    }
                    if (!TextUtils.isEmpty(imgUrl)) {
                        // The aspect ratio is width divided by height, so a 400 px wide image view
                        // is drawn about 300 px tall.
                        holder.imgContent.setAspectRatio(1.33f);
                        FrescoUtils.showLongImage(holder.imgContent, imgUrl);
                    } else {
                        holder.imgContent.setImageURI((Uri) null);
                    }
                    if (!TextUtils.isEmpty(content)) {
                        holder.textName.setText(content);
                    } else {
                        holder.textName.setText("");
                    }
                    // Appending to "" turns the counts into decimal text, e.g. 0 becomes "0".
                    holder.textPriaseCount.setText(praise_count + "");
                    holder.textCommentCount.setText(comment_count + "");
                } else if (index == 1) {
                    if (!TextUtils.isEmpty(item.getCalorie())) {
                        holder.txt_calorie.setVisibility(View.VISIBLE);
                        // A calorie value of "350" shows as "总热量:350千卡" (total calories: 350
                        // kcal).
                        holder.txt_calorie.setText("总热量:" + item.getCalorie() + "千卡");
                    }
                    // The anonymous callback can only capture a final local, so the holder is
                    // copied into one.
                    final ViewHolder holder1 = holder;
                    // A request is sent each time this row is drawn for an index-1 item. Until it
                    // answers, the image, name and counts keep whatever the row showed before.
                    PediaNetApi.getPedaiVeganDynamicDetial(id, new INetApi() {
                        @Override
                        public void onFinished(JsonBeanBase result) {
                            // Compares identity, not contents. If the row has been rebound to
                            // another item, the late response is ignored.
                            if (holder1.boundItem != item) {
                                return;
                            }
                            // The result is cast to PediaDynamicDetailInfo only after it reports
                            // success and has a non-null cause.
                            if (result.isSucc() && result.getCause() != null) {
                                PediaDynamicDetailInfo response = ((PediaDynamicDetailInfo) result);
                                // Only the first post is used, and only when it has at least one
                                // image. The first entry of its large image list becomes the row
                                // image.
                                if (response.getPostlist() != null &&
                                        response.getPostlist().size() > 0 &&
                                        response.getPostlist().get(0)!=null&&
                                        response.getPostlist().get(0).getBaseinfo().getImageCount() > 0){
                                    String imgUrl = response.getPostlist().get(0).getBaseinfo().getLargeimagelist().get(0);
                                    if (!TextUtils.isEmpty(imgUrl)) {
                                        holder1.imgContent.setAspectRatio(1.33f);
                                        FrescoUtils.showLongImage(holder1.imgContent, imgUrl);
                                    }
                                    int praise_count = response.getPostlist().get(0).getBaseinfo().getPraiseTimes();
                                    int comment_count = response.getPostlist().get(0).getBaseinfo().getReplyTimes();
                                    holder1.textPriaseCount.setText(praise_count + "");
                                    holder1.textCommentCount.setText(comment_count + "");
                                    // The name is replaced only when the fetched title is
                                    // non-empty.
                                    if (!TextUtils.isEmpty(response.getPostlist().get(0).getBaseinfo().getTitle())){
                                        holder1.textName.setText(response.getPostlist().get(0).getBaseinfo().getTitle());
                                    }

                                }
                            }
                        }

                    });

                }
            }
            // An empty type leaves the previous text in the type label.
            if (!TextUtils.isEmpty(item.getType())) {

                holder.textType.setText(item.getType());
            }

        }
        return convertView;
    }

    /**
     * 类ViewHolder
     */
    static class ViewHolder {
        @Bind(R.id.img_content)
        SimpleDraweeView imgContent;
        @Bind(R.id.text_type)
        TextView textType;
        @Bind(R.id.text_name)
        TextView textName;
        @Bind(R.id.txt_calorie)
        TextView txt_calorie;
        @Bind(R.id.text_priase_count)
        TextView textPriaseCount;
        @Bind(R.id.text_comment_count)
        TextView textCommentCount;
        @Bind(R.id.img_comment)
        ImageView img_comment;
        @Bind(R.id.img_prise)
        ImageView img_prise;
        /**
         * Not bound by ButterKnife. getView sets it on each call, and the network callback reads
         * it.
         */
        WeekRecipeIdBean boundItem;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
