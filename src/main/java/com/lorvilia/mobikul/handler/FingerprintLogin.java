/*
 * Drives the login screen along two paths that post the same sign-in request through Retrofit to
 * one shared LoginResponseCallback. attemptSignIn handles a typed password. startFingerprintLogin
 * checks the lock screen, the permission and the enrolled fingers, then swaps the form for a
 * fingerprint layout. It then creates an AES key in the Android keystore, initialises a cipher
 * with it and hands that cipher to FingerprintManager. A matched finger replays the credentials
 * saved in the fingerprintPreference store. The progress dialog, the credential fields and
 * authenticatedWithFingerprint are package-visible, and this object is passed to the response
 * callback and the dialog listeners.
 */
package com.lorvilia.mobikul.handler;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.InputType;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.dialog.ForgotPasswordFragment;
import com.lorvilia.mobikul.fragment.LoginFragment;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.signin.SignInResponseData;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import retrofit2.Callback;

public class FingerprintLogin {

    //KeyStore accessed by Android Fingerprint API to get cipher to encrypt key
    private KeyStore keyStore;
    /**
     * Set by initCipher and wrapped in the CryptoObject given to authenticate; it can only be
     * initialised after initKey has set keyStore.
     */
    private Cipher cipher;
    /**
     * Login fragment whose binding exposes the form, the fingerprint root layout, the sign-in
     * button, the remember checkbox and the password input.
     */
    LoginFragment binding;
    /**
     * Reused for progress spinners and for the fingerprint update prompt; each new dialog replaces
     * the previous reference.
     */
    SweetAlertDialog progressDialog;

    /**
     * Current state for togglePasswordVisibility; the password starts masked.
     */
    private boolean passwordVisible = false;

    /**
     * attemptSignIn copies the typed input into username or mobile and blanks the other, so at
     * most one of them is non-empty.
     */
    String username = "", password, mobile = "";
    /**
     * Set just before each request: true when a matched finger started it, false for a typed
     * password.
     */
    boolean authenticatedWithFingerprint = false;

    /**
     * One callback instance is shared by both sign-in paths.
     */
    private Callback<SignInResponseData> signInCallback;
    protected Context context;

    /**
     * context must be the LoginAndSignUpActivity, because several methods cast it to that class.
     */
    public FingerprintLogin(Context context, LoginFragment binding) {
        signInCallback = new LoginResponseCallback(FingerprintLogin.this);
        this.context = context;
        this.binding = binding;
    }


    /**
     * Builds an AES/CBC/PKCS7 cipher and initialises it for encryption with the keystore key under
     * alias "name". Returns false on InvalidKeyException, so the caller starts no scan. Other
     * keystore failures are rethrown as RuntimeException. Requires initKey to have run first so
     * that keyStore is set.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean initCipher() {
        try {
            //Obtain a cipher instance and configure it with the properties required for fingerprint authentication
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException |
                NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher", e);
        }

        try {
            // The AndroidKeyStore must be loaded before its entries can be read.
            keyStore.load(null);
            // Android keystore entries take no password, hence null.
            SecretKey key = (SecretKey) keyStore.getKey("name", null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (InvalidKeyException e) {
            return false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    /**
     * Gets the AndroidKeyStore and generates an AES key under alias "name" for encryption and
     * decryption, using CBC with PKCS7 padding and requiring user authentication. It is called
     * right before initCipher on each fingerprint attempt.
     */
    private void initKey() {
        try {
            //obtain a reference to the keystore using the standard Android keystore container identifier ("AndroidKeystore")
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (Exception e) {
            e.printStackTrace();
        }

        KeyGenerator keyGenerator;
        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            throw new RuntimeException("Failed to get KeyGenerator instance", e);
        }

        try {
            keyStore.load(null);
            // KeyGenParameterSpec exists only from API 23, so the spec is built only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                keyGenerator.init(new
                        KeyGenParameterSpec.Builder("name",
                        KeyProperties.PURPOSE_ENCRYPT |
                                KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(
                                KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build());
            }
            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException |
                InvalidAlgorithmParameterException
                | CertificateException | IOException exc) {
            throw new RuntimeException(exc);
        }
    }

    /**
     * Receives FingerprintManager results for one scan. Errors, help hints and unrecognised
     * fingers show toasts; a match replays the stored credentials.
     */
    private class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
        private Context context;

        FingerprintAuthCallback(Context context) {
            this.context = context;
        }

        /**
         * The CancellationSignal is local, so nothing outside this method can cancel the scan once
         * authenticate has been called.
         */
        void startAuthentication(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject) {
            CancellationSignal cancellationSignal = new CancellationSignal();
            // The permission is checked again at the call site, and the method returns with no
            // feedback if it is missing.
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0 /* flags */, this, null);
        }

        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            Toast.makeText(context,
                    "Authentication error\n" + errString, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            Toast.makeText(context,
                    "Authentication help\n" + helpString, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onAuthenticationFailed() {
            // Called for a finger that was read but not recognised; only a short toast is shown
            // here.
            Toast.makeText(context,
                    "Authentication failed.", Toast.LENGTH_SHORT)
                    .show();
        }

        @Override
        public void onAuthenticationSucceeded(
                FingerprintManager.AuthenticationResult result) {

            // Both stored values must be non-empty; otherwise a successful match does nothing at
            // all: no dialog, no request and no toast.
            String username = CustomerHelper.getFingerUsername(context);
            String password = CustomerHelper.getFingerPassword(context);
            if (!username.equals("") && !password.equals("")) {
                Log.d("DEBUG", "onAuthenticationSucceeded: " + username);
                progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                progressDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.colorAccent));
                progressDialog.setTitleText(context.getString(R.string.please_wait));
                progressDialog.setCancelable(false);
                progressDialog.show();
                // Marks this request as fingerprint-driven before it is sent.
                authenticatedWithFingerprint = true;
                // Posts the stored username and password with an empty mobile string, plus screen
                // width, quote id, store id, the literal 1, display density and the Firebase
                // instance token; the reply goes to signInCallback.
                RetrofitClient.getMobikulRetrofit().create(ApiInterface.class)
                        .getSignInData(SessionHolder.getInstance().getValue(), "API_USERNAME", "API_PASSWORD",
                                CustomerHelper.getFingerUsername(context), CustomerHelper.getFingerPassword(context), AlertHelper.getScreenWidth(),
                                CustomerHelper.getQuoteId(context), CustomerHelper.getStoreId(context), 1, context.getResources().getDisplayMetrics().density, FirebaseInstanceId.getInstance().getToken(), "")
                        .enqueue(signInCallback);
                // Shown as soon as the request is queued, before the server replies.
                Toast.makeText(context, context.getString(R.string.auth_succeeded), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Marks the customer as logged in in customerPreference and copies the name, email, images, id
     * and cart count from the response; quoteId is reset to 0. If any getter throws, the exception
     * is only printed and nothing is written, because apply is never reached.
     */
    protected void saveCustomerSession(SignInResponseData body) {
        try {
            final SharedPreferences.Editor customerPreferenceEditor = CustomerHelper.getSharedPreferenceEditor(context, "customerPreference");
            customerPreferenceEditor.putBoolean("isLoggedIn", true);
            customerPreferenceEditor.putString("customerName", body.getCustomerName());
            customerPreferenceEditor.putString("customerEmail", body.getCustomerEmail());
            customerPreferenceEditor.putString("customerProfileImage", body.getCustomerProfileImage());
            customerPreferenceEditor.putString("customerBannerImage", body.getCustomerBannerImage());
            customerPreferenceEditor.putInt("customerId", body.getCustomerId());
            customerPreferenceEditor.putInt("cartCount", body.getCartCount());
            customerPreferenceEditor.putInt("quoteId", 0);
            customerPreferenceEditor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows ForgotPasswordFragment built with pass through the activity's support fragment
     * manager, so context must be LoginAndSignUpActivity.
     */
    public void showInfoDialog(String pass) {
        FragmentManager fragmentManager = ((LoginAndSignUpActivity) (context)).getSupportFragmentManager();
        ForgotPasswordFragment fragment = ForgotPasswordFragment.newInstance(pass);
        fragment.show(fragmentManager, ForgotPasswordFragment.class.getSimpleName());
    }

    /**
     * Acts only on API 23 and above, where it checks the secure lock screen, the USE_FINGERPRINT
     * permission and the enrolled fingerprints in that order. Each failed check shows an alert
     * whose OK listener receives this object, and then returns. After the checks, the remember
     * checkbox decides between the fingerprint layout and the plain form.
     */
    public void startFingerprintLogin() {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);



            // This check comes first because a key that requires user authentication can only be
            // created while a secure lock screen is set.
            if (!keyguardManager.isKeyguardSecure()) {
                // Show a message that the user hasn't set up a lock screen.
                new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                        .setTitle(context.getString(R.string.fingerprint_error))
                        .setMessage(context.getString(R.string.screen_lock_not_enabled) + "\n" +
                                context.getString(R.string.change_phone_security_settings) + "\n" +
                                context.getString(R.string.click_ok_to_redirect_to_password_login))
                        .setNeutralButton(context.getString(R.string.ok), new FingerprintCheckboxResetOnCancelListener(this)).show();
                return;
            }

            // The fingerprint permission must be granted.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) !=
                    PackageManager.PERMISSION_GRANTED) {
                new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                        .setTitle(context.getString(R.string.fingerprint_error))
                        .setMessage(context.getString(R.string.fingerprint_authentication_permission_not_enabled) + "\n" +
                                context.getString(R.string.grant_device_the_permission_to_access_your_fingerprint) + "\n" +
                                context.getString(R.string.click_ok_to_redirect_to_password_login))
                        .setNeutralButton(context.getString(R.string.ok), new FingerprintCheckboxResetOnDismissListener(this)).show();
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!fingerprintManager.hasEnrolledFingerprints()) {
                    // This happens when no fingerprints are registered.
                    new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                            .setTitle(context.getString(R.string.fingerprint_error))
                            .setMessage(context.getString(R.string.register_at_least_one_fingerprint_in_settings) + "\n" +
                                    context.getString(R.string.click_ok_to_redirect_to_password_login))
                            .setNeutralButton(context.getString(R.string.ok), new FingerprintCheckboxResetOnNegativeListener(this)).show();
                    return;
                }

                // Checked means try fingerprint login; unchecked means show the password form.
                if (binding.binding.rememberCheckBox.isChecked()) {
                    String username = CustomerHelper.getFingerUsername(context);
                    String password = CustomerHelper.getFingerPassword(context);
                    // Both stored values must be present. If exactly one of them is empty, neither
                    // branch runs and the screen is left as it was.
                    if (!username.equals("") && !password.equals("")) {
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // Inflates the fingerprint layout into rootLayout, then shows it together
                        // with the sign-in button while the form is hidden.
                        inflater.inflate(R.layout.fingerprint_login_layout, binding.binding.rootLayout);
                        binding.binding.rootLayout.setVisibility(View.VISIBLE);
                        binding.binding.signInButton.setVisibility(View.VISIBLE);
                        binding.binding.formLayout.setVisibility(View.GONE);
                        // The key must exist before initCipher looks it up by alias. If initCipher
                        // returns false, the fingerprint layout stays visible but no scan starts.
                        initKey();
                        if (initCipher()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
                                FingerprintAuthCallback fingerprintAuthCallback = new FingerprintAuthCallback(context);
                                fingerprintAuthCallback.startAuthentication(fingerprintManager, cryptoObject);
                            }
                        }
                    } else if (username.equals("") && password.equals("")) {
                        // No credentials are stored yet; they are saved by the first successful
                        // call through attemptSignIn, so the box is unchecked here.
                        Toast.makeText(context, R.string.login_once_tomap_fingerprint_with_account, Toast.LENGTH_LONG).show();
                        binding.binding.rememberCheckBox.setChecked(false);
                    }
                } else {
                    // Unchecked: restores the password form and hides the fingerprint views.
                    binding.binding.rootLayout.setVisibility(View.GONE);
                    binding.binding.signInButton.setVisibility(View.GONE);
                    binding.binding.formLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Same visibility as the unchecked branch, and it also unchecks the box, so the next
     * startFingerprintLogin call goes straight to the password form.
     */
    public void resetFingerprintViews() {
        binding.binding.rootLayout.setVisibility(View.GONE);
        binding.binding.signInButton.setVisibility(View.GONE);
        binding.binding.formLayout.setVisibility(View.VISIBLE);
        binding.binding.rememberCheckBox.setChecked(false);
    }


    /**
     * Switches the input between masked and visible password types and moves the cursor back to
     * the end of the text. The strike-through background is shown while the text is visible and
     * cleared while it is masked.
     */
    public void togglePasswordVisibility(View view) {
        if (passwordVisible) {
            binding.binding.inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.binding.inputField.setSelection(binding.binding.inputField.length());
            passwordVisible = false;
            view.setBackground(null);
        } else {
            binding.binding.inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.binding.inputField.setSelection(binding.binding.inputField.length());
            passwordVisible = true;
            view.setBackground(context.getResources().getDrawable(R.drawable.bg_strikethrough_diagonal));
        }
    }

    /**
     * With mobile login enabled, input matching Patterns.PHONE, such as 9876543210, becomes mobile
     * and leaves username blank; anything else becomes username. The request is sent only when
     * both boolean flags are true; otherwise a fill-in snackbar is shown.
     */
    public void attemptSignIn(boolean usernameLayoutHasFocus, boolean passwordLayoutHasFocus, String username, String pass) {
        if (CustomerHelper.isMobileLoginEnabled(context) && Patterns.PHONE.matcher(username).matches()) {
            mobile = username;
            this.username = "";
        } else {
            this.username = username;
            mobile = "";
        }
        this.password = pass;
        if (usernameLayoutHasFocus && passwordLayoutHasFocus) {
            AlertHelper.hideKeyboard((LoginAndSignUpActivity) context);
            // Saves the credentials for later fingerprint logins only when both stored values are
            // empty, so existing ones are never overwritten here; commit writes them
            // synchronously.
            if (CustomerHelper.getFingerUsername(context).equals("")
                    && CustomerHelper.getFingerPassword(context).equals("")) {
                SharedPreferences.Editor fingerprintPreferenceEditor = CustomerHelper.getSharedPreferenceEditor(context, "fingerprintPreference");
                fingerprintPreferenceEditor.putString("fingerUsername", this.username);
                fingerprintPreferenceEditor.putString("fingerPassword", this.password);
                fingerprintPreferenceEditor.commit();
            }
            progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.colorAccent));
            progressDialog.setTitleText(context.getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
            authenticatedWithFingerprint = false;
            // Same request as the fingerprint path, except that mobile is passed so a phone-number
            // login reaches the server.
            RetrofitClient.getMobikulRetrofit()
                    .create(ApiInterface.class)
                    .getSignInData(SessionHolder.getInstance().getValue(),
                            "API_USERNAME", "API_PASSWORD",
                            this.username, this.password, AlertHelper.getScreenWidth(),
                            CustomerHelper.getQuoteId(context), CustomerHelper.getStoreId(context), 1,
                            context.getResources().getDisplayMetrics().density, FirebaseInstanceId.getInstance().getToken(), mobile)
                    .enqueue(signInCallback);
        } else {
            AlertHelper.makeSnackbar((LoginAndSignUpActivity) context, context.getString(R.string.fill_username_and_password)).show();
            return;
        }
    }

    /**
     * Yes/no prompt that cannot be dismissed by touch or back, so one button must be chosen. Yes
     * runs FingerprintSaveListener with the given credentials and No runs LoginFinishListener,
     * both given this object. It reuses the progressDialog field.
     */
    void showFingerprintUpdateDialog(final String username, final String password) {
        progressDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
        progressDialog.setTitleText(context.getString(R.string.finger_print_update_dialog_title));
        progressDialog.setContentText(context.getString(R.string.finger_print_update_dialog_content));
        progressDialog.showCancelButton(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setConfirmText(context.getString(R.string.yes));
        progressDialog.setCancelText(context.getString(R.string.no));
        progressDialog.setConfirmClickListener(new FingerprintSaveListener(this, username, password));
        progressDialog.setCancelClickListener(new LoginFinishListener(this));
        progressDialog.show();
        // The dialog's views exist only after show, so the lookup comes after it.
        TextView contentTextView = progressDialog.findViewById(R.id.content_text);
        contentTextView.setMinLines(2);
    }

}
