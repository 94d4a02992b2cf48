/*
 * Binds one navigation drawer row: the item's title and icon go onto a single TextView, and a
 * click on the row tells a NavigationItemHandler which item type was chosen. Setters store the
 * value in NavDrawerItemBindingBase fields, mark a dirty bit and request a rebind; executeBindings
 * reads and clears the bits and updates only what changed.
 */
package com.lorvilia.mobikul.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.handler.NavigationItemHandler;
import com.lorvilia.mobikul.model.catalog.NavDrawerCustmerItem;

public class NavDrawerItemBinding extends NavDrawerItemBindingBase implements ClickListenerAdapter.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    /**
     * Bit 0x1 marks the handler, 0x2 the item and 0x4 a full refresh.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final View.OnClickListener clickListener;

    public NavDrawerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the row layout at slot 0 and the title at slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NavDrawerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListenerAdapter(this, 1);
        // The first full pass is requested after the click adapter exists, so the row gets its
        // listener on that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 makes both the listener branch and the item branch, mask 0x6, run.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variables are set only through setHandler and setItem; this generic path accepts none.
        return false;
    }

    @Override
    public void setHandler(@Nullable NavigationItemHandler handler) {
        this.handler = handler;
        synchronized(this) {
            // Only clicks read the handler, so this bit changes no view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable NavDrawerCustmerItem item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NavigationItemHandler handler = this.handler;
        String itemTitle = null;
        NavDrawerCustmerItem item = this.item;
        Drawable itemIconId = null;

        // With a null item, title and icon stay null and null is written to the title view.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    itemTitle = item.getTitle();
                    itemIconId = item.getIconId();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.root.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // the icon is set as a compound drawable of the title
            TextViewBindingAdapter.setDrawableRight(this.title, itemIconId);
            // Setting the end drawable as well as the right one places the icon after the text; in
            // a left-to-right layout both name the same side.
            TextViewBindingAdapter.setDrawableEnd(this.title, itemIconId);
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }

    /**
     * Does nothing until both a handler and an item are bound; otherwise it passes the item's
     * type, not the item, to the handler.
     */
    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        NavDrawerCustmerItem item = this.item;
        NavigationItemHandler handler = this.handler;

        if (handler != null && item != null) {
            handler.onNavigationItemSelected(item.getItemType());
        }
    }
}
