/*
 * Connects FabuhuoyuanActivity's layout to its fields and its click handling. Constructing with
 * only the activity looks views up under its decor view, and each lookup throws if the id is
 * missing or the view has the wrong type. Every clickable view gets a DebouncingOnClickListener
 * that forwards to target.onViewClicked, so that single activity method tells the views apart. The
 * binding keeps its own references to the clickable views so that unbind can strip their listeners
 * and null both those and the activity's fields. unbind may be called only once.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritor.huoyunkehu.R;

// Binds FabuhuoyuanActivity's views and clicks.
public class FabuhuoyuanActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects a second call.
   */
  private FabuhuoyuanActivity target;

  /**
   * These nine references exist only so unbind can remove the listeners set below; textXieyiView
   * has no matching field in the activity.
   */
  private View backView;
  private View textZhuangShengshiquView;
  private View textXieShengshiquView;
  private View querenView;
  private View textXinxiView;
  private View textChexingView;
  private View textXieyiView;
  private View zhuangXiangxidizhiView;
  private View xieXiangxidizhiView;

  @UiThread
  public FabuhuoyuanActivity_ViewBinding(FabuhuoyuanActivity target) {
    // The decor view is the root of the whole window, so every view inflated into the activity can
    // be found by id from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FabuhuoyuanActivity_ViewBinding(final FabuhuoyuanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its description string names the field
    // and method in that error. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener filters rapid repeated clicks before passing the view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_zhuang_shengshiqu, "field 'textZhuangShengshiqu' and method 'onViewClicked'");
    target.textZhuangShengshiqu = Utils.castView(view, R.id.text_zhuang_shengshiqu, "field 'textZhuangShengshiqu'", TextView.class);
    textZhuangShengshiquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler are fetched and type-checked in one call and need no stored
    // reference, since unbind has no listener to remove from them.
    target.editZhuangXiangxidizhi = Utils.findRequiredViewAsType(source, R.id.edit_zhuang_xiangxidizhi, "field 'editZhuangXiangxidizhi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.zhuang_xiangxidizhi, "field 'zhuangXiangxidizhi' and method 'onViewClicked'");
    // Cast to plain View, so the activity field offers only View methods for this tap target.
    target.zhuangXiangxidizhi = Utils.castView(view, R.id.zhuang_xiangxidizhi, "field 'zhuangXiangxidizhi'", View.class);
    zhuangXiangxidizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_xie_shengshiqu, "field 'textXieShengshiqu' and method 'onViewClicked'");
    target.textXieShengshiqu = Utils.castView(view, R.id.text_xie_shengshiqu, "field 'textXieShengshiqu'", TextView.class);
    textXieShengshiquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editXieXiangxidizhi = Utils.findRequiredViewAsType(source, R.id.edit_xie_xiangxidizhi, "field 'editXieXiangxidizhi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.xie_xiangxidizhi, "field 'xieXiangxidizhi' and method 'onViewClicked'");
    target.xieXiangxidizhi = Utils.castView(view, R.id.xie_xiangxidizhi, "field 'xieXiangxidizhi'", View.class);
    xieXiangxidizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_xinxi, "field 'textXinxi' and method 'onViewClicked'");
    target.textXinxi = Utils.castView(view, R.id.text_xinxi, "field 'textXinxi'", TextView.class);
    textXinxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views only take input or show text, so no listener is attached.
    target.textYujigongli = Utils.findRequiredViewAsType(source, R.id.text_yujigongli, "field 'textYujigongli'", TextView.class);
    target.editZhongliangQi = Utils.findRequiredViewAsType(source, R.id.edit_zhongliang_qi, "field 'editZhongliangQi'", EditText.class);
    target.editZhongliangZhi = Utils.findRequiredViewAsType(source, R.id.edit_zhongliang_zhi, "field 'editZhongliangZhi'", EditText.class);
    target.editTijiQi = Utils.findRequiredViewAsType(source, R.id.edit_tiji_qi, "field 'editTijiQi'", EditText.class);
    target.editTijiZhi = Utils.findRequiredViewAsType(source, R.id.edit_tiji_zhi, "field 'editTijiZhi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_chexing, "field 'textChexing' and method 'onViewClicked'");
    target.textChexing = Utils.castView(view, R.id.text_chexing, "field 'textChexing'", TextView.class);
    textChexingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox is bound without a listener, so toggling it never reaches onViewClicked.
    target.checkboxXieyi = Utils.findRequiredViewAsType(source, R.id.checkbox_xieyi, "field 'checkboxXieyi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.queren, "field 'queren' and method 'onViewClicked'");
    target.queren = Utils.castView(view, R.id.queren, "field 'queren'", TextView.class);
    querenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is only clickable: the description names just the method, no activity field
    // receives it, and textXieyiView is its only reference.
    view = Utils.findRequiredView(source, R.id.text_xieyi, "method 'onViewClicked'");
    textXieyiView = view;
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
    FabuhuoyuanActivity target = this.target;
    // A second call throws here instead of failing on null references, because the first call
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases the views after unbind; any later use of them in the
    // activity fails with a NullPointerException.
    target.back = null;
    target.textZhuangShengshiqu = null;
    target.editZhuangXiangxidizhi = null;
    target.zhuangXiangxidizhi = null;
    target.textXieShengshiqu = null;
    target.editXieXiangxidizhi = null;
    target.xieXiangxidizhi = null;
    target.textXinxi = null;
    target.textYujigongli = null;
    target.editZhongliangQi = null;
    target.editZhongliangZhi = null;
    target.editTijiQi = null;
    target.editTijiZhi = null;
    target.textChexing = null;
    target.checkboxXieyi = null;
    target.queren = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener
    // captured through the final target parameter.
    backView.setOnClickListener(null);
    backView = null;
    textZhuangShengshiquView.setOnClickListener(null);
    textZhuangShengshiquView = null;
    textXieShengshiquView.setOnClickListener(null);
    textXieShengshiquView = null;
    querenView.setOnClickListener(null);
    querenView = null;
    textXinxiView.setOnClickListener(null);
    textXinxiView = null;
    textChexingView.setOnClickListener(null);
    textChexingView = null;
    textXieyiView.setOnClickListener(null);
    textXieyiView = null;
    zhuangXiangxidizhiView.setOnClickListener(null);
    zhuangXiangxidizhiView = null;
    xieXiangxidizhiView.setOnClickListener(null);
    xieXiangxidizhiView = null;
  }
}
