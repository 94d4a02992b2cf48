/*
 * Abstract view binding that exposes seven views of one layout as public final fields: three
 * buttons, a text view, a progress bar, a list and a scroll view. It also declares two bindable
 * variables whose setters a concrete subclass must supply.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.handler.CartController;
import com.lorvilia.mobikul.model.cart.CartDetailsResponse;

public abstract class CartDetailsBinding extends ViewDataBinding {

    @NonNull
    public final Button addToCart;
    @NonNull
    public final TextView cartTotalText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Button continueButton;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final Button placeOrderButton;
    @Bindable
    protected CartDetailsResponse cartDetails;
    @Bindable
    protected CartController handler;

    /**
     * The subclass constructor hands in the already located views in this parameter order; the
     * local field count goes straight to ViewDataBinding.
     */
    protected CartDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button addToCart, TextView cartTotalText, ProgressBar progressBar, Button continueButton, RecyclerView itemList, NestedScrollView scrollView, Button placeOrderButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToCart = addToCart;
        this.cartTotalText = cartTotalText;
        this.progressBar = progressBar;
        this.continueButton = continueButton;
        this.itemList = itemList;
        this.scrollView = scrollView;
        this.placeOrderButton = placeOrderButton;
    }

    /**
     * This class itself never writes cartDetails or handler.
     */
    public abstract void setCartDetails(@Nullable CartDetailsResponse cartDetails);

    /**
     * Abstract like setCartDetails. The field it fills is protected, so only subclasses and
     * classes in this package can read it.
     */
    public abstract void setHandler(@Nullable CartController handler);
}
