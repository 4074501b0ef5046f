// Stand-in for the ActionSheet library (com.baoyz.actionsheet, not served by any registry): an iOS-style sheet
// of buttons that slides over the bottom of the screen above a dimmed background. It is a support-v4 Fragment
// placed over the activity's content (android.R.id.content); its views are built in code. A tap on other
// button i reports onOtherButtonClick(sheet, i) and then dismisses the sheet (onDismiss(sheet, false)); the
// cancel button, the back key and (when allowed) a tap outside dismiss it with onDismiss(sheet, true).
package com.baoyz.actionsheet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Colours, corner radius, button height and text size are fixed in code here, while the
 * ActionSheet library takes the sheet's look from the actionSheetStyle attributes of the theme.
 */
public class ActionSheet extends Fragment {

    /** Hears the sheet's button taps and its dismissal. */
    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    private static final String ARG_CANCEL_TITLE = "cancel_button_title";
    private static final String ARG_OTHER_TITLES = "other_button_titles";
    private static final String ARG_CANCELABLE_ONTOUCHOUTSIDE = "cancelable_ontouchoutside";
    private static final String TAG = "actionSheet";

    private static final int DIM_COLOR = 0x88000000;
    private static final int BUTTON_COLOR = Color.WHITE;
    private static final int OTHER_TEXT_COLOR = 0xFF1E82FF;
    private static final int CANCEL_TEXT_COLOR = 0xFFFF3B30;

    private ActionSheetListener listener;
    private boolean dismissed;

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    /** Sheets are made by Builder.show(); the public no-argument constructor is for the FragmentManager. */
    public ActionSheet() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        hideSoftInput();
        Bundle args = getArguments() != null ? getArguments() : new Bundle();

        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(DIM_COLOR);
        root.setClickable(true);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getArguments() != null && getArguments().getBoolean(ARG_CANCELABLE_ONTOUCHOUTSIDE)) {
                    dismissWith(true);
                }
            }
        });
        // The back key closes the sheet like the cancel button.
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        dismissWith(true);
                    }
                    return true;
                }
                return false;
            }
        });

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        int gap = dp(context, 8);
        panel.setPadding(gap, gap, gap, gap);
        panel.setClickable(true); // taps on the panel's margins are not "outside"

        String[] titles = args.getStringArray(ARG_OTHER_TITLES);
        if (titles != null) {
            for (int i = 0; i < titles.length; i++) {
                final int index = i;
                Button button = makeButton(context, titles[i], OTHER_TEXT_COLOR);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dismissed) {
                            return;
                        }
                        if (listener != null) {
                            listener.onOtherButtonClick(ActionSheet.this, index);
                        }
                        dismissWith(false);
                    }
                });
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48));
                lp.topMargin = i == 0 ? 0 : dp(context, 1);
                panel.addView(button, lp);
            }
        }
        String cancelTitle = args.getString(ARG_CANCEL_TITLE);
        if (cancelTitle != null) {
            Button cancel = makeButton(context, cancelTitle, CANCEL_TEXT_COLOR);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissWith(true);
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48));
            lp.topMargin = titles != null && titles.length > 0 ? gap : 0;
            panel.addView(cancel, lp);
        }

        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(200);
        root.startAnimation(fade);
        TranslateAnimation slide = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);
        slide.setDuration(200);
        panel.startAnimation(slide);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Focus on the sheet so that the back key reaches it.
        if (getView() != null) {
            getView().requestFocus();
        }
    }

    private static Button makeButton(Context context, String text, int textColor) {
        Button button = new Button(context);
        button.setText(text);
        button.setAllCaps(false);
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        GradientDrawable background = new GradientDrawable();
        background.setColor(BUTTON_COLOR);
        background.setCornerRadius(dp(context, 6));
        button.setBackground(background);
        return button;
    }

    private static int dp(Context context, int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    private void hideSoftInput() {
        if (getActivity() == null) {
            return;
        }
        View focus = getActivity().getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Removes the sheet (once) and tells the listener. */
    private void dismissWith(boolean isCancel) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.beginTransaction().remove(this).commitAllowingStateLoss();
        }
        if (listener != null) {
            listener.onDismiss(this, isCancel);
        }
    }

    /** Collects a sheet's titles and listener; each show() puts up a new sheet built from them. */
    public static class Builder {

        private final Context context;
        private final FragmentManager fragmentManager;
        private String cancelButtonTitle;
        private String[] otherButtonTitles;
        private boolean cancelableOnTouchOutside;
        private ActionSheetListener listener;

        Builder(Context context, FragmentManager fragmentManager) {
            this.context = context;
            this.fragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String title) {
            cancelButtonTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            otherButtonTitles = titles == null ? null : titles.clone();
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        /** Shows a new sheet over the activity's content and returns it. */
        public ActionSheet show() {
            Bundle args = new Bundle();
            args.putString(ARG_CANCEL_TITLE, cancelButtonTitle);
            args.putStringArray(ARG_OTHER_TITLES, otherButtonTitles);
            args.putBoolean(ARG_CANCELABLE_ONTOUCHOUTSIDE, cancelableOnTouchOutside);
            ActionSheet sheet = (ActionSheet) Fragment.instantiate(context, ActionSheet.class.getName(), args);
            sheet.listener = listener;
            FragmentTransaction transaction = fragmentManager.beginTransaction()
                    .add(android.R.id.content, sheet, TAG);
            try {
                // Shown at once, so the buttons exist when show() returns.
                transaction.commitNowAllowingStateLoss();
            } catch (IllegalStateException busy) {
                // The manager is in the middle of its own transactions: queue it instead.
                fragmentManager.beginTransaction().add(android.R.id.content, sheet, TAG).commitAllowingStateLoss();
            }
            return sheet;
        }
    }
}
