/*
 * Gives every screen shared plumbing. onCreate passes the launch Intent's extras to
 * getBundleExtras, then registers with the default EventBus when isBindEventBusHere returns true;
 * onDestroy dismisses the loading dialog and undoes that registration. A single lazily built
 * ProgressDialog is reused by showLoading and hideLoading, so repeated calls neither stack dialogs
 * nor fail when none exists yet. The other helpers turn a failed NoHttp response into a Toast,
 * start other activities, and label a PullToRefreshListView for both pull directions.
 */
package com.lanritor.huoyunkehu.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 所有页面的基类：取参数、EventBus、加载框、Toast、跳转。
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so when a subclass calls super.onCreate first, the
        // fields it fills from extras are set before it builds its views.
        getBundleExtras(getIntent().getExtras());
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        // Checking isRegistered as well means unregister runs only for an object that really was
        // registered.
        if (isBindEventBusHere() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    // 子类重写以读取 Intent 参数，extras 可能为 null
    protected void getBundleExtras(Bundle extras) {
    }

    protected boolean isBindEventBusHere() {
        return false;
    }

    protected void showLoading() {
        // Returns early while finishing, so no dialog is created or attached to a window that is
        // going away.
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // The isShowing check makes a second showLoading call harmless while the dialog is already
        // visible.
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Picks the message by status: 0 gets the network hint, 500 the server error text, and any
     * other code, for example 404, the generic failure text.
     */
    protected void shStatus(Response<JSONObject> response) {
        if (response.responseCode() == 0) {
            showToast("当前网络状态不佳，请稍后重试");
        } else if (response.responseCode() == 500) {
            showToast("服务器出错");
        } else {
            showToast("请求失败");
        }
    }

    protected void go(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void go(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Mode.BOTH enables pull-down and pull-up. The (true, false) proxy addresses only the header
     * layout and (false, true) only the footer, so each direction gets its own labels.
     */
    protected void initRefreshListView(PullToRefreshListView listView) {
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        ILoadingLayout start = listView.getLoadingLayoutProxy(true, false);
        start.setPullLabel("下拉刷新");
        start.setReleaseLabel("松开刷新");
        start.setRefreshingLabel("正在加载...");
        ILoadingLayout end = listView.getLoadingLayoutProxy(false, true);
        end.setPullLabel("上拉加载更多");
        end.setReleaseLabel("松开加载");
        end.setRefreshingLabel("正在加载...");
    }
}
