/*
 * Base type for a sign-in form binding: it exposes the form's views, among them a checkbox, a
 * logo, a scroll view, an input field and a button, and keeps the FingerprintLogin handler and
 * SignInData that a subclass binds. Only getSignInData is concrete; the setters are left to the
 * subclass, which decides how each value reaches the views.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.FingerprintLogin;
import com.lorvilia.mobikul.model.customer.signin.SignInData;

public abstract class SignInFormBinding extends ViewDataBinding {

    /**
     * Filled only through the abstract setHandler, which accepts null.
     */
    protected FingerprintLogin handler;

    @NonNull
    public final CheckBox rememberCheckBox;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView logo;

    protected SignInData signInData;

    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout formLayout;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final Button signInButton;

    /**
     * Each view is stored as given after the superclass constructor has registered the root.
     */
    protected SignInFormBinding(Object bindingComponent, View root, int localFieldCount
        , CheckBox rememberCheckBox
        , RelativeLayout rootLayout
        , ImageView logo
        , ScrollView scrollView
        , LinearLayout formLayout
        , EditText inputField
        , Button signInButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rememberCheckBox = rememberCheckBox;
        this.rootLayout = rootLayout;
        this.logo = logo;
        this.scrollView = scrollView;
        this.formLayout = formLayout;
        this.inputField = inputField;
        this.signInButton = signInButton;
    }

    /**
     * Returns whatever the subclass's setSignInData last stored, or null before any call.
     */
    public SignInData getSignInData() {
        return signInData;
    }

    public abstract void setHandler(@Nullable FingerprintLogin aHandler);

    public abstract void setSignInData(@Nullable SignInData aSignInData);
}
