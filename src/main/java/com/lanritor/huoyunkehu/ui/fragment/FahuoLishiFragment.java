/*
 * Shows a history list fetched from the USERHISTORY endpoint in a pull-to-refresh ListView.
 * httpList posts the request and, on code 200, refills the one list instance the adapter was built
 * with; onFinish then redraws the list and stops the pull indicator. Reloads come from the first
 * activity creation, from pulls in either direction, from a "fabuchenggong" EventBus event and
 * from a successful httpChangfa, which also posts "changfahuo". Row callbacks index list by
 * position: one opens OrderDeatilActivity, one opens FabuhuoyuanActivity with the order id, and
 * one posts the id to USEROCCURRENCE.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class FahuoLishiFragment extends BaseFragment implements FahuoHistoryAdapter.OrderOperationListerner {
    @BindView(R.id.listview)
    PullToRefreshListView listview;
    Unbinder unbinder;
    private FahuoHistoryAdapter fahuoHistoryAdapter;
    private FahuoHistoryListBean fahuoHistoryListBean;
    /**
     * httpList clears and refills this instance rather than reassigning it, so the reference
     * passed to the adapter stays the one being filled.
     */
    private ArrayList<FahuoHistoryListBean.DataBean> list;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fahuo_lishi, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // The first load is skipped when no user is set. The event and pull paths still send the
        // request, without user_id.
        if (MyApplication.getLoginUser() != null) {
            httpList();
        }
    }

    @Subscribe
    public void onEvent(EventFlag eventFlag) {
        // Only "fabuchenggong" triggers a reload; any other flag, including "changfahuo" posted by
        // httpChangfa, falls through and does nothing.
        switch (eventFlag.getFlag()) {
            case "fabuchenggong":
                httpList();
                break;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    private void initView() {
        initRefreshListView(listview);
        // Pull down and pull up both call httpList, which sends no page value, so either gesture
        // reloads the whole list.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        list = new ArrayList<>();
        fahuoHistoryAdapter = new FahuoHistoryAdapter(getActivity(), R.layout.item_fahuolishi_layout, list);
        fahuoHistoryAdapter.setType("2");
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

    private void httpList() {
        Request request = NoHttp.createJsonObjectRequest(ConnectUrl.USERHISTORY, RequestMethod.POST);
        // user_id is sent only when a user is set; type "2" is sent on every request.
        if (MyApplication.getLoginUser() != null) {
            request.add("user_id", MyApplication.getLoginUser().getData().getId());
        }
        request.add("type", "2");
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {

            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject jsonObject = response.get();
                    try {
                        Log.d("NoHttpSample", response.get().toString());
                        if (jsonObject.getInt("code") == 200) {
                            // The list is emptied only on code 200, so an error code or a
                            // JSONException leaves the previous rows in place.
                            list.clear();
                            fahuoHistoryListBean = new Gson().fromJson(response.get().toString(), FahuoHistoryListBean.class);
                            // Every element of data is copied into the same list the adapter
                            // holds; an empty data array leaves the list empty.
                            for (int i = 0; i < fahuoHistoryListBean.getData().size(); i++) {
                                list.add(fahuoHistoryListBean.getData().get(i));
                            }
                        } else {
                            // Error text here comes from the "msg" key.
                            showToast(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                hideLoading();
                shStatus(response);
            }

            // Notifying here instead of in onSucceed means the view redraws and the pull indicator
            // stops after success and after failure alike, unless the view was destroyed meanwhile.
            @Override
            public void onFinish(int what) {
                hideLoading();
                if (listview != null) listview.onRefreshComplete();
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
    public void onItemListener(int position) {//订单详情
        Bundle bundle = new Bundle();
        // position indexes list directly, the same list the adapter shows.
        bundle.putString("orderId", list.get(position).getId());
        go(OrderDeatilActivity.class, bundle);
    }

    @Override
    public void onZaifaListener(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", list.get(position).getId());
        // Sends the row's id with type "1" and isfahuo false; how these are read is decided by
        // FabuhuoyuanActivity.
        bundle.putString("type", "1");
        bundle.putBoolean("isfahuo", false);
        go(FabuhuoyuanActivity.class, bundle);
    }

    @Override
    public void onChangfaListener(int position) {
        httpChangfa(list.get(position).getId());
    }

    private void httpChangfa(String id) {
        Request request = NoHttp.createJsonObjectRequest(ConnectUrl.USEROCCURRENCE, RequestMethod.POST);
        request.add("o_id", id);
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject jsonObject = response.get();
                    try {
                        Log.d("NoHttpSample", response.get().toString());
                        if (jsonObject.getInt("code") == 200) {
                            // On success the history is reloaded and "changfahuo" is posted; this
                            // fragment's own onEvent ignores that flag, so it reloads once.
                            httpList();
                            EventBus.getDefault().post(new EventFlag("changfahuo"));
                        } else {
                            showToast(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                hideLoading();
                shStatus(response);
            }

            @Override
            public void onFinish(int what) {
                // Only hides loading; the list redraw comes from the httpList call made on
                // success.
                hideLoading();

            }
        });
    }
}
