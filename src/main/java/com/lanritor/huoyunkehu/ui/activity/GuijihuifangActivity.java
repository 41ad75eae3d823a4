/*
 * Draws the positions reported for one order on an AMap map. The track is fetched from the
 * order-details endpoint and joined into a green polyline, and a vehicle marker sits on the last
 * point, turned to that point's course. order_id comes from the launch extras and is sent as o_id.
 * The activity passes its own onCreate, onResume, onPause and onDestroy to the MapView, which
 * needs them to render and release its resources.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseActivity;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.base.MyApplication;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 轨迹回放：订单上报过的位置连线，车辆在最后一个位置
 */
public class GuijihuifangActivity extends BaseActivity {

    private MapView mapView;
    private String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guijihuifang);
        ((TextView) findViewById(R.id.title)).setText("轨迹回放");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mapView = (MapView) findViewById(R.id.mapview);
        // The MapView must get the same savedInstanceState in onCreate before drawTrack calls
        // getMap on it.
        mapView.onCreate(savedInstanceState);
        httpOrderDeatil();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            // If the key is missing, getString returns null, and null is then sent as o_id.
            order_id = extras.getString("order_id");
        }
    }

    private void httpOrderDeatil() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GOODSORDER_DETAILS, RequestMethod.POST);
        request.add("user_id", MyApplication.getLoginUser().getData().getId());
        request.add("o_id", order_id);
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                try {
                    if (200 == jsonObject.getInt("code")) {
                        // Only data.track is used from the detail response. A missing data or
                        // track key throws JSONException, which is only logged, and the map stays
                        // empty.
                        drawTrack(jsonObject.getJSONObject("data").getJSONArray("track"));
                    } else {
                        showToast(jsonObject.getString("info"));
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

    private void drawTrack(JSONArray track) throws JSONException {
        // An empty array shows a toast and returns before latLngs.get(size - 1) could throw on an
        // empty list.
        if (track.length() == 0) {
            showToast("暂无轨迹");
            return;
        }
        List<LatLng> latLngs = new ArrayList<>();
        // Each element needs numeric lat and lng, and points keep array order. For example,
        // [{lat:30.1,lng:120.2},{lat:30.2,lng:120.3}] gives two points, and the line runs from the
        // first to the second.
        for (int i = 0; i < track.length(); i++) {
            latLngs.add(new LatLng(track.getJSONObject(i).getDouble("lat"), track.getJSONObject(i).getDouble("lng")));
        }
        // The last element is taken as the vehicle's current position; with a single point the
        // polyline has one vertex and the marker sits on it.
        LatLng last = latLngs.get(latLngs.size() - 1);
        AMap amap = mapView.getMap();
        // CameraPosition(target, zoom 13, tilt 0, bearing 0) centres the view on the last point
        // without tilting or rotating the map.
        amap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(last, 13, 0, 0)));
        amap.addMarker(new MarkerOptions().position(last)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.che2))))
                .setRotateAngle(track.getJSONObject(track.length() - 1).getInt("course"));
        amap.addPolyline(new PolylineOptions().addAll(latLngs).width(35).color(Color.GREEN));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
