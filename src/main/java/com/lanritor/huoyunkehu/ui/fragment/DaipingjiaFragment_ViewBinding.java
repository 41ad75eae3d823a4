/*
 * Finds the RecyclerView in the fragment's view, stores it in DaipingjiaFragment, and clears it
 * again in unbind.
 */
package com.lanritor.huoyunkehu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanritor.huoyunkehu.R;

// Binds DaipingjiaFragment's views.
public class DaipingjiaFragment_ViewBinding implements Unbinder {
  private DaipingjiaFragment target;

  @UiThread
  public DaipingjiaFragment_ViewBinding(DaipingjiaFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaipingjiaFragment target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
