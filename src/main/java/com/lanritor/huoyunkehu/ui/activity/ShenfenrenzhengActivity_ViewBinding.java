/*
 * Links each view field of ShenfenrenzhengActivity to its layout view. Clicks on the back button,
 * the two photo text views, the privacy text and the confirm layout all go to the activity's
 * onViewClicked. The constructor must run after the layout is set. unbind undoes every step, and
 * the fields stay filled until it runs.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritor.huoyunkehu.R;

// Binds ShenfenrenzhengActivity's views and clicks.
public class ShenfenrenzhengActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ShenfenrenzhengActivity target;

  /**
   * Click-bound views are also held here, apart from the activity fields, so unbind can still
   * remove their listeners after it clears those fields.
   */
  private View backView;
  private View textZhengView;
  private View textBeiView;
  private View textYinsiView;
  private View layoutQuerenView;

  @UiThread
  public ShenfenrenzhengActivity_ViewBinding(ShenfenrenzhengActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShenfenrenzhengActivity_ViewBinding(final ShenfenrenzhengActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, and the description text goes into the error
    // message. castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that comes right after another one, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_zheng, "field 'textZheng' and method 'onViewClicked'");
    target.textZheng = Utils.castView(view, R.id.text_zheng, "field 'textZheng'", TextView.class);
    textZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and none of them is kept in a
    // held field.
    target.imagePianzheng = Utils.findRequiredViewAsType(source, R.id.image_pianzheng, "field 'imagePianzheng'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_bei, "field 'textBei' and method 'onViewClicked'");
    target.textBei = Utils.castView(view, R.id.text_bei, "field 'textBei'", TextView.class);
    textBeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imagePianbei = Utils.findRequiredViewAsType(source, R.id.image_pianbei, "field 'imagePianbei'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_yinsi, "field 'textYinsi' and method 'onViewClicked'");
    target.textYinsi = Utils.castView(view, R.id.text_yinsi, "field 'textYinsi'", TextView.class);
    textYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_queren, "field 'layoutQueren' and method 'onViewClicked'");
    target.layoutQueren = Utils.castView(view, R.id.layout_queren, "field 'layoutQueren'", LinearLayout.class);
    layoutQuerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editHaoma = Utils.findRequiredViewAsType(source, R.id.edit_haoma, "field 'editHaoma'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShenfenrenzhengActivity target = this.target;
    // A second call fails here instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.textZheng = null;
    target.imagePianzheng = null;
    target.textBei = null;
    target.imagePianbei = null;
    target.textYinsi = null;
    target.layoutQueren = null;
    target.editName = null;
    target.editHaoma = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    backView.setOnClickListener(null);
    backView = null;
    textZhengView.setOnClickListener(null);
    textZhengView = null;
    textBeiView.setOnClickListener(null);
    textBeiView = null;
    textYinsiView.setOnClickListener(null);
    textYinsiView = null;
    layoutQuerenView.setOnClickListener(null);
    layoutQuerenView = null;
  }
}
