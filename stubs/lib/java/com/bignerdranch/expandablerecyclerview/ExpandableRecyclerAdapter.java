/*
 * Stand-in for the expandablerecyclerview library (com.bignerdranch), written from the app's
 * callers, not the maker's code: the served 3.0.0-RC1 is built on the old android.support
 * RecyclerView and cannot be set on the app's androidx RecyclerView.
 */
package com.bignerdranch.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of parents, each followed by its children while it is
 * expanded. It keeps the flat list of visible rows; a click on a parent row (ParentViewHolder)
 * expands or collapses it and inserts or removes its child rows. Subclasses create and bind the
 * two kinds of rows.
 *
 * @param <P>   parent type
 * @param <C>   child type
 * @param <PVH> view holder of parent rows
 * @param <CVH> view holder of child rows
 */
public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C, PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    /** One visible row: the index of its parent, and of the child within it (-1 for the parent). */
    private static final class Row {
        final int parent;
        final int child;

        Row(int parent, int child) {
            this.parent = parent;
            this.child = child;
        }
    }

    private final List<P> parentList;
    private final boolean[] expanded;
    private final List<Row> rows = new ArrayList<>();

    public ExpandableRecyclerAdapter(List<P> parentList) {
        this.parentList = parentList;
        expanded = new boolean[parentList.size()];
        for (int i = 0; i < parentList.size(); i++) {
            rows.add(new Row(i, -1));
            if (parentList.get(i).isInitiallyExpanded()) {
                expanded[i] = true;
                for (int c = 0; c < childCount(i); c++) {
                    rows.add(new Row(i, c));
                }
            }
        }
    }

    /** Creates the view holder of a parent row. */
    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType);

    /** Creates the view holder of a child row. */
    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    /** Binds a parent row; parentPosition is the parent's index in the adapter's parent list. */
    public abstract void onBindParentViewHolder(PVH parentViewHolder, int parentPosition, P parent);

    /**
     * Binds a child row; parentPosition is its parent's index in the parent list, childPosition
     * its index in that parent's child list.
     */
    public abstract void onBindChildViewHolder(CVH childViewHolder, int parentPosition, int childPosition, C child);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH holder = onCreateParentViewHolder(viewGroup, viewType);
            holder.adapter = this;
            return holder;
        }
        return onCreateChildViewHolder(viewGroup, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Row row = rows.get(position);
        P parent = parentList.get(row.parent);
        if (row.child < 0) {
            PVH parentHolder = (PVH) holder;
            parentHolder.expanded = expanded[row.parent];
            onBindParentViewHolder(parentHolder, row.parent, parent);
        } else {
            onBindChildViewHolder((CVH) holder, row.parent, row.child, parent.getChildList().get(row.child));
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).child < 0 ? TYPE_PARENT : TYPE_CHILD;
    }

    /**
     * Expands or collapses the parent at the given flat position, inserting or removing its
     * child rows below it. Returns the new state (true = expanded).
     */
    boolean toggleParent(int flatPosition) {
        Row row = rows.get(flatPosition);
        int count = childCount(row.parent);
        expanded[row.parent] = !expanded[row.parent];
        if (expanded[row.parent]) {
            for (int c = 0; c < count; c++) {
                rows.add(flatPosition + 1 + c, new Row(row.parent, c));
            }
            notifyItemRangeInserted(flatPosition + 1, count);
        } else {
            rows.subList(flatPosition + 1, flatPosition + 1 + count).clear();
            notifyItemRangeRemoved(flatPosition + 1, count);
        }
        return expanded[row.parent];
    }

    private int childCount(int parentIndex) {
        List<C> children = parentList.get(parentIndex).getChildList();
        return children == null ? 0 : children.size();
    }
}
