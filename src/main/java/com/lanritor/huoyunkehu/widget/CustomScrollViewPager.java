/*
 * A ViewPager whose swiping can be turned off with setScrollable(false); pages can still be
 * changed in code.
 */
package com.lanritor.huoyunkehu.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * setScrollable(false) 时禁止左右滑动，只能点 tab 切换。
 */
public class CustomScrollViewPager extends ViewPager {

    private boolean scrollable = true;

    public CustomScrollViewPager(Context context) {
        super(context);
    }

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false without calling super drops the drag, so the pager does not move.
        return scrollable && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off the pager also never intercepts, so its children still get every
        // touch.
        return scrollable && super.onInterceptTouchEvent(ev);
    }
}
