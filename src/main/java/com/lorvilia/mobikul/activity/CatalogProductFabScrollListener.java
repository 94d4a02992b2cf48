/*
 * Shows the catalog's product-list container only while the view scrolls up, and slides it 200
 * pixels down on any other change, including none.
 */
package com.lorvilia.mobikul.activity;

import android.view.View;

class CatalogProductFabScrollListener implements View.OnScrollChangeListener {

    final CatalogProductActivity catalogProductActivity;

    CatalogProductFabScrollListener(CatalogProductActivity catalogProductActivity) {
        this.catalogProductActivity = catalogProductActivity;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Nothing moves while the adapter holds four items or fewer.
        if (catalogProductActivity.binding.productList.getAdapter().getItemCount() > 4) {
            if (scrollY - oldScrollY < 0) {
                catalogProductActivity.binding.productListContainer.animate().translationY(0);
            } else {
                catalogProductActivity.binding.productListContainer.animate().translationY(200.0F);
            }
        }
    }
}
