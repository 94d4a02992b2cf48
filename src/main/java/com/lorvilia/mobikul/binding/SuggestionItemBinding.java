/*
 * Base binding that holds a SuggestionProductData and a SuggestionProductHandler for a subclass to
 * bind; both setters are abstract, so the subclass decides how an assignment schedules a rebind.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.SuggestionProductHandler;
import com.lorvilia.mobikul.model.extra.SuggestionProductData;

public abstract class SuggestionItemBinding extends ViewDataBinding {
    protected SuggestionProductData product;

    protected SuggestionProductHandler handler;

    protected SuggestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setProduct(SuggestionProductData product);
    public abstract void setHandler(SuggestionProductHandler handler);

}
