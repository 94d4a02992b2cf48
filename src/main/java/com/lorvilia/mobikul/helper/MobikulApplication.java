/*
 * Sets up process-wide state at app start and offers override points for subclasses. onCreate
 * enables vector drawables from resources, installs a default CookieManager, applies a StrictMode
 * VM policy built with no checks, and saves the application context in a static field for code
 * that has no context. The factory methods build sign-up and fingerprint-login objects; the
 * activity getters return a class or null, so callers must handle null.
 */
package com.lorvilia.mobikul.helper;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.fragment.CreateAccountFragment;
import com.lorvilia.mobikul.fragment.LoginFragment;
import com.lorvilia.mobikul.handler.FingerprintLogin;
import com.lorvilia.mobikul.handler.SignUpPresenter;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;

import java.net.CookieHandler;
import java.net.CookieManager;

public class MobikulApplication extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Sets the process-wide CookieHandler used by java.net connections; the default
        // CookieManager keeps cookies in memory.
        CookieHandler.setDefault(new CookieManager());
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // An empty builder yields a policy with no detections and no penalties.
        StrictMode.setVmPolicy(builder.build());
        appContext = getApplicationContext();
    }

    // Hooks for subclasses; they do nothing by default.
    public void onRegister(Context context) {}

    public void onInitialize(Context context) {
    }

    public void onSetup(Context context) {
    }

    public void onPrepare(Context context) {
    }

    public SignUpPresenter newCreateAccountRequest(Context context,
                                                   int storeId,
                                                   CreateAccountFragment createAccountActivity,
                                                   CreateAccountFormData formData) {
        return new SignUpPresenter(context, storeId, createAccountActivity, formData);
    }

    public FingerprintLogin newItemRequest(Context context, LoginFragment listFragment) {
        return new FingerprintLogin(context, listFragment);
    }

    /**
     * Null unless a subclass maps the drawer label id to a fragment.
     */
    public Fragment getFragment(int drawerLabelId) { return null; }

    /**
     * Only the catalog and home getters return a class; the others return null unless overridden.
     */
    public Class getCatalogActivity(){ return CatalogProductActivity.class; }
    public Class getCategoryActivity(){ return null; }

    public Class getSearchActivity() {
        return null;
    }

    public Class getWishlistActivity() {
        return null;
    }
    public Class getHomeActivity() {
        return HomeActivity.class;
    }
    public Class getSignInActivity() {
        return null;
    }

}
