/*
 * Keeps the forgot-password request's email in step with the email field. On each change it reads
 * the field's text and stores it through setEmail, or drops it when the owner has no request data
 * bound.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikul.model.customer.signin.SignInForgetPasswordData;

class ForgetPasswordEmailWatcher implements InverseBindingListener {
    final ForgetPasswordBinding2 owner;

    ForgetPasswordEmailWatcher(ForgetPasswordBinding2 owner) {
        this.owner = owner;
    }

    @Override
    public void onChange() {
        java.lang.String emailFieldGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(owner.emailField);
        SignInForgetPasswordData forgetPassword = owner.mForgetPassword;
        boolean forgetPasswordJavaLangObjectNull = (forgetPassword) != (null);
        if (forgetPasswordJavaLangObjectNull) {
            forgetPassword.setEmail(emailFieldGetValue);
        }
    }

}
