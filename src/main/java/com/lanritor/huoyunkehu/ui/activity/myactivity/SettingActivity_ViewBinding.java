/*
 * Links SettingActivity's view fields to its layout. Clicks on back, the profile, update, feedback
 * and about rows, and the logout button go to the activity's onViewClicked. The title and version
 * text views are bound without clicks. unbind clears the fields and listeners and may be called
 * only once.
 */
package com.lanritor.huoyunkehu.ui.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritor.huoyunkehu.R;

// Binds SettingActivity's views and clicks.
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a repeated call is refused.
   */
  private SettingActivity target;

  /**
   * Each click-bound view is kept separately, so its listener can still be removed after the
   * matching activity field is set to null.
   */
  private View backView;
  private View layoutZiliaoView;
  private View layoutGengxinView;
  private View layoutYijianView;
  private View layoutGuanyuView;
  private View btnTuichuView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The search starts from the window's decor view, so the activity's layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from the layout, naming the field in the message. castView
    // throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and type-checked in one call and kept in no held field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_ziliao, "field 'layoutZiliao' and method 'onViewClicked'");
    target.layoutZiliao = Utils.castView(view, R.id.layout_ziliao, "field 'layoutZiliao'", RelativeLayout.class);
    layoutZiliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gengxin, "field 'layoutGengxin' and method 'onViewClicked'");
    target.layoutGengxin = Utils.castView(view, R.id.layout_gengxin, "field 'layoutGengxin'", RelativeLayout.class);
    layoutGengxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_guanyu, "field 'layoutGuanyu' and method 'onViewClicked'");
    target.layoutGuanyu = Utils.castView(view, R.id.layout_guanyu, "field 'layoutGuanyu'", RelativeLayout.class);
    layoutGuanyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tuichu, "field 'btnTuichu' and method 'onViewClicked'");
    target.btnTuichu = Utils.castView(view, R.id.btn_tuichu, "field 'btnTuichu'", Button.class);
    btnTuichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textVersion = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'textVersion'", TextView.class);
    // The feedback row is bound last, but unbind clears it along with the others, so the order
    // between views does not matter.
    view = Utils.findRequiredView(source, R.id.layout_yijian, "field 'layoutYijian' and method 'onViewClicked'");
    target.layoutYijian = Utils.castView(view, R.id.layout_yijian, "field 'layoutYijian'", RelativeLayout.class);
    layoutYijianView = view;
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
    SettingActivity target = this.target;
    // Stops a second unbind before it touches views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.layoutZiliao = null;
    target.layoutGengxin = null;
    target.layoutGuanyu = null;
    target.btnTuichu = null;
    target.textVersion = null;
    target.layoutYijian = null;

    // Clearing the listeners drops the links from the views back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    layoutZiliaoView.setOnClickListener(null);
    layoutZiliaoView = null;
    layoutGengxinView.setOnClickListener(null);
    layoutGengxinView = null;
    layoutYijianView.setOnClickListener(null);
    layoutYijianView = null;
    layoutGuanyuView.setOnClickListener(null);
    layoutGuanyuView = null;
    btnTuichuView.setOnClickListener(null);
    btnTuichuView = null;
  }
}
