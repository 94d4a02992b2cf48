/*
 * Renders one shipping method as a radio button label plus a price line, and switches to an error
 * display when the detail carries a non-empty error. setDetail stores the detail, sets dirty bit
 * 0x1 and requests a rebind. executeBindings derives every view value from the error string, and
 * reads the price only on the branch that shows it. A null detail or a null error takes the error
 * branch.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.model.checkout.ShippingMethodDetailData;

public class ShippingMethodBindingImpl2 extends ShippingMethodBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView priceText;

    public ShippingMethodBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShippingMethodBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioButton) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The stored bits are 0x1 for a new detail and 0x2 for a full redraw; bits 0x4 to 0x80 appear
     * only in the local copy inside executeBindings.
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setDetail(@Nullable ShippingMethodDetailData Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        boolean detailErrorEmpty = false;
        java.lang.String detailLabel = null;
        boolean detailLabelValue = false;
        com.lorvilia.mobikul.model.checkout.ShippingMethodDetailData detail = this.mDetail;
        int detailLabelValueViewVISIBLEViewGONE = 0;
        java.lang.String detailError = null;
        int priceTextAndroidColorHoloRedLightPriceTextAndroidColorBlack = 0;
        java.lang.String detailPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (detail != null) {
                    // read detail.label
                    detailLabel = detail.getLabel();
                    // read detail.error
                    detailError = detail.getError();
                }


            // A null error leaves detailErrorEmpty false, so a missing error counts as an error to
            // show rather than a price.
            if (detailError != null) {
                // read detail.error.isEmpty()
                detailErrorEmpty = detailError.isEmpty();
            }
            // These local bits record which branch was taken; of them, only 0x80, which is set
            // when the error is empty, is tested later, to decide whether the price is read.
            if((dirtyFlags & 0x3L) != 0) {
                if(detailErrorEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // An empty error selects the text_color_primary color resource, and anything else
                // selects the platform's holo_red_light.
                detailLabelValue = ViewDataBinding.safeUnbox(detailErrorEmpty);
            // read detail.error.isEmpty() ? @color/text_color_primary : @android:color/holo_red_light
            priceTextAndroidColorHoloRedLightPriceTextAndroidColorBlack = detailLabelValue ? ViewDataBinding.getColorFromResource(priceText, R.color.text_color_primary) : ViewDataBinding.getColorFromResource(priceText, android.R.color.holo_red_light);
            // The radio button is shown only when the error is empty; otherwise it is hidden with
            // GONE, so it also takes no layout space.
            if((dirtyFlags & 0x3L) != 0) {
                if(detailLabelValue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read detail.error.isEmpty() ? View.VISIBLE : View.GONE
                detailLabelValueViewVISIBLEViewGONE = detailLabelValue ? View.VISIBLE : View.GONE;

        }

        // The price is read only when the error is empty: an error of "" sets 0x80 and the price
        // is fetched, while a non-empty error skips this and leaves detailPrice null.
        if ((dirtyFlags & 0x80L) != 0) {



                if (detail != null) {
                    // read detail.price
                    detailPrice = detail.getPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For an error of "", the price is shown in the primary color and the button is
            // visible. For a non-empty error, that error is shown in red and the button is gone.
            // For a null detail, null text is shown in red and the button is hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, detailErrorEmpty ? detailPrice : detailError);
            this.priceText.setTextColor(priceTextAndroidColorHoloRedLightPriceTextAndroidColorBlack);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton, detailLabel);
            this.radioButton.setVisibility(detailLabelValueViewVISIBLEViewGONE);
        }
    }
}
