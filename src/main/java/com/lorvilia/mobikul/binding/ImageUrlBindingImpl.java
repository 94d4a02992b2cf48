/*
 * Loads a single image URL into an ImageView inside a LinearLayout. setImageUrl stores the value
 * in mImageUrl, sets dirty bit 0x1, notifies observers and requests a rebind. executeBindings
 * takes and clears the bits and passes the URL to the image-loading helper. Both views are located
 * without an id map, since sViewsWithIds is null.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ImageUrlBindingImpl extends ImageUrlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ImageUrlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ImageUrlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x1 marks a new URL and 0x2 marks a full redraw; invalidateAll in the constructor
     * replaces the initial all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ImageUrl = mImageUrl;
        // A URL change alone gives 0x1 and a fresh binding gives 0x2; both overlap 0x3, so either
        // one triggers the load, while a snapshot of 0 after a completed pass skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            // The last two arguments are null on every call, and the URL is still null if
            // setImageUrl has never been called.
            com.lorvilia.mobikul.helper.BindingAdapters.loadImageWithPlaceholder(this.image, ImageUrl, null, null);
        }
    }
}
