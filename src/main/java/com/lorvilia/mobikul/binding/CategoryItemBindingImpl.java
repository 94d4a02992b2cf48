/*
 * Binds a three-button item row: the middle button's visibility follows a selected flag, and each
 * button's click is forwarded to a BottomSheetClickHandler method. Setters record a bit in
 * mDirtyFlags and request a rebind, and executeBindings later applies only the parts that changed.
 * Clicks look up mHandler when they happen, so a handler set after binding is used without
 * reattaching listeners.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.BottomSheetClickHandler;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;

public class CategoryItemBindingImpl extends CategoryItemBinding implements ClickListenerAdapter.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray         sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 handler, 0x2 selected, 0x4 full invalidate. The value is -1 until the
     * constructor's invalidateAll sets it to 0x4.
     */
    private long                         mDirtyFlags = -1;

    private final LinearLayout mboundView0;

    private final Button mboundView1;

    private final Button mboundView2;

    private final Button mboundView3;

    private final View.OnClickListener mCallback5;

    private final View.OnClickListener mCallback6;

    private final View.OnClickListener mCallback7;

    
    public CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout has four bound views and no includes or id-only views, which is why both
        // static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListenerAdapter(this, 1);
        mCallback6 = new ClickListenerAdapter(this, 2);
        mCallback7 = new ClickListenerAdapter(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x4 is enough for a full rebind, because both checks in
                // executeBindings include that bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable can be set by id here; callers use setSelected and setHandler.
        return false;
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mIsSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setHandler(BottomSheetClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No mask in executeBindings tests the handler bit; clicks read mHandler directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a setter that runs during the
            // pass schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BottomSheetClickHandler handler = mHandler;
        boolean selected = mIsSelected;
        long selectedFlags = dirtyFlags & 0x6L;
        int selectedBoolean8Int8Int0 = 0;

        // Example: selected true gives 0 (VISIBLE) for mboundView2, and selected false gives 8
        // (GONE). Bits 0x8 and 0x10 only record the branch taken, in the local copy.
        if (selectedFlags != 0) {
                if (selectedFlags != 0) {
                    dirtyFlags |= selected ? 0x10L : 0x8L;
                }
                if (!selected) {
                    selectedBoolean8Int8Int0 = 8;
                }
        }
        // Listeners are attached only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            // handler callbacks
            this.mboundView1.setOnClickListener(mCallback5);
            this.mboundView2.setOnClickListener(mCallback6);
            this.mboundView3.setOnClickListener(mCallback7);
        }
        // After setSelected(false) alone the flags are 0x2: the visibility is updated but the
        // listeners are not reattached.
        if ((dirtyFlags & 0x6L) != 0) {
                this.mboundView2.setVisibility(selectedBoolean8Int8Int0);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Source 1 maps to sign-up, 2 to checkout and 3 to login, matching buttons 1, 2 and 3;
        // with no handler set, the click does nothing.
        switch(sourceId) {
            case 1: {
                BottomSheetClickHandler handler = mHandler;
                if (handler != null) {
                    handler.onSignUpClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                BottomSheetClickHandler handler = mHandler;
                if (handler != null) {
                    handler.onCheckoutClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                BottomSheetClickHandler handler = mHandler;
                if (handler != null) {
                    handler.onLoginClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
