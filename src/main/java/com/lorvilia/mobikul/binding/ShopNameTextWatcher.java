/*
 * Copies the shop name field's text into the account form model whenever the create-account
 * binding reports an edit. Both the field and the form are read from the owning binding on each
 * call, and the text is discarded when no form is set.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;

class ShopNameTextWatcher implements InverseBindingListener {
        final CreateAccountBindingImpl mbinding;

        ShopNameTextWatcher(CreateAccountBindingImpl binding) {
            this.mbinding = binding;
        }

        @Override
        public void onChange() {
            String shopNameFieldText = TextViewBindingAdapter.getTextString(mbinding.shopNameField);
            CreateAccountFormData mbindingFormData = mbinding.formData;

            if (mbindingFormData != null) {
                mbindingFormData.setShopName(shopNameFieldText);
            }
        }
    }
