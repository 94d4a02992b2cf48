/*
 * Base type for a search term row binding: it exposes the term's TextView and keeps the
 * SearchNavigator handler and TermList item that a subclass's setters store.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.SearchNavigator;
import com.lorvilia.mobikul.model.search.TermList;

public abstract class TermItemBindingBase extends ViewDataBinding {

    protected SearchNavigator handler;

    protected TermList item;
    @NonNull
    public final TextView termText;

    protected TermItemBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextView termText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.termText = termText;
    }

    /**
     * Both setters accept null; how a value reaches termText is up to the subclass.
     */
    public abstract void setHandler(@Nullable SearchNavigator aHandler);

    public abstract void setItem(@Nullable TermList aItem);
}
