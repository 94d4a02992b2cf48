/*
 * Declares the view handles and the bindable presenter for the advanced search layout, leaving the
 * presenter setter to a concrete subclass. The constructor hands the root and field count to
 * ViewDataBinding and keeps each of the four views in a public final field, so callers can reach
 * them directly after inflation.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.AdvanceSearchSubmitter;

public abstract class AdvancedSearchBinding extends ViewDataBinding {

    public final LinearLayout advanceSearchFieldContainer;
    public final RelativeLayout rootLayout;
    /**
     * Changed only through the abstract setPresenter, so a subclass can mark which binding pass it
     * needs.
     */
    @Bindable
    protected AdvanceSearchSubmitter presenter;
    public final NestedScrollView scrollView;
    public final Button searchButton;

    protected AdvancedSearchBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout rootLayout
            , LinearLayout advanceSearchFieldContainer
            , NestedScrollView scrollView
            , Button searchButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.advanceSearchFieldContainer = advanceSearchFieldContainer;
        this.scrollView = scrollView;
        this.searchButton = searchButton;
    }

    public abstract void setPresenter(@Nullable
                                      AdvanceSearchSubmitter presenter);

}
