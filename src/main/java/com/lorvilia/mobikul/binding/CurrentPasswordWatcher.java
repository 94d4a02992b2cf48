/*
 * Copies the current-password edit text into the owner's account info each time the field changes,
 * so the model holds what the user typed; when no account info is bound, the text is dropped.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;

class CurrentPasswordWatcher implements InverseBindingListener {
    final AccountInfoBindingImpl owner;

    CurrentPasswordWatcher(AccountInfoBindingImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onChange() {
        java.lang.String currentPasswordEditGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(owner.currentPasswordEdit);
        AccountInfoResponseData accountInfoData = owner.accountInfo;
        boolean accountInfoDataJavaLangObjectNull = (accountInfoData) != (null);
        if (accountInfoDataJavaLangObjectNull) {
            accountInfoData.setCurrentPassword(currentPasswordEditGetValue);
        }
    }

}
