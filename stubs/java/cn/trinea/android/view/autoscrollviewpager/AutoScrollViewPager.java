// Stand-in for the auto-scroll-view-pager library (cn.trinea, not served by any registry): a support-v4
// ViewPager that turns its pages by itself. After startAutoScroll() it moves one page every interval ms
// (by a Handler on the main looper) in its direction (RIGHT = on to the next page, LEFT = back); with cycle on
// it wraps from the last page to the first (and from the first to the last). With stopScrollWhenTouch it
// holds still while a finger is down and goes on after the finger is lifted.
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class AutoScrollViewPager extends ViewPager {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    private static final long DEFAULT_INTERVAL = 1500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            schedule();
        }
    };

    private long interval = DEFAULT_INTERVAL;
    private int direction = RIGHT;
    private boolean cycle = true;
    private boolean stopScrollWhenTouch = true;
    /** startAutoScroll() was called. */
    private boolean autoScroll;
    /** A finger is down and holds the scrolling. */
    private boolean heldByTouch;
    /** Taken off screen (after having been shown): page turns wait until it is shown again. */
    private boolean detached;

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Time between two automatic page turns, in milliseconds. */
    public void setInterval(long interval) {
        this.interval = Math.max(1, interval);
    }

    public void startAutoScroll() {
        autoScroll = true;
        schedule();
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    /** {@link #LEFT} or {@link #RIGHT}. */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    /** (Re)starts the countdown to the next page turn, if scrolling is on and not held. */
    private void schedule() {
        handler.removeCallbacks(scrollTask);
        if (autoScroll && !detached && !heldByTouch) {
            handler.postDelayed(scrollTask, interval);
        }
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count <= 1) {
            return;
        }
        int current = getCurrentItem();
        int next = direction == LEFT ? current - 1 : current + 1;
        if (next < 0) {
            if (cycle) {
                setCurrentItem(count - 1, false);
            }
        } else if (next >= count) {
            if (cycle) {
                setCurrentItem(0, false);
            }
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (stopScrollWhenTouch && autoScroll) {
                    heldByTouch = true;
                    handler.removeCallbacks(scrollTask);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (heldByTouch) {
                    heldByTouch = false;
                    schedule();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // No page turns while off screen; they go on when the pager is shown again.
        detached = true;
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
