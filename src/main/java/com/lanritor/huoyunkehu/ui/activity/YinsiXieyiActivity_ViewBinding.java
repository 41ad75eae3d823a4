/*
 * Connects YinsiXieyiActivity's three view fields to the views in its content and routes
 * back-button clicks to onViewClicked; unbind reverses all of it. The one-argument constructor
 * looks views up under the window's decor view, so setContentView must already have run when
 * binding happens.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritor.huoyunkehu.R;

public class YinsiXieyiActivity_ViewBinding implements Unbinder {
  private YinsiXieyiActivity target;

  private View backView;

  @UiThread
  public YinsiXieyiActivity_ViewBinding(YinsiXieyiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YinsiXieyiActivity_ViewBinding(final YinsiXieyiActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what a failed lookup reports, naming the field and the method that
    // needed R.id.back.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so unbind can remove the click listener from this view.
    backView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.columnWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'columnWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YinsiXieyiActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.columnWebview = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
