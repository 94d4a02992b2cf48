/*
 * Writes a sub-category's name into the item's text view. setSubCategory stores the object in
 * mSubCategory and sets bit 0x2, and invalidateAll sets 0x4. executeBindings reads the name when
 * either bit is set, and a null sub-category passes null text.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.catalog.SubCategory;

public class SubCategoryTextBinding extends SubCategoryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With a null id map, both views are found by their binding tags: slot 0 is the root layout
     * and slot 1 is the name view.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public SubCategoryTextBinding(DataBindingComponent b, View root) {
        this(b, root, ViewDataBinding.mapBindings(b, root, 2, sIncludes, sViewsWithIds));
    }

    private SubCategoryTextBinding(DataBindingComponent b, View root, Object[] bindings) {
        super(b, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4 so the next pass covers everything. Bit 0x1 is
            // never set in this class.
            mDirtyFlags = 0x4L;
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
        // No variable can be set by id, so callers must use setSubCategory.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSubCategory(SubCategory SubCategory) {
        this.mSubCategory = SubCategory;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subCategoryName = null;
        SubCategory subCategory = this.mSubCategory;

        // 0x6 combines 0x2 and 0x4. For example, after setSubCategory alone dirtyFlags is 0x2, and
        // 0x2 & 0x6 = 0x2, so the name is read again.
        long tableMask_0 = dirtyFlags & 0x6L;
        if (tableMask_0 != 0) {
            // read subCategory.name
            subCategoryName = ((subCategory) != null) ? subCategory.getName() : null;
        }

        if ((tableMask_0) != 0) {
            TextViewBindingAdapter.setText(this.nameView, subCategoryName);
        }
    }

}
