/*
 * Hosts three fragments in one container and switches between them by showing one and hiding the
 * others. If no user is logged in, it opens LoginActivity and finishes before any layout is set.
 * All three fragments are added hidden in a single commitNow. The launch intent's businessindex
 * extra then picks the visible tab, and onNewIntent makes the same choice for later intents. On an
 * EventFlag "updateUser" event it refetches the user and stores it through MyApplication.setUser.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseActivity;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.base.MyApplication;
import com.lanritor.huoyunkehu.bean.EventFlag;
import com.lanritor.huoyunkehu.bean.User;
import com.lanritor.huoyunkehu.ui.fragment.DingdanFragment;
import com.lanritor.huoyunkehu.ui.fragment.FahuoFragment;
import com.lanritor.huoyunkehu.ui.fragment.MyFragment;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页：发货、订单、我的 三个tab，以show/hide切换。未登录时去登录。
 * businessindex（"1"发货 "2"订单 "3"我的）选择打开的tab。
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * fragments and tabs are parallel arrays: index i in one matches index i in the other, and
     * select loops over both using the length of fragments.
     */
    private Fragment[] fragments;
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MyApplication.getLoginUser() == null) {
            go(LoginActivity.class);
            finish();
            // Returning here skips setContentView, so fragments and tabs stay null in this
            // instance.
            return;
        }
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{findViewById(R.id.tab_fahuo), findViewById(R.id.tab_dingdan), findViewById(R.id.tab_my)};
        fragments = new Fragment[]{new FahuoFragment(), new DingdanFragment(), new MyFragment()};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Each fragment is added and hidden in the same transaction, so none is shown until
            // select picks one.
            transaction.add(R.id.layout_content, fragments[i]).hide(fragments[i]);
            tabs[i].setOnClickListener(this);
        }
        // commitNow applies the adds synchronously, so the show/hide transaction from select finds
        // the fragments already attached.
        transaction.commitNow();
        select(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        select(intent);
    }

    private void select(Intent intent) {
        String businessindex = intent.getStringExtra("businessindex");
        // businessindex is a 1-based string: "1" gives 0, "3" gives 2, and a missing extra gives
        // 0. A non-numeric value makes parseInt throw NumberFormatException. A value outside 1 to
        // 3 matches no index, so every fragment is hidden and every tab is grey.
        select(businessindex == null ? 0 : Integer.parseInt(businessindex) - 1);
    }

    private void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            // The selected tab is coloured green972 and the others gray8e8e.
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.green972 : R.color.gray8e8e));
        }
        // Unlike the commitNow in onCreate, commit applies this change asynchronously.
        transaction.commit();
    }

    @Override
    public void onClick(View view) {
        // The loop compares view references, so only the three tab views select a fragment.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                select(i);
            }
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * 认证资料上传后刷新本地用户
     */
    @Subscribe
    public void onEvent(EventFlag eventFlag) {
        // Only the "updateUser" flag triggers a refresh; QiyerenzhengActivity posts it after a
        // successful upload.
        if ("updateUser".equals(eventFlag.getFlag())) {
            httpUser(MyApplication.getLoginUser().getData().getId());
        }
    }

    private void httpUser(String uid) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.USERINDEX, RequestMethod.POST);
        request.add("user_id", uid);
        request.add("type", "2");
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            // onStart and onFinish are empty, so this refresh shows no loading indicator.
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    if (response.get().getInt("code") == 200) {
                        // Replacing the stored user only affects later getLoginUser() reads;
                        // nothing on this screen is redrawn.
                        MyApplication.setUser(new Gson().fromJson(response.get().toString(), User.class));
                    } else {
                        showToast(response.get().getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                shStatus(response);
            }

            @Override
            public void onFinish(int what) {
            }
        });
    }
}
