/*
 * Copies the email edit text into the owner's account info on every change, so the model follows
 * the field; the text is read from the owner at each call and dropped when no account info is
 * bound.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;

class EmailWatcher implements InverseBindingListener {
    final AccountInfoBindingImpl owner;

    EmailWatcher(AccountInfoBindingImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onChange() {
        java.lang.String emailEditGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(owner.emailEdit);
        AccountInfoResponseData accountInfoData = owner.accountInfo;
        boolean accountInfoDataJavaLangObjectNull = (accountInfoData) != (null);
        if (accountInfoDataJavaLangObjectNull) {
            accountInfoData.setEmail(emailEditGetValue);
        }
    }

}
