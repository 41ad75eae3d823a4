/*
 * Two-column goods chooser backed by a server call: the left list holds categories and the right
 * list holds the goods names of the current category. The constructor sends the first request with
 * an empty pid. That response fills both lists and, while pid is still empty, takes the first
 * category's id as pid. Tapping a category makes it current and requests again, so the right list
 * is refilled from the new reply. Tapping a goods name reports the category id and name together
 * with the goods id and name to HuowufenleiListener, then closes the sheet.
 */
package com.lanritor.huoyunkehu.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.bean.InformationBean;
import com.lanritor.huoyunkehu.ui.adapter.huowuxinxiadapter.HuowuFenleiAdapter;
import com.lanritor.huoyunkehu.ui.adapter.huowuxinxiadapter.HuowuMingchengAdapter;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/*****************
 * Description：自定义货物分类
 *****************/
public class CustomHuowuFenleiPicker extends Dialog implements HuowuFenleiAdapter.OnItemClickListener, HuowuMingchengAdapter.OnItemClickListener {

    private Context context;
    private Dialog mPickerDialog;

    private RecyclerView mDpvrecy_left,mDpvrecy_right;

    private HuowuFenleiAdapter huowuFenleiAdapter;
    private HuowuMingchengAdapter huowuMingchengAdapter;


    /**
     * An empty pid marks the first load. After that it holds the current category id, which is
     * sent with every request.
     */
    private String pid="";
    private String mingchengId="";
    private String mingchengName="";
    /**
     * Set only by a category tap, so a name picked from the first load is reported with an empty
     * category name even though pid is already filled.
     */
    private String fenleiName="";



    public CustomHuowuFenleiPicker(Context context) {
        super(context);
        this.context = context;
        initView();
        initData();

        // The request is queued during construction, before show is called.
        httpList();
    }

    private void initData() {


    }
    private void initView() {
        mPickerDialog = new Dialog(context, R.style.goods_info_dialog);

        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPickerDialog.setContentView(R.layout.dialog_layout_huowuxuanze);


        Window window = mPickerDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(layoutParams);
        }


        mDpvrecy_left = (RecyclerView) mPickerDialog.findViewById(R.id.left_recyclerview);
        mDpvrecy_right = (RecyclerView) mPickerDialog.findViewById(R.id.right_recyclerview);
        mDpvrecy_left.setLayoutManager(new LinearLayoutManager(context));
        mDpvrecy_right.setLayoutManager(new LinearLayoutManager(context));

        huowuFenleiAdapter = new HuowuFenleiAdapter(context);
        huowuFenleiAdapter.setOnFenleiItemClickListener(this);
        mDpvrecy_left.setAdapter(huowuFenleiAdapter);

        huowuMingchengAdapter = new HuowuMingchengAdapter(context);
        huowuMingchengAdapter.setOnMingchengItemClickListener(this);
        mDpvrecy_right.setAdapter(huowuMingchengAdapter);


    }

    private void httpList() {

        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GOODSINFORMATION, RequestMethod.POST);
        // The reply carries the category list and the goods names for this pid.
        request.add("pid", pid);

        // On the shared request queue. Request code 1 is the value onSucceed checks, and
        // every category tap issues one more request.
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                // what echoes the request code 1 passed to add.
                if (what == 1) {
                    try {
                        JSONObject jsonObject = response.get();
                        int code = jsonObject.getInt("code");
                        Log.d("NoHttpSample", response.get().toString());
                        // Any code other than 200 shows the server's info text and leaves both
                        // lists unchanged.
                        if (code == 200) {
                            InformationBean informationBean = new Gson().fromJson(response.get().toString(), InformationBean.class);

                            huowuFenleiAdapter.setList(informationBean.getData().getGoods_name().getList());
                            huowuFenleiAdapter.notifyDataSetChanged();

                            // On the first load only, pid becomes the first category's id, so
                            // later requests and the callback carry a real category. get(0)
                            // expects the reply to hold at least one category.
                            if ("".equals(pid)) {
                                pid=informationBean.getData().getGoods_name().getList().get(0).getId();
                            }

                            huowuMingchengAdapter.setList(informationBean.getData().getGoods_name().getGoods_name());
                            huowuMingchengAdapter.notifyDataSetChanged();



                        } else {
                            Toast.makeText(context, "" + jsonObject.getString("info"), Toast.LENGTH_SHORT).show();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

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


    @Override
    public void onClick(int position, String id, String name) {

        huowuFenleiAdapter.setSelectedPosition(position);
        huowuFenleiAdapter.notifyDataSetChanged();
        // -1 clears the right-hand highlight, because the names about to load belong to another
        // category.
        huowuMingchengAdapter.setSelectedPosition(-1);
        huowuMingchengAdapter.notifyDataSetChanged();

        pid=id;
        fenleiName=name;

        // mingchengName is cleared but mingchengId is not; the next name tap overwrites both.
        mingchengName="";

        // The right list changes only when this reply arrives in onSucceed, not at the moment of
        // the tap.
        httpList();
    }


    @Override
    public void onMingchengClick(int position, String id, String name) {

        huowuMingchengAdapter.setSelectedPosition(position);
        huowuMingchengAdapter.notifyDataSetChanged();

        mingchengId=id;
        mingchengName=name;

        // Called without a null check, so setHuowufenleiListener must come before the user can tap
        // a name. Example: tapping category id 4 named X, then name id 9 named Y, passes 4, X, 9,
        // Y.
        huowufenleiListener.onFenlei(pid,fenleiName,mingchengId,mingchengName);
        mPickerDialog.dismiss();
    }


    public void show() {

        mPickerDialog.show();

    }

    private HuowufenleiListener huowufenleiListener;

    public void setHuowufenleiListener(HuowufenleiListener huowufenleiListener) {
        this.huowufenleiListener = huowufenleiListener;
    }

    public interface HuowufenleiListener {
        void onFenlei(String fenleiId, String fenleiName,String mingchengId, String mingchengName);
    }
}
