/*
 * Abstract base for the notification detail binding. It holds the bound notification and the web
 * view reference that subclasses pass in, and it declares setNotification for them to implement.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model.notification.OtherNotificationResponseData;

public abstract class NotificationDetailBinding extends ViewDataBinding {
    protected OtherNotificationResponseData mNotification;
    public final WebView contentView;

    protected NotificationDetailBinding(Object bindingComponent, View root, int localFieldCount
        , WebView contentView
        ) {
            super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
    }

    public abstract void setNotification(OtherNotificationResponseData notification);

}
