/*
 * On every scroll-state change, passes the last visible adapter position to OrderListFragment,
 * which decides whether to fetch the next page. The cast assumes the RecyclerView uses a
 * LinearLayoutManager.
 */
package com.lorvilia.mobikul.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class OrderListScrollListener extends RecyclerView.OnScrollListener {
    final OrderListFragment fragment;

    OrderListScrollListener(OrderListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        fragment.loadNextPageIfNeeded(lastVisible);
    }
}
