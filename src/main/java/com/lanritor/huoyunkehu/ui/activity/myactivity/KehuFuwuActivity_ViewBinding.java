/*
 * Binds KehuFuwuActivity's title, its two RecyclerViews and its three EditTexts by id, and sends
 * clicks on back and tijiao to onViewClicked. Those two clickable views have no field in the
 * activity and are only kept here so unbind can remove their listeners. unbind clears everything
 * once.
 */
package com.lanritor.huoyunkehu.ui.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritor.huoyunkehu.R;

@SuppressWarnings("all")
public class KehuFuwuActivity_ViewBinding implements Unbinder {
  private KehuFuwuActivity target;

  private View backView;
  private View tijiaoView;

  @UiThread
  public KehuFuwuActivity_ViewBinding(KehuFuwuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KehuFuwuActivity_ViewBinding(final KehuFuwuActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerviewTitle = Utils.findRequiredViewAsType(source, R.id.recyclerview_title, "field 'recyclerviewTitle'", RecyclerView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editMatter = Utils.findRequiredViewAsType(source, R.id.edit_matter, "field 'editMatter'", EditText.class);
    // The description names only the method because back has no bound field in this activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tijiao, "method 'onViewClicked'");
    // The tijiao view is held here, not in the activity, solely so its listener can be removed
    // later.
    tijiaoView = view;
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
    KehuFuwuActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerviewTitle = null;
    target.recyclerview = null;
    target.editName = null;
    target.editPhone = null;
    target.editMatter = null;

    // Removing the listeners releases the anonymous listeners, which hold a reference to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    tijiaoView.setOnClickListener(null);
    tijiaoView = null;
  }
}
