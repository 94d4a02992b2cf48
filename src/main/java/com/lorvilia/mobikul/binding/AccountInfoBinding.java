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

/**
 * Base for the account info form. It holds every view the layout binds, plus the response data and
 * controller that an implementation renders. The views are fixed at construction, and only the two
 * variables can change later.
 */
public abstract class AccountInfoBinding extends ViewDataBinding {

    public final Switch changePasswordSwitch;
    public final EditText firstNameEdit;
    public final EditText lastNameEdit;
    public final EditText emailEdit;
    public final EditText currentPasswordEdit;
    public final EditText confirmPasswordEdit;
    public final Button saveButton;
    public final CheckBox newsletterCheckBox;
    public final Spinner genderSpinner;
    public final EditText dobEdit;
    public final EditText taxVatEdit;
    public final EditText mobileEdit;
    public final EditText newPasswordEdit;
    public final EditText middleNameEdit;
    public final Spinner prefixSpinner;
    public final Button cancelButton;
    public final EditText telephoneEdit;
    public final Spinner suffixSpinner;
    public final EditText companyEdit;

    // variables
    protected AccountInfoResponseData accountInfo;
    protected AccountInfoController viewModel;

    /**
     * Views arrive already resolved from the inflated layout. _localFieldCount goes straight to
     * ViewDataBinding, which sizes its observable registrations from it.
     */
    protected AccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 Switch changePasswordSwitch, EditText firstNameEdit, EditText lastNameEdit, EditText emailEdit, EditText currentPasswordEdit, EditText confirmPasswordEdit, Button saveButton, CheckBox newsletterCheckBox, Spinner genderSpinner, EditText dobEdit, EditText taxVatEdit, EditText mobileEdit, EditText newPasswordEdit, EditText middleNameEdit, Spinner prefixSpinner, Button cancelButton, EditText telephoneEdit, Spinner suffixSpinner, EditText companyEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changePasswordSwitch = changePasswordSwitch;
        this.firstNameEdit = firstNameEdit;
        this.lastNameEdit = lastNameEdit;
        this.emailEdit = emailEdit;
        this.currentPasswordEdit = currentPasswordEdit;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.saveButton = saveButton;
        this.newsletterCheckBox = newsletterCheckBox;
        this.genderSpinner = genderSpinner;
        this.dobEdit = dobEdit;
        this.taxVatEdit = taxVatEdit;
        this.mobileEdit = mobileEdit;
        this.newPasswordEdit = newPasswordEdit;
        this.middleNameEdit = middleNameEdit;
        this.prefixSpinner = prefixSpinner;
        this.cancelButton = cancelButton;
        this.telephoneEdit = telephoneEdit;
        this.suffixSpinner = suffixSpinner;
        this.companyEdit = companyEdit;
    }

    /**
     * Both setters are left to the implementing class, which decides how a new value reaches the
     * views and which bindings it marks dirty.
     */
    public abstract void setViewModel(AccountInfoController viewModel);

    public abstract void setAccountInfo(AccountInfoResponseData accountInfo);
}
