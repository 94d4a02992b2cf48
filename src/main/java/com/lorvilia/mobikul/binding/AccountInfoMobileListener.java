/*
 * Inverse-binding callback for the mobile field: on a change it reads the mobile EditText's text
 * as a String and stores it in the binding's current account info through setMobile.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;

class AccountInfoMobileListener implements InverseBindingListener {
    final AccountInfoBindingImpl binding;

    AccountInfoMobileListener(AccountInfoBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String accountInfoMobile = TextViewBindingAdapter.getTextString(binding.mobileEdit);
        AccountInfoResponseData accountInfo = binding.accountInfo;
        // With no account info bound yet, the typed text is dropped.
        if (accountInfo != null) {
            accountInfo.setMobile(accountInfoMobile);
        }
    }
}
