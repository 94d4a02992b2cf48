/*
 * Base type for a tag suggestion row binding that holds the handler and item a subclass binds,
 * with no views of its own.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.SuggestionTagHandler;
import com.lorvilia.mobikul.model.extra.SuggestionTagData;

public abstract class SuggestionTagBindingBase extends ViewDataBinding {

    /**
     * Protected so the subclass can read it both in its rebind and at click time.
     */
    protected SuggestionTagHandler handler;

    protected SuggestionTagData item;

    protected SuggestionTagBindingBase(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setHandler(@Nullable SuggestionTagHandler aHandler);

    public abstract void setItem(@Nullable SuggestionTagData aItem);
}
