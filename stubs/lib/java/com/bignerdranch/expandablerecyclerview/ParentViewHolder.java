/*
 * Stand-in for the expandablerecyclerview library (com.bignerdranch), written from the app's
 * callers, not the maker's code: the served 3.0.0-RC1 is built on the old android.support
 * RecyclerView and cannot be set on the app's androidx RecyclerView.
 */
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of a parent row of an ExpandableRecyclerAdapter. A click on the row toggles the
 * parent between expanded and collapsed; subclasses that override onClick call super first and
 * then read the new state from isExpanded().
 */
public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /** Set by the adapter that created this holder. */
    ExpandableRecyclerAdapter<?, ?, ?, ?> adapter;
    /** State of the parent bound to this holder; set on bind and on each toggle. */
    boolean expanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    /** Whether the parent shown by this holder is expanded. */
    public boolean isExpanded() {
        return expanded;
    }

    /** Expands the parent if it is collapsed, else collapses it. */
    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        if (adapter == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        expanded = adapter.toggleParent(position);
    }
}
