/*
 * Profile screen that fills in the name, avatar, trade and shipment counts, and balance from the
 * stored login user. Taps on its rows open other screens. initView runs in both onActivityCreated
 * and onResume, so changes to the stored user show up each time the screen returns to the
 * foreground. When nobody is logged in, the views keep whatever they showed. The verification row
 * is the only tap that contacts the server; it routes on the reply code instead of opening a fixed
 * screen.
 */
package com.lanritor.huoyunkehu.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseFragment;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.base.MyApplication;
import com.lanritor.huoyunkehu.bean.User;
import com.lanritor.huoyunkehu.ui.activity.FalvGonggaoActivity;
import com.lanritor.huoyunkehu.ui.activity.PingjiaActivity;
import com.lanritor.huoyunkehu.ui.activity.QianbaoActivity;
import com.lanritor.huoyunkehu.ui.activity.QiyerenzhengActivity;
import com.lanritor.huoyunkehu.ui.activity.RenzhengActivity;
import com.lanritor.huoyunkehu.ui.activity.ShenfenrenzhengActivity;
import com.lanritor.huoyunkehu.ui.activity.TonghuajiluActivity;
import com.lanritor.huoyunkehu.ui.activity.myactivity.BianjiZiliaoActivity;
import com.lanritor.huoyunkehu.ui.activity.myactivity.KehuFuwuActivity;
import com.lanritor.huoyunkehu.ui.activity.myactivity.SettingActivity;
import com.lanritor.huoyunkehu.ui.activity.myactivity.YijianfankuiActivity;
import com.lanritor.huoyunkehu.utils.ImageUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类 名： MyFragment
 * 描 述:  个人中心
 */

public class MyFragment extends BaseFragment {
    @BindView(R.id.image_touxiang)
    ImageView imageTouxiang;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.image_liebiao)
    ImageView imageLiebiao;
    @BindView(R.id.layout_1)
    LinearLayout layout1;
    @BindView(R.id.text_jiaoyi)
    TextView textJiaoyi;
    @BindView(R.id.kehu_layout)
    LinearLayout kehuLayout;
    @BindView(R.id.tongji_layout)
    LinearLayout tongjiLayout;
    @BindView(R.id.pingjia_layout)
    LinearLayout pingjiaLayout;
    @BindView(R.id.yijian_layout)
    LinearLayout yijianLayout;
    @BindView(R.id.text_money)
    TextView textMoney;

    /**
     * Set in onCreateView and used in onDestroyView to clear every bound view.
     */
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();

    }

    private void initView() {
        if (MyApplication.getLoginUser()!=null){
            User user = MyApplication.getLoginUser();
            textName.setText(user.getData().getName());
            // The stored image path is appended to the image base URL before loading it as a
            // circular avatar.
            ImageUtils.setCircleImage(imageTouxiang, ConnectUrl.REQUESTURL_IMAGE+user.getData().getImg());
            // Values are concatenated as they are. For example, counts 5 and count 3 render as "交易
            // 5  发货  3", and money 12.5 renders as "12.5元".
            textJiaoyi.setText("交易  " + user.getData().getCounts() + "  发货  " + user.getData().getCount());
            textMoney.setText(user.getData().getMoney()+"元");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound views are null until the next onCreateView.
        unbinder.unbind();
    }

    /**
     * Each of the nine ids has its own case. Only layout_1 makes a network call; the others open a
     * screen directly.
     */
    @OnClick({R.id.image_liebiao, R.id.layout_bianji, R.id.tongji_layout, R.id.pingjia_layout, R.id.falv_layout, R.id.yijian_layout, R.id.layout_1, R.id.kehu_layout, R.id.layout_qianbao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_liebiao:
                //设置
                go(SettingActivity.class);
                break;
            case R.id.layout_bianji:
                //编辑资料
                go(BianjiZiliaoActivity.class);
                break;
            case R.id.tongji_layout:
                //通话记录
                go(TonghuajiluActivity.class);
                break;
            case R.id.pingjia_layout:
                //评价
                go(PingjiaActivity.class);
                break;
            case R.id.falv_layout:
                //法律公告
                go(FalvGonggaoActivity.class);
                break;
            case R.id.yijian_layout:
                //意见反馈
                go(YijianfankuiActivity.class);
                break;
            case R.id.layout_1:
                //身份认证
                httpverification();
                break;
            case R.id.kehu_layout:
                //客户服务
                go(KehuFuwuActivity.class);
                break;
            case R.id.layout_qianbao:
                //钱包
                go(QianbaoActivity.class);
                break;
        }
    }
    /**
     * Posts the same verification request as the shipments screen but routes differently. Code 200
     * opens the verification screen without extras and hides the verification row. 201 opens it
     * with renzheng false, and 202 picks identity or company verification by the stored user type.
     * 203 and any other code show the reply's info text.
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
                            go(RenzhengActivity.class);
                            // The null check covers a reply that arrives after onDestroyView has
                            // cleared the bindings. INVISIBLE hides the row but keeps its space in
                            // the layout.
                            if (layout1 != null) layout1.setVisibility(View.INVISIBLE);
                        } else if (object.getInt("code") == 201) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("renzheng",false);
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
                        }else {
                            showToast(object.getString("info"));
                        }
                    } catch (JSONException e) {
                        // A missing or non-integer code lands here, and nothing is opened or
                        // shown.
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
