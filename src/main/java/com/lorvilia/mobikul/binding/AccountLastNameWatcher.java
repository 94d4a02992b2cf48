/*
 * Copies the text of the owner binding's lastNameEdit into its accountInfo model whenever data
 * binding reports a change, which gives the last-name field its view-to-model binding.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;

class AccountLastNameWatcher implements InverseBindingListener {
    final AccountInfoBindingImpl owner;

    AccountLastNameWatcher(AccountInfoBindingImpl accountinfobindingimpl) {
        owner = accountinfobindingimpl;
    }

    @Override
    public void onChange() {
        String s = TextViewBindingAdapter.getTextString(owner.lastNameEdit);
        AccountInfoResponseData accountinforesponsedata = owner.accountInfo;
        // While no model is bound, the typed text is dropped rather than stored.
        if(accountinforesponsedata != null)
            accountinforesponsedata.setLastName(s);
    }
}
