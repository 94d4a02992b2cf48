/*
 * Opens the product detail screen from a tapped view, passing the product id and name as extras
 * and starting it from the view's own context.
 */
package com.lorvilia.mobikul.handler;

import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.activity.NewProductActivity;

public class ProductNavigator {

    public void openProduct(View view, int productId, String name) {
        Intent intent = new Intent(view.getContext(), NewProductActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("productName", name);
        view.getContext().startActivity(intent);
    }


}
