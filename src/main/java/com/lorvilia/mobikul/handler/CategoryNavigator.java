/*
 * Opens the catalog screen for a tapped category, using the activity class the application object
 * supplies and passing the category id and name as extras.
 */
package com.lorvilia.mobikul.handler;

import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.helper.MobikulApplication;

public class CategoryNavigator {
    public void openCategory(View view, int categoryId, String categoryName) {
        Intent intent = new Intent(view.getContext(), ((MobikulApplication) view.getContext().getApplicationContext()).getCatalogActivity());
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("categoryName", categoryName);
        view.getContext().startActivity(intent);
    }

}
