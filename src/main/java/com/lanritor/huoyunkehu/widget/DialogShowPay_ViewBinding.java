/*
 * Connects DialogShowPay's annotated fields and click method to the views in its window;
 * ButterKnife pairs this class with the dialog by its name. The constructor looks up each view by
 * id and assigns it to the dialog. For the two rows and the submit button, it installs debouncing
 * click listeners that forward to onViewClicked. The checkboxes get no listener here, because the
 * dialog wires them itself. unbind reverses all of this exactly once.
 */
package com.lanritor.huoyunkehu.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritor.huoyunkehu.R;

public class DialogShowPay_ViewBinding implements Unbinder {
  /**
   * Non-null between binding and unbind; unbind uses null to detect a second call.
   */
  private DialogShowPay target;

  /**
   * These three views are kept only so unbind can detach their click listeners.
   */
  private View layoutZhifubaoView;
  private View layoutWeixinView;
  private View textTijiaoView;

  @UiThread
  public DialogShowPay_ViewBinding(DialogShowPay target) {
    // Searches from the window's decor view, so the dialog's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogShowPay_ViewBinding(final DialogShowPay target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the string
    // only names the field in that error.
    target.checkboxZhifubao = Utils.findRequiredViewAsType(source, R.id.checkbox_zhifubao, "field 'checkboxZhifubao'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_zhifubao, "field 'layoutZhifubao' and method 'onViewClicked'");
    target.layoutZhifubao = Utils.castView(view, R.id.layout_zhifubao, "field 'layoutZhifubao'", RelativeLayout.class);
    layoutZhifubaoView = view;
    // DebouncingOnClickListener drops further clicks until the first has been handled, so a quick
    // double tap on a row triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkboxWeixin = Utils.findRequiredViewAsType(source, R.id.checkbox_weixin, "field 'checkboxWeixin'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_weixin, "field 'layoutWeixin' and method 'onViewClicked'");
    target.layoutWeixin = Utils.castView(view, R.id.layout_weixin, "field 'layoutWeixin'", RelativeLayout.class);
    layoutWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_tijiao, "field 'textTijiao' and method 'onViewClicked'");
    target.textTijiao = Utils.castView(view, R.id.text_tijiao, "field 'textTijiao'", TextView.class);
    textTijiaoView = view;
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
    DialogShowPay target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxZhifubao = null;
    target.layoutZhifubao = null;
    target.checkboxWeixin = null;
    target.layoutWeixin = null;
    target.textTijiao = null;

    // Detaching the listeners stops them from calling back into the dialog after its fields have
    // been cleared.
    layoutZhifubaoView.setOnClickListener(null);
    layoutZhifubaoView = null;
    layoutWeixinView.setOnClickListener(null);
    layoutWeixinView = null;
    textTijiaoView.setOnClickListener(null);
    textTijiaoView = null;
  }
}
