/*
 * Opens OrderDetailActivity for one order, passing its id, the reorder flag and the status value
 * as intent extras.
 */
package com.lorvilia.mobikul.handler;

import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.activity.OrderDetailActivity;

public class OrderDetailHandler {
    public void openOrderDetail(View view, int orderId, String status, boolean canReorder) {
        Intent orderIntent = new Intent(view.getContext(), OrderDetailActivity.class);
        // The status argument is stored under the "incrementId" key, so the activity must read it
        // by that name.
        orderIntent.putExtra("incrementId", status);
        orderIntent.putExtra("order_id", orderId);
        orderIntent.putExtra("canReorder",canReorder);
        view.getContext().startActivity(orderIntent);
    }
}
