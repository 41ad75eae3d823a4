/*
 * Collects a freight listing and validates it on confirm: loading and unloading areas and street
 * addresses, goods details, weight or volume range, vehicle type and agreement consent. It then
 * passes the listing in a Bundle through go to FahuoActivity. When isFahuo is false, the screen
 * first fetches an existing order by orderId and prefills the form from it. Every server call is a
 * NoHttp POST added to the shared queue with what 1; it shows loading on start, hides it on
 * failure and on finish, and treats a JSON code of 200 as success. Picking an area fetches the
 * distance between both sides, and typing a street address fetches suggestions shown in a
 * drop-down popup. Filling the weight or volume range fetches matching vehicle types for the
 * vehicle picker, and the goods catalogue from httpList must arrive before the goods picker opens
 * or the screen moves on.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseActivity;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.bean.CarsetBean;
import com.lanritor.huoyunkehu.bean.EventFlag;
import com.lanritor.huoyunkehu.bean.FabuhuoyuanBean;
import com.lanritor.huoyunkehu.bean.GoodsAddressBean;
import com.lanritor.huoyunkehu.bean.InformationBean;
import com.lanritor.huoyunkehu.bean.OrderBianjiBean;
import com.lanritor.huoyunkehu.ui.adapter.SupplierListAdapter;
import com.lanritor.huoyunkehu.widget.CustomAddressPicker;
import com.lanritor.huoyunkehu.widget.CustomChexingPicker;
import com.lanritor.huoyunkehu.widget.CustomHuowuxinxiPicker;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives results from three callbacks: area picks through address, goods picks through onXinxi,
 * and suggestion clicks through onSupplierClick. The last one is empty because each popup installs
 * its own click listener.
 */
public class FabuhuoyuanActivity extends BaseActivity implements CustomAddressPicker.AddressListener, SupplierListAdapter.ItemClickListener, CustomHuowuxinxiPicker.HuowuxinxiListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.text_zhuang_shengshiqu)
    TextView textZhuangShengshiqu;
    @BindView(R.id.edit_zhuang_xiangxidizhi)
    EditText editZhuangXiangxidizhi;
    @BindView(R.id.zhuang_xiangxidizhi)
    View zhuangXiangxidizhi;
    @BindView(R.id.text_xie_shengshiqu)
    TextView textXieShengshiqu;
    @BindView(R.id.edit_xie_xiangxidizhi)
    EditText editXieXiangxidizhi;
    @BindView(R.id.xie_xiangxidizhi)
    View xieXiangxidizhi;
    @BindView(R.id.text_xinxi)
    TextView textXinxi;
    @BindView(R.id.text_yujigongli)
    TextView textYujigongli;
    @BindView(R.id.edit_zhongliang_qi)
    EditText editZhongliangQi;
    @BindView(R.id.edit_zhongliang_zhi)
    EditText editZhongliangZhi;
    @BindView(R.id.edit_tiji_qi)
    EditText editTijiQi;
    @BindView(R.id.edit_tiji_zhi)
    EditText editTijiZhi;
    @BindView(R.id.text_chexing)
    TextView textChexing;
    @BindView(R.id.checkbox_xieyi)
    CheckBox checkboxXieyi;
    @BindView(R.id.queren)
    TextView queren;
    /**
     * Recreated on every area tap, so each pick starts from a new picker; isZhuang, set just
     * before show, decides which side receives the result.
     */
    private CustomAddressPicker customAddressPicker;
    /**
     * Created once in initView and reused; httpcarset gives it a new list before each show.
     */
    private CustomChexingPicker customChexingPicker;

    /**
     * Loading-side area, empty until the picker or an order prefill sets it. An empty
     * hair_sheng_id blocks confirm, and hair_shi_name scopes the loading-side address suggestions.
     */
    private String hair_sheng_id = "";
    private String hair_sheng_name = "";
    private String hair_shi_id = "";
    private String hair_shi_name = "";
    private String hair_qu_id = "";
    private String hair_qu_name = "";

    /**
     * Unloading-side area under the same rules as the hair_ fields; collect_shi_name scopes the
     * unloading-side suggestions.
     */
    private String collect_sheng_id = "";
    private String collect_sheng_name = "";
    private String collect_shi_id = "";
    private String collect_shi_name = "";
    private String collect_qu_id = "";
    private String collect_qu_name = "";

    private String min_weight = "";
    private String max_weight = "";
    private String min_lenght = "";
    private String max_lenght = "";

    /**
     * Chosen vehicle type id; confirm refuses to continue while it is empty.
     */
    private String chexingId = "";

    /**
     * Holds only the latest suggestion popup; a suggestion click dismisses it through this field.
     */
    private PopupWindow menu_popupWindow;

    //货物信息
    private String fenleiId = "";
    private String fenleiName = "";
    /**
     * mingchengName also serves as the goods check on confirm: empty means no goods were picked.
     */
    private String mingchengId = "";
    private String mingchengName = "";
    private String fangshiId = "";
    private String fangshiName = "";
    private String leixingName = "";
    private String leixingId = "";
    /**
     * Goods catalogue from httpList. It is null until a 200 reply arrives, and both the goods tap
     * and confirm request it again while it is null.
     */
    private InformationBean informationBean;

    /**
     * True while the open area picker is for the loading side and false for unloading; it is set
     * in onViewClicked before show and read in address.
     */
    private boolean isZhuang;
    /**
     * Set when a suggestion is picked for that field, so the setText that follows does not search
     * again. Nothing shown here clears them, so after a pick, later typing in that field sends no
     * more searches.
     */
    private boolean isZhuangOnSupplierclick = false;
    private boolean isXieOnSupplierclick = false;

    /**
     * orderId names the order to prefill; it and type are forwarded unchanged to FahuoActivity.
     */
    private String orderId = "";
    private String type = "";
    /**
     * False unless the extras carry isfahuo as true; while it is false, initView loads the order
     * for editing.
     */
    private boolean isFahuo;
    /**
     * Off only while setview fills the form, so its setText calls do not start suggestion
     * searches.
     */
    private boolean isEditlistener = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout shrinks above the soft keyboard instead of being panned, which keeps the
        // lower inputs reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_fabuhuoyuan);

        // The views must be bound before initView and initListener use them.
        ButterKnife.bind(this);

        // initView must run before initListener because initListener sets a listener on the
        // vehicle picker that initView creates; httpList then preloads the goods catalogue.
        initView();
        initListener();
        httpList();

    }

    private void initView(){
        customChexingPicker = new CustomChexingPicker(this);

        // isFahuo must already hold the extra at this point; otherwise false is read and an order
        // fetch for orderId is made.
        if (!isFahuo){
            httpOrderDeatil();
        }

    }

    private void httpOrderDeatil() {
        // Posts the order id. A 200 reply is mapped into OrderBianjiBean and its data fills the
        // form; any other code shows the server's msg.
        Request<JSONObject> request= NoHttp.createJsonObjectRequest(ConnectUrl.USERAGAIN, RequestMethod.POST);
        request.add("o_id",orderId);

        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                // Each request of this screen is added with what 1, so this check always
                // matches here.
                if (what == 1) {
                    try {
                        JSONObject jsonObject = response.get();
                        int code = jsonObject.getInt("code");
                        Log.d("NoHttpSample", response.get().toString());
                        if (code == 200) {
                            Gson gson = new Gson();
                            OrderBianjiBean orderBianjiBean = gson.fromJson(response.get().toString(), OrderBianjiBean.class);
                            setview(orderBianjiBean.getData());
                        } else {
                            showToast(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // A reply without an int code or msg ends here with only a stack trace,
                        // and the form stays unfilled.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // Clears loading and hands the failed response to shStatus; onFinish then runs as
                // well.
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
     * This prefills every field from an existing order. The address edits get non-empty text here,
     * which runs their text watchers while isEditlistener is false, so no suggestion search is sent.
     */
    private void setview(OrderBianjiBean.DataBean dataBean){
        isEditlistener = false;

        // The three names are joined with no separator; for example 广东省, 广州市 and 天河区 read as
        // 广东省广州市天河区.
        textZhuangShengshiqu.setText(dataBean.getHair_province_name()+dataBean.getHair_city_name()+dataBean.getHair_region_name());
        // Hides the view whose tap only asks for an area, because the area is known now.
        zhuangXiangxidizhi.setVisibility(View.GONE);
        hair_sheng_id = dataBean.getHair_province_id();
        hair_sheng_name = dataBean.getHair_province_name();
        hair_shi_id = dataBean.getHair_city_id();
        hair_shi_name = dataBean.getHair_city_name();
        hair_qu_id = dataBean.getHair_region_id();
        hair_qu_name = dataBean.getHair_region_name();
        editZhuangXiangxidizhi.setText(dataBean.getHair_address());

        textXieShengshiqu.setText(dataBean.getCollect_province_name()+dataBean.getCollect_city_name()+dataBean.getCollect_region_name());
        xieXiangxidizhi.setVisibility(View.GONE);
        collect_sheng_id = dataBean.getCollect_province_id();
        collect_sheng_name = dataBean.getCollect_province_name();
        collect_shi_id = dataBean.getCollect_city_id();
        collect_shi_name = dataBean.getCollect_city_name();
        collect_qu_id = dataBean.getCollect_region_id();
        collect_qu_name = dataBean.getCollect_region_name();
        editXieXiangxidizhi.setText(dataBean.getCollect_address());

        // The goods label is joined with spaces here, while onXinxi joins the same parts with
        // commas.
        textXinxi.setText(dataBean.getGoods_name()+" "+dataBean.getPacking()+" "+dataBean.getVehicle_type());
        fenleiId = dataBean.getGoods_type_id();//货物详情
        mingchengId = dataBean.getGoods_name_id();
        mingchengName = dataBean.getGoods_name();
        fangshiId = dataBean.getPacking_id();
        fangshiName = dataBean.getPacking();
        leixingId = dataBean.getVehicle_type_id();
        leixingName = dataBean.getVehicle_type();

        editZhongliangQi.setText(dataBean.getWight());
        editZhongliangZhi.setText(dataBean.getMax_wight());
        editTijiQi.setText(dataBean.getArea());
        editTijiZhi.setText(dataBean.getMax_area());

        textChexing.setText(dataBean.getCar_name());
        chexingId = dataBean.getCar_set();//车型

        // Both sides are filled by now, so the distance label can be filled for the prefilled
        // route.
        httpdistance();

        // setText runs the watchers synchronously, so turning the flag back on only after all of
        // them lets later typing by the user search again.
        isEditlistener = true;
    }

    @Subscribe
    public void onEvent(EventFlag flag){
        // Only the flag fabuchenggong closes this screen, and other flags are ignored; getFlag
        // must not return null, or equals throws.
        if (flag.getFlag().equals("fabuchenggong")){
            finish();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without extras, orderId and type stay empty and isFahuo stays false, so an order fetch
        // with an empty id follows. A missing key yields null for orderId or type.
        if (extras != null){
            orderId = extras.getString("orderId");
            type = extras.getString("type");

            isFahuo = extras.getBoolean("isfahuo");
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true turns on the base class's event-bus handling for this screen, which
        // onEvent depends on.
        return true;
    }

    private void initListener(){
        // The vehicle picker reports an id and a label; the id is what confirm checks and submits.
        customChexingPicker.setChexingListener(new CustomChexingPicker.ChexingListener() {
            @Override
            public void address(String id, String chexing) {
                chexingId = id;
                textChexing.setText(chexing);
            }
        });

        // A search runs on every edit that leaves text in the field, unless a suggestion was just
        // picked for this field or setview is filling the form.
        editZhuangXiangxidizhi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!isZhuangOnSupplierclick && isEditlistener){
                    if (!"".equals(editable.toString())){
                        httpAddress(editable.toString(),editZhuangXiangxidizhi);
                    }
                }
            }
        });

        // Same rule as the loading field, using the unloading pick flag.
        editXieXiangxidizhi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!isXieOnSupplierclick && isEditlistener){
                    if (!"".equals(editable.toString())){
                        httpAddress(editable.toString(),editXieXiangxidizhi);
                    }
                }
            }
        });

        // Pressing Done in any of the four range fields fetches vehicle types when that field has
        // text. Unlike a tap on the vehicle label, this does not require the other end of the
        // range.
        editZhongliangQi.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE){

                    if(!"".equals(editZhongliangQi.getText().toString())){
                        httpcarset();
                    }
                }
                // Returning false lets the default Done handling run too.
                return false;
            }
        });

        editZhongliangZhi.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE){

                    if(!"".equals(editZhongliangZhi.getText().toString())){
                        httpcarset();
                    }
                }
                return false;
            }
        });

        editTijiQi.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE){

                    if(!"".equals(editTijiQi.getText().toString())){
                        httpcarset();
                    }
                }
                return false;
            }
        });

        editTijiZhi.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE){

                    if(!"".equals(editTijiZhi.getText().toString())){
                        httpcarset();
                    }
                }
                return false;
            }
        });

    }

    /**
     * 联想搜索
     */
    private void httpAddress(String keywords,EditText editText){
        // Repeats the watcher's picked-suggestion guard, so a call after a pick is dropped even if
        // the watcher check is bypassed.
        switch (editText.getId()){
            case R.id.edit_zhuang_xiangxidizhi:
                if (isZhuangOnSupplierclick){
                    return;
                }
                break;
            case R.id.edit_xie_xiangxidizhi:
                if (isXieOnSupplierclick){
                    return;
                }
                break;
        }

        Request<JSONObject> request= NoHttp.createJsonObjectRequest(ConnectUrl.GOODSADDRESS, RequestMethod.POST);
        // The city of the field's own side. It is empty until that area is picked or filled in
        // from an order.
        request.add("shi",editText == editZhuangXiangxidizhi ? hair_shi_name : collect_shi_name);
        request.add("keywords",keywords);

        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    // Only code 200 opens the popup; any other code shows nothing, and the list is
                    // not checked for being empty.
                    JSONObject jsonObject = response.get();
                    try {
                        int code = jsonObject.getInt("code");
                        if (200 == code){
                            Gson gson = new Gson();
                            GoodsAddressBean goodsAddressBean = gson.fromJson(response.get().toString(), GoodsAddressBean.class);
                            showAddressPop(goodsAddressBean.getList(),editText);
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
                hideLoading();
            }
        });
    }

    private void showAddressPop(List<GoodsAddressBean.ListBean> list,EditText editText) {
        // Each response builds a new list view and adapter from the returned suggestions.
        View view = View.inflate(FabuhuoyuanActivity.this,
                R.layout.layout_supplier_listview, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(FabuhuoyuanActivity.this));
        SupplierListAdapter supplierListAdapter = new SupplierListAdapter(this);
        supplierListAdapter.setItemClickListener(new SupplierListAdapter.ItemClickListener() {
            @Override
            public void onSupplierClick(String title) {
                // The field's flag is set before setText, so the watcher does not search for the
                // chosen text; the popup is then dismissed.
                switch (editText.getId()){
                    case R.id.edit_zhuang_xiangxidizhi:
                        isZhuangOnSupplierclick = true;
                        break;
                    case R.id.edit_xie_xiangxidizhi:
                        isXieOnSupplierclick = true;
                        break;
                }
                editText.setText(title);
                menu_popupWindow.dismiss();
            }
        });
        supplierListAdapter.setList(list);
        recyclerView.setAdapter(supplierListAdapter);

        // Each search response builds a new popup and replaces the reference, closing the one before.
        if (menu_popupWindow != null) menu_popupWindow.dismiss();
        // The popup spans the full width and is as tall as the list.
        menu_popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置触摸关闭事件
        menu_popupWindow.setTouchable(true);
        menu_popupWindow.setOutsideTouchable(true);
        // 设置点击menu以外其他地方以及返回键退出
        menu_popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Being focusable lets the popup take key events such as back while it is shown.
        menu_popupWindow.getContentView().setFocusableInTouchMode(true);
        menu_popupWindow.setFocusable(true);

        // Anchored below the field that was searched.
        menu_popupWindow.showAsDropDown(editText);
    }

    private void httpList() {
        // Loads the goods catalogue, whose packing and vehicle type lists feed the goods picker;
        // it stays null on a non-200 reply.
        Request<JSONObject> request= NoHttp.createJsonObjectRequest(ConnectUrl.GOODSINFORMATION, RequestMethod.POST);
        request.add("pid","");

        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    try {
                        JSONObject jsonObject = response.get();
                        int code = jsonObject.getInt("code");
                        Log.d("NoHttpSample", response.get().toString());
                        if (code == 200) {
                            Gson gson = new Gson();
                            informationBean = gson.fromJson(response.get().toString(), InformationBean.class);
                        } else {
                            showToast(jsonObject.getString("msg"));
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
                hideLoading();
            }
        });
    }

    /**
     * True only when both weight ends have text. The values are neither parsed nor compared, so a
     * minimum of 5 with a maximum of 3 still passes.
     */
    private boolean isWight(){
        if (!"".equals(editZhongliangQi.getText().toString()) && !"".equals(editZhongliangZhi.getText().toString())){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Same test for the volume range.
     */
    private boolean isArea(){
        if (!"".equals(editTijiQi.getText().toString()) && !"".equals(editTijiZhi.getText().toString())){
            return true;
        }else{
            return false;
        }
    }

    @OnClick({R.id.back, R.id.text_zhuang_shengshiqu, R.id.text_xie_shengshiqu, R.id.queren, R.id.text_xinxi,R.id.text_chexing,R.id.text_xieyi,R.id.zhuang_xiangxidizhi,R.id.xie_xiangxidizhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_zhuang_shengshiqu:
                // A new picker per tap, with isZhuang routing its result to the loading side.
                customAddressPicker = new CustomAddressPicker(this);
                customAddressPicker.setAddressListener(this);
                isZhuang = true;
                customAddressPicker.show();
                break;
            // These views stay visible until an area is chosen for their side; tapping one only
            // asks the user to pick the area.
            case R.id.xie_xiangxidizhi:case R.id.zhuang_xiangxidizhi:
                showToast("请选择城市/区域");
                break;
            case R.id.text_xie_shengshiqu:
                customAddressPicker = new CustomAddressPicker(this);
                customAddressPicker.setAddressListener(this);
                isZhuang = false;
                customAddressPicker.show();
                break;
            case R.id.queren:
                // Checks run in this order and stop at the first failure with a toast: both
                // provinces, goods name, one complete weight or volume range, vehicle type, then
                // the agreement box.
                if ("".equals(hair_sheng_id) || "".equals(collect_sheng_id)){
                    showToast("请选择装/卸货地址");
                    return;
                }
                if ("".equals(mingchengName)){
                    showToast("请选择货物信息");
                    return;
                }
                // One complete range is enough. A weight of 1 to 3 with empty volume passes; a
                // weight minimum of 1 with an empty maximum and empty volume fails.
                if (!isWight() && !isArea()){
                    showToast("请填写重量或者体积");
                    return;
                }
                if ("".equals(chexingId)){
                    showToast("请选择车型");
                    return;
                }
                if (!checkboxXieyi.isChecked()){
                    showToast("请同意货物运输协议");
                    return;
                }

                // Every value goes into the bean as a string. The street addresses and the unused
                // range are not checked, so they may be empty.
                FabuhuoyuanBean fabuhuoyuanBean = new FabuhuoyuanBean();
                fabuhuoyuanBean.setHair_province_id(hair_sheng_id);
                fabuhuoyuanBean.setHair_province_name(hair_sheng_name);
                fabuhuoyuanBean.setHair_city_id(hair_shi_id);
                fabuhuoyuanBean.setHair_city_name(hair_shi_name);
                fabuhuoyuanBean.setHair_region_id(hair_qu_id);
                fabuhuoyuanBean.setHair_region_name(hair_qu_name);
                fabuhuoyuanBean.setHair_address(editZhuangXiangxidizhi.getText().toString());

                fabuhuoyuanBean.setCollect_province_name(collect_sheng_name);
                fabuhuoyuanBean.setCollect_province_id(collect_sheng_id);
                fabuhuoyuanBean.setCollect_city_id(collect_shi_id);
                fabuhuoyuanBean.setCollect_city_name(collect_shi_name);
                fabuhuoyuanBean.setCollect_region_id(collect_qu_id);
                fabuhuoyuanBean.setCollect_region_name(collect_qu_name);
                fabuhuoyuanBean.setCollect_address(editXieXiangxidizhi.getText().toString());

                fabuhuoyuanBean.setCar_set(chexingId);
                fabuhuoyuanBean.setWight(editZhongliangQi.getText().toString());
                fabuhuoyuanBean.setMax_wight(editZhongliangZhi.getText().toString());
                fabuhuoyuanBean.setArea(editTijiQi.getText().toString());
                fabuhuoyuanBean.setMax_area(editTijiZhi.getText().toString());

                fabuhuoyuanBean.setGoods_name(mingchengName);
                fabuhuoyuanBean.setGoods_name_id(mingchengId);
                fabuhuoyuanBean.setGoods_type_id(fenleiId);
                fabuhuoyuanBean.setVehicle_type_id(leixingId);
                fabuhuoyuanBean.setVehicle_type(leixingName);
                fabuhuoyuanBean.setPacking_id(fangshiId);
                fabuhuoyuanBean.setPacking(fangshiName);

                Bundle bundle = new Bundle();
                bundle.putSerializable("FabuhuoyuanBean",fabuhuoyuanBean);
                // informationBean is null until httpList succeeds; until then it is asked for again.
                if (informationBean == null) {
                    httpList();
                    return;
                }
                // type and orderId go out as they arrived, empty or null when the extras lacked
                // them.
                bundle.putSerializable("informationBean",informationBean);
                bundle.putString("type",type);
                bundle.putString("orderId",orderId);

                go(FahuoActivity.class,bundle);
                break;
            case R.id.text_chexing:
                // Needs one complete range, as confirm does, before vehicle types are fetched.
                if (!isWight() && !isArea()){
                    showToast("请填写重量或者体积");
                    return;
                }

                httpcarset();
                break;
            case R.id.text_xieyi:
                Bundle bundle1 = new Bundle();
                bundle1.putString("type","huowu");
                go(YinsiXieyiActivity.class,bundle1);
                break;
            case R.id.text_xinxi:
                CustomHuowuxinxiPicker customHuowuxinxiPicker = new CustomHuowuxinxiPicker(this);
                // This needs httpList to have succeeded first. informationBean stays null before
                // that and after a non-200 reply, and is then asked for again.
                if (informationBean == null) {
                    httpList();
                    return;
                }
                // The picker gets the catalogue's packing and vehicle type lists, and its choice
                // comes back through onXinxi.
                customHuowuxinxiPicker.setList(informationBean.getData().getPacking(),informationBean.getData().getVehicle_type());
                customHuowuxinxiPicker.setHuowuxinxiListener(this);
                customHuowuxinxiPicker.show();
                break;
        }
    }

    @Override
    public void address(String sheng_id, String shi_id, String qu_id, String sheng_name, String shi_name, String qu_name) {
        // isZhuang, set when the picker was opened, selects the side that receives the result. The
        // distance is requested after either side changes, even while the other side is still
        // empty; in that case the empty side's names are sent as empty strings.
        if (isZhuang){
            hair_sheng_id = sheng_id;
            hair_sheng_name = sheng_name;
            hair_shi_id = shi_id;
            hair_shi_name = shi_name;
            hair_qu_id = qu_id;
            hair_qu_name = qu_name;

            textZhuangShengshiqu.setText(sheng_name+shi_name+qu_name);
            zhuangXiangxidizhi.setVisibility(View.GONE);

            //请求距离
            httpdistance();
        }else {
            collect_sheng_id = sheng_id;
            collect_sheng_name = sheng_name;
            collect_shi_id = shi_id;
            collect_shi_name = shi_name;
            collect_qu_id = qu_id;
            collect_qu_name = qu_name;

            textXieShengshiqu.setText(sheng_name+shi_name+qu_name);
            xieXiangxidizhi.setVisibility(View.GONE);

            //请求距离
            httpdistance();
        }
    }

    @Override
    public void onXinxi(String fenleiId,String fenleiName,String mingchengId,String mingchengName,String fangshiId,String fangshiName,String leixingId,String leixingName) {
        this.fenleiId = fenleiId;
        this.fenleiName = fenleiName;
        this.mingchengId = mingchengId;
        this.mingchengName = mingchengName;
        this.fangshiId = fangshiId;
        this.fangshiName = fangshiName;
        this.leixingId = leixingId;
        this.leixingName = leixingName;

        // For example, the names A, B and C show as A,B,C.
        textXinxi.setText(this.mingchengName+","+this.fangshiName+","+this.leixingName);
    }

    @Override
    public void onSupplierClick(String title) {

    }

    /**
     * 请求距离
     */
    private void httpdistance(){
        // Sends names rather than ids for both sides. On 200 the label shows the server's distance
        // string, so a distance of 12.5 reads 预计12.5km; any other code leaves the label as it was.
        Request<JSONObject> request= NoHttp.createJsonObjectRequest(ConnectUrl.GOODSDISTANCE, RequestMethod.POST);
        request.add("hair_province_name",hair_sheng_name);//装货省
        request.add("hair_city_name",hair_shi_name);//装货市
        request.add("hair_region_name",hair_qu_name);//装货区
        request.add("collect_province_name",collect_sheng_name);//卸货省
        request.add("collect_city_name",collect_shi_name);//卸货市
        request.add("collect_region_name",collect_qu_name);//卸货区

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
                        if (200 == jsonObject.getInt("code")){
                            textYujigongli.setText("预计" + jsonObject.getString("distance") + "km");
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
                hideLoading();
            }
        });
    }

    private void httpcarset(){
        // Sends the raw text of all four range fields, even if some are empty; the volume fields
        // go out under the length keys.
        Request<JSONObject> request= NoHttp.createJsonObjectRequest(ConnectUrl.GOODSCARSET, RequestMethod.POST);
        request.add("min_weight",editZhongliangQi.getText().toString());
        request.add("max_weight",editZhongliangZhi.getText().toString());
        request.add("min_length",editTijiQi.getText().toString());
        request.add("max_length",editTijiZhi.getText().toString());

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
                        if (200 == jsonObject.getInt("code")){
                            Gson gson = new Gson();
                            CarsetBean carsetBean = gson.fromJson(response.get().toString(), CarsetBean.class);
                            // The shared picker gets the new list and is shown only on a 200
                            // reply; any other code shows nothing.
                            customChexingPicker.setList(carsetBean.getData());
                            customChexingPicker.show();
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
                hideLoading();
            }
        });
    }

}
