/*
 * Connects DaiwanchengActivity's view fields to views found under a root view and routes clicks on
 * back, right_text, layout_lianxisiji and queren to onViewClicked. Each lookup requires the view
 * to exist with the expected type, so a layout missing any of these ids fails during binding.
 * unbind undoes all of it, clearing the activity's fields and the four click listeners.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritor.huoyunkehu.R;

public class DaiwanchengActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that bindings were already cleared.
   */
  private DaiwanchengActivity target;

  /**
   * The four clickable views are kept here only so unbind can detach their listeners.
   */
  private View backView;

  private View rightTextView;

  private View layoutLianxisijiView;

  private View querenView;

  @UiThread
  public DaiwanchengActivity_ViewBinding(DaiwanchengActivity target) {
    // Uses the window's decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaiwanchengActivity_ViewBinding(final DaiwanchengActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error thrown when the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that arrives right after another one, so a rapid
    // double tap on queren does not open the pay dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.textDizhi = Utils.findRequiredViewAsType(source, R.id.text_dizhi, "field 'textDizhi'", TextView.class);
    target.textJuli = Utils.findRequiredViewAsType(source, R.id.text_juli, "field 'textJuli'", TextView.class);
    target.textCarName = Utils.findRequiredViewAsType(source, R.id.text_car_name, "field 'textCarName'", TextView.class);
    target.textHuowu = Utils.findRequiredViewAsType(source, R.id.text_huowu, "field 'textHuowu'", TextView.class);
    target.textYaoqiu = Utils.findRequiredViewAsType(source, R.id.text_yaoqiu, "field 'textYaoqiu'", TextView.class);
    target.textZhuanghuoDizhi = Utils.findRequiredViewAsType(source, R.id.text_zhuanghuo_dizhi, "field 'textZhuanghuoDizhi'", TextView.class);
    target.textXiehuoDizhi = Utils.findRequiredViewAsType(source, R.id.text_xiehuo_dizhi, "field 'textXiehuoDizhi'", TextView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.textPaystatus = Utils.findRequiredViewAsType(source, R.id.text_paystatus, "field 'textPaystatus'", TextView.class);
    target.textSum = Utils.findRequiredViewAsType(source, R.id.text_sum, "field 'textSum'", TextView.class);
    target.textAdditional = Utils.findRequiredViewAsType(source, R.id.text_additional, "field 'textAdditional'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_lianxisiji, "field 'layoutLianxisiji' and method 'onViewClicked'");
    target.layoutLianxisiji = Utils.castView(view, R.id.layout_lianxisiji, "field 'layoutLianxisiji'", LinearLayout.class);
    layoutLianxisijiView = view;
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
    // Looked up between queren and right_text; the order of lookups does not affect the result,
    // since each one reads a separate id.
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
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
    DaiwanchengActivity target = this.target;
    // A second unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.textDizhi = null;
    target.textJuli = null;
    target.textCarName = null;
    target.textHuowu = null;
    target.textYaoqiu = null;
    target.textZhuanghuoDizhi = null;
    target.textXiehuoDizhi = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.textPaystatus = null;
    target.textSum = null;
    target.textAdditional = null;
    target.layoutLianxisiji = null;
    target.queren = null;
    target.textType = null;
    target.rightText = null;

    // Listeners are removed so the views stop calling into the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    layoutLianxisijiView.setOnClickListener(null);
    layoutLianxisijiView = null;
    querenView.setOnClickListener(null);
    querenView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
