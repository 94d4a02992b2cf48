/*
 * Abstract binding base that forwards the component, root view and observable field count to
 * ViewDataBinding and exposes one TableLayout as a public final field.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.TableLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TableBindingBase extends ViewDataBinding {

    // TableLayout held by this binding
    public final TableLayout tableLayout;

    protected TableBindingBase(Object bindingComponent, View root, int localFieldCount, TableLayout tableLayout) {
        super(bindingComponent, root, localFieldCount);
        this.tableLayout = tableLayout;
    }
}
