/*
 * On each scroll state change, loads the next wishlist page when the last loaded item is on screen
 * and fewer items are loaded than the server's total count.
 */
package com.lorvilia.mobikul.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class WishlistScrollListener extends RecyclerView.OnScrollListener {
    final WishlistActivty activity;

    WishlistScrollListener(WishlistActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // For example, with a total of 25 and 20 loaded, seeing position 19 (20 - 1) loads more;
        // once 25 are loaded, the size check stops further loads.
        if (lastVisibleItem < activity.wishListData.getTotalCount() && activity.wishListData.getWishlistItemData().size() < activity.wishListData.getTotalCount()) {
            if (lastVisibleItem == activity.wishListData.getWishlistItemData().size() - 1)
                activity.loadWishlistData();
        }
    }
}
