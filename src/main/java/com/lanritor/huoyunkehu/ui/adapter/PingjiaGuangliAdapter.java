/*
 * Binds comment records from UserCommentBean into rows that show the commenter's name, the goods
 * name, vehicle text, a circular avatar and a rating icon. Taps on the phone icon go to a
 * PingjiaOperationListerner, identified by position. The holder looks up its six views once, and
 * onBindViewHolder fills them from the item at the given position on every bind. Data comes in
 * through setList, and the caller must notify the RecyclerView itself. Whatever a phone tap leads
 * to is handled in the listener.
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
import com.lanritor.huoyunkehu.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class PingjiaGuangliAdapter extends RecyclerView.Adapter<PingjiaGuangliAdapter.MyVh> {
    private Context context;
    private List<UserCommentBean.DataBeanX.DataBean> list;
    private PingjiaOperationListerner pingjiaOperationListerner;


    public PingjiaGuangliAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Keeps the reference as given. A null list gives a count of 0.
     */
    public void setList(List<UserCommentBean.DataBeanX.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public MyVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_pingjia, parent, false);
        return new MyVh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVh holder, final int position) {
        holder.text_name.setText(list.get(position).getName());
        holder.goods_name.setText(list.get(position).getGoods_name());
        // Joins length, car name and model with no separator. For example, "4.2", "Van" and "A"
        // show as "4.2VanA".
        holder.car_name.setText(list.get(position).getLength() + list.get(position).getCar_name() + list.get(position).getModel());
        // The item's image path is appended to the ConnectUrl.REQUESTURL_IMAGE prefix to form the
        // full address, and ImageUtils draws the image as a circle.
        ImageUtils.setCircleImage(holder.image_header, ConnectUrl.REQUESTURL_IMAGE + list.get(position).getImg());
        // Types "1", "2" and "3" pick the good, neutral and bad rating icons. Any other value
        // leaves image_pingjia showing whatever an earlier bind of this recycled holder set.
        switch (list.get(position).getType()) {
            case ("1"):
                holder.image_pingjia.setImageDrawable(context.getResources().getDrawable(R.mipmap.haopin_1));  //好评
                break;
            case ("2"):
                holder.image_pingjia.setImageDrawable(context.getResources().getDrawable(R.mipmap.zhongping));  //中评
                break;
            case ("3"):
                holder.image_pingjia.setImageDrawable(context.getResources().getDrawable(R.mipmap.chaping));  //差评
                break;
            default:
                break;
        }
        holder.image_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position is passed, so the listener has to look up the record in its
                // own reference to the list. The listener must be registered before the first tap.
                pingjiaOperationListerner.onPhoneListener(position);
            }
        });

    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyVh extends RecyclerView.ViewHolder {
        private final ImageView image_header, image_phone, image_pingjia;
        private final TextView text_name, goods_name, car_name;


        public MyVh(@NonNull View itemView) {
            super(itemView);
            image_header = (ImageView) itemView.findViewById(R.id.image_header);
            image_phone = (ImageView) itemView.findViewById(R.id.image_phone);
            image_pingjia = (ImageView) itemView.findViewById(R.id.image_pingjia);
            text_name = (TextView) itemView.findViewById(R.id.text_name);
            goods_name = (TextView) itemView.findViewById(R.id.goods_name);
            car_name = (TextView) itemView.findViewById(R.id.car_name);
        }
    }

    public void setPingjiaOperationListerner(PingjiaOperationListerner pingjiaOperationListerner) {
        this.pingjiaOperationListerner = pingjiaOperationListerner;
    }

    public interface PingjiaOperationListerner {
        void onPhoneListener(int position);
    }
}
