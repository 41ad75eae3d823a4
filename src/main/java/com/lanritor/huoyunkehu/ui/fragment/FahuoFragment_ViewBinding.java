/*
 * Binds the six view fields of FahuoFragment to views found by id in the given layout, and clears
 * them again. The constructor looks up each view with findRequiredViewAsType, which throws if an
 * id is absent or the view has another type. unbind nulls every field and the stored target, so a
 * second call throws IllegalStateException.
 */
package com.lanritor.huoyunkehu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.widget.CustomScrollViewPager;

public class FahuoFragment_ViewBinding implements Unbinder {
  private FahuoFragment target;

  @UiThread
  public FahuoFragment_ViewBinding(FahuoFragment target, View source) {
    this.target = target;

    target.textXiaoxi = Utils.findRequiredViewAsType(source, R.id.text_xiaoxi, "field 'textXiaoxi'", TextView.class);
    target.imageXiaoxibg = Utils.findRequiredViewAsType(source, R.id.image_xiaoxibg, "field 'imageXiaoxibg'", ImageView.class);
    target.textXiaoxiNum = Utils.findRequiredViewAsType(source, R.id.text_xiaoxi_num, "field 'textXiaoxiNum'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomScrollViewPager.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FahuoFragment target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails the check above.
    this.target = null;

    target.textXiaoxi = null;
    target.imageXiaoxibg = null;
    target.textXiaoxiNum = null;
    target.tablayout = null;
    target.viewpager = null;
    target.layoutTop = null;
  }
}
