/*
 * Binds FahuozhongFragment's three view fields from the inflated layout and wires layout_1's
 * clicks to onViewClicked through a debouncing listener. unbind reverses this by nulling the
 * fields and removing that listener, and it can run only once per binding.
 */
package com.lanritor.huoyunkehu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.huoyunkehu.R;

public class FahuozhongFragment_ViewBinding implements Unbinder {
    private FahuozhongFragment target;

    private View layout1View;

    @UiThread
    public FahuozhongFragment_ViewBinding(final FahuozhongFragment target, View source) {
        this.target = target;

        View view;
        target.imageFahuo = Utils.findRequiredViewAsType(source, R.id.image_fahuo, "field 'imageFahuo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_1, "field 'layout1' and method 'onViewClicked'");
        target.layout1 = Utils.castView(view, R.id.layout_1, "field 'layout1'", RelativeLayout.class);
        // Kept so that unbind can detach the click listener later.
        layout1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullToRefreshListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FahuozhongFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageFahuo = null;
        target.layout1 = null;
        target.listview = null;

        // Removing the listener stops a late click from calling onViewClicked on a fragment whose
        // views are already null.
        layout1View.setOnClickListener(null);
        layout1View = null;
    }
}
