/*
 * Binds one totals row, whose TableRow shows the inherited strings mTitle and mSubtitle in its
 * label and value cells. The constructor maps the three views and calls invalidateAll.
 * executeBindings takes and clears the dirty bits under the lock and sets each cell only when its
 * mask matches: mask 5 (bit 1 or the full-pass bit 4) refreshes the label, and mask 6 (bit 2 or 4)
 * refreshes the value.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemTotalRowBinding extends StringFieldsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view with an ID is listed; the three slots hold only the bound views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final TableRow row;
    private final TextView labelView;
    private final TextView valueView;
    private long dirtyFlags = -1L;

    public ItemTotalRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String title = this.mTitle;
        String subtitle = this.mSubtitle;
        long subtitleDirty = dirtyFlags & 6L;
        if ((5L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, title);
        }

        if (subtitleDirty != 0L) {
            TextViewBindingAdapter.setText(this.valueView, subtitle);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 lies in both masks, so the next pass sets both label and value.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    private ItemTotalRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.row = (TableRow)bindings[0];
        this.row.setTag(null);
        this.labelView = (TextView)bindings[1];
        this.labelView.setTag(null);
        this.valueView = (TextView)bindings[2];
        this.valueView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
