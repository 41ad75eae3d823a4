/*
 * Connects YunshuzhongActivity to its layout. The constructor looks up each view by id and stores
 * it in the activity's fields. It also gives four views a click listener that passes the click to
 * onViewClicked. unbind reverses both: it nulls the fields and removes the listeners.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lanritor.huoyunkehu.R;

public class YunshuzhongActivity_ViewBinding implements Unbinder {
  private YunshuzhongActivity target;

  /**
   * The four views that got click listeners are kept here so that unbind can detach them.
   */
  private View viewLayoutLianxisiji;
  private View viewBack;
  private View viewRightText;
  private View viewTextSijizhiliao;

  @UiThread
  public YunshuzhongActivity_ViewBinding(YunshuzhongActivity target) {
    // With no root view given, the lookup searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YunshuzhongActivity_ViewBinding(final YunshuzhongActivity target, View source) {
    this.target = target;

    View view;
    // A view whose id is missing, or whose type does not match, throws at once instead of leaving
    // the field null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    target.imageTouxiang = Utils.findRequiredViewAsType(source, R.id.image_touxiang, "field 'imageTouxiang'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textJiaoyi = Utils.findRequiredViewAsType(source, R.id.text_jiaoyi, "field 'textJiaoyi'", TextView.class);
    target.textChepaihao = Utils.findRequiredViewAsType(source, R.id.text_chepaihao, "field 'textChepaihao'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.textZhuangXiangxidizhi = Utils.findRequiredViewAsType(source, R.id.text_zhuang_xiangxidizhi, "field 'textZhuangXiangxidizhi'", TextView.class);
    target.textXieXiangxidizhi = Utils.findRequiredViewAsType(source, R.id.text_xie_xiangxidizhi, "field 'textXieXiangxidizhi'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
    target.textWight = Utils.findRequiredViewAsType(source, R.id.text_wight, "field 'textWight'", TextView.class);
    target.textArea = Utils.findRequiredViewAsType(source, R.id.text_area, "field 'textArea'", TextView.class);
    target.carNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", TextView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    // This view is both a field and a click target. It is found once, cast for the field, and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.layout_lianxisiji, "field 'layoutLianxisiji' and method 'onViewClicked'");
    target.layoutLianxisiji = Utils.castView(view, R.id.layout_lianxisiji, "field 'layoutLianxisiji'", LinearLayout.class);
    viewLayoutLianxisiji = view;
    // The debouncing listener ignores clicks that arrive in quick succession. A fast double tap on
    // "contact driver" opens the call popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textZhuangShengshiqu = Utils.findRequiredViewAsType(source, R.id.text_zhuang_shengshiqu, "field 'textZhuangShengshiqu'", TextView.class);
    target.textXieShengshiqu = Utils.findRequiredViewAsType(source, R.id.text_xie_shengshiqu, "field 'textXieShengshiqu'", TextView.class);
    // back, right_text and text_sijizhiliao only receive clicks; no field stores them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
    viewRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_sijizhiliao, "method 'onViewClicked'");
    viewTextSijizhiliao = view;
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
    // Takes the target into a local first, so the activity's fields can still be cleared after
    // this.target is set to null.
    YunshuzhongActivity target = this.target;
    // A second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the binding holds no reference to the activity.
    this.target = null;

    target.title = null;
    target.mapView = null;
    target.imageTouxiang = null;
    target.textName = null;
    target.textJiaoyi = null;
    target.textChepaihao = null;
    target.ratingbar = null;
    target.textZhuangXiangxidizhi = null;
    target.textXieXiangxidizhi = null;
    target.goodsName = null;
    target.carName = null;
    target.textWight = null;
    target.textArea = null;
    target.carNum = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.layoutLianxisiji = null;
    target.textZhuangShengshiqu = null;
    target.textXieShengshiqu = null;

    // Removing the listeners means the views no longer hold callbacks that point to the activity.
    viewLayoutLianxisiji.setOnClickListener(null);
    viewLayoutLianxisiji = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewTextSijizhiliao.setOnClickListener(null);
    viewTextSijizhiliao = null;
  }
}
