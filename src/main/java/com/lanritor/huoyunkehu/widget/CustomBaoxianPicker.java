/*
 * Bottom-sheet insurance chooser: the caller fills the rows with setList, opens the sheet with
 * show, and receives the chosen id and name through BaoxianListener. All visible work happens in
 * an inner Dialog built by initView. show and dismiss act on that inner dialog, not on this
 * object's own Dialog window. A row tap, wired in initData, stores an id and name, and confirm
 * passes them on only once a tap has stored them.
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
import com.lanritor.huoyunkehu.ui.adapter.BaoxianAdapter;

import java.util.List;

public class CustomBaoxianPicker extends Dialog implements View.OnClickListener {

    private Context context;
    private Dialog mPickerDialog;
    private RecyclerView  mDpvrecy;

    private BaoxianAdapter baoxianAdapter;

    /**
     * An empty string means no choice yet, and onClick tests for exactly that value with equals,
     * so this field must never be set to null.
     */
    private String baoxian_id="";
    private String baoxian_name="";


    public CustomBaoxianPicker(Context context) {
        super(context);
        this.context = context;
        // initView must run first because it creates baoxianAdapter, which initData dereferences
        // to attach the row listener.
        initView();
        initData();
    }

    public void setList(List<InsuranceListBean.DataBean.InsurancelistBean> list) {

        // Replaces the rows but leaves baoxian_id and baoxian_name alone, so a choice made before
        // a second setList still passes confirm.
        baoxianAdapter.setList(list);
        baoxianAdapter.notifyDataSetChanged();
    }

    private void initData() {

        baoxianAdapter.setOnBaoxianItemClickListener(new BaoxianAdapter.OnItemClickListener() {
            @Override
            public void onBaoxianClick(int position, String id, String name) {

                // Single choice: a later tap replaces the stored id and name, and setSelectedPosition
                // moves the highlight to the tapped row.
                CustomBaoxianPicker.this.baoxian_id=id;
                CustomBaoxianPicker.this.baoxian_name=name;
                baoxianAdapter.setSelectedPosition(position);
                baoxianAdapter.notifyDataSetChanged();

            }
        });
    }

    private void initView() {
        // The style, layout and window setup below all go to this inner dialog.
        mPickerDialog = new Dialog(context, R.style.goods_info_dialog);

        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPickerDialog.setContentView(R.layout.dialog_layout_listview);


        Window window = mPickerDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Pinned to the bottom at full width, with its height taken from the content, so it
            // opens as a bottom sheet.
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(layoutParams);
        }


        mPickerDialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mPickerDialog.findViewById(R.id.tv_confirm).setOnClickListener(this);


        mDpvrecy = (RecyclerView) mPickerDialog.findViewById(R.id.recyclerview_zhuangxiexinxi);
        mDpvrecy.setLayoutManager(new LinearLayoutManager(context));

        baoxianAdapter = new BaoxianAdapter(context);
        mDpvrecy.setAdapter(baoxianAdapter);



    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                mPickerDialog.dismiss();
                break;
            case R.id.tv_confirm:


                // baoxian_id stays empty until a row is tapped. Confirming with no choice only shows a
                // toast and keeps the sheet open.
                if (baoxian_id.equals("")){
                    Toast toast = Toast.makeText(context, "请选择保险", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }else {
                    Log.d("NoHttpSample", baoxian_id+"***"+baoxian_name);

                    // There is no null check here, so setBaoxianListener has to be called before
                    // the user can confirm.
                    baoxianListener.address(baoxian_id,baoxian_name);
                    mPickerDialog.dismiss();


                }


                break;
        }
    }


    private BaoxianListener baoxianListener;

    public void setBaoxianListener(BaoxianListener baoxianListener) {
        this.baoxianListener = baoxianListener;
    }

    public interface BaoxianListener {
        void address(String id, String name);
    }

    /**
     * Overrides Dialog.show, so callers open the inner sheet rather than this object's own window.
     */
    public void show() {

        mPickerDialog.show();

    }


}
