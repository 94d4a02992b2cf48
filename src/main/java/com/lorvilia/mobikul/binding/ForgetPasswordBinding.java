/*
 * Declares the views and variables of a forgot-password form: the email EditText handed in by the
 * subclass constructor, plus the request data and the helper. Subclasses fill the request data and
 * helper through the two abstract setters.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.ForgotPasswordHelper;
import com.lorvilia.mobikul.model.customer.signin.SignInForgetPasswordData;

public abstract class ForgetPasswordBinding extends ViewDataBinding {
    public final android.widget.EditText emailField;
    protected SignInForgetPasswordData mForgetPassword;
    protected ForgotPasswordHelper mHandler;

    protected ForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText emailField
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailField = emailField;
    }
    public abstract void setForgetPassword(SignInForgetPasswordData forgetPassword);
    public abstract void setHandler(ForgotPasswordHelper handler);

}
