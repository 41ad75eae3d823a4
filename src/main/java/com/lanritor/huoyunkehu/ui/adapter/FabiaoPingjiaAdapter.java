/*
 * Shows posted reviews in a RecyclerView, one row for each UserCommentBean.DataBeanX.DataBean in a
 * list the caller supplies through setList. Binding fills the avatar, name, goods, vehicle text,
 * review body, post time and a rating label from the row's item. The phone icon passes the row
 * position to PingjiaOperationListerner, which must be set before the icon is tapped.
 */
package com.lanritor.huoyunkehu.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.bean.UserCommentBean;
import com.lanritor.huoyunkehu.utils.DateFormatUtils;
import com.lanritor.huoyunkehu.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class FabiaoPingjiaAdapter extends RecyclerView.Adapter<FabiaoPingjiaAdapter.MyVh> {


    private Context context;
    private List<UserCommentBean.DataBeanX.DataBean> list;
    private PingjiaOperationListerner pingjiaOperationListerner;

    /**
     * Starts with an empty list so that the list is not null before setList is called.
     */
    public FabiaoPingjiaAdapter(Context context) {
        this.context = context;
        this.list=new ArrayList<>();
    }

    /**
     * Keeps the caller's list object. The caller must notify the adapter after setting it, and a
     * null list gives zero rows.
     */
    public void setList(List<UserCommentBean.DataBeanX.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public MyVh onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_layout_fabiaopingjia,viewGroup,false);
        return new MyVh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVh myVh, final int position) {
        myVh.text_name.setText(list.get(position).getName());
        myVh.goods_name.setText(list.get(position).getGoods_name());
        // Length, car name and model are joined with no separator.
        myVh.car_name.setText(list.get(position).getLength() + list.get(position).getCar_name() + list.get(position).getModel());

        ImageUtils.setCircleImage(myVh.image_header, ConnectUrl.REQUESTURL_IMAGE + list.get(position).getImg());
        myVh.content.setText(list.get(position).getContent());
        // create_time holds a count of seconds as text and is scaled to milliseconds before
        // formatting, so "60" becomes 60000. A null or non-numeric value throws
        // NumberFormatException and stops the bind.
        myVh.creattime.setText(DateFormatUtils.long2Str(Long.parseLong(list.get(position).getCreate_time()) * 1000,false));

        // Types "1", "2" and "3" map to good, neutral and poor ratings. Any other type sets no
        // text, so the label keeps whatever the view showed before. A null type throws a
        // NullPointerException, because this is a switch on a String.
        switch (list.get(position).getType()) {
            case "1":
                myVh.text_pingjia.setText("已好评");
                break;
            case "2":
                myVh.text_pingjia.setText("已中评");
                break;
            case "3":
                myVh.text_pingjia.setText("已差评");
                break;
        }

        // Passes the position captured at bind time. The listener must be set before this icon is
        // tapped.
        myVh.image_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pingjiaOperationListerner.onPhoneListener(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up each view once for every inflated row, so binding does no view searches.
     */
    public class MyVh extends RecyclerView.ViewHolder {

        private final ImageView image_header;
        private final ImageView image_phone;
        private final TextView text_pingjia;
        private final TextView creattime;
        private final TextView content;
        private final TextView text_name;
        private final TextView goods_name;
        private final TextView car_name;

        public MyVh(@NonNull View itemView) {
            super(itemView);
            image_header = itemView.findViewById(R.id.image_header);
            image_phone = itemView.findViewById(R.id.image_phone);
            text_pingjia = itemView.findViewById(R.id.text_pingjia);
            creattime = itemView.findViewById(R.id.creattime);
            content = itemView.findViewById(R.id.content);
            text_name = itemView.findViewById(R.id.text_name);
            goods_name = itemView.findViewById(R.id.goods_name);
            car_name = itemView.findViewById(R.id.car_name);
        }
    }

    public void setPingjiaOperationListerner(PingjiaOperationListerner pingjiaOperationListerner) {
        this.pingjiaOperationListerner = pingjiaOperationListerner;
    }

    public interface PingjiaOperationListerner {
        void onPhoneListener(int position);
    }
}
