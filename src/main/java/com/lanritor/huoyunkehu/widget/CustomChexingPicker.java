/*
 * Bottom-sheet vehicle-type chooser that allows several types to be picked at once. setList
 * supplies the beans and, when the list is empty, shows a placeholder text in place of the
 * RecyclerView. Selection lives in each bean's checked flag, which this class only reads. On
 * confirm, onClick scans the list, joins the checked ids and the checked names with commas, and
 * hands both strings to ChexingListener, or shows a toast and stays open when nothing is checked.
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
import android.widget.TextView;
import android.widget.Toast;

import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.bean.CarsetBean;
import com.lanritor.huoyunkehu.ui.adapter.ChexingAdapter;

import java.util.List;

/*****************
 * Description：自定义车型弹窗
 *****************/
public class CustomChexingPicker extends Dialog implements View.OnClickListener {

    private Context context;
    private Dialog mPickerDialog;
    private RecyclerView mDpvChexing;
    private ChexingAdapter chexingAdapter;
    /**
     * Kept so that confirm can read the checked flags. It is null until setList runs, so setList
     * must come before confirm.
     */
    private List<CarsetBean.DataBean> list;
    private TextView text;


    private String p_id = "1";
    /**
     * Rebuilt from empty on every confirm, so picks gathered by an earlier confirm never carry
     * over.
     */
    private String che_id = "";
    private String che_name = "";


    public CustomChexingPicker(Context context) {
        super(context);
        this.context = context;
        initView();
        initData();
    }

    public void setList(List<CarsetBean.DataBean> list) {
        this.list = list;
        // size() is called on list straight away, so setList needs a non-null list; an empty one
        // swaps the RecyclerView for the text view.
        if (list.size() == 0) {
            mDpvChexing.setVisibility(View.GONE);
            text.setVisibility(View.VISIBLE);
        } else {
            text.setVisibility(View.GONE);
            mDpvChexing.setVisibility(View.VISIBLE);
        }
        chexingAdapter.setList(list);
        chexingAdapter.notifyDataSetChanged();
    }

    private void initData() {

    }

    private void initView() {
        // The layout lives in this inner dialog; show and dismiss act on it, not on this Dialog
        // itself.
        mPickerDialog = new Dialog(context, R.style.date_picker_dialog);

        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPickerDialog.setContentView(R.layout.dialog_chexing_picker);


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


        mDpvChexing = (RecyclerView) mPickerDialog.findViewById(R.id.dpv_chexing);
        text = (TextView) mPickerDialog.findViewById(R.id.text);
        mDpvChexing.setLayoutManager(new LinearLayoutManager(context));

        chexingAdapter = new ChexingAdapter(context);
        mDpvChexing.setAdapter(chexingAdapter);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                mPickerDialog.dismiss();
                break;
            case R.id.tv_confirm:
                // Example: checked beans with ids 3 and 7 and names A and B build "3,7," and
                // "A,B," before trimming.
                che_id = "";
                che_name = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isIschecked()) {
                        che_id = che_id + list.get(i).getId() + ",";
                        che_name = che_name + list.get(i).getCar_name() + ",";
                    }

                }

                // strip the trailing comma, if anything was selected
                if (che_id.length() > 0) {
                    // Each checked bean adds a comma to both strings, so one length test is enough
                    // for both: "3,7," becomes "3,7" and "A,B," becomes "A,B".
                    che_id = che_id.substring(0, che_id.length() - 1);
                    che_name = che_name.substring(0, che_name.length() - 1);
                }

                Log.d("NoHttpSample", che_id + "***" + che_name);
                // This is empty only when no bean was checked, and in that case the sheet stays
                // open.
                if (che_id.equals("")) {
                    Toast toast = Toast.makeText(context, "请选择车型", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    // The listener must be set beforehand. It receives the ids and names in list
                    // order, one comma between entries.
                    chexingListener.address(che_id, che_name);
                    mPickerDialog.dismiss();
                }


                break;
        }
    }

    private ChexingListener chexingListener;

    public void setChexingListener(ChexingListener chexingListener) {
        this.chexingListener = chexingListener;
    }

    public interface ChexingListener {
        void address(String ids, String types);
    }

    public void show() {

        mPickerDialog.show();

    }


}
