/*
 * Extends the auto-scrolling ViewPager so that it can report taps: onTouchEvent keeps the down
 * position and, on up, calls the Click callback set through setCustomClick.
 */
package com.drarevia.vegan.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

public class MyAutoScrollViewPager extends AutoScrollViewPager {
	/**
	 * sens is the tolerance in pixels on each axis. For example, down at (100, 50) and up at (108,
	 * 55) counts as a tap, but up at (112, 50) does not.
	 */
	private float oldX = 0, newX = 0, sens = 10;
	private float oldY=0,newY=0;
	
	public MyAutoScrollViewPager(Context context) {
		super(context);
	}

	public MyAutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public interface Click{
		void onClick();
	}
	private Click callBack;

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			oldX = ev.getX();
			oldY=ev.getY();
			break;
			
		case MotionEvent.ACTION_UP:
			newX = ev.getX();
			newY=ev.getY();
			// treat as a click only when the finger barely moved
			if(Math.abs(oldX - newX) < sens&&Math.abs(oldY-newY)<sens) {
				if(callBack != null)callBack.onClick();
			}
			oldX = 0;
			newX = 0;
			break;
		}
		// The event is always passed on, so taps never stop paging or swiping.
		return super.onTouchEvent(ev);
	}

	public void setCustomClick(Click click) {
		callBack = click;
	}
}
