/*
 * Binds an account-information form to an AccountInfoResponseData model and an
 * AccountInfoController, copying the model's text values and visibility flags into the views. Each
 * editable view gets its own InverseBindingListener. Setters and observable-change callbacks OR
 * bits into a shared dirtyFlags mask under the instance lock and request a rebind. executeBindings
 * later takes and clears that mask and writes only the views whose bits are set. Bit 0x1 means the
 * whole model changed, 0x2 the controller, 0x4 and 0x8 two single observed properties, and 0x10 a
 * full invalidation. Clicks on the date field and the two buttons go through ClickListenerAdapter
 * into onItemClick, which reads the current model and controller at click time and calls the
 * controller.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.handler.AccountInfoController;
import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;

/**
 * Binding implementation for the account information layout.
 * Handles two-way data binding for account information fields and UI visibility.
 */
public class AccountInfoBindingImpl extends AccountInfoBinding implements ClickListenerAdapter.ItemClickCallback {

    /**
     * Null include and id tables mean mapBindings resolves no included layouts and no views found
     * by id alone, only views carrying binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // Two-way binding callbacks for input fields
    private InverseBindingListener changePasswordListener = new AccountInfoCheckedListener(this);
    private InverseBindingListener confirmNewPasswordListener = new ConfirmPasswordListener(this);
    private InverseBindingListener currentPasswordListener = new CurrentPasswordWatcher(this);
    private InverseBindingListener dobListener = new DobWatcher(this);
    private InverseBindingListener emailListener = new EmailWatcher(this);
    private InverseBindingListener firstNameListener = new FirstNameListener(this);
    private InverseBindingListener gdprListener = new GdprListener(this);
    private InverseBindingListener lastNameListener = new AccountLastNameWatcher(this);
    private InverseBindingListener middleNameListener = new AccountMiddleNameWatcher(this);
    private InverseBindingListener mobileListener = new AccountInfoMobileListener(this);
    private InverseBindingListener newPasswordListener = new AccountInfoNewPasswordListener(this);
    private InverseBindingListener prefixListener = new PrefixTextWatcher(this);
    private InverseBindingListener suffixListener = new AccountSuffixWatcher(this);
    private InverseBindingListener taxVatListener = new TaxTextWatcher(this);
    
    /**
     * This mask is guarded by synchronized(this). It starts as -1 (every bit), but the
     * constructor's invalidateAll replaces it with 0x10 before any binding pass runs.
     */
    private long dirtyFlags = -1L;
    
    /**
     * The scroll view is the root and only has its tag cleared. The containers and labels that
     * follow are only switched between VISIBLE and GONE from the model's flags.
     */
    private final ScrollView scrollView;
    private final android.widget.LinearLayout prefixContainer;
    private final android.widget.LinearLayout suffixOptionsContainer;
    private final TextView dobLabel;
    private final TextView taxLabel;
    private final TextView genderLabel;
    private final android.widget.LinearLayout genderContainer;
    private final TextView mobileLabel;
    private final android.widget.LinearLayout agreeContainer;
    private final android.widget.LinearLayout prefixOptionsContainer;
    private final TextView middleNameLabel;
    private final android.widget.LinearLayout suffixContainer;
    
    // Click listeners
    private final View.OnClickListener downloadClickListener;
    /**
     * These are assigned once in the private constructor and attached to their views only on the
     * 0x10 pass.
     */
    private final View.OnClickListener saveClickListener;
    private final View.OnClickListener dobClickListener;

    /**
     * mapBindings walks the inflated tree into an array of 31 slots, which the private constructor
     * reads by fixed index. Each index must match the layout, or the casts there throw
     * ClassCastException.
     */
    public AccountInfoBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 31, sIncludes, sViewsWithIds));
    }

    @Override
    public void setAccountInfo(AccountInfoResponseData accountInfo) {
        // Registers the model as observed local field 0, replacing any earlier object. Its later
        // property notifications then arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, accountInfo);
        this.accountInfo = accountInfo;
        synchronized (this) {
            // Bit 0x1 lies inside the 0x11, 0x15 and 0x19 masks, so a new model refreshes texts,
            // visibility, the switch and the agree checkbox.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls before the next pass collapse into one update.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. Bits set by a setter on another thread
        // after this point therefore trigger another pass instead of being lost. The local copy is
        // then extended with branch bits below.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        // Local variables
        AccountInfoResponseData accountInfo = this.accountInfo;
        // Both variables are read once into locals, so the whole pass works on one
        // model/controller pair even if a setter runs meanwhile.
        AccountInfoController viewModel = this.viewModel;
        String prefixValue = null;
        String suffixValue = null;
        String dobValue = null;
        String taxValue = null;
        String currentPasswordValue = null;
        String middleName = null;
        String mobileValue = null;
        String lastNameValue = null;
        String firstNameValue = null;
        String confirmNewPasswordValue = null;
        String newPasswordValue = null;
        String emailValue = null;
        boolean isGdprEnabled = false;
        boolean isAgreedToGdpr = false;
        boolean isChangePasswordChecked = false;
        int mobileVisibility = 0;
        int suffixVisibility = 0;
        int middleNameVisibility = 0;
        int suffixInputVisibility = 0;
        int suffixOptionsVisibility = 0;
        int taxVisibility = 0;
        int prefixVisibility = 0;
        int genderVisibility = 0;
        int prefixOptionsVisibility = 0;
        int prefixInputVisibility = 0;
        int dobVisibility = 0;
        int changePasswordVisibility = 0;

        // 0x1d covers every bit except 0x2, so a controller-only change skips all model reads. The
        // controller is never read here, only in onItemClick.
        if ((dirtyFlags & 0x1dL) != 0) {
            // Only this branch (bit 0x1 or 0x10) re-reads every text value and visibility flag
            // from the model.
            if ((dirtyFlags & 0x11L) != 0) {
                boolean isMobileVisible = false;
                boolean isSuffixVisible = false;
                boolean isMiddleNameVisible = false;
                boolean isSuffixOptionsVisible = false;
                boolean isTaxVisible = false;
                boolean isPrefixVisible = false;
                boolean isGenderVisible = false;
                boolean isPrefixOptionsVisible = false;
                boolean isDobVisible = false;
                // With a null model every flag stays false and every text stays null. Every
                // optional view then becomes GONE, except the prefix and suffix text inputs, which
                // are VISIBLE whenever their option lists are off.
                if (accountInfo != null) {
                    prefixValue = accountInfo.getPrefixValue();
                    isMobileVisible = accountInfo.isIsMobileVisible();
                    isSuffixVisible = accountInfo.getIsSuffixVisible();
                    suffixValue = accountInfo.getSuffixValue();
                    isMiddleNameVisible = accountInfo.getIsMiddlenameVisible();
                    dobValue = accountInfo.getDOBValue();
                    taxValue = accountInfo.getTaxValue();
                    isSuffixOptionsVisible = accountInfo.isSuffixHasOptions();
                    isTaxVisible = accountInfo.getIsTaxVisible();
                    currentPasswordValue = accountInfo.getCurrentPassword();
                    middleName = accountInfo.getMiddleName();
                    isPrefixVisible = accountInfo.getIsPrefixVisible();
                    mobileValue = accountInfo.getMobile();
                    lastNameValue = accountInfo.getLastName();
                    firstNameValue = accountInfo.getFirstName();
                    isGenderVisible = accountInfo.getIsGenderVisible();
                    isGdprEnabled = accountInfo.isGdprEnable();
                    confirmNewPasswordValue = accountInfo.getConfirmNewPassword();
                    isPrefixOptionsVisible = accountInfo.isPrefixHasOptions();
                    newPasswordValue = accountInfo.getNewPassword();
                    isDobVisible = accountInfo.getIsDOBVisible();
                    emailValue = accountInfo.getEmail();
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    dirtyFlags |= isMobileVisible ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    dirtyFlags |= isSuffixVisible ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    dirtyFlags |= isMiddleNameVisible ? 0x10000000L : 0x8000000L;
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    dirtyFlags |= isSuffixOptionsVisible ? 0x400000L | 0x100000000L : 0x200000L | 0x80000000L;
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    dirtyFlags |= isTaxVisible ? 0x40000000L : 0x20000000L;
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    dirtyFlags |= isPrefixVisible ? 0x4000000L : 0x2000000L;
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    dirtyFlags |= isGenderVisible ? 0x1000000000L : 0x800000000L;
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    // When GDPR is enabled, bits 0x10000 and 0x1000000 are set in the local mask,
                    // and these gate the reads of the agree-checkbox and download-button flags
                    // below. When disabled, 0x8000 and 0x800000 are set instead and those two
                    // getters are not called.
                    dirtyFlags |= isGdprEnabled ? 0x10000L | 0x1000000L : 0x8000L | 0x800000L;
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    dirtyFlags |= isPrefixOptionsVisible ? 0x400L | 0x4000L : 0x200L | 0x2000L;
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    dirtyFlags |= isDobVisible ? 0x100L : 0x80L;
                }

                // Each flag maps true to VISIBLE and false to GONE, so hidden fields take no
                // layout space.
                mobileVisibility = isMobileVisible ? View.VISIBLE : View.GONE;
                suffixVisibility = isSuffixVisible ? View.VISIBLE : View.GONE;
                middleNameVisibility = isMiddleNameVisible ? View.VISIBLE : View.GONE;
                // Prefix and suffix each form an inverted pair. Example: isPrefixHasOptions true
                // gives prefixSpinner and prefixOptionsContainer VISIBLE and prefixEdit GONE.
                // False reverses all three, and suffix works the same way.
                suffixInputVisibility = isSuffixOptionsVisible ? View.GONE : View.VISIBLE;
                suffixOptionsVisibility = isSuffixOptionsVisible ? View.VISIBLE : View.GONE;
                taxVisibility = isTaxVisible ? View.VISIBLE : View.GONE;
                prefixVisibility = isPrefixVisible ? View.VISIBLE : View.GONE;
                genderVisibility = isGenderVisible ? View.VISIBLE : View.GONE;
                prefixOptionsVisibility = isPrefixOptionsVisible ? View.VISIBLE : View.GONE;
                prefixInputVisibility = isPrefixOptionsVisible ? View.GONE : View.VISIBLE;
                dobVisibility = isDobVisible ? View.VISIBLE : View.GONE;
            }

            // Because 0x19 includes bit 0x8, a change to property 105 alone refreshes just the
            // agree checkbox's checked state, without touching any text or visibility.
            if ((dirtyFlags & 0x19L) != 0 && accountInfo != null) {
                isAgreedToGdpr = accountInfo.isAgreeToGDPRAgreement();
            }

            // Because 0x15 includes bit 0x4, a change to property 72 alone re-reads only
            // getIsChecked and updates just the switch and agreeContainer.
            if ((dirtyFlags & 0x15L) != 0) {
                if (accountInfo != null) {
                    isChangePasswordChecked = accountInfo.getIsChecked();
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    dirtyFlags |= isChangePasswordChecked ? 0x40L : 0x20L;
                }
                changePasswordVisibility = isChangePasswordChecked ? View.VISIBLE : View.GONE;
            }
        }

        boolean showGdprAgreeCheckbox = false;
        if ((dirtyFlags & 0x10000L) != 0 && accountInfo != null) {
            showGdprAgreeCheckbox = accountInfo.isGdprDisplayOnAccountInformationPage();
        }

        boolean showGdprDownloadButton = false;
        if ((dirtyFlags & 0x1000000L) != 0 && accountInfo != null) {
            showGdprDownloadButton = accountInfo.isGdprShowDownloadButton();
        }

        int gdprAgreeVisibility = 0;
        int gdprDownloadVisibility = 0;

        // Each GDPR view needs both the enable flag and its own display flag. Example: enabled
        // true with isGdprShowDownloadButton false gives the download button GONE. Enabled false
        // hides both, whatever the other flags say.
        if ((dirtyFlags & 0x11L) != 0) {
            if (!isGdprEnabled) {
                showGdprAgreeCheckbox = false;
            }
            if (!isGdprEnabled) {
                showGdprDownloadButton = false;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= showGdprAgreeCheckbox ? 0x400000000L : 0x200000000L;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= showGdprDownloadButton ? 0x40000L : 0x20000L;
            }
            gdprAgreeVisibility = showGdprAgreeCheckbox ? View.VISIBLE : View.GONE;
            gdprDownloadVisibility = showGdprDownloadButton ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x15L) != 0) {
            // setChecked writes only when the state differs, so an unchanged value does not
            // re-toggle the switch. agreeContainer is shown only while the model's checked flag is
            // true.
            CompoundButtonBindingAdapter.setChecked(changePasswordSwitch, isChangePasswordChecked);
            agreeContainer.setVisibility(changePasswordVisibility);
        }
        
        // Listeners are attached only on a full rebind
        if ((dirtyFlags & 0x10L) != 0) {
            // Null change callbacks plus a listener as the inverse means user toggles and
            // keystrokes only notify these listeners. Bit 0x10 comes only from invalidateAll, so
            // this runs on the first pass and after any later invalidateAll.
            CompoundButtonBindingAdapter.setListeners(changePasswordSwitch, null, changePasswordListener);
            TextViewBindingAdapter.setTextWatcher(confirmNewPasswordEdit, null, null, null, confirmNewPasswordListener);
            TextViewBindingAdapter.setTextWatcher(currentPasswordEdit, null, null, null, currentPasswordListener);
            // dobEdit gets both a click listener, routed to onItemClick source 1, and a text
            // watcher feeding its inverse listener.
            dobEdit.setOnClickListener(dobClickListener);
            TextViewBindingAdapter.setTextWatcher(dobEdit, null, null, null, dobListener);
            TextViewBindingAdapter.setTextWatcher(emailEdit, null, null, null, emailListener);
            TextViewBindingAdapter.setTextWatcher(firstNameEdit, null, null, null, firstNameListener);
            downloadButton.setOnClickListener(downloadClickListener);
            CompoundButtonBindingAdapter.setListeners(gdprAgreeCheckBox, null, gdprListener);
            TextViewBindingAdapter.setTextWatcher(lastNameEdit, null, null, null, lastNameListener);
            TextViewBindingAdapter.setTextWatcher(middleNameEdit, null, null, null, middleNameListener);
            TextViewBindingAdapter.setTextWatcher(mobileEdit, null, null, null, mobileListener);
            TextViewBindingAdapter.setTextWatcher(newPasswordEdit, null, null, null, newPasswordListener);
            TextViewBindingAdapter.setTextWatcher(prefixEdit, null, null, null, prefixListener);
            saveButton.setOnClickListener(saveClickListener);
            TextViewBindingAdapter.setTextWatcher(suffixEdit, null, null, null, suffixListener);
            TextViewBindingAdapter.setTextWatcher(taxVatEdit, null, null, null, taxVatListener);
        }
        
        // TextViewBindingAdapter.setText skips the write when the text is unchanged, which leaves
        // an edited field's text and cursor alone when the same value comes back.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(confirmNewPasswordEdit, confirmNewPasswordValue);
            TextViewBindingAdapter.setText(currentPasswordEdit, currentPasswordValue);
            TextViewBindingAdapter.setText(dobEdit, dobValue);
            // DOB visibility goes to dobEdit here and to dobLabel below, so the field and its
            // label always appear together.
            dobEdit.setVisibility(dobVisibility);
            TextViewBindingAdapter.setText(emailEdit, emailValue);
            TextViewBindingAdapter.setText(firstNameEdit, firstNameValue);
            downloadButton.setVisibility(gdprDownloadVisibility);
            gdprAgreeCheckBox.setVisibility(gdprAgreeVisibility);
            genderSpinner.setVisibility(genderVisibility);
            TextViewBindingAdapter.setText(lastNameEdit, lastNameValue);
            prefixContainer.setVisibility(prefixVisibility);
            suffixOptionsContainer.setVisibility(suffixOptionsVisibility);
            dobLabel.setVisibility(dobVisibility);
            taxLabel.setVisibility(taxVisibility);
            genderLabel.setVisibility(genderVisibility);
            // Gender visibility is applied to the spinner, its label and its container alike.
            genderContainer.setVisibility(genderVisibility);
            mobileLabel.setVisibility(mobileVisibility);
            prefixOptionsContainer.setVisibility(prefixOptionsVisibility);
            middleNameLabel.setVisibility(middleNameVisibility);
            suffixContainer.setVisibility(suffixVisibility);
            TextViewBindingAdapter.setText(middleNameEdit, middleName);
            middleNameEdit.setVisibility(middleNameVisibility);
            TextViewBindingAdapter.setText(mobileEdit, mobileValue);
            mobileEdit.setVisibility(mobileVisibility);
            TextViewBindingAdapter.setText(newPasswordEdit, newPasswordValue);
            TextViewBindingAdapter.setText(prefixEdit, prefixValue);
            prefixEdit.setVisibility(prefixInputVisibility);
            prefixSpinner.setVisibility(prefixOptionsVisibility);
            TextViewBindingAdapter.setText(suffixEdit, suffixValue);
            suffixEdit.setVisibility(suffixInputVisibility);
            suffixSpinner.setVisibility(suffixOptionsVisibility);
            TextViewBindingAdapter.setText(taxVatEdit, taxValue);
            taxVatEdit.setVisibility(taxVisibility);
        }

        // The checked state is applied under the wider 0x19 mask, so it is refreshed on
        // property-105 changes even when no visibility is rewritten.
        if ((dirtyFlags & 0x19L) != 0) {
            CompoundButtonBindingAdapter.setChecked(gdprAgreeCheckBox, isAgreedToGdpr);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true while any bit is pending, including the controller-only bit 0x2, which
            // updates no view.
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, replacing the mask with 0x10. Because 0x10 sits inside
        // 0x11, 0x15, 0x19 and 0x1d, the next pass refreshes everything and also attaches the
        // listeners.
        synchronized (this) { dirtyFlags = 0x10L; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so generic setVariable calls leave both variables unset.
        // Only the typed setters change them.
        return false;
    }

    private AccountInfoBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The first 19 positional views go to the base class, declared with 1 observable local
        // field, which is the model registered in setAccountInfo.
        super(bindingComponent, view, 1, (Switch) bindings[23], (EditText) bindings[27],
                (EditText) bindings[25], (EditText) bindings[14], (EditText) bindings[22],
                (EditText) bindings[5], (Button) bindings[29], (CheckBox) bindings[28],
                (Spinner) bindings[19], (EditText) bindings[8], (EditText) bindings[7],
                (EditText) bindings[21], (EditText) bindings[26], (EditText) bindings[2],
                (Spinner) bindings[4], (Button) bindings[30], (EditText) bindings[10],
                (Spinner) bindings[12], (EditText) bindings[16]);
        
        // Clearing each view's tag removes the layout's binding markers once mapBindings has used
        // them.
        this.changePasswordSwitch.setTag(null);
        this.confirmNewPasswordEdit.setTag(null);
        this.currentPasswordEdit.setTag(null);
        this.dobEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.firstNameEdit.setTag(null);
        this.downloadButton.setTag(null);
        this.gdprAgreeCheckBox.setTag(null);
        this.genderSpinner.setTag(null);
        this.lastNameEdit.setTag(null);
        
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        
        this.prefixContainer = (android.widget.LinearLayout) bindings[1];
        this.prefixContainer.setTag(null);
        
        this.suffixOptionsContainer = (android.widget.LinearLayout) bindings[11];
        this.suffixOptionsContainer.setTag(null);
        
        this.dobLabel = (TextView) bindings[13];
        this.dobLabel.setTag(null);
        
        this.taxLabel = (TextView) bindings[15];
        this.taxLabel.setTag(null);
        
        this.genderLabel = (TextView) bindings[17];
        this.genderLabel.setTag(null);
        
        this.genderContainer = (android.widget.LinearLayout) bindings[18];
        this.genderContainer.setTag(null);
        
        this.mobileLabel = (TextView) bindings[20];
        this.mobileLabel.setTag(null);
        
        this.agreeContainer = (android.widget.LinearLayout) bindings[24];
        this.agreeContainer.setTag(null);
        
        this.prefixOptionsContainer = (android.widget.LinearLayout) bindings[3];
        this.prefixOptionsContainer.setTag(null);
        
        this.middleNameLabel = (TextView) bindings[6];
        this.middleNameLabel.setTag(null);
        
        this.suffixContainer = (android.widget.LinearLayout) bindings[9];
        this.suffixContainer.setTag(null);
        
        this.middleNameEdit.setTag(null);
        this.mobileEdit.setTag(null);
        this.newPasswordEdit.setTag(null);
        this.prefixEdit.setTag(null);
        this.prefixSpinner.setTag(null);
        this.saveButton.setTag(null);
        this.suffixEdit.setTag(null);
        this.suffixSpinner.setTag(null);
        this.taxVatEdit.setTag(null);
        
        // The click listeners are built before invalidateAll, so the first queued full pass has
        // them to attach.
        setRootTag(view);
        // These ids are the sourceId values onItemClick switches on: 1 for dobEdit, 2 for
        // downloadButton, 3 for saveButton.
        downloadClickListener = new ClickListenerAdapter(this, 2);
        saveClickListener = new ClickListenerAdapter(this, 3);
        dobClickListener = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(AccountInfoController viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Only bit 0x2 is set, and no mask in executeBindings includes it. The new controller
            // therefore changes no view and takes effect on the next click.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is registered, so every other id returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeAccountInfo((AccountInfoResponseData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAccountInfo(AccountInfoResponseData object, int fieldId) {
        switch (fieldId) {
            // BR._all is handled like setAccountInfo with bit 0x1, while ids 72 and 105 map to the
            // narrower bits 0x4 and 0x8. Any other id returns false, so no rebind is requested.
            case com.lorvilia.mobikul.BR._all:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 72:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 105:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Source ids other than 1, 2 and 3 are ignored.
        switch (sourceId) {
            case 1: {
                AccountInfoResponseData accountInfo = this.accountInfo;
                AccountInfoController viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                boolean dataNotNull = accountInfo != null;

                // The date picker needs both the controller and the model's date format. If either
                // is null, the click does nothing.
                if (viewModelNotNull && dataNotNull) {
                    viewModel.showDatePicker(view, accountInfo.getDateFormat());
                    return;
                }
                return;
            }
            case 2: {
                AccountInfoController viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.downloadCustomerInfo();
                    return;
                }
                return;
            }
            case 3: {
                AccountInfoResponseData accountInfo = this.accountInfo;
                AccountInfoController viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;

                // Only the controller is null-checked here. The model is passed as it stands, even
                // when null.
                if (viewModelNotNull) {
                    viewModel.onSaveClick(view, accountInfo);
                }
                return;
            }
        }
    }
}
