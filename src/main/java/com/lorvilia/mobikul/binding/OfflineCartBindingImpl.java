/*
 * Concrete binding for the offline cart layout, which binds no data: it finds the root
 * LinearLayout and the RecyclerView through mapBindings() and then needs only one empty pass to
 * clear the flag set at construction.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;

public class OfflineCartBindingImpl extends OfflineCartBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.offline_cart_rv gets index 1, so bindings[1] is the RecyclerView and bindings[0] is
        // the root, out of two slots.
        sViewsWithIds.put(R.id.offline_cart_rv, 1);
    }

    /**
     * invalidateAll() in the constructor sets this to 0x1, and nothing else sets bits. After the
     * first pass, hasPendingBindings() stays false until invalidateAll() runs again.
     */
    private long mDirtyFlags = -1L;

    // views
    private final LinearLayout layoutRoot;

    public OfflineCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OfflineCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange(int, Object, int)
        // always returns false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing is still required so that hasPendingBindings() reports nothing pending after a
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
