/*
 * Binds one street line of an address form. The hint and the required-field message use the line's
 * 1-based number, the text comes from the StreetAddressData, and edits flow back through an
 * inverse listener. Setters and observed property changes set dirty bits and request a rebind.
 * executeBindings() takes and clears the bits under the lock, derives the error message step by
 * step with local branch bits, and updates only the views whose inputs changed. The model is
 * observed as local field 0, so its property notifications reach onStreetAddressChanged().
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.helper.BindingAdapters;
import com.lorvilia.mobikul.model.customer.address.StreetAddressData;

/**
 * Binds one street line of an address form. Dirty bits: 0x1 streetAddress, 0x2 index, 0x4 and 0x8
 * property changes on streetAddress, 0x10 full rebind. Bits 0x20, 0x40, 0x80 and 0x100 are set
 * only inside executeBindings() to pick branches within one pass.
 */
public class StreetAddressBindingImpl extends StreetAddressFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // listeners
    private androidx.databinding.InverseBindingListener streetValueListener = new StreetValueListener(this);

    /**
     * The constructor's call to invalidateAll() replaces this with 0x10 before any pass reads it.
     */
    private long mDirtyFlags = -1L;

    // views
    private final LinearLayout layoutRoot;

    public StreetAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are three slots: root at 0, input layout at 1 and edit text at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StreetAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field, and slot 0 holds streetAddress. The views go to the
        // superclass as edit text first, then layout.
        super(bindingComponent, root, 1
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[1]
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.streetEditText.setTag(null);
        this.streetLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Updates the streetAddress
     * @param streetAddress changed property for street address
     */
    @Override
    public void setStreetAddress(StreetAddressData streetAddress) {
        updateRegistration(0, streetAddress);
        this.streetAddress = streetAddress;
        synchronized(this) {
            // Bits are set under the same lock that executeBindings() uses to read and clear them,
            // so a change made during a pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * Updates the index
     * @param index changed property for current index
     */
    @Override
    public void setIndex(Integer index) {
        // index is not observed, so only this setter refreshes the views that depend on it.
        this.index = index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer index = this.index;
        StreetAddressData streetAddress = this.streetAddress;
        String streetHint = null;
        String streetValue = null;
        boolean streetValidated = false;
        boolean displayError = false;
        boolean streetInvalid = false;
        boolean showRequiredError = false;
        String errorText = null;

        if ((dirtyFlags & 0x12L) != 0) {
            // hint shows the 1-based line number
            streetHint = streetEditText.getResources().getString(R.string.new_address_street_address_X, ViewDataBinding.safeUnbox(index) + 1);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x11L) != 0) {
                        if (streetAddress != null) {
                            streetValue = streetAddress.getStreetValue();
                        }
                }
                // With a null model both flags stay false, so the line counts as not validated.
                if (streetAddress != null) {
                    streetValidated = streetAddress.isStreetValidated();
                    displayError = streetAddress.isDisplayError();
                }
                streetInvalid = !streetValidated;
                if (streetInvalid) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }

            // Bit 0x40 is set just above, in this pass only, when the line is not validated.
            if ((dirtyFlags & 0x40L) != 0) {
                    // the required message is only shown for the first line
                    showRequiredError = ViewDataBinding.safeUnbox(index) == 0;
            }
            if ((dirtyFlags & 0x1fL) != 0) {
                    // For example, index 0 and not validated gives true, so 0x100 picks the
                    // message below. Index 2 not validated, or any validated line, gives false and
                    // 0x80.
                    showRequiredError = streetInvalid ? showRequiredError : false;
                    if (showRequiredError) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
            }

            if ((dirtyFlags & 0x100L) != 0) {
                    // For index 0 the format argument is 1.
                    errorText = streetLayout.getResources().getString(R.string.new_address_street_address_X_is_req, ViewDataBinding.safeUnbox(index) + 1);
            }

            if ((dirtyFlags & 0x1fL) != 0) {
                    // With no message, the text is a single space rather than null.
                    errorText = showRequiredError ? errorText : " ";
            }

        if ((dirtyFlags & 0x12L) != 0) {
            this.streetEditText.setHint(streetHint);
        }
        // Mask 0x11 means the model changed or a full rebind is due. Index changes and property
        // notifications do not rewrite the text.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetEditText, streetValue);
        }
        // Only a full rebind installs the text watcher, and the library calls streetValueListener
        // after each user edit.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.streetEditText, null, null, null, streetValueListener);
        }
        // Every input bit reaches this call, so the error state is redone even for an index change
        // or a property notification.
        if ((dirtyFlags & 0x1fL) != 0) {
            BindingAdapters.setErrorText(this.streetLayout, errorText, displayError);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStreetAddressChanged((StreetAddressData) object, fieldId);
        }
        return false;
    }
    private boolean onStreetAddressChanged(StreetAddressData streetAddress, int fieldId) {
        // fieldId 0, a whole-object change, sets 0x1 and refreshes the text and the error. Ids 73
        // and 7 set 0x4 and 0x8, which only mask 0x1f contains, so they redo the error state but
        // not the text or hint. Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
