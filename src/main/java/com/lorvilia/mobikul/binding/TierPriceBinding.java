/*
 * Abstract binding base for a tier price row: one text view plus a text variable and a boxed row
 * index, each set through its own abstract setter.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TierPriceBinding extends ViewDataBinding {
    public final TextView tierPriceView;
    protected String mText;
    protected Integer mIndex;

    protected TierPriceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tierPriceView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tierPriceView = tierPriceView;
    }
    public abstract void setText(String Text);
    public abstract void setIndex(Integer Index);
}
