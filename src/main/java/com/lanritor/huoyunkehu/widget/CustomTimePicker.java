/*
 * Bottom picker for a delivery day, a time slot and an exact time, laid out as three lists.
 * Construction queues an initial load with d_id "0" that fills the day and slot columns and
 * preselects the first day. Tapping a day reloads the slots for it. Tapping a slot other than "0"
 * loads the exact times for that day and slot into the right column. Taps only store ids and names
 * in fields; tv_confirm checks them in the order day, slot, exact time and passes the result to
 * TimeListener, which must be set beforehand.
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

import com.google.gson.Gson;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.bean.TimeBean;
import com.lanritor.huoyunkehu.ui.adapter.timeadapter.TimeLeftAdapter;
import com.lanritor.huoyunkehu.ui.adapter.timeadapter.TimeRightAdapter;
import com.lanritor.huoyunkehu.ui.adapter.timeadapter.TimeZhongAdapter;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomTimePicker extends Dialog implements View.OnClickListener {

    private Context context;
    private RecyclerView mDpvleft, mDpvzhong, mDpvright;
    private TimeLeftAdapter timeLeftAdapter;
    private TimeZhongAdapter timeZhongAdapter;
    private TimeRightAdapter timeRightAdapter;
    /**
     * Holds the day's label (deliver_day), not an id. It is the first value given to TimeListener
     * and the first thing confirm checks.
     */
    private String left_id = "";
    /**
     * Slot id. "0" is the slot with no exact times; any other value requires right_id before
     * confirm passes.
     */
    private String zhong_id = "";
    /**
     * Slot name handed to the listener; an empty value means no slot is chosen.
     */
    private String zhong_name = "";
    /**
     * Exact time from the right column. It stays empty for slot "0" and is cleared whenever the
     * day or slot changes.
     */
    private String right_id = "";
    /**
     * Day id sent with exact-time requests. The initial load does not set it, so it stays empty
     * until a day is tapped and a slot tapped first sends an empty d_id.
     */
    private String d_id = "";
    /**
     * Time value of the chosen day, passed to the listener next to left_id; null until the first
     * load or a day tap.
     */
    private String time;
    private Dialog mPickerDialog;
    private TimeListener timeListener;


    /**
     * initData uses the adapters that initView creates, so the order matters. The lists get their
     * adapters only in the reply callback, so nothing can be tapped before the listeners are
     * attached.
     */
    public CustomTimePicker(Context context) {
        super(context);
        this.context = context;
        initView();
        initData();
    }

    private void initView() {
        mPickerDialog = new Dialog(context, R.style.goods_info_dialog);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        mPickerDialog.setContentView(R.layout.dialog_layout_zhuanghuoshijian);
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
        mDpvleft = (RecyclerView) mPickerDialog.findViewById(R.id.left_recyclerview);
        mDpvzhong = (RecyclerView) mPickerDialog.findViewById(R.id.zhong_recyclerview);
        mDpvright = (RecyclerView) mPickerDialog.findViewById(R.id.right_recyclerview);
        mDpvleft.setLayoutManager(new LinearLayoutManager(context));
        mDpvright.setLayoutManager(new LinearLayoutManager(context));
        mDpvzhong.setLayoutManager(new LinearLayoutManager(context));
        timeLeftAdapter = new TimeLeftAdapter(context);
        timeZhongAdapter = new TimeZhongAdapter(context);
        timeRightAdapter = new TimeRightAdapter(context);
        // "0" asks for the default set, and ismoren true makes the reply preselect the first day.
        httpzhong("0", true);

    }

    private void initData() {
        timeLeftAdapter.setOnLeftItemClickListener(new TimeLeftAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, String d_id, String left_name, String dayTime) {
                // A new day clears the slot and time chosen, their highlights, and hides the right
                // column before reloading slots for that day.
                left_id = left_name;
                zhong_id = "";
                zhong_name = "";
                right_id = "";
                // Qualified so that the field is written, because the parameter d_id shadows it.
                CustomTimePicker.this.d_id = d_id;
                time = dayTime;
                timeLeftAdapter.setSelectedPosition(position);
                timeLeftAdapter.notifyDataSetChanged();
                timeZhongAdapter.setSelectedPosition(-1);
                timeZhongAdapter.notifyDataSetChanged();
                mDpvright.setVisibility(View.INVISIBLE);
                timeRightAdapter.setSelectedPosition(-1);
                timeRightAdapter.notifyDataSetChanged();
                // Reloads both the day and slot lists for the new day. ismoren false keeps the day
                // just tapped instead of resetting to the first one.
                httpzhong(d_id, false);
            }
        });
        //中间栏
        timeZhongAdapter.setOnZhongItemClickListener(new TimeZhongAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, String slotId, String slotName) {
                zhong_id = slotId;
                zhong_name = slotName;
                right_id = "";
                // slot "0" has no specific times to choose from
                if (!"0".equals(slotId)) {
                    // Example: slot "3" on day "7" posts d_id "7" and time "3", and the reply's
                    // exact times fill the right column.
                    httpRight(d_id, slotId);
                } else {
                    mDpvright.setVisibility(View.INVISIBLE);
                    timeRightAdapter.setSelectedPosition(-1);
                    timeRightAdapter.notifyDataSetChanged();
                }
                // The highlight is set at once, before the exact-time reply arrives.
                timeZhongAdapter.setSelectedPosition(position);
                timeZhongAdapter.notifyDataSetChanged();

            }
        });
        //最右面
        timeRightAdapter.setOnRightItemClickListener(new TimeRightAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, String exactTime) {
                // A new tap replaces the earlier time; only one exact time is kept.
                right_id = exactTime;
                timeRightAdapter.setSelectedPosition(position);
                timeRightAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Posts d_id and, on code 200, replaces the day and slot lists from the same reply. Only when
     * ismoren is true does it fill left_id and time from the first day, which needs at least one
     * day in the reply.
     */
    private void httpzhong(String d_id, final boolean ismoren) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.LOGINDELIVER_TIME, RequestMethod.POST);
        request.add("d_id", d_id);
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject jsonObject = response.get();
                    try {
                        if (jsonObject.getInt("code") == 200) {
                            TimeBean timeBean = new Gson().fromJson(response.get().toString(), TimeBean.class);
                            timeLeftAdapter.setList(timeBean.getRes().getDeliver_day());
                            mDpvleft.setAdapter(timeLeftAdapter);
                            timeZhongAdapter.setList(timeBean.getRes().getDeliver_slot());
                            mDpvzhong.setAdapter(timeZhongAdapter);
                            if (ismoren) {
                                left_id = timeBean.getRes().getDeliver_day().get(0).getDeliver_day();
                                // Prefixing "" turns the value into a String whatever its type in
                                // the bean.
                                time = "" + timeBean.getRes().getDeliver_day().get(0).getTime();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // Code 0 means no HTTP reply arrived; 500 is a server error; any other failure
                // code shows nothing.
                if (response.responseCode() == 0) {
                    Toast.makeText(context, "当前网络状态不佳，请稍后重试", Toast.LENGTH_SHORT).show();
                } else if (response.responseCode() == 500) {
                    Toast.makeText(context, "服务器出错", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * Sends the day id, with the slot id as "time". The reply refreshes the slot list as well, and
     * a null deliver_time hides the right column so that stale times are not shown.
     */
    private void httpRight(String d_id, String time) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.LOGINDELIVER_TIME, RequestMethod.POST);
        request.add("d_id", d_id);
        request.add("time", time);
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject jsonObject = response.get();
                    try {
                        if (jsonObject.getInt("code") == 200) {
                            TimeBean timeBean = new Gson().fromJson(response.get().toString(), TimeBean.class);
                            timeZhongAdapter.setList(timeBean.getRes().getDeliver_slot());
                            mDpvzhong.setAdapter(timeZhongAdapter);
                            if (timeBean.getRes().getDeliver_time() != null) {
                                mDpvright.setVisibility(View.VISIBLE);
                                timeRightAdapter.setList(timeBean.getRes().getDeliver_time());
                                mDpvright.setAdapter(timeRightAdapter);
                            } else {
                                mDpvright.setVisibility(View.INVISIBLE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // Same failure handling as httpzhong: a message only for code 0 or 500.
                if (response.responseCode() == 0) {
                    Toast.makeText(context, "当前网络状态不佳，请稍后重试", Toast.LENGTH_SHORT).show();
                } else if (response.responseCode() == 500) {
                    Toast.makeText(context, "服务器出错", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * Confirm checks a day, then a slot, then an exact time unless the slot id is "0". The first
     * missing one shows a centred toast and keeps the dialog open. Example: a day and slot "0"
     * chosen with no exact time, so the listener gets right_id "" and the dialog closes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                mPickerDialog.dismiss();
                break;
            case R.id.tv_confirm:
                if (left_id.equals("")) {
                    Toast toast = Toast.makeText(context, "请选择日期", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (zhong_name.equals("")) {
                    Toast toast = Toast.makeText(context, "请选择时间段", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (!zhong_id.equals("0")) {
                    if (right_id.equals("")) {
                        Toast toast = Toast.makeText(context, "请选择时间", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        Log.d("NoHttpSample", left_id + "***" + time);
                        Log.d("NoHttpSample", zhong_id + "***" + zhong_name);
                        Log.d("NoHttpSample", right_id + "***");
                        // Called with no null check, so setTimeListener must run before a confirm
                        // can pass.
                        timeListener.Time(left_id, time, zhong_name, right_id);
                        mPickerDialog.dismiss();
                    }
                } else {
                    Log.d("NoHttpSample", left_id + "***" + time);
                    Log.d("NoHttpSample", zhong_id + "***" + zhong_name);
                    Log.d("NoHttpSample", right_id + "***");
                    // Slot "0" path: right_id is whatever is stored, which is normally empty
                    // because slot taps clear it.
                    timeListener.Time(left_id, time, zhong_name, right_id);
                    mPickerDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void show() {
        // Shows the inner bottom dialog; this Dialog's own window is never shown by this code.
        mPickerDialog.show();
    }

    public interface TimeListener {
        /**
         * Receives the day label, the day's time value, the slot name and the exact time, which is
         * empty for slot "0".
         */
        void Time(String left_id, String time, String zhong_name, String right_id);
    }

    public void setTimeListener(TimeListener timeListener) {
        this.timeListener = timeListener;
    }
}
