/*
 * Concrete sign-in form binding that shows a SignInData model and routes clicks to a
 * FingerprintLogin handler. The model is observed, so its property changes reach onFieldChange,
 * which sets dirty bits. executeBindings then refreshes only the label, hint, text fields,
 * fingerprint visibility or error texts those bits cover. Two text watchers copy the typed
 * username and password back into the model, and five click listeners call onItemClick, which
 * reads the handler and model at click time. Listeners and watchers are attached only on a full
 * invalidate, which the constructor triggers.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.handler.FingerprintLogin;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.model.customer.signin.SignInData;

public class SignInBinding extends SignInFormBinding implements ClickListenerAdapter.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the two containers are found by id; the other slots up to 10 come from binding
        // tags, giving the thirteen slots requested by the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.finger_print_login_container, 11);
        sViewsWithIds.put(R.id.manual_login_container, 12);
    }

    // two-way bindings of the username and password fields
    private InverseBindingListener usernameAttrChanged = new SignInUsernameListener(this);
    /**
     * Watchers that push edits back into signInData. They are created during field initialisation,
     * so they exist before any rebind attaches them to the text fields.
     */
    private InverseBindingListener passwordAttrChanged = new SignInPasswordListener(this);

    /**
     * 0x1 marks a new model or a change to all of its properties. 0x4, 0x8, 0x10 and 0x20 mark
     * changes to single observed properties, 0x2 marks a new handler and 0x40 a full invalidate.
     * Bits from 0x80 up are added only inside executeBindings to record which way a boolean went.
     */
    private long dirtyFlags = -1L;

    // views
    private final TextView usernameLabel;
    /**
     * Package-private, unlike the other views here, because SignInUsernameListener reads it
     * directly.
     */
    final EditText usernameEdit;
    private final TextView usernameError;
    private final TextView passwordError;
    private final Button loginButton;
    private final TextView showInfoText;
    // listeners
    private final View.OnClickListener resetFingerprintListener;
    private final View.OnClickListener attemptSignInListener;
    private final View.OnClickListener togglePasswordListener;
    private final View.OnClickListener showInfoListener;
    private final View.OnClickListener startFingerprintListener;

    public SignInBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Works on a snapshot of the flags taken and cleared under the lock, so a change that arrives
     * mid-pass sets fresh bits and schedules another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SignInData data = this.signInData;
        FingerprintLogin handler = this.handler;
        boolean dataIsUsernameValidated = false;
        String dataPassword;
        String usernameLabelText;
        String usernameHint;
        int fingerprintVisibility;
        boolean dataIsPasswordValidated;
        String dataUsername;
        // 0x7d is every input bit except the handler's 0x2. The handler is only read when a click
        // happens, so a new handler needs no view update.
        if ((dirtyFlags & 0x7dL) != 0L) {
            // 0x41 means a new model or a full invalidate. Only then are the texts, label, hint
            // and fingerprint visibility recomputed, so a change to a single observed property
            // never rewrites the typed username or password.
            if ((dirtyFlags & 0x41L) != 0L) {
                boolean dataIsMobileLoginEnabled;
                boolean dataIsFingerPrintEnable;
                if (data != null) {
                    dataPassword = data.getPassword();
                    dataUsername = data.getUsername();
                    dataIsMobileLoginEnabled = data.isMobileLoginEnabled();
                    dataIsFingerPrintEnable = data.isFingerPrintEnable();
                } else {
                    dataPassword = null;
                    dataUsername = null;
                    dataIsMobileLoginEnabled = false;
                    dataIsFingerPrintEnable = false;
                }
                if ((dirtyFlags & 0x41L) != 0L) {
                    if (dataIsMobileLoginEnabled) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x41L) != 0L) {
                    if (dataIsFingerPrintEnable) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // The label and the hint each pick one of two string resources by the mobile login
                // flag. The checkbox is GONE, not merely invisible, unless fingerprint login is
                // enabled. A null model counts as both flags false.
                usernameLabelText = usernameLabel.getResources().getString(dataIsMobileLoginEnabled ? R.string.email_id_or_mobile_heading : R.string.email_address);
                usernameHint = usernameEdit.getResources().getString(dataIsMobileLoginEnabled ? R.string.username_edit_text_hint : R.string.username_edit_text_hint_only_email);
                fingerprintVisibility = dataIsFingerPrintEnable ? View.VISIBLE : View.GONE;
            } else {
                usernameLabelText = null;
                usernameHint = null;
                fingerprintVisibility = 0;
                dataPassword = null;
                dataUsername = null;
            }
            // 0x71 adds the two property bits that affect only the password error. For example, a
            // change to field 29 sets 0x10, skips the 0x41 block and reads isPasswordValidated; if
            // that is false it sets 0x800, so the password error is fetched below.
            if ((dirtyFlags & 0x71L) != 0L) {
                if (data != null) {
                    dataIsPasswordValidated = data.isPasswordValidated();
                } else {
                    dataIsPasswordValidated = false;
                }
                if ((dirtyFlags & 0x71L) != 0L) {
                    if (dataIsPasswordValidated) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                dataIsPasswordValidated = false;
            }
            // 0x4d likewise adds the two property bits, 0x4 and 0x8, that affect only the username
            // error.
            if ((dirtyFlags & 0x4dL) != 0L) {
                if (data != null) {
                    dataIsUsernameValidated = data.isUsernameValidated();
                }
                if ((dirtyFlags & 0x4dL) != 0L) {
                    if (dataIsUsernameValidated) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
        } else {
            usernameLabelText = null;
            usernameHint = null;
            fingerprintVisibility = 0;
            dataPassword = null;
            dataIsPasswordValidated = false;
            dataUsername = null;
        }
        // Error strings are fetched only when the matching not-validated bit, 0x2000 or 0x800, was
        // set in this pass, so a validated field never reads its error text.
        String dataUsernameError = (dirtyFlags & 0x2000L) != 0L && data != null ? data.getUsernameError() : null;
        String passwordErrorText = (dirtyFlags & 0x800L) != 0L && data != null ? data.getPasswordError() : null;
        long passwordErrorDirty = dirtyFlags & 0x71L;
        if (passwordErrorDirty != 0L) {
            // a blank text hides the error once the password is valid
            if (dataIsPasswordValidated) {
                passwordErrorText = " ";
            }
        } else {
            // Without a relevant bit the text stays null, but the guarded set further down then
            // leaves the view untouched.
            passwordErrorText = null;
        }
        long usernameErrorDirty = dirtyFlags & 0x4dL;
        // Same rule for the username: a validated username shows a single space, otherwise the
        // model's error is shown, and nothing is applied when no username bit is set.
        String usernameErrorText = usernameErrorDirty != 0L ? dataIsUsernameValidated ? " " : dataUsernameError : null;
        // Listeners and text watchers are wired only on a full invalidate. Replacing the model
        // keeps the same listeners, which always read the binding's current fields.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.rememberCheckBox.setOnClickListener(this.startFingerprintListener);
            this.logo.setOnClickListener(this.togglePasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.usernameEdit, null, null, null, usernameAttrChanged);
            this.loginButton.setOnClickListener(this.attemptSignInListener);
            this.showInfoText.setOnClickListener(this.showInfoListener);
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, passwordAttrChanged);
            this.signInButton.setOnClickListener(this.resetFingerprintListener);
        }
        // The model's username and password are pushed into the fields while the watchers are
        // attached. TextViewBindingAdapter.setText skips unchanged text, so a value a watcher just
        // wrote back does not loop.
        if ((dirtyFlags & 0x41L) != 0L) {
            this.rememberCheckBox.setVisibility(fingerprintVisibility);
            TextViewBindingAdapter.setText(this.usernameLabel, usernameLabelText);
            this.usernameEdit.setHint(usernameHint);
            TextViewBindingAdapter.setText(this.usernameEdit, dataUsername);
            TextViewBindingAdapter.setText(this.inputField, dataPassword);
        }
        if (usernameErrorDirty != 0L) {
            TextViewBindingAdapter.setText(this.usernameError, usernameErrorText);
        }
        if (passwordErrorDirty != 0L) {
            TextViewBindingAdapter.setText(this.passwordError, passwordErrorText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * A full invalidate sets only 0x40. Every mask in executeBindings includes that bit, so the
     * whole form is rebuilt from the current model.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Passes 1 as the local field count because exactly one observable, the SignInData registered
     * at slot 0, is tracked. The casts fix which layout slot each view comes from, with slot 0 as
     * the root ScrollView. setTag(null) clears the binding tags mapBindings used, and
     * invalidateAll runs last, after every listener field is set.
     */
    private SignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CheckBox) bindings[7]
                , (RelativeLayout) bindings[11]
                , (ImageView) bindings[5]
                , (ScrollView) bindings[0]
                , (LinearLayout) bindings[12]
                , (EditText) bindings[4]
                , (Button) bindings[10]
        );
        this.rememberCheckBox.setTag(null);
        this.logo.setTag(null);
        this.scrollView.setTag(null);
        this.usernameLabel = (TextView) bindings[1];
        this.usernameLabel.setTag(null);
        this.usernameEdit = (EditText) bindings[2];
        this.usernameEdit.setTag(null);
        this.usernameError = (TextView) bindings[3];
        this.usernameError.setTag(null);
        this.passwordError = (TextView) bindings[6];
        this.passwordError.setTag(null);
        this.loginButton = (Button) bindings[8];
        this.loginButton.setTag(null);
        this.showInfoText = (TextView) bindings[9];
        this.showInfoText.setTag(null);
        this.inputField.setTag(null);
        this.signInButton.setTag(null);
        setRootTag(root);
        // listeners
        this.resetFingerprintListener = new ClickListenerAdapter(this, 5);
        this.attemptSignInListener = new ClickListenerAdapter(this, 3);
        this.togglePasswordListener = new ClickListenerAdapter(this, 1);
        this.showInfoListener = new ClickListenerAdapter(this, 4);
        this.startFingerprintListener = new ClickListenerAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public void setSignInData(SignInData signInData) {
        // Registers the model as observable field 0 before storing it, so its property changes
        // reach onFieldChange. Bit 0x1 then forces the texts, label, hint, visibility and both
        // errors to refresh.
        updateRegistration(0, signInData);
        this.signInData = signInData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setHandler(FingerprintLogin handler) {
        // The handler is only stored and flagged here. No binding step reads 0x2, because
        // onItemClick looks the handler up on each click.
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only registration slot 0, the sign-in data, is observed; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0:
                return oData((SignInData) object, fieldId);
        }
        return false;
    }

    // marks the bindings that depend on the changed SignInData property as dirty
    private boolean oData(SignInData data, int fieldId) {
        // Field 0 stands for all properties and maps to the same bit as a new model. Each of the
        // other four ids maps to one bit, and an unknown id returns false, so no rebind is
        // requested.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 15: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 50: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 29: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 93: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        switch (callbackId) {
            case 1: {
                FingerprintLogin handler = this.handler;
                if (handler != null) {
                    handler.togglePasswordVisibility(view);
                }
                break;
            }
            case 2: {
                FingerprintLogin handler = this.handler;
                if (handler != null) {
                    handler.startFingerprintLogin();
                }
                break;
            }
            case 3: {
                FingerprintLogin handler = this.handler;
                SignInData data = this.signInData;
                if (handler != null && data != null) {
                    handler.attemptSignIn(data.isUsernameValidated(), data.isPasswordValidated(), data.getUsername(), data.getPassword());
                }
                break;
            }
            case 4: {
                FingerprintLogin handler = this.handler;
                SignInData data = this.signInData;
                if (handler != null && data != null) {
                    handler.showInfoDialog(data.getUsername());
                }
                break;
            }
            case 5: {
                FingerprintLogin handler = this.handler;
                if (handler != null) {
                    handler.resetFingerprintViews();
                }
                break;
            }
        }
    }
}
