/*
 * Butter Knife binding for HuowuXinxiActivity. The constructor finds each annotated view by id
 * under the given root, casts it and stores it in the activity's field. It also connects the back
 * and confirm views to onViewClicked through debouncing click listeners. unbind reverses this by
 * nulling the fields and detaching both listeners.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritor.huoyunkehu.R;

public class HuowuXinxiActivity_ViewBinding implements Unbinder {
  private HuowuXinxiActivity target;

  private View backView;

  private View querenView;

  @UiThread
  public HuowuXinxiActivity_ViewBinding(HuowuXinxiActivity target) {
    // Searches the window's decor view, which holds the content set by setContentView, so this
    // form must be called after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuowuXinxiActivity_ViewBinding(final HuowuXinxiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is missing
    // from the layout, so a missing view fails at binding time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so unbind can remove the click listener from this view.
    backView = view;
    // Debounced clicks are ignored until the main thread runs a posted re-enable task, so a quick
    // double tap on back or confirm calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerviewHuowuxinxi = Utils.findRequiredViewAsType(source, R.id.recyclerview_huowuxinxi, "field 'recyclerviewHuowuxinxi'", RecyclerView.class);
    target.recyclerviewMingcheng = Utils.findRequiredViewAsType(source, R.id.recyclerview_mingcheng, "field 'recyclerviewMingcheng'", RecyclerView.class);
    target.editHuowumingcheng = Utils.findRequiredViewAsType(source, R.id.edit_huowumingcheng, "field 'editHuowumingcheng'", EditText.class);
    target.recyclerviewFangshi = Utils.findRequiredViewAsType(source, R.id.recyclerview_fangshi, "field 'recyclerviewFangshi'", RecyclerView.class);
    target.editBaozhuangfangshi = Utils.findRequiredViewAsType(source, R.id.edit_baozhuangfangshi, "field 'editBaozhuangfangshi'", EditText.class);
    target.recyclerviewZhuangxiexinxi = Utils.findRequiredViewAsType(source, R.id.recyclerview_zhuangxiexinxi, "field 'recyclerviewZhuangxiexinxi'", RecyclerView.class);
    target.editZhuangxiexinxi = Utils.findRequiredViewAsType(source, R.id.edit_zhuangxiexinxi, "field 'editZhuangxiexinxi'", EditText.class);
    target.recyclerviewYongcheleixing = Utils.findRequiredViewAsType(source, R.id.recyclerview_yongcheleixing, "field 'recyclerviewYongcheleixing'", RecyclerView.class);
    target.recyclerviewTeshuyaoqiu = Utils.findRequiredViewAsType(source, R.id.recyclerview_teshuyaoqiu, "field 'recyclerviewTeshuyaoqiu'", RecyclerView.class);
    target.editTeshuyaoqiu = Utils.findRequiredViewAsType(source, R.id.edit_teshuyaoqiu, "field 'editTeshuyaoqiu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.queren, "field 'queren' and method 'onViewClicked'");
    target.queren = Utils.castView(view, R.id.queren, "field 'queren'", TextView.class);
    querenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HuowuXinxiActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerviewHuowuxinxi = null;
    target.recyclerviewMingcheng = null;
    target.editHuowumingcheng = null;
    target.recyclerviewFangshi = null;
    target.editBaozhuangfangshi = null;
    target.recyclerviewZhuangxiexinxi = null;
    target.editZhuangxiexinxi = null;
    target.recyclerviewYongcheleixing = null;
    target.recyclerviewTeshuyaoqiu = null;
    target.editTeshuyaoqiu = null;
    target.queren = null;

    // Detaching the listeners drops their captured references to the activity, along with the
    // fields nulled above.
    backView.setOnClickListener(null);
    backView = null;
    querenView.setOnClickListener(null);
    querenView = null;
  }
}
