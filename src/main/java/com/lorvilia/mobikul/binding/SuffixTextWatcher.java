/*
 * Copies the suffix field's text into the account form model each time the owning
 * CreateAccountBindingImpl reports an edit. Both the field and the form are read on every call,
 * and nothing is written while the form is null.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;

class SuffixTextWatcher implements InverseBindingListener {
        final CreateAccountBindingImpl mbinding;

        SuffixTextWatcher(CreateAccountBindingImpl binding) {
            this.mbinding = binding;
        }

        @Override
        public void onChange() {
            String suffixFieldText = TextViewBindingAdapter.getTextString(mbinding.suffixField);
            CreateAccountFormData mbindingFormData = mbinding.formData;

            if (mbindingFormData != null) {
                mbindingFormData.setSuffix(suffixFieldText);
            }
        }
    }
