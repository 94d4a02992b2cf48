/*
 * Base binding for a layout whose only exposed view is the sortRadioGroup; it declares no bound
 * variables, so subclasses handle only the rebind bookkeeping.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding extends ViewDataBinding {

    public final RadioGroup sortRadioGroup;

    protected RadioGroupBinding(Object bindingComponent, View view, int i, RadioGroup sortRadioGroup) {
        super(bindingComponent, view, i);
        this.sortRadioGroup = sortRadioGroup;
    }
}
