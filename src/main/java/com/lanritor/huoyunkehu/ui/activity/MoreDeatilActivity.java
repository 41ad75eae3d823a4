/*
 * Reuses the parent's detail screen with its own title and endpoint, and reads orderId from the
 * "order_id" extra, which overwrites the value super stored from "orderId".
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.os.Bundle;

import com.lanritor.huoyunkehu.base.ConnectUrl;

/**
 * 更多详情：order_id 对应订单的全部信息，取自 goods/more_details，页面同货源详情
 */
public class MoreDeatilActivity extends OrderDeatilActivity {

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        title = "更多详情";
        url = ConnectUrl.GOODSMORE_DETAILS;
        if (extras != null) {
            orderId = extras.getString("order_id");
        }
    }
}
