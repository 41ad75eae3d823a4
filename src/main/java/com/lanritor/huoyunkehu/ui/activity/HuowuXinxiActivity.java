/*
 * Lets the user describe a shipment and returns those choices to the calling activity. onCreate
 * binds the views, sets up six three-column grids whose adapters report taps back to this
 * activity, adds watchers to four text boxes, then posts the first request. Each reply refills the
 * category and name grids. The first reply also fills the other four grids and picks a default
 * category. Taps and typed text write into shared string fields, and the confirm button checks
 * those fields in order before putting them into the result Intent.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseActivity;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.bean.InformationBean;
import com.lanritor.huoyunkehu.ui.adapter.huowuxinxiadapter.HuowuFangshiAdapter;
import com.lanritor.huoyunkehu.ui.adapter.huowuxinxiadapter.HuowuFenleiAdapter;
import com.lanritor.huoyunkehu.ui.adapter.huowuxinxiadapter.HuowuLeixingAdapter;
import com.lanritor.huoyunkehu.ui.adapter.huowuxinxiadapter.HuowuMingchengAdapter;
import com.lanritor.huoyunkehu.ui.adapter.huowuxinxiadapter.HuowuYaoqiuAdapter;
import com.lanritor.huoyunkehu.ui.adapter.huowuxinxiadapter.HuowuZhuangxieAdapter;
import com.lanritor.huoyunkehu.widget.GridSpacingItemDecoration;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 货物信息
 */

public class HuowuXinxiActivity extends BaseActivity implements HuowuFenleiAdapter.OnItemClickListener, HuowuMingchengAdapter.OnItemClickListener, HuowuFangshiAdapter.OnItemClickListener, HuowuZhuangxieAdapter.OnItemClickListener, HuowuLeixingAdapter.OnItemClickListener, HuowuYaoqiuAdapter.OnItemClickListener {

    @BindView(R.id.recyclerview_huowuxinxi)
    RecyclerView recyclerviewHuowuxinxi;
    @BindView(R.id.recyclerview_mingcheng)
    RecyclerView recyclerviewMingcheng;
    @BindView(R.id.edit_huowumingcheng)
    EditText editHuowumingcheng;
    @BindView(R.id.queren)
    TextView queren;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edit_baozhuangfangshi)
    EditText editBaozhuangfangshi;
    @BindView(R.id.recyclerview_fangshi)
    RecyclerView recyclerviewFangshi;
    @BindView(R.id.recyclerview_zhuangxiexinxi)
    RecyclerView recyclerviewZhuangxiexinxi;
    @BindView(R.id.edit_zhuangxiexinxi)
    EditText editZhuangxiexinxi;
    @BindView(R.id.recyclerview_yongcheleixing)
    RecyclerView recyclerviewYongcheleixing;
    @BindView(R.id.recyclerview_teshuyaoqiu)
    RecyclerView recyclerviewTeshuyaoqiu;
    @BindView(R.id.edit_teshuyaoqiu)
    EditText editTeshuyaoqiu;

    /**
     * Each adapter is built with this activity and reports item taps back to it through the
     * matching OnItemClickListener method implemented below.
     */
    private HuowuFenleiAdapter huowuFenleiAdapter;
    private HuowuMingchengAdapter huowuMingchengAdapter;
    private HuowuFangshiAdapter huowuFangshiAdapter;
    private HuowuZhuangxieAdapter huowuZhuangxieAdapter;
    private HuowuLeixingAdapter huowuLeixingAdapter;
    private HuowuYaoqiuAdapter huowuYaoqiuAdapter;
    /**
     * Category id sent as the request's pid parameter. The empty string marks the first load: the
     * reply handler then takes the first category as the default and fills the other four grids. A
     * category tap replaces it with the tapped category's id.
     */
    private String pid = "";
    /**
     * Current choice for each section, where the empty string means not chosen and makes confirm
     * stop with a toast. Name, packing, loading and special requirement can come from a grid tap
     * or from typing in their box, whichever wrote last. Category and vehicle type come only from
     * taps or the first-load default.
     */
    private String mingchengName = "";
    private String fangshiName = "";
    private String zhuangxieName = "";
    private String leixingName = "";
    private String fenleiName = "";
    private String yaoqiuName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound right after setContentView because the binding looks them up in the
        // inflated layout. initData must run before httpList since the reply handler calls methods
        // on the adapters that initData creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huowu_xinxi);
        ButterKnife.bind(this);
        initView();
        initData();
        httpList();

    }

    /**
     * Gives all six grids the same setup: three columns, 30 spacing between items, edges included.
     */
    private void initView() {
        title.setText("货物信息");

        //第一个参数表示列数，第二个参数表示Item间间隔，第三个参数表示是否包含边缘
        recyclerviewHuowuxinxi.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerviewHuowuxinxi.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        // Tells RecyclerView that its own size does not depend on adapter contents, so the
        // notifyDataSetChanged calls below need not re-measure the grid itself.
        recyclerviewHuowuxinxi.setHasFixedSize(true);
        //第一个参数表示列数，第二个参数表示Item间间隔，第三个参数表示是否包含边缘
        recyclerviewMingcheng.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerviewMingcheng.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        recyclerviewMingcheng.setHasFixedSize(true);
        //第一个参数表示列数，第二个参数表示Item间间隔，第三个参数表示是否包含边缘
        recyclerviewFangshi.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerviewFangshi.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        recyclerviewFangshi.setHasFixedSize(true);
        //第一个参数表示列数，第二个参数表示Item间间隔，第三个参数表示是否包含边缘
        recyclerviewZhuangxiexinxi.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerviewZhuangxiexinxi.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        recyclerviewZhuangxiexinxi.setHasFixedSize(true);
        //第一个参数表示列数，第二个参数表示Item间间隔，第三个参数表示是否包含边缘
        recyclerviewYongcheleixing.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerviewYongcheleixing.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        recyclerviewYongcheleixing.setHasFixedSize(true);
        //第一个参数表示列数，第二个参数表示Item间间隔，第三个参数表示是否包含边缘
        recyclerviewTeshuyaoqiu.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerviewTeshuyaoqiu.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        recyclerviewTeshuyaoqiu.setHasFixedSize(true);
    }

    /**
     * Connects each grid to its adapter, with this activity as tap listener, then watches the four
     * free-text boxes. Vehicle type has no box, so a tap is the only way to set it.
     */
    private void initData() {
        //货物信息分类
        huowuFenleiAdapter = new HuowuFenleiAdapter(this);
        //点击事件的接口
        huowuFenleiAdapter.setOnFenleiItemClickListener(this);
        recyclerviewHuowuxinxi.setAdapter(huowuFenleiAdapter);

        //货物名称
        huowuMingchengAdapter = new HuowuMingchengAdapter(this);
        //点击事件的接口
        huowuMingchengAdapter.setOnMingchengItemClickListener(this);
        recyclerviewMingcheng.setAdapter(huowuMingchengAdapter);

        //包装方式
        huowuFangshiAdapter = new HuowuFangshiAdapter(this);
        //点击事件的接口
        huowuFangshiAdapter.setOnFangshiItemClickListener(this);
        recyclerviewFangshi.setAdapter(huowuFangshiAdapter);

        //装卸信息
        huowuZhuangxieAdapter = new HuowuZhuangxieAdapter(this);
        //点击事件的接口
        huowuZhuangxieAdapter.setOnZhuangxieItemClickListener(this);
        recyclerviewZhuangxiexinxi.setAdapter(huowuZhuangxieAdapter);

        //用车类型
        huowuLeixingAdapter = new HuowuLeixingAdapter(this);
        //点击事件的接口
        huowuLeixingAdapter.setOnLeixingItemClickListener(this);
        recyclerviewYongcheleixing.setAdapter(huowuLeixingAdapter);

        //特殊要求
        huowuYaoqiuAdapter = new HuowuYaoqiuAdapter(this);
        //点击事件的接口
        huowuYaoqiuAdapter.setOnYaoqiuItemClickListener(this);
        recyclerviewTeshuyaoqiu.setAdapter(huowuYaoqiuAdapter);

        //货物名称输入
        editHuowumingcheng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text typed in a box overrides any chip chosen for the same field, because each
                // edit that leaves text rewrites the stored name; an emptied box keeps it.
                if (!s.toString().equals("")) {
                    mingchengName = s.toString();
                }
            }
        });

        //包装方式输入
        editBaozhuangfangshi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("")) {
                    fangshiName = s.toString();
                }
            }
        });

        //装卸信息输入
        editZhuangxiexinxi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("")) {
                    zhuangxieName = s.toString();
                }
            }
        });

        //特殊要求输入
        editTeshuyaoqiu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("")) {
                    yaoqiuName = s.toString();
                }
            }
        });
    }

    /**
     * 获取货物信息分类列表
     */
    private void httpList() {

        // Posts the current pid to the goods-information endpoint; a category tap calls this again
        // with the new id.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GOODSINFORMATION, RequestMethod.POST);
        //请求参数
        request.add("pid", pid);

        // The what value 1 given here is passed back to every callback, and onSucceed acts only on
        // what == 1. NoHttp calls onStart first, then onSucceed or onFailed, then onFinish, so the
        // loading animation shown in onStart is hidden in onFinish.
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                //显示加载动画
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    try {
                        //获取到服务器返回的Code
                        JSONObject jsonObject = response.get();
                        // getInt throws JSONException if the reply has no integer code. The catch
                        // below only prints it, leaving the grids as they were.
                        int code = jsonObject.getInt("code");

                        //便于调试，打印服务器返回的原始数据
                        Log.d("NoHttpSample", response.get().toString());

                        //http请求成功
                        if (code == 200) {
                            Gson gson = new Gson();
                            // The reply is parsed again with Gson into InformationBean.
                            // data.goods_name holds both the category list and the name list for
                            // the current pid. packing, unloading, vehicle_type and special hold
                            // the other four option lists.
                            InformationBean informationBean = gson.fromJson(response.get().toString(), InformationBean.class);

                            //货物分类
                            huowuFenleiAdapter.setList(informationBean.getData().getGoods_name().getList());
                            huowuFenleiAdapter.notifyDataSetChanged();

                            //货物名称
                            huowuMingchengAdapter.setList(informationBean.getData().getGoods_name().getGoods_name());
                            // The category and name grids are refreshed on every reply, so a
                            // category tap swaps in that category's names.
                            huowuMingchengAdapter.notifyDataSetChanged();

                            //首次进入默认的选项
                            if ("".equals(pid)) {
                                // On the first load the first category becomes the selection, so
                                // fenleiName is already set and the confirm check for it passes
                                // without a tap. get(0) needs at least one category: an empty list
                                // throws IndexOutOfBoundsException, which is not a JSONException
                                // and is not caught here. Once pid is set, later replies skip this
                                // block and the other four grids keep their first contents.
                                pid = informationBean.getData().getGoods_name().getList().get(0).getId();
                                fenleiName = informationBean.getData().getGoods_name().getList().get(0).getGoods_name();
                                //包装方式
                                huowuFangshiAdapter.setList(informationBean.getData().getPacking());
                                huowuFangshiAdapter.notifyDataSetChanged();

                                //装卸信息
                                huowuZhuangxieAdapter.setList(informationBean.getData().getUnloading());
                                huowuZhuangxieAdapter.notifyDataSetChanged();

                                //用车类型
                                huowuLeixingAdapter.setList(informationBean.getData().getVehicle_type());
                                huowuLeixingAdapter.notifyDataSetChanged();

                                //特殊要求
                                huowuYaoqiuAdapter.setList(informationBean.getData().getSpecial());
                                huowuYaoqiuAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // A code other than 200 shows the server's msg text and changes no
                            // grid or choice.
                            showToast(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                //网络请求错误时调用的方法，此时隐藏加载动画，一般情况下时服务器错误或连接超时
                hideLoading();
                //显示可能错误的状态
                shStatus(response);
            }

            @Override
            public void onFinish(int what) {
                //网络请求完成之后调用的方法，此时隐藏加载动画
                hideLoading();
            }
        });

    }

    @OnClick({R.id.back, R.id.queren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.queren:

                // The checks run in a fixed order and stop at the first empty choice, so each tap
                // shows at most one toast. Example: with category and name set but packing neither
                // tapped nor typed, the packing message shows and the method returns before
                // checking loading.
                if ("".equals(fenleiName)) {
                    showToast("请选择货物分类");
                    return;
                }

                if ("".equals(mingchengName)) {
                    showToast("请选择或填写货物名称");
                    return;
                }

                if ("".equals(fangshiName)) {
                    showToast("请选择或填写包装方式");
                    return;
                }

                if ("".equals(zhuangxieName)) {
                    showToast("请选择或填写装卸信息");
                    return;
                }

                if ("".equals(leixingName)) {
                    showToast("请选择用车类型");
                    return;
                }

                if ("".equals(yaoqiuName)) {
                    showToast("请选择或填写特殊要求");
                    return;
                }

                Log.e("tag","1**"+ fenleiName+"2**"+mingchengName+"3**"+fangshiName+"4**"+zhuangxieName
                +"5**"+leixingName+"6**"+yaoqiuName);
                Intent intent = new Intent();
                // The extra keyed fenleiName carries pid, the selected category's id; the category
                // name string is not put into the Intent. The other five keys carry the choice
                // strings as stored.
                intent.putExtra("fenleiName", pid);
                intent.putExtra("mingchengName", mingchengName);
                intent.putExtra("fangshiName", fangshiName);
                intent.putExtra("zhuangxieName", zhuangxieName);
                intent.putExtra("leixingName", leixingName);
                intent.putExtra("yaoqiuName", yaoqiuName);

                //设置返回数据
                this.setResult(RESULT_OK, intent);
                //关闭Activity
                finish();
                break;
        }
    }

    /**
     * Category tap: marks the tapped cell, switches pid to that category and clears mingchengName.
     * httpList then reloads the name grid for the new category, so a name must be picked or typed
     * again before confirm will pass.
     */
    @Override
    public void onClick(int position, String id, String name) {
        huowuFenleiAdapter.setSelectedPosition(position);
        huowuFenleiAdapter.notifyDataSetChanged();

        pid = id;
        fenleiName = name;
        mingchengName = "";
        httpList();
    }

    @Override
    public void onMingchengClick(int position, String id, String name) {
        // The box is cleared before the name is assigned. Clearing fires the text watcher, which
        // leaves mingchengName alone for an empty box, and the tapped value is then assigned.
        if (!"".equals(editHuowumingcheng.getText().toString())) {
            editHuowumingcheng.setText("");
        }
        // Setting the selected position and then notifying redraws the grid so the tapped cell
        // shows as selected.
        huowuMingchengAdapter.setSelectedPosition(position);
        huowuMingchengAdapter.notifyDataSetChanged();

        mingchengName = name;
    }

    @Override
    public void onFangshiClick(int position, String id, String name) {
        // The box is cleared before fangshiName is assigned; the watcher skips the empty box,
        // so the tapped value is what is kept.
        if (!"".equals(editBaozhuangfangshi.getText().toString())) {
            editBaozhuangfangshi.setText("");
        }

        huowuFangshiAdapter.setSelectedPosition(position);
        huowuFangshiAdapter.notifyDataSetChanged();

        fangshiName = name;
    }

    @Override
    public void onZhuangxieClick(int position, String id, String name) {
        // The box is cleared before zhuangxieName is assigned; the watcher skips the empty box,
        // so the tapped value is what is kept.
        if (!"".equals(editZhuangxiexinxi.getText().toString())) {
            editZhuangxiexinxi.setText("");
        }

        huowuZhuangxieAdapter.setSelectedPosition(position);
        huowuZhuangxieAdapter.notifyDataSetChanged();

        zhuangxieName = name;
    }

    @Override
    public void onLeixingClick(int position, String id, String name) {

        // Vehicle type has no text box, so only this tap can fill leixingName.
        huowuLeixingAdapter.setSelectedPosition(position);
        huowuLeixingAdapter.notifyDataSetChanged();

        leixingName = name;
    }

    @Override
    public void onYaoqiuClick(int position, String id, String name) {

        // The box is cleared before yaoqiuName is assigned; the watcher skips the empty box,
        // so the tapped value is what is kept.
        if (!"".equals(editTeshuyaoqiu.getText().toString())) {
            editTeshuyaoqiu.setText("");
        }

        huowuYaoqiuAdapter.notifyDataSetChanged();

        yaoqiuName = name;
    }
}
