/*
 * Copies the change-password switch's checked state back into the account info model whenever the
 * two-way binding reports a change. When the binding holds no account info, the state is read and
 * then dropped.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;

class AccountInfoCheckedListener implements InverseBindingListener {
    final AccountInfoBindingImpl binding;

    AccountInfoCheckedListener(AccountInfoBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        AccountInfoResponseData accountInfo = binding.accountInfo;
        boolean changePasswordSwitchIsVcheckedAndroid = this.binding.changePasswordSwitch.isChecked();

        if (accountInfo != null) {
            accountInfo.setIsChecked(changePasswordSwitchIsVcheckedAndroid);
        }
    }
}
