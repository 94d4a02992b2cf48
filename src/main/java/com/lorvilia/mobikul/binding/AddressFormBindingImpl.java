/*
 * Binds an address form model to the views of one layout and routes four button clicks back to a
 * save handler. Each setter stores its variable, sets one bit in the shared dirtyFlags word and
 * requests a rebind. executeBindings later copies and clears that word under a lock, then
 * refreshes only the views whose bits are set. Bit 1 is the form, 2 the region id and 4 the
 * handler. Bits 8 and 16 come from property changes on the observed form, and 32 forces a full
 * pass that also attaches listeners. Clicks arrive in onItemClick, which reads the handler and the
 * form at click time.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.handler.AddressSaveHandler;
import com.lorvilia.mobikul.helper.BindingAdapters;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.model.customer.address.AddressData;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;

public class AddressFormBindingImpl extends AddressFormBinding implements ClickListenerAdapter.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives mapBindings the array slots 29 to 31 for the views it finds by id; the constructor
     * casts those slots to the scroll view, the recycler view and the country spinner.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.container, 29);
        viewsWithIds.put(R.id.street_address_rv, 30);
        viewsWithIds.put(R.id.country_spinner, 31);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout buttonContainer;
    @NonNull
    private final LinearLayout suffixContainer;
    @NonNull
    private final LinearLayout suffixSpinnerContainer;
    @NonNull
    private final LinearLayout stateContainer;
    @NonNull
    private final LinearLayout prefixContainer;
    @NonNull
    private final FloatingActionButton mapButton;
    @NonNull
    private final LinearLayout prefixSpinnerContainer;
    @NonNull
    private final TextView middlenameLabel;
    /**
     * The click listeners are created once in the constructor and attached only on a full pass
     * (bit 32). Each listener carries the id that onItemClick switches on.
     */
    @Nullable
    private final View.OnClickListener mapClickListener;
    @Nullable
    private final View.OnClickListener saveClickListener;
    @Nullable
    private final View.OnClickListener downloadClickListener;
    @Nullable
    private final View.OnClickListener locationClickListener;
    // Inverse Binding Event Handlers
    @NonNull
    private InverseBindingListener cityListener = new CityWatcher(this);
    @NonNull
    private InverseBindingListener companyListener = new CompanyWatcher(this);
    @NonNull
    private InverseBindingListener faxListener = new FaxListener(this);
    @NonNull
    private InverseBindingListener firstnameListener = new AddressFirstNameWatcher(this);
    @NonNull
    private InverseBindingListener gdprListener = new AddressGdprWatcher(this);
    @NonNull
    private InverseBindingListener lastnameListener = new AddressLastNameWatcher(this);
    @NonNull
    private InverseBindingListener middlenameListener = new AddressMiddlenameListener(this);
    @NonNull
    private InverseBindingListener prefixListener = new PrefixInverseListener(this);
    @NonNull
    private InverseBindingListener regionListener = new RegionInverseListener(this);
    @NonNull
    private InverseBindingListener suffixListener = new AddressSuffixListener(this);
    @NonNull
    private InverseBindingListener telephoneListener = new TelephoneListener(this);

    @NonNull
    private InverseBindingListener postcodeListener = new PostcodeWatcher(this);

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with 32,
     * so the first executeBindings does a full pass. It is read and written only under
     * synchronized (this), because the setters and executeBindings share it.
     */
    private long dirtyFlags = -1;

    public AddressFormBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-two slots, indices 0 to 31, hold every view the layout exposes; the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, includes, viewsWithIds));
    }

    /**
     * Passes 1 as the local field count because exactly one observable, the address form, is
     * registered at slot 0 by setAddressForm.
     */
    private AddressFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (EditText) bindings[17]
                , (EditText) bindings[14]
                , (NestedScrollView) bindings[29]
                , (Spinner) bindings[31]
                , (FloatingActionButton) bindings[26]
                , (CheckBox) bindings[22]
                , (CheckBox) bindings[23]
                , (EditText) bindings[16]
                , (EditText) bindings[6]
                , (Button) bindings[25]
                , (CheckBox) bindings[24]
                , (EditText) bindings[9]
                , (EditText) bindings[8]
                , (EditText) bindings[3]
                , (Spinner) bindings[5]
                , (Button) bindings[28]
                , (EditText) bindings[18]
                , (Spinner) bindings[20]
                , (RecyclerView) bindings[30]
                , (EditText) bindings[11]
                , (Spinner) bindings[13]
                , (EditText) bindings[15]
                , (EditText) bindings[21]
        );
        // Each bound view's tag is cleared once the view has been captured in a field. Views the
        // superclass does not expose are kept in this class's private fields along the way.
        this.cityField.setTag(null);
        this.companyField.setTag(null);
        this.locationButton.setTag(null);
        this.defaultBillingCheckBox.setTag(null);
        this.defaultShippingCheckBox.setTag(null);
        this.faxField.setTag(null);
        this.firstNameField.setTag(null);
        this.downloadButton.setTag(null);
        this.gdprAgreeCheckBox.setTag(null);
        this.lastNameField.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buttonContainer = (LinearLayout) bindings[1];
        this.buttonContainer.setTag(null);
        this.suffixContainer = (LinearLayout) bindings[10];
        this.suffixContainer.setTag(null);
        this.suffixSpinnerContainer = (LinearLayout) bindings[12];
        this.suffixSpinnerContainer.setTag(null);
        this.stateContainer = (LinearLayout) bindings[19];
        this.stateContainer.setTag(null);
        this.prefixContainer = (LinearLayout) bindings[2];
        this.prefixContainer.setTag(null);
        this.mapButton = (FloatingActionButton) bindings[27];
        this.mapButton.setTag(null);
        this.prefixSpinnerContainer = (LinearLayout) bindings[4];
        this.prefixSpinnerContainer.setTag(null);
        this.middlenameLabel = (TextView) bindings[7];
        this.middlenameLabel.setTag(null);
        this.middleNameField.setTag(null);
        this.prefixField.setTag(null);
        this.prefixSpinner.setTag(null);
        this.saveButton.setTag(null);
        this.regionField.setTag(null);
        this.stateSpinner.setTag(null);
        this.suffixField.setTag(null);
        this.suffixSpinner.setTag(null);
        this.telephoneField.setTag(null);
        this.postcodeField.setTag(null);
        // Ties this binding to the root view so the binding can be retrieved from that view later.
        setRootTag(root);
        // listeners
        this.mapClickListener = new ClickListenerAdapter(this, 3);
        // Together with the map adapter above, ids 1 to 4 select the onItemClick case: 1 download,
        // 2 location, 3 map, 4 save.
        this.saveClickListener = new ClickListenerAdapter(this, 4);
        this.downloadClickListener = new ClickListenerAdapter(this, 1);
        this.locationClickListener = new ClickListenerAdapter(this, 2);
        // Runs only after every field is assigned; it sets dirtyFlags to 32 and requests the first
        // full rebind.
        invalidateAll();
    }

    /**
     * Registers the new form as observed field 0 before storing it, so later property changes on
     * the form reach onFieldChange; a null form drops that observation. Bit 1 makes
     * executeBindings reread everything that depends on the form.
     */
    @Override
    public void setAddressForm(@Nullable AddressFormResponseData AddressForm) {
        updateRegistration(0, AddressForm);
        this.mAddressForm = AddressForm;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * Bit 4 lies outside every mask tested in executeBindings, so a new handler updates no view;
     * onItemClick picks it up on the next click.
     */
    @Override
    public void setListener(@Nullable AddressSaveHandler Listener) {
        this.mListener = Listener;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 2 falls only inside mask 0x23, so a new region id reruns just the download button
     * decision. Example: with GDPR enabled and the download flag on, changing the region id from
     * null to 7 turns the button from GONE to VISIBLE.
     */
    @Override
    public void setRegionId(@Nullable Integer RegionId) {
        this.mRegionId = RegionId;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Copies dirtyFlags into a local and zeroes the field in one locked step, so bits set during
     * the pass wait for the next one. The masks combine the bits: 0x21 is form or full pass, 0x23
     * adds the region id, 0x29 adds bit 8 and 0x31 adds bit 16. The local copy also collects
     * branch bits, from 0x4000 up, that record which way a condition went. With a null form every
     * flag stays false and every string null: text fields are emptied, and each section is shown
     * or hidden as for false, e.g. prefix container GONE but prefix text field VISIBLE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer regionId = this.mRegionId;
        AddressSaveHandler listener = this.mListener;
        AddressFormResponseData addressForm = this.mAddressForm;
        boolean addressFormIsGdprEnable = false;
        String addressFormPrefixValue = null;
        int prefixVisibility = 0;
        int prefixSpinnerVisibility = 0;
        int prefixTextVisibility = 0;
        int middlenameVisibility = 0;
        int suffixVisibility = 0;
        int suffixSpinnerVisibility = 0;
        int suffixTextVisibility = 0;
        String addressDataPostcode = null;
        String company = null;
        String addressDataFirstname = null;
        String addressDataMiddlename = null;
        String city = null;
        boolean addressDataIsDefaultShipping = false;
        String addressDataFax = null;
        String addressDataTelephone = null;
        String addressDataRegion = null;
        String addressDataLastname = null;
        boolean addressDataIsDefaultBilling = false;
        String addressDataSuffix = null;
        int stateTextVisibility = 0;
        int stateSpinnerVisibility = 0;
        boolean addressFormAgreeToGDPRAgreement = false;
        boolean addressFormIsGdprShowDownloadButton = false;
        boolean addressFormGdprDisplayOnAddressPage = false;
        int gdprAgreementVisibility = 0;
        boolean showDownloadButton = false;
        int downloadButtonVisibility = 0;

        // 0x3b covers every bit except the handler's 4, so a handler-only change skips all reads.
        if ((dirtyFlags & 0x3bL) != 0) {

            // gdprEnable is read both for the GDPR checkbox visibility, which follows form
            // changes, and for the download button, which also follows region id changes; that is
            // why this mask is wider.
            if ((dirtyFlags & 0x23L) != 0) {
                if (addressForm != null) {
                    // read addressForm.gdprEnable
                    addressFormIsGdprEnable = addressForm.isGdprEnable();
                }
                // the extra flag bits record which branch was taken for the dependent reads below
                if ((dirtyFlags & 0x21L) != 0) {
                    // Bit 0x80000 later permits reading gdprDisplayOnAddressPage; with GDPR off
                    // that read is skipped and the checkbox stays hidden.
                    if (addressFormIsGdprEnable) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    // Bit 0x2000000 later permits reading gdprShowDownloadButton, so that flag is
                    // consulted only when GDPR is on.
                    if (addressFormIsGdprEnable) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            }
            // Everything in this block depends only on the form itself. It runs on a new form, on
            // a field-0 notification or on a full pass.
            if ((dirtyFlags & 0x21L) != 0) {
                boolean addressFormIsPrefixVisible = false;
                boolean addressFormSuffixHasOptions = false;
                boolean addressFormIsMiddlenameVisible = false;
                boolean addressFormIsSuffixVisible = false;
                AddressData addressData = null;
                boolean addressFormPrefixHasOptions = false;

                if (addressForm != null) {
                    // read addressForm.prefixValue
                    addressFormPrefixValue = addressForm.getPrefixValue();
                    // read addressForm.isPrefixVisible
                    addressFormIsPrefixVisible = addressForm.getIsPrefixVisible();
                    // read addressForm.suffixHasOptions
                    addressFormSuffixHasOptions = addressForm.isSuffixHasOptions();
                    // read addressForm.isMiddlenameVisible
                    addressFormIsMiddlenameVisible = addressForm.getIsMiddlenameVisible();
                    // read addressForm.isSuffixVisible
                    addressFormIsSuffixVisible = addressForm.getIsSuffixVisible();
                    // read addressForm.addressData
                    addressData = addressForm.getAddressData();
                    // read addressForm.prefixHasOptions
                    addressFormPrefixHasOptions = addressForm.isPrefixHasOptions();
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (addressFormIsPrefixVisible) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (addressFormSuffixHasOptions) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (addressFormIsMiddlenameVisible) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (addressFormIsSuffixVisible) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (addressFormPrefixHasOptions) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000000L;
                    }
                }

                // Each option flag picks between a spinner and a text field. When prefixHasOptions
                // is true the spinner container and spinner show and the prefix text field is
                // GONE; otherwise the reverse, and suffix works the same way. The outer prefix and
                // suffix containers follow their own visible flags.
                prefixVisibility = addressFormIsPrefixVisible ? View.VISIBLE : View.GONE;
                suffixSpinnerVisibility = addressFormSuffixHasOptions ? View.VISIBLE : View.GONE;
                suffixTextVisibility = addressFormSuffixHasOptions ? View.GONE : View.VISIBLE;
                middlenameVisibility = addressFormIsMiddlenameVisible ? View.VISIBLE : View.GONE;
                suffixVisibility = addressFormIsSuffixVisible ? View.VISIBLE : View.GONE;
                prefixSpinnerVisibility = addressFormPrefixHasOptions ? View.VISIBLE : View.GONE;
                prefixTextVisibility = addressFormPrefixHasOptions ? View.GONE : View.VISIBLE;

                // A form without address data leaves every field value null and both default
                // checkboxes unchecked.
                if (addressData != null) {
                    // read addressForm.addressData.postcode
                    addressDataPostcode = addressData.getPostcode();
                    // read addressForm.addressData.company
                    company = addressData.getCompany();
                    // read addressForm.addressData.firstname
                    addressDataFirstname = addressData.getFirstname();
                    // read addressForm.addressData.middlename
                    addressDataMiddlename = addressData.getMiddlename();
                    // read addressForm.addressData.city
                    city = addressData.getCity();
                    // read addressForm.addressData.isDefaultShipping
                    addressDataIsDefaultShipping = addressData.isIsDefaultShipping();
                    // read addressForm.addressData.fax
                    addressDataFax = addressData.getFax();
                    // read addressForm.addressData.telephone
                    addressDataTelephone = addressData.getTelephone();
                    // read addressForm.addressData.region
                    addressDataRegion = addressData.getRegion();
                    // read addressForm.addressData.lastname
                    addressDataLastname = addressData.getLastname();
                    // read addressForm.addressData.isDefaultBilling
                    addressDataIsDefaultBilling = addressData.isIsDefaultBilling();
                    // read addressForm.addressData.suffix
                    addressDataSuffix = addressData.getSuffix();
                }
            }
            // hasStateData is reread on form-level changes and on bit 8, set by property id 54;
            // nothing else is refreshed for that notification.
            if ((dirtyFlags & 0x29L) != 0) {
                boolean addressFormHasStateData = false;

                if (addressForm != null) {
                    // read addressForm.hasStateData
                    addressFormHasStateData = addressForm.isHasStateData();
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (addressFormHasStateData) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                    }
                }

                // Exactly one of the region text field and the state spinner is shown. When state
                // data is present, the spinner and its container appear and the free-text region
                // field is GONE.
                stateTextVisibility = addressFormHasStateData ? View.GONE : View.VISIBLE;
                stateSpinnerVisibility = addressFormHasStateData ? View.VISIBLE : View.GONE;
            }
            // Only a form-level change or bit 16, set by property id 105, rereads the agreement
            // flag that checks the GDPR box.
            if ((dirtyFlags & 0x31L) != 0 && addressForm != null) {
                // read addressForm.agreeToGDPRAgreement
                addressFormAgreeToGDPRAgreement = addressForm.isAgreeToGDPRAgreement();
            }
        }
        // Reached only when GDPR is enabled (bit 0x2000000), so a form with GDPR off never has
        // gdprShowDownloadButton called.
        if ((dirtyFlags & 0x2000000L) != 0 && addressForm != null) {
            // read addressForm.gdprShowDownloadButton
            addressFormIsGdprShowDownloadButton = addressForm.isGdprShowDownloadButton();
        }
        // Likewise reached only when GDPR is enabled during a form-level change.
        if ((dirtyFlags & 0x80000L) != 0 && addressForm != null) {
            // read addressForm.gdprDisplayOnAddressPage
            addressFormGdprDisplayOnAddressPage = addressForm.isGdprDisplayOnAddressPage();
        }
        // The agreement checkbox is visible only if GDPR is enabled and gdprDisplayOnAddressPage
        // is true. For example, enabled true with display false gives GONE, and GDPR off forces
        // the display flag to false.
        if ((dirtyFlags & 0x21L) != 0) {
            if (!addressFormIsGdprEnable) {
                addressFormGdprDisplayOnAddressPage = false;
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (addressFormGdprDisplayOnAddressPage) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            gdprAgreementVisibility = addressFormGdprDisplayOnAddressPage ? View.VISIBLE : View.GONE;
        }
        // The download flag counts only with GDPR on; outside the 0x23 mask it is simply false.
        if ((dirtyFlags & 0x23L) != 0) {
            if (!addressFormIsGdprEnable) {
                addressFormIsGdprShowDownloadButton = false;
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (addressFormIsGdprShowDownloadButton) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        } else {
            addressFormIsGdprShowDownloadButton = false;
        }
        // The region id is unboxed with null treated as 0, so it must be above 0. Bit 0x8000000 is
        // set only when the download flag came out true above.
        if ((dirtyFlags & 0x8000000L) != 0 && ViewDataBinding.safeUnbox(regionId) > 0) {
            showDownloadButton = true;
        }
        // Combined rule: the download button is VISIBLE only when GDPR is enabled, the download
        // flag is on and the region id is above 0. Example: enabled, flag on, region id 3 gives
        // VISIBLE; the same with region id null unboxes to 0 and gives GONE.
        if ((dirtyFlags & 0x23L) != 0) {
            if (!addressFormIsGdprShowDownloadButton) {
                showDownloadButton = false;
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (showDownloadButton) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            downloadButtonVisibility = showDownloadButton ? View.VISIBLE : View.GONE;
        }
        // Text and checkbox states are written only on form-level changes, so bits 2, 8 and 16
        // never overwrite the field contents.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.cityField, city);
            TextViewBindingAdapter.setText(this.companyField, company);
            CompoundButtonBindingAdapter.setChecked(this.defaultBillingCheckBox, addressDataIsDefaultBilling);
            CompoundButtonBindingAdapter.setChecked(this.defaultShippingCheckBox, addressDataIsDefaultShipping);
            TextViewBindingAdapter.setText(this.faxField, addressDataFax);
            TextViewBindingAdapter.setText(this.firstNameField, addressDataFirstname);
            this.gdprAgreeCheckBox.setVisibility(gdprAgreementVisibility);
            TextViewBindingAdapter.setText(this.lastNameField, addressDataLastname);
            this.suffixContainer.setVisibility(suffixVisibility);
            this.suffixSpinnerContainer.setVisibility(suffixSpinnerVisibility);
            this.prefixContainer.setVisibility(prefixVisibility);
            this.prefixSpinnerContainer.setVisibility(prefixSpinnerVisibility);
            this.middlenameLabel.setVisibility(middlenameVisibility);
            TextViewBindingAdapter.setText(this.middleNameField, addressDataMiddlename);
            this.middleNameField.setVisibility(middlenameVisibility);
            TextViewBindingAdapter.setText(this.prefixField, addressFormPrefixValue);
            this.prefixField.setVisibility(prefixTextVisibility);
            this.prefixSpinner.setVisibility(prefixSpinnerVisibility);
            TextViewBindingAdapter.setText(this.regionField, addressDataRegion);
            TextViewBindingAdapter.setText(this.suffixField, addressDataSuffix);
            this.suffixField.setVisibility(suffixTextVisibility);
            this.suffixSpinner.setVisibility(suffixSpinnerVisibility);
            TextViewBindingAdapter.setText(this.telephoneField, addressDataTelephone);
            TextViewBindingAdapter.setText(this.postcodeField, addressDataPostcode);
        }
        // Text watchers, click listeners and the button row's bottom margin are installed only on
        // a full pass (bit 32). That happens once after construction, and again whenever
        // invalidateAll runs. Each text watcher is given one of the inverse listener fields.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.cityField, null, null, null, cityListener);
            TextViewBindingAdapter.setTextWatcher(this.companyField, null, null, null, companyListener);
            this.locationButton.setOnClickListener(locationClickListener);
            TextViewBindingAdapter.setTextWatcher(this.faxField, null, null, null, faxListener);
            TextViewBindingAdapter.setTextWatcher(this.firstNameField, null, null, null, firstnameListener);
            this.downloadButton.setOnClickListener(downloadClickListener);
            CompoundButtonBindingAdapter.setListeners(this.gdprAgreeCheckBox, null, gdprListener);
            TextViewBindingAdapter.setTextWatcher(this.lastNameField, null, null, null, lastnameListener);
            // The margin is the generic button height plus normal spacing, both in pixels as
            // returned by getDimension.
            BindingAdapters.setBottomMargin(this.buttonContainer, (this.buttonContainer.getResources().getDimension(R.dimen.button_height_generic) +
                    this.buttonContainer.getResources().getDimension(R.dimen.spacing_normal)));
            this.mapButton.setOnClickListener(mapClickListener);
            TextViewBindingAdapter.setTextWatcher(this.middleNameField, null, null, null, middlenameListener);
            TextViewBindingAdapter.setTextWatcher(this.prefixField, null, null, null, prefixListener);
            this.saveButton.setOnClickListener(saveClickListener);
            TextViewBindingAdapter.setTextWatcher(this.regionField, null, null, null, regionListener);
            TextViewBindingAdapter.setTextWatcher(this.suffixField, null, null, null, suffixListener);
            TextViewBindingAdapter.setTextWatcher(this.telephoneField, null, null, null, telephoneListener);
            TextViewBindingAdapter.setTextWatcher(this.postcodeField, null, null, null, postcodeListener);
        }
        // Download button visibility is written whenever the region id or the form changes, using
        // the decision made above.
        if ((dirtyFlags & 0x23L) != 0) {
            this.downloadButton.setVisibility(downloadButtonVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.gdprAgreeCheckBox, addressFormAgreeToGDPRAgreement);
        }
        // The state container shares the spinner's visibility, so the whole state row hides
        // together with the spinner.
        if ((dirtyFlags & 0x29L) != 0) {
            this.stateContainer.setVisibility(stateSpinnerVisibility);
            this.regionField.setVisibility(stateTextVisibility);
            this.stateSpinner.setVisibility(stateSpinnerVisibility);
        }
    }

    /**
     * Replaces the flags with 32 rather than adding to them. Every mask tested against the setter
     * bits includes 32, so the next pass refreshes all views and reattaches listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the handler-only bit 4, even though that bit writes
     * no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id and object, so no variable is set by id here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Local field 0 is the form registered in setAddressForm; any other slot is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAddressFormChange((AddressFormResponseData) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 is the data binding library's all-properties id, so it dirties the whole form
     * (bit 1). Ids 54 and 105 set the narrower bits 8 and 16, and returning true asks for a
     * rebind. Any other id returns false and leaves the views as they are.
     */
    private boolean onAddressFormChange(AddressFormResponseData AddressForm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 54) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 105) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }


    /**
     * Reads the handler and the form when the click happens, so earlier setter calls take effect
     * without a rebind; a null handler turns every click into a no-op. Id 4 passes the clicked
     * view and the current form, which may be null. An id outside 1 to 4 does nothing.
     */
    @Override
    public final void onItemClick(int id, View view) {
        boolean presenterNotNull1 = false;
        AddressSaveHandler presenter = this.mListener;
        AddressFormResponseData addressForm = this.mAddressForm;
        switch (id) {
            case 1: {
                // presenter != null
                presenterNotNull1 = (presenter) != (null);


                if (presenterNotNull1) {
                    presenter.downloadAddressInfo();
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterNotNull1 = (presenter) != (null);


                if (presenterNotNull1) {
                    presenter.requestLocation();
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterNotNull1 = (presenter) != (null);


                if (presenterNotNull1) {
                    presenter.pickAddressOnMap();
                }
                break;
            }
            case 4: {
                // presenter != null
                presenterNotNull1 = (presenter) != (null);


                if (presenterNotNull1) {
                    presenter.onSaveAddressClick(
                            view, addressForm);
                }
                break;
            }
        }
    }
}
