/*
 * Base binding that exposes an icon, a spinner, an action icon and an input field from one form
 * row, for subclasses to fill from their root view.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerFormBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final EditText input;

    /**
     * The superclass constructor runs first, then the four views are stored unchanged.
     */
    protected SpinnerFormBindingBase(Object bindingComponent, View root, int localFieldCount
        , ImageView icon
        , Spinner spinner
        , ImageView actionIcon
        , EditText input
        ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.spinner = spinner;
        this.actionIcon = actionIcon;
        this.input = input;
    }
}
