/*
 * Base binding for a search menu row with an icon and a title. It holds both views and two
 * variables, the menu data and a handler, which concrete subclasses set through setSearchMenuData
 * and setListener.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.SearchMenuHandler;
import com.lorvilia.mobikul.model.search.NavDrawerStartSearchMenuData;

public abstract class SearchMenuBinding extends ViewDataBinding {

    protected SearchMenuBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView iconView
            , TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    // variables
    protected NavDrawerStartSearchMenuData mSearchMenuData;

    public abstract void setSearchMenuData(NavDrawerStartSearchMenuData SearchMenuData);

    public abstract void setListener(SearchMenuHandler Listener);
    // views
    public final ImageView iconView;
    public final TextView titleView;
    protected SearchMenuHandler mListener;


}
