/*
 * Finds the back, title and list views under a root view, assigns them to the activity's fields,
 * and sends back clicks to onViewClicked. unbind nulls those fields and removes the click
 * listener, and a second unbind throws.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.huoyunkehu.R;

public class DingdanListActivity_ViewBinding implements Unbinder {
  private DingdanListActivity target;

  private View backView;

  @UiThread
  public DingdanListActivity_ViewBinding(DingdanListActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DingdanListActivity_ViewBinding(final DingdanListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so that unbind can remove the click listener later.
    backView = view;
    // The debouncing listener ignores a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DingdanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.listview = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
