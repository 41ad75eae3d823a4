package com.lanritor.huoyunkehu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseActivity;
import com.lanritor.huoyunkehu.utils.DateFormatUtils;
import com.lanritor.huoyunkehu.widget.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Lets the user pick a start and an end date, then opens DingdanListActivity with them as
 * start_time and end_time. Each tap on a date field sets pickingStart and builds a new
 * CustomDatePicker whose earliest date is a fixed timestamp when picking the start, or the chosen
 * start when picking the end, and whose latest date is 3 * 365 days from now. One shared callback
 * uses pickingStart to decide which text and field to fill. The confirm button checks that both
 * dates are set and in order before opening the list.
 */
public class DingdanSearchActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text_kaishi)
    TextView textKaishi;
    @BindView(R.id.text_jieshu)
    TextView textJieshu;
    @BindView(R.id.queren)
    TextView queren;
    private String kaishiStr = "";
    private String jieshuStr = "";

    /**
     * An empty string means that date has not been chosen; the confirm branch checks this.
     */
    private String kaishijianStr = "";
    private String jieshushijianStr = "";

    private CustomDatePicker mTimerPicker;
    private boolean pickingStart;
    /**
     * Stays 0 until a start date is chosen, so an end picker opened first begins at long2Str(0,
     * true).
     */
    private long startTimestamp;
    private String three_years_after;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dingdan_search);
        ButterKnife.bind(this);
        title.setText("搜索");
    }

    private void initTimerPicker() {
        Calendar calendar = Calendar.getInstance(); //得到日历

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // 可选的最晚时间：当前时间往后推 3 * 365 天
        calendar.add(Calendar.DATE, 3 * 365);
        // Upper bound of both pickers, formatted as "yyyy-MM-dd HH:mm" to match the picker's
        // expected input.
        three_years_after = sdf.format(calendar.getTime());
        String beginTime = "1512873858000";
        String endTime = three_years_after;
        String startStr = DateFormatUtils.long2Str(Long.parseLong(beginTime), true);
        String currentStr;
        // 选开始时间时从固定起点开始，选结束时间时从已选的开始时间开始
        if (pickingStart) {
            currentStr = startStr;
        } else {
            // The end picker cannot go earlier than the chosen start date.
            currentStr = DateFormatUtils.long2Str(startTimestamp, true);
        }

        // 通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // pickingStart is read when the date is chosen, so it reflects the field that
                // opened this picker.
                if (pickingStart) {
                    startTimestamp = timestamp;
                    // The stored text is what the confirm branch compares and sends as start_time.
                    kaishijianStr = DateFormatUtils.long2Str(timestamp, false);
                    textKaishi.setText(kaishijianStr);
                } else {
                    jieshushijianStr = DateFormatUtils.long2Str(timestamp, false);
                    textJieshu.setText(jieshushijianStr);
                }
            }
        }, currentStr, endTime);
        mTimerPicker.setCancelable(true);// 允许点击屏幕或物理返回键关闭
        mTimerPicker.setCanShowPreciseTime(false);// 不显示时和分
        mTimerPicker.setScrollLoop(true);// 允许循环滚动
        mTimerPicker.setCanShowAnim(true);// 允许滚动动画

    }

    @OnClick({R.id.back, R.id.text_kaishi, R.id.text_jieshu, R.id.queren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_kaishi:
                pickingStart = true;
                // The picker is rebuilt on every tap so its range follows the current pickingStart
                // and startTimestamp.
                initTimerPicker();
                mTimerPicker.show(System.currentTimeMillis());
                break;
            case R.id.text_jieshu:
                pickingStart = false;
                initTimerPicker();
                mTimerPicker.show(System.currentTimeMillis());
                break;
            case R.id.queren:
                // Shows both chosen strings joined by "**" before any check runs.
                showToast(kaishijianStr + "**" + jieshushijianStr);
                if ("".equals(kaishijianStr))
                    showToast("请选择开始时间");
                else if ("".equals(jieshushijianStr)) {
                    showToast("请选择结束时间");
                } else if (kaishijianStr.compareTo(jieshushijianStr) > 0) {
                    // Both are "yyyy-MM-dd", so the text order is the date order.
                    showToast("结束时间不能早于开始时间");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("start_time", kaishijianStr);
                    bundle.putString("end_time", jieshushijianStr);
                    go(DingdanListActivity.class, bundle);
                }
                break;
        }
    }
}
