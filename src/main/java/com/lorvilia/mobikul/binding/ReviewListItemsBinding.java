/*
 * Shows or hides a review list's empty-state layout according to the review response's total
 * count. setReview registers the response for observation in slot 0, so both a new response and
 * any property change the current one reports set dirty bit 0x1 and request a rebind.
 * executeBindings takes and clears the bits under the lock, then updates the empty state's
 * visibility when the review bit or the initial-bind bit is set. The RecyclerView is not bound
 * here.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.model.customer.review.ReviewListResponseData;

public class ReviewListItemsBinding extends ReviewListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The RecyclerView has no binding tag, so it is looked up by id into slot 2. Slot 1 holds
        // the tagged empty-state layout and slot 0 the root.
        viewsWithIds.put(R.id.review_rv, 2);
    }
    private final LinearLayout mboundView0;

    public ReviewListItemsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ReviewListItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared for the observed review response.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.emptyState.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so changes reported for any other slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onReviewChanged((ReviewListResponseData) object, fieldId);
    }

    private boolean onReviewChanged(ReviewListResponseData review, int fieldId) {
        // field id 0 stands for a change of any property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewListResponseData review = mReview;
        long reviewDirtyFlags = dirtyFlags & 0x3L;
        int emptyStateVisibility = View.VISIBLE;

        if (reviewDirtyFlags != 0) {
            // A null review counts as zero reviews. For example, a total count of 0 or no review
            // leaves the empty state VISIBLE, while a total count of 5 sets it to GONE.
            boolean reviewGetTotalCount0 = (review != null ? review.getTotalCount() : 0) == 0;
            if (reviewDirtyFlags != 0) {
                if (reviewGetTotalCount0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if (!reviewGetTotalCount0) {
                emptyStateVisibility = View.GONE;
            }
        }
        // Mask 0x3 combines the review bit and the initial-bind bit, so the first pass sets the
        // visibility even when no review is set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.emptyState.setVisibility(emptyStateVisibility);
        }
    }

    // dirty bits: 0x1 review, 0x2 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setReview(ReviewListResponseData review) {
        // Moving the registration to the new response stops changes of the old one from marking
        // this binding dirty.
        updateRegistration(0, review);
        this.mReview = review;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
}
