/*
 * Concrete data binding for a product review row. It resolves the root layout, four text labels
 * and a rating list from the inflated view, then copies title, reviewOn, reviewBy and details from
 * a ProductReviewData into the labels. setReview and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the instance lock and
 * refreshes all four labels when either bit is set.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.model.product.ProductReviewData;

public class ProductReviewBinding extends ProductReviewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The rating list is the only view located by id; it fills slot 5 of the bindings array,
        // while slots 0 to 4 come from mapBindings' tag lookup.
        sViewsWithIds.put(R.id.rating_data_rv, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView reviewTitleLabel;
    @NonNull
    private final TextView reviewOnLabel;
    @NonNull
    private final TextView reviewByLabel;
    @NonNull
    private final TextView reviewDetailsLabel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public ProductReviewBinding(DataBindingComponent bindingComponent, View root)
            {
        // Six slots: the root at 0, the four labels at 1 to 4 and the rating list at 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProductReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 // bindings[5] RecyclerView ratingDataRv
                , (RecyclerView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; each label below gets the same
        // treatment.
        this.rootLayout.setTag(null);
        reviewTitleLabel = (TextView) bindings[1];
        this.reviewTitleLabel.setTag(null);
        reviewOnLabel = (TextView) bindings[2];
        this.reviewOnLabel.setTag(null);
        reviewByLabel = (TextView) bindings[3];
        this.reviewByLabel.setTag(null);
        reviewDetailsLabel = (TextView) bindings[4];
        this.reviewDetailsLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setReview(ProductReviewData review) {
        // The field is written before the dirty bit is set, so the pass triggered by this call
        // reads the new review.
        this.review = review;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners using the generated property id before the rebind is scheduled.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Rejects every variable id, so the review can only be supplied through setReview.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setReview arriving during this
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductReviewData review = this.review;
        String reviewTitleLabelJavaLangObjectNullreviewTitle = null;
        String reviewOnLabelJavaLangObjectNullreviewOn = null;
        String reviewByLabelJavaLangObjectNullreviewBy = null;
        String reviewDetailsLabelJavaLangObjectNulldetails = null;

        // The mask 0x6 covers the setReview bit 0x2 and the invalidateAll bit 0x4; for example
        // flags 0x2 give 0x2 & 0x6 = 0x2, which is non-zero, so the getters are read.
        if ((dirtyFlags & 0x6L) != 0 && review != null) {
            // read review.details
            reviewDetailsLabelJavaLangObjectNulldetails = review.getDetails();
            // read review.title
            reviewTitleLabelJavaLangObjectNullreviewTitle = review.getTitle();
            // read review.reviewBy
            reviewByLabelJavaLangObjectNullreviewBy = review.getReviewBy();
            // read review.reviewOn
            reviewOnLabelJavaLangObjectNullreviewOn = review.getReviewOn();
        }

        // Runs even when review is null, passing null text to all four labels so that stale values
        // are replaced.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.reviewByLabel, reviewByLabelJavaLangObjectNullreviewBy);
            TextViewBindingAdapter.setText(this.reviewDetailsLabel, reviewDetailsLabelJavaLangObjectNulldetails);
            TextViewBindingAdapter.setText(this.reviewTitleLabel, reviewTitleLabelJavaLangObjectNullreviewTitle);
            TextViewBindingAdapter.setText(this.reviewOnLabel, reviewOnLabelJavaLangObjectNullreviewOn);
        }
    }
}
