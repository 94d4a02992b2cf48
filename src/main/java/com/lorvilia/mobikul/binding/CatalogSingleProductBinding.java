/*
 * Declares the binding for a single catalog product screen. It holds final references to every
 * view the layout exposes, plus four bindable variables that a concrete subclass fills through the
 * abstract setters. The view references are assigned once in the constructor and never change, so
 * callers can read them directly at any time after construction. The bindable variables are
 * protected, so outside code changes them only through the setters, which is where a subclass can
 * schedule a rebind of the views.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.lorvilia.mobikul.handler.ProductActionHandler;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;

/**
 * Abstract because the setters and the binding logic live in a subclass; this class only defines
 * the view fields, the variables and the setter signatures.
 */
public abstract class CatalogSingleProductBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mFirstImage;
    @NonNull
    public final ImageView mSecondImage;
    @NonNull
    public final TabLayout mTabLayout;
    @NonNull
    public final TextView mTitleView;
    @NonNull
    public final TextView mPriceView;
    @NonNull
    public final LinearLayout mContainer;
    @NonNull
    public final LinearLayout mInfoContainer;
    @NonNull
    public final LinearLayout mActionContainer;
    @NonNull
    public final ImageView mThumbnailImage;
    @NonNull
    public final LinearLayout mOptionsContainer;
    @NonNull
    public final LinearLayout mReviewsContainer;
    @NonNull
    public final LinearLayout mShareContainer;
    @NonNull
    public final TextView mSkuView;
    @NonNull
    public final TextView mStockView;
    @NonNull
    public final TextView mNameView;
    @NonNull
    public final TextView mDescriptionView;
    @NonNull
    public final RatingBar mRatingBar;
    @NonNull
    public final ViewPager mViewPager;
    @NonNull
    public final TextView mBadgeView;
    @NonNull
    public final LinearLayout mBadgeContainer;
    @NonNull
    public final LinearLayout mFooterContainer;
    @NonNull
    public final RecyclerView mRelatedRecycler;
    @NonNull
    public final NestedScrollView mScrollView;
    @NonNull
    public final RecyclerView mReviewsRecycler;
    @NonNull
    public final ImageView mWishlistImage;
    @NonNull
    public final RecyclerView mMediaRecycler;
    @NonNull
    public final LottieAnimationView mLottieView;
    @NonNull
    public final FrameLayout mLoadingFrame;

    /**
     * The handler, product data and loading flag are marked bindable so property-change
     * notifications can name them; they start as null or false until a setter runs.
     */
    @Bindable
    protected ProductActionHandler mViewModel;
    @Bindable
    protected CatalogSingleProductData mProductData;
    @Bindable
    protected boolean mLoading;
    /**
     * Boxed Boolean, unlike mLoading, so it can hold null as well as true or false.
     */
    @Bindable
    protected Boolean mBoolean;

    /**
     * The parameter order differs from the field declaration order, so a subclass must pass each
     * view in the position shown here, not in field order. Swapping two views of the same type
     * would still compile but bind the wrong view.
     */
    protected CatalogSingleProductBinding(
            Object bindingComponent, @NonNull View root, int localFieldCount,
            @NonNull LinearLayout container, @NonNull TextView titleView,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull LinearLayout infoContainer,
            @NonNull TextView priceView, @NonNull LinearLayout actionContainer,
            @NonNull ImageView thumbnailImage, @NonNull LinearLayout optionsContainer,
            @NonNull LinearLayout reviewsContainer, @NonNull LinearLayout shareContainer,
            @NonNull TextView skuView, @NonNull TextView stockView,
            @NonNull TextView nameView, @NonNull TextView descriptionView,
            @NonNull RatingBar ratingBar, @NonNull TabLayout tabLayout,
            @NonNull ViewPager viewPager, @NonNull TextView badgeView,
            @NonNull LinearLayout badgeContainer, @NonNull LinearLayout footerContainer,
            @NonNull RecyclerView relatedRecycler,
            @NonNull NestedScrollView scrollView,
            @NonNull RecyclerView reviewsRecycler, @NonNull ImageView wishlistImage,
            @NonNull RecyclerView mediaRecycler,
            @NonNull LottieAnimationView lottieView, @NonNull FrameLayout loadingFrame) {
        // The superclass call has to come first in Java; localFieldCount is handed through
        // unchanged.
        super(bindingComponent, root, localFieldCount);
        mContainer = container;
        mTitleView = titleView;
        mFirstImage = firstImage;
        mSecondImage = secondImage;
        mInfoContainer = infoContainer;
        mPriceView = priceView;
        mActionContainer = actionContainer;
        mThumbnailImage = thumbnailImage;
        mOptionsContainer = optionsContainer;
        mReviewsContainer = reviewsContainer;
        mShareContainer = shareContainer;
        mSkuView = skuView;
        mStockView = stockView;
        mNameView = nameView;
        mDescriptionView = descriptionView;
        mRatingBar = ratingBar;
        mTabLayout = tabLayout;
        mViewPager = viewPager;
        mBadgeView = badgeView;
        mBadgeContainer = badgeContainer;
        mFooterContainer = footerContainer;
        mRelatedRecycler = relatedRecycler;
        mScrollView = scrollView;
        mReviewsRecycler = reviewsRecycler;
        mWishlistImage = wishlistImage;
        mMediaRecycler = mediaRecycler;
        mLottieView = lottieView;
        mLoadingFrame = loadingFrame;
    }

    /**
     * The two reference setters are marked nullable, so a null handler or null product data is an
     * expected input for implementations.
     */
    public abstract void setViewModel(
            @Nullable ProductActionHandler viewModel);

    public abstract void setProductData(
            @Nullable CatalogSingleProductData productData);

    /**
     * setLoading takes a primitive and never receives null, while setBoolean takes the boxed type
     * without a nullable mark.
     */
    public abstract void setLoading(boolean loading);

    public abstract void setBoolean(Boolean bool);

}
