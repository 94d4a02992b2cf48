/*
 * Opens the product page for one item of a held list, sending the whole list and the chosen index
 * under the same keys addToCart3 uses for flagged items.
 */
package com.lorvilia.mobikul.handler;

import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;

public class ProductOpenHandler {
    private ArrayList<ProductData> products;

    public ProductOpenHandler(ArrayList<ProductData> products) {
        this.products = products;
    }

    /**
     * position is passed without bounds checking.
     */
    public void openProductAt(View view, int position) {
        Intent intent = new Intent(view.getContext(), NewProductActivity.class);
        intent.putParcelableArrayListExtra("productPageDataList", products);
        intent.putExtra("selectedProductnumber", position);
        view.getContext().startActivity(intent);
    }
}
