/*
 * Inverse-binding callback that copies the password field's text into the binding's current
 * sign-in data through setPassword.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.customer.signin.SignInData;

class SignInPasswordListener implements InverseBindingListener {
    final SignInBinding binding;

    SignInPasswordListener(SignInBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String password = TextViewBindingAdapter.getTextString(binding.inputField);
        SignInData signInData = binding.signInData;
        // When no sign-in data is bound, the typed password is not stored.
        if (signInData != null) {
            signInData.setPassword(password);
        }
    }
}
