/*
 * Connects FahuoActivity's annotated fields and click handler to its layout, and later undoes
 * that. The constructor looks up each view under the given root, casts it to the field's type and
 * assigns it. The back, loading time, loading/unloading, confirm and insurance-layout views get
 * click listeners that all call onViewClicked. unbind clears the fields and those listeners, and
 * it may run only once per binding.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritor.huoyunkehu.R;

/**
 * Keeps the target and the clickable views so that unbind can undo exactly what the constructor
 * set up.
 */
public class FahuoActivity_ViewBinding implements Unbinder {
  private FahuoActivity target;

  /**
   * Held separately from the target's fields so that listeners can still be removed after those
   * fields are set to null.
   */
  private View backClickView;
  private View textShijianClickView;
  private View textXinxiClickView;
  private View querenClickView;
  private View layoutHuoxunxianClickView;

  @UiThread
  public FahuoActivity_ViewBinding(FahuoActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FahuoActivity_ViewBinding(final FahuoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view has a different type; the
    // quoted text names the field in that error.
    target.checkboxHuoyunxian = Utils.findRequiredViewAsType(source, R.id.checkbox_huoyunxian, "field 'checkboxHuoyunxian'", ImageView.class);
    target.checkboxHuidanfu = Utils.findRequiredViewAsType(source, R.id.checkbox_huidanfu, "field 'checkboxHuidanfu'", CheckBox.class);
    target.radioZaixian = Utils.findRequiredViewAsType(source, R.id.radio_zaixian, "field 'radioZaixian'", RadioButton.class);
    target.radioHuodao = Utils.findRequiredViewAsType(source, R.id.radio_huodao, "field 'radioHuodao'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // This view serves both a field and onViewClicked, so it is looked up once, then cast and
    // stored for its listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before passing the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_shijian, "field 'textShijian' and method 'onViewClicked'");
    target.textShijian = Utils.castView(view, R.id.text_shijian, "field 'textShijian'", TextView.class);
    textShijianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_xinxi, "field 'textXinxi' and method 'onViewClicked'");
    target.textXinxi = Utils.castView(view, R.id.text_xinxi, "field 'textXinxi'", TextView.class);
    textXinxiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewTeshuyaoqiu = Utils.findRequiredViewAsType(source, R.id.recyclerview_teshuyaoqiu, "field 'recyclerviewTeshuyaoqiu'", RecyclerView.class);
    target.edit_remarks = Utils.findRequiredViewAsType(source, R.id.edit_remarks, "field 'edit_remarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.queren, "field 'queren' and method 'onViewClicked'");
    target.queren = Utils.castView(view, R.id.queren, "field 'queren'", TextView.class);
    querenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The insurance layout has no field; only its click view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.layout_huoxunxian, "method 'onViewClicked'");
    layoutHuoxunxianClickView = view;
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
    FahuoActivity target = this.target;
    // this.target is cleared at once, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxHuoyunxian = null;
    target.checkboxHuidanfu = null;
    target.radioZaixian = null;
    target.radioHuodao = null;
    target.radioGroup = null;
    target.back = null;
    target.title = null;
    target.textShijian = null;
    target.textXinxi = null;
    target.recyclerviewTeshuyaoqiu = null;
    target.edit_remarks = null;
    target.queren = null;

    // Removing the listeners drops their references to the target activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    textShijianClickView.setOnClickListener(null);
    textShijianClickView = null;
    textXinxiClickView.setOnClickListener(null);
    textXinxiClickView = null;
    querenClickView.setOnClickListener(null);
    querenClickView = null;
    layoutHuoxunxianClickView.setOnClickListener(null);
    layoutHuoxunxianClickView = null;
  }
}
