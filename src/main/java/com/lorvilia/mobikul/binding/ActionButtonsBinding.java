/*
 * Declares the base binding for a layout with submit, cancel, edit, delete and back buttons, a
 * message text view and a scroll container. It keeps one final reference to each view plus a
 * sign-in click handler. The constructor stores every view once, so each view field is fixed for
 * the life of the binding. Subclasses supply setListener, which is where mListener gets its value.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.SignInClickHandler;

public abstract class ActionButtonsBinding extends ViewDataBinding {

    protected ActionButtonsBinding(Object bindingComponent, View root, int localFieldCount
            , Button submitButton
            , Button cancelButton
            , Button editButton
            , Button deleteButton
            , NestedScrollView scrollContainer
            , TextView messageView
            , Button backButton) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
        this.scrollContainer = scrollContainer;
        this.messageView = messageView;
        this.backButton = backButton;
    }

    // views
    public final Button submitButton;
    public final Button cancelButton;
    public final Button editButton;
    public final Button deleteButton;
    public final NestedScrollView scrollContainer;
    public final TextView messageView;
    public final Button backButton;
    /**
     * Assigned only by an implementation of setListener; nothing in this class reads it.
     */
    protected SignInClickHandler mListener;

    public abstract void setListener(SignInClickHandler Listener);
}
