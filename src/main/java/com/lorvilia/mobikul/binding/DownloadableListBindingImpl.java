/*
 * Concrete binding for the downloadable list layout. It maps the root layout and the RecyclerView,
 * then tracks dirty bits without writing anything to the views. Its one observed local field, slot
 * 0, holds a DownloadableProductListData; a whole-object change there sets bit 0x1.
 * executeBindings only takes and clears all bits.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadableProductListData;

public class DownloadableListBindingImpl extends DownloadableListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    static {
        // The RecyclerView has no binding tag, so it is found by id and placed in slot 1.
        sViewsWithIds.put(R.id.my_downloadable_rv, 1);
    }

    public DownloadableListBindingImpl(DataBindingComponent b, View root) {
        this(b, root, ViewDataBinding.mapBindings(b, root, 2, sIncludes, sViewsWithIds));
    }

    private DownloadableListBindingImpl(DataBindingComponent b, View root, Object[] bindings) {
        // One local field, which matches the single case handled in onFieldChange.
        super(b, root, 1
                , (RelativeLayout) bindings[0]
                , (RecyclerView) bindings[1]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // No variable is bound by id, so any setVariable call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells ViewDataBinding that a rebind is needed. Unknown field slots return
        // false and trigger nothing.
        switch (localFieldId) {
            case 0: {
                return onDataChanged((DownloadableProductListData) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    // field id 0 marks a change of the whole object
    private boolean onDataChanged(DownloadableProductListData Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
