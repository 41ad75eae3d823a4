/*
 * Runs the customer-service screen: a horizontal strip of titles, a vertical list of entries, and
 * a form with name, phone and message fields. All three requests go to
 * ConnectUrl.LOGINCUSTOMER_SERVICE with type "1". http with empty name and phone loads both lists.
 * http with name and phone filled submits the form and toasts the reply's info. httpTitleclick
 * with a title's id reloads only the lower list. Tapping a title moves the highlight and reloads,
 * and tapping an entry opens YinsiXieyiActivity with type "kehufuwu" and that entry's id.
 */
package com.lanritor.huoyunkehu.ui.activity.myactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseActivity;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.bean.KuhufuwuListBean;
import com.lanritor.huoyunkehu.ui.activity.YinsiXieyiActivity;
import com.lanritor.huoyunkehu.ui.adapter.KehufuwuAdapter;
import com.lanritor.huoyunkehu.ui.adapter.KehufuwuTitleAdapter;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能： 客户服务
 */

public class KehuFuwuActivity extends BaseActivity implements KehufuwuTitleAdapter.ItemOnclickListener, KehufuwuAdapter.ItemOnclickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview_title)
    RecyclerView recyclerviewTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_matter)
    EditText editMatter;
    private KehufuwuTitleAdapter kehufuwuTitleAdapter;
    private KehufuwuAdapter kehufuwuAdapter;
    /**
     * Holds the most recently parsed list response, which is overwritten by every successful load,
     * both the first one and each title reload.
     */
    private KuhufuwuListBean kuhufuwuListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kehu_fuwu);
        ButterKnife.bind(this);
        initView();
        // Empty name and phone select the load mode of http, so the first request only fetches the
        // lists.
        http("", "", "");
    }

    private void initView() {
        title.setText("客户服务");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(KehuFuwuActivity.this);
        // The title strip scrolls sideways, while the entry list below uses the default vertical
        // layout.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewTitle.setLayoutManager(linearLayoutManager);
        recyclerview.setLayoutManager(new LinearLayoutManager(KehuFuwuActivity.this));
        kehufuwuTitleAdapter = new KehufuwuTitleAdapter(KehuFuwuActivity.this);
        // This activity implements both adapters' listener interfaces: titles call back to
        // onTitleClick and entries call back to onItemClick.
        kehufuwuTitleAdapter.setItemOnclickListener(this);
        recyclerviewTitle.setAdapter(kehufuwuTitleAdapter);
        kehufuwuAdapter = new KehufuwuAdapter(KehuFuwuActivity.this);
        kehufuwuAdapter.setItemOnclickListener(this);
        recyclerview.setAdapter(kehufuwuAdapter);
    }

    private void http(final String name, final String phone, String guest) {
        Request<JSONObject> jsonObjectRequest = NoHttp.createJsonObjectRequest(ConnectUrl.LOGINCUSTOMER_SERVICE, RequestMethod.POST);
        jsonObjectRequest.add("type", "1");
        // The form fields are added only when both name and phone are non-empty, and then guest is
        // sent even if empty; http("", "", "") sends only type=1.
        if (!"".equals(name) && !"".equals(phone)) {
            jsonObjectRequest.add("name", name);
            jsonObjectRequest.add("phone", phone);
            jsonObjectRequest.add("guest", guest);
        }
        // 发送请求
        NoHttp.getRequestQueueInstance().add(1, jsonObjectRequest, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    switch (what) {
                        case 1:
                            if (response.get().getInt("code") == 200) {
                                // The same emptiness test on the captured name and phone decides
                                // how the reply is read, which is why these two parameters are
                                // final and guest is not.
                                if (!"".equals(name) && !"".equals(phone)) {
                                    showToast(response.get().getString("info"));
                                } else {
                                    // A code other than 200 leaves both lists and the form
                                    // untouched, with no message shown.
                                    kuhufuwuListBean = new Gson().fromJson(response.get().toString(), KuhufuwuListBean.class);
                                    // Titles come from law_dat.title and entries from
                                    // law_dat.liebiao, and each adapter is refreshed after its
                                    // list is replaced.
                                    kehufuwuTitleAdapter.setList(kuhufuwuListBean.getLaw_dat().getTitle());
                                    kehufuwuTitleAdapter.notifyDataSetChanged();
                                    kehufuwuAdapter.setList(kuhufuwuListBean.getLaw_dat().getLiebiao());
                                    kehufuwuAdapter.notifyDataSetChanged();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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

    private void httpTitleclick(String id) {
        Request<JSONObject> jsonObjectRequest = NoHttp.createJsonObjectRequest(ConnectUrl.LOGINCUSTOMER_SERVICE, RequestMethod.POST);
        jsonObjectRequest.add("type", "1");
        // id is the tapped title's id as given to onTitleClick; it is sent together with the same
        // fixed type.
        jsonObjectRequest.add("id", id);

        // 发送请求
        NoHttp.getRequestQueueInstance().add(1, jsonObjectRequest, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    switch (what) {
                        case 1:
                            if (response.get().getInt("code") == 200) {
                                // Only liebiao is used from this reply, so the title strip and its
                                // highlight stay as they were.
                                kuhufuwuListBean = new Gson().fromJson(response.get().toString(), KuhufuwuListBean.class);
                                kehufuwuAdapter.setList(kuhufuwuListBean.getLaw_dat().getLiebiao());
                                kehufuwuAdapter.notifyDataSetChanged();
                            }
                            break;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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

    @OnClick({R.id.back, R.id.tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tijiao:
                // Both name and phone must be non-empty, but the message may be blank; for
                // example, name "A" with an empty phone only shows the prompt and sends nothing.
                if ("".equals(editName.getText().toString()) || "".equals(editPhone.getText().toString())) {
                    showToast("请输入姓名或手机号");
                } else {
                    // The text fields are not cleared after a submit, so they still hold the same
                    // values when the success toast appears.
                    http(editName.getText().toString(), editPhone.getText().toString(), editMatter.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "kehufuwu");
        bundle.putString("id", id);
        go(YinsiXieyiActivity.class, bundle);
    }

    /**
     * The highlight moves at once, before the list reload returns. The tapped title's id is sent
     * as the request id.
     */
    @Override
    public void onTitleClick(int position, String id) {
        kehufuwuTitleAdapter.setSelectedPosition(position);
        kehufuwuTitleAdapter.notifyDataSetChanged();
        httpTitleclick(id);
    }
}
