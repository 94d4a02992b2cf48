package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.ActionHandler;

/**
 * Binding for an action row: icon, title, subtitle and a button that is hidden while mButtonHidden is true.
 * The boxed values may be null; the implementation unboxes them to 0 or false.
 */
public abstract class ActionBinding extends ViewDataBinding {
    public final Button actionButton;
    protected Integer mIconId;
    protected String mSubtitle;
    protected Boolean mButtonHidden;
    protected String mTitle;
    protected ActionHandler mHandler;

    protected ActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
    public abstract void setIconId(Integer IconId);
    public abstract void setSubtitle(String Subtitle);
    public abstract void setButtonHidden(Boolean buttonHidden);
    public abstract void setTitle(String Title);
    public abstract void setHandler(ActionHandler Handler);
}
