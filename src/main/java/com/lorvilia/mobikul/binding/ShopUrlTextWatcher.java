/*
 * Copies the shop URL field's text into the account form model on each edit reported by the owning
 * CreateAccountBindingImpl. The form is looked up again on every call, and the value is skipped
 * when the form is null.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;

class ShopUrlTextWatcher implements InverseBindingListener {
        final CreateAccountBindingImpl mbinding;

        ShopUrlTextWatcher(CreateAccountBindingImpl binding) {
            this.mbinding = binding;
        }

        @Override
        public void onChange() {
            String shopUrlFieldText = TextViewBindingAdapter.getTextString(mbinding.shopUrlField);
            CreateAccountFormData mbindingFormData = mbinding.formData;

            if (mbindingFormData != null) {
                mbindingFormData.setShopURL(shopUrlFieldText);
            }
        }
    }
