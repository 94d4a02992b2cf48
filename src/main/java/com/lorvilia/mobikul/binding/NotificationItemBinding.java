/*
 * Abstract binding for one notification row: it holds a click handler, a selected flag, the row
 * position and the NotificationList item, and exposes the title TextView; each value is set
 * through one of the four abstract setters.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.NotificationClickHandler;
import com.lorvilia.mobikul.model.notification.NotificationList;

public abstract class NotificationItemBinding extends ViewDataBinding {

    protected NotificationClickHandler clickHandler;
    /**
     * Boxed, so it can be null until it is set.
     */
    protected Boolean selected;
    protected Integer position;
    protected NotificationList notification;

    public final TextView titleView;

    protected NotificationItemBinding(Object component, View root,
         int localFieldCount, TextView titleView) {
        super(component, root, localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setClickHandler(NotificationClickHandler clickHandler);

    public abstract void setNotification(NotificationList notification);

    public abstract void setSelected(Boolean selected);

    public abstract void setPosition(Integer position);
}
