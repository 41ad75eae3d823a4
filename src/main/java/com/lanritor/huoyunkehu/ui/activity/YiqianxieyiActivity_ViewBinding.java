/*
 * Binds the activity's views from a layout root into the target's fields and sends clicks on three
 * of them to the target's onViewClicked. The constructor finds each view by id, casts it to the
 * field's type and stores it on the target. For each of the three clickable views it also keeps
 * its own reference and installs a debouncing click listener. unbind undoes all of this once: it
 * clears every field the constructor set and detaches the three listeners, so it must follow
 * construction and may run only once.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritor.huoyunkehu.R;

public class YiqianxieyiActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, and that null is what makes a second unbind call fail.
   */
  private YiqianxieyiActivity target;

  /**
   * Kept apart from target.back so unbind can still reach the view to detach its listener after
   * the target's fields are cleared.
   */
  private View backView;

  /**
   * Same role as backView, for the view at R.id.layout_fahuo.
   */
  private View layoutFahuoView;

  private View layoutSijiView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window; the
   * content view must already be set, or the required lookups below throw.
   */
  @UiThread
  public YiqianxieyiActivity_ViewBinding(YiqianxieyiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another type throws, naming the field in
   * the message, so the layout and these fields must be changed together.
   */
  @UiThread
  public YiqianxieyiActivity_ViewBinding(final YiqianxieyiActivity target, View source) {
    this.target = target;

    View view;
    // The raw View is fetched first and cast separately because it is needed both for the listener
    // and for backView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // calls onViewClicked once; all three listeners call the same method and pass the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.textDingdanbianhao = Utils.findRequiredViewAsType(source, R.id.text_dingdanbianhao, "field 'textDingdanbianhao'", TextView.class);
    target.textWight = Utils.findRequiredViewAsType(source, R.id.text_wight, "field 'textWight'", TextView.class);
    target.textCarname = Utils.findRequiredViewAsType(source, R.id.text_carname, "field 'textCarname'", TextView.class);
    target.textEarnest = Utils.findRequiredViewAsType(source, R.id.text_earnest, "field 'textEarnest'", TextView.class);
    target.textFreight = Utils.findRequiredViewAsType(source, R.id.text_freight, "field 'textFreight'", TextView.class);
    target.textLasttime = Utils.findRequiredViewAsType(source, R.id.text_lasttime, "field 'textLasttime'", TextView.class);
    target.textGoodsName = Utils.findRequiredViewAsType(source, R.id.text_goodsName, "field 'textGoodsName'", TextView.class);
    target.textZhuangxieaddress = Utils.findRequiredViewAsType(source, R.id.text_zhuan_xie_address, "field 'textZhuangxieaddress'", TextView.class);
    target.textZhuanghuoDizhi = Utils.findRequiredViewAsType(source, R.id.text_zhuanghuo_dizhi, "field 'textZhuanghuoDizhi'", TextView.class);
    target.textXiehuoDizhi = Utils.findRequiredViewAsType(source, R.id.text_xiehuo_dizhi, "field 'textXiehuoDizhi'", TextView.class);
    target.textAppointment = Utils.findRequiredViewAsType(source, R.id.text_appointment, "field 'textAppointment'", TextView.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.lineFahuo = Utils.findRequiredView(source, R.id.line_fahuo, "field 'lineFahuo'");
    view = Utils.findRequiredView(source, R.id.layout_fahuo, "field 'layoutFahuo' and method 'onViewClicked'");
    target.layoutFahuo = Utils.castView(view, R.id.layout_fahuo, "field 'layoutFahuo'", LinearLayout.class);
    layoutFahuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineSiji = Utils.findRequiredView(source, R.id.line_siji, "field 'lineSiji'");
    view = Utils.findRequiredView(source, R.id.layout_siji, "field 'layoutSiji' and method 'onViewClicked'");
    target.layoutSiji = Utils.castView(view, R.id.layout_siji, "field 'layoutSiji'", LinearLayout.class);
    layoutSijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textUsername = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'textUsername'", TextView.class);
    target.textUserphone = Utils.findRequiredViewAsType(source, R.id.text_userphone, "field 'textUserphone'", TextView.class);
    target.textUserdizhi = Utils.findRequiredViewAsType(source, R.id.text_userdizhi, "field 'textUserdizhi'", TextView.class);
    target.textUsertime = Utils.findRequiredViewAsType(source, R.id.text_usertime, "field 'textUsertime'", TextView.class);
    target.layoutUserxinxi = Utils.findRequiredViewAsType(source, R.id.layout_userxinxi, "field 'layoutUserxinxi'", LinearLayout.class);
    target.textCarusername = Utils.findRequiredViewAsType(source, R.id.text_carusername, "field 'textCarusername'", TextView.class);
    target.textCarphone = Utils.findRequiredViewAsType(source, R.id.text_carphone, "field 'textCarphone'", TextView.class);
    target.layoutSijixinxi = Utils.findRequiredViewAsType(source, R.id.layout_sijixinxi, "field 'layoutSijixinxi'", LinearLayout.class);
    // The field name and the id differ here, so renaming R.id.webview in the layout must be
    // matched on this line.
    target.columnWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'columnWebview'", WebView.class);
    target.textFahuoren = Utils.findRequiredViewAsType(source, R.id.text_fahuoren, "field 'textFahuoren'", TextView.class);
    target.textChengyunsiji = Utils.findRequiredViewAsType(source, R.id.text_chengyunsiji, "field 'textChengyunsiji'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YiqianxieyiActivity target = this.target;
    // A second unbind call ends here, because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above holds even if a later line throws.
    this.target = null;

    // From here on the activity's view fields are null, so no activity code may use them until the
    // views are bound again.
    target.back = null;
    target.title = null;
    target.textDingdanbianhao = null;
    target.textWight = null;
    target.textCarname = null;
    target.textEarnest = null;
    target.textFreight = null;
    target.textLasttime = null;
    target.textGoodsName = null;
    target.textZhuangxieaddress = null;
    target.textZhuanghuoDizhi = null;
    target.textXiehuoDizhi = null;
    target.textAppointment = null;
    target.lineFahuo = null;
    target.layoutFahuo = null;
    target.lineSiji = null;
    target.layoutSiji = null;
    target.textUsername = null;
    target.textUserphone = null;
    target.textUserdizhi = null;
    target.textUsertime = null;
    target.layoutUserxinxi = null;
    target.textCarusername = null;
    target.textCarphone = null;
    target.layoutSijixinxi = null;
    target.columnWebview = null;
    target.textFahuoren = null;
    target.textChengyunsiji = null;

    // Each anonymous listener holds the target, so the listener is removed before the saved view
    // reference is dropped.
    backView.setOnClickListener(null);
    backView = null;
    layoutFahuoView.setOnClickListener(null);
    layoutFahuoView = null;
    layoutSijiView.setOnClickListener(null);
    layoutSijiView = null;
  }
}
