/*
 * Observable sign-in form model for data binding. The setters store the typed text and raise
 * property changes, and the @Bindable getters recompute validity and error text from the current
 * values on every read. The username check asks for the mobile-login setting through the held
 * Context on each call, so a change in that setting shows at the next refresh. The Context also
 * supplies the error strings and the fingerprint service.
 */
package com.lorvilia.mobikul.model.customer.signin;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.util.Patterns;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.constants.ValidationPatterns;
import com.lorvilia.mobikul.helper.CustomerHelper;

/**
 * Sign-in form state: the typed username and password with their validation results and errors.
 */
public class SignInData extends BaseObservable {

    private final Context context;
    /**
     * Both start empty, not null, so the validators can trim them before any setter runs; passing
     * null to a setter makes them throw.
     */
    private String username = "";
    private String password = "";

    public SignInData(Context context) {
        this.context = context;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
        // Raises two property-change ids so bound views re-read their values.
        notifyPropertyChanged(15);
        notifyPropertyChanged(50);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(29);
        notifyPropertyChanged(93);
    }

    /**
     * An email address is always accepted; a phone number only while mobile login is enabled.
     */
    @Bindable
    public boolean isUsernameValidated() {
        return ValidationPatterns.EMAIL.matcher(username.trim()).matches()
                || (isMobileLoginEnabled() && Patterns.PHONE.matcher(username.trim()).matches());
    }

    @Bindable
    public String getUsernameError() {
        if (username.trim().isEmpty()) {
            return context.getString(R.string.fill_email_address_message);
        }
        // Returned for any non-blank text, even text that passes isUsernameValidated; this method
        // does not test validity.
        return context.getString(R.string.fill_valid_email_address_message);
    }

    @Bindable
    public boolean isPasswordValidated() {
        return !password.trim().isEmpty();
    }

    @Bindable
    public String getPasswordError() {
        return context.getString(R.string.fill_password_message);
    }

    public boolean isMobileLoginEnabled() {
        return CustomerHelper.isMobileLoginEnabled(context);
    }

    /**
     * True when the device has fingerprint hardware, which needs API 23.
     */
    public boolean isFingerPrintEnable() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
                return fingerprintManager != null && fingerprintManager.isHardwareDetected();
            } catch (SecurityException e) {
                // A SecurityException is printed and falls through to false, just like a missing
                // manager.
                e.printStackTrace();
            }
        }
        return false;
    }
}
