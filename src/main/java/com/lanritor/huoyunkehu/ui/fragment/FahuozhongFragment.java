/*
 * Shows the logged-in shipper's in-progress shipments in a pull-to-refresh list, and lets them
 * publish, edit or delete an order. httpList posts the user id and a page number. On a code-200
 * reply it appends the parsed rows to the list that the adapter wraps. Page 0 clears that list
 * first, so every path that sets page to 0 before calling httpList replaces the rows instead of
 * appending. initView creates list and fahuoZhongAdapter, which httpList's callbacks use, so it
 * must run before the first fetch. Deleting, a publish-success event and showing the fragment
 * again all reload from page 0.
 */
package com.lanritor.huoyunkehu.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseFragment;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.base.MyApplication;
import com.lanritor.huoyunkehu.bean.EventFlag;
import com.lanritor.huoyunkehu.bean.FahuozhongListBean;
import com.lanritor.huoyunkehu.bean.User;
import com.lanritor.huoyunkehu.ui.activity.FabuhuoyuanActivity;
import com.lanritor.huoyunkehu.ui.activity.LoginActivity;
import com.lanritor.huoyunkehu.ui.activity.OrderDeatilActivity;
import com.lanritor.huoyunkehu.ui.activity.QiyerenzhengActivity;
import com.lanritor.huoyunkehu.ui.activity.RenzhengActivity;
import com.lanritor.huoyunkehu.ui.activity.ShenfenrenzhengActivity;
import com.lanritor.huoyunkehu.ui.adapter.FahuoZhongAdapter;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类 名： FahuozhongFragment
 * 描 述:  发货中
 */

public class FahuozhongFragment extends BaseFragment implements FahuoZhongAdapter.OnItemClickListener{
    @BindView(R.id.image_fahuo)
    ImageView imageFahuo;
    @BindView(R.id.layout_1)
    RelativeLayout layout1;
    @BindView(R.id.listview)
    PullToRefreshListView listview;
    /**
     * Set in onCreateView. After onDestroyView calls unbind, imageFahuo, layout1 and listview are
     * null until the view is created again.
     */
    Unbinder unbinder;
    private FahuoZhongAdapter fahuoZhongAdapter;
    /**
     * Rows shown by the adapter. The adapter holds this same instance, so after initView it is
     * only cleared and appended to, never reassigned.
     */
    private List<FahuozhongListBean.ResBean> list;
    /**
     * Zero-based page for the next request. It is reset to 0 to reload and raised by one on
     * pull-up.
     */
    private int page = 0;
    /**
     * Last parsed reply. Only its res rows are copied into list.
     */
    private FahuozhongListBean fahuozhongListBean;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fahuozhong, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    /**
     * Refetches from page 0 after the publish-success flag, so the list is replaced.
     */
    @Subscribe
    public void onEvent(EventFlag eventFlag) {
        if (eventFlag.getFlag().equals("fabuchenggong")) {
            page = 0;
            httpList();
        }
    }
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }
    /**
     * Called when show/hide toggles this fragment. On becoming visible, it refetches from the
     * first page.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            page = 0;
            httpList();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before httpList, because the response callbacks touch list and
        // fahuoZhongAdapter, which initView creates.
        initView();
        httpList();
    }

    /**
     * Posts to the progress-list endpoint with request id 1, which onSucceed checks. If no user is
     * logged in, the request goes out with neither user_id nor page.
     */
    private void httpList() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.LOGINPROGRESS, RequestMethod.POST);
        if (MyApplication.getLoginUser()!=null){
            request.add("user_id",MyApplication.getLoginUser().getData().getId());
            request.add("page",page);
        }
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject object = response.get();
                    try {
                        Log.d("NoHttpSample", response.get().toString());
                        // Only code 200 changes the list. Any other code shows the reply's msg
                        // text and keeps the current rows.
                        if (object.getInt("code") == 200) {
                            // Clearing only on page 0 is what makes a refresh replace and a
                            // pull-up append. For example, with 20 rows shown and page 1 returning
                            // 10, the list ends with 30.
                            if(page == 0){
                                list.clear();
                            }
                             fahuozhongListBean = new Gson().fromJson(
                                    response.get().toString(), FahuozhongListBean.class);
                            for (int i = 0; i < fahuozhongListBean.getRes().size(); i++) {
                                list.add(fahuozhongListBean.getRes().get(i));
                            }

                        } else {
                            showToast(object.getString("msg"));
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

            // Runs after both success and failure. It stops the pull spinner, unless the view was
            // destroyed meanwhile, and redraws, so the adapter sees every change made in onSucceed.
            @Override
            public void onFinish(int what) {
                hideLoading();
                if (listview != null) listview.onRefreshComplete();
                fahuoZhongAdapter.notifyDataSetChanged();

            }
        });
    }

    private void initView() {
        initRefreshListView(listview);
        // BOTH enables pull-down, which reloads page 0, and pull-up, which fetches the next page.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        list =  new ArrayList<>();
        fahuoZhongAdapter = new FahuoZhongAdapter(getActivity(),R.layout.item_layout_fahuozhong,list);
        fahuoZhongAdapter.setOnItemClickListener(this);
        listview.setAdapter(fahuoZhongAdapter);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 0;
                httpList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Moves to the next page, for example from 0 to 1. Because page is no longer 0,
                // onSucceed appends instead of clearing.
                page = page +1;
                httpList();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The pull-to-refresh list view puts its header at position 0, so position 1 maps
                // to list index 0.
                bundle.putString("orderId",list.get(position-1).getId());
                go(OrderDeatilActivity.class,bundle);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. This is why httpList's onFinish checks listview before using it,
        // since a reply can arrive after this point.
        unbinder.unbind();
    }

    /**
     * Chooses what to open from the login state, then from the user's type and status strings.
     * Type 1 with status 1 goes to identity verification, type 1 with status 2 opens the publish
     * form directly, and type 2 asks the server through httpverification. Any other combination,
     * such as type 1 with status 3, does nothing.
     */
    @OnClick({R.id.layout_1})
    public void onViewClicked() {
        if (MyApplication.getLoginUser()!=null){
            Bundle bundle = new Bundle();
            User.DataBean data = MyApplication.getLoginUser().getData();
            if("1".equals(data.getType())&&"1".equals(data.getStatus())){//货主（身份认证）
                go(ShenfenrenzhengActivity.class);
            }else if("1".equals(data.getType())&&"2".equals(data.getStatus())){//货主（发布货源）
                // An empty orderId with type "1" and isfahuo true opens the new-shipment form.
                // onItemBianjiClick passes a real id, type "2" and false to edit instead.
                bundle.putString("orderId", "");
                bundle.putString("type","1");
                bundle.putBoolean("isfahuo",true);
                go(FabuhuoyuanActivity.class,bundle);
            }else if("2".equals(data.getType())){
                httpverification();
            }
        }else {
            go(LoginActivity.class);
        }
    }

    /**
     * Adapter callback. The row is deleted on the server, and the list reloads only after a
     * code-200 reply.
     */
    @Override
    public void onItemDeleteClick(int position, String orderId) {
        httpDel(orderId);
    }

    private void httpDel(String orderId) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GOODSDELETE_ORDER, RequestMethod.POST);
        // Only the order id is sent; no user id goes with this request.
        request.add("o_id",orderId);
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject object = response.get();
                    try {
                        Log.d("NoHttpSample", response.get().toString());
                        if (object.getInt("code") == 200) {
                           // The reload starts again from page 0, so the rows are replaced.
                           page = 0;
                           httpList();
                        } else {
                            // This reply's error text is read from info, while httpList reads msg.
                            showToast(object.getString("info"));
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
                hideLoading();
            }
        });
    }

    @Override
    public void onItemBianjiClick(int position, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId",orderId);
        bundle.putString("type", "2");
        bundle.putBoolean("isfahuo",false);
        go(FabuhuoyuanActivity.class,bundle);
    }
    /**
     * Asks the server for the user's verification state and routes on the returned code. 200 opens
     * the new-shipment form, 201 opens the verification screen with renzheng false, 202 picks
     * identity or company verification by the stored type, and 204 goes to identity verification.
     * 203 and any other code show the info text. The caller must ensure a user is logged in, which
     * onViewClicked checks before calling.
     */
    private void httpverification() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.LOGINVERIFICATION, RequestMethod.POST);
        request.add("user_id", MyApplication.getLoginUser().getData().getId());
        request.add("type", "1");
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject object = response.get();
                    try {
                        Log.d("NoHttpSample", response.get().toString());
                        if (object.getInt("code") == 200) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", "");
                            bundle.putString("type","1");
                            bundle.putBoolean("isfahuo",true);
                            go(FabuhuoyuanActivity.class,bundle);
                        } else if (object.getInt("code") == 201) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("renzheng", false);
                            go(RenzhengActivity.class,bundle);
                        } else if (object.getInt("code") == 202) {
                            // Type "1" goes to identity verification; any other type goes to
                            // company verification.
                            if (MyApplication.getLoginUser().getData().getType().equals("1")) {
                                go(ShenfenrenzhengActivity.class);
                            } else {
                                go(QiyerenzhengActivity.class);
                            }
                        } else if (object.getInt("code") == 203) {
                                showToast(object.getString("info"));
                        } else if (object.getInt("code") == 204) {
                            go(ShenfenrenzhengActivity.class);
                        }else {
                            showToast(object.getString("info"));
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
                hideLoading();
            }
        });
    }
}
