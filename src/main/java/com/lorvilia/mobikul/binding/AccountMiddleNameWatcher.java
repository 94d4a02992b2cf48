/*
 * Copies the text of the owner binding's middleNameEdit into its accountInfo model whenever data
 * binding reports a change, so edits to the middle name flow back into the model.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;

class AccountMiddleNameWatcher implements InverseBindingListener {
    final AccountInfoBindingImpl owner;

    AccountMiddleNameWatcher(AccountInfoBindingImpl accountinfobindingimpl) {
        owner = accountinfobindingimpl;
    }

    @Override
    public void onChange() {
        String s = TextViewBindingAdapter.getTextString(owner.middleNameEdit);
        AccountInfoResponseData accountinforesponsedata = owner.accountInfo;
        // A null model means nothing is bound yet, so the typed text is simply not stored.
        if(accountinforesponsedata != null)
            accountinforesponsedata.setMiddleName(s);
    }
}
