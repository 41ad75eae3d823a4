/*
 * Shows a bottom dialog with province, city and district lists that load one level at a time. Each
 * request posts the parent id to the region endpoint and passes the level as the request's what,
 * so the response fills the matching column. Tapping a province or city records it, empties the
 * lower columns and loads the next level. Tapping a district reports all three ids and names to
 * the listener and closes the dialog. setAddressListener must be called before a district can be
 * chosen.
 */
package com.lanritor.huoyunkehu.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 省市区三列选择，数据按 pid 逐级从 login/region 加载；选中区后回调三个 id 和三个名称。
 */
public class CustomAddressPicker implements AdapterView.OnItemClickListener {

    private Context context;
    private Dialog mPickerDialog;
    /**
     * Index 0, 1 and 2 mean province, city and district in listViews, ids, names, selIds and
     * selNames alike.
     */
    private ListView[] listViews = new ListView[3];
    /**
     * ids and names run in parallel per level: row p in a column's adapter maps to
     * ids.get(level).get(p).
     */
    private List<List<String>> ids = new ArrayList<>(), names = new ArrayList<>();
    /**
     * Reset to empty strings when an upper level is reselected.
     */
    private String[] selIds = {"", "", ""}, selNames = {"", "", ""};
    private AddressListener addressListener;

    public CustomAddressPicker(Context context) {
        this.context = context;
        mPickerDialog = new Dialog(context, R.style.goods_info_dialog);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPickerDialog.setContentView(R.layout.dialog_address_picker);
        Window window = mPickerDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        mPickerDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPickerDialog.dismiss();
            }
        });
        int[] listIds = {R.id.list_sheng, R.id.list_shi, R.id.list_qu};
        for (int i = 0; i < 3; i++) {
            listViews[i] = (ListView) mPickerDialog.findViewById(listIds[i]);
            listViews[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listViews[i].setOnItemClickListener(this);
            // Empty lists create the three slots that onSucceed later replaces with set.
            ids.add(new ArrayList<String>());
            names.add(new ArrayList<String>());
        }
        // Provinces load as soon as the picker is built, before show is called.
        httpRegion(0, "0");
    }

    // level 0 省，1 市，2 区；pid 为上一级 id，省级传 "0"
    private void httpRegion(int level, String pid) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.LOGINREGION, RequestMethod.POST);
        request.add("pid", pid);
        // The level becomes the what argument that every callback receives back.
        NoHttp.getRequestQueueInstance().add(level, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                try {
                    // Any other code leaves the column as it was, with no message.
                    if (jsonObject.getInt("code") == 200) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        List<String> idList = new ArrayList<>(), nameList = new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) {
                            idList.add(data.getJSONObject(i).getString("id"));
                            nameList.add(data.getJSONObject(i).getString("name"));
                        }
                        // The lists are replaced before the adapter is set, so a tap finds ids for
                        // the rows on screen.
                        ids.set(what, idList);
                        names.set(what, nameList);
                        listViews[what].setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_activated_1, nameList));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // Only response codes 0 and 500 produce a toast; other failures are silent.
                if (response.responseCode() == 0) {
                    Toast.makeText(context, "当前网络状态不佳，请稍后重试", Toast.LENGTH_SHORT).show();
                } else if (response.responseCode() == 500) {
                    Toast.makeText(context, "服务器出错", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Finds the column by looking up the clicked ListView in the array. For example, tapping
        // the fourth city gives level 1 and position 3.
        int level = Arrays.asList(listViews).indexOf(parent);
        selIds[level] = ids.get(level).get(position);
        selNames[level] = names.get(level).get(position);
        if (level < 2) {
            // 重选上级时清空下级
            for (int i = level + 1; i < 3; i++) {
                listViews[i].setAdapter(null);
                selIds[i] = "";
                selNames[i] = "";
            }
            // The id just chosen becomes the next level's pid.
            httpRegion(level + 1, selIds[level]);
        } else {
            // Reached only for a district tap. The upper selections are whatever was last picked,
            // or empty strings if none was.
            addressListener.address(selIds[0], selIds[1], selIds[2], selNames[0], selNames[1], selNames[2]);
            mPickerDialog.dismiss();
        }
    }

    public void setAddressListener(AddressListener addressListener) {
        this.addressListener = addressListener;
    }

    public void show() {
        mPickerDialog.show();
    }

    public interface AddressListener {
        void address(String sheng_id, String shi_id, String qu_id, String sheng_name, String shi_name, String qu_name);
    }
}
