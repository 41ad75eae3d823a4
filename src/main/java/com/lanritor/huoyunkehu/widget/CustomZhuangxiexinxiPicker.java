/*
 * Shows a bottom-anchored picker listing loading and unloading entries and reports the one the
 * user picks. The constructor builds a separate inner Dialog holding a RecyclerView and its
 * adapter, then registers a row-click handler. setList fills the rows. Tapping a row stores that
 * row's id and name and highlights it. Confirm hands the stored pair to the ZhuangxieListener,
 * which must be set before the user confirms, because onClick calls it without a null check.
 */
package com.lanritor.huoyunkehu.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.bean.InformationBean;
import com.lanritor.huoyunkehu.ui.adapter.huowuxinxiadapter.HuowuZhuangxieAdapter;

import java.util.List;

/**
 * 装卸信息选择
 */

public class CustomZhuangxiexinxiPicker extends Dialog implements View.OnClickListener {

    /**
     * Id of the last tapped row; the empty string means nothing has been picked yet, and the
     * confirm branch of onClick tests exactly that.
     */
    private String zhuangxie_id = "";
    private String zhuangxie_name = "";
    /**
     * The window the user actually sees; show() and both buttons act on this inner Dialog, not on
     * this object's own window.
     */
    private Dialog mPickerDialog;
    private Context context;
    private RecyclerView mDpvrecy;
    private ZhuangxieListener zhuangxieListener;
    private HuowuZhuangxieAdapter huowuZhuangxieAdapter;

    public CustomZhuangxiexinxiPicker(Context context) {
        super(context);
        this.context = context;
        // initView must run first, because initData registers its handler on the adapter that
        // initView creates.
        initView();
        initData();
    }

    /**
     * Replaces the rows and redraws them all; the stored id and name are not cleared, so an
     * earlier pick still counts on confirm.
     */
    public void setList(List<InformationBean.DataBean.UnloadingBean> list) {
        huowuZhuangxieAdapter.setList(list);
        huowuZhuangxieAdapter.notifyDataSetChanged();
    }

    private void initData() {
        huowuZhuangxieAdapter.setOnZhuangxieItemClickListener(new HuowuZhuangxieAdapter.OnItemClickListener() {
            @Override
            public void onZhuangxieClick(int position, String id, String name) {
                zhuangxie_id = id;
                zhuangxie_name = name;
                // Moving the selected position and redrawing every row clears the highlight from
                // the previously chosen row.
                huowuZhuangxieAdapter.setSelectedPosition(position);
                huowuZhuangxieAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        mPickerDialog = new Dialog(context, R.style.goods_info_dialog);
        mPickerDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);//去除标题
        mPickerDialog.setContentView(R.layout.dialog_layout_zhuangxiexinxi);
        Window window = mPickerDialog.getWindow();
        // getWindow can return null, so the layout parameters are applied only when a window
        // exists.
        if (window != null) {
            WindowManager.LayoutParams p = window.getAttributes();
            // Pins the sheet to the bottom edge at full screen width, with the height following
            // the list content.
            p.gravity= Gravity.BOTTOM;
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            p.height =WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(p);
        }
        mPickerDialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mPickerDialog.findViewById(R.id.tv_confirm).setOnClickListener(this);
        mDpvrecy = mPickerDialog.findViewById(R.id.recyclerview_zhuangxiexinxi);
        mDpvrecy.setLayoutManager(new LinearLayoutManager(context));
        huowuZhuangxieAdapter = new HuowuZhuangxieAdapter(context);
        mDpvrecy.setAdapter(huowuZhuangxieAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                mPickerDialog.dismiss();
                break;
            case R.id.tv_confirm:
                // With no row picked, a centred toast is shown and the dialog stays open.
                if (zhuangxie_id.equals("")) {
                    Toast toast = Toast.makeText(context, "请选择装卸信息", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                Log.d("NoHttpSample", zhuangxie_id +"***"+ zhuangxie_name);
                zhuangxieListener.address(zhuangxie_id,zhuangxie_name);
                mPickerDialog.dismiss();
                break;
            default:
                break;
        }
    }

    public void setZhuangxieListener(ZhuangxieListener zhuangxieListener) {
        this.zhuangxieListener = zhuangxieListener;
    }

    @Override
    public void show() {
        // super.show() is not called, so this object's own Dialog window never appears; only the
        // inner picker does.
        mPickerDialog.show();
    }

    public interface ZhuangxieListener {
        void address(String id,String name);
    }
}
