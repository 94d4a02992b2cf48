/*
 * Declares the icon and title views of a navigation drawer row, together with two bindable
 * variables: the row item and the handler for it. Both setters are left abstract, so a concrete
 * binding decides how each change is applied.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.NavigationItemHandler;
import com.lorvilia.mobikul.model.catalog.NavDrawerCustmerItem;

public abstract class IncludedViewBinding extends ViewDataBinding {

    /**
     * Changed only through the abstract setters, so the subclass can flag the pass it needs.
     */
    @Bindable
    protected NavDrawerCustmerItem item;
    public final ImageView icon;
    @Bindable
    protected NavigationItemHandler presenter;
    public final TextView title;

    protected IncludedViewBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView icon
            , TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    public abstract void setItem(@Nullable
                                 NavDrawerCustmerItem item);

    public abstract void setPresenter(@Nullable
                                      NavigationItemHandler presenter);

}
