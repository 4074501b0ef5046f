/*
 * Binds the views of the week-recipe detail screen to the fields of a WeekRecipeDetailActivity and
 * hooks its five panel clicks to the activity's navigation methods. bind() looks up each view by
 * resource id under the given source, casts it to the field's type and stores it on the target.
 * For the five LinearLayout panels it also installs a debouncing click listener that calls back
 * into the target. unbind() then sets every field it bound back to null, after the base binder has
 * done its own part. The list of fields here has to stay in step with the @Bind fields and
 * @OnClick methods declared on the activity.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;

/**
 * The type parameter is bounded by WeekRecipeDetailActivity, so this binder also serves
 * subclasses. Extending the base binder means bind and unbind pass through the parent's bindings
 * as well.
 */
public class WeekRecipeDetailActivity$$ViewBinder<T extends WeekRecipeDetailActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * finder hides how a view is looked up in source, and source is the root the ids are searched
   * under. target is final because the anonymous click listeners below capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs before any field of this class is assigned, so whatever the parent
    // binds is already set when these assignments start.
    super.bind(finder, target, source);

    // One local is reused for every lookup. Each findRequiredView call overwrites it, so a
    // listener has to be attached right after its own lookup and before the next one.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout. The
    // description string names both the field and the click method, so that failure message points
    // at the two members that depend on this view.
    view = finder.findRequiredView(source, R.id.ln_01, "field 'ln_01' and method 'gotoRecipeInfo01'");
    // castView checks the found view against the field's declared type, LinearLayout here. It
    // reuses the description so that a mismatch names the field.
    target.ln_01 = finder.castView(view, R.id.ln_01, "field 'ln_01'");
    // DebouncingOnClickListener drops further clicks until the current click's re-enable runs on
    // the main thread. A quick double tap therefore opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The clicked view p0 is ignored, and each panel's listener calls its own fixed method on
        // the target.
        target.gotoRecipeInfo01();
      }
    });
    // Eight child views of the first panel follow: image, type label, name, calorie text, praise
    // count, comment count and two icons. Each is looked up and cast with the same required-view
    // rule.
    view = finder.findRequiredView(source, R.id.img_content01, "field 'imgContent01'");
    target.imgContent01 = finder.castView(view, R.id.img_content01, "field 'imgContent01'");
    view = finder.findRequiredView(source, R.id.text_type01, "field 'textType01'");
    target.textType01 = finder.castView(view, R.id.text_type01, "field 'textType01'");
    view = finder.findRequiredView(source, R.id.text_name01, "field 'textName01'");
    target.textName01 = finder.castView(view, R.id.text_name01, "field 'textName01'");
    view = finder.findRequiredView(source, R.id.txt_calorie01, "field 'txt_calorie01'");
    target.txt_calorie01 = finder.castView(view, R.id.txt_calorie01, "field 'txt_calorie01'");
    view = finder.findRequiredView(source, R.id.text_priase_count01, "field 'textPriaseCount01'");
    target.textPriaseCount01 = finder.castView(view, R.id.text_priase_count01, "field 'textPriaseCount01'");
    view = finder.findRequiredView(source, R.id.text_comment_count01, "field 'textCommentCount01'");
    target.textCommentCount01 = finder.castView(view, R.id.text_comment_count01, "field 'textCommentCount01'");
    view = finder.findRequiredView(source, R.id.img_comment01, "field 'img_comment01'");
    target.img_comment01 = finder.castView(view, R.id.img_comment01, "field 'img_comment01'");
    view = finder.findRequiredView(source, R.id.img_prise01, "field 'img_prise01'");
    target.img_prise01 = finder.castView(view, R.id.img_prise01, "field 'img_prise01'");
    // The second panel repeats the first panel's pattern with the 02 ids. Its click goes to
    // gotoRecipeInfo02.
    view = finder.findRequiredView(source, R.id.ln_02, "field 'ln_02' and method 'gotoRecipeInfo02'");
    target.ln_02 = finder.castView(view, R.id.ln_02, "field 'ln_02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.gotoRecipeInfo02();
      }
    });
    view = finder.findRequiredView(source, R.id.img_content02, "field 'imgContent02'");
    target.imgContent02 = finder.castView(view, R.id.img_content02, "field 'imgContent02'");
    view = finder.findRequiredView(source, R.id.text_type02, "field 'textType02'");
    target.textType02 = finder.castView(view, R.id.text_type02, "field 'textType02'");
    view = finder.findRequiredView(source, R.id.text_name02, "field 'textName02'");
    target.textName02 = finder.castView(view, R.id.text_name02, "field 'textName02'");
    view = finder.findRequiredView(source, R.id.txt_calorie02, "field 'txt_calorie02'");
    target.txt_calorie02 = finder.castView(view, R.id.txt_calorie02, "field 'txt_calorie02'");
    view = finder.findRequiredView(source, R.id.text_priase_count02, "field 'textPriaseCount02'");
    target.textPriaseCount02 = finder.castView(view, R.id.text_priase_count02, "field 'textPriaseCount02'");
    view = finder.findRequiredView(source, R.id.text_comment_count02, "field 'textCommentCount02'");
    target.textCommentCount02 = finder.castView(view, R.id.text_comment_count02, "field 'textCommentCount02'");
    view = finder.findRequiredView(source, R.id.img_comment02, "field 'img_comment02'");
    target.img_comment02 = finder.castView(view, R.id.img_comment02, "field 'img_comment02'");
    view = finder.findRequiredView(source, R.id.img_prise02, "field 'img_prise02'");
    target.img_prise02 = finder.castView(view, R.id.img_prise02, "field 'img_prise02'");
    // The third panel repeats the pattern with the 03 ids. Its click goes to gotoRecipeInfo03.
    view = finder.findRequiredView(source, R.id.ln_03, "field 'ln_03' and method 'gotoRecipeInfo03'");
    target.ln_03 = finder.castView(view, R.id.ln_03, "field 'ln_03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.gotoRecipeInfo03();
      }
    });
    view = finder.findRequiredView(source, R.id.img_content03, "field 'imgContent03'");
    target.imgContent03 = finder.castView(view, R.id.img_content03, "field 'imgContent03'");
    view = finder.findRequiredView(source, R.id.text_type03, "field 'textType03'");
    target.textType03 = finder.castView(view, R.id.text_type03, "field 'textType03'");
    view = finder.findRequiredView(source, R.id.text_name03, "field 'textName03'");
    target.textName03 = finder.castView(view, R.id.text_name03, "field 'textName03'");
    view = finder.findRequiredView(source, R.id.txt_calorie03, "field 'txt_calorie03'");
    target.txt_calorie03 = finder.castView(view, R.id.txt_calorie03, "field 'txt_calorie03'");
    view = finder.findRequiredView(source, R.id.text_priase_count03, "field 'textPriaseCount03'");
    target.textPriaseCount03 = finder.castView(view, R.id.text_priase_count03, "field 'textPriaseCount03'");
    view = finder.findRequiredView(source, R.id.text_comment_count03, "field 'textCommentCount03'");
    target.textCommentCount03 = finder.castView(view, R.id.text_comment_count03, "field 'textCommentCount03'");
    view = finder.findRequiredView(source, R.id.img_comment03, "field 'img_comment03'");
    target.img_comment03 = finder.castView(view, R.id.img_comment03, "field 'img_comment03'");
    view = finder.findRequiredView(source, R.id.img_prise03, "field 'img_prise03'");
    target.img_prise03 = finder.castView(view, R.id.img_prise03, "field 'img_prise03'");
    // This panel's click goes to gotoPediaDetial, not to a recipe method. Its children are
    // otherwise bound exactly like the recipe panels.
    view = finder.findRequiredView(source, R.id.ln_11, "field 'ln_11' and method 'gotoPediaDetial'");
    target.ln_11 = finder.castView(view, R.id.ln_11, "field 'ln_11'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.gotoPediaDetial();
      }
    });
    view = finder.findRequiredView(source, R.id.img_content11, "field 'imgContent11'");
    target.imgContent11 = finder.castView(view, R.id.img_content11, "field 'imgContent11'");
    view = finder.findRequiredView(source, R.id.text_type11, "field 'textType11'");
    target.textType11 = finder.castView(view, R.id.text_type11, "field 'textType11'");
    view = finder.findRequiredView(source, R.id.text_name11, "field 'textName11'");
    target.textName11 = finder.castView(view, R.id.text_name11, "field 'textName11'");
    view = finder.findRequiredView(source, R.id.txt_calorie11, "field 'txt_calorie11'");
    target.txt_calorie11 = finder.castView(view, R.id.txt_calorie11, "field 'txt_calorie11'");
    view = finder.findRequiredView(source, R.id.text_priase_count11, "field 'textPriaseCount11'");
    target.textPriaseCount11 = finder.castView(view, R.id.text_priase_count11, "field 'textPriaseCount11'");
    view = finder.findRequiredView(source, R.id.text_comment_count11, "field 'textCommentCount11'");
    target.textCommentCount11 = finder.castView(view, R.id.text_comment_count11, "field 'textCommentCount11'");
    view = finder.findRequiredView(source, R.id.img_comment11, "field 'img_comment11'");
    target.img_comment11 = finder.castView(view, R.id.img_comment11, "field 'img_comment11'");
    view = finder.findRequiredView(source, R.id.img_prise11, "field 'img_prise11'");
    target.img_prise11 = finder.castView(view, R.id.img_prise11, "field 'img_prise11'");
    // The fifth panel uses the 12 ids and sends its click to gotoRecipeInfo12.
    view = finder.findRequiredView(source, R.id.ln_12, "field 'ln_12' and method 'gotoRecipeInfo12'");
    target.ln_12 = finder.castView(view, R.id.ln_12, "field 'ln_12'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.gotoRecipeInfo12();
      }
    });
    view = finder.findRequiredView(source, R.id.img_content12, "field 'imgContent12'");
    target.imgContent12 = finder.castView(view, R.id.img_content12, "field 'imgContent12'");
    view = finder.findRequiredView(source, R.id.text_type12, "field 'textType12'");
    target.textType12 = finder.castView(view, R.id.text_type12, "field 'textType12'");
    view = finder.findRequiredView(source, R.id.text_name12, "field 'textName12'");
    target.textName12 = finder.castView(view, R.id.text_name12, "field 'textName12'");
    view = finder.findRequiredView(source, R.id.txt_calorie12, "field 'txt_calorie12'");
    target.txt_calorie12 = finder.castView(view, R.id.txt_calorie12, "field 'txt_calorie12'");
    view = finder.findRequiredView(source, R.id.text_priase_count12, "field 'textPriaseCount12'");
    target.textPriaseCount12 = finder.castView(view, R.id.text_priase_count12, "field 'textPriaseCount12'");
    view = finder.findRequiredView(source, R.id.text_comment_count12, "field 'textCommentCount12'");
    target.textCommentCount12 = finder.castView(view, R.id.text_comment_count12, "field 'textCommentCount12'");
    view = finder.findRequiredView(source, R.id.img_comment12, "field 'img_comment12'");
    target.img_comment12 = finder.castView(view, R.id.img_comment12, "field 'img_comment12'");
    view = finder.findRequiredView(source, R.id.img_prise12, "field 'img_prise12'");
    target.img_prise12 = finder.castView(view, R.id.img_prise12, "field 'img_prise12'");
    // btnRight is bound as a field only, with no listener attached here.
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
  }

  /**
   * Clears the references that bind() stored, so after this call any code that reads these fields
   * gets null.
   */
  @Override public void unbind(T target) {
    // The base binder clears its own fields first, and then this class clears its own fields.
    super.unbind(target);

    // The fields are cleared in the same order they were bound. A field added to bind() also needs
    // its own line here, or it keeps its view after unbind.
    target.ln_01 = null;
    target.imgContent01 = null;
    target.textType01 = null;
    target.textName01 = null;
    target.txt_calorie01 = null;
    target.textPriaseCount01 = null;
    target.textCommentCount01 = null;
    target.img_comment01 = null;
    target.img_prise01 = null;
    target.ln_02 = null;
    target.imgContent02 = null;
    target.textType02 = null;
    target.textName02 = null;
    target.txt_calorie02 = null;
    target.textPriaseCount02 = null;
    target.textCommentCount02 = null;
    target.img_comment02 = null;
    target.img_prise02 = null;
    target.ln_03 = null;
    target.imgContent03 = null;
    target.textType03 = null;
    target.textName03 = null;
    target.txt_calorie03 = null;
    target.textPriaseCount03 = null;
    target.textCommentCount03 = null;
    target.img_comment03 = null;
    target.img_prise03 = null;
    target.ln_11 = null;
    target.imgContent11 = null;
    target.textType11 = null;
    target.textName11 = null;
    target.txt_calorie11 = null;
    target.textPriaseCount11 = null;
    target.textCommentCount11 = null;
    target.img_comment11 = null;
    target.img_prise11 = null;
    target.ln_12 = null;
    target.imgContent12 = null;
    target.textType12 = null;
    target.textName12 = null;
    target.txt_calorie12 = null;
    target.textPriaseCount12 = null;
    target.textCommentCount12 = null;
    target.img_comment12 = null;
    target.img_prise12 = null;
    target.btnRight = null;
  }
}
