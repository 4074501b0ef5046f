/*
 * Fills the rows of a list of recommended recipes with the title image, title, day and praise
 * count, reusing a row's ViewHolder through the view tag. Unlike RecipeAdapter, an empty image,
 * title or day leaves the matching view as it was instead of resetting it.
 */
package com.drarevia.vegan.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.bean.RecipeInfo;
import com.drarevia.vegan.util.TimeUtil;

public class RecipeRecommendHistoryAdapter extends VeganBaseAdapter<RecipeInfo>{
    public RecipeRecommendHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_recipe_recommend, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        RecipeInfo item = getItem(position);
        RecipeInfo.RecipeBaseInfo baseInfo = item.getBaseinfo();
        String strHolder = baseInfo.getTitleImage();
        if (!TextUtils.isEmpty(strHolder)) {
            FrescoUtils.showImage(holder.recipe_of_day, strHolder);
        }
        strHolder = baseInfo.getTitle();
        if (!TextUtils.isEmpty(strHolder)){
            holder.text_today_title.setText(strHolder);
        }
        // The date text is written only when a day is present; otherwise it keeps whatever the row
        // showed before.
        if (!TextUtils.isEmpty(baseInfo.getDay())){
            TimeUtil time = new TimeUtil(baseInfo.getDay());
            holder.text_date.setText(time.getMonthAndDay());
            holder.text_date.setText(baseInfo.getDay());
        }
        // String joining turns the count into text, for example 5 becomes "5", since setText with
        // an int would look up a resource id.
        holder.text_priase_count.setText(""+baseInfo.getPraiseTimes());
        // The date view is made visible on every bind, whether or not a day was present.
        holder.text_date.setVisibility(View.VISIBLE);
        return convertView;
    }

    /**
     * Caches the row's four views; they are bound once in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.text_today_title)
        TextView text_today_title;
        @Bind(R.id.recipe_of_day)
        SimpleDraweeView recipe_of_day;
        @Bind(R.id.text_date)
        TextView text_date;
        @Bind(R.id.text_priase_count)
        TextView text_priase_count;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
