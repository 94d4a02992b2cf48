/*
 * Writes the confirm-new-password field's text into the account info model when the two-way
 * binding signals a change. Without an account info object, the text is read and then dropped.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;

class ConfirmPasswordListener implements InverseBindingListener {
    final AccountInfoBindingImpl binding;

    ConfirmPasswordListener(AccountInfoBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        AccountInfoResponseData accountInfo = binding.accountInfo;
        String firstNameEditAndroidTextString = TextViewBindingAdapter.getTextString(binding.confirmNewPasswordEdit);

        if (accountInfo != null) {
            accountInfo.setConfirmNewPassword(firstNameEditAndroidTextString);
        }
    }
}
