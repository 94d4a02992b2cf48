/*
 * Concrete binding for the description layout, which binds no data: it finds the root
 * RelativeLayout and the WebView through mapBindings(), and its dirty flags only record whether
 * the first, empty pass is still pending.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.R;

public class DescriptionBindingImpl extends DescriptionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // R.id.description_wv gets index 1, so mapBindings() puts the WebView at bindings[1], and
        // the root takes index 0 of the two slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description_wv, 1);
    }

    /**
     * The constructor's invalidateAll() sets this to 0x1. Once a pass clears it,
     * hasPendingBindings() returns false until invalidateAll() runs again.
     */
    private long mDirtyFlags = -1L;

    // views
    private final RelativeLayout layoutRoot;

    public DescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With no observed fields, onFieldChange(int, Object, int) returns false for every change.
        super(bindingComponent, root, 0
            , (WebView) bindings[1]
        );
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The pass binds nothing and only clears the flags.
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
