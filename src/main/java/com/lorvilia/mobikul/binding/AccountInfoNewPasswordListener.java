/*
 * Inverse-binding callback for the new password field: on a change it copies the new password
 * EditText's text into the binding's current account info through setNewPassword.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;

class AccountInfoNewPasswordListener implements InverseBindingListener {
    final AccountInfoBindingImpl binding;

    AccountInfoNewPasswordListener(AccountInfoBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String accountInfoNewPassword = TextViewBindingAdapter.getTextString(binding.newPasswordEdit);
        AccountInfoResponseData accountInfo = binding.accountInfo;
        // When the account info is null the value is not kept anywhere, and nothing is thrown.
        if (accountInfo != null) {
            accountInfo.setNewPassword(accountInfoNewPassword);
        }
    }
}
