/*
 * Stores the sign-up-as-seller checkbox state in the account form model whenever the checkbox
 * changes, going through the owning CreateAccountBindingImpl. The change is skipped while the form
 * is null.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;

class SignUpAsSellerListener implements InverseBindingListener {
        final CreateAccountBindingImpl mbinding;

        SignUpAsSellerListener(CreateAccountBindingImpl binding) {
            this.mbinding = binding;
        }

        @Override
        public void onChange() {
            boolean sellerBoxIsChecked = mbinding.signUpAsSellerBox.isChecked();
            CreateAccountFormData mbindingFormData = mbinding.formData;

            if (mbindingFormData != null) {
                mbindingFormData.setSignUpAsSeller(sellerBoxIsChecked);
            }
        }
    }
