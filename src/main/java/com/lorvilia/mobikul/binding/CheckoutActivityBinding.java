/*
 * Binds the checkout screen's step indicator from a CheckoutActivityData model and an isVirtual
 * flag: seven image views under a root layout are enabled, disabled, hidden or made clickable, and
 * taps are routed to a CheckoutNavigationHandler. Setters and model field changes only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits and
 * updates just the views whose masks they hit. Taps reach onItemClick through ClickListenerAdapter
 * instances that carry a numeric id. The handler and model are read at tap time, so they can be
 * set or replaced after the listeners are attached.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.handler.CheckoutNavigationHandler;
import com.lorvilia.mobikul.model.checkout.CheckoutActivityData;

/**
 * Also acts as the ItemClickCallback for its own ClickListenerAdapter listeners, so every tap
 * comes back into onItemClick with the adapter's id.
 */
public class CheckoutActivityBinding extends CheckoutBinding implements ClickListenerAdapter.ItemClickCallback {

    // Views
    private final LinearLayout mRoot;
    /**
     * Filled from binding slots 1 to 7: views 2, 4 and 6 show line drawables, views 3, 5 and 7
     * show button backgrounds, and view 1 only gets a click listener.
     */
    private final android.widget.ImageView mImageView1;
    private final android.widget.ImageView mImageView2;
    private final android.widget.ImageView mImageView3;
    private final android.widget.ImageView mImageView4;
    private final android.widget.ImageView mImageView5;
    private final android.widget.ImageView mImageView6;
    private final android.widget.ImageView mImageView7;

    // Callbacks
    private final android.view.View.OnClickListener mShippingClickCallback;
    private final android.view.View.OnClickListener mPaymentClickCallback;
    private final android.view.View.OnClickListener mReviewClickCallback;

    // variables
    private long mDirtyFlags = -1L;

    // View Data Binding required
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Registers the container, which has no binding expression, at slot 8. mapBindings then fills
     * a 9-slot array (root at 0, image views at 1 to 7, container at 8), and the constructor
     * passes slot 8 to the superclass as a FrameLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 8);
    }

    public CheckoutActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CheckoutActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks; only checkoutData is
        // registered, under local id 0.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[8]
        );
        this.mRoot = (LinearLayout) bindings[0];
        // Each mapped view has its tag cleared, because the layout's tags were only needed to
        // locate views during mapBindings.
        this.mRoot.setTag(null);
        this.mImageView1 = (android.widget.ImageView) bindings[1];
        this.mImageView1.setTag(null);
        this.mImageView2 = (android.widget.ImageView) bindings[2];
        this.mImageView2.setTag(null);
        this.mImageView3 = (android.widget.ImageView) bindings[3];
        this.mImageView3.setTag(null);
        this.mImageView4 = (android.widget.ImageView) bindings[4];
        this.mImageView4.setTag(null);
        this.mImageView5 = (android.widget.ImageView) bindings[5];
        this.mImageView5.setTag(null);
        this.mImageView6 = (android.widget.ImageView) bindings[6];
        this.mImageView6.setTag(null);
        this.mImageView7 = (android.widget.ImageView) bindings[7];
        this.mImageView7.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);

        // listeners
        mShippingClickCallback = new ClickListenerAdapter(this, 2);
        // The ids here are what onItemClick switches on: shipping callback 2, payment callback 3,
        // review callback 1.
        mPaymentClickCallback = new ClickListenerAdapter(this, 3);
        mReviewClickCallback = new ClickListenerAdapter(this, 1);

        // This must run after the listeners exist. It sets the 0x40 full-refresh bit, so the first
        // executeBindings attaches them and binds every view.
        invalidateAll();
    }

    @Override
    public void setCheckoutData(CheckoutActivityData checkoutData) {
        // Registers the new model under local field id 0 so that its property changes arrive in
        // onFieldChange; passing null only drops the old registration.
        updateRegistration(0, checkoutData);
        this.checkoutData = checkoutData;
        synchronized (this) {
            // Bit 0x1 marks the model itself as replaced. Every step mask (0x61, 0x51, 0x49)
            // includes it, so all three steps re-read their flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own property, then schedules executeBindings.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local id 0 (checkoutData) is registered, so any other id returns false and
                // triggers no rebind.
                return onChangeData((com.lorvilia.mobikul.model.checkout.CheckoutActivityData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(CheckoutActivityData data, int fieldId) {
        // fieldId 0 is the whole-object notification and is treated like a new model. Ids 19, 32
        // and 112 each set one bit, so only that step's views rebind. Returning true makes the
        // framework request a rebind; any other field returns false and is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 19) {
            // shipping method state
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 32) {
            // payment method state
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 112) {
            // order review state
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(CheckoutNavigationHandler handler) {
        // Bit 0x2 appears in no mask in executeBindings, so no view is redrawn. onItemClick reads
        // this field at tap time, so a new handler takes effect on the next tap.
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setIsVirtual(boolean isVirtual) {
        // Bit 0x4 appears only in mask 0x44, so changing isVirtual rebinds only the visibility of
        // mImageView2 and mImageView3.
        this.isVirtual = isVirtual;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. Bits set by a setter or a field change
        // during this pass are then kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvilia.mobikul.model.checkout.CheckoutActivityData checkoutData = this.checkoutData;
        com.lorvilia.mobikul.handler.CheckoutNavigationHandler handler = this.handler;
        boolean isVirtual = this.isVirtual;
        // These locals default to false or null. With a null checkoutData, every step reads as not
        // clickable and gets the disabled drawables.
        boolean orderReviewClickableKmDataOrderReviewClickable = false;
        android.graphics.drawable.Drawable shippingImageView3ButtonBgDrawableKmDataShippingMethodClickableImageViewImageView3ButtonBgDrawableImageViewImageView3ButtonBgDrawable = null;
        android.graphics.drawable.Drawable shippingImageViewBindingAdapterableIconImageDrawableKmDataShippingMethodClickableImageViewBindingAdapterableIconImageDrawableImageViewBindingAdapterableIconImageDrawable = null;
        boolean shippingMethodClickableKmDataShippingMethodClickable = false;
        android.graphics.drawable.Drawable paymentImageViewBindingAdapterableIconImageDrawableKmDataPaymentMethodClickableImageViewBindingAdapterableIconImageDrawableImageViewBindingAdapterableIconImageDrawable = null;
        android.graphics.drawable.Drawable paymentMethodClickableKmDataPaymentMethodClickablePaymentImageView5ButtonBgDrawableImageView5ButtonBgDrawable5ValuePaymentImageView5ButtonBgDrawable = null;
        int imageViewBindingAdapterableIconVisibilityImageView2I = 0;
        boolean paymentMethodClickableKmDataPaymentMethodClickable = false;
        android.graphics.drawable.Drawable orderReviewClickableKmDataOrderReviewClickableMImageView7AndroidDrawableBgBtnCheckoutEnabledMImageView7AndroidDrawableBgBtnCheckoutDisabled = null;
        android.graphics.drawable.Drawable orderReviewClickablePaymentImageViewBindingAdapterableIconImageDrawable5ValuePaymentImageView5ButtonBgDrawablePaymentImageView5ButtonAndroidDrawableCheckoutLineTopEnabledPaymentImageView5AndroidDrawableCheckoutLineTopDisabled = null;

        // Bits: 0x1 model, 0x2 handler, 0x4 isVirtual, 0x8 shipping, 0x10 payment, 0x20 order
        // review, 0x40 full refresh; 0x79 is the union of the three step masks. Example: a payment
        // field change sets 0x10, which hits 0x51 but not 0x61 or 0x49, so only mImageView4 and
        // mImageView5 are recomputed.
        if ((dirtyFlags & 0x79L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {

                if (checkoutData != null) {
                    // read checkoutData.orderReviewClickable
                    orderReviewClickableKmDataOrderReviewClickable = checkoutData.isOrderReviewClickable();
                }
                // Bits above 0x40 set in this method go only into the local dirtyFlags copy, where
                // they record the branch taken; mDirtyFlags is not touched.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (orderReviewClickableKmDataOrderReviewClickable) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                    }
                }
                // When review is clickable, mImageView7 gets the enabled button background and
                // mImageView6 the enabled line; otherwise both get the disabled versions.
                if (orderReviewClickableKmDataOrderReviewClickable) {
                    orderReviewClickableKmDataOrderReviewClickableMImageView7AndroidDrawableBgBtnCheckoutEnabledMImageView7AndroidDrawableBgBtnCheckoutDisabled
                            = getDrawableFromResource(mImageView7, R.drawable.bg_btn_checkout_enabled);
                } else {
                    orderReviewClickableKmDataOrderReviewClickableMImageView7AndroidDrawableBgBtnCheckoutEnabledMImageView7AndroidDrawableBgBtnCheckoutDisabled
                            = getDrawableFromResource(mImageView7, R.drawable.bg_btn_checkout_disabled);
                }
                if (orderReviewClickableKmDataOrderReviewClickable) {
                    orderReviewClickablePaymentImageViewBindingAdapterableIconImageDrawable5ValuePaymentImageView5ButtonBgDrawablePaymentImageView5ButtonAndroidDrawableCheckoutLineTopEnabledPaymentImageView5AndroidDrawableCheckoutLineTopDisabled
                            = getDrawableFromResource(mImageView6, R.drawable.checkout_line_top_enabled);
                } else {
                    orderReviewClickablePaymentImageViewBindingAdapterableIconImageDrawable5ValuePaymentImageView5ButtonBgDrawablePaymentImageView5ButtonAndroidDrawableCheckoutLineTopEnabledPaymentImageView5AndroidDrawableCheckoutLineTopDisabled
                            = getDrawableFromResource(mImageView6, R.drawable.checkout_line_top_disabled);
                }
            }
            // Same pattern for the payment step: the mImageView4 line and the mImageView5 button
            // follow isPaymentMethodClickable.
            if ((dirtyFlags & 0x51L) != 0) {
                if (checkoutData != null) {
                    // read checkoutData.paymentMethodClickable
                    paymentMethodClickableKmDataPaymentMethodClickable = checkoutData.isPaymentMethodClickable();
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    if (paymentMethodClickableKmDataPaymentMethodClickable) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                    }
                }
                if (paymentMethodClickableKmDataPaymentMethodClickable) {
                    paymentImageViewBindingAdapterableIconImageDrawableKmDataPaymentMethodClickableImageViewBindingAdapterableIconImageDrawableImageViewBindingAdapterableIconImageDrawable
                            = getDrawableFromResource(mImageView4, R.drawable.checkout_line_top_enabled);
                } else {
                    paymentImageViewBindingAdapterableIconImageDrawableKmDataPaymentMethodClickableImageViewBindingAdapterableIconImageDrawableImageViewBindingAdapterableIconImageDrawable
                            = getDrawableFromResource(mImageView4, R.drawable.checkout_line_top_disabled);
                }
                if (paymentMethodClickableKmDataPaymentMethodClickable) {
                    paymentMethodClickableKmDataPaymentMethodClickablePaymentImageView5ButtonBgDrawableImageView5ButtonBgDrawable5ValuePaymentImageView5ButtonBgDrawable
                            = getDrawableFromResource(mImageView5, R.drawable.bg_btn_checkout_enabled);
                } else {
                    paymentMethodClickableKmDataPaymentMethodClickablePaymentImageView5ButtonBgDrawableImageView5ButtonBgDrawable5ValuePaymentImageView5ButtonBgDrawable
                            = getDrawableFromResource(mImageView5, R.drawable.bg_btn_checkout_disabled);
                }
            }
            // Same pattern for the shipping step: the mImageView2 line and the mImageView3 button
            // follow isShippingMethodClickable.
            if ((dirtyFlags & 0x49L) != 0) {
                if (checkoutData != null) {
                    // read checkoutData.shippingMethodClickable
                    shippingMethodClickableKmDataShippingMethodClickable = checkoutData.isShippingMethodClickable();
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    if (shippingMethodClickableKmDataShippingMethodClickable) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000L;
                    }
                }
                if (shippingMethodClickableKmDataShippingMethodClickable) {
                    shippingImageView3ButtonBgDrawableKmDataShippingMethodClickableImageViewImageView3ButtonBgDrawableImageViewImageView3ButtonBgDrawable
                            = getDrawableFromResource(mImageView3, R.drawable.bg_btn_checkout_enabled);
                } else {
                    shippingImageView3ButtonBgDrawableKmDataShippingMethodClickableImageViewImageView3ButtonBgDrawableImageViewImageView3ButtonBgDrawable
                            = getDrawableFromResource(mImageView3, R.drawable.bg_btn_checkout_disabled);
                }
                if (shippingMethodClickableKmDataShippingMethodClickable) {
                    shippingImageViewBindingAdapterableIconImageDrawableKmDataShippingMethodClickableImageViewBindingAdapterableIconImageDrawableImageViewBindingAdapterableIconImageDrawable
                            = getDrawableFromResource(mImageView2, R.drawable.checkout_line_top_enabled);
                } else {
                    shippingImageViewBindingAdapterableIconImageDrawableKmDataShippingMethodClickableImageViewBindingAdapterableIconImageDrawableImageViewBindingAdapterableIconImageDrawable
                            = getDrawableFromResource(mImageView2, R.drawable.checkout_line_top_disabled);
                }
            }
        }

        // A virtual order hides both the shipping line and the shipping button with GONE, so they
        // take no layout space; otherwise both are VISIBLE.
        if ((dirtyFlags & 0x44L) != 0) {

            if ((dirtyFlags & 0x44L) != 0) {
                if (isVirtual) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            // read isVirtual ? View.GONE : View.VISIBLE
            imageViewBindingAdapterableIconVisibilityImageView2I = (isVirtual) ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Bit 0x40 is set only by invalidateAll, so the review listener on mImageView1 is attached
        // on full refreshes and not on partial updates.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mImageView1.setOnClickListener(mReviewClickCallback);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mImageView2, shippingImageViewBindingAdapterableIconImageDrawableKmDataShippingMethodClickableImageViewBindingAdapterableIconImageDrawableImageViewBindingAdapterableIconImageDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mImageView3, shippingImageView3ButtonBgDrawableKmDataShippingMethodClickableImageViewImageView3ButtonBgDrawableImageViewImageView3ButtonBgDrawable);
            // setOnClick attaches the shipping callback and sets clickable from the same flag, so
            // a disabled step keeps its listener but does not respond to taps.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mImageView3, mShippingClickCallback, shippingMethodClickableKmDataShippingMethodClickable);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.mImageView2.setVisibility(imageViewBindingAdapterableIconVisibilityImageView2I);
            this.mImageView3.setVisibility(imageViewBindingAdapterableIconVisibilityImageView2I);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mImageView4, paymentImageViewBindingAdapterableIconImageDrawableKmDataPaymentMethodClickableImageViewBindingAdapterableIconImageDrawableImageViewBindingAdapterableIconImageDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mImageView5, paymentMethodClickableKmDataPaymentMethodClickablePaymentImageView5ButtonBgDrawableImageView5ButtonBgDrawable5ValuePaymentImageView5ButtonBgDrawable);
            // mImageView5 routes to callback id 3 and is clickable only while payment is
            // clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mImageView5, mPaymentClickCallback, paymentMethodClickableKmDataPaymentMethodClickable);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mImageView6, orderReviewClickablePaymentImageViewBindingAdapterableIconImageDrawable5ValuePaymentImageView5ButtonBgDrawablePaymentImageView5ButtonAndroidDrawableCheckoutLineTopEnabledPaymentImageView5AndroidDrawableCheckoutLineTopDisabled);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mImageView7, orderReviewClickableKmDataOrderReviewClickableMImageView7AndroidDrawableBgBtnCheckoutEnabledMImageView7AndroidDrawableBgBtnCheckoutDisabled);
            // Here mImageView7 only has its clickable state set; this binding attaches no listener
            // to it.
            this.mImageView7.setClickable(orderReviewClickableKmDataOrderReviewClickable);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags instead of ORing into them. 0x40 alone matches every mask in
            // executeBindings, so every view, including the mImageView1 listener, is bound again.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one from a field change that has not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false: no variable id is accepted through this generic path, so callers must use
        // setCheckoutData, setHandler and setIsVirtual.
        return false;
    }

    @Override
    public final void onItemClick(int missingId, View view) {
        // Ids come from the constructor: 1 from mImageView1, 2 from mImageView3, 3 from
        // mImageView5. Each case reads handler and checkoutData at tap time. With no handler the
        // tap does nothing, and checkoutData may be passed along as null.
        switch (missingId) {
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.lorvilia.mobikul.handler.CheckoutNavigationHandler handler = this.handler;
                // checkoutData
                com.lorvilia.mobikul.model.checkout.CheckoutActivityData checkoutData = this.checkoutData;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.goToFirstStep(view, checkoutData);
                }
                break;
            }
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.lorvilia.mobikul.handler.CheckoutNavigationHandler handler = this.handler;
                // checkoutData
                com.lorvilia.mobikul.model.checkout.CheckoutActivityData checkoutData = this.checkoutData;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.goToSecondStep(view, checkoutData);
                }
                break;
            }
            case 3: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.lorvilia.mobikul.handler.CheckoutNavigationHandler handler = this.handler;
                // checkoutData
                com.lorvilia.mobikul.model.checkout.CheckoutActivityData checkoutData = this.checkoutData;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // A tap on mImageView5 (payment callback, id 3) is delivered to
                    // goToShippingStep.
                    handler.goToShippingStep(view, checkoutData);
                }
                break;
            }
        }
    }
}
