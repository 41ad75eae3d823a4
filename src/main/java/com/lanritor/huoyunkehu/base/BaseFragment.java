/*
 * Fragment counterpart of the activity base. When isBindEventBusHere returns true it registers
 * with the default EventBus in onActivityCreated, and it unregisters in onDestroyView, so the
 * subscription lives only while the view exists and is made again if the view is rebuilt. A lazily
 * created ProgressDialog tied to the host activity backs showLoading and hideLoading. The Toast,
 * navigation, error-message and pull-to-refresh helpers mirror the activity version but go through
 * getActivity().
 */
package com.lanritor.huoyunkehu.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Fragment 基类：EventBus 随视图注册/注销，加载框、Toast、跳转。
 */
public class BaseFragment extends Fragment {

    private ProgressDialog loadingDialog;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The isRegistered guard matters because EventBus throws when an already registered
        // subscriber is registered again.
        if (isBindEventBusHere() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters whenever registered, without consulting isBindEventBusHere, so a subclass
        // that registered on its own is removed here too.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        hideLoading();
    }

    protected boolean isBindEventBusHere() {
        return false;
    }

    protected void showLoading() {
        // Without a host activity there is no context for the dialog, so nothing is shown before
        // attach or after detach.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    protected void showToast(String msg) {
        // With the same guard, a detached fragment drops the message silently instead of building
        // a Toast without a context.
        if (getActivity() != null) Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same status mapping as the activity: 0 gets the network hint, 500 the server error, anything
     * else the generic failure.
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
        startActivity(new Intent(getActivity(), cls));
    }

    protected void go(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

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
