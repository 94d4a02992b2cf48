/*
 * Abstract binding for a layout whose bound views include a ViewPager, exposed through the final
 * pager field for direct access.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class PagerBinding extends ViewDataBinding {

    protected PagerBinding(final Object bindingComponent, final View root, final int localFieldCount, final ViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        this.pager = pager;
    }

    public final ViewPager pager;
}
