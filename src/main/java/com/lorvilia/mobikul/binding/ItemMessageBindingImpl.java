/*
 * Shows an ItemMessage's text in one TextView and colours it from the showMessage flag. Bit 0x1
 * marks the message, 0x2 the flag and 0x4 a full invalidation. Setters mark their bit and request
 * a rebind. executeBindings writes the text under mask 0x5 and the colour under mask 0x6, so
 * changing one input skips the other view write.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.cart.ItemMessage;

/**
 * Binding implementation for ItemMessage.
 * Shows the message text in red or orange depending on the boolean flag.
 */
public class ItemMessageBindingImpl extends ItemMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x4 before the first
     * pass.
     */
    private long dirtyFlags = -1L;
    
    private final TextView messageView;

    public ItemMessageBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, 
             mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItemMessage(ItemMessage itemMessage) {
        // No updateRegistration is made for the message, so changes inside an ItemMessage after it
        // is set show only when a setter is called again.
        this.itemMessage = itemMessage;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setShowMessage(Boolean showMessage) {
        this.showMessage = showMessage;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        ItemMessage itemMessage = this.itemMessage;
        String messageText = null;
        int textColor = 0;
        Boolean showMessage = this.showMessage;
        int colorRes = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            if (itemMessage != null) {
                messageText = itemMessage.getText();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null showMessage into false. Null or false gives
            // holo_orange_light, and true gives holo_red_light.
            boolean isError = ViewDataBinding.safeUnbox(showMessage);
            
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= isError ? 0x10L : 0x8L;
            }

            if (isError) {
                colorRes = android.R.color.holo_red_light;
            } else {
                colorRes = android.R.color.holo_orange_light;
            }
            // Resolves the colour resource id to a colour int through the view's resources before
            // it is applied.
            textColor = ViewDataBinding.getColorFromResource(messageView, colorRes);
        }

        // The text is written only for bits 0x1 or 0x4, so a flag-only change recolours the view
        // without resetting its text.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(messageView, messageText);
        }
        
        if ((dirtyFlags & 0x6L) != 0) {
            this.messageView.setTextColor(textColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x4 lies in both 0x5 and 0x6, so a full pass writes both the text and the colour.
        synchronized (this) { dirtyFlags = 0x4L; }
        requestRebind();
    }

    private ItemMessageBindingImpl(DataBindingComponent bindingComponent, 
                                    View view, 
                                    Object[] bindings) {
        // Zero observable local fields are declared, which matches onFieldChange always returning
        // false.
        super(bindingComponent, view, 0);
        
        this.messageView = (TextView) bindings[0];
        this.messageView.setTag(null);
        
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
