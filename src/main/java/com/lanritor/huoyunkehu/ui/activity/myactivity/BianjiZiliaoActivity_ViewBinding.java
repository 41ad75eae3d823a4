/*
 * Connects BianjiZiliaoActivity's annotated fields to views in its layout and sends clicks on back
 * and the three rows to onViewClicked. The one-argument constructor uses the window's decor view
 * as the root for every lookup. Each listener is a ButterKnife DebouncingOnClickListener, which
 * drops rapid repeat clicks. unbind undoes all of this once, nulling the fields and removing the
 * listeners.
 */
package com.lanritor.huoyunkehu.ui.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritor.huoyunkehu.R;

@SuppressWarnings("all")
public class BianjiZiliaoActivity_ViewBinding implements Unbinder {
  private BianjiZiliaoActivity target;

  private View backView;
  private View layoutHeaderView;
  private View layoutShenfenzhengView;
  private View layoutPhoneView;

  @UiThread
  public BianjiZiliaoActivity_ViewBinding(BianjiZiliaoActivity target) {
    // Using the decor view lets the lookups search the whole window, including the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BianjiZiliaoActivity_ViewBinding(final BianjiZiliaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description text, naming both the field and
    // the method, is only used in that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the field name if it is
    // not.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // The clicked view is kept in its own field so that unbind can later remove its listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imageHeader = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'imageHeader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_header, "field 'layoutHeader' and method 'onViewClicked'");
    target.layoutHeader = Utils.castView(view, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    layoutHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shenfenzheng, "field 'layoutShenfenzheng' and method 'onViewClicked'");
    target.layoutShenfenzheng = Utils.castView(view, R.id.layout_shenfenzheng, "field 'layoutShenfenzheng'", RelativeLayout.class);
    layoutShenfenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone' and method 'onViewClicked'");
    target.layoutPhone = Utils.castView(view, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    layoutPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BianjiZiliaoActivity target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks this binder as spent before any field is cleared.
    this.target = null;

    target.back = null;
    target.title = null;
    target.imageHeader = null;
    target.layoutHeader = null;
    target.layoutShenfenzheng = null;
    target.textPhone = null;
    target.layoutPhone = null;

    // Removing each listener drops the anonymous listener that captured the activity, so the views
    // no longer reach it.
    backView.setOnClickListener(null);
    backView = null;
    layoutHeaderView.setOnClickListener(null);
    layoutHeaderView = null;
    layoutShenfenzhengView.setOnClickListener(null);
    layoutShenfenzhengView = null;
    layoutPhoneView.setOnClickListener(null);
    layoutPhoneView = null;
  }
}
