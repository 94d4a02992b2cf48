/*
 * Moves the catalog's product-list container 200 pixels down while the view scrolls down, and
 * brings it back on an upward scroll or when there is no vertical change.
 */
package com.lorvilia.mobikul.activity;

import android.view.View;

class CatalogProductFabScrollInvertedListener implements View.OnScrollChangeListener {

    final CatalogProductActivity catalogProductActivity;

    CatalogProductFabScrollInvertedListener(CatalogProductActivity catalogProductActivity) {
        this.catalogProductActivity = catalogProductActivity;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Lists with four items or fewer never move the container.
        if (catalogProductActivity.binding.productList.getAdapter().getItemCount() > 4) {
            // A zero change counts as upward here, unlike CatalogProductFabScrollListener, where a
            // zero change hides the container.
            if (scrollY - oldScrollY > 0) {
                catalogProductActivity.binding.productListContainer.animate().translationY(200.0F);
            } else {
                catalogProductActivity.binding.productListContainer.animate().translationY(0);
            }
        }
    }
}
