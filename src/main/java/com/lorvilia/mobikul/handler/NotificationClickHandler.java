/*
 * Responds to a tap on a notification item. It deletes that notification from the offline
 * database, refreshes the notification count, then opens a screen chosen by the notification type.
 * Product notifications open the product screen, category and custom ones open the application's
 * catalog activity, and other ones open the other-notification screen.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.activity.OtherNotificationActivity;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.OfflineDbHelper;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.model.notification.NotificationList;

/**
 * This file contains notification click listeners.
 */
public class NotificationClickHandler {

    // Private Data Members
    private final Context context;

    public NotificationClickHandler(Context context) {
        this.context = context;
    }

    /**
     * This method will be called when an item notification is clicked.
     *
     * @param view  view clicked
     * @param model view model
     */
    public void onNotificationClick(View view, NotificationList model) {
        // A new helper is opened for each click and closed right after the delete, before any
        // navigation.
        OfflineDbHelper mDbHelper = new OfflineDbHelper(context);

        mDbHelper.deleteNotification(String.valueOf(model.getId()));
        mDbHelper.close();
        // Runs after the delete, so the count already excludes the tapped notification.
        AlertHelper.updateNotificationCount(context);

        // A type outside the four cases opens no screen, but the notification has already been
        // deleted. A null type throws NullPointerException in a string switch.
        switch (model.getNotificationType()) {
            case "product":
                Intent i = new Intent(context, NewProductActivity.class);
                i.putExtra("productId", model.getProductId());
                i.putExtra("productName", model.getProductName());
                context.startActivity(i);
                break;
            case "category":
                // The target class comes from MobikulApplication through the view's application
                // context, so the application object must be a MobikulApplication.
                Intent intent = new Intent(context, ((MobikulApplication) view.getContext().getApplicationContext()).getCatalogActivity());
                intent.putExtra("categoryId", model.getCategoryId());
                intent.putExtra("categoryName", model.getCategoryName());
                Log.d("DEBUG", "onClickNotification: " + model.getCategoryId());
                Log.d("DEBUG", "onClickNotification: " + model.getCategoryName());
                context.startActivity(intent);
                break;
            case "other":
                Intent otherIntent = new Intent(context, OtherNotificationActivity.class);
                otherIntent.putExtra("notificationId", model.getId());
                context.startActivity(otherIntent);
                break;
            case "custom":
                // Same catalog activity as the category case, but it receives only the
                // notification id and no category extras.
                Intent customIntent = new Intent(context, ((MobikulApplication) view.getContext().getApplicationContext()).getCatalogActivity());
                customIntent.putExtra("notificationId", model.getId());
                context.startActivity(customIntent);
                break;
        }
    }
}
