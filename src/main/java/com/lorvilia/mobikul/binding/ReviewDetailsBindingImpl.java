/*
 * Shows one review: its name, date, detail text, rating and image. setReviewDetails registers the
 * data as observable field 0, marks bit 0x1 and requests a rebind. executeBindings then fills the
 * texts and chooses visibilities from the rating and the image. A click on imageView asks the
 * presenter to open the reviewed product, reading both the presenter and the data when the click
 * happens.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.handler.ProductNavigator;
import com.lorvilia.mobikul.helper.BindingAdapters;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.model.customer.review.ReviewDetailsResponseData;

public class ReviewDetailsBindingImpl extends ReviewDetailsBinding implements ClickListenerAdapter.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the one view with an id but no binding expression, the list at slot 7, so mapBindings
     * can place it.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rating_data_rv, 7);
    }
    // views
    private final CoordinatorLayout rootContainer;
    private final TextView dateView;
    private final TextView detailView;
    private final TextView nameView;
    private final LinearLayout ratingContainer;
    private final RatingBar ratingBar;
    /**
     * Its source id 1 is ignored by onItemClick, which has only one action.
     */
    private final View.OnClickListener clickListener;
    // variables
    private long dirtyFlags = -1L;

    public ReviewDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots, indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ReviewDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable objects: the review data, registered at local id 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[7]
        );
        this.rootContainer = (CoordinatorLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        this.detailView = (TextView) bindings[4];
        this.detailView.setTag(null);
        this.imageView.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.ratingBar = (RatingBar) bindings[6];
        this.ratingBar.setTag(null);
        this.ratingContainer = (LinearLayout) bindings[5];
        this.ratingContainer.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    /**
     * Registers observation of the new data at local field 0, which moves change notifications
     * away from the previous object, then marks 0x1.
     */
    @Override
    public void setReviewDetails(ReviewDetailsResponseData reviewDetails) {
        updateRegistration(0, reviewDetails);
        this.reviewDetails = reviewDetails;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * Pending bits are 0x1 data, 0x2 presenter and 0x4 full invalidate. Bits from 0x8 up are set
     * only on this local copy and record which branch was taken.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReviewDetailsResponseData reviewDetails = this.reviewDetails;
        ProductNavigator presenter = this.presenter;
        float itemRating = 0.0f;
        String reviewDate = null;
        String itemReviewDetail = null;
        int imageVisibility = 0;
        String itemName = null;
        String itemImage = null;
        String itemDominantColor = null;
        boolean imageNotNull = false;
        int ratingVisibility = 0;
        // With null data the rating stays 0.0 and every text is null, so the texts clear and the
        // rating views hide.
        if ((dirtyFlags & 0x5L) != 0) {
            if (reviewDetails != null) {
                itemRating = reviewDetails.getRating();
                reviewDate = reviewDetails.getReviewDate();
                itemImage = reviewDetails.getImage();
                itemDominantColor = reviewDetails.getDominantColor();
                itemReviewDetail = reviewDetails.getReviewDetail();
                itemName = reviewDetails.getName();
            }
            // Example: a rating of 3.5 gives VISIBLE (0) for the rating container and bar, while
            // 0.0 gives GONE (8).
            boolean ratingValExist = itemRating > 0.0f;
            imageNotNull = itemImage != null;
            if ((dirtyFlags & 0x5L) != 0) {
                if (ratingValExist) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (imageNotNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            ratingVisibility = ratingValExist ? 0 : 8;
        }
        // The image is shown only when it is non-null and non-empty. Null leaves 0x40 clear, and
        // an empty string fails isEmpty, so both give GONE. A non-empty URL gives VISIBLE.
        boolean imageNotEmpty = (dirtyFlags & 0x40L) != 0 && (itemImage != null ? !itemImage.isEmpty() : true);
        if ((dirtyFlags & 0x5L) != 0) {
            if (!imageNotNull) {
                imageNotEmpty = false;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (imageNotEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            imageVisibility = imageNotEmpty ? 0 : 8;
        }
        // The image loader still runs when the image is hidden, and receives null or an empty
        // string in that case.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(nameView, itemName);
            TextViewBindingAdapter.setText(dateView, reviewDate);
            TextViewBindingAdapter.setText(detailView, itemReviewDetail);
            ratingContainer.setVisibility(ratingVisibility);
            RatingBarBindingAdapter.setRating(ratingBar, itemRating);
            ratingBar.setVisibility(ratingVisibility);
            imageView.setVisibility(imageVisibility);
            BindingAdapters.loadImageWithPlaceholder(imageView, itemImage, null, itemDominantColor);
        }
        // The listener is attached only on a full invalidate, because it reads the presenter and
        // data at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            imageView.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * 0x4 is in both masks, 0x5 and 0x4, so a full invalidate rebinds every view and attaches the
     * click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Local field 0 is the review data registered in setReviewDetails; a true return schedules a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((ReviewDetailsResponseData) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, a change to the whole object, marks the data dirty. Changes to individual
     * fields are ignored and return false.
     */
    private boolean onChangeData(ReviewDetailsResponseData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is not in any mask tested by executeBindings. The presenter is used only when a
     * click happens.
     */
    @Override
    public void setPresenter(ProductNavigator presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Does nothing until both a presenter and review data are set.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        ProductNavigator presenter = this.presenter;
        ReviewDetailsResponseData reviewDetails = this.reviewDetails;
        if ((presenter != null) && (reviewDetails != null)) {
            presenter.openProduct(view, reviewDetails.getProductId(), reviewDetails.getName());
        }
    }
}
