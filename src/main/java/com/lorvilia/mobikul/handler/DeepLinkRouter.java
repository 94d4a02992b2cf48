/*
 * Builds an Intent from a type string and starts it from the view's context. "product" targets
 * NewProductActivity with id and name extras. "category" targets the activity class returned by
 * the application's getCatalogActivity, with its own id and name extras.
 */
package com.lorvilia.mobikul.handler;

import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.helper.MobikulApplication;

public class DeepLinkRouter {

    public void openProductOrCategory(View view, String type, int productId, String productName, int categoryId, String categoryName) {
        Intent i = null;
        // type must be non-null, since equals is called on it.
        if (type.equals("product")) {
            //Product
            i = new Intent(view.getContext(), NewProductActivity.class);
            i.putExtra("productId", productId);
            i.putExtra("productName", productName);
        }
        if (type.equals("category")) {
            //Category
            i = new Intent(view.getContext(), ((MobikulApplication) (view.getContext().getApplicationContext())).getCatalogActivity());
            i.putExtra("categoryId", categoryId);
            i.putExtra("categoryName", categoryName);
        }
        // Launches only when at least one id is nonzero, so type "product" with productId 0 and
        // categoryId 0 starts nothing.
        if (productId != 0 || categoryId != 0) {
            view.getContext().startActivity(i);
        }
    }
}
