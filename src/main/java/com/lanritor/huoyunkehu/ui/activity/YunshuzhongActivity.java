/*
 * Shows one order that is in transport: it loads the order's details, fills the screen from them,
 * then polls the vehicle's position and draws it on an AMap map. onCreate binds the views and
 * starts the detail request; only a successful detail response (code 200) stores dingdanDeatilBean
 * and sends the first tracking request. The timer task started in onResume and the right_text
 * button both read that stored bean to refresh the tracking. Each tracking response moves the
 * camera, redraws the car marker and extends a green polyline through every position received so
 * far.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class YunshuzhongActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.image_touxiang)
    ImageView imageTouxiang;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_jiaoyi)
    TextView textJiaoyi;
    @BindView(R.id.text_chepaihao)
    TextView textChepaihao;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.text_zhuang_xiangxidizhi)
    TextView textZhuangXiangxidizhi;
    @BindView(R.id.text_xie_xiangxidizhi)
    TextView textXieXiangxidizhi;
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
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    /**
     * Read from the launch extras; stays null when no extras were passed, and is then sent as o_id
     * as it is.
     */
    private String order_id;
    /**
     * Null until the first detail response with code 200; the timer task and the right_text click
     * check it before use.
     */
    private DingdanDeatilBean dingdanDeatilBean;
    private PolylineOptions mPolylineOptions;
    private Polyline polyline;
    /**
     * Every position received while this activity lives; it is never cleared, so the drawn line
     * only grows.
     */
    private List<LatLng> latLngs;
    /**
     * One timer for the activity's lifetime, created in initView and cancelled only in onDestroy.
     */
    private Timer timer;
    private TimerTask task;
    @BindView(R.id.layout_lianxisiji)
    LinearLayout layoutLianxisiji;
    @BindView(R.id.text_zhuang_shengshiqu)
    TextView textZhuangShengshiqu;
    @BindView(R.id.text_xie_shengshiqu)
    TextView textXieShengshiqu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yunshuzhong);
        // Must run before mapView.onCreate, because mapView is null until ButterKnife injects it.
        ButterKnife.bind(this);
        mapView.onCreate(savedInstanceState);
        initView();
        // The request body uses order_id, so this relies on getBundleExtras having run by now.
        httpOrderDeatil();

    }

    private CallPopupUtil callPopupUtil;
    private void initView() {
        title.setText("运输中");
        callPopupUtil=new CallPopupUtil(YunshuzhongActivity.this);
        latLngs = new ArrayList<>();
        timer = new Timer();
    }
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            order_id = extras.getString("order_id");
        }
    }

    /**
     * 订单详情
     */
    private void httpOrderDeatil() {
        // Request id 1 is the value matched by the switch in onSucceed.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GOODSORDER_DETAILS, RequestMethod.POST);
        request.add("user_id", MyApplication.getLoginUser().getData().getId());
        request.add("o_id", order_id);
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, com.yanzhenjie.nohttp.rest.Response<JSONObject> response) {
                switch (what) {
                    case 1:
                        JSONObject jsonObject = response.get();
                        try {
                            // Any other code leaves the screen empty and starts no tracking, with
                            // no message shown.
                            if (200 == jsonObject.getInt("code")) {
                                dingdanDeatilBean = new Gson().fromJson(response.get().toString(), DingdanDeatilBean.class);
                                setView(dingdanDeatilBean.getData());
                                // Tracking starts only after the details are in, because the car
                                // id comes from them.
                                httpgenzong(dingdanDeatilBean.getData().getCar_id());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailed(int what, com.yanzhenjie.nohttp.rest.Response<JSONObject> response) {
                hideLoading();
                shStatus(response);
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
            }
        });
    }

    /**
     * 跟踪
     *
     * @param car_id
     */
    private void httpgenzong(String car_id) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.LOGINMONITOR, RequestMethod.POST);
        // The car id is sent under the key user_id.
        request.add("user_id", car_id);
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, com.yanzhenjie.nohttp.rest.Response<JSONObject> response) {
                switch (what) {
                    case 1:
                        JSONObject jsonObject = response.get();
                        try {
                            // The response must hold lat, lng and course at its top level; if any
                            // is missing, the JSONException is printed and the map is not updated.
                            initAMap(jsonObject.getDouble("lat"), jsonObject.getDouble("lng"),jsonObject.getInt("course"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailed(int what, com.yanzhenjie.nohttp.rest.Response<JSONObject> response) {
                hideLoading();
                shStatus(response);
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
            }
        });
    }

    private void setView(DingdanDeatilBean.DataBean bean) {
        carName.setText(bean.getCar_name());
        // Weight gets the unit 吨 and area the unit 方; for example, 3.5 is shown as "3.5吨".
        textWight.setText(bean.getWight() + "吨");
        textArea.setText(bean.getArea() + "方");
        goodsName.setText(bean.getGoods_name());
        carNum.setText(bean.getCar_num());
        textZhuangShengshiqu.setText("装货地区  "+bean.getHair_province_name()+bean.getHair_city_name()+bean.getHair_region_name());

        textZhuangXiangxidizhi.setText(bean.getHair_address());
        textXieShengshiqu.setText("卸货地区  "+bean.getCollect_province_name()+bean.getCollect_city_name()+bean.getCollect_region_name());
        textXieXiangxidizhi.setText(bean.getCollect_address());
        ImageUtils.setCircleImage(imageTouxiang, ConnectUrl.REQUESTURL_IMAGE + bean.getImgs());
        textName.setText(bean.getCname());
        textJiaoyi.setText("交易 " + bean.getCounts());
        textChepaihao.setText("车牌号 " + bean.getCar_num());
        ratingbar.setNumStars(5);
        // With 5 stars and a step of 1, the rating is shown in whole stars.
        ratingbar.setStepSize(1);
        ratingbar.setRating((float) bean.getRate());
        callPopupUtil.setPhoneStr(dingdanDeatilBean.getData().getCar_phone()) ;
        // Only the first three images are shown, in image1, image2 and image3. Any further ones
        // are ignored, and slots without an image keep their layout content.
        for (int i = 0; i < bean.getCargo_img().size(); i++) {
            if (i == 0) {
                ImageUtils.setImage(image1, 15, ConnectUrl.REQUESTURL_IMAGE + bean.getCargo_img().get(i));
            } else if (i == 1) {
                ImageUtils.setImage(image2, 15, ConnectUrl.REQUESTURL_IMAGE + bean.getCargo_img().get(i));
            } else if (i == 2) {
                ImageUtils.setImage(image3, 15, ConnectUrl.REQUESTURL_IMAGE + bean.getCargo_img().get(i));
            }
        }

    }
    /**
     * Moves the camera to the new point at zoom 13 with no tilt or bearing. It then draws the
     * marker and adds the point to latLngs. The line is drawn last because drawMarkers clears the
     * whole map.
     */
    private void initAMap(double lat,double lng,int course){
        AMap amap = mapView.getMap();
        amap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat, lng), 13, 0, 0)));
        drawMarkers(lat,lng,course,amap);
        latLngs.add(new LatLng(lat, lng));
        // A new polyline through all stored points replaces the one removed by amap.clear(). For
        // example, after three responses it joins three points. The field keeps only the latest
        // line.
        polyline = amap.addPolyline(new PolylineOptions().addAll(latLngs).width(35).color(Color.GREEN));
    }

    // 绘制marker
    public void drawMarkers(double lat,double lng,int course,AMap amap) {
        // Removes every overlay, including the earlier marker and polyline, so only one car marker
        // is ever shown.
        amap.clear();
        Marker marker = amap.addMarker(new MarkerOptions().position(new LatLng(lat, lng))
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(),
                        R.mipmap.che2)))
                .draggable(true));
        // The car icon is turned by the course value from the tracking response.
        marker.setRotateAngle(course);
        marker.showInfoWindow();
    }



    @OnClick({R.id.back, R.id.right_text, R.id.text_sijizhiliao, R.id.layout_lianxisiji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_text:
                // order details may not have arrived yet
                if (dingdanDeatilBean != null) {
                    // A manual refresh; it sends the same tracking request as the timer.
                    httpgenzong(dingdanDeatilBean.getData().getCar_id());
                }
                break;
            case R.id.text_sijizhiliao:
                // Bound to a click, but it does nothing.
                break;
            case R.id.layout_lianxisiji:
                callPopupUtil.show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must get the activity's lifecycle calls to draw and to release its
        // resources.
        mapView.onResume();
        // The updates start here, before the order details arrive. The task skips its runs until
        // dingdanDeatilBean is set.
        task = new TimerTask() {
            @Override
            public void run() {
                // order details may not have arrived yet
                if (dingdanDeatilBean != null) {
                    httpgenzong(dingdanDeatilBean.getData().getCar_id());
                }
            }
        };
        // The first run is after 1 s and then every 10 s. A cancelled TimerTask can't be scheduled
        // again, so each resume schedules a new one after onPause has cancelled the last.
        timer.schedule(task, 1000, 10000);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops the polling while the screen is hidden; the timer itself stays alive for the next
        // onResume.
        task.cancel();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Cancels the timer and drops any scheduled task, so no tracking request starts after the
        // screen is destroyed.
        timer.cancel();
    }

}
