/*
 * Binds the agreement form's views from a layout root into YunshuxieyiActivity's fields and sends
 * clicks on back, the agreement text and the submit button to its onViewClicked. The constructor
 * finds and casts each required view. For the three clickable views it also saves the view and
 * installs a debouncing listener. unbind clears every field it set and detaches those listeners,
 * and it may be called only once.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritor.huoyunkehu.R;

public class YunshuxieyiActivity_ViewBinding implements Unbinder {
  private YunshuxieyiActivity target;

  /**
   * The saved clickable views let unbind detach their listeners after it has cleared the target's
   * own fields.
   */
  private View backView;

  private View textXieyiView;

  private View btnTijiaoView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  @UiThread
  public YunshuxieyiActivity_ViewBinding(YunshuxieyiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from the layout, or bound to a view of another type, throws here with the field
   * name in the message, so a mismatch fails when the screen opens rather than later.
   */
  @UiThread
  public YunshuxieyiActivity_ViewBinding(final YunshuxieyiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debounce drops a click that comes right after another, so a double tap on submit runs
    // the checks and http() once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.textZhuangShengshiqu = Utils.findRequiredViewAsType(source, R.id.text_zhuang_shengshiqu, "field 'textZhuangShengshiqu'", TextView.class);
    target.textZhuanghuoDizhi = Utils.findRequiredViewAsType(source, R.id.text_zhuanghuo_dizhi, "field 'textZhuanghuoDizhi'", TextView.class);
    target.textXieShengshiqu = Utils.findRequiredViewAsType(source, R.id.text_xie_shengshiqu, "field 'textXieShengshiqu'", TextView.class);
    target.textXiehuoDizhi = Utils.findRequiredViewAsType(source, R.id.text_xiehuo_dizhi, "field 'textXiehuoDizhi'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
    target.textWight = Utils.findRequiredViewAsType(source, R.id.text_wight, "field 'textWight'", TextView.class);
    target.textArea = Utils.findRequiredViewAsType(source, R.id.text_area, "field 'textArea'", TextView.class);
    // carNum, editBuchong and editTime are EditText because the activity reads their text on
    // submit, and carNum is also filled from the fetched detail.
    target.carNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", EditText.class);
    target.editBuchong = Utils.findRequiredViewAsType(source, R.id.edit_buchong, "field 'editBuchong'", EditText.class);
    // The checkbox gets no listener; its state is read only when submit is clicked.
    target.checkboxXieyi = Utils.findRequiredViewAsType(source, R.id.checkbox_xieyi, "field 'checkboxXieyi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.text_xieyi, "field 'textXieyi' and method 'onViewClicked'");
    target.textXieyi = Utils.castView(view, R.id.text_xieyi, "field 'textXieyi'", TextView.class);
    textXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tijiao, "field 'btnTijiao' and method 'onViewClicked'");
    target.btnTijiao = Utils.castView(view, R.id.btn_tijiao, "field 'btnTijiao'", Button.class);
    btnTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textZongyunfei = Utils.findRequiredViewAsType(source, R.id.text_zongyunfei, "field 'textZongyunfei'", TextView.class);
    target.editTime = Utils.findRequiredViewAsType(source, R.id.edit_time, "field 'editTime'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YunshuxieyiActivity target = this.target;
    // A second unbind call throws here, because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's view fields are null, so no activity code may use them
    // until the views are bound again.
    target.back = null;
    target.title = null;
    target.textZhuangShengshiqu = null;
    target.textZhuanghuoDizhi = null;
    target.textXieShengshiqu = null;
    target.textXiehuoDizhi = null;
    target.goodsName = null;
    target.carName = null;
    target.textWight = null;
    target.textArea = null;
    target.carNum = null;
    target.editBuchong = null;
    target.checkboxXieyi = null;
    target.textXieyi = null;
    target.btnTijiao = null;
    target.textZongyunfei = null;
    target.editTime = null;

    // Removing each listener drops the anonymous class's hold on the target before the saved view
    // reference is released.
    backView.setOnClickListener(null);
    backView = null;
    textXieyiView.setOnClickListener(null);
    textXieyiView = null;
    btnTijiaoView.setOnClickListener(null);
    btnTijiaoView = null;
  }
}
