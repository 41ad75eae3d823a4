/*
 * Connects DaiqianxieyiActivity's annotated fields to views looked up by id and sends clicks on
 * five of them to the activity's onViewClicked, implementing ButterKnife's Unbinder. The
 * one-argument constructor searches from the window's decor view, while the two-argument one
 * accepts any root view. Every lookup is required, so a missing view or one of the wrong type
 * stops binding with a message naming the field. The five clickable views are also kept in fields
 * so unbind can detach their listeners after clearing every target field, and unbind throws if it
 * is called a second time.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritor.huoyunkehu.R;

public class DaiqianxieyiActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also lets a repeated unbind call be detected.
     */
    private DaiqianxieyiActivity target;

    /**
     * The clickable views are held only so unbind can remove their listeners.
     */
    private View backView;
    private View textXiangqingView;
    private View imagePhoneView;
    private View textFuzhiView;
    private View btnTijiaoView;

    @UiThread
    public DaiqianxieyiActivity_ViewBinding(DaiqianxieyiActivity target) {
        // The decor view is the root of the whole window, so any id in the activity's layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DaiqianxieyiActivity_ViewBinding(final DaiqianxieyiActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are fetched and cast in two steps so the raw view can also be stored;
        // fields without a click handler use the single findRequiredViewAsType call.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession before
        // passing the click on to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only fields are assigned directly and get no listener.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.textZhuangAddress = Utils.findRequiredViewAsType(source, R.id.text_zhuang_address, "field 'textZhuangAddress'", TextView.class);
        target.textXieAddress = Utils.findRequiredViewAsType(source, R.id.text_xie_address, "field 'textXieAddress'", TextView.class);
        target.textGoodsName = Utils.findRequiredViewAsType(source, R.id.text_goodsName, "field 'textGoodsName'", TextView.class);
        target.textWight = Utils.findRequiredViewAsType(source, R.id.text_wight, "field 'textWight'", TextView.class);
        target.textArea = Utils.findRequiredViewAsType(source, R.id.text_area, "field 'textArea'", TextView.class);
        // text_xiangqing gets a listener like the other clickable views, even though onViewClicked
        // has no case for its id.
        view = Utils.findRequiredView(source, R.id.text_xiangqing, "field 'textXiangqing' and method 'onViewClicked'");
        target.textXiangqing = Utils.castView(view, R.id.text_xiangqing, "field 'textXiangqing'", TextView.class);
        textXiangqingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textQitafeiyong = Utils.findRequiredViewAsType(source, R.id.text_qitafeiyong, "field 'textQitafeiyong'", TextView.class);
        target.textZongjine = Utils.findRequiredViewAsType(source, R.id.text_zongjine, "field 'textZongjine'", TextView.class);
        target.textYizhifu = Utils.findRequiredViewAsType(source, R.id.text_yizhifu, "field 'textYizhifu'", TextView.class);
        target.imageHeader = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'imageHeader'", ImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.image_phone, "field 'imagePhone' and method 'onViewClicked'");
        target.imagePhone = Utils.castView(view, R.id.image_phone, "field 'imagePhone'", ImageView.class);
        imagePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_fuzhi, "field 'textFuzhi' and method 'onViewClicked'");
        target.textFuzhi = Utils.castView(view, R.id.text_fuzhi, "field 'textFuzhi'", TextView.class);
        textFuzhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textDingdanbianhao = Utils.findRequiredViewAsType(source, R.id.text_dingdanbianhao, "field 'textDingdanbianhao'", TextView.class);
        target.textXiadanshijian = Utils.findRequiredViewAsType(source, R.id.text_xiadanshijian, "field 'textXiadanshijian'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_tijiao, "field 'btnTijiao' and method 'onViewClicked'");
        target.btnTijiao = Utils.castView(view, R.id.btn_tijiao, "field 'btnTijiao'", Button.class);
        btnTijiaoView = view;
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
        DaiqianxieyiActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so a later call hits the check above even if
        // clearing the fields fails.
        this.target = null;

        // Nulling every bound field releases the activity's references to its views.
        target.back = null;
        target.title = null;
        target.textZhuangAddress = null;
        target.textXieAddress = null;
        target.textGoodsName = null;
        target.textWight = null;
        target.textArea = null;
        target.textXiangqing = null;
        target.textQitafeiyong = null;
        target.textZongjine = null;
        target.textYizhifu = null;
        target.imageHeader = null;
        target.textName = null;
        target.textPhone = null;
        target.imagePhone = null;
        target.textFuzhi = null;
        target.textDingdanbianhao = null;
        target.textXiadanshijian = null;
        target.btnTijiao = null;

        // Removing each listener drops the view's reference back to the activity through the
        // anonymous listener.
        backView.setOnClickListener(null);
        backView = null;
        textXiangqingView.setOnClickListener(null);
        textXiangqingView = null;
        imagePhoneView.setOnClickListener(null);
        imagePhoneView = null;
        textFuzhiView.setOnClickListener(null);
        textFuzhiView = null;
        btnTijiaoView.setOnClickListener(null);
        btnTijiaoView = null;
    }
}
