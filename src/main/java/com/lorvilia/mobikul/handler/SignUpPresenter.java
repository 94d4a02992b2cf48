/*
 * Runs the create-account form: the GDPR agreement check, validating and sending the sign-up
 * request, the password visibility toggles and the date picker. It also saves the new customer's
 * session and offers fingerprint setup. Mode 1 submits as soon as the presenter is built and skips
 * both the GDPR check and validation. submitForm resets mode to 0 after sending, so later submits
 * take the normal path. The progress, GDPR warning and fingerprint dialogs all go into the one
 * dialog field, which listeners built here read through this object.
 */
package com.lorvilia.mobikul.handler;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.fragment.CreateAccountFragment;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;
import com.lorvilia.mobikul.model.customer.signup.SignUpResponseData;

import java.util.Calendar;

import retrofit2.Callback;
import androidx.core.content.ContextCompat;

public class SignUpPresenter {

    protected Context context;
    /**
     * The form's fragment. Its own binding field holds the password views, and it supplies the
     * dialog context and strings.
     */
    CreateAccountFragment binding;
    CreateAccountFormData formData;
    SweetAlertDialog dialog;

    /**
     * Set to the current time when the presenter is built, and the date picker opens on its year,
     * month and day.
     */
    final Calendar calendar = Calendar.getInstance();

    /**
     * A value of 1 submits at construction without the GDPR check or validation. The value is also
     * sent in the request.
     */
    int mode = 0;

    /**
     * These record whether each field now shows plain text. Each field has its own flag, flipped
     * on every toggle.
     */
    private boolean passwordVisible = false;
    private boolean confirmPasswordVisible = false;

    private Callback<SignUpResponseData> signUpCallback = new SignUpCallback(SignUpPresenter.this);


    public SignUpPresenter(Context context, int mode, CreateAccountFragment binding, CreateAccountFormData formData) {
        this.context = context;
        this.mode = mode;
        this.binding = binding;
        this.formData = formData;
        // Mode 1 submits the form right away
        if (this.mode == 1) {
            // This runs from the constructor, so context, binding and formData are assigned first.
            // With mode 1, handleSignUp goes straight to submitForm.
            handleSignUp(formData);
        }
    }


    /**
     * The formData passed in replaces the stored one even when validation fails and nothing is
     * sent. In mode 1, validation is skipped.
     */
    public void submitForm(CreateAccountFormData formData) {
        this.formData = formData;

        if (mode != 1 && !this.formData.isFormValidated(binding)) {
            AlertHelper.makeSnackbar((LoginAndSignUpActivity) binding.getContext(), context.getString(R.string.msg_fill_req_field)).show();
        } else {
            AlertHelper.hideKeyboard((LoginAndSignUpActivity) context);
            // The dialog is not cancelable, so the user cannot close it while the request runs,
            // and it replaces whatever dialog the field held.
            dialog = new SweetAlertDialog(binding.getContext(), SweetAlertDialog.PROGRESS_TYPE);
            dialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.colorAccent));
            dialog.setTitleText(context.getString(R.string.please_wait));
            dialog.setCancelable(false);
            dialog.show();
            // The arguments are positional and must follow the order of
            // ApiInterface.getSignUpData. Mode is sent before the reset below.
            RetrofitClient.getMobikulRetrofit().create(ApiInterface.class)
                    .getSignUpData(
                            SessionHolder.getInstance().getValue(),
                            "YOUR_API_USERNAME",
                            "YOUR_API_PASSWORD",
                            FirebaseInstanceId.getInstance().getToken(),
                            CustomerHelper.getStoreId(context),
                            1,
                            CustomerHelper.getQuoteId(context),
                            this.formData.getPrefix(),
                            this.formData.getFirstName(),
                            this.formData.getMiddleName(),
                            this.formData.getLastName(),
                            this.formData.getSuffix(),
                            this.formData.getDob(),
                            this.formData.getTaxVat(),
                            this.formData.getGender(),
                            this.formData.getEmailAddr(),
                            this.formData.getPassword(),
                            this.formData.getPictureURL(),
                            this.mode, this.formData.getMobile(),
                            this.formData.getShopURL(),
                            this.formData.getShopName()
                    )
                    .enqueue(signUpCallback);
            // Mode is reset only after enqueueing, so the request carries the old mode while any
            // later submit is validated and GDPR-checked.
            mode = 0;
        }
    }


    /**
     * isPasswordField picks passwordField or confirmPasswordField. Hiding sets the password
     * variation and clears the clicked view's background, while showing sets the visible-password
     * variation and a diagonal strike drawable. The cursor is put back at the end after each input
     * type change.
     */
    public void togglePasswordVisibility(View view, boolean isPasswordField) {
        if (isPasswordField) {
            if (passwordVisible) {
                binding.binding.passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.binding.passwordField.setSelection(binding.binding.passwordField.length());
                passwordVisible = false;
                view.setBackground(null);
            } else {
                binding.binding.passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                binding.binding.passwordField.setSelection(binding.binding.passwordField.length());
                passwordVisible = true;
                view.setBackground(context.getResources().getDrawable(R.drawable.bg_strikethrough_diagonal));
            }

        }
        else {
            if (confirmPasswordVisible) {
                binding.binding.confirmPasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.binding.confirmPasswordField.setSelection(binding.binding.confirmPasswordField.length());
                confirmPasswordVisible = false;
                view.setBackground(null);
            } else {
                binding.binding.confirmPasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                binding.binding.confirmPasswordField.setSelection(binding.binding.confirmPasswordField.length());
                confirmPasswordVisible = true;
                view.setBackground(context.getResources().getDrawable(R.drawable.bg_strikethrough_diagonal));
            }
        }
    }

    public void showDatePicker(View view, String fieldType) {
        // fieldType is handed to the listener along with this presenter.
        DatePickerDialog.OnDateSetListener dobListener = new DobDateSetListener(SignUpPresenter.this, fieldType);
        DatePickerDialog datePickerDialog = new DatePickerDialog(binding.getContext(), dobListener, calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Example: GDPR enabled and shown on this page, not agreed, mode 0, gives a warning dialog and
     * nothing is sent. The same form in mode 1 is sent at once.
     */
    public void handleSignUp(CreateAccountFormData formData) {
        /*If GDPR is enabled and to be displayed on the account create page.*/
        if (formData.isGdprEnable() && formData.isGdprDisplayOnCreateAccount() && mode != 1) {
            /* If user has agreed to GDPR Agreement*/
            if (formData.isAgreeToGDPRAgreement()) {
                submitForm(formData);
            }
            /* Else display dialog Asking to agree to GDPR Agreement */
            else {
                // No confirm listener is set here, so nothing is sent until the user agrees and
                // submits again. This dialog also replaces the dialog field.
                dialog = new SweetAlertDialog(binding.getContext(), SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText("");
                dialog.setContentText(binding.getString(R.string.please_agree_to_terms_and_conditions_to_continue_further));
                dialog.setConfirmText(binding.getString(R.string.ok));
                dialog.show();
                ((TextView) dialog.findViewById(R.id.content_text)).setMinLines(2);
                // As in the package's other warning dialogs, these lookups come after show(). The
                // height is a dimension resource cast to pixels, and the margins and padding are
                // raw pixels.
                LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, (int) context.getResources().getDimension(R.dimen.contextual_icon_dimens));
                btnParams.setMargins(15, 5, 15, 5);
                dialog.findViewById(R.id.confirm_button).setLayoutParams(btnParams);
                dialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                dialog.findViewById(R.id.confirm_button).setBackground(context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
            }
        }
        /* Else the form is directly submitted for account creation */
        else {
            submitForm(formData);
        }
    }

    /**
     * Marks the customer as logged in within the customerPreference store, with name, email and
     * id, and sets quoteId to 0. apply() writes in the background, and any exception is only
     * printed.
     */
    protected void saveCustomerSession(SignUpResponseData response) {
        try {
            SharedPreferences.Editor editor = CustomerHelper.getSharedPreferenceEditor(context, "customerPreference");
            editor.putBoolean("isLoggedIn", true);
            editor.putString("customerName", response.getCustomerName());
            editor.putString("customerEmail", response.getCustomerEmail());
            editor.putInt("customerId", response.getCustomerId());
            editor.putInt("quoteId", 0);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*if fingerprint is supported*/
    public boolean isFingerprintSupported() {
        // FingerprintManager exists from API 23, so older versions return false. On 23 and above,
        // the result is true only when the service exists and reports hardware, and a
        // SecurityException also ends in false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
                return fingerprintManager != null && fingerprintManager.isHardwareDetected();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Back presses and outside touches cannot close this dialog, so the user must pick. Yes goes
     * to FingerprintUpdateListener with the email and password, and No goes to
     * LoginResultListener, which finishes the activity with RESULT_OK.
     */
    void showFingerprintUpdateDialog(String email, String password) {
        dialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
        dialog.setTitleText(context.getString(R.string.finger_print_update_dialog_title));
        dialog.setContentText(context.getString(R.string.finger_print_update_dialog_content));
        dialog.showCancelButton(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setConfirmText(context.getString(R.string.yes));
        dialog.setCancelText(context.getString(R.string.no));
        dialog.setConfirmClickListener(new FingerprintUpdateListener(this, email, password));
        dialog.setCancelClickListener(new LoginResultListener(SignUpPresenter.this));
        dialog.show();
        ((TextView) dialog.findViewById(R.id.content_text)).setMinLines(2);
    }
}
