/*
 * Shows a list of legal notices fetched with one POST to ConnectUrl.LOGINLAW, and opens a notice
 * when its row is tapped. onCreate builds the RecyclerView and adapter before it calls http(), so
 * the response callback always has an adapter to fill. On a 200 code the whole JSON body is parsed
 * with Gson, and its law list replaces the adapter's list. Any other code shows the server's info
 * text. A tap passes the row id to YinsiXieyiActivity with type "falvgonggao".
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseActivity;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.bean.FalvGonggaoBean;
import com.lanritor.huoyunkehu.ui.adapter.FalvgonggaoAdapter;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能： 法律公告列表，点击打开公告内容
 */
public class FalvGonggaoActivity extends BaseActivity implements FalvgonggaoAdapter.OnItemClickListener {

    /**
     * Created in onCreate before the request is queued; onSucceed writes into it, so it must exist
     * before http() runs.
     */
    private FalvgonggaoAdapter falvgonggaoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_falv_gonggao);
        ((TextView) findViewById(R.id.title)).setText("法律公告");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        falvgonggaoAdapter = new FalvgonggaoAdapter(this);
        falvgonggaoAdapter.setOnItemClickListener(this);
        recyclerview.setAdapter(falvgonggaoAdapter);
        http();
    }

    private void http() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.LOGINLAW, RequestMethod.POST);
        // NoHttp passes the what id 1 back to each callback, and none of them reads it.
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    // A code key that is missing or is not an integer throws JSONException, which
                    // is caught below and only logged, so the list stays empty.
                    if (response.get().getInt("code") == 200) {
                        FalvGonggaoBean falvGonggaoBean = new Gson().fromJson(response.get().toString(), FalvGonggaoBean.class);
                        falvgonggaoAdapter.setList(falvGonggaoBean.getLaw());
                        // Redraws every row after the list has been replaced.
                        falvgonggaoAdapter.notifyDataSetChanged();
                    } else {
                        showToast(response.get().getString("info"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // hideLoading is called here and again in onFinish.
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
    public void onClick(int position, String Id, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "falvgonggao");
        bundle.putString("id", Id);
        go(YinsiXieyiActivity.class, bundle);
    }
}
