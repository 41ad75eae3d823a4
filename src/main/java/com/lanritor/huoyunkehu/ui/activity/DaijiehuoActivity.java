/*
 * Shows one goods order awaiting completion. The order id comes from the extras and is posted to
 * GOODSORDER_DETAILS with the logged-in user's id. A reply with code 200 fills the customer,
 * goods, route and vehicle views and hands the driver's phone to the call popup. One click handler
 * serves four views: back closes the screen, the contact row opens the call popup, the profile
 * text opens CarDeatilActivity, and the right header text opens MoreDeatilActivity.
 * dingdanDeatilBean is the state shared between the reply and those clicks.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseActivity;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.base.MyApplication;
import com.lanritor.huoyunkehu.bean.DingdanDeatilBean;
import com.lanritor.huoyunkehu.utils.ImageUtils;
import com.lanritor.huoyunkehu.widget.CallPopupUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DaijiehuoActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image_touxiang)
    ImageView imageTouxiang;
    @BindView(R.id.text_cname)
    TextView textCname;
    @BindView(R.id.text_huiyuan)
    ImageView textHuiyuan;
    @BindView(R.id.text_ziliao)
    TextView textZiliao;
    @BindView(R.id.text_jiaoyi)
    TextView textJiaoyi;
    @BindView(R.id.text_chepaihao)
    TextView textChepaihao;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.text_zhuang_shengshiqu)
    TextView textZhuangShengshiqu;
    @BindView(R.id.text_zhuanghuo_dizhi)
    TextView textZhuanghuoDizhi;
    @BindView(R.id.text_xie_shengshiqu)
    TextView textXieShengshiqu;
    @BindView(R.id.text_xiehuo_dizhi)
    TextView textXiehuoDizhi;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.car_name)
    TextView carName;
    @BindView(R.id.text_wight)
    TextView textWight;
    @BindView(R.id.text_area)
    TextView textArea;
    @BindView(R.id.car_num)
    TextView carNum;
    @BindView(R.id.layout_lianxisiji)
    LinearLayout layoutLianxisiji;
    @BindView(R.id.right_text)
    TextView rightText;
    /**
     * Sent as "o_id" and forwarded unchanged to MoreDeatilActivity.
     */
    private String order_id;
    private DingdanDeatilBean dingdanDeatilBean;
    /**
     * Created in initView before any request; its phone is set only when setView runs, so a
     * contact tap before the reply opens it before setPhoneStr has been called.
     */
    private CallPopupUtil callPopupUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daijiehuo);
        ButterKnife.bind(this);
        // initView must run before the request, because setView depends on callPopupUtil already
        // existing.
        initView();
        httpOrderDeatil();
    }

    private void initView() {
        title.setText("待完成");
        // Made visible here as the entry point to MoreDeatilActivity.
        rightText.setVisibility(View.VISIBLE);
        callPopupUtil = new CallPopupUtil(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            order_id = extras.getString("order_id");
        }
    }

    private void httpOrderDeatil() {
        // Queued under id 1, which onSucceed checks before reading the body.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GOODSORDER_DETAILS, RequestMethod.POST);
        // Requires a stored user in MyApplication; getLoginUser().getData() is dereferenced with no
        // check.
        request.add("user_id", MyApplication.getLoginUser().getData().getId());
        request.add("o_id", order_id);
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
                        // Only code 200 stores dingdanDeatilBean; until then it is null, and the
                        // text_ziliao click does nothing.
                        if (200 == jsonObject.getInt("code")) {
                            Gson gson = new Gson();
                            // The JSON is parsed again from its string form into the typed bean;
                            // it is kept in the field for the click handler.
                            dingdanDeatilBean = gson.fromJson(response.get().toString(), DingdanDeatilBean.class);
                            setView(dingdanDeatilBean.getData());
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
                // Hides the indicator on both outcomes; onFailed also hides it first and passes
                // the response to shStatus.
                hideLoading();
            }
        });
    }

    private void setView(DingdanDeatilBean.DataBean dataBean) {
        textCname.setText(dataBean.getCname());
        carName.setText(dataBean.getCar_name());
        // Units are appended as text, e.g. weight 500 shows "500kg"; area is handled the same way
        // with its own unit.
        textWight.setText(dataBean.getWight() + "kg");
        textArea.setText(dataBean.getArea() + "平方米");
        goodsName.setText(dataBean.getGoods_name());
        carNum.setText(dataBean.getCar_num());
        // The same car number fills both carNum and textChepaihao.
        textChepaihao.setText(dataBean.getCar_num());
        // Province, city and region are joined with no separator, e.g. "A" + "B" + "C" gives
        // "ABC"; the unloading line below is built the same way.
        textZhuangShengshiqu.setText(dataBean.getHair_province_name() + dataBean.getHair_city_name() + dataBean.getHair_region_name());
        textZhuanghuoDizhi.setText(dataBean.getHair_address());
        textXieShengshiqu.setText(dataBean.getCollect_province_name() + dataBean.getCollect_city_name() + dataBean.getCollect_region_name());
        textXiehuoDizhi.setText(dataBean.getCollect_address());
        ImageUtils.setCircleImage(imageTouxiang, ConnectUrl.REQUESTURL_IMAGE + dataBean.getImgs());
        ratingbar.setNumStars(5);
        ratingbar.setStepSize(1);
        // The rate is cast to float because RatingBar takes a float rating.
        ratingbar.setRating((float) dataBean.getRate());
        // Read through the field rather than the parameter; this is the same object, since setView
        // is only called with dingdanDeatilBean.getData().
        callPopupUtil.setPhoneStr(dingdanDeatilBean.getData().getCar_phone());
    }

    @OnClick({R.id.back, R.id.text_ziliao, R.id.right_text,R.id.layout_lianxisiji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layout_lianxisiji:
                callPopupUtil.show();
                break;
            case R.id.text_ziliao:
                if (dingdanDeatilBean == null) break;
                Bundle bundle = new Bundle();
                // The car's id travels under the "user_id" key, which CarDeatilActivity reads as
                // the user to look up.
                bundle.putString("user_id", dingdanDeatilBean.getData().getCar_id());
                go(CarDeatilActivity.class, bundle);
                break;
            case R.id.right_text:
                Bundle bundle1 = new Bundle();
                // Unlike text_ziliao, this case needs only order_id, so it works before the
                // details load.
                bundle1.putString("order_id", order_id);
                go(MoreDeatilActivity.class, bundle1);
                break;
        }
    }
}
