/*
 * Abstract data-binding base for an account information form. It keeps final references to the
 * form's views: the name, date of birth, email, mobile, tax/VAT and password edit texts, the
 * gender, prefix and suffix spinners, the change-password switch, the GDPR checkbox, and the save
 * and download buttons. It also holds two bound variables. A concrete subclass maps the views from
 * the layout, hands them to the constructor and implements the two setters. The inverse listeners
 * in this package write edits back into the accountInfo object they read from the binding.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.AccountInfoController;
import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;

public abstract class AccountInfoBinding extends ViewDataBinding {

    public final Switch changePasswordSwitch;
    public final EditText confirmNewPasswordEdit;
    public final EditText currentPasswordEdit;
    public final EditText dobEdit;
    public final EditText emailEdit;
    public final EditText firstNameEdit;
    public final Button downloadButton;
    public final CheckBox gdprAgreeCheckBox;
    public final Spinner genderSpinner;
    public final EditText lastNameEdit;
    public final EditText middleNameEdit;
    public final EditText mobileEdit;
    public final EditText newPasswordEdit;
    public final EditText prefixEdit;
    public final Spinner prefixSpinner;
    public final Button saveButton;
    public final EditText suffixEdit;
    public final Spinner suffixSpinner;
    public final EditText taxVatEdit;

    // variables
    protected AccountInfoResponseData accountInfo;
    /**
     * Both variables are protected and start out null. Only a subclass assigns them, so any code
     * reading them, such as the inverse listeners, must handle null.
     */
    protected AccountInfoController viewModel;

    /**
     * Stores each view exactly as passed, with no null checks. Twelve parameters are EditTexts and
     * three are Spinners, so a subclass that swaps two arguments of the same type still compiles
     * but binds the wrong view.
     */
    protected AccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 Switch changePasswordSwitch, EditText confirmNewPasswordEdit, EditText currentPasswordEdit, EditText dobEdit, EditText emailEdit, EditText firstNameEdit, Button downloadButton, CheckBox gdprAgreeCheckBox, Spinner genderSpinner, EditText lastNameEdit, EditText middleNameEdit, EditText mobileEdit, EditText newPasswordEdit, EditText prefixEdit, Spinner prefixSpinner, Button saveButton, EditText suffixEdit, Spinner suffixSpinner, EditText taxVatEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changePasswordSwitch = changePasswordSwitch;
        this.confirmNewPasswordEdit = confirmNewPasswordEdit;
        this.currentPasswordEdit = currentPasswordEdit;
        this.dobEdit = dobEdit;
        this.emailEdit = emailEdit;
        this.firstNameEdit = firstNameEdit;
        this.downloadButton = downloadButton;
        this.gdprAgreeCheckBox = gdprAgreeCheckBox;
        this.genderSpinner = genderSpinner;
        this.lastNameEdit = lastNameEdit;
        this.middleNameEdit = middleNameEdit;
        this.mobileEdit = mobileEdit;
        this.newPasswordEdit = newPasswordEdit;
        this.prefixEdit = prefixEdit;
        this.prefixSpinner = prefixSpinner;
        this.saveButton = saveButton;
        this.suffixEdit = suffixEdit;
        this.suffixSpinner = suffixSpinner;
        this.taxVatEdit = taxVatEdit;
    }

    public abstract void setViewModel(AccountInfoController viewModel);

    public abstract void setAccountInfo(AccountInfoResponseData accountInfo);
}
