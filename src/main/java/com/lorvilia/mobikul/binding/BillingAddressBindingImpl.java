/*
 * Binds one saved address row: a heading built from the address's position, the address text, and
 * two click targets that forward to an AddressManager with the address id. Each setter stores its
 * value, marks a bit in dirtyFlags and requests a rebind. executeBindings later takes and clears
 * the flags under the lock and updates only the views whose inputs changed. Clicks go through
 * ClickListenerAdapter instances that call back into onItemClick with their fixed id.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.handler.AddressManager;
import com.lorvilia.mobikul.model.customer.address.BillingShippingAddress;

public class BillingAddressBindingImpl extends BillingAddressBinding implements ClickListenerAdapter.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    /**
     * Bit 0x1 marks the handler, 0x2 the prefix id, 0x4 the address and 0x8 a full refresh; the
     * starting value -1 is replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView title;
    @NonNull
    private final TextView value;
    @NonNull
    private final View.OnClickListener editListener;
    @NonNull
    private final View.OnClickListener deleteListener;

    public BillingAddressBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the row's five views into an array from slot 0, the root, to slot
        // 4, which the private constructor then casts to their view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BillingAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image at slot 1 and the button at slot 4 go to the superclass as actionImage and
        // actionButton; slots 0, 2 and 3 stay private here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Button) bindings[4]
            );
        this.actionImage.setTag(null);
        this.actionButton.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.value = (TextView) bindings[3];
        this.value.setTag(null);
        setRootTag(root);
        // listeners
        editListener = new ClickListenerAdapter(this, 1);
        // With the adapter above, id 1 belongs to the listener later set on actionImage and id 2
        // to the one set on actionButton; onItemClick switches on that id.
        deleteListener = new ClickListenerAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone forces every branch of executeBindings, since the masks 0xa and 0xc
                // and the listener check all include that bit.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted through this generic path; values reach the binding only through
        // the typed setters.
        return false;
    }

    @Override
    public void setHandler(@Nullable AddressManager handler) {
        this.handler = handler;
        synchronized(this) {
            // The handler bit requests a pass, but no view shows the handler; onItemClick reads
            // the current field at click time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setPrefixId(@Nullable Integer prefixId) {
        this.prefixId = prefixId;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setAddress(@Nullable BillingShippingAddress address) {
        this.address = address;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared inside the lock, so a setter running during the pass marks
        // a fresh bit and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddressManager handler = this.handler;
        String titleText = null;
        Integer prefixId = this.prefixId;
        BillingShippingAddress address = this.address;
        int prefixIdPlusInt1 = 0;
        String addressValue = null;

        // Mask 0xa covers a new prefix id or a full refresh; safeUnbox turns a null prefix id into
        // 0, so prefix 2 yields heading number 3 and null yields 1.
        if ((dirtyFlags & 0xaL) != 0) {
                // the heading shows the one-based position of the address
                prefixIdPlusInt1 = ViewDataBinding.safeUnbox(prefixId) + 1;
                titleText = title.getResources().getString(R.string.subheading_additional_address_X, prefixIdPlusInt1);
        }
        // Mask 0xc covers a new address or a full refresh; with a null address the text stays null
        // and null is written to the value view.
        if ((dirtyFlags & 0xcL) != 0) {
                if (address != null) {
                    addressValue = address.getValue();
                }
        }
        // Listeners are attached only on a full refresh, since they are fixed at construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionImage.setOnClickListener(editListener);
            this.actionButton.setOnClickListener(deleteListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.title, titleText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.value, addressValue);
        }
    }

    /**
     * A click with id 1, from actionImage, calls confirmDeleteAddress and id 2, from actionButton,
     * calls openEditAddress; either does nothing while the handler or the address is null.
     */
    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        AddressManager handler = this.handler;
        BillingShippingAddress address = this.address;

        switch(position) {
            case 1: {
                if (handler != null && address != null) {
                    handler.confirmDeleteAddress(callbackArg_0, address.getId());
                }
                break;
            }
            case 2: {
                if (handler != null && address != null) {
                    handler.openEditAddress(callbackArg_0, address.getId());
                }
                break;
            }
        }
    }
}
