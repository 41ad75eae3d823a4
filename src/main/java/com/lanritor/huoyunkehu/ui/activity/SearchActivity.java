/*
 * Drives three linked PickerView wheels for year, month and day, bounded by a begin and an end
 * Calendar, and keeps the chosen date in mSelectedTime. onCreate runs initView to build the bounds
 * and listeners, then initData to fill the lists and select the current year. A year change
 * rebuilds the month list, which after a delay rebuilds the day list, and a month change rebuilds
 * the day list directly. Each rebuild clamps the stored date into the new range, so the wheel
 * index and mSelectedTime agree. The confirm button shows the chosen date as a toast.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseActivity;
import com.lanritor.huoyunkehu.utils.DateFormatUtils;
import com.lanritor.huoyunkehu.widget.PickerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * All three pickers report to the one onSelect method, which tells them apart by view id.
 */
public class SearchActivity extends BaseActivity implements PickerView.OnSelectListener {
    /**
     * Highest month in the 1-based numbering the lists use.
     */
    private static final int MAX_MONTH_UNIT = 12;
    /**
     * Milliseconds between a month list refresh and the day list refresh it posts.
     */
    private static final long LINKAGE_DELAY_DEFAULT = 100;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.dpv_year)
    PickerView mDpvYear;
    @BindView(R.id.tv_year_unit)
    TextView mTvYearUnit;
    @BindView(R.id.dpv_month)
    PickerView mDpvMonth;
    @BindView(R.id.tv_month_unit)
    TextView mTvMonthUnit;
    @BindView(R.id.dpv_day)
    PickerView mDpvDay;
    @BindView(R.id.tv_day_unit)
    TextView mTvDayUnit;

    /**
     * 1-based month and day parts of the two bounds, filled in initData; linkage compares the
     * selected year and month against them to decide how much of a year or month is open.
     */
    private int mBeginYear;
    private int mBeginMonth;
    private int mBeginDay;
    private int mEndYear;
    private int mEndMonth;
    private int mEndDay;

    private Calendar mBeginTime;
    private Calendar mEndTime;
    /**
     * Holds the date the user has built up; every picker change writes here and the confirm button
     * reads it.
     */
    private Calendar mSelectedTime;
    /**
     * Pads to two digits, so 5 becomes "05"; Integer.parseInt in onSelect reads "05" back as 5.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * Backing lists for the three pickers, cleared and refilled on each linkage.
     */
    private List<String> mYearUnits = new ArrayList<>();
    private List<String> mMonthUnits = new ArrayList<>();
    private List<String> mDayUnits = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // initView must run first, because initData reads mBeginTime, mEndTime and mSelectedTime,
        // which initView creates.
        initView();
        initData();
    }

    private void initView() {

        mBeginTime = Calendar.getInstance();
        // Both bounds come from DateFormatUtils.str2Long on fixed strings; everything in initData
        // derives from them.
        mBeginTime.setTimeInMillis(DateFormatUtils.str2Long("1-01-01", false));
        mEndTime = Calendar.getInstance();
        mEndTime.setTimeInMillis(DateFormatUtils.str2Long("4000-01-01", false));
        mSelectedTime = Calendar.getInstance();
        mDpvDay.setOnSelectListener(this);
        mDpvMonth.setOnSelectListener(this);
        mDpvYear.setOnSelectListener(this);
        mDpvYear.setCanShowAnim(true);
        mDpvMonth.setCanShowAnim(true);
        mDpvDay.setCanShowAnim(true);
    }

    @OnClick({R.id.back, R.id.queren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.queren:
                // Formats the current mSelectedTime with DateFormatUtils.long2Str and shows it.
                showToast(DateFormatUtils.long2Str(mSelectedTime.getTimeInMillis(), false));
                break;
        }
    }


    @Override
    public void onSelect(View view, String selected) {
        // Empty or non-numeric entries are ignored, leaving mSelectedTime unchanged.
        if (view == null || TextUtils.isEmpty(selected)) {
            return;
        }
        int value = 0;
        try {
            value = Integer.parseInt(selected);
        } catch (Throwable e) {
            return;
        }
        switch (view.getId()) {
            case R.id.dpv_year:
                // After a year change the month range may change, and the month linkage then also
                // schedules the day linkage.
                mSelectedTime.set(Calendar.YEAR, value);
                linkageMonthUnit(true, LINKAGE_DELAY_DEFAULT);
                break;
            case R.id.dpv_month:
                // The month is moved by adding the difference instead of setting it, because
                // Calendar.add pins the day to the new month's length: Jan 31 with "02" chosen
                // gives a difference of 1 and lands on Feb 28 or 29 rather than rolling into
                // March.
                int currentMonth = mSelectedTime.get(Calendar.MONTH) + 1;
                mSelectedTime.add(Calendar.MONTH, (value - currentMonth));
                linkageDayUnit(true, LINKAGE_DELAY_DEFAULT);
                break;
            case R.id.dpv_day:
                // Changing the day does not narrow any other list, so no linkage follows.
                mSelectedTime.set(Calendar.DAY_OF_MONTH, value);
                break;
            default:
                break;
        }
    }


    private void initData() {
        // The selection starts at the current time and is later clamped into the bounds by the
        // linkage methods.
        mSelectedTime.setTimeInMillis(System.currentTimeMillis());
        int endMonth;
        int endDay;

        mBeginYear = mBeginTime.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so 1 is added to match the 1-based picker entries.
        mBeginMonth = mBeginTime.get(Calendar.MONTH) + 1;
        mBeginDay = mBeginTime.get(Calendar.DAY_OF_MONTH);
        mEndYear = mEndTime.get(Calendar.YEAR);
        mEndMonth = mEndTime.get(Calendar.MONTH) + 1;
        mEndDay = mEndTime.get(Calendar.DAY_OF_MONTH);

        // 月份Top
        if (mBeginYear != mEndYear) {
            // 比如：2010 - 2012，从1到12月
            endMonth = MAX_MONTH_UNIT;
            // 开始月份的最大天数
            int maxDay = mBeginTime.getActualMaximum(Calendar.DAY_OF_MONTH);
            // When the bounds span several years, months start at the begin month and run to 12,
            // and days run from the begin day to the length of the begin month.
            initDateUnits(endMonth, maxDay);
        } else {
            // 比如：2010 - 2010，从起始月份到终止月份
            endMonth = mEndMonth;
            // 日期Top
            if (mBeginMonth != mEndMonth) {
                // 比如：2010.02 - 2010.05，从2到5月
                endDay = mBeginTime.getActualMaximum(Calendar.DAY_OF_MONTH);
                initDateUnits(endMonth, endDay);
            } else if (mBeginDay != mEndDay) {
                // 比如：2010.05.01 - 2010.05.21，从1到21日
                endDay = mEndDay;
                // When year, month and day all match, initDateUnits is not called and the lists
                // stay empty until the rebuild below and the linkage fill them.
                initDateUnits(endMonth, endDay);
            }
        }
        // The begin and end years are set above, so the year list and the month linkage follow them.
        int beginYear = mBeginYear;
        int endYear = mEndYear;
        // 年份，全部显示
        mYearUnits.clear();
        for (int i = beginYear; i <= endYear; i++) {
            mYearUnits.add(String.valueOf(i));
        }
        mDpvYear.setDataList(mYearUnits);
        // The picker index is the offset from the first year: with a begin year of 2010 and a
        // selected year of 2012, index 2.
        mDpvYear.setSelected(mSelectedTime.get(Calendar.YEAR) - beginYear);
        // 联动刷新月份
        linkageMonthUnit(true, LINKAGE_DELAY_DEFAULT);
    }

    /**
     * Appends to the three lists without clearing them and selects the first entry of each;
     * initData then rebuilds the year list and the linkages reset the month and day selections.
     */
    private void initDateUnits(int endMonth, int endDay) {
        // 年份单位
        for (int i = mBeginYear; i <= mEndYear; i++) {
            mYearUnits.add(String.valueOf(i));
        }
        // 月份单位
        for (int i = mBeginMonth; i <= endMonth; i++) {
            mMonthUnits.add(mDecimalFormat.format(i));
        }
        // 日期单位
        for (int i = mBeginDay; i <= endDay; i++) {
            mDayUnits.add(mDecimalFormat.format(i));
        }
        mDpvYear.setDataList(mYearUnits);
        mDpvYear.setSelected(0);
        mDpvMonth.setDataList(mMonthUnits);
        mDpvMonth.setSelected(0);
        mDpvDay.setDataList(mDayUnits);
        mDpvDay.setSelected(0);
        // Called after the lists are set so the scroll lock reflects the new sizes.
        setCanScroll();
    }

    // 设置是否允许滚动，只有一个数据的时候不允许滚动
    private void setCanScroll() {
        // A list of one entry, or an empty one, cannot scroll, since only a size above 1 allows
        // it.
        mDpvYear.setCanScroll(mYearUnits.size() > 1);
        mDpvMonth.setCanScroll(mMonthUnits.size() > 1);
        mDpvDay.setCanScroll(mDayUnits.size() > 1);
    }

    /**
     * 联动刷新月份 1、视图刷新 2、联动刷新day
     */
    private void linkageMonthUnit(boolean isAnim, final long delayMillis) {
        int selYear = mSelectedTime.get(Calendar.YEAR);
        int beginMonth;
        int endMonth;
        if (mBeginYear == mEndYear) { // 开始的年份==结束的年份，比如：2010 - 2010
            beginMonth = mBeginMonth;
            endMonth = mEndMonth;
        } else if (selYear == mBeginYear) { // 选择的年份是开始时间的年份：
            beginMonth = mBeginMonth;
            endMonth = MAX_MONTH_UNIT;
        } else if (selYear == mEndYear) {
            beginMonth = 1;
            endMonth = mEndMonth;
        } else {
            beginMonth = 1;
            endMonth = MAX_MONTH_UNIT;
        }
        // 更新月份单位
        mMonthUnits.clear();
        for (int i = beginMonth; i <= endMonth; i++) {
            mMonthUnits.add(mDecimalFormat.format(i));
        }
        mDpvMonth.setDataList(mMonthUnits);
        // 保持之前的月份（若当前已是最高月份的情况，设置selectedList最后一个月份值）
        int lastSelMonth = getValueInRange((mSelectedTime.get(Calendar.MONTH) + 1), beginMonth, endMonth);
        // The 1-based value is turned back into Calendar's 0-based month before it is stored.
        mSelectedTime.set(Calendar.MONTH, lastSelMonth - 1);
        mDpvMonth.setSelected(lastSelMonth - beginMonth);
        if (isAnim) {
            mDpvMonth.startAnim();
        }
        final boolean finalIsAnimDay = isAnim;
        // The day list is rebuilt only after delayMillis, on the month picker's message queue, so
        // until then the day picker still shows its previous list.
        mDpvMonth.postDelayed(new Runnable() {
            @Override
            public void run() {
                linkageDayUnit(finalIsAnimDay, delayMillis);
            }
        }, delayMillis);
    }

    // 联动刷新日期,日期的处理较显杂
    private void linkageDayUnit(boolean isAnim, long delayMillis) {
        int selYear = mSelectedTime.get(Calendar.YEAR);
        int selMonth = mSelectedTime.get(Calendar.MONTH) + 1;
        int beginDay = 1;
        int endDay = 1;
        // Both start at 1, but every branch below assigns both.
        if (mBeginYear == mEndYear && mBeginMonth == mEndMonth) {
            // 比如：2010.02 - 2010.02
            beginDay = mBeginDay;
            endDay = mEndDay;
        } else if (selYear == mBeginYear && selMonth == mBeginMonth) {
            beginDay = mBeginDay;
            endDay = mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH);
        } else if (selYear == mEndYear && selMonth == mEndMonth) {
            beginDay = 1;
            endDay = mEndDay;
        } else {
            beginDay = 1;
            endDay = mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        // 同上
        mDayUnits.clear();
        for (int i = beginDay; i <= endDay; i++) {
            mDayUnits.add(mDecimalFormat.format(i));
        }
        mDpvDay.setDataList(mDayUnits);
        // Keeps the previous day where possible: with an end bound of day 21 and 25 stored, the
        // day becomes 21 and the picker index 21 - 1 = 20.
        int lastSelDay = getValueInRange(mSelectedTime.get(Calendar.DAY_OF_MONTH), beginDay, endDay);
        mSelectedTime.set(Calendar.DAY_OF_MONTH, lastSelDay);
        mDpvDay.setSelected(lastSelDay - beginDay);
        if (isAnim) {
            mDpvDay.startAnim();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each picker gets its own onDestroy call after the activity's own teardown.
        mDpvYear.onDestroy();
        mDpvMonth.onDestroy();
        mDpvDay.onDestroy();
    }

    /**
     * Clamps into the closed range: (31, 1, 28) gives 28, (0, 1, 12) gives 1, and (7, 1, 12) stays
     * 7.
     */
    private int getValueInRange(int currValue, int minValue, int maxValue) {
        int showValue;
        if (currValue < minValue) {
            showValue = minValue;
        } else if (currValue > maxValue) {
            showValue = maxValue;
        } else {
            showValue = currValue;
        }
        return showValue;
    }
}
