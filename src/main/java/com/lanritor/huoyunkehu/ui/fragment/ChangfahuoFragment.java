/*
 * Shows a pull-to-refresh list of past shipments of type "3" and lets the user open one or send it
 * again. After the views are bound, initView builds the adapter around the fragment's list, and
 * httpList posts to the user-history endpoint. A 200 reply replaces the list's contents, and
 * onFinish then refreshes the adapter and ends the pull animation. Pulling down, pulling up and a
 * "changfahuo" event all repeat the same full reload. Row callbacks read the order id from the
 * list at the tapped position and open the detail screen or the republish screen.
 */
package com.lanritor.huoyunkehu.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseFragment;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.base.MyApplication;
import com.lanritor.huoyunkehu.bean.EventFlag;
import com.lanritor.huoyunkehu.bean.FahuoHistoryListBean;
import com.lanritor.huoyunkehu.ui.activity.FabuhuoyuanActivity;
import com.lanritor.huoyunkehu.ui.activity.OrderDeatilActivity;
import com.lanritor.huoyunkehu.ui.adapter.FahuoHistoryAdapter;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangfahuoFragment extends BaseFragment implements FahuoHistoryAdapter.OrderOperationListerner {

    int type;
    @BindView(R.id.listview)
    PullToRefreshListView listview;
    Unbinder unbinder;
    /**
     * Holds the rows shown. httpList clears and refills it in place, and it is never reassigned
     * after initView creates it.
     */
    private ArrayList<FahuoHistoryListBean.DataBean> list;
    private FahuoHistoryListBean fahuoHistoryListBean;
    private FahuoHistoryAdapter fahuoHistoryAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_fahuo_lishi, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // The first load is skipped when no user is set. The refresh and event paths still send
        // the request, without user_id.
        if (MyApplication.getLoginUser() != null) {
            httpList();
        }
    }

    private void initView() {
        initRefreshListView(listview);
        // BOTH allows pulling at either end, but both directions do the same thing: a full reload
        // with no paging.
        listview.setMode(PullToRefreshBase.Mode.BOTH);

        list = new ArrayList<>();
        fahuoHistoryAdapter = new FahuoHistoryAdapter(getActivity(), R.layout.item_fahuolishi_layout, list);
        // Uses the same "3" that httpList sends as the type parameter.
        fahuoHistoryAdapter.setType("3");
        fahuoHistoryAdapter.setOrderOperationListerner(this);
        listview.setAdapter(fahuoHistoryAdapter);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                httpList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                httpList();
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Subscribe
    public void onEvent(EventFlag eventFlag) {
        // Only the "changfahuo" flag triggers a reload; any other EventFlag value is ignored here.
        if ("changfahuo".equals(eventFlag.getFlag())) {
            httpList();
        }
    }

    private void httpList() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.USERHISTORY, RequestMethod.POST);
        // With no logged-in user, the request is sent without user_id.
        if (MyApplication.getLoginUser() != null) {
            request.add("user_id", MyApplication.getLoginUser().getData().getId());
        }
        request.add("type", "3");
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {

            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                // 1 is the what value passed to add() above.
                if (what == 1) {
                    JSONObject json = response.get();

                    try {
                        Log.d("NoHttpSample", response.get().toString());


                        if (json.getInt("code") == 200) {

                            // The list is cleared only on a 200 reply, so the old rows stay
                            // visible when the server answers with an error code.
                            list.clear();
                            fahuoHistoryListBean = new Gson().fromJson(response.get().toString(), FahuoHistoryListBean.class);

                            // Copies each parsed item into the existing list, so a reply with 5
                            // items leaves exactly 5 rows.
                            for (int i = 0; i<fahuoHistoryListBean.getData().size(); i++){
                                list.add(fahuoHistoryListBean.getData().get(i));
                            }
                        } else {
                            showToast(json.getString("info"));
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // Hides the loading indicator at once on failure; onFinish hides it again after
                // either outcome.
                hideLoading();
                shStatus(response);
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
                // listview can be null once onDestroyView has unbound the views, because the reply
                // may arrive after the view is gone.
                if (listview != null) listview.onRefreshComplete();
                // Notifying in onFinish covers both success and failure, so the list is redrawn
                // even when nothing changed.
                fahuoHistoryAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onChangfaListener(int position) {

    }

    @Override
    public void onItemListener(int position) {
        Bundle bundle = new Bundle();
        // Reads the order id from the list field at the tapped position and passes it on as
        // "orderId".
        bundle.putString("orderId", list.get(position).getId());
        go(OrderDeatilActivity.class, bundle);
    }

    @Override
    public void onZaifaListener(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", list.get(position).getId());
        // The republish screen receives this order's id, plus type "1" and isfahuo set to false.
        bundle.putString("type", "1");
        bundle.putBoolean("isfahuo", false);
        go(FabuhuoyuanActivity.class, bundle);
    }
}
