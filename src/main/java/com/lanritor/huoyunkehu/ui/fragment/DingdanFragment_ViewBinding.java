/*
 * Binds DingdanFragment's views from an inflated layout and later releases them. The constructor
 * looks up the search image, tab layout and pager by id, stores them in the fragment's fields, and
 * routes debounced taps on the image to onViewClicked. unbind clears those fields and the
 * listener, and works only once.
 */
package com.lanritor.huoyunkehu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.widget.CustomScrollViewPager;

public class DingdanFragment_ViewBinding implements Unbinder {
  private DingdanFragment target;

  private View imageSousuoView;

  @UiThread
  public DingdanFragment_ViewBinding(final DingdanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, so a layout without
    // image_sousuo fails here at bind time.
    view = Utils.findRequiredView(source, R.id.image_sousuo, "field 'imageSousuo' and method 'onViewClicked'");
    target.imageSousuo = Utils.castView(view, R.id.image_sousuo, "field 'imageSousuo'", ImageView.class);
    // The image view is kept apart from the target's field so unbind can still detach its listener
    // after that field is nulled.
    imageSousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DingdanFragment target = this.target;
    // target becomes null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageSousuo = null;
    target.tablayout = null;
    target.viewpager = null;

    imageSousuoView.setOnClickListener(null);
    imageSousuoView = null;
  }
}
