/*
 * Fills the drawer header's name and e-mail text views from NavDrawerEndData. setData stores the
 * object, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings reads
 * both strings when either bit is set, and gets null for each when the data is null. The four
 * image views are only mapped and are never written here.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.model.customer.NavDrawerEndData;

import de.hdodenhof.circleimageview.CircleImageView;

public class NavDrawerBindingImpl extends NavDrawerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        // These four views carry no binding tag, so they are mapped by id into slots 3 to 6. Slots
        // 1 and 2 come from the name and e-mail views' tags.
        sViewsWithIds.put(R.id.nav_header_banner_image, 3);
        sViewsWithIds.put(R.id.nav_header_profile_image, 4);
        sViewsWithIds.put(R.id.edit_profile_pic, 5);
        sViewsWithIds.put(R.id.edit_banner_image, 6);
    }

    public NavDrawerBindingImpl(DataBindingComponent b, View root) {
        // 7 slots: the root layout at 0 plus six child views.
        this(b, root, ViewDataBinding.mapBindings(b, root, 7, sIncludes, sViewsWithIds));
    }

    private NavDrawerBindingImpl(DataBindingComponent b, View root, Object[] bindings) {
        super(b, root, 0
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (CircleImageView) bindings[4]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.customerEmailView.setTag(null);
        this.customerNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so only setData can change mData.
        return false;
    }

    @Override
    public void setData(NavDrawerEndData Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NavDrawerEndData data = this.mData;
        java.lang.String customerEmail = null;
        java.lang.String customerName = null;

        // 0x3 is 0x1 (data set) plus 0x2 (full rebind). For example, setData alone leaves 0x1; the
        // masked value is non-zero, so both texts are refreshed.
        long tableMask_0 = dirtyFlags & 0x3L;
        if (tableMask_0 != 0) {
            // read (data != null) ? data.customerName : null
            customerName = ((data != null) ? data.getCustomerName() : null);
            // read (data != null) ? data.customerEmail : null
            customerEmail = ((data != null) ? data.getCustomerEmail() : null);
        }

        if ((tableMask_0) != 0) {
            TextViewBindingAdapter.setText(this.customerEmailView, customerEmail);
            TextViewBindingAdapter.setText(this.customerNameView, customerName);
        }
    }

}
