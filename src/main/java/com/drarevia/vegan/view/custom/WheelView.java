package com.drarevia.vegan.view.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling picker. The items are rows of a vertical list, padded with {@code offset} empty rows
 * above and below, and the view is exactly {@code 2 * offset + 1} rows high, so the chosen item
 * sits in the middle row between two lines. When a scroll or fling comes to rest the list snaps
 * to the row nearest the middle and selects it; a tap on a row selects it too. The selected row is
 * highlighted.
 * <p>
 * Indices count the padding: with offset n the first real item has index n, so
 * {@code items.get(selectedIndex - n)} is the selected item. The listener hears every change of
 * selection (not the first item chosen by {@link #setItems}).
 */
public class WheelView extends ScrollView {

    /** Told when the user selects another item. */
    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private static final int ITEM_HEIGHT_DP = 40;
    private static final int TEXT_SIZE_SP = 16;
    private static final int SELECTED_COLOR = 0xFF0288CE;
    private static final int NORMAL_COLOR = 0xFFBBBBBB;
    private static final int LINE_COLOR = 0xFF83CDE6;
    /** A scroll counts as ended after this long without movement (and with no finger down). */
    private static final long SETTLE_DELAY_MS = 60;

    private final LinearLayout rows;
    private final int itemHeight;

    private int offset = 1;
    /** The items as given. */
    private final List<String> items = new ArrayList<String>();
    /** The items with the padding rows. */
    private final List<String> paddedItems = new ArrayList<String>();
    private int selectedIndex = -1;
    private int highlightedIndex = -1;
    private boolean touching;
    /** Moves the list onto a row (after a tap, or when a scroll stops between rows). */
    private ValueAnimator snapAnimator;
    private OnWheelViewListener listener;

    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            settle();
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        itemHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP,
                getResources().getDisplayMetrics()));
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackground(new SelectionLines());
    }

    /** Number of rows shown above (and below) the middle row. */
    public void setOffset(int offset) {
        this.offset = Math.max(0, offset);
        if (!items.isEmpty()) {
            setItems(new ArrayList<String>(items));
        } else {
            requestLayout();
        }
    }

    /** Shows the items and selects the first one (without telling the listener). */
    public void setItems(List<String> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        paddedItems.clear();
        for (int i = 0; i < offset; i++) {
            paddedItems.add("");
        }
        paddedItems.addAll(items);
        for (int i = 0; i < offset; i++) {
            paddedItems.add("");
        }

        rows.removeAllViews();
        for (int i = 0; i < paddedItems.size(); i++) {
            rows.addView(makeRow(i, paddedItems.get(i)));
        }
        removeCallbacks(settle);
        cancelSnap();
        highlightedIndex = -1;
        selectedIndex = items.isEmpty() ? -1 : offset;
        highlight(selectedIndex);
        scrollTo(0, 0);
        requestLayout();
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    // ---- rows ----

    private TextView makeRow(final int index, String text) {
        TextView row = new TextView(getContext());
        row.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        row.setGravity(Gravity.CENTER);
        row.setSingleLine(true);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        row.setTextColor(NORMAL_COLOR);
        row.setText(text);
        if (isRealIndex(index)) {
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    snapTo(scrollYFor(index));
                    select(index);
                }
            });
        }
        return row;
    }

    private boolean isRealIndex(int index) {
        return index >= offset && index < offset + items.size();
    }

    private int scrollYFor(int index) {
        return (index - offset) * itemHeight;
    }

    /** The real item whose row is nearest the middle at this scroll position. */
    private int indexAt(int scrollY) {
        int index = offset + Math.round(scrollY / (float) itemHeight);
        return Math.max(offset, Math.min(offset + items.size() - 1, index));
    }

    private void highlight(int index) {
        if (index == highlightedIndex) {
            return;
        }
        for (int i = 0; i < rows.getChildCount(); i++) {
            ((TextView) rows.getChildAt(i)).setTextColor(i == index ? SELECTED_COLOR : NORMAL_COLOR);
        }
        highlightedIndex = index;
    }

    private void select(int index) {
        highlight(index);
        if (index == selectedIndex) {
            return;
        }
        selectedIndex = index;
        if (listener != null) {
            listener.onSelected(index, paddedItems.get(index));
        }
    }

    // ---- scrolling ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Exactly the visible rows high, whatever the layout asks.
        int height = itemHeight * (2 * offset + 1) + getPaddingTop() + getPaddingBottom();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                cancelSnap();
                removeCallbacks(settle);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                scheduleSettle();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (!items.isEmpty()) {
            highlight(indexAt(t));
        }
        if (!touching) {
            scheduleSettle();
        }
    }

    private void scheduleSettle() {
        removeCallbacks(settle);
        postDelayed(settle, SETTLE_DELAY_MS);
    }

    /** The scroll has stopped: snap to the nearest row and select it. */
    private void settle() {
        if (touching || items.isEmpty()) {
            return;
        }
        int index = indexAt(getScrollY());
        int target = scrollYFor(index);
        if (getScrollY() != target && (snapAnimator == null || !snapAnimator.isRunning())) {
            snapTo(target);
        }
        select(index);
    }

    /** Scrolls to {@code y} over a short animation. */
    private void snapTo(int y) {
        cancelSnap();
        if (getScrollY() == y) {
            return;
        }
        snapAnimator = ValueAnimator.ofInt(getScrollY(), y);
        snapAnimator.setDuration(200);
        snapAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        snapAnimator.start();
    }

    private void cancelSnap() {
        if (snapAnimator != null) {
            snapAnimator.cancel();
            snapAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(settle);
        cancelSnap();
        super.onDetachedFromWindow();
    }

    /** Draws the two lines that frame the middle row (the background does not scroll). */
    private class SelectionLines extends Drawable {
        private final Paint paint = new Paint();

        SelectionLines() {
            paint.setColor(LINE_COLOR);
            paint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            float top = bounds.top + getPaddingTop() + offset * itemHeight;
            float bottom = top + itemHeight;
            float left = bounds.left + bounds.width() / 6f;
            float right = bounds.right - bounds.width() / 6f;
            canvas.drawLine(left, top, right, top, paint);
            canvas.drawLine(left, bottom, right, bottom, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
