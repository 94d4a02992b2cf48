/*
 * Drives the shipping-method checkout step. It shows either the GDPR container or an empty-data
 * message, depending on whether any shipping methods exist. It shows the agreement checkbox only
 * when GDPR is enabled and set to display on this page, and it routes the submit button to the
 * handler. The shipping data object is observed through local field slot 0, so its change
 * notifications mark it dirty and schedule a rebind, while checkbox toggles flow back into it
 * through an inverse listener. executeBindings takes the dirty bits under the lock, derives the
 * visibility values and writes the views; click handling reads the handler and data fresh on each
 * click.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.model.checkout.ShippingMethod;

import java.util.List;

/**
 * Implementing the item-click callback lets one adapter object, built with id 1, forward
 * submit-button clicks to onItemClick.
 */
public class ShippingMethodBindingImpl extends ShippingMethodBinding implements com.lorvilia.mobikul.listener.ClickListenerAdapter.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two views carry ids but no bindings; mapping them to slots 5 and 6 lets the superclass
        // receive the scroll view and the radio group.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.shipping_method_rg, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    private final LinearLayout mGdprContainer;
    @NonNull
    private final TextView mEmptyMessageView;
    // listeners
    private androidx.databinding.InverseBindingListener mAgreeToShippingGdprListener = new ShippingGdprListener(this);
    // callback impls
    private final android.view.View.OnClickListener mCallback;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ShippingMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root 0, GDPR container 1, checkbox 2, empty message 3, button 4, plus the
        // two id-only views at 5 and 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ShippingMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single slot that setShippingMethod registers the
        // data object in.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.CheckBox) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.RadioGroup) bindings[6]
            );
        this.submitButton.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mGdprContainer = (LinearLayout) bindings[1];
        this.mGdprContainer.setTag(null);
        this.mEmptyMessageView = (TextView) bindings[3];
        this.mEmptyMessageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.lorvilia.mobikul.listener.ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-refresh bit: only it makes executeBindings attach the click and
            // checkbox listeners, and together with the data bit 0x1 it forms the 0x5 mask.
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
    public void setShippingMethod(@Nullable com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData shippingMethod) {
        // Registering in slot 0 replaces any earlier registration, so only the newest data object
        // reports its changes here.
        updateRegistration(0, shippingMethod);
        this.shippingMethod = shippingMethod;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable com.lorvilia.mobikul.handler.ShippingNavigator handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 0x2 is not part of any mask tested in executeBindings, so a new handler redraws
            // nothing; onItemClick reads the field at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the data dirty and returns true; a change reported with any other id
     * is ignored here and returns false.
     */
    private boolean onChangeData(com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData ShippingMethod, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData shippingMethod = this.shippingMethod;
        com.lorvilia.mobikul.handler.ShippingNavigator handler = this.handler;
        // shippingMethod.gdprEnable
        boolean shippingMethodGdprEnable = false;
        // shippingMethod.shippingMethods
        List<ShippingMethod> shippingMethodShippingMethods = null;
        // shippingMethod.shippingMethods == null
        boolean shippingMethodShippingMethodsNull = false;
        // shippingMethod.gdprDisplayOnShippingPage
        boolean shippingMethodGdprDisplayOnShippingPage = false;
        // shippingMethod.shippingMethods has no entries
        boolean shippingMethodShippingMethodsEmpty = false;
        // no shipping methods to show
        boolean viewModelEmptyData = false;
        // shippingMethod.agreeToShippingGDPRAgreement
        boolean shippingMethodAgreeToShippingGDPRAgreement = false;
        // GDPR enabled and displayed on the shipping page
        boolean viewModelGdprEnabledAndGdprDisplayOnShippingPage = false;
        // viewModelEmptyData ? VISIBLE : GONE
        int viewModelEmptyDataVISIBLEViewModelEmptyDataVISIBLEGONE = 0;
        // viewModelEmptyData ? GONE : VISIBLE
        int viewModelEmptyDataGONEVISIBLEViewModelEmptyDataGONEVISIBLE = 0;
        // viewModelGdprEnabledAndGdprDisplayOnShippingPage ? VISIBLE : GONE
        int viewModelGdprEnabledAndGdprDisplayOnShippingPageVISIBLEGONE = 0;

        // All data-dependent values are computed only when the data bit or the full-refresh bit is
        // set; otherwise the views keep their last values.
        if ((dirtyFlags & 0x5L) != 0) {
            if (shippingMethod != null) {
                // read shippingMethod.gdprEnable
                shippingMethodGdprEnable = shippingMethod.isGdprEnable();
                // read shippingMethod.shippingMethods
                shippingMethodShippingMethods = shippingMethod.getShippingMethods();
                // read shippingMethod.agreeToShippingGDPRAgreement
                shippingMethodAgreeToShippingGDPRAgreement = shippingMethod.isAgreeToShippingGDPRAgreement();
            }
            if((dirtyFlags & 0x5L) != 0) {
                // The extra bits 0x40 or 0x20 record which way gdprEnable went, so
                // gdprDisplayOnShippingPage is read only when GDPR is enabled.
                if(shippingMethodGdprEnable) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // Bits 0x400 and 0x200 likewise record whether the list is null, so its size is taken
            // only for a non-null list.
            shippingMethodShippingMethodsNull = (shippingMethodShippingMethods) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(shippingMethodShippingMethodsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {
            if (shippingMethod != null) {
                // read shippingMethod.gdprDisplayOnShippingPage
                shippingMethodGdprDisplayOnShippingPage = shippingMethod.isGdprDisplayOnShippingPage();
            }
        }

        if ((dirtyFlags & 0x200L) != 0) {
            shippingMethodShippingMethodsEmpty = ((shippingMethodShippingMethods != null) ? shippingMethodShippingMethods.size() : 0) == 0;
        }

        if((dirtyFlags & 0x5L) != 0) {
                // Example: a null list or a list of size 0 counts as empty data, which shows the
                // message and hides the GDPR container; a list of 2 methods does the reverse.
                viewModelEmptyData = ((shippingMethodShippingMethodsNull) ? (true) : (shippingMethodShippingMethodsEmpty));
            if(viewModelEmptyData) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
            }
            // read viewModelEmptyData ? VISIBLE : GONE
            viewModelEmptyDataVISIBLEViewModelEmptyDataVISIBLEGONE = ((viewModelEmptyData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModelEmptyData ? GONE : VISIBLE
            viewModelEmptyDataGONEVISIBLEViewModelEmptyDataGONEVISIBLE = ((viewModelEmptyData) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if((dirtyFlags & 0x5L) != 0) {
                // Both flags must be true for the checkbox to show; GDPR enabled but not set for
                // this page gives GONE.
                viewModelGdprEnabledAndGdprDisplayOnShippingPage = ((shippingMethodGdprEnable) ? (shippingMethodGdprDisplayOnShippingPage) : (false));
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelGdprEnabledAndGdprDisplayOnShippingPage) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read viewModelGdprEnabledAndGdprDisplayOnShippingPage ? VISIBLE : GONE
            viewModelGdprEnabledAndGdprDisplayOnShippingPageVISIBLEGONE = ((viewModelGdprEnabledAndGdprDisplayOnShippingPage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x4L) != 0) {
                // These are attached only on a full refresh, which the constructor triggers, so
                // data changes alone never reattach them.
                this.submitButton.setOnClickListener(this.mCallback);
                // No extra checked-change callback is set; the inverse listener carries each
                // toggle back into the data.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, mAgreeToShippingGdprListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // The checkbox state is set from the data's agreement flag on every data change;
                // on the first pass this happens after the listeners are in place.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, shippingMethodAgreeToShippingGDPRAgreement);
                this.agreeCheckBox.setVisibility(viewModelGdprEnabledAndGdprDisplayOnShippingPageVISIBLEGONE);
                // The GDPR container's visibility follows the empty-data result, not the GDPR
                // flags; only the checkbox follows those.
                this.mGdprContainer.setVisibility(viewModelEmptyDataGONEVISIBLEViewModelEmptyDataGONEVISIBLE);
                this.mEmptyMessageView.setVisibility(viewModelEmptyDataVISIBLEViewModelEmptyDataVISIBLEGONE);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        com.lorvilia.mobikul.handler.ShippingNavigator handler = this.handler;
        com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData shippingMethod = this.shippingMethod;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.proceedToShipping(view, shippingMethod);
        }
    }
}
