/*
 * Binds a create-account form to a CreateAccountFormData object and a SignUpPresenter. It writes
 * the data's text values, visibility switches and check states into the views, and sends four
 * click targets back to the presenter. Setters and observed property changes record stale parts as
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and
 * updates only the views those bits cover. User edits are reported through InverseBindingListener
 * objects, which are attached whenever a full invalidation is bound; the presenter is read when a
 * click arrives, not while binding.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.handler.SignUpPresenter;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;

/**
 * Implements ItemClickCallback so the ClickListenerAdapter instances built in the constructor can
 * pass clicks to onItemClick, keyed by the number given to each adapter.
 */
public class CreateAccountBindingImpl extends CreateAccountBinding implements ClickListenerAdapter.ItemClickCallback  {

    /**
     * No included layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expressions; 33 and 34 are their slots in the 35-entry
     * bindings array, after the views the constructor reads from slots 0 to 32.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 33);
        sViewsWithIds.put(R.id.category_progress, 34);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Shown only when formData reports isPrefixVisible true.
     */
    @NonNull
    private final LinearLayout prefixLayout;
    /**
     * Shown when suffixHasOptions is true, together with suffixSpinner.
     */
    @NonNull
    private final LinearLayout suffixOptionsLayout;
    /**
     * Shares dobVisibility with dobField, so label and field appear together.
     */
    @NonNull
    private final TextView dobLabel;
    /**
     * Shares taxVisibility with taxVatField.
     */
    @NonNull
    private final TextView taxVatLabel;
    /**
     * Shares genderVisibility with genderSpinner and genderLayout.
     */
    @NonNull
    private final TextView genderLabel;
    @NonNull
    private final LinearLayout genderLayout;
    /**
     * Shares mobileVisibility with mobileField.
     */
    @NonNull
    private final TextView mobileLabel;
    /**
     * Shown when prefixHasOptions is true, at the same time prefixField is hidden.
     */
    @NonNull
    private final LinearLayout prefixOptionsLayout;
    /**
     * Shares middleNameVisibility with middleNameField.
     */
    @NonNull
    private final TextView middleNameLabel;
    /**
     * Shown only when isSuffixVisible is true.
     */
    @NonNull
    private final LinearLayout suffixLayout;
    /**
     * Built with id 4, which onItemClick treats as submit.
     */
    private final View.OnClickListener submitClickListener;
    /**
     * Built with id 1, which onItemClick turns into a date-picker request.
     */
    private final View.OnClickListener dobClickListener;
    /**
     * Built with id 3, the hide-password case in onItemClick.
     */
    private final View.OnClickListener hidePasswordListener;
    /**
     * Built with id 2, the show-password case in onItemClick.
     */
    private final View.OnClickListener showPasswordListener;

    // listeners
    private InverseBindingListener mobileListener = new MobileBindingListener(this);
    /**
     * Each inverse listener is attached to its matching view in the 0x10 branch of executeBindings
     * and is notified when the user changes that view's content.
     */
    private InverseBindingListener middleNameListener = new MiddleNameInverseListener(this);
    private InverseBindingListener suffixListener = new SuffixTextWatcher(this);
    private InverseBindingListener prefixListener = new CreateAccountPrefixListener(this);
    private InverseBindingListener emailListener = new CreateAccountEmailListener(this);
    private InverseBindingListener confirmPasswordListener = new CreateAccountConfirmPasswordListener(this);

    private InverseBindingListener lastNameListener = new LastNameInverseListener(this);
    private InverseBindingListener taxVatListener = new CreateAccountTaxVatListener(this);
    private InverseBindingListener firstNameListener = new CreateAccountFirstNameListener(this);
    private InverseBindingListener passwordListener = new PasswordBindingListener(this);
    /**
     * The GDPR and seller listeners go through CompoundButtonBindingAdapter.setListeners, so they
     * react to checked-state changes rather than text changes.
     */
    private InverseBindingListener gdprListener = new GdprCheckListener(this);
    private InverseBindingListener dobListener = new CreateAccountDobListener(this);
    private InverseBindingListener sellerListener = new SignUpAsSellerListener(this);
    private InverseBindingListener shopNameListener = new ShopNameTextWatcher(this);
    private InverseBindingListener shopUrlListener = new ShopUrlTextWatcher(this);

    // states
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated view tree into a 35-slot array, using sViewsWithIds to place the two
     * id-only views, then hands the array to the private constructor.
     */
    public CreateAccountBindingImpl(DataBindingComponent bindingComponent, View root)
            {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private CreateAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, the single slot (index 0) that
        // setFormData registers formData in; the array index cast for each argument decides which
        // view becomes each superclass field, so the order must match the layout.
        super(bindingComponent, root, 1
                , (ProgressBar) bindings[34]
                , (EditText) bindings[25]
                , (EditText) bindings[14]
                , (EditText) bindings[22]
                , (EditText) bindings[5]
                , (CheckBox) bindings[31]
                , (Spinner) bindings[19]
                , (ImageView) bindings[24]
                , (ImageView) bindings[26]
                , (EditText) bindings[8]
                , (EditText) bindings[7]
                , (EditText) bindings[21]
                , (EditText) bindings[23]
                , (EditText) bindings[2]
                , (Spinner) bindings[4]
                , (Button) bindings[32]
                , (NestedScrollView) bindings[33]
                , (LinearLayout) bindings[28]
                , (EditText) bindings[30]
                , (EditText) bindings[29]
                , (CheckBox) bindings[27]
                , (EditText) bindings[10]
                , (Spinner) bindings[12]
                , (EditText) bindings[16]
        );
        // Clears the tags that mapBindings used to locate each bound view.
        this.confirmPasswordField.setTag(null);
        this.dobField.setTag(null);
        this.emailField.setTag(null);
        this.firstNameField.setTag(null);
        this.gdprAgreeCheckBox.setTag(null);
        this.genderSpinner.setTag(null);
        this.showPasswordIcon.setTag(null);
        this.hidePasswordIcon.setTag(null);
        this.lastNameField.setTag(null);
        // Views without superclass fields are taken from their slots here and kept in this class's
        // own final fields.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.prefixLayout = (LinearLayout) bindings[1];
        this.prefixLayout.setTag(null);
        this.suffixOptionsLayout = (LinearLayout) bindings[11];
        this.suffixOptionsLayout.setTag(null);
        this.dobLabel = (TextView) bindings[13];
        this.dobLabel.setTag(null);
        this.taxVatLabel = (TextView) bindings[15];
        this.taxVatLabel.setTag(null);
        this.genderLabel = (TextView) bindings[17];
        this.genderLabel.setTag(null);
        this.genderLayout = (LinearLayout) bindings[18];
        this.genderLayout.setTag(null);
        this.mobileLabel = (TextView) bindings[20];
        this.mobileLabel.setTag(null);
        this.prefixOptionsLayout = (LinearLayout) bindings[3];
        this.prefixOptionsLayout.setTag(null);
        this.middleNameLabel = (TextView) bindings[6];
        this.middleNameLabel.setTag(null);
        this.suffixLayout = (LinearLayout) bindings[9];
        this.suffixLayout.setTag(null);
        this.middleNameField.setTag(null);
        this.mobileField.setTag(null);
        this.passwordField.setTag(null);
        this.prefixField.setTag(null);
        this.prefixSpinner.setTag(null);
        this.submitButton.setTag(null);
        this.sellerLayout.setTag(null);
        this.shopNameField.setTag(null);
        this.shopUrlField.setTag(null);
        this.signUpAsSellerBox.setTag(null);
        this.suffixField.setTag(null);
        this.suffixSpinner.setTag(null);
        this.taxVatField.setTag(null);
        // Tags the root view with this binding so the binding can be found from the view.
        setRootTag(root);
        // The second argument is the id handed back to onItemClick: 4 submit, 1 date of birth, 3
        // hide password, 2 show password.
        submitClickListener = new ClickListenerAdapter(this, 4);
        dobClickListener = new ClickListenerAdapter(this, 1);
        hidePasswordListener = new ClickListenerAdapter(this, 3);
        showPasswordListener = new ClickListenerAdapter(this, 2);
        // mDirtyFlags starts at -1L with every bit set; invalidateAll replaces it with 0x10 alone,
        // which each branch mask in executeBindings contains, so the first pass binds text,
        // visibility, check states and listeners.
        invalidateAll();
    }

    @Override
    public void setFormData(@Nullable CreateAccountFormData formData) {
        // Observes the new formData in local slot 0, in place of any earlier object, so its
        // property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, formData);
        this.formData = formData;
        synchronized (this) {
            // Bit 0x1 makes the next executeBindings reread every formData property, not just one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * The handler is not observed, and bit 0x2 appears in no mask in executeBindings, so this
     * setter binds no views; onItemClick reads createAccountHandler when a click arrives.
     */
    @Override
    public void setCreateAccountHandler(SignUpPresenter handler) {
        createAccountHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    /**
     * Stays true from any setter or property change until executeBindings takes and clears the
     * bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites rather than ORs the flags with 0x10; apart from the initial -1L, this is the only
     * source of 0x10, which gates attaching the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    /**
     * Always returns false, so no variable is accepted by id; formData and the handler can be set
     * only through their typed setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
    /**
     * Only local field 0, formData, is observed; any other id returns false and requests no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((CreateAccountFormData) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed property id to a dirty bit and returns true to request a rebind; ids other
     * than 0, 83 and 105 are ignored. Id 0 means the object as a whole changed and gets 0x1, which
     * rereads everything.
     */
    private boolean onChangeData(CreateAccountFormData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 83) {
            // Bit 0x4 matches only the 0x15 branches, so the next pass rereads signUpAsSeller and
            // updates just sellerLayout visibility and the seller checkbox.
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 105) {
            // Bit 0x8 matches only the 0x19 branches, so the next pass rechecks the GDPR checkbox
            // without rewriting any text field.
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty bits: 0x1 formData as a whole, 0x2 handler, 0x4 and 0x8 single-property changes, 0x10
     * full invalidation. Bits from 0x20 upward are set only on the local copy, to record which
     * side of each visibility choice applies.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change arriving while views are
            // being updated sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads formData once into a local so the whole pass works on one object even if
        // setFormData runs meanwhile.
        CreateAccountFormData data = formData;
        SignUpPresenter handler = createAccountHandler;

        // Defaults for null formData: strings null, booleans false. With data null, each
        // isXVisible ? VISIBLE : GONE gives GONE, while prefixFieldVisibility and
        // suffixFieldVisibility use hasOptions ? GONE : VISIBLE and give VISIBLE. Int visibilities
        // start at 0, which equals View.VISIBLE, but they are applied only under the same mask
        // that computes them.
        int dobVisibility = 0;
        String emailAddr = null;
        boolean isGenderVisible = false;
        String taxVat = null;
        boolean agreeToGDPRAgreement = false;
        int genderVisibility = 0;
        String prefix = null;
        boolean isSuffixVisible = false;
        int suffixFieldVisibility = 0;
        String dob = null;
        boolean isDOBVisible = false;
        boolean isTaxVisible = false;
        String shopName = null;
        boolean isPrefixVisible = false;
        String mobile = null;
        String suffix = null;
        String lastName = null;
        String firstName = null;
        String confirmPassword = null;
        boolean isMobileVisible = false;
        String password = null;
        boolean showSellerSignUp = false;
        int prefixFieldVisibility = 0;
        int sellerLayoutVisibility = 0;
        int middleNameVisibility = 0;
        String middleName = null;
        int suffixOptionsVisibility = 0;
        boolean prefixHasOptions = false;
        String shopURL = null;
        boolean suffixHasOptions = false;
        int taxVisibility = 0;
        int prefixVisibility = 0;
        boolean isMiddlenameVisible = false;
        int prefixOptionsVisibility = 0;
        int sellerVisibility = 0;
        boolean signUpAsSeller = false;
        boolean gdprEnable = false;
        boolean gdprVisible = false;
        int gdprVisibility = 0;
        int suffixVisibility = 0;
        int mobileVisibility = 0;

        // bind variables
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x11 means formData dirty or full invalidation; this branch rereads every property
            // that drives text and visibility. The enclosing 0x1d check is the union of this mask
            // with 0x19 and 0x15, so all three reread branches are skipped when only 0x2 is set.
            if ((dirtyFlags & 0x11L) != 0) {
                // A null formData skips every read, leaving the defaults above.
                if (data != null) {
                    // read formData.emailAddr
                    emailAddr = data.getEmailAddr();
                    // read formData.taxVat
                    taxVat = data.getTaxVat();
                    // read formData.isGenderVisible
                    isGenderVisible = data.isIsGenderVisible();
                    // read formData.isMiddlenameVisible
                    isMiddlenameVisible = data.isIsMiddlenameVisible();
                    // read formData.prefix
                    prefix = data.getPrefix();
                    // read formData.dob
                    dob = data.getDob();
                    // read formData.isPrefixVisible
                    isPrefixVisible = data.isIsPrefixVisible();
                    // read formData.mobile
                    mobile = data.getMobile();
                    // read formData.suffix
                    suffix = data.getSuffix();
                    // read formData.lastName
                    lastName = data.getLastName();
                    // read formData.firstName
                    firstName = data.getFirstName();
                    // read formData.isSuffixVisible
                    isSuffixVisible = data.isIsSuffixVisible();
                    // read formData.confirmPassword
                    confirmPassword = data.getConfirmPassword();
                    // read formData.isDOBVisible
                    isDOBVisible = data.isIsDOBVisible();
                    // read formData.password
                    password = data.getPassword();
                    // read formData.prefixHasOptions
                    prefixHasOptions = data.isPrefixHasOptions();
                    // read formData.isMobileVisible
                    isMobileVisible = data.isIsMobileVisible();
                    // read formData.middleName
                    middleName = data.getMiddleName();
                    // read formData.showSellerSignUp
                    showSellerSignUp = data.isShowSellerSignUp();
                    // read formData.gdprEnable
                    gdprEnable = data.isGdprEnable();
                    // read formData.shopName
                    shopName = data.getShopName();
                    // read formData.isTaxVisible
                    isTaxVisible = data.isIsTaxVisible();
                    // read formData.shopURL
                    shopURL = data.getShopURL();
                    // read formData.suffixHasOptions
                    suffixHasOptions = data.isSuffixHasOptions();
                }
                // Each bit pair here records which side of the visibility ternary applies; the
                // value actually applied is computed from the same boolean after these checks.
                if ((dirtyFlags & 0x11L) != 0) {
                    if(isGenderVisible) {
                        // read isGenderVisible ? 0 : 8
                        dirtyFlags |= 0x4000000L;
                    }else {
                        // read isGenderVisible ? 0 : 8
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(isMiddlenameVisible) {
                        // read isMiddlenameVisible ? 0 : 8
                        dirtyFlags |= 0x400000000L;
                    }else {
                        // read isMiddlenameVisible ? 0 : 8
                        dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(isPrefixVisible) {
                        // read isPrefixVisible ? 0 : 8
                        dirtyFlags |= 0x1000000L;
                    }else {
                        // read isPrefixVisible ? 0 : 8
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(isSuffixVisible) {
                        // read isSuffixVisible ? 0 : 8
                        dirtyFlags |= 0x100L;
                    }else {
                        // read isSuffixVisible ? 0 : 8
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(isDOBVisible) {
                        // read isDOBVisible ? 0 : 8
                        dirtyFlags |= 0x1000L;
                    }else {
                        // read isDOBVisible ? 0 : 8
                        dirtyFlags |= 0x800L;
                    }
                }
                // prefixHasOptions sets two bits because it chooses between two views: options
                // shown with the plain field hidden, or the reverse.
                if ((dirtyFlags & 0x11L) != 0) {
                    if(prefixHasOptions) {
                        // read prefixHasOptions ? 8 : 0
                        dirtyFlags |= 0x40L;
                        // read prefixHasOptions ? 0 : 8
                        dirtyFlags |= 0x40000L;
                    }else {
                        // read prefixHasOptions ? 8 : 0
                        dirtyFlags |= 0x20L;
                        // read prefixHasOptions ? 0 : 8
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(isMobileVisible) {
                        // read isMobileVisible ? 0 : 8
                        dirtyFlags |= 0x10000L;
                    }else {
                        // read isMobileVisible ? 0 : 8
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(showSellerSignUp) {
                        // read showSellerSignUp ? 0 : 8
                        dirtyFlags |= 0x40000000L;
                    }else {
                        // read showSellerSignUp ? 0 : 8
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // The 0x400 bit set here, when gdprEnable is true, is what makes the later block
                // read gdprDisplayOnCreateAccount.
                if ((dirtyFlags & 0x11L) != 0) {
                    if(gdprEnable) {
                        // read gdprEnable ? formData.gdprDisplayOnCreateAccount : false
                        dirtyFlags |= 0x400L;
                    }else {
                        // read gdprEnable ? formData.gdprDisplayOnCreateAccount : false
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(isTaxVisible) {
                        // read isTaxVisible ? 0 : 8
                        dirtyFlags |= 0x100000000L;
                    }else {
                        // read isTaxVisible ? 0 : 8
                        dirtyFlags |= 0x80000000L;
                    }
                }
                // Same two-view choice as the prefix, for the suffix options versus the plain
                // suffix field.
                if ((dirtyFlags & 0x11L) != 0) {
                    if(suffixHasOptions) {
                        // read suffixHasOptions ? 0 : 8
                        dirtyFlags |= 0x100000L;
                        // read suffixHasOptions ? 8 : 0
                        dirtyFlags |= 0x400000L;
                    }else {
                        // read suffixHasOptions ? 0 : 8
                        dirtyFlags |= 0x80000L;
                        // read suffixHasOptions ? 8 : 0
                        dirtyFlags |= 0x200000L;
                    }
                }
                // read isGenderVisible ? 0 : 8
                genderVisibility = ((isGenderVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isMiddlenameVisible ? 0 : 8
                middleNameVisibility = ((isMiddlenameVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isPrefixVisible ? 0 : 8
                prefixVisibility = ((isPrefixVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isSuffixVisible ? 0 : 8
                suffixVisibility = ((isSuffixVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isDOBVisible ? 0 : 8
                dobVisibility = ((isDOBVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read prefixHasOptions ? 8 : 0
                prefixFieldVisibility = ((prefixHasOptions) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read prefixHasOptions ? 0 : 8
                prefixOptionsVisibility = ((prefixHasOptions) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isMobileVisible ? 0 : 8
                mobileVisibility = ((isMobileVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read showSellerSignUp ? 0 : 8
                sellerVisibility = ((showSellerSignUp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isTaxVisible ? 0 : 8
                taxVisibility = ((isTaxVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read suffixHasOptions ? 0 : 8
                suffixOptionsVisibility = ((suffixHasOptions) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read suffixHasOptions ? 8 : 0
                suffixFieldVisibility = ((suffixHasOptions) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x19 means formData dirty, property 105 changed, or full invalidation; only the GDPR
            // agreement state is reread.
            if ((dirtyFlags & 0x19L) != 0) {



                // With no formData, agreeToGDPRAgreement stays false and the checkbox is
                // unchecked.
                if (data != null) {
                    // read formData.agreeToGDPRAgreement
                    agreeToGDPRAgreement = data.isAgreeToGDPRAgreement();
                }
            }
            // 0x15 means formData dirty, property 83 changed, or full invalidation. signUpAsSeller
            // drives sellerLayout, separately from showSellerSignUp, which drives the checkbox's
            // own visibility.
            if ((dirtyFlags & 0x15L) != 0) {



                    if (data != null) {
                        // read formData.signUpAsSeller
                        signUpAsSeller = data.isSignUpAsSeller();
                    }
                if((dirtyFlags & 0x15L) != 0) {
                    if(signUpAsSeller) {
                        dirtyFlags |= 0x10000000L;
                    }else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // For example, signUpAsSeller true gives sellerLayout VISIBLE; false, or null
                // formData, gives GONE.
                sellerLayoutVisibility = ((signUpAsSeller) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // 0x400 can be set only in the 0x11 branch above when gdprEnable was true, so the display
        // flag is read only when GDPR is enabled.
        if ((dirtyFlags & 0x400L) != 0) {
            if (data != null) {
                // read formData.gdprDisplayOnCreateAccount
                gdprVisible = data.isGdprDisplayOnCreateAccount();
            }
        }
        // Example: gdprEnable true and gdprDisplayOnCreateAccount true give gdprVisible true and a
        // VISIBLE checkbox; gdprEnable false leaves gdprVisible false and GONE, whatever the
        // display flag says.
        if ((dirtyFlags & 0x11L) != 0) {
            // read formData.gdprEnable ? formData.gdprDisplayOnCreateAccount : false
            gdprVisible = ((gdprEnable) ? (gdprVisible) : (false));
            if((dirtyFlags & 0x11L) != 0) {
                if(gdprVisible) {
                    // read gdprVisible ? 0 : 8
                    dirtyFlags |= 0x4000L;
                }else {
                    // read gdprVisible ? 0 : 8
                    dirtyFlags |= 0x2000L;
                }
            }
            // read gdprVisible ? 0 : 8
            gdprVisibility = ((gdprVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Text and visibility are written only on formData or full changes.
        // TextViewBindingAdapter.setText skips the write when the content already matches, so the
        // user's own typing echoed back through formData does not reset the field.
        if ((dirtyFlags & 0x11L) != 0)
        {
            TextViewBindingAdapter.setText(this.confirmPasswordField, confirmPassword);
            TextViewBindingAdapter.setText(this.dobField, dob);
            this.dobField.setVisibility(dobVisibility);
            TextViewBindingAdapter.setText(this.emailField, emailAddr);
            TextViewBindingAdapter.setText(this.firstNameField, firstName);
            this.gdprAgreeCheckBox.setVisibility(gdprVisibility);
            this.genderSpinner.setVisibility(genderVisibility);
            TextViewBindingAdapter.setText(this.lastNameField, lastName);
            this.prefixLayout.setVisibility(prefixVisibility);
            this.suffixOptionsLayout.setVisibility(suffixOptionsVisibility);
            this.dobLabel.setVisibility(dobVisibility);
            this.taxVatLabel.setVisibility(taxVisibility);
            // genderVisibility is applied to the label, the layout and the spinner, so all three
            // show or hide together.
            this.genderLabel.setVisibility(genderVisibility);
            this.genderLayout.setVisibility(genderVisibility);
            this.mobileLabel.setVisibility(mobileVisibility);
            this.prefixOptionsLayout.setVisibility(prefixOptionsVisibility);
            this.middleNameLabel.setVisibility(middleNameVisibility);
            this.suffixLayout.setVisibility(suffixVisibility);
            TextViewBindingAdapter.setText(this.middleNameField, middleName);
            this.middleNameField.setVisibility(middleNameVisibility);
            TextViewBindingAdapter.setText(this.mobileField, mobile);
            this.mobileField.setVisibility(mobileVisibility);
            TextViewBindingAdapter.setText(this.passwordField, password);
            TextViewBindingAdapter.setText(this.prefixField, prefix);
            // prefixField and prefixSpinner get opposite visibilities from prefixHasOptions, so
            // just one prefix input is shown; suffixField and suffixSpinner below work the same
            // way.
            this.prefixField.setVisibility(prefixFieldVisibility);
            this.prefixSpinner.setVisibility(prefixOptionsVisibility);
            TextViewBindingAdapter.setText(this.shopNameField, shopName);
            TextViewBindingAdapter.setText(this.shopUrlField, shopURL);
            // The seller checkbox's visibility follows showSellerSignUp, while sellerLayout
            // follows signUpAsSeller at the end of this method.
            this.signUpAsSellerBox.setVisibility(sellerVisibility);
            TextViewBindingAdapter.setText(this.suffixField, suffix);
            this.suffixField.setVisibility(suffixFieldVisibility);
            this.suffixSpinner.setVisibility(suffixOptionsVisibility);
            TextViewBindingAdapter.setText(this.taxVatField, taxVat);
            this.taxVatField.setVisibility(taxVisibility);
        }
        // Listeners are attached only when 0x10 is set, not on ordinary data changes. Each text
        // field gets its inverse listener in the text-attribute-changed slot, with the before, on
        // and after watcher slots null.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordField, null, null, null, confirmPasswordListener);
            // dobField gets both a click listener, which opens the date picker through case 1, and
            // a text watcher.
            this.dobField.setOnClickListener(dobClickListener);
            TextViewBindingAdapter.setTextWatcher(this.dobField, null, null, null, dobListener);
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, emailListener);
            TextViewBindingAdapter.setTextWatcher(this.firstNameField, null, null, null, firstNameListener);
            // The checkbox gets no OnCheckedChangeListener of its own, only the inverse listener,
            // which is notified when the checked state changes.
            CompoundButtonBindingAdapter.setListeners(this.gdprAgreeCheckBox, null, gdprListener);
            this.showPasswordIcon.setOnClickListener(showPasswordListener);
            this.hidePasswordIcon.setOnClickListener(hidePasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.lastNameField, null, null, null, lastNameListener);
            TextViewBindingAdapter.setTextWatcher(this.middleNameField, null, null, null, middleNameListener);
            TextViewBindingAdapter.setTextWatcher(this.mobileField, null, null, null, mobileListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.prefixField, null, null, null, prefixListener);
            this.submitButton.setOnClickListener(submitClickListener);
            TextViewBindingAdapter.setTextWatcher(this.shopNameField, null, null, null, shopNameListener);
            TextViewBindingAdapter.setTextWatcher(this.shopUrlField, null, null, null, shopUrlListener);
            CompoundButtonBindingAdapter.setListeners(this.signUpAsSellerBox, null, sellerListener);
            TextViewBindingAdapter.setTextWatcher(this.suffixField, null, null, null, suffixListener);
            TextViewBindingAdapter.setTextWatcher(this.taxVatField, null, null, null, taxVatListener);
        }
        // Checked state is bound under 0x19, separately from the checkbox's visibility under 0x11,
        // so a 105 change touches only this.
        if ((dirtyFlags & 0x19L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.gdprAgreeCheckBox, agreeToGDPRAgreement);
        }
        // Under 0x15, so a 83 change updates seller layout visibility and the checkbox state
        // without touching other views.
        if ((dirtyFlags & 0x15L) != 0) {
            this.sellerLayout.setVisibility(sellerLayoutVisibility);
            CompoundButtonBindingAdapter.setChecked(this.signUpAsSellerBox, signUpAsSeller);
        }
    }

    /**
     * Dispatches by the id each ClickListenerAdapter was built with. It reads the handler and
     * formData at click time, so a click before setCreateAccountHandler is ignored.
     */
    @Override
    public final void onItemClick(int viewResId, @Nullable View view) {
        switch(viewResId) {
            // Needs both the handler and formData, because the date format passed to the picker
            // comes from formData.
            case 1: {
                SignUpPresenter handler = createAccountHandler;
                CreateAccountFormData data = formData;
                if (handler != null && data != null) {
                    handler.showDatePicker(view, data.getDateFormat());
                }
                break;
            }
            // Ids 2 and 3 share togglePasswordVisibility: 2 passes true for the show icon, 3
            // passes false for the hide icon.
            case 2: {
                SignUpPresenter handler = createAccountHandler;
                if (handler != null) {
                    handler.togglePasswordVisibility(view, true);
                }
                break;
            }
            case 3: {
                SignUpPresenter handler = createAccountHandler;
                if (handler != null) {
                    handler.togglePasswordVisibility(view, false);
                }
                break;
            }
            // Submit requires only the handler; formData is passed as it stands and may be null.
            case 4: {
                SignUpPresenter handler = createAccountHandler;
                CreateAccountFormData data = formData;
                if (handler != null) {
                    handler.handleSignUp(data);
                }
                break;
            }
        }
    }
}
