/*
 * Bottom sheet that collects a goods description in three parts: a goods name, a packing method
 * and a vehicle type. Packing and vehicle type are single-choice grids filled by setList. The
 * goods name is either typed into edit_huowu or picked through a CustomHuowuFenleiPicker opened
 * from text_huowu, which calls back into onFenlei. Both paths write the same mingcheng fields, so
 * the most recent one wins. Confirm checks the three parts in order and, when all are set, passes
 * eight strings to HuowuxinxiListener and dismisses the sheet.
 */
package com.lanritor.huoyunkehu.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.bean.InformationBean;
import com.lanritor.huoyunkehu.ui.adapter.huowuxinxiadapter.HuowuFangshiAdapter;
import com.lanritor.huoyunkehu.ui.adapter.huowuxinxiadapter.HuowuLeixingAdapter;

import java.util.List;

public class CustomHuowuxinxiPicker extends Dialog implements View.OnClickListener, HuowuFangshiAdapter.OnItemClickListener, HuowuLeixingAdapter.OnItemClickListener, CustomHuowuFenleiPicker.HuowufenleiListener {

    private Context context;

    private Dialog mPickerDialog;

    private RecyclerView mDpvrecy_fangshi,mDpvrecy_leixing;

    private HuowuFangshiAdapter huowuFangshiAdapter;
    private HuowuLeixingAdapter huowuLeixingAdapter;

    /**
     * An empty fangshi_id means no packing has been picked; confirm checks the id, not the name.
     */
    private String fangshi_name = "";
    private String fangshi_id = "";

    private String leixing_id="";
    private String leixing_name="";

    private TextView text_huowu;

    private EditText edit_huowu;

    /**
     * Filled only by onFenlei and never cleared by typing, so a name typed later is reported with
     * the category of an earlier pick.
     */
    private String fenlei_id = "";
    private String fenlei_name = "";
    private String mingcheng_id = "";
    /**
     * Confirm tests this field. It becomes non-empty either through a pick or through typed text.
     */
    private String mingcheng_name = "";

    public CustomHuowuxinxiPicker(Context context) {
        super(context);
        this.context = context;
        initView();
        // initView must come first because initData attaches the watcher to edit_huowu, and
        // initView is where that view is looked up.
        initData();
    }


    /**
     * Replaces both grids without clearing fangshi_id or leixing_id, so earlier picks still pass
     * confirm.
     */
    public void setList(List<InformationBean.DataBean.PackingBean> packingBeans, List<InformationBean.DataBean.VehicleTypeBean> vehicleTypeBeans) {


        huowuFangshiAdapter.setList(packingBeans);
        huowuFangshiAdapter.notifyDataSetChanged();

        huowuLeixingAdapter.setList(vehicleTypeBeans);
        huowuLeixingAdapter.notifyDataSetChanged();


    }


    private void initView() {
        mPickerDialog = new Dialog(context, R.style.goods_info_dialog);

        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPickerDialog.setContentView(R.layout.dialog_layout_huowuxinxi);


        Window window = mPickerDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(layoutParams);
        }


        mPickerDialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mPickerDialog.findViewById(R.id.tv_confirm).setOnClickListener(this);

        text_huowu = (TextView) mPickerDialog.findViewById(R.id.text_huowu);
        edit_huowu = (EditText) mPickerDialog.findViewById(R.id.edit_huowu);

        text_huowu.setOnClickListener(this);



        mDpvrecy_fangshi = (RecyclerView) mPickerDialog.findViewById(R.id.recyclerview_fangshi);
        mDpvrecy_leixing = (RecyclerView) mPickerDialog.findViewById(R.id.recyclerview_yongcheleixing);


        // Both grids use three columns and the same GridSpacingItemDecoration arguments, with
        // edges included.
        mDpvrecy_fangshi.setLayoutManager(new GridLayoutManager(context, 3));
        mDpvrecy_fangshi.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        mDpvrecy_fangshi.setHasFixedSize(true);

        mDpvrecy_leixing.setLayoutManager(new GridLayoutManager(context, 3));
        mDpvrecy_leixing.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        mDpvrecy_leixing.setHasFixedSize(true);

        huowuFangshiAdapter = new HuowuFangshiAdapter(context);
        huowuFangshiAdapter.setOnFangshiItemClickListener(this);
        mDpvrecy_fangshi.setAdapter(huowuFangshiAdapter);

        huowuLeixingAdapter = new HuowuLeixingAdapter(context);
        huowuLeixingAdapter.setOnLeixingItemClickListener(this);
        mDpvrecy_leixing.setAdapter(huowuLeixingAdapter);

    }

    private void initData() {


        edit_huowu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Typed text takes over: the picked label is cleared, the id is emptied because
                // free text has no server id, and the text becomes the name. Example: typing abc
                // leaves mingcheng_id empty and sets mingcheng_name to abc.
                if (!"".equals(s.toString())) {

                    text_huowu.setText("");
                    mingcheng_id = "";

                    mingcheng_name = s.toString();

                } else {
                    // Erasing the typed text empties both fields, so confirm asks for a goods name
                    // again.
                    mingcheng_id = "";
                    mingcheng_name = "";
                }

            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                mPickerDialog.dismiss();
                break;

            case R.id.tv_confirm:
                // The checks run in this order and stop at the first gap, so each tap shows at
                // most one toast.
                if ("".equals(mingcheng_name)) {
                    Toast.makeText(context, "请选择货物", Toast.LENGTH_SHORT).show();
                } else if ("".equals(fangshi_id)) {
                    Toast.makeText(context, "请选择包装方式", Toast.LENGTH_SHORT).show();
                } else if ("".equals(leixing_id)){
                    Toast.makeText(context, "请选择用车类型", Toast.LENGTH_SHORT).show();
                }else {
                    // fenlei_id and mingcheng_id can be empty when the name was typed; only
                    // mingcheng_name, fangshi_id and leixing_id are known to be non-empty here.
                    // The listener must be set beforehand.
                    huowuxinxiListener.onXinxi(fenlei_id, fenlei_name, mingcheng_id, mingcheng_name, fangshi_id,fangshi_name,leixing_id,leixing_name);
                    mPickerDialog.dismiss();
                }

                break;

            case R.id.text_huowu:
                // Each tap builds a fresh picker, which sends its own request as it is
                // constructed; the result comes back through onFenlei.
                CustomHuowuFenleiPicker customHuowuFenleiPicker = new CustomHuowuFenleiPicker(context);
                customHuowuFenleiPicker.setHuowufenleiListener(this);
                customHuowuFenleiPicker.show();
                break;

        }
    }


    private HuowuxinxiListener huowuxinxiListener;

    public void setHuowuxinxiListener(HuowuxinxiListener huowuxinxiListener) {
        this.huowuxinxiListener = huowuxinxiListener;
    }

    public interface HuowuxinxiListener {
        void onXinxi(String fenleiId, String fenlei, String mingchengId, String mingcheng, String fangshiId, String fangshi, String leixingId, String leixing);
    }


    @Override
    public void onFangshiClick(int position, String id, String name) {

        Log.d("NoHttp", id + "***" + name);

        // A later tap overwrites both fields and moves the highlight, which keeps the grid
        // single-choice.
        fangshi_id = id;
        fangshi_name = name;
        huowuFangshiAdapter.setSelectedPosition(position);
        huowuFangshiAdapter.notifyDataSetChanged();


    }

    @Override
    public void onLeixingClick(int position, String id, String name) {
        Log.d("NoHttp", id + "***" + name);
        leixing_id = id;
        leixing_name = name;
        huowuLeixingAdapter.setSelectedPosition(position);
        huowuLeixingAdapter.notifyDataSetChanged();


    }


    @Override
    public void onFenlei(String fenleiId, String fenleiName, String mingchengId, String mingchengName) {
        Log.d("NoHttp", fenleiId + "***" + fenleiName + "***" + mingchengId + "***" + mingchengName);

        fenlei_id = fenleiId;
        fenlei_name = fenleiName;

        // A picked name overwrites any typed one. edit_huowu keeps its text, while text_huowu
        // shows the picked name.
        mingcheng_id = mingchengId;
        mingcheng_name = mingchengName;

        text_huowu.setText(mingcheng_name);
    }

    public void show() {

        mPickerDialog.show();

    }

}
