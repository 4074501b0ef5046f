/*
 * Shows one row per day of a week menu from RecipeOfWeekJsonBean post entries. getView reuses a
 * ViewHolder stored in the view's tag. It then sets a placeholder background and weekday name,
 * both chosen by the row position. Last, it writes the breakfast, lunch, dinner and snack kitchen
 * titles from the entry's base info into four text views. The two parallel arrays are indexed by
 * position alone, so the list order is taken to run from Monday.
 */
package com.drarevia.vegan.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.model.bean.jsonbean.RecipeOfWeekJsonBean;

public class WeekRecipeItemAdapter extends VeganBaseAdapter<RecipeOfWeekJsonBean.PostlistEntity> {

    public WeekRecipeItemAdapter(Context context) {
        super(context);
    }
    /**
     * Seven placeholder backgrounds, one per weekday, in the same order as week_item.
     */
    int[] res_array = {R.mipmap.week_recipe_bg_1,R.mipmap.week_recipe_bg_2,R.mipmap.week_recipe_bg_3,R.mipmap.week_recipe_bg_4,
            R.mipmap.week_recipe_bg_5,R.mipmap.week_recipe_bg_6,R.mipmap.week_recipe_bg_7};

    /**
     * Indexed by the same position as res_array, so position 0 pairs the first background with
     * "Monday" and position 6 pairs the seventh with "Sunday".
     */
    String[] week_item={"Monday","Tuesday","Wednesday","Thursday","Friday","Saturday","Sunday"};
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_week_recipe_item,
                    parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        RecipeOfWeekJsonBean.PostlistEntity recipeOfWeekBaseinfo= getItem(position);
        // The placeholder goes on the drawee hierarchy, so it shows while no real image is loaded.
        // It is set on every bind, so a reused row takes the background of its new position.
        GenericDraweeHierarchy hierarchy=holder.imgBg.getHierarchy();
        hierarchy.setPlaceholderImage(res_array[position]);
        holder.textWeek.setText(week_item[position]);
        // One string variable is reused for all four titles; each assignment replaces the previous
        // value.
        String strHolder=recipeOfWeekBaseinfo.getBaseinfo().getLunchKitchenTitle();
        // An empty title clears whatever text the view already holds.
        if(!TextUtils.isEmpty(strHolder)){
            holder.textLunch.setText(strHolder);
        }else{
            holder.textLunch.setText("");
        }

        strHolder=recipeOfWeekBaseinfo.getBaseinfo().getBreakfastKitchenTitle();
        if(!TextUtils.isEmpty(strHolder)){
            holder.textBreakfast.setText(strHolder);
        }else{
            holder.textBreakfast.setText("");
        }

        strHolder=recipeOfWeekBaseinfo.getBaseinfo().getDinnerKitchenTitle();
        if(!TextUtils.isEmpty(strHolder)){
            holder.textDinner.setText(strHolder);
        }else{
            holder.textDinner.setText("");
        }

        // The snack title goes into the view bound as textDessert.
        strHolder=recipeOfWeekBaseinfo.getBaseinfo().getSnackKitchenTitle();
        if(!TextUtils.isEmpty(strHolder)){
            holder.textDessert.setText(strHolder);
        }else{
            holder.textDessert.setText("");
        }


        return convertView;
    }



    /**
     * Holds the row's seven views, bound by ButterKnife when the row is first inflated and stored
     * as the view's tag.
     */
    static class ViewHolder {
        @Bind(R.id.img_bg)
        SimpleDraweeView imgBg;
        @Bind(R.id.text_week)
        TextView textWeek;
        @Bind(R.id.text_breakfast)
        TextView textBreakfast;
        @Bind(R.id.text_lunch)
        TextView textLunch;
        @Bind(R.id.text_dinner)
        TextView textDinner;
        @Bind(R.id.layout_ingredient)
        LinearLayout layoutIngredient;
        @Bind(R.id.text_dessert)
        TextView textDessert;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
