/*
 * Stand-in for the expandablerecyclerview library (com.bignerdranch), written from the app's
 * callers, not the maker's code: the served 3.0.0-RC1 is built on the old android.support
 * RecyclerView and cannot be set on the app's androidx RecyclerView.
 */
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of a child row of an ExpandableRecyclerAdapter.
 */
public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
