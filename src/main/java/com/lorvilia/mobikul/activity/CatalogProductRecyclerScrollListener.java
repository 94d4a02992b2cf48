package com.lorvilia.mobikul.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.ErrorHelper;

/**
 * Moves the bottom bar with scrolling, reports the last visible position, and asks for the next
 * product page when the end is reached.
 */
class CatalogProductRecyclerScrollListener extends RecyclerView.OnScrollListener {

    final CatalogProductActivity catalogProductActivity;

    CatalogProductRecyclerScrollListener(CatalogProductActivity catalogProductActivity) {
        this.catalogProductActivity = catalogProductActivity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A dy of zero counts as upward and shows the bar.
        if (catalogProductActivity.binding.productList.getAdapter().getItemCount() > 4) {
            if (dy > 0) {
                catalogProductActivity.binding.productListContainer.animate().translationY(200.0F);
            } else {
                catalogProductActivity.binding.productListContainer.animate().translationY(0);
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        int lastVisiblePosition;
        // Only grid and linear layout managers are handled. Any other type fails the cast.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            lastVisiblePosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        } else {
            lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        }
        catalogProductActivity.showPositionToast(lastVisiblePosition);

        if (catalogProductActivity.binding.productList.getAdapter().getItemCount() > 4) {
            // itemOffset holds the last visible position from the previous state change. Moving
            // forward hides the bar, moving back shows it, and no change leaves it. The
            // translation check avoids restarting an animation that is already there.
            if (catalogProductActivity.itemOffset <= lastVisiblePosition) {
                if (catalogProductActivity.itemOffset != lastVisiblePosition) {
                    if (catalogProductActivity.binding.productListContainer.getTranslationY() == 0) {  //Old position = new position ? Then don't call
                        catalogProductActivity.binding.productListContainer.animate().translationY(200.0F);
                    }
                }
            } else {
                if (catalogProductActivity.binding.productListContainer.getTranslationY() != 0) {
                    catalogProductActivity.binding.productListContainer.animate().translationY(0);
                }
            }
            catalogProductActivity.itemOffset = lastVisiblePosition;
        }

        if (ErrorHelper.isNetworkAvailable(catalogProductActivity)) {
            // The next page is asked for only when not already loading, not everything is loaded,
            // and the last visible row is the last loaded item. Example: 20 of 50 loaded and
            // last visible position 19.
            if (!catalogProductActivity.catalogData.isLazyLoading() && catalogProductActivity.catalogData.getCatalogProductCollection().size() != catalogProductActivity.catalogData.getTotalCount() &&
                    lastVisiblePosition == catalogProductActivity.catalogData.getCatalogProductCollection().size() - 1 &&
                    lastVisiblePosition < catalogProductActivity.catalogData.getTotalCount()) {
                catalogProductActivity.loadProducts();
                // Set right after the request starts, so later state changes don't ask for the
                // same page again.
                catalogProductActivity.catalogData.setLazyLoading(true);
                catalogProductActivity.isFreshLoad = false;
            }
        } else {
            // Without network, every scroll-state change shows the no-network message.
            AlertHelper.createMessage(catalogProductActivity, catalogProductActivity.getString(R.string.error_no_network)).show();
        }
    }
}
