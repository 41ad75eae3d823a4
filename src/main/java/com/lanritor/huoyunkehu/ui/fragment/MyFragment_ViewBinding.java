/*
 * Finds MyFragment's profile, text and row views in the given layout and stores ten of them in the
 * fragment's fields. Clicks on nine views go to the fragment's single onViewClicked method.
 * Construction must follow inflation of the layout. Unbind reverses every step, clearing the
 * fragment fields and detaching each listener, and it may run only once. Because every listener
 * calls the same method, onViewClicked has to tell the clicks apart by the clicked view's id.
 */
package com.lanritor.huoyunkehu.ui.fragment;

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

// Binds MyFragment's views and clicks.
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private MyFragment target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. Three of them, for
   * layout_bianji, falv_layout and layout_qianbao, have no matching fragment field.
   */
  private View imageLiebiaoView;
  private View layoutBianjiView;
  private View tongjiLayoutView;
  private View pingjiaLayoutView;
  private View falvLayoutView;
  private View yijianLayoutView;
  private View layout1View;
  private View kehuLayoutView;
  private View layoutQianbaoView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found once, cast into its fragment field where
    // one exists, remembered in a holder field, and then given a listener.
    View view;
    target.imageTouxiang = Utils.findRequiredViewAsType(source, R.id.image_touxiang, "field 'imageTouxiang'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    // The description string only feeds the error message thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.image_liebiao, "field 'imageLiebiao' and method 'onViewClicked'");
    target.imageLiebiao = Utils.castView(view, R.id.image_liebiao, "field 'imageLiebiao'", ImageView.class);
    imageLiebiaoView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view for a short time after one is
    // handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_1, "field 'layout1' and method 'onViewClicked'");
    target.layout1 = Utils.castView(view, R.id.layout_1, "field 'layout1'", LinearLayout.class);
    layout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textJiaoyi = Utils.findRequiredViewAsType(source, R.id.text_jiaoyi, "field 'textJiaoyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kehu_layout, "field 'kehuLayout' and method 'onViewClicked'");
    target.kehuLayout = Utils.castView(view, R.id.kehu_layout, "field 'kehuLayout'", LinearLayout.class);
    kehuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tongji_layout, "field 'tongjiLayout' and method 'onViewClicked'");
    target.tongjiLayout = Utils.castView(view, R.id.tongji_layout, "field 'tongjiLayout'", LinearLayout.class);
    tongjiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pingjia_layout, "field 'pingjiaLayout' and method 'onViewClicked'");
    target.pingjiaLayout = Utils.castView(view, R.id.pingjia_layout, "field 'pingjiaLayout'", LinearLayout.class);
    pingjiaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yijian_layout, "field 'yijianLayout' and method 'onViewClicked'");
    target.yijianLayout = Utils.castView(view, R.id.yijian_layout, "field 'yijianLayout'", LinearLayout.class);
    yijianLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", TextView.class);
    // Bound for the click only. The fragment has no field for this view, so the message names just
    // the method.
    view = Utils.findRequiredView(source, R.id.layout_bianji, "method 'onViewClicked'");
    layoutBianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.falv_layout, "method 'onViewClicked'");
    falvLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_qianbao, "method 'onViewClicked'");
    layoutQianbaoView = view;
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
    // Copied to a local so this.target can be nulled first, which makes a second call fail at the
    // check below.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment fields are null, so fragment code that touches them after unbind
    // sees null.
    target.imageTouxiang = null;
    target.textName = null;
    target.imageLiebiao = null;
    target.layout1 = null;
    target.textJiaoyi = null;
    target.kehuLayout = null;
    target.tongjiLayout = null;
    target.pingjiaLayout = null;
    target.yijianLayout = null;
    target.textMoney = null;

    // The anonymous listeners hold the fragment through target, so each listener is removed before
    // its holder field is cleared.
    imageLiebiaoView.setOnClickListener(null);
    imageLiebiaoView = null;
    layoutBianjiView.setOnClickListener(null);
    layoutBianjiView = null;
    tongjiLayoutView.setOnClickListener(null);
    tongjiLayoutView = null;
    pingjiaLayoutView.setOnClickListener(null);
    pingjiaLayoutView = null;
    falvLayoutView.setOnClickListener(null);
    falvLayoutView = null;
    yijianLayoutView.setOnClickListener(null);
    yijianLayoutView = null;
    layout1View.setOnClickListener(null);
    layout1View = null;
    kehuLayoutView.setOnClickListener(null);
    kehuLayoutView = null;
    layoutQianbaoView.setOnClickListener(null);
    layoutQianbaoView = null;
  }
}
