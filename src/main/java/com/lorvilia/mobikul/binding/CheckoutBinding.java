/*
 * Base binding for a checkout layout. It holds the container FrameLayout supplied by a subclass
 * and declares three variables (navigation handler, checkout data, virtual flag) that a concrete
 * subclass stores and applies through the abstract setters.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.CheckoutNavigationHandler;
import com.lorvilia.mobikul.model.checkout.CheckoutActivityData;

public abstract class CheckoutBinding extends ViewDataBinding {
    // views
    public final FrameLayout container;
    // variables
    protected CheckoutNavigationHandler handler;
    protected CheckoutActivityData checkoutData;
    protected boolean isVirtual;

    protected CheckoutBinding(Object bindingComponent,
        View root,
        int localFieldCount,
         FrameLayout container) {
        // localFieldCount is passed straight through to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
    public abstract void setIsVirtual(boolean IsVirtual);

    public abstract void setCheckoutData(CheckoutActivityData CheckoutData);

    public abstract void setHandler(CheckoutNavigationHandler Handler);
}
