/*
 * Builds a bottom dialog of five linked wheels for year, month, day, hour and minute, limited to
 * the range parsed from the begin and end strings. show clamps the start time into that range and
 * calls linkage, which rebuilds each wheel from the choices above it. onSelect updates one value
 * and relinks the wheels below it. Confirm turns the values into a timestamp for the callback,
 * dropping hour and minute when precise time is off.
 */
package com.lanritor.huoyunkehu.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.utils.DateFormatUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日期选择弹窗：年月日（可选时分）滚轮，范围为 beginTime 到 endTime（yyyy-MM-dd HH:mm）。
 */
public class CustomDatePicker implements View.OnClickListener, PickerView.OnSelectListener {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private Context context;
    private Callback callback;
    private Dialog mPickerDialog;
    private PickerView[] pickers = new PickerView[5];
    private Calendar mBeginTime = Calendar.getInstance(), mEndTime = Calendar.getInstance();
    private int[] values = new int[5];  // 当前选中的年、月(0起)、日、时、分
    private boolean canShowPreciseTime = true;
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");

    public CustomDatePicker(Context context, Callback callback, String beginDateStr, String endDateStr) {
        this.context = context;
        this.callback = callback;
        // str2Long turns an unparsable string into timestamp 0, which moves that end of the range
        // to the epoch.
        mBeginTime.setTimeInMillis(DateFormatUtils.str2Long(beginDateStr, true));
        mEndTime.setTimeInMillis(DateFormatUtils.str2Long(endDateStr, true));
        initView();
    }

    private void initView() {
        mPickerDialog = new Dialog(context, R.style.date_picker_dialog);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPickerDialog.setContentView(R.layout.dialog_date_picker);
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
        int[] ids = {R.id.dpv_year, R.id.dpv_month, R.id.dpv_day, R.id.dpv_hour, R.id.dpv_minute};
        for (int i = 0; i < 5; i++) {
            pickers[i] = (PickerView) mPickerDialog.findViewById(ids[i]);
            pickers[i].setOnSelectListener(this);
        }
    }

    public void setCancelable(boolean cancelable) {
        mPickerDialog.setCancelable(cancelable);
    }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
        mPickerDialog.findViewById(R.id.layout_hour_minute).setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
    }

    public void setScrollLoop(boolean scrollLoop) {
        for (PickerView picker : pickers) picker.setScrollLoop(scrollLoop);
    }

    public void setCanShowAnim(boolean canShowAnim) {
        for (PickerView picker : pickers) picker.setCanShowAnim(canShowAnim);
    }

    // 显示并选中 timestamp，超出范围时取最近的边界
    public void show(long timestamp) {
        Calendar selected = Calendar.getInstance();
        // For example, a timestamp after the end time selects the end time itself.
        selected.setTimeInMillis(Math.max(mBeginTime.getTimeInMillis(), Math.min(mEndTime.getTimeInMillis(), timestamp)));
        for (int i = 0; i < 5; i++) values[i] = selected.get(FIELDS[i]);
        linkage(0);
        mPickerDialog.show();
    }

    // 从第 from 个滚轮起按上级的选择重算范围和数据
    private void linkage(int from) {
        boolean atBegin = true, atEnd = true;
        for (int i = 0; i < 5; i++) {
            // atBegin stays true only while every wheel above matches the begin time, and then
            // this wheel starts at the begin value. Otherwise it spans its full range, from 1 for
            // days and 0 for the other wheels.
            int min = atBegin ? mBeginTime.get(FIELDS[i]) : (i == 2 ? 1 : 0);
            // maxOf is never reached for the year, since atEnd is still true at index 0.
            int max = atEnd ? mEndTime.get(FIELDS[i]) : maxOf(i);
            // Wheels above from keep their entries but still update atBegin and atEnd, which is
            // why the loop starts at 0.
            if (i >= from) {
                // Clamps a value left over from an earlier choice; for example, day 31 becomes 30
                // when the new month has 30 days.
                values[i] = Math.max(min, Math.min(max, values[i]));
                List<String> list = new ArrayList<>();
                // Example: with the begin on day 15 of month index 2, choosing that same year and
                // month gives a day wheel from 15 to 31, the last day of that month. Month entries
                // show v + 1 in two digits.
                for (int v = min; v <= max; v++) list.add(i == 0 ? String.valueOf(v) : mDecimalFormat.format(i == 1 ? v + 1 : v));
                pickers[i].setDataList(list);
                pickers[i].setSelected(values[i] - min);
                pickers[i].setCanScroll(list.size() > 1);
                if (i > from) pickers[i].startAnim();
            }
            atBegin &= values[i] == mBeginTime.get(FIELDS[i]);
            atEnd &= values[i] == mEndTime.get(FIELDS[i]);
        }
    }

    private int maxOf(int i) {
        if (i == 1) return 11;
        if (i == 3) return 23;
        if (i == 4) return 59;
        Calendar c = Calendar.getInstance();
        c.clear();
        // Day 1 of the chosen year and month gives that month's length, so February follows leap
        // years.
        c.set(values[0], values[1], 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void onSelect(View view, String selected) {
        for (int i = 0; i < 5; i++) {
            if (pickers[i] == view) {
                // Entries are numeric strings, so parseInt works; the month entry is one above the
                // stored value.
                values[i] = Integer.parseInt(selected) - (i == 1 ? 1 : 0);
                linkage(i + 1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                mPickerDialog.dismiss();
                break;
            case R.id.tv_confirm:
                Calendar c = Calendar.getInstance();
                c.clear();
                // clear() zeroes the seconds and milliseconds, and also the hour and minute when
                // only the date is used.
                if (canShowPreciseTime) c.set(values[0], values[1], values[2], values[3], values[4]);
                else c.set(values[0], values[1], values[2]);
                callback.onTimeSelected(c.getTimeInMillis());
                mPickerDialog.dismiss();
                break;
        }
    }

    public interface Callback {
        void onTimeSelected(long timestamp);
    }
}
