/*
 * Connects SearchActivity to its layout: looks up each view by id, casts it to the field's type
 * and stores it in the activity, then routes clicks on back and queren to onViewClicked. It keeps
 * the two clicked views so unbind can detach their listeners after it has cleared the activity's
 * fields. unbind may run only once.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.widget.PickerView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View backView;

  private View querenView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, so a renamed or removed view fails
    // here at bind time, not later as a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive too quickly after one another, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mDpvYear = Utils.findRequiredViewAsType(source, R.id.dpv_year, "field 'mDpvYear'", PickerView.class);
    target.mTvYearUnit = Utils.findRequiredViewAsType(source, R.id.tv_year_unit, "field 'mTvYearUnit'", TextView.class);
    target.mDpvMonth = Utils.findRequiredViewAsType(source, R.id.dpv_month, "field 'mDpvMonth'", PickerView.class);
    target.mTvMonthUnit = Utils.findRequiredViewAsType(source, R.id.tv_month_unit, "field 'mTvMonthUnit'", TextView.class);
    target.mDpvDay = Utils.findRequiredViewAsType(source, R.id.dpv_day, "field 'mDpvDay'", PickerView.class);
    target.mTvDayUnit = Utils.findRequiredViewAsType(source, R.id.tv_day_unit, "field 'mTvDayUnit'", TextView.class);
    // queren has a click handler but no field, so only the view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.queren, "method 'onViewClicked'");
    querenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.mDpvYear = null;
    target.mTvYearUnit = null;
    target.mDpvMonth = null;
    target.mTvMonthUnit = null;
    target.mDpvDay = null;
    target.mTvDayUnit = null;

    // The listeners are removed through the stored views because the activity's fields were just
    // set to null.
    backView.setOnClickListener(null);
    backView = null;
    querenView.setOnClickListener(null);
    querenView = null;
  }
}
