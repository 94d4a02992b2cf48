/*
 * Binds a nine-view profile layout and watches one observable SignInData object. The constructor
 * locates the views, the root outside the id map and the other eight by id, reserves one
 * observable slot and marks everything dirty. Change notifications arrive in onFieldChange, which
 * routes slot 0 to onSignInChanged to set a dirty bit. executeBindings only reads and clears the
 * bits and writes nothing to the views.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.model.customer.signin.SignInData;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomerProfileBindingImpl extends CustomerProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the nine-slot bindings array; slot 0, the root coordinator,
        // is not listed here.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.banner_image, 3);
        sViewsWithIds.put(R.id.profile_image, 4);
        sViewsWithIds.put(R.id.customer_email, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }

    public CustomerProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CustomerProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, the one that onFieldChange knows as 0. The casts
        // follow the superclass parameter order rather than slot order; for example, bannerImage
        // takes slot 3 before collapsingToolbar's slot 2.
        super(bindingComponent, root, 1
            , (CoordinatorLayout) bindings[0]
            , (AppBarLayout) bindings[1]
            , (ImageView) bindings[3]
            , (CollapsingToolbarLayout) bindings[2]
            , (TextView) bindings[5]
            , (CircleImageView) bindings[4]
            , (TabLayout) bindings[7]
            , (Toolbar) bindings[6]
            , (ViewPager) bindings[8]
            );
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-redraw bit and sits above 0x1, which onSignInChanged uses.
            mDirtyFlags = 4;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slot 0 is the only tracked slot; any other slot is reported as unchanged.
        switch(localFieldId) {
            case 0 :
                return onSignInChanged((SignInData) variable, fieldId);
        }
        return false;
    }
    private boolean onSignInChanged(SignInData SignIn, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of SignInData counts as a change: it sets bit 0x1 and returns true,
            // and any other field id returns false.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
