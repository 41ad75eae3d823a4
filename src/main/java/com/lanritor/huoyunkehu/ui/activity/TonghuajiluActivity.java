/*
 * Loads the logged-in user's call records from the server into a list and lets the user call a
 * number by tapping a row's phone icon. The activity and its adapter share one list object. The
 * request callback refills that list in place and notifies the adapter. onPhoneListener reads the
 * tapped row from the same list to fill and show the call popup.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseActivity;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.base.MyApplication;
import com.lanritor.huoyunkehu.bean.TonghuaBean;
import com.lanritor.huoyunkehu.ui.adapter.TonghuaListAdapter;
import com.lanritor.huoyunkehu.widget.CallPopupUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能： 通话记录，电话图标拨打
 */
public class TonghuajiluActivity extends BaseActivity implements TonghuaListAdapter.TonghuaOperationListerner {

    /**
     * Passed to the adapter by reference, so it must only be cleared and refilled, never replaced.
     */
    private List<TonghuaBean.ListBean> list = new ArrayList<>();
    private TonghuaListAdapter tonghuaListAdapter;
    private CallPopupUtil callPopupUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tonghuajilu);
        ((TextView) findViewById(R.id.title)).setText("通话记录");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tonghuaListAdapter = new TonghuaListAdapter(this, R.layout.item_layout_tonghua, list);
        tonghuaListAdapter.setTonghuaOperationListerner(this);
        ((ListView) findViewById(R.id.listview)).setAdapter(tonghuaListAdapter);
        callPopupUtil = new CallPopupUtil(this);
        // The request starts as soon as the screen is built, so the list stays empty until the
        // response arrives.
        http();
    }

    private void http() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.USERMAIL_LIST, RequestMethod.POST);
        request.add("user_id", MyApplication.getLoginUser().getData().getId());
        // The what value 1 is passed back to each callback, and none of the callbacks here reads
        // it.
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    // Only code 200 refreshes the list. Any other code keeps the old rows and
                    // shows the server's "info" text. A body with no "code" or "info" key lands in
                    // the catch block and shows no message.
                    if (response.get().getInt("code") == 200) {
                        list.clear();
                        // Parses the whole response body with Gson to get the typed rows.
                        list.addAll(new Gson().fromJson(response.get().toString(), TonghuaBean.class).getList());
                        tonghuaListAdapter.notifyDataSetChanged();
                    } else {
                        showToast(response.get().getString("info"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // Hides the loader here as well as in onFinish, then hands the failed response to
                // shStatus.
                hideLoading();
                shStatus(response);
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
            }
        });
    }

    @Override
    public void onPhoneListener(int position) {
        // The position indexes the same list the adapter displays.
        callPopupUtil.setPhoneStr(list.get(position).getPhone());
        callPopupUtil.show();
    }
}
