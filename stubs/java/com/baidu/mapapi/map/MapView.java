// Stand-in for the Baidu map SDK (not served by any registry): the map widget, used from layouts. No tiles are
// drawn: it shows a plain light area with a cross at the centre and the centre's coordinates (and the user's own
// position when set) as text. Dragging it pans the map and the +/- buttons zoom, both reported to the BaiduMap's
// status listener like real map gestures.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

public class MapView extends FrameLayout {

    private final BaiduMap map;
    private final TextView label;
    private final LinearLayout zoomControls;
    private final float density;

    private boolean dragging;
    /** The current drag has moved the map (and so has told the listener it started). */
    private boolean moved;
    private float lastX;
    private float lastY;
    private boolean destroyed;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setBackgroundColor(Color.rgb(0xEE, 0xF2, 0xE6));

        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.rgb(0x55, 0x55, 0x55));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        zoomControls = new LinearLayout(context);
        zoomControls.setOrientation(LinearLayout.VERTICAL);
        zoomControls.addView(zoomButton(context, "+", 1f));
        zoomControls.addView(zoomButton(context, "-", -1f));
        LayoutParams zoomParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.BOTTOM);
        int margin = dp(8);
        zoomParams.setMargins(margin, margin, margin, margin);
        addView(zoomControls, zoomParams);

        map = new BaiduMap(this);
        refresh();
    }

    private Button zoomButton(Context context, String text, final float delta) {
        Button button = new Button(context);
        button.setText(text);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setLayoutParams(new LinearLayout.LayoutParams(dp(44), dp(44)));
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!destroyed) {
                    map.zoomBy(delta);
                }
            }
        });
        return button;
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    /** Nothing is drawn continuously, so pausing only ends a drag in progress. */
    public void onPause() {
        endDrag();
    }

    /**
     * Only the coordinate label is redrawn here, whereas the SDK's MapView resumes its map
     * rendering when the host activity resumes.
     */
    public void onResume() {
        refresh();
    }

    public void onDestroy() {
        endDrag();
        destroyed = true;
        map.destroy();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        map.onViewAttached();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (destroyed) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = true;
                moved = false;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    lastX = event.getX();
                    lastY = event.getY();
                    if (dx != 0 || dy != 0) {
                        if (!moved) {
                            moved = true;
                            map.notifyStart();
                        }
                        map.panBy(dx / density, dy / density);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return true;
            default:
                return true;
        }
    }

    private void endDrag() {
        if (dragging && moved) {
            map.notifyFinish();
        }
        dragging = false;
        moved = false;
    }

    /** Redraws the placeholder from the map's status. */
    void refresh() {
        MapStatus status = map == null ? null : map.status();
        if (status == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        text.append("✛\n");
        text.append(String.format(Locale.US, "纬度%.4f, 经度%.4f", status.target.latitude, status.target.longitude));
        text.append(String.format(Locale.US, "\n缩放 %.0f", status.zoom));
        MyLocationData me = map.shownLocation();
        if (me != null) {
            text.append(String.format(Locale.US, "\n我的位置 纬度%.4f, 经度%.4f", me.latitude, me.longitude));
        }
        label.setText(text);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
