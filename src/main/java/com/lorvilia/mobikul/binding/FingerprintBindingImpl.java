/*
 * Binds the fingerprint layout with no variables or expressions. The public constructor maps the
 * root into slot 0 and the three views found by id into slots 1 to 3, and the private constructor
 * casts them into the base fields. executeBindings only clears the dirty flags, so after inflation
 * the binding does nothing beyond letting hasPendingBindings report that state.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.R;

public class FingerprintBindingImpl extends FingerprintBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fingerprint_description, 1);
        sViewsWithIds.put(R.id.fingerprint_icon, 2);
        sViewsWithIds.put(R.id.fingerprint_status, 3);
    }

    /**
     * Starts at all ones so hasPendingBindings is true before the constructor calls invalidateAll;
     * after that, only bit 0x2 is ever set.
     */
    private long mDirtyFlags = -1L;

    public FingerprintBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private FingerprintBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        // Clears the tag used to locate the root during mapping, then links the root view back to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
