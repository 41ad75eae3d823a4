/*
 * Shows a centred rating dialog for one order and posts the user's rating. httpPingjia loads the
 * order's route, creation time and selectable description tags, and setView fills the views with
 * them. The radio group and tag taps update pingjiatype and describe_id. The submit button sends
 * those values with the typed text, the stored order id and to_user_id. The visible window is the
 * inner mPickerDialog, not this Dialog, so show() is routed to it; httpPingjia should run before a
 * submit, because o_id comes from the order_id it stores.
 */
package com.lanritor.huoyunkehu.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.base.MyApplication;
import com.lanritor.huoyunkehu.bean.GoodscommentBean;
import com.lanritor.huoyunkehu.utils.ImageUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomPingjiaPicker extends Dialog implements View.OnClickListener {

    private Context context;
    private ImageView image_header;
    private TextView address, name;
    private RadioGroup radioGroup;
    private RadioButton radio_chaping, radio_zhongping, radio_haoping;
    private TagFlowLayout flowLayout;
    private List<String> listFloatlayout;
    private LayoutInflater inflater;
    private EditText editText;
    /**
     * Id of the last tapped tag. It stays empty if the user submits without tapping one, and a
     * later tap overwrites an earlier one.
     */
    private String describe_id = "";
    /**
     * Rating code sent as "type". It starts as "1", the good option, until the radio group changes
     * it.
     */
    private String pingjiatype = "1";
    /**
     * Receiving user's id, fixed at construction and sent unchanged with the rating.
     */
    private String to_user_id = "";
    /**
     * Set by httpPingjia and empty until then, so a submit before loading sends an empty o_id.
     */
    private String order_id = "";
    /**
     * The dialog actually shown and dismissed; every view is looked up in it rather than in this
     * Dialog.
     */
    private Dialog mPickerDialog;
    private PingjiaClickListener pingjiaClickListener;

    /**
     * Builds the whole view tree at once, so the widget is usable right after construction. The
     * header, route and tags stay empty until httpPingjia succeeds.
     */
    public CustomPingjiaPicker(Context context, String to_user_id) {
        super(context);
        this.context = context;
        this.to_user_id = to_user_id;
        listFloatlayout = new ArrayList<>();
        initView();
    }

    private void initView() {
        mPickerDialog = new Dialog(context, R.style.goods_info_dialog);
        // requestWindowFeature has to come before setContentView, because Android rejects window
        // features requested after content is added.
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        mPickerDialog.setContentView(R.layout.dialog_layout_pingjia);
        Window window = mPickerDialog.getWindow();
        if (window != null) {
            // Makes the window full width, content height and centred; if there is no window, the
            // dialog keeps the style's defaults.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        mPickerDialog.findViewById(R.id.tijiaopingjia).setOnClickListener(this);
        image_header = (ImageView) mPickerDialog.findViewById(R.id.image_header);
        address = (TextView) mPickerDialog.findViewById(R.id.address);
        name = (TextView) mPickerDialog.findViewById(R.id.name);
        radioGroup = (RadioGroup) mPickerDialog.findViewById(R.id.radio_group);
        radio_chaping = (RadioButton) mPickerDialog.findViewById(R.id.radio_chaping);
        radio_zhongping = (RadioButton) mPickerDialog.findViewById(R.id.radio_zhongping);
        radio_haoping = (RadioButton) mPickerDialog.findViewById(R.id.radio_haoping);
        flowLayout = (TagFlowLayout) mPickerDialog.findViewById(R.id.id_flowlayout);
        inflater = LayoutInflater.from(context);
        editText = (EditText) mPickerDialog.findViewById(R.id.edit_yijian);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rating type: 1 = good, 2 = neutral, 3 = bad
                switch (checkedId) {
                    case R.id.radio_chaping:
                        pingjiatype = "3";
                        break;
                    case R.id.radio_zhongping:
                        pingjiatype = "2";
                        break;
                    case R.id.radio_haoping:
                        pingjiatype = "1";
                        break;
                }

            }
        });
    }


    /**
     * Posts type "1" with the order id. Only a reply whose code is 200 reaches setView; other
     * codes, JSON errors and network failures leave the fields unfilled and show nothing.
     */
    public void httpPingjia(String order_id) {
        this.order_id = order_id;
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GOODSCOMMENT, RequestMethod.POST);
        request.add("type", "1");
        request.add("o_id", order_id);
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    // The request was queued with what 1, so this check matches every reply to it.
                    if (what == 1) {
                        if (200 == response.get().getInt("code")) {
                            // Parses the whole reply body again with Gson into the bean that
                            // setView reads.
                            GoodscommentBean goodscommentBean = new Gson().fromJson(response.get().toString(), GoodscommentBean.class);
                            setView(goodscommentBean);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });

    }

    private void setView(final GoodscommentBean goodscommentBean) {
        // The image URL is the image host prefix followed by the relative path from the reply.
        ImageUtils.setImage(image_header, 15, ConnectUrl.REQUESTURL_IMAGE + goodscommentBean.getData().getData().getImg());
        // The route line reads like "ProvinceA CityA - ProvinceB CityB": departure province and
        // city, a dash, then destination province and city.
        address.setText(goodscommentBean.getData().getData().getHair_province_name() + " " + goodscommentBean.getData().getData().getHair_city_name() + " - " + goodscommentBean.getData().getData().getCollect_province_name() + " " + goodscommentBean.getData().getData().getCollect_city_name());
        // The name comes from the logged-in user, not from the reply; only the creation time comes
        // from the order.
        name.setText("货主：" + MyApplication.getLoginUser().getData().getName() + " | " + goodscommentBean.getData().getData().getCreate_time() + "生成订单");
        // Appends rather than replaces. listFloatlayout is never cleared, so a second successful
        // load adds its descriptions after the first set.
        for (int i = 0; i < goodscommentBean.getData().getDes().size(); i++) {
            listFloatlayout.add(goodscommentBean.getData().getDes().get(i).getDescribe());
        }
        TagAdapter tagAdapter = new TagAdapter<String>(listFloatlayout) {
            private TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, String describe) {
                // Each tag is a freshly inflated item view carrying the description text.
                // attachToRoot is false so that the flow layout adds the view itself.
                tv = (TextView) inflater.inflate(R.layout.layout_flowlayout_item, flowLayout, false);
                tv.setText(describe);
                return tv;
            }

        };
        flowLayout.setAdapter(tagAdapter);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position indexes the same des list that filled the tags, so tag n maps to
                // the id of description n.
                describe_id = goodscommentBean.getData().getDes().get(position).getId();
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the submit button is registered with this listener.
            case R.id.tijiaopingjia:
                httpgoodsevaluate();
                break;
        }
    }

    /**
     * Sends the logged-in user's id, to_user_id, the typed text, the rating code, the chosen tag
     * id and the order id. On code 200 it shows the server's info, closes the dialog and notifies
     * the listener. Any other code shows the info and leaves the dialog open for another try.
     */
    private void httpgoodsevaluate() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GOODSEVALUATE, RequestMethod.POST);
        request.add("user_id", MyApplication.getLoginUser().getData().getId());
        request.add("to_user_id", to_user_id);
        request.add("content", editText.getText().toString());
        request.add("type", pingjiatype);
        request.add("describe_id", describe_id);
        request.add("o_id", order_id);
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    if (what == 1) {
                        if (200 == response.get().getInt("code")) {
                            Toast.makeText(context, "" + response.get().getString("info"), Toast.LENGTH_SHORT).show();
                            mPickerDialog.dismiss();
                            // Invoked with no null check, so setPingjiaClickListener must be
                            // called before a rating can succeed.
                            pingjiaClickListener.onPingjiaClick();
                        } else {
                            Toast.makeText(context, "" + response.get().getString("info"), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // Code 0 means no HTTP reply arrived and shows a network message; 500 shows a
                // server-error message; any other failure code shows nothing.
                if (response.responseCode() == 0) {
                    Toast.makeText(context, "当前网络状态不佳", Toast.LENGTH_SHORT).show();
                } else if (response.responseCode() == 500) {
                    Toast.makeText(context, "服务器出错", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {

            }
        });

    }

    public void setPingjiaClickListener(PingjiaClickListener pingjiaClickListener) {
        this.pingjiaClickListener = pingjiaClickListener;
    }

    public interface PingjiaClickListener {
        void onPingjiaClick();
    }

    @Override
    public void show() {
        mPickerDialog.show();
    }
}
