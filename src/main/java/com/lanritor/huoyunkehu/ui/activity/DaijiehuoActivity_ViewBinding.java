/*
 * Links DaijiehuoActivity's view fields to the views found by id under a root view, and routes
 * clicks on four of them (back, text_ziliao, layout_lianxisiji, right_text) to onViewClicked. The
 * one-argument constructor takes the window's decor view as that root. Each clickable view is also
 * kept in its own field, so unbind can detach its listener after the activity's fields are nulled.
 * unbind may run only once.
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

import com.lanritor.huoyunkehu.R;

public class DaijiehuoActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the same activity; null afterwards marks the bindings as cleared.
   */
  private DaijiehuoActivity target;

  /**
   * This field and the three after it hold the clickable views for removing their listeners in
   * unbind.
   */
  private View backView;

  private View rightTextView;

  private View textZiliaoView;

  private View layoutLianxisijiView;

  @UiThread
  public DaijiehuoActivity_ViewBinding(DaijiehuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaijiehuoActivity_ViewBinding(final DaijiehuoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if back is absent; the description names the field and the method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the four listeners passes the clicked view on, and onViewClicked tells them
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imageTouxiang = Utils.findRequiredViewAsType(source, R.id.image_touxiang, "field 'imageTouxiang'", ImageView.class);
    target.textCname = Utils.findRequiredViewAsType(source, R.id.text_cname, "field 'textCname'", TextView.class);
    // Bound and checked as an ImageView, matching the field's declared type.
    target.textHuiyuan = Utils.findRequiredViewAsType(source, R.id.text_huiyuan, "field 'textHuiyuan'", ImageView.class);
    // text_ziliao is both a field and a click source, so it is found without a type first, then
    // cast, then given a listener.
    view = Utils.findRequiredView(source, R.id.text_ziliao, "field 'textZiliao' and method 'onViewClicked'");
    target.textZiliao = Utils.castView(view, R.id.text_ziliao, "field 'textZiliao'", TextView.class);
    textZiliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields are found and cast in one call; a view of the wrong type fails with the field
    // named.
    target.textJiaoyi = Utils.findRequiredViewAsType(source, R.id.text_jiaoyi, "field 'textJiaoyi'", TextView.class);
    target.textChepaihao = Utils.findRequiredViewAsType(source, R.id.text_chepaihao, "field 'textChepaihao'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.textZhuangShengshiqu = Utils.findRequiredViewAsType(source, R.id.text_zhuang_shengshiqu, "field 'textZhuangShengshiqu'", TextView.class);
    target.textZhuanghuoDizhi = Utils.findRequiredViewAsType(source, R.id.text_zhuanghuo_dizhi, "field 'textZhuanghuoDizhi'", TextView.class);
    target.textXieShengshiqu = Utils.findRequiredViewAsType(source, R.id.text_xie_shengshiqu, "field 'textXieShengshiqu'", TextView.class);
    target.textXiehuoDizhi = Utils.findRequiredViewAsType(source, R.id.text_xiehuo_dizhi, "field 'textXiehuoDizhi'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
    target.textWight = Utils.findRequiredViewAsType(source, R.id.text_wight, "field 'textWight'", TextView.class);
    target.textArea = Utils.findRequiredViewAsType(source, R.id.text_area, "field 'textArea'", TextView.class);
    target.carNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", TextView.class);
    // The contact row is bound as a LinearLayout, and taps on it reach the popup case in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_lianxisiji, "field 'layoutLianxisiji' and method 'onViewClicked'");
    target.layoutLianxisiji = Utils.castView(view, R.id.layout_lianxisiji, "field 'layoutLianxisiji'", LinearLayout.class);
    layoutLianxisijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header's right text is bound last; onViewClicked sends it to MoreDeatilActivity.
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
    DaijiehuoActivity target = this.target;
    // A second unbind fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call hits the check above.
    this.target = null;

    target.back = null;
    target.title = null;
    target.imageTouxiang = null;
    target.textCname = null;
    target.textHuiyuan = null;
    target.textZiliao = null;
    target.textJiaoyi = null;
    target.textChepaihao = null;
    target.ratingbar = null;
    target.textZhuangShengshiqu = null;
    target.textZhuanghuoDizhi = null;
    target.textXieShengshiqu = null;
    target.textXiehuoDizhi = null;
    target.goodsName = null;
    target.carName = null;
    target.textWight = null;
    target.textArea = null;
    target.carNum = null;
    target.layoutLianxisiji = null;
    target.rightText = null;

    // Listeners are detached through the saved views, because the matching activity fields are
    // already null; this drops each view's reference back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    textZiliaoView.setOnClickListener(null);
    textZiliaoView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    layoutLianxisijiView.setOnClickListener(null);
    layoutLianxisijiView = null;
  }
}
