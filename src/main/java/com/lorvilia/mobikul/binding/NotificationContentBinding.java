/*
 * Binds a notification's title into a text view and its content into a web view using Android data
 * binding. setNotification registers the notification for observation in slot 0, so both a new
 * notification and any property change it reports set dirty bit 0x1 and request a rebind.
 * executeBindings takes the dirty bits under the lock and clears them. It refreshes both views
 * only when the notification bit or the initial-bind bit 0x2 is set.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.helper.BindingAdapters;
import com.lorvilia.mobikul.model.notification.OtherNotificationResponseData;

public class NotificationContentBinding extends NotificationDetailBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;

    public NotificationContentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array from the layout's binding tags: slot 0 the root
        // layout, slot 1 the title text and slot 2 the web view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private NotificationContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because the notification is the only observed object.
        super(bindingComponent, root, 1
            , (WebView) bindings[2]
            );
        // Tags are cleared once the views are mapped, and setRootTag then links the root view back
        // to this binding.
        this.contentView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with just the initial-bind bit, so the first pass
        // fills both views even before any notification is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Always false, so no variable can be set by id and callers must use setNotification.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the notification, is registered, so changes reported for any other slot are
        // ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onNotificationChanged((OtherNotificationResponseData) object, fieldId);
    }

    private boolean onNotificationChanged(OtherNotificationResponseData notification, int fieldId) {
        // field id 0 stands for a change of any property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OtherNotificationResponseData notification = mNotification;
        // Mask 0x3 covers the notification bit and the initial-bind bit. For example, flags of 0x1
        // after setNotification give 0x1 and refresh both views, while flags of 0 skip all work.
        long notificationDirtyFlags = dirtyFlags & 0x3L;
        String notificationTitle = null;
        String notificationContent;

        // With a null notification, null is passed for both the title and the content.
        if (notificationDirtyFlags != 0 && notification != null) {
            notificationTitle = notification.getTitle();
            notificationContent = notification.getContent();
        } else {
            notificationContent = null;
        }
        if (notificationDirtyFlags != 0) {
            BindingAdapters.loadHtmlContent(this.contentView, notificationContent);
            TextViewBindingAdapter.setText(this.mboundView1, notificationTitle);
        }
    }

    // dirty bits: 0x1 notification, 0x2 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setNotification(OtherNotificationResponseData notification) {
        // Moving the registration to the new notification, or to none when it is null, stops later
        // changes of the old object from marking this binding dirty.
        updateRegistration(0, notification);
        this.mNotification = notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
}
