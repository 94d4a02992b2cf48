/*
 * Fills one review row (product name, date, details, rating and thumbnail) from a ReviewListData,
 * and passes a row tap with the review id to a ReviewNavigator. The two setters store their
 * values, set separate dirty bits and request a rebind. executeBindings reads the review only when
 * the review or a full redraw is pending, and writes every view in one pass. The click listener is
 * attached on the full redraw after construction. onItemClick, the ItemClickCallback method, reads
 * the handler and review at tap time, so handler changes need no view update.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.handler.ReviewNavigator;
import com.lorvilia.mobikul.model.customer.review.ReviewListData;

public class ReviewBindingImpl extends ReviewBinding implements ClickListenerAdapter.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is located by id; all six slots are filled without an id map.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView proName;
    @NonNull
    private final TextView date;
    @NonNull
    private final TextView details;
    @NonNull
    private final RatingBar ratingBar;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.proName = (TextView) bindings[1];
        this.proName.setTag(null);
        this.date = (TextView) bindings[3];
        this.date.setTag(null);
        this.details = (TextView) bindings[4];
        this.details.setTag(null);
        this.ratingBar = (RatingBar) bindings[5];
        this.ratingBar.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListenerAdapter(this, 1);
        // The full redraw scheduled here is the only pass that attaches clickListener to the root,
        // since bit 0x4 is set nowhere else.
        invalidateAll();
    }
    /**
     * The bits are 0x1 for handler, 0x2 for review and 0x4 for full redraw; -1 sets all of them
     * until invalidateAll narrows it to 0x4.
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
            mDirtyFlags = 4;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setHandler(@Nullable ReviewNavigator Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setReview(@Nullable ReviewListData Review) {
        this.mReview = Review;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        com.lorvilia.mobikul.handler.ReviewNavigator handler = mHandler;
        java.lang.String imageJavaLangStringHandlerUrlImageReviewReviewTh = null;
        java.lang.String proNameJavaLangStringReviewReviewProName = null;
        com.lorvilia.mobikul.model.customer.review.ReviewListData review = this.mReview;
        float ratingBarJavaLangFloatReviewReviewRating = 0f;
        java.lang.String imageReviewReviewThumbNailDominantColor = null;
        java.lang.String detailsReviewReviewDetails = null;
        java.lang.String dateJavaLangStringReviewReviewDate = null;

        // 0x6 covers a new review (0x2) or a full redraw (0x4). A handler-only change gives 0x1,
        // which matches neither this mask nor 0x4, so no view is touched. With a null review the
        // locals keep null and 0f, so the texts are set to null and the rating to 0.
        if ((dirtyFlags & 0x6L) != 0) {
            if (review != null) {
                // read review.thumbNailDominantColor
                imageReviewReviewThumbNailDominantColor = review.getThumbNailDominantColor();
                // read review.date
                dateJavaLangStringReviewReviewDate = review.getDate();
                // read review.rating
                ratingBarJavaLangFloatReviewReviewRating = review.getRating();
                // read review.proName
                proNameJavaLangStringReviewReviewProName = review.getProName();
                // read review.details
                detailsReviewReviewDetails = review.getDetails();
                // read review.thumbNail
                imageJavaLangStringHandlerUrlImageReviewReviewTh = review.getThumbNail();
            }
        }
        // Only the full redraw attaches the listener. Because onItemClick reads mHandler and
        // mReview when the row is tapped, later setter calls need not re-attach it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proName, proNameJavaLangStringReviewReviewProName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, dateJavaLangStringReviewReviewDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.details, detailsReviewReviewDetails);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, ratingBarJavaLangFloatReviewReviewRating);
            // The thumbnail URL and its dominant color go to the image helper, with null as the
            // third argument on every call.
            com.lorvilia.mobikul.helper.BindingAdapters.loadImageWithPlaceholder(this.image, imageJavaLangStringHandlerUrlImageReviewReviewTh, null, imageReviewReviewThumbNailDominantColor);
        }
    }
    /**
     * Every click is handled the same way, whatever clickedViewId is. The fields are copied to
     * locals first so that a setter running meanwhile cannot change a value between its null check
     * and its use. If either the handler or the review is null, the tap does nothing; otherwise
     * openReview receives the tapped view and the review's id.
     */
    @Override
    public final void onItemClick(int clickedViewId, android.view.View view) {
        // localize variables for thread safety
        // handler
        com.lorvilia.mobikul.handler.ReviewNavigator handler = mHandler;
        // review
        com.lorvilia.mobikul.model.customer.review.ReviewListData review = mReview;
        // handler != null
        boolean handlerJavaLangObjectNull = (handler) != (null);
        // review != null
        boolean reviewJavaLangObjectNull = (review) != (null);
        if((handlerJavaLangObjectNull) && (reviewJavaLangObjectNull)) {

            handler.openReview(view, review.getId());
        }


    }
}
