/*
 * Binds a sub-category row that shows the sub-category name and reports clicks on the whole row.
 * setPresenter and setSubCategory store their objects and set dirty bits 0x1 and 0x2.
 * executeBindings writes the name when 0x2 or the full-rebind bit 0x4 is set, and attaches the
 * row's click listener only on a full rebind. A click reaches onItemClick, which reads presenter
 * and subCategory at that moment and hands both the view and the sub-category to the presenter.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.handler.CategoryClickHandler;
import com.lorvilia.mobikul.model.catalog.SubCategory;

public class ClickableSubCategoryBinding extends SubCategoryBinding implements com.lorvilia.mobikul.listener.ClickListenerAdapter.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public ClickableSubCategoryBinding(DataBindingComponent b, View root) {
        // Two slots: 0 is the row layout and 1 is the name text view.
        this(b, root, ViewDataBinding.mapBindings(b, root, 2, sIncludes, sViewsWithIds));
    }

    private ClickableSubCategoryBinding(DataBindingComponent b, View root, Object[] bindings) {
        super(b, root, 0
                , (TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lorvilia.mobikul.listener.ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so any pending bits are replaced by 0x4. That bit lies inside
            // both the 0x6 name mask and the listener check in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPresenter(CategoryClickHandler PresenterInstance) {
        this.presenter = PresenterInstance;
        synchronized (this) {
            // Only marks dirty. No view shows the presenter, and onItemClick reads presenter when
            // the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSubCategory(SubCategory subCategory) {
        this.subCategory = subCategory;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryClickHandler presenter = this.presenter;
        SubCategory subCategory = this.subCategory;
        java.lang.String subCategoryName = null;

        // 0x6 is 0x2 (subCategory set) plus 0x4 (full rebind). A presenter-only change leaves just
        // 0x1, so the name update is skipped.
        long tableMask_0 = dirtyFlags & 0x6L;
        if (tableMask_0 != 0) {
            // read subCategory.name
            subCategoryName = ((subCategory) != null) ? subCategory.getName() : null;
        }

        // setListener
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }

        if ((tableMask_0) != 0) {
            TextViewBindingAdapter.setText(this.nameText, subCategoryName);
        }
    }

    /**
     * Ignores sourceViewId because only one listener, number 1, is created. subCategory may be
     * null and is passed on unchanged. Without a presenter the click is dropped.
     */
    @Override
    public final void onItemClick(
            final int sourceViewId
            , final View _view) {
        CategoryClickHandler presenter = this.presenter;
        SubCategory subCategory = this.subCategory;
        if (presenter != null) {
            presenter.onCategoryClick(_view, subCategory);
        }
    }

}
