/*
 * Shows one driver's profile. onCreate binds the views, sets the header title and posts a lookup
 * of type 1 for the user_id taken from the launch extras. On a reply with code 200, the whole JSON
 * is parsed into CarDeatil and its data fields are copied into the views. The loading indicator is
 * shown in onStart and hidden in onFinish and onFailed. user_id must already be filled by
 * getBundleExtras when http() builds the request, because http() is the only place that reads it.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseActivity;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.bean.CarDeatil;
import com.lanritor.huoyunkehu.utils.ImageUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CarDeatilActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image_touxiang)
    ImageView imageTouxiang;
    @BindView(R.id.text_cname)
    TextView textCname;
    @BindView(R.id.text_carnumber)
    TextView textCarnumber;
    @BindView(R.id.text_carphone)
    TextView textCarphone;
    @BindView(R.id.text_jiaoyi)
    TextView textJiaoyi;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.text_cartype)
    TextView textCartype;
    @BindView(R.id.image_jiashizheng)
    ImageView imageJiashizheng;
    @BindView(R.id.text_jiehuo)
    TextView textJiehuo;
    /**
     * Filled from the "user_id" extra; it stays null when no extras arrive, and it is then added
     * to the request as it is.
     */
    private String user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_deatil);
        // Binding must come before title.setText and http(), since every view field is null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        title.setText("司机信息");
        http();
    }

    private void http() {
        // POST to USERINDEX, queued under id 1, which is the value onSucceed checks in what.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.USERINDEX, RequestMethod.POST);
        request.add("type", 1);
        request.add("user_id", user_id);
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {

                // Only id 1 is handled, and id 1 is the only one this activity queues.
                if (what == 1) {
                    JSONObject jsonObject = response.get();
                    try {
                        // Any other code is ignored, so the views keep their layout defaults; a
                        // reply without "code" throws a JSONException, which is caught below.
                        if (jsonObject.getInt("code") == 200) {

                            Gson gson = new Gson();
                            // The same body is read twice: once as a JSONObject for the status
                            // code, then through Gson from its string form to get typed fields.
                            CarDeatil carDeatil = gson.fromJson(response.get().toString(), CarDeatil.class);

                            setview(carDeatil.data);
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
                // Hides the indicator after a success; a failure also hides it in onFailed before
                // shStatus handles the response.
                hideLoading();
            }
        });
    }

    private void setview(CarDeatil.DataBean dataBean) {
        // Image paths in the reply are relative, so each is prefixed, e.g. img "a.png" becomes
        // REQUESTURL_IMAGE + "a.png"; the licence image below is built the same way.
        ImageUtils.setCircleImage(imageTouxiang, ConnectUrl.REQUESTURL_IMAGE + dataBean.img);
        textCarphone.setText(dataBean.phone);
        textCarnumber.setText(dataBean.car_num);
        ImageUtils.setImage(imageJiashizheng, 10, ConnectUrl.REQUESTURL_IMAGE + dataBean.driving_book);
        textCname.setText(dataBean.name);
        // Five stars in whole steps.
        ratingbar.setNumStars(5);
        ratingbar.setStepSize(1);
        // The star count and step are set before the rating, so the value is read on that
        // five-star scale, e.g. rate 3 fills three stars.
        ratingbar.setRating(dataBean.rate);
        textJiaoyi.setText("交易：" + dataBean.counts);
        textJiehuo.setText("接货：" + dataBean.takes_counts);
        // Joined with slashes, e.g. car_name "X", length "4.2", model "Y" gives "X/4.2/Y".
        textCartype.setText(dataBean.car_name + "/" + dataBean.length + "/" + dataBean.model);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Reached through the back view's click listener, which the binding class wires up.
        finish();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The base class runs first; null extras leave user_id unchanged.
        super.getBundleExtras(extras);
        if (extras != null) {
            user_id = extras.getString("user_id");
        }
    }
}
