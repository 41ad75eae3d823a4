/*
 * Bottom dialog that lists responsibility categories from an insurance list and lets the user pick
 * one. The caller fills the rows with setList. A row tap stores the row's bianhao and description
 * and highlights the row. Confirm passes that pair to BaoxianListener.address, which must be set
 * first, and then closes the dialog. Cancel closes it without calling the listener.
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
import com.lanritor.huoyunkehu.bean.InsuranceListBean;
import com.lanritor.huoyunkehu.ui.adapter.ZerenfenleiAdapter;

import java.util.List;

public class CustomZerenPicker extends Dialog implements View.OnClickListener {

    private Context context;
    private RecyclerView mDpvrecy;
    private ZerenfenleiAdapter zerenfenleiAdapter;
    /**
     * Empty until a row is tapped. setList does not reset it, so a choice made before a new list
     * is loaded survives the reload.
     */
    private String zeren_id = "";
    private String zeren_name = "";
    private Dialog mPickerDialog;
    private BaoxianListener baoxianListener;

    public CustomZerenPicker(Context context) {
        super(context);
        this.context = context;
        initView();
        initData();
    }

    /**
     * Replaces the rows and redraws them. The adapter was attached in initView, so this works
     * before or after show().
     */
    public void setList(List<InsuranceListBean.DataBean.SX0014Bean> list) {
        zerenfenleiAdapter.setList(list);
        zerenfenleiAdapter.notifyDataSetChanged();
    }

    private void initData() {
        zerenfenleiAdapter.setOnZerenItemClickListener(new ZerenfenleiAdapter.OnItemClickListener() {
            @Override
            public void onZerenClick(int position, String bianhao, String description) {
                // bianhao becomes the id and description the name passed to address().
                zeren_id=bianhao;
                zeren_name=description;
                zerenfenleiAdapter.setSelectedPosition(position);
                zerenfenleiAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Runs before initData in the constructor so that the adapter exists when its listener is
     * attached.
     */
    private void initView() {
        mPickerDialog = new Dialog(context, R.style.goods_info_dialog);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        mPickerDialog.setContentView(R.layout.dialog_layout_listview);
        Window window = mPickerDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        mPickerDialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mPickerDialog.findViewById(R.id.tv_confirm).setOnClickListener(this);
        mDpvrecy = (RecyclerView) mPickerDialog.findViewById(R.id.recyclerview_zhuangxiexinxi);
        mDpvrecy.setLayoutManager(new LinearLayoutManager(context));
        zerenfenleiAdapter = new ZerenfenleiAdapter(context);
        mDpvrecy.setAdapter(zerenfenleiAdapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                mPickerDialog.dismiss();
                break;
            case R.id.tv_confirm:
                // An empty zeren_id means no row was tapped yet. The dialog stays open until one is.
                if (zeren_id.equals("")) {
                    Toast toast = Toast.makeText(context, "请选择责任分类", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    Log.d("NoHttpSample", zeren_id + "***" + zeren_name);
                    // Called with no null check, so setBaoxianListener must run before a confirm
                    // with a selection.
                    baoxianListener.address(zeren_id, zeren_name);
                    mPickerDialog.dismiss();
                }
                break;
        }
    }

    public void setBaoxianListener(BaoxianListener baoxianListener) {
        this.baoxianListener = baoxianListener;
    }

    @Override
    public void show() {
        // Shows the inner bottom dialog; this Dialog's own window is never shown by this code.
        mPickerDialog.show();
    }

    public interface BaoxianListener {
        void address(String id, String name);
    }
}
