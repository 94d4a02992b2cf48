/*
 * Copies the date-of-birth edit text into the owner's account info through setDOBValue on each
 * change; the text is stored whatever its content and is discarded when no account info is bound.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;

class DobWatcher implements InverseBindingListener {
    final AccountInfoBindingImpl owner;

    DobWatcher(AccountInfoBindingImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onChange() {
        java.lang.String dobEditGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(owner.dobEdit);
        AccountInfoResponseData accountInfoData = owner.accountInfo;
        boolean accountInfoDataJavaLangObjectNull = (accountInfoData) != (null);
        if (accountInfoDataJavaLangObjectNull) {
            accountInfoData.setDOBValue(dobEditGetValue);
        }
    }

}
