/*
 * Deletes a failed offline cart entry by its table row id through the activity's cart helper, and
 * removes it from the list when the context is an OfflineCartActivity.
 */
package com.lorvilia.mobikul.handler;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lorvilia.mobikul.activity.BaseMobikulActivity;
import com.lorvilia.mobikul.activity.OfflineCartActivity;
import com.lorvilia.mobikul.model.offlineCart.OfflineCartItem;

public class OfflineCartDeleteHandler {

    // Private Data Members
    private Context context;

    public OfflineCartDeleteHandler(Context context) {
        this.context = context;
    }

    public void onDeleteClick(View view, OfflineCartItem model) {
        int position = model.getTable_row_id();

        // Delete position from Db
        ((BaseMobikulActivity) context).cartHelper.deleteUnsuccessfulCartEntry(position);

        // Other BaseMobikulActivity screens get only the database delete, and any list they
        // display is not updated here.
        if ((Activity) context instanceof OfflineCartActivity) {
            // Delete position from recycler view
            ((OfflineCartActivity) context).removeItem(model.getTable_row_id());

        }
    }
}
