/*
 * Writes the GDPR checkbox's checked state back into the account info bound to an
 * AccountInfoBindingImpl: onChange reads gdprAgreeCheckBox and calls setAgreeToGDPRAgreement,
 * skipping the write when no account info is bound.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;

class GdprListener
  implements InverseBindingListener
{
  final AccountInfoBindingImpl binding;
  
  GdprListener(AccountInfoBindingImpl paramAccountInfoBindingImpl)
  {
    binding = paramAccountInfoBindingImpl;
  }
  
  @Override
  public void onChange()
  {
    boolean agreed = binding.gdprAgreeCheckBox.isChecked();
    AccountInfoResponseData sAccountInfoData = binding.accountInfo;
    boolean hasAccountInfo = false;
    if (sAccountInfoData != null)
      hasAccountInfo = true;
    if (hasAccountInfo) {
      sAccountInfoData.setAgreeToGDPRAgreement(agreed);
    }
  }
}
