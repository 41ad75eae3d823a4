/*
 * Loads the logged-in user's comment records from the comment endpoint into a RecyclerView and
 * lets the user call the phone number shown on a row. onActivityCreated sets up a vertical
 * LinearLayoutManager, the adapter with this fragment as its listener, and a CallPopupUtil, and
 * only then calls http. http posts once; a 200 reply is parsed into userCommentBean, and the
 * bean's inner data list goes to the adapter. A phone tap looks up its row in that same bean, so
 * both stay tied to the last successful reply.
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
import com.lanritor.huoyunkehu.ui.adapter.PingjiaGuangliAdapter;
import com.lanritor.huoyunkehu.widget.CallPopupUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DaipingjiaFragment extends BaseFragment implements PingjiaGuangliAdapter.PingjiaOperationListerner{
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    Unbinder unbinder;
    private PingjiaGuangliAdapter pingjiaGuangliAdapter;
    /**
     * Set only by a 200 reply. onPhoneListener reads from it, so taps work only after a successful
     * load.
     */
    private UserCommentBean userCommentBean;
    private CallPopupUtil callPopupUtil;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_daipingjia, container, false);
        unbinder= ButterKnife.bind(this,view);
        return view;

    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        pingjiaGuangliAdapter=new PingjiaGuangliAdapter(getActivity());
        pingjiaGuangliAdapter.setPingjiaOperationListerner(this);
        recyclerview.setAdapter(pingjiaGuangliAdapter);
        // Created before http runs, so it already exists by the time any row can be tapped.
        callPopupUtil=new CallPopupUtil(getActivity());
        // Loads once per view creation; there is no refresh, and the user from getLoginUser() must be
        // non-null here.
        http();
    }

    private void http() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.USERCOMMENT, RequestMethod.POST);
        request.add("user_id", MyApplication.getLoginUser().getData().getId());
        request.add("type", "3");
        request.add("status", "");
        // The request carries fixed form values: type "3", an empty status and types "1".
        request.add("types", "1");

        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    try {
                        // The reply's code field decides success. Any other value shows the
                        // server's info text and leaves the adapter untouched.
                        if (200==response.get().getInt("code")){
                            userCommentBean=new Gson().fromJson(response.get().toString(),UserCommentBean.class);

                            // The adapter gets the bean's nested list (data inside data), and
                            // onPhoneListener indexes that same list.
                            pingjiaGuangliAdapter.setList(userCommentBean.getData().getData());

                            pingjiaGuangliAdapter.notifyDataSetChanged();


                        }else {
                            showToast(response.get().getString("info"));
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
        // position is a row index into the list passed to setList; for example, position 2 reads
        // the third record's phone number.
        callPopupUtil.setPhoneStr(userCommentBean.getData().getData().get(position).getPhone());
        callPopupUtil.show();
    }
}
