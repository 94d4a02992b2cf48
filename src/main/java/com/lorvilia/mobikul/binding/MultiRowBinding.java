/*
 * Abstract binding base for a layout with name and value text views and three row containers. Its
 * only variable is an ActivityBackNavigator handler. Subclasses supply setHandler, and the view
 * references arrive through the constructor.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.ActivityBackNavigator;

public abstract class MultiRowBinding extends ViewDataBinding {
    public final TextView nameView;
    public final TextView valueView;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    protected ActivityBackNavigator mHandler;

    protected MultiRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameView
        , TextView valueView
        , LinearLayout rowOne
        , LinearLayout rowTwo
        , LinearLayout rowThree
        ) {
        // The local field count is passed straight through to ViewDataBinding, which sizes its
        // observable slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.valueView = valueView;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
    }
    public abstract void setHandler(ActivityBackNavigator Handler);
}
