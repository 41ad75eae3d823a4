/*
 * Finds the pull-to-refresh list view in the fragment's view, stores it in ChangfahuoFragment, and
 * clears it again in unbind.
 */
package com.lanritor.huoyunkehu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.huoyunkehu.R;

// Binds ChangfahuoFragment's views.
public class ChangfahuoFragment_ViewBinding implements Unbinder {
  private ChangfahuoFragment target;

  @UiThread
  public ChangfahuoFragment_ViewBinding(ChangfahuoFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a PullToRefreshListView.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangfahuoFragment target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
