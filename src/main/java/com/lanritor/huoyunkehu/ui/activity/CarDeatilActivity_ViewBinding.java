/*
 * Links CarDeatilActivity's view fields to the views found by id under a root view, and routes
 * clicks on the back view to onViewClicked. The one-argument constructor uses the window's decor
 * view as that root. unbind nulls every field and detaches the click listener, and it may run only
 * once.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritor.huoyunkehu.R;

public class CarDeatilActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the same activity; once it is null, the bindings count as cleared.
   */
  private CarDeatilActivity target;

  /**
   * Kept apart from target.back so unbind can still reach the view to remove its listener after
   * the field is nulled.
   */
  private View backView;

  @UiThread
  public CarDeatilActivity_ViewBinding(CarDeatilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDeatilActivity_ViewBinding(final CarDeatilActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source; the description string names the field and the
    // method for that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // All taps on back end in target.onViewClicked through this debounced listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Finds the view and casts it to the given class in one step, so a view of the wrong type
    // fails with the field named.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imageTouxiang = Utils.findRequiredViewAsType(source, R.id.image_touxiang, "field 'imageTouxiang'", ImageView.class);
    target.textCname = Utils.findRequiredViewAsType(source, R.id.text_cname, "field 'textCname'", TextView.class);
    target.textCarnumber = Utils.findRequiredViewAsType(source, R.id.text_carnumber, "field 'textCarnumber'", TextView.class);
    target.textCarphone = Utils.findRequiredViewAsType(source, R.id.text_carphone, "field 'textCarphone'", TextView.class);
    target.textJiaoyi = Utils.findRequiredViewAsType(source, R.id.text_jiaoyi, "field 'textJiaoyi'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.textCartype = Utils.findRequiredViewAsType(source, R.id.text_cartype, "field 'textCartype'", TextView.class);
    target.imageJiashizheng = Utils.findRequiredViewAsType(source, R.id.image_jiashizheng, "field 'imageJiashizheng'", ImageView.class);
    target.textJiehuo = Utils.findRequiredViewAsType(source, R.id.text_jiehuo, "field 'textJiehuo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDeatilActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.back = null;
    target.title = null;
    target.imageTouxiang = null;
    target.textCname = null;
    target.textCarnumber = null;
    target.textCarphone = null;
    target.textJiaoyi = null;
    target.ratingbar = null;
    target.textCartype = null;
    target.imageJiashizheng = null;
    target.textJiehuo = null;

    // Removing the listener drops the view's reference back to the activity through the anonymous
    // class.
    backView.setOnClickListener(null);
    backView = null;
  }
}
