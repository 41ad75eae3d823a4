// Stand-in for XTabLayout: the design library's TabLayout, plus a tab count per width for scrollable mode.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class XTabLayout extends TabLayout {
    private int xTabDisplayNum;

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** In scrollable mode each tab takes at least 1/n of the width. */
    public void setxTabDisplayNum(int n) {
        xTabDisplayNum = n;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (xTabDisplayNum > 0 && getTabMode() == MODE_SCROLLABLE && getChildCount() > 0) {
            int tabWidth = (MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight()) / xTabDisplayNum;
            ViewGroup strip = (ViewGroup) getChildAt(0);
            for (int i = 0; i < strip.getChildCount(); i++) {
                View tab = strip.getChildAt(i);
                if (tab.getMinimumWidth() != tabWidth) tab.setMinimumWidth(tabWidth);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
