/*
 * Click targets that leave an order screen: one returns to the app's home activity on a cleared
 * task, the other opens the detail screen for one order.
 */
package com.lorvilia.mobikul.handler;

import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.activity.OrderDetailActivity;
import com.lorvilia.mobikul.helper.MobikulApplication;

public class OrderNavigator {

    public void openMainActivity(View view) {
        // The home class comes from the application object, so the Application must be a
        // MobikulApplication.
        Intent homeActivity = new Intent(view.getContext(), ((MobikulApplication) view.getContext().getApplicationContext()).getHomeActivity());
        homeActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        view.getContext().startActivity(homeActivity);
    }

    public void openOrderDetail(View view, String incrementId, boolean canReorder) {
        Intent homeActivity = new Intent(view.getContext(), OrderDetailActivity.class);
        // The extra keys incrementId and canReorder are the same ones SaveOrderCallback puts on
        // OrderPlacedActivity.
        homeActivity.putExtra("incrementId", incrementId);
        homeActivity.putExtra("canReorder", canReorder);
        view.getContext().startActivity(homeActivity);
    }
}
