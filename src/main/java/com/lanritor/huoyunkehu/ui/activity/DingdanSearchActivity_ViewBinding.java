/*
 * Finds the back, title, start, end and confirm views and assigns them to the activity's fields.
 * Every one except title gets a debouncing click listener that calls onViewClicked with the
 * clicked view, and that method switches on the view id. Each clickable view is also kept in a
 * field of this class so that unbind can remove its listener. unbind nulls all fields and
 * listeners, and calling it a second time throws IllegalStateException because target is already
 * null.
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

import com.lanritor.huoyunkehu.R;

public class DingdanSearchActivity_ViewBinding implements Unbinder {
  private DingdanSearchActivity target;

  private View backView;

  private View textKaishiView;

  private View textJieshuView;

  private View querenView;

  @UiThread
  public DingdanSearchActivity_ViewBinding(DingdanSearchActivity target) {
    // Without an explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DingdanSearchActivity_ViewBinding(final DingdanSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so the shared onViewClicked can tell the four buttons
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    // title has no click handler, so it is only looked up and cast.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_kaishi, "field 'textKaishi' and method 'onViewClicked'");
    target.textKaishi = Utils.castView(view, R.id.text_kaishi, "field 'textKaishi'", TextView.class);
    textKaishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_jieshu, "field 'textJieshu' and method 'onViewClicked'");
    target.textJieshu = Utils.castView(view, R.id.text_jieshu, "field 'textJieshu'", TextView.class);
    textJieshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.queren, "field 'queren' and method 'onViewClicked'");
    target.queren = Utils.castView(view, R.id.queren, "field 'queren'", TextView.class);
    querenView = view;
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
    DingdanSearchActivity target = this.target;
    // target is set to null below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.textKaishi = null;
    target.textJieshu = null;
    target.queren = null;

    backView.setOnClickListener(null);
    backView = null;
    textKaishiView.setOnClickListener(null);
    textKaishiView = null;
    textJieshuView.setOnClickListener(null);
    textJieshuView = null;
    querenView.setOnClickListener(null);
    querenView = null;
  }
}
