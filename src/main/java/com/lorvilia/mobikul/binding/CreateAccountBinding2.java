package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.SignUpPresenter;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;

/**
 * Base binding for the create-account form. It exposes every input view plus the form data and the
 * presenter that handles it.
 */
public abstract class CreateAccountBinding2 extends ViewDataBinding {

    protected CreateAccountFormData formData;
    protected SignUpPresenter createAccountHandler;

    public final ProgressBar progressBar;
    public final EditText firstNameField;
    public final EditText lastNameField;
    public final EditText emailField;
    public final EditText passwordField;
    public final CheckBox showPasswordBox;
    public final Spinner countrySpinner;
    public final ImageView iconView;
    public final ImageView photoView;
    public final EditText phoneField;
    public final EditText addressField;
    public final EditText cityField;
    public final EditText postcodeField;
    public final EditText telephoneField;
    public final Spinner regionSpinner;
    public final Button submitButton;
    public final NestedScrollView scrollView;
    public final LinearLayout contentLayout;
    public final EditText confirmPasswordField;
    public final EditText taxVatField;
    public final CheckBox newsletterBox;
    public final EditText companyField;
    public final Spinner groupSpinner;
    public final EditText faxField;

    /**
     * Views must be passed in exactly this parameter order. Many share the type EditText or
     * Spinner, so swapping two would still compile but bind the wrong field.
     */
    protected CreateAccountBinding2(Object component, View root,
         int localFieldCount, ProgressBar progressBar, EditText firstNameField, EditText lastNameField, EditText emailField, EditText passwordField, CheckBox showPasswordBox, Spinner countrySpinner, ImageView iconView, ImageView photoView, EditText phoneField, EditText addressField, EditText cityField, EditText postcodeField, EditText telephoneField, Spinner regionSpinner, Button submitButton, NestedScrollView scrollView, LinearLayout contentLayout, EditText confirmPasswordField, EditText taxVatField, CheckBox newsletterBox, EditText companyField, Spinner groupSpinner, EditText faxField) {
        super(component, root, localFieldCount);
        this.progressBar = progressBar;
        this.firstNameField = firstNameField;
        this.lastNameField = lastNameField;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.showPasswordBox = showPasswordBox;
        this.countrySpinner = countrySpinner;
        this.iconView = iconView;
        this.photoView = photoView;
        this.phoneField = phoneField;
        this.addressField = addressField;
        this.cityField = cityField;
        this.postcodeField = postcodeField;
        this.telephoneField = telephoneField;
        this.regionSpinner = regionSpinner;
        this.submitButton = submitButton;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.confirmPasswordField = confirmPasswordField;
        this.taxVatField = taxVatField;
        this.newsletterBox = newsletterBox;
        this.companyField = companyField;
        this.groupSpinner = groupSpinner;
        this.faxField = faxField;
    }

    /**
     * The subclass stores the form data and schedules a rebind.
     */
    public abstract void setFormData(CreateAccountFormData formData);

    /**
     * The presenter that receives the form's actions.
     */
    public abstract void setCreateAccountHandler(SignUpPresenter createAccountHandler);
}
