/*
 * Fetches a list for the logged-in user from the USERCOMMENT endpoint with one POST and shows it
 * in a vertical RecyclerView. onActivityCreated builds the adapter, makes this fragment its
 * listener and creates the call popup before http() runs, so the response handler and the phone
 * callback find them ready. A successful response feeds the adapter and is also kept in
 * userCommentBean, which onPhoneListener reads back by row position to fill the popup's number.
 */
package com.lanritor.huoyunkehu.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseFragment;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.base.MyApplication;
import com.lanritor.huoyunkehu.bean.UserCommentBean;
import com.lanritor.huoyunkehu.ui.adapter.FabiaoPingjiaAdapter;
import com.lanritor.huoyunkehu.widget.CallPopupUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FabiaopingjiaFragment extends BaseFragment implements FabiaoPingjiaAdapter.PingjiaOperationListerner {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    Unbinder unbinder;
    private FabiaoPingjiaAdapter fabiaoPingjiaAdapter;
    /**
     * Null until the first response with code 200 arrives. The adapter's rows come from this same
     * parse, so a row position is also a valid index into getData().getData() here.
     */
    private UserCommentBean userCommentBean;
    private CallPopupUtil callPopupUtil;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fabiaopingjia, container, false);
        // Kept so onDestroyView can release the bound views; recyclerview is null after that.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter must exist before http() is queued, because onSucceed writes straight into
        // it.
        fabiaoPingjiaAdapter = new FabiaoPingjiaAdapter(getActivity());
        fabiaoPingjiaAdapter.setPingjiaOperationListerner(this);
        recyclerview.setAdapter(fabiaoPingjiaAdapter);
        callPopupUtil = new CallPopupUtil(getActivity());
        // Runs last, once the adapter and listener are wired.
        http();
    }

    /**
     * Posts a fixed filter: type "2", types "1" and an empty status. Needs a logged-in user,
     * because getLoginUser() is dereferenced here with no null check.
     */
    private void http() {
        Request request = NoHttp.createJsonObjectRequest(ConnectUrl.USERCOMMENT, RequestMethod.POST);
        request.add("user_id", MyApplication.getLoginUser().getData().getId());
        request.add("type", "2");
        request.add("status", "");
        request.add("types", "1");
        // On the shared queue. Tag 1 is the value the switch in onSucceed matches.
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {

            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {

                switch (what) {
                    case 1:
                        try {
                            // Only code 200 counts as success; any other code shows the server's
                            // "info" text and leaves the list as it was. A missing "code" or
                            // "info" key throws JSONException, which is printed and otherwise
                            // ignored.
                            if (200 == response.get().getInt("code")) {
                                userCommentBean = new Gson().fromJson(response.get().toString(), UserCommentBean.class);
                                // The nested data.data array becomes the adapter's list, and the
                                // adapter is then told to redraw in full.
                                fabiaoPingjiaAdapter.setList(userCommentBean.getData().getData());
                                fabiaoPingjiaAdapter.notifyDataSetChanged();
                            } else {
                                showToast(response.get().getString("info"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                hideLoading();
                // The response goes to the base class's status handling; no list change happens on
                // failure.
                shStatus(response);
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPhoneListener(int position) {
        // The position comes from the adapter and indexes the list kept from the last successful
        // response, so the number shown matches the tapped row.
        callPopupUtil.setPhoneStr(userCommentBean.getData().getData().get(position).getPhone());
        callPopupUtil.show();
    }
}
