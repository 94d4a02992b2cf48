/*
 * Binds a category row by copying the category's name into a text view. setCategory stores the
 * object, sets dirty bit 0x1 and asks for a rebind. executeBindings then reads the name only when
 * bit 0x1 or the full-rebind bit 0x4 is set. A null category passes null text to the view.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.model.catalog.CategoriesData;

public class CategoryItemBinding2 extends CategoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    static {
        // The image view carries no binding tag, so it is found by id and placed in slot 2. The
        // root layout and the name view come from their tags in slots 0 and 1.
        sViewsWithIds.put(R.id.nav_drawer_parent_image, 2);
    }

    public CategoryItemBinding2(DataBindingComponent b, View root) {
        this(b, root, ViewDataBinding.mapBindings(b, root, 3, sIncludes, sViewsWithIds));
    }

    private CategoryItemBinding2(DataBindingComponent b, View root, Object[] bindings) {
        super(b, root, 0
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.categoryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. It falls inside the 0x5 mask in executeBindings, so the
            // first pass writes the name even if setCategory was never called.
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
    public void setCategory(CategoriesData category) {
        this.category = category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoriesData category = this.category;
        java.lang.String categoryName = null;

        // 0x5 combines 0x1 (category set) and 0x4 (full rebind). For example, with dirtyFlags 0x4
        // the masked value is 0x4, which is non-zero, so the name is read and written.
        long tableMask_0 = dirtyFlags & 0x5L;
        if (tableMask_0 != 0) {
            // read category.name
            categoryName = ((category) != null) ? category.getName() : null;
        }

        if ((tableMask_0) != 0) {
            TextViewBindingAdapter.setText(this.categoryName, categoryName);
        }
    }

}
