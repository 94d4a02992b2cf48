/*
 * Inverse-binding callback that copies the username EditText's text into the binding's current
 * sign-in data through setUsername.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.customer.signin.SignInData;

class SignInUsernameListener implements InverseBindingListener {
    final SignInBinding binding;

    SignInUsernameListener(SignInBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String username = TextViewBindingAdapter.getTextString(binding.usernameEdit);
        SignInData signInData = binding.signInData;
        // When no sign-in data is bound, the typed username is not stored.
        if (signInData != null) {
            signInData.setUsername(username);
        }
    }
}
