/*
 * Stand-in for the expandablerecyclerview library (com.bignerdranch), written from the app's
 * callers, not the maker's code: the served 3.0.0-RC1 is built on the old android.support
 * RecyclerView and cannot be set on the app's androidx RecyclerView.
 */
package com.bignerdranch.expandablerecyclerview.model;

import java.util.List;

/**
 * A row of an ExpandableRecyclerAdapter that has child rows shown under it while it is expanded.
 *
 * @param <C> the type of the children
 */
public interface Parent<C> {

    /** The children shown under this parent when it is expanded; null counts as none. */
    List<C> getChildList();

    /** Whether this parent starts expanded when the adapter is made. */
    boolean isInitiallyExpanded();
}
