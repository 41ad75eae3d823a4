/*
 * Fills the fragment's listview field with the pull-to-refresh list from the inflated layout, and
 * empties it on unbind. Unbind is allowed only once per binding instance.
 */
package com.lanritor.huoyunkehu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.huoyunkehu.R;

// Binds FahuoLishiFragment's views.
public class FahuoLishiFragment_ViewBinding implements Unbinder {
  private FahuoLishiFragment target;

  @UiThread
  public FahuoLishiFragment_ViewBinding(FahuoLishiFragment target, View source) {
    this.target = target;

    // Throws if no view has this id or it is not a PullToRefreshListView, so a layout change shows
    // up at bind time.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FahuoLishiFragment target = this.target;
    // Target is null only after an earlier unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
