/*
 * Binds one notification row. The NotificationList supplies the title, content, banner image and
 * its color; the position sets the banner height; and the selected flag puts a bell icon on the
 * title. Each setter stores its value, sets its dirty bit and requests a rebind. executeBindings()
 * takes and clears the bits under the lock and recomputes only the views whose inputs changed. A
 * click on the root goes through ClickListenerAdapter to onItemClick(), which forwards the clicked
 * view and the current notification to the handler.
 */
package com.lorvilia.mobikul.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.handler.NotificationClickHandler;
import com.lorvilia.mobikul.helper.BindingAdapters;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.model.notification.NotificationList;

/**
 * Dirty bits: 0x1 clickHandler, 0x2 selected, 0x4 position, 0x8 notification, 0x10 full rebind.
 * Bits 0x20 and 0x40 are local to executeBindings().
 */
public class NotificationItemBindingImpl extends NotificationItemBinding implements ClickListenerAdapter.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // listeners
    private final View.OnClickListener clickListener;

    private long mDirtyFlags = -1L;

    // views
    private final LinearLayout layoutRoot;
    private final TextView contentView;
    private final ImageView bannerView;

    public NotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are four slots, read by the casts below: root at 0, title at 1, content at 2 and
        // banner at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no object is observed. Edits inside a NotificationList after
        // it is set do not refresh the row; only the setters do.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.contentView = (TextView) bindings[2];
        this.contentView.setTag(null);
        this.bannerView = (ImageView) bindings[3];
        this.bannerView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListenerAdapter(this, 1);
        // The click listener was just made with source id 1. invalidateAll() sets 0x10 so that the
        // first pass fills every view and attaches that listener to the root.
        invalidateAll();
    }

    /**
     * Updates the clickHandler
     * @param clickHandler changed property for notification click handler
     */
    @Override
    public void setClickHandler(NotificationClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings(). The handler is read when the row is
            // clicked, so swapping it needs no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Updates the selected
     * @param selected changed property for boolean
     */
    @Override
    public void setSelected(Boolean selected) {
        // Bit 0x2 triggers only the bell recomputation, since only the 0x12 masks in
        // executeBindings() contain it.
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * Updates the position
     * @param position changed property for item index
     */
    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    /**
     * Updates the notification
     * @param notification changed property for notification
     */
    @Override
    public void setNotification(NotificationList notification) {
        this.notification = notification;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationClickHandler clickHandler = this.clickHandler;
        java.lang.Boolean selected = this.selected;
        java.lang.Integer position = this.position;
        NotificationList notification = this.notification;
        int positionIntColon0 = 0;
        Drawable bellDrawable = null;
        java.lang.String notificationBanner = null;
        java.lang.String notificationDominantColor = null;
        java.lang.String notificationTitle = null;
        java.lang.String notificationContent = null;

        // The bell drawable, shown on a selected row only, is reapplied when selected changes or on
        // a full rebind.
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag gives a null drawable
            // and no bell.
            boolean selectedJavaLangObjectNull = ViewDataBinding.safeUnbox(selected);
            if (selectedJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            bellDrawable = selectedJavaLangObjectNull ? ViewDataBinding.getDrawableFromResource(this.titleView, R.drawable.ic_vector_notification_item_bell_wrapper) : null;
        }

            // Mask 0x14 means the position changed or a full rebind is due. A null position
            // unboxes to 0, which goes to setViewHeight as is.
            if ((dirtyFlags & 0x14L) != 0) {
                    positionIntColon0 = ViewDataBinding.safeUnbox(position);
            }
        // Mask 0x18 means the notification changed or a full rebind is due. With a null
        // notification all four strings stay null and are still applied below, so setText clears
        // both TextViews.
        if ((dirtyFlags & 0x18L) != 0) {
            if (notification != null) {
                        notificationTitle = notification.getTitle();
                        notificationBanner = notification.getBanner();
                        notificationDominantColor = notification.getDominantColor();
                        notificationContent = notification.getContent();
            }
        }

        // Only bit 0x10 attaches the listener, and later setter calls leave it in place.
        if ((dirtyFlags & 0x10L) != 0) {
            this.layoutRoot.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, notificationContent);
            BindingAdapters.loadImageWithPlaceholder(this.bannerView, notificationBanner, null, notificationDominantColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, notificationTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.setViewHeight((View) this.bannerView, positionIntColon0);
        }
        // The left and start slots both get the same drawable, and null removes the bell when the
        // row is not selected.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.titleView, bellDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.titleView, bellDrawable);
        }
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Replaces all bits with 0x10, which every mask in executeBindings() contains, so the next
     * pass redraws each view and reattaches the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked, since the only listener here uses id 1. The handler is read at
        // click time, so the one most recently set is used.
        NotificationClickHandler clickHandler = this.clickHandler;
        // Also read at click time, so the click reports whichever notification is bound then,
        // which may be null.
        NotificationList notification = this.notification;
        boolean clickHandlerJavaLangObjectNull = false;

        // With no handler set, the click does nothing.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onNotificationClick(callbackArg_0, notification);
        }
    }
}
