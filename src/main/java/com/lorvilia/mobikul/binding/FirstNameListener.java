/*
 * Copies the first-name edit text back into the account info held by an AccountInfoBindingImpl:
 * onChange reads binding.firstNameEdit as a string and passes it to setFirstName.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;

class FirstNameListener
  implements InverseBindingListener
{
  final AccountInfoBindingImpl binding;
  
  FirstNameListener(AccountInfoBindingImpl paramAccountInfoBindingImpl)
  {
    binding = paramAccountInfoBindingImpl;
  }
  
  @Override
  public void onChange()
  {
    String firstName = TextViewBindingAdapter.getTextString(this.binding.firstNameEdit);
    AccountInfoResponseData sAccountInfoData = this.binding.accountInfo;
    boolean hasAccountInfo;
    // With no account info bound yet, the typed name is dropped instead of stored.
    if (sAccountInfoData != null)
    {
      hasAccountInfo = true;
    }
    else
    {
      hasAccountInfo = false;
    }
    if (hasAccountInfo) {
      sAccountInfoData.setFirstName(firstName);
    }
  }
}
