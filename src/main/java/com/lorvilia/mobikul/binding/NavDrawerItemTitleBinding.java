/*
 * Concrete binding for a nav drawer title row: it maps a root layout and a title text view and, on
 * each rebind, shows the bound item's title in the text view. Setting the item or invalidating
 * marks a dirty bit and requests a rebind. executeBindings takes and clears the bits under the
 * lock and only touches the view when one of them is set.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.catalog.NavDrawerCustmerItem;

public class NavDrawerItemTitleBinding extends NavDrawerItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because neither view is looked up by id alone; mapBindings fills both slots from
        // the views' binding tags.
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout rootLayout;
    private final TextView titleText;

    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidate. The initial -1 keeps hasPendingBindings
     * true before invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public NavDrawerItemTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NavDrawerItemTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NavDrawerCustmerItem itemItem = this.item;
        String itemTitle = null;
        // Mask 0x3 covers both bits. After setItem(x) the flags are 0x1, so x's title is read; a
        // null item leaves the title null, which clears the text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (itemItem != null) {
                itemTitle = itemItem.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(NavDrawerCustmerItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
}
