/*
 * Declares the abstract data-binding contract for the account-creation form. A concrete subclass
 * resolves the views from the inflated layout and hands them to the constructor, which keeps them
 * as public final fields. The form model and the presenter sit in protected fields that only the
 * abstract setters are meant to assign. The subclass decides how those two variables drive the
 * views.
 */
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

public abstract class CreateAccountBinding extends ViewDataBinding {

    /**
     * Protected so a subclass's setFormData can store it; nothing here assigns it, so it stays
     * null until a subclass does, and any code reading it must allow for null.
     */
    protected CreateAccountFormData formData;
    /**
     * Same arrangement as formData: only setCreateAccountHandler in a subclass can fill it, so it
     * is null before that call.
     */
    protected SignUpPresenter createAccountHandler;

    /**
     * Each view reference is final and public, so screens can reach the widgets directly, but the
     * references are fixed at construction and cannot be swapped afterwards.
     */
    public final ProgressBar progressBar;
    public final EditText confirmPasswordField;
    public final EditText dobField;
    public final EditText emailField;
    public final EditText firstNameField;
    public final CheckBox gdprAgreeCheckBox;
    public final Spinner genderSpinner;
    public final ImageView showPasswordIcon;
    public final ImageView hidePasswordIcon;
    public final EditText lastNameField;
    public final EditText middleNameField;
    public final EditText mobileField;
    public final EditText passwordField;
    public final EditText prefixField;
    public final Spinner prefixSpinner;
    public final Button submitButton;
    public final NestedScrollView scrollView;
    public final LinearLayout sellerLayout;
    public final EditText shopNameField;
    public final EditText shopUrlField;
    public final CheckBox signUpAsSellerBox;
    public final EditText suffixField;
    public final Spinner suffixSpinner;
    public final EditText taxVatField;

    /**
     * Views arrive in this fixed parameter order; swapping two arguments of the same type, such as
     * showPasswordIcon and hidePasswordIcon, still compiles but wires each field to the wrong
     * widget.
     */
    protected CreateAccountBinding(Object component, View root,
         int localFieldCount, ProgressBar progressBar, EditText confirmPasswordField, EditText dobField, EditText emailField, EditText firstNameField, CheckBox gdprAgreeCheckBox, Spinner genderSpinner, ImageView showPasswordIcon, ImageView hidePasswordIcon, EditText lastNameField, EditText middleNameField, EditText mobileField, EditText passwordField, EditText prefixField, Spinner prefixSpinner, Button submitButton, NestedScrollView scrollView, LinearLayout sellerLayout, EditText shopNameField, EditText shopUrlField, CheckBox signUpAsSellerBox, EditText suffixField, Spinner suffixSpinner, EditText taxVatField) {
        // The base class must receive the component, root view and local field count before any
        // view field is assigned.
        super(component, root, localFieldCount);
        this.progressBar = progressBar;
        this.confirmPasswordField = confirmPasswordField;
        this.dobField = dobField;
        this.emailField = emailField;
        this.firstNameField = firstNameField;
        this.gdprAgreeCheckBox = gdprAgreeCheckBox;
        this.genderSpinner = genderSpinner;
        this.showPasswordIcon = showPasswordIcon;
        this.hidePasswordIcon = hidePasswordIcon;
        this.lastNameField = lastNameField;
        this.middleNameField = middleNameField;
        this.mobileField = mobileField;
        this.passwordField = passwordField;
        this.prefixField = prefixField;
        this.prefixSpinner = prefixSpinner;
        this.submitButton = submitButton;
        this.scrollView = scrollView;
        this.sellerLayout = sellerLayout;
        this.shopNameField = shopNameField;
        this.shopUrlField = shopUrlField;
        this.signUpAsSellerBox = signUpAsSellerBox;
        this.suffixField = suffixField;
        this.suffixSpinner = suffixSpinner;
        this.taxVatField = taxVatField;
    }

    /**
     * Left to the subclass, which decides how storing a new model affects the bound views.
     */
    public abstract void setFormData(CreateAccountFormData formData);

    /**
     * Also left to the subclass; the presenter it receives is kept in createAccountHandler.
     */
    public abstract void setCreateAccountHandler(SignUpPresenter createAccountHandler);
}
