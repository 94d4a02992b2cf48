/*
 * Adapts a fixed list position and an ItemClickCallback into a View.OnClickListener, forwarding
 * each click with that position and the clicked view.
 */
package com.lorvilia.mobikul.listener;

import android.view.View;

public final class ClickListenerAdapter implements View.OnClickListener {
    /**
     * Set once in the constructor, so each row needs its own adapter instance.
     */
    final int position;
    final ItemClickCallback listener;

    public ClickListenerAdapter(final ItemClickCallback listener, final int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
