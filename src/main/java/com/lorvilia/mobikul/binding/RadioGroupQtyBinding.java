/*
 * Abstract binding base for a row with a radio group and a quantity editor: it only holds the
 * radio group, the decrement and increment image views, and the quantity EditText for subclasses
 * and callers to use.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupQtyBinding extends ViewDataBinding {

    // views
    public final RadioGroup radioGroup;
    public final ImageView decrementQtyView;
    public final ImageView incrementQtyView;
    public final EditText qtyEditText;

    /**
     * Views are stored as passed. The two ImageViews share a type, so swapping their arguments
     * would compile but bind the wrong views.
     */
    protected RadioGroupQtyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   RadioGroup radioGroup, ImageView decrementQtyView, ImageView incrementQtyView, EditText qtyEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioGroup = radioGroup;
        this.decrementQtyView = decrementQtyView;
        this.incrementQtyView = incrementQtyView;
        this.qtyEditText = qtyEditText;
    }
}
