/*
 * Fills list rows for a week's recipe details from WeekRecipeIdBean items supplied through
 * VeganBaseAdapter. getView reuses row views through a ViewHolder stored in the view's tag, then
 * picks a path by the item's type and index. A null type hides the whole row. Index 1 shows a
 * calorie line and asks PediaNetApi for a post detail whose image, counts and title arrive in a
 * callback. Indexes 0, 2, 3 and 4 fill the row from the recipe carried in the item. The holder's
 * boundItem ties each asynchronous reply to the item the row currently shows, so replies for a row
 * that has since been reused are dropped.
 */
package com.drarevia.vegan.view.adapter;

import android.content.Context;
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

public class WeekRecipeDeatailAdapter2 extends VeganBaseAdapter<WeekRecipeIdBean> {
    public WeekRecipeDeatailAdapter2(Context context) {
        super(context);
    }

    /**
     * The tag of convertView holds the holder made when that view was inflated, so a reused view
     * skips inflating and binding. Inflating with the parent but attachToRoot false lets the
     * layout params resolve against the list without adding the view to it.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_week_recipe_detail,
                    parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final WeekRecipeIdBean recipeInfo= getItem(position);
        // The item is recorded before any request is sent, which is what lets the index-1 callback
        // tell whether this row still shows the same item when the reply lands.
        holder.boundItem=recipeInfo;
        // INVISIBLE rather than GONE keeps the row's height, so rows without a type still take up
        // their space in the list.
        if(recipeInfo.getType()==null){
            holder.imgContent.setVisibility(View.INVISIBLE);
            holder.textType.setVisibility(View.INVISIBLE);
            holder.textName.setVisibility(View.INVISIBLE);
            holder.txt_calorie.setVisibility(View.INVISIBLE);
            holder.textPriaseCount.setVisibility(View.INVISIBLE);
            holder.textCommentCount.setVisibility(View.INVISIBLE);
            holder.img_comment.setVisibility(View.INVISIBLE);
            holder.img_prise.setVisibility(View.INVISIBLE);
        }else{
            holder.imgContent.setVisibility(View.VISIBLE);
            holder.textType.setVisibility(View.VISIBLE);
            holder.textName.setVisibility(View.VISIBLE);
            holder.textPriaseCount.setVisibility(View.VISIBLE);
            holder.textCommentCount.setVisibility(View.VISIBLE);
            holder.img_comment.setVisibility(View.VISIBLE);
            holder.img_prise.setVisibility(View.VISIBLE);
            // The calorie line starts hidden on every bind and is shown only by the index-1 branch
            // when a calorie value exists, so a reused row does not keep a calorie from an earlier
            // item.
            holder.txt_calorie.setVisibility(View.INVISIBLE);
            int index=recipeInfo.getIndex();  //1是动态 其他数值是recipe详情
            final String itemPostUUID=recipeInfo.getPostUUID();
            // With an empty postUUID neither branch runs, and apart from the visibility above only
            // the type label below is updated.
            if(!TextUtils.isEmpty(itemPostUUID)){
                if(index==1){  //动态
                    if(!TextUtils.isEmpty(recipeInfo.getCalorie())){
                        holder.txt_calorie.setVisibility(View.VISIBLE);
                        holder.txt_calorie.setText("总热量:" + recipeInfo.getCalorie() + "千卡");
                    }
                    final ViewHolder finalHolder=holder;
                    // The reply can arrive after this row has scrolled away and been rebound.
                    // finalHolder gives the anonymous callback a final reference to the holder.
                    PediaNetApi.getPedaiVeganDynamicDetial(itemPostUUID, new INetApi() {
                        @Override
                        public void onFinished(JsonBeanBase result) {
                            // This is a reference comparison: if getView has since bound a
                            // different item to this holder, the reply is stale and must not
                            // overwrite the newer item's image, counts or title.
                            if(finalHolder.boundItem!=recipeInfo){
                                return;
                            }
                            // The cast to PediaDynamicDetailInfo relies on a successful reply from
                            // this call carrying that subtype. Only the first post in the list is
                            // used, and only when it has at least one image.
                            if(result.isSucc() && result.getCause()!=null){
                                PediaDynamicDetailInfo info=(PediaDynamicDetailInfo)result;
                                if(info.getPostlist()!=null && info.getPostlist().size()>0){
                                    if(info.getPostlist().get(0)!=null && info.getPostlist().get(0).getBaseinfo().getImageCount()>0){
                                        //图片
                                        String image=info.getPostlist().get(0).getBaseinfo().getImagelist().get(0);
                                        if(!TextUtils.isEmpty(image)){
                                            // 1.33 is width over height, about 4:3, so a view 300
                                            // pixels wide gets about 226 pixels of height before
                                            // the image loads.
                                            finalHolder.imgContent.setAspectRatio(1.33f);
                                            FrescoUtils.showLongImage(finalHolder.imgContent,image);
                                        }

                                        //点赞数量
                                        int praise_count=info.getPostlist().get(0).getBaseinfo().getPraiseTimes();
                                        int comment_count=info.getPostlist().get(0).getBaseinfo().getReplyTimes();
                                        // Appending to "" turns the int into text, so 12 becomes
                                        // "12". Passing the bare int to setText would be read as a
                                        // string resource id.
                                        finalHolder.textPriaseCount.setText(praise_count+"");
                                        finalHolder.textCommentCount.setText(comment_count+"");

                                        //内容标题
                                        if(!TextUtils.isEmpty(info.getPostlist().get(0).getBaseinfo().getTitle())){
                                            finalHolder.textName.setText(info.getPostlist().get(0).getBaseinfo().getTitle());
                                        }
                                    }
                                }
                            }
                        }
                    });
                }else if(index==0 || index==2 || index==3 || index==4){
                    // These indexes read from the item's own RecipeInfo with no network call. The
                    // values start as null and zero, so an item without a RecipeInfo shows no
                    // image, an empty title and counts of 0.
                    String image=null;
                    recipeInfo.getType();
                    String title=null;
                    int praise_count=0;
                    int comment_count=0;
                    if(recipeInfo.getRecipeInfo()!=null){
                        RecipeInfo value=recipeInfo.getRecipeInfo();
                        image=value.getBaseinfo().getTitleImage();
                        title=value.getBaseinfo().getTitle();
                        praise_count=value.getBaseinfo().getPraiseTimes();
                        comment_count=value.getBaseinfo().getReplyTimes();
                    }
                    //图片
                    if(!TextUtils.isEmpty(image)){
                        holder.imgContent.setAspectRatio(1.33f);
                        FrescoUtils.showLongImage(holder.imgContent,image);
                    }else{
                        // Clearing the controller removes any image left on the view by an earlier
                        // item in a reused row.
                        holder.imgContent.setController(null);
                    }
                    //内容标题
                    if(!TextUtils.isEmpty(title)){
                        holder.textName.setText(title);
                    }else{
                        holder.textName.setText("");
                    }
                    //点赞数量
                    holder.textPriaseCount.setText(praise_count+"");
                    holder.textCommentCount.setText(comment_count+"");
                }
            }
            // Only a non-empty type is written; an empty one leaves the label as it was.
            if(!TextUtils.isEmpty(recipeInfo.getType())){
                holder.textType.setText(recipeInfo.getType());
            }
        }

        return convertView;
    }


    /**
     * Holds the row's views, bound once per inflated row by the constructor, plus the item most
     * recently bound to the row.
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
         * This field is set on every getView call and compared by identity in the network
         * callback. It is the only state shared between the bind and the asynchronous reply.
         */
        WeekRecipeIdBean boundItem;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
