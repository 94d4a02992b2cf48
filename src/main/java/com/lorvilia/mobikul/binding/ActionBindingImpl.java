/*
 * Binds an action row layout to its icon id, title, subtitle, button-hidden flag and click
 * handler. Each typed setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes a snapshot of those bits, clears them and updates only the views
 * whose bits are set. The button's click goes through a ClickListenerAdapter back to onItemClick,
 * which reads the handler at click time, so a handler set later takes effect without any rebind.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.handler.ActionHandler;
import com.lorvilia.mobikul.helper.BindingAdapters;

public class ActionBindingImpl extends ActionBinding implements ClickListenerAdapter.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    /**
     * This is the only click adapter, with source id 1. It is created once here and attached to
     * the button only during a full rebind.
     */
    private final View.OnClickListener mCallback6;

    // 0x1: handler, 0x2: iconId, 0x4: buttonHidden, 0x8: title, 0x10: subtitle, 0x20: rebind all
    private  long mDirtyFlags = -1L;

    public ActionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            );
        this.actionButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        this.mCallback6 = new ClickListenerAdapter(this, 1);
        // Replaces the initial all-ones flag value with the rebind-all bit, so the first
        // executeBindings sets every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing drops any single bits already set. That is harmless, because
        // 0x20 is part of every view mask tested in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variable id, so values reach this binding only through the typed
        // setters.
        return false;
    }

    @Override
    public void setHandler(ActionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No view mask in executeBindings tests 0x1, so a handler change rebinds nothing.
            // onItemClick picks up the new handler on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setIconId(Integer IconId) {
        this.mIconId = IconId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setButtonHidden(Boolean buttonHidden) {
        this.mButtonHidden = buttonHidden;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the same lock the setters use means a bit set
        // during this pass is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionHandler handler = mHandler;
        Integer iconId = mIconId;
        int iconIdValue = 0;
        Boolean buttonHidden = mButtonHidden;
        int buttonVisibility = 0;
        String title = mTitle;
        String subtitle = mSubtitle;

        // Mask 0x22 is the iconId bit plus the rebind-all bit. Each later mask pairs one
        // variable's bit with 0x20 in the same way.
        if ((dirtyFlags & 0x22L) != 0) {
                iconIdValue = ViewDataBinding.safeUnbox(iconId);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                boolean hideButton = ViewDataBinding.safeUnbox(buttonHidden);
            if((dirtyFlags & 0x24L) != 0) {
                if(hideButton) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // the button is hidden when buttonHidden is true
                buttonVisibility = ((hideButton) ? (View.GONE) : (View.VISIBLE));
        }
        // Only a full rebind attaches the listener. The adapter object never changes, so later
        // passes leave it in place.
        if ((dirtyFlags & 0x20L) != 0) {
            this.actionButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.actionButton.setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            BindingAdapters.setImageResourceId(this.mboundView1, iconIdValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        // Example: after setSubtitle alone the flags are 0x10. Only this block runs, because 0x10
        // & 0x30 is nonzero while 0x10 & 0x22, 0x10 & 0x24 and 0x10 & 0x28 are all zero.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, subtitle);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // The sourceId is not checked because the button's adapter is the only one. With no
        // handler set, the click is ignored.
        ActionHandler handler = mHandler;

        if (handler != null) {
            handler.onActionClick(callbackArg_0);
        }
    }
}
