/*
 * Binds the checkout payment layout. Setters mark variables as dirty bits and request a rebind.
 * executeBindings then turns gdprEnabled and the ShippingMethodInfoData into the visibility of the
 * agreement check box and two hint texts, and into the box's checked state. The model is also
 * observed on slot 0, so its own change notifications mark it dirty through onFieldChange.
 * Check-box input flows back through gdprWatcher, and button clicks reach onItemClick.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.handler.OrderReviewPresenter;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;

public class ShippingMethodPaymentBinding extends ShippingMethodBinding3 implements ClickListenerAdapter.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 is the model, 2 the handler, 4 gdprEnabled and 8 a full invalidation; higher bits are
     * set only on the local copy during a pass, to record which branch was taken.
     */
    private long dirtyFlags;
    private InverseBindingListener gdprWatcher;

    private final RelativeLayout rootLayout;
    private final TextView disabledHintView;
    private final TextView enabledHintView;
    private final View.OnClickListener mboundView1ClickListener;

    static {
        // Puts the scroll view and the payment radio group at slots 5 and 6 of the mapBindings
        // array, where the private constructor's casts expect them.
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.payment_method_rg, 6);
    }

    @Override
    public void setHandler(OrderReviewPresenter handler) {
        // Bit 2 is in none of executeBindings' masks, so no view changes; onItemClick reads the
        // new handler at click time.
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderReviewPresenter orderReviewPresenter = this.handler;
        boolean gdprEnabled = this.gdprEnabled;
        ShippingMethodInfoData shippingMethodInfo = this.shippingMethodInfo;
        int disabledHintViewAndroidVisibility = 0;
        int enabledHintViewAndroidVisibility = 0;

        // Mask 0xd (bit 1, 4 or 8) means the check box's visibility must be recomputed, and mask
        // 0xc (bit 4 or 8) means the hints must be. A true gdprEnabled sets 512, which later
        // allows the model's own GDPR flag to be read.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (gdprEnabled) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (gdprEnabled) {
                    dirtyFlags |= 2048;
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 1024;
                    dirtyFlags |= 4096;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // Visibility 0 is VISIBLE and 8 is GONE: when gdprEnabled is true, enabledHintView
                // is hidden and disabledHintView is shown, and the reverse when it is false.
                enabledHintViewAndroidVisibility = gdprEnabled ? 8 : 0;
                disabledHintViewAndroidVisibility = gdprEnabled ? 0 : 8;
            }
        }

        boolean agreeToPaymentGDPRAgreement = false;

        if ((dirtyFlags & 0x9L) != 0) {

            if (shippingMethodInfo != null) {
                agreeToPaymentGDPRAgreement = shippingMethodInfo.isAgreeToPaymentGDPRAgreement();
            }
        }

        boolean shippingMethodInfoGdprEnabled = false;

        // Read only when bit 512 is set and a model exists; otherwise the value stays false.
        if ((dirtyFlags & 0x200L) != 0) {

            if (shippingMethodInfo != null) {
                shippingMethodInfoGdprEnabled = shippingMethodInfo.isGdprEnable();
            }
        }

        // Outside mask 0xd the value is forced to false; inside it, bit 32 records that both
        // switches are on, so the display flag below gets read.
        if ((dirtyFlags & 0xdL) != 0) {
            if (!gdprEnabled) {
                shippingMethodInfoGdprEnabled = false;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (shippingMethodInfoGdprEnabled) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
        } else {
            shippingMethodInfoGdprEnabled = false;
        }

        boolean shippingMethodInfoGdprDisplayOnPaymentPage = false;

        if ((dirtyFlags & 0x20L) != 0) {

            if (shippingMethodInfo != null) {
                shippingMethodInfoGdprDisplayOnPaymentPage = shippingMethodInfo.isGdprDisplayOnPaymentPage();
            }
        }

        int agreeCheckBoxAndroidVisibility = 0;

        // The box is visible only if gdprEnabled, isGdprEnable and isGdprDisplayOnPaymentPage are
        // all true. Example: setGdprEnabled(true) with a model whose GDPR is enabled but not shown
        // on the payment page gives flags 4. That sets bits 512 and 32, the display flag reads
        // false, and the box is hidden with 8.
        if ((dirtyFlags & 0xdL) != 0) {
            if (!shippingMethodInfoGdprEnabled) {
                shippingMethodInfoGdprDisplayOnPaymentPage = false;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (shippingMethodInfoGdprDisplayOnPaymentPage) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            agreeCheckBoxAndroidVisibility = shippingMethodInfoGdprDisplayOnPaymentPage ? 0 : 8;
        }

        // Only invalidateAll sets bit 8, so the click listener and the watcher are attached once,
        // on the first pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.button.setOnClickListener(mboundView1ClickListener);
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, this.gdprWatcher);
        }

        // Loads the model's agreement flag on a model change or a full pass; with no model, the
        // box becomes unchecked.
        if ((dirtyFlags & 0x9L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, agreeToPaymentGDPRAgreement);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            this.agreeCheckBox.setVisibility(agreeCheckBoxAndroidVisibility);
        }


        if ((dirtyFlags & 0xcL) != 0) {
            this.disabledHintView.setVisibility(disabledHintViewAndroidVisibility);
            this.enabledHintView.setVisibility(enabledHintViewAndroidVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone falls inside every mask in executeBindings, so one pass refreshes every
            // view.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one the model is registered under; returning true asks the framework to
        // rebind.
        switch (localFieldId) {
            case 0: {
                return onShippingMethodChanged((ShippingMethodInfoData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onShippingMethodChanged(ShippingMethodInfoData shippingMethodInfo, int fieldId) {
        // Only field id 0 marks the model dirty; any other id returns false from here.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    public ShippingMethodPaymentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ShippingMethodPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (Button) bindings[4],
                (CheckBox) bindings[3],
                (RadioGroup) bindings[6],
                (NestedScrollView) bindings[5]);
        // The watcher and the click listener are built before invalidateAll, so the first
        // executeBindings pass attaches non-null objects.
        this.gdprWatcher = new ShippingGdprWatcher(this);
        this.dirtyFlags = -1;
        this.button.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.disabledHintView = (TextView) bindings[1];
        this.disabledHintView.setTag(null);
        this.enabledHintView = (TextView) bindings[2];
        this.enabledHintView.setTag(null);
        setRootTag(root);
        mboundView1ClickListener = new ClickListenerAdapter(this, 1);
        // Invalidate all binding expressions.
        invalidateAll();
    }

    @Override
    public void setGdprEnabled(boolean gdprEnabled) {
        this.gdprEnabled = gdprEnabled;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setShippingMethodInfo(ShippingMethodInfoData shippingMethodInfo) {
        // Registering on slot 0 makes the binding observe this model, so its later change
        // notifications reach onFieldChange; bit 1 then refreshes the checked state and the box's
        // visibility.
        updateRegistration(0, shippingMethodInfo);
        this.shippingMethodInfo = shippingMethodInfo;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int pos, View view) {
        // localize variables for thread safety
        OrderReviewPresenter handler = this.handler;


        boolean handlerJavaLangObjectNull = (handler) != (null);


        // With no handler, the click does nothing.
        if (handlerJavaLangObjectNull) {


            handler.reviewOrder(view);
        }
    }
}
