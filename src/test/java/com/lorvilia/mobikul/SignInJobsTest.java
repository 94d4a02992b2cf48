/*
 * Drives the store app's sign-in screens under Robolectric against a stub store server, then
 * checks what each flow leaves behind in the "customerPreference" shared preferences, the activity
 * result, toasts and dialogs. Each test builds an activity and finds its tab fragment by scanning
 * the fragment manager. It types into EditText fields, found in view order or by hint, clicks
 * views found by their text, and waits for the asynchronous store answer before asserting. Social
 * sign-ins are fed results by hand: a Google account made through a private constructor, a
 * Facebook profile passed to the app's callback built by reflection, and a LinkedIn redirect
 * handed to the web view's client. All three end in the shared socialSignUp check. Fingerprint
 * tests set the shadowed hardware, lock screen and permission state, and one installs an in-memory
 * "AndroidKeyStore" provider that tearDown removes after each test.
 */
package com.lorvilia.mobikul;

import static com.lorvilia.mobikul.StoreTestSupport.dialogTexts;
import static com.lorvilia.mobikul.StoreTestSupport.views;
import static com.lorvilia.mobikul.StoreTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.security.keystore.KeyGenParameterSpec;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.LinkedinLoginActivity;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.fragment.CreateAccountFragment;
import com.lorvilia.mobikul.fragment.LoggedOutHeaderFragment;
import com.lorvilia.mobikul.fragment.LoginFragment;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import stubs.store.StoreServer;

/** Sign in, fingerprint sign-in, forgot password, create an account, social sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInJobsTest {
    /**
     * Obtained before each test from the support class; the refusing-store test puts the store URL
     * property back to its url(), and tests read saved accounts through customer(email), expecting
     * null where none was made.
     */
    private StoreServer server;
    /**
     * Application context used for string resources, system services and the customer preference
     * file.
     */
    private Context app;

    @Before
    public void setUp() {
        server = StoreTestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds the sign-in screen's launch intent; the "selectPage" extra is 0 where the tests drive
     * the sign-in tab and 1 where they drive the create-account tab.
     */
    private static Intent signInIntent(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginAndSignUpActivity.class);
        intent.putExtra("selectPage", page);
        return intent;
    }

    /**
     * Returns the first LoginFragment among the activity's fragments; when none is attached it
     * throws AssertionError, so a missing tab fails with a clear message and not with a null
     * pointer later.
     */
    private static LoginFragment loginFragment(LoginAndSignUpActivity activity) {
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginFragment) {
                return (LoginFragment) f;
            }
        }
        throw new AssertionError("no sign-in tab");
    }

    /**
     * The private preference file that sign-in writes to; the defaults used when reading it
     * (false, 0, empty) make any value that was never written fail the checks.
     */
    private SharedPreferences customer() {
        return app.getSharedPreferences("customerPreference", Context.MODE_PRIVATE);
    }

    /**
     * Starts from home's signed-out drawer so the path through the drawer's log-in entry is
     * covered, not only a directly launched screen.
     */
    @Test
    public void signInWithEmailAndPassword() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        withText(drawerHeader(home).getView(), app.getString(R.string.log_in)).performClick();
        // The drawer starts the sign-in screen for a result; building the screen from this
        // recorded intent keeps whatever extras home put on it.
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        LoginAndSignUpActivity activity = Robolectric.buildActivity(LoginAndSignUpActivity.class, started).setup().visible().get();
        View form = loginFragment(activity).getView();
        // Fields are taken in view-tree order: the first holds the user name and the second the
        // password, as in every sign-in test here.
        List<EditText> fields = views(form, EditText.class);
        fields.get(0).setText("jane@example.com");
        fields.get(1).setText("jane-secret");
        withText(form, "Sign in").performClick();
        // The store answers asynchronously, so the test waits for the screen to finish itself
        // before reading the result code, the toast and the stored customer.
        assertTrue(StoreTestSupport.waitFor(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(app.getString(R.string.login_successful_message), ShadowToast.getTextOfLatestToast());
        assertTrue(customer().getBoolean("isLoggedIn", false));
        // Customer id 1 and this name are what the store answers for this account; the mobile and
        // fingerprint tests expect the same id.
        assertEquals(1, customer().getInt("customerId", 0));
        assertEquals("Jane Doe", customer().getString("customerName", ""));
    }

    @Test
    public void signInErrorsAreShown() {
        LoginAndSignUpActivity activity = Robolectric.buildActivity(LoginAndSignUpActivity.class, signInIntent(0)).setup().visible().get();
        View form = loginFragment(activity).getView();
        List<EditText> fields = views(form, EditText.class);
        // With both fields empty the fill-in message appears; it is searched for across the whole
        // window's view tree.
        fields.get(0).setText("");
        fields.get(1).setText("");
        withText(form, "Sign in").performClick();
        String blank = app.getString(R.string.fill_username_and_password);
        assertTrue(StoreTestSupport.waitFor(() -> StoreTestSupport.texts(activity.getWindow().getDecorView()).contains(blank)));

        fields.get(0).setText("jane@example.com");
        fields.get(1).setText("wrong-password");
        withText(form, "Sign in").performClick();
        // A wrong password brings a dialog with the store's message, the screen stays open and
        // nothing marks the customer as signed in.
        assertTrue(StoreTestSupport.waitFor(() -> dialogTexts().contains("Invalid login or password.")));
        assertFalse(activity.isFinishing());
        assertFalse(customer().getBoolean("isLoggedIn", false));
    }

    @Test
    public void signInWithMobileWhenTheStoreAllowsIt() {
        // Mobile login is turned on before the screen is built, so the form shows the combined
        // email-or-mobile heading that is checked next.
        CustomerHelper.setMobileLoginEnabled(app, true);
        LoginAndSignUpActivity activity = Robolectric.buildActivity(LoginAndSignUpActivity.class, signInIntent(0)).setup().visible().get();
        View form = loginFragment(activity).getView();
        assertTrue(StoreTestSupport.texts(form).contains(app.getString(R.string.email_id_or_mobile_heading)));
        List<EditText> fields = views(form, EditText.class);
        // A mobile number in the first field signs in the same customer as the email does.
        fields.get(0).setText("5550100100");
        fields.get(1).setText("jane-secret");
        withText(form, "Sign in").performClick();
        assertTrue(StoreTestSupport.waitFor(activity::isFinishing));
        assertEquals(1, customer().getInt("customerId", 0));
    }

    @Test
    public void emailSignInAfterAFailedMobileTry() {
        CustomerHelper.setMobileLoginEnabled(app, true);
        LoginAndSignUpActivity activity = Robolectric.buildActivity(LoginAndSignUpActivity.class, signInIntent(0)).setup().visible().get();
        View form = loginFragment(activity).getView();
        List<EditText> fields = views(form, EditText.class);
        // An unknown mobile number fails first; the form is then reused with only the first field
        // changed, showing that the failed try does not block a later email sign-in with the
        // password still typed.
        fields.get(0).setText("5550199999");
        fields.get(1).setText("jane-secret");
        withText(form, "Sign in").performClick();
        assertTrue(StoreTestSupport.waitFor(() -> dialogTexts().contains("Invalid login or password.")));
        fields.get(0).setText("jane@example.com");
        withText(form, "Sign in").performClick();
        assertTrue(StoreTestSupport.waitFor(activity::isFinishing));
        assertEquals(1, customer().getInt("customerId", 0));
    }

    @Test
    public void signInAnsweredWithAnErrorStatusShowsTheFailure() throws Exception {
        // A second local HTTP server that store requests are sent to for this test only.
        HttpServer refusing = StoreTestSupport.refusingStore();
        LoginAndSignUpActivity activity = Robolectric.buildActivity(LoginAndSignUpActivity.class, signInIntent(0)).setup().visible().get();
        // The store URL is a JVM-wide system property, which is why the finally block below must
        // restore it.
        System.setProperty("mobikul.storeUrl", "http://127.0.0.1:" + refusing.getAddress().getPort() + "/");
        try {
            View form = loginFragment(activity).getView();
            List<EditText> fields = views(form, EditText.class);
            fields.get(0).setText("jane@example.com");
            fields.get(1).setText("jane-secret");
            withText(form, "Sign in").performClick();
            String failed = app.getString(R.string.error_request_failed);
            // The request-failed message shows somewhere in the window and the screen stays open.
            assertTrue(StoreTestSupport.waitFor(() -> StoreTestSupport.texts(activity.getWindow().getDecorView()).contains(failed)));
            assertFalse(activity.isFinishing());
        } finally {
            // Restored in finally so a failing assertion cannot leave later tests using the
            // stopped server; stop(0) closes it without waiting for open exchanges.
            System.setProperty("mobikul.storeUrl", server.url());
            refusing.stop(0);
        }
    }

    @Test
    public void forgotPasswordSendsTheLink() throws Exception {
        LoginAndSignUpActivity activity = Robolectric.buildActivity(LoginAndSignUpActivity.class, signInIntent(0)).setup().visible().get();
        View form = loginFragment(activity).getView();
        // The email typed on the sign-in form is expected to be copied into the forgot-password
        // dialog.
        views(form, EditText.class).get(0).setText("nobody@example.com");
        withText(form, app.getString(R.string.forgot_password)).performClick();
        // Lets pending main-thread work run so the dialog fragment has been added before it is
        // looked up by its tag.
        StoreTestSupport.idle();
        DialogFragment forgot = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ForgotPasswordFragment");
        EditText email = views(forgot.getView(), EditText.class).get(0);
        assertEquals("nobody@example.com", email.getText().toString());
        withText(forgot.getView(), app.getString(R.string.send)).performClick();
        // An unknown address is answered with a toast naming it, and the dialog stays open for
        // another try.
        assertTrue(StoreTestSupport.waitFor(() -> "There is no account with the email nobody@example.com.".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(forgot.getDialog().isShowing());

        // A known address gets a confirmation dialog that includes the address; after idling, the
        // forgot-password fragment has been removed.
        email.setText("jane@example.com");
        withText(forgot.getView(), app.getString(R.string.send)).performClick();
        assertTrue(StoreTestSupport.waitFor(() -> dialogTexts().contains(app.getString(R.string.link_to_resend_login_password_send))));
        assertTrue(dialogTexts().contains("jane@example.com"));
        StoreTestSupport.idle();
        assertFalse(forgot.isAdded());
    }

    @Test
    public void createAnAccount() throws Exception {
        // Page 1 opens on the create-account tab; createAccount fills the form, ticks the terms
        // and confirms the welcome.
        LoginAndSignUpActivity activity = Robolectric.buildActivity(LoginAndSignUpActivity.class, signInIntent(1)).setup().visible().get();
        createAccount(activity, "Sam", "sam@example.com");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Reads the server's record back to check the name and mobile the form sent, and that the
        // locally stored customer id equals the id the server assigned.
        JsonObject saved = new JsonParser().parse(server.customer("sam@example.com")).getAsJsonObject();
        assertEquals("Sam", saved.get("firstname").getAsString());
        assertEquals("5550100300", saved.get("mobile").getAsString());
        assertEquals(saved.get("id").getAsInt(), customer().getInt("customerId", 0));
        assertTrue(customer().getBoolean("isLoggedIn", false));
    }

    @Test
    public void createAccountFormRules() {
        LoginAndSignUpActivity activity = Robolectric.buildActivity(LoginAndSignUpActivity.class, signInIntent(1)).setup().visible().get();
        CreateAccountFragment tab = createAccountFragment(activity);
        // The tab shows a progress bar while it loads, so the form is filled only after the bar
        // has gone.
        assertTrue(StoreTestSupport.waitFor(() -> tab.binding.progressBar.getVisibility() == View.GONE));
        View form = tab.getView();
        View submit = withText(form, app.getString(R.string.create_account));

        // Every field is valid but the terms box is unticked, so submitting asks for agreement in
        // a dialog; the dialog is dismissed and the box ticked through the binding.
        fillSignUp(form, "Sam", "Rivera", "5550100300", "sam@example.com", "sam-secret", "sam-secret");
        submit.performClick();
        assertTrue(StoreTestSupport.waitFor(() -> dialogTexts().contains(app.getString(R.string.please_agree_to_terms_and_conditions_to_continue_further))));
        ShadowDialog.getLatestDialog().dismiss();
        tab.binding.gdprAgreeCheckBox.performClick();

        // Password and confirmation differ in one letter, so the confirm field gets the must-match
        // error.
        fillSignUp(form, "Sam", "Rivera", "5550100300", "sam@example.com", "sam-secret", "sam-secrex");
        submit.performClick();
        assertEquals(app.getString(R.string.password_and_confirm_password_must_match_message), field(form, R.string.label_confirm_password).getError().toString());
        // the first refusal's snackbar; later ones queue behind it
        String fillAll = app.getString(R.string.msg_fill_req_field);
        assertTrue(StoreTestSupport.waitFor(() -> StoreTestSupport.texts(activity.getWindow().getDecorView()).contains(fillAll)));
        // "sam" has three characters, too short for the password length check.
        fillSignUp(form, "Sam", "Rivera", "5550100300", "sam@example.com", "sam", "sam");
        submit.performClick();
        assertEquals(app.getString(R.string.alert_password_length), field(form, R.string.label_password).getError().toString());
        // An address without a domain ending is rejected by the email check.
        fillSignUp(form, "Sam", "Rivera", "5550100300", "sam@example", "sam-secret", "sam-secret");
        submit.performClick();
        assertEquals(app.getString(R.string.fill_valid_email_address_message), field(form, R.string.email_address).getError().toString());
        // An empty mobile gets its own error on the mobile field.
        fillSignUp(form, "Sam", "Rivera", "", "sam@example.com", "sam-secret", "sam-secret");
        submit.performClick();
        assertEquals(app.getString(R.string.fill_mobile_number), field(form, R.string.label_mobile).getError().toString());
        // None of the rejected submits created an account on the server for this address.
        assertNull(server.customer("sam@example.com"));
    }

    /**
     * Fills the create-account tab for <name> Rivera, agrees to the terms and submits; the store's
     * welcome is confirmed and the screen closes.
     */
    static void createAccount(LoginAndSignUpActivity activity, String first, String email) {
        // Waits for the tab's progress bar to go before touching the form, as the form-rules test
        // does.
        CreateAccountFragment tab = createAccountFragment(activity);
        assertTrue(StoreTestSupport.waitFor(() -> tab.binding.progressBar.getVisibility() == View.GONE));
        View form = tab.getView();
        // Last name, mobile and passwords are fixed; the create-account test reads this mobile
        // back from the server.
        fillSignUp(form, first, "Rivera", "5550100300", email, "sam-secret", "sam-secret");
        String terms = activity.getString(R.string.agree_to_terms_and_conditions);
        // The terms box is found by its label among all check boxes; Optional.get throws
        // NoSuchElementException and fails the test if no box has that text.
        views(form, CheckBox.class).stream().filter(c -> c.getText().toString().equals(terms)).findFirst().get().performClick();
        withText(form, activity.getString(R.string.create_account)).performClick();
        // The welcome comes as a dialog; pressing its confirm button lets the screen finish, which
        // is awaited next.
        assertTrue(StoreTestSupport.waitFor(() -> dialogTexts().contains("Thank you for registering")));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertTrue(StoreTestSupport.waitFor(activity::isFinishing));
    }

    /**
     * Sets each sign-up field found by its hint, so the fields' order in the layout does not
     * matter.
     */
    private static void fillSignUp(View form, String first, String last, String mobile, String email, String password, String confirm) {
        field(form, R.string.label_first_name).setText(first);
        field(form, R.string.label_last_name).setText(last);
        field(form, R.string.label_mobile).setText(mobile);
        field(form, R.string.email_address).setText(email);
        field(form, R.string.label_password).setText(password);
        field(form, R.string.label_confirm_password).setText(confirm);
    }

    /**
     * Compares the resolved hint string with each EditText's hint; String.valueOf turns a missing
     * hint into "null" instead of throwing, and no match throws AssertionError naming the label.
     */
    private static EditText field(View form, int hint) {
        for (EditText field : views(form, EditText.class)) {
            if (form.getContext().getString(hint).equals(String.valueOf(field.getHint()))) {
                return field;
            }
        }
        throw new AssertionError("no field " + form.getContext().getString(hint));
    }

    /**
     * Same lookup as loginFragment, but for the create-account tab.
     */
    private static CreateAccountFragment createAccountFragment(LoginAndSignUpActivity activity) {
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CreateAccountFragment) {
                return (CreateAccountFragment) f;
            }
        }
        throw new AssertionError("no create-account tab");
    }

    @Test
    public void fingerprintSignInWithSavedCredentials() {
        // Fingerprint sign-in needs detected hardware, at least one enrolled print, a secure lock
        // screen and the permission; the next test shows each missing one stopping it.
        FingerprintManager fingerprints = app.getSystemService(FingerprintManager.class);
        reader(fingerprints).setIsHardwareDetected(true);
        reader(fingerprints).setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf((Application) app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        // Installs the in-memory key store so key generation and lookup under "AndroidKeyStore"
        // work; tearDown removes it by that name.
        Security.addProvider(new AndroidKeyStore());

        LoginAndSignUpActivity first = Robolectric.buildActivity(LoginAndSignUpActivity.class, signInIntent(0)).setup().visible().get();
        View form = loginFragment(first).getView();
        List<EditText> fields = views(form, EditText.class);
        fields.get(0).setText("jane@example.com");
        fields.get(1).setText("jane-secret");
        withText(form, "Sign in").performClick();
        // With every condition met, a successful sign-in offers to save the credentials for
        // fingerprint sign-in, and confirming stores the user name.
        assertTrue(StoreTestSupport.waitFor(() -> dialogTexts().contains(app.getString(R.string.finger_print_update_dialog_title))));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertTrue(first.isFinishing());
        assertEquals("jane@example.com", CustomerHelper.getFingerUsername(app));
        // Clearing the customer preferences signs the customer out, so the second screen's success
        // has to come from the saved fingerprint credentials and the key still held in the
        // provider's static map.
        customer().edit().clear().commit();

        LoginAndSignUpActivity second = Robolectric.buildActivity(LoginAndSignUpActivity.class, signInIntent(0)).setup().visible().get();
        // Ticking the fingerprint box starts authentication; the shadow then reports a matching
        // print, which signs in without typing.
        withText(loginFragment(second).getView(), app.getString(R.string.login_with_fingerprint)).performClick();
        reader(fingerprints).authenticationSucceeds();
        assertTrue(StoreTestSupport.waitFor(second::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
        assertEquals(1, customer().getInt("customerId", 0));
    }

    @Test
    public void fingerprintChecksShowTheirDialogs() {
        // Only hardware is set at first; each click then meets the next missing condition: lock
        // screen, then permission, then an enrolled print.
        FingerprintManager fingerprints = app.getSystemService(FingerprintManager.class);
        reader(fingerprints).setIsHardwareDetected(true);
        KeyguardManager keyguard = app.getSystemService(KeyguardManager.class);
        LoginAndSignUpActivity activity = Robolectric.buildActivity(LoginAndSignUpActivity.class, signInIntent(0)).setup().visible().get();
        CheckBox box = (CheckBox) withText(loginFragment(activity).getView(), app.getString(R.string.login_with_fingerprint));

        // Each refusal shows an alert, which is read and closed, and leaves the box unticked.
        box.performClick();
        assertTrue(dialogMessageAfterOk().contains(app.getString(R.string.screen_lock_not_enabled)));
        assertFalse(box.isChecked());
        shadowOf(keyguard).setIsKeyguardSecure(true);
        box.performClick();
        assertTrue(dialogMessageAfterOk().contains(app.getString(R.string.fingerprint_authentication_permission_not_enabled)));
        assertFalse(box.isChecked());
        shadowOf((Application) app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        box.performClick();
        assertTrue(dialogMessageAfterOk().contains(app.getString(R.string.register_at_least_one_fingerprint_in_settings)));
        assertFalse(box.isChecked());
        // With every device condition met but no saved credentials, a toast asks for one normal
        // sign-in first and the box stays unticked.
        reader(fingerprints).setDefaultFingerprints(1);
        box.performClick();
        assertEquals(app.getString(R.string.login_once_tomap_fingerprint_with_account), ShadowToast.getTextOfLatestToast());
        assertFalse(box.isChecked());
    }

    /**
     * The Robolectric shadow of the framework manager, which sets the hardware, the enrolled
     * prints and the authentication outcome.
     */
    private static ShadowFingerprintManager reader(FingerprintManager fingerprints) {
        return Shadow.extract(fingerprints);
    }

    /** The message of the check's dialog, after its OK button was pressed. */
    private static String dialogMessageAfterOk() {
        // The message is read before the neutral button is pressed; idling then lets the dismissal
        // finish so the next click starts with no dialog pending.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        StoreTestSupport.idle();
        return message;
    }

    @After
    public void tearDown() {
        // Removes the test provider by its name; if it was never added, java.security.Security
        // simply returns, so tests that do not use it are unaffected.
        Security.removeProvider("AndroidKeyStore");
    }

    /** The signed-out customer drawer of the home screen. */
    private LoggedOutHeaderFragment drawerHeader(HomeActivity home) {
        // The signed-out header is the fragment in the login_layout container; the cast fails the
        // test if another fragment sits there.
        Fragment header = home.getSupportFragmentManager().findFragmentById(R.id.login_layout);
        return (LoggedOutHeaderFragment) header;
    }

    /** Runs the sign-up that a social sign-in opened, and returns the account the server made. */
    private JsonObject socialSignUp(HomeActivity home, String email) {
        // A one-slot array lets the lambda keep the intent it found, since a lambda can only read
        // effectively final locals.
        Intent[] next = new Intent[1];
        // Each getNextStartedActivity call takes the next launch off the shadow's queue, so
        // launches of other screens are passed over until the sign-in screen's intent turns up.
        assertTrue(StoreTestSupport.waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null
                && next[0].getComponent() != null && next[0].getComponent().getClassName().equals(LoginAndSignUpActivity.class.getName())));
        Intent signUp = next[0];
        LoginAndSignUpActivity activity = Robolectric.buildActivity(LoginAndSignUpActivity.class, signUp).setup().visible().get();
        // The sign-up runs by itself once the screen is built; the test waits for the welcome
        // dialog, confirms it and checks the stored email.
        assertTrue(StoreTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogTexts().contains("Thank you for registering")));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertTrue(StoreTestSupport.waitFor(activity::isFinishing));
        assertTrue(customer().getBoolean("isLoggedIn", false));
        assertEquals(email, customer().getString("customerEmail", ""));
        // Returns the server's saved record so callers can check the names that came from the
        // provider.
        return new JsonParser().parse(server.customer(email)).getAsJsonObject();
    }

    @Test
    public void signInWithGoogleSignsUp() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        withText(drawerHeader(home).getView(), app.getString(R.string.continue_with_google)).performClick();
        // The Google entry starts its sign-in for a result; the test answers it directly with an
        // account built through the class's private constructor.
        ShadowActivity.IntentForResult google = shadowOf(home).getNextStartedActivityForResult();
        Constructor<GoogleSignInAccount> make = GoogleSignInAccount.class.getDeclaredConstructor(int.class, String.class, String.class,
                String.class, String.class, Uri.class, String.class, long.class, String.class, List.class, String.class, String.class);
        make.setAccessible(true);
        // The account carries the email and the first and last names that the saved record is
        // checked against.
        GoogleSignInAccount account = make.newInstance(3, "g-1", null, "kim.lee@example.com", "Kim Lee", null, null, 0L, "g-1",
                new ArrayList<>(), "Kim", "Lee");
        // Delivers the account as a successful result under the extra the Google sign-in API uses,
        // which starts the sign-up.
        shadowOf(home).receiveResult(google.intent, Activity.RESULT_OK, new Intent().putExtra(GoogleSignInApi.EXTRA_ACCOUNT, account));
        JsonObject saved = socialSignUp(home, "kim.lee@example.com");
        assertEquals("Kim", saved.get("firstname").getAsString());
        assertEquals("Lee", saved.get("lastname").getAsString());
    }

    @Test
    public void signInWithFacebookSignsUp() throws Exception {
        // Full profile, with gender and an empty picture URL.
        JsonObject saved = facebookSignUp("{\"id\":\"f-1\",\"first_name\":\"Ola\",\"last_name\":\"Berg\",\"email\":\"ola.berg@example.com\","
                + "\"gender\":\"female\",\"picture\":{\"data\":{\"url\":\"\"}}}");
        assertEquals("Ola", saved.get("firstname").getAsString());
        assertEquals("Berg", saved.get("lastname").getAsString());
    }

    @Test
    public void facebookProfileWithoutGenderOrPictureSignsUp() throws Exception {
        // A profile holding only id, names and email, checking that sign-up still works when
        // gender and picture are absent.
        JsonObject saved = facebookSignUp("{\"id\":\"f-2\",\"first_name\":\"Ola\",\"last_name\":\"Berg\",\"email\":\"ola.berg@example.com\"}");
        assertEquals("Ola", saved.get("firstname").getAsString());
    }

    /** Signs in with Facebook from home's drawer, Facebook answering with this profile, and returns the account made. */
    private JsonObject facebookSignUp(String profile) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        withText(drawerHeader(home).getView(), app.getString(R.string.continue_with_facebook)).performClick();
        // The private callback field of the LoginManager singleton holds an object whose class the
        // app's FacebookLoginCallback constructor takes, so it is fetched to build that callback.
        Field registered = LoginManager.class.getDeclaredField("callback");
        registered.setAccessible(true);
        Object owner = registered.get(LoginManager.getInstance());
        // The callback class is found by name and its constructor by the owner's exact class, so
        // renaming either breaks this lookup.
        Constructor<?> make = Class.forName("com.lorvilia.mobikul.handler.FacebookLoginCallback").getDeclaredConstructor(owner.getClass());
        make.setAccessible(true);
        ((GraphRequest.GraphJSONObjectCallback) make.newInstance(owner)).onCompleted(new JSONObject(profile), null);
        return socialSignUp(home, "ola.berg@example.com");
    }

    @Test
    public void signInWithLinkedinSignsUp() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        withText(drawerHeader(home).getView(), app.getString(R.string.continue_with_linkedin)).performClick();
        // The LinkedIn entry starts a login activity for a result, which is then built from the
        // recorded intent.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        LinkedinLoginActivity linkedin = Robolectric.buildActivity(LinkedinLoginActivity.class, started.intent).setup().get();
        WebView page = views(linkedin.getWindow().getDecorView(), WebView.class).get(0);
        // The web view's last load must start with the authorization path under the test server's
        // URL.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(server.url() + "linkedin/oauth/v2/authorization?"));
        // Hands the redirect URL, carrying a code and a state, straight to the page's
        // WebViewClient, as a browser redirect would.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                server.url() + "auth/linkedin?code=li-code-lee&state=E3ZYKC1T6H2yP4z123456");
        assertTrue(StoreTestSupport.waitFor(linkedin::isFinishing));
        // Passes the login activity's result code and intent back to home as its result, which
        // leads on to the social sign-up.
        shadowOf(home).receiveResult(started.intent, shadowOf(linkedin).getResultCode(), shadowOf(linkedin).getResultIntent());
        JsonObject saved = socialSignUp(home, "lee.ng@example.com");
        assertEquals("Lee", saved.get("firstname").getAsString());
        assertEquals("Ng", saved.get("lastname").getAsString());
    }

    /**
     * Android's key store service, which Robolectric lacks: it makes AES keys for the key store's
     * aliases and keeps them in memory.
     */
    public static final class AndroidKeyStore extends Provider {
        /**
         * Static, so every Generator and Store instance shares it: a key made by the generator is
         * found by the key store, and the keys outlive each test.
         */
        static final Map<String, Key> KEYS = new HashMap<>();

        public AndroidKeyStore() {
            // Registered as "AndroidKeyStore" at version 1.0; the two entries map the KeyStore
            // type and the AES generator to the nested classes, which the JCA builds by class name
            // through their public no-argument constructors.
            super("AndroidKeyStore", 1.0, "In-memory key store for tests");
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
        }

        public static final class Generator extends KeyGeneratorSpi {
            /**
             * Set only by the spec-taking init; the other init forms leave it unchanged, so a key
             * made after them is stored under the last alias or under null.
             */
            private String alias;

            @Override
            protected void engineInit(SecureRandom random) {
            }

            @Override
            protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
                // The spec is cast to KeyGenParameterSpec, so any other spec type throws
                // ClassCastException.
                alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
            }

            @Override
            protected void engineInit(int keySize, SecureRandom random) {
            }

            @Override
            protected SecretKey engineGenerateKey() {
                // A fresh 16-byte (128-bit) AES key, saved under the alias before it is returned
                // so the key store can hand it back later.
                SecretKey key = new SecretKeySpec(new SecureRandom().generateSeed(16), "AES");
                KEYS.put(alias, key);
                return key;
            }
        }

        public static final class Store extends KeyStoreSpi {
            /**
             * Returns the stored key, or null for an unknown alias; the password is ignored.
             */
            @Override
            public Key engineGetKey(String alias, char[] password) {
                return KEYS.get(alias);
            }

            /**
             * No certificates are kept, so every certificate query answers null or false.
             */
            @Override
            public Certificate[] engineGetCertificateChain(String alias) {
                return null;
            }

            @Override
            public Certificate engineGetCertificate(String alias) {
                return null;
            }

            @Override
            public Date engineGetCreationDate(String alias) {
                return null;
            }

            /**
             * Stores the key object under the alias, replacing any earlier key; the password and
             * chain are ignored.
             */
            @Override
            public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
                KEYS.put(alias, key);
            }

            @Override
            public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            }

            @Override
            public void engineSetCertificateEntry(String alias, Certificate cert) {
            }

            /**
             * Forgets the key, so later lookups of this alias answer null and false.
             */
            @Override
            public void engineDeleteEntry(String alias) {
                KEYS.remove(alias);
            }

            /**
             * Wraps an iterator over the map's current aliases.
             */
            @Override
            public Enumeration<String> engineAliases() {
                return Collections.enumeration(KEYS.keySet());
            }

            /**
             * A key entry exists exactly when the alias is in the map, so this and
             * engineIsKeyEntry always agree.
             */
            @Override
            public boolean engineContainsAlias(String alias) {
                return KEYS.containsKey(alias);
            }

            /**
             * The entry count equals the number of stored keys, since no certificates are kept.
             */
            @Override
            public int engineSize() {
                return KEYS.size();
            }

            @Override
            public boolean engineIsKeyEntry(String alias) {
                return KEYS.containsKey(alias);
            }

            @Override
            public boolean engineIsCertificateEntry(String alias) {
                return false;
            }

            @Override
            public String engineGetCertificateAlias(Certificate cert) {
                return null;
            }

            /**
             * Storing and loading do nothing because the map lives only in memory; load still has
             * to return normally, since a KeyStore must be loaded before use.
             */
            @Override
            public void engineStore(OutputStream stream, char[] password) {
            }

            @Override
            public void engineLoad(InputStream stream, char[] password) {
            }
        }
    }
}
