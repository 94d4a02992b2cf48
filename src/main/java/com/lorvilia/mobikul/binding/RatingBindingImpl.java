/*
 * Shows a ProductRatingData as a rating code label next to a RatingBar inside a LinearLayout root.
 * setRatingData and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * then reads the data and writes both views together. No observable fields are registered, so
 * edits to the data object after it is set show only when setRatingData is called again.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.product.ProductRatingData;

public class RatingBindingImpl extends RatingBinding {

    private static final SparseIntArray sViewsWithIds = null;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // views
    private final LinearLayout container;
    private final TextView ratingCodeView;
    private final RatingBar ratingBar;

    /**
     * 0x1 marks new rating data and 0x2 a full refresh; the constructor replaces -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public RatingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: the root at index 0, the code label at 1 and the rating bar at
        // 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root
                , 3, sIncludes, sViewsWithIds));
    }

    private RatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.ratingCodeView = (TextView) bindings[1];
        this.ratingCodeView.setTag(null);
        this.ratingBar = (RatingBar) bindings[2];
        this.ratingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setRatingData(ProductRatingData ratingData) {
        this.ratingData = ratingData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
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
        // Every generic variable id is rejected; setRatingData is the only way in.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets a setter called during binding
            // mark a new pending rebind.
            mDirtyFlags = 0L;
        }
        com.lorvilia.mobikul.model.product.ProductRatingData ratingData = this.ratingData;
        java.lang.String ratingDataRatingCode = null;
        // These are the defaults for a null ratingData: the label gets null text and the bar is
        // set to 0.0.
        float ratingDataRating = 0.0f;

        // Both bits share mask 0x3, so either new data or a full refresh rewrites the label and
        // the bar.
        if ((dirtyFlags & 0x3L) != 0) {


            if (ratingData != null) {
                // read ratingData.ratingCode
                ratingDataRatingCode = ratingData.getRatingCode();
                // read ratingData.rating
                ratingDataRating = ratingData.getRating();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.ratingCodeView, ratingDataRatingCode);
            RatingBarBindingAdapter.setRating(this.ratingBar, ratingDataRating);
        }
    }
}
