/*
 * Shows the placed order's increment id on the order success screen and wires two taps to an
 * OrderNavigator: tapping the id text opens the order details, and tapping the button opens the
 * main screen. Each of the three setters stores a value, sets a dirty bit and requests a rebind,
 * but executeBindings reads only the increment id; the handler and the enabled flag are read when
 * a tap arrives. On each pass the bits are taken and cleared under the lock, and the two click
 * listeners are attached on the initial bind only.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.handler.OrderNavigator;

public class OrderSuccessFragmentBinding extends OrderSuccessBinding implements ClickListenerAdapter.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The toolbar carries no binding tag, so it is found by its id and placed in slot 3 of the
        // mapped array.
        viewsWithIds.put(R.id.toolbar, 3);
    }
    private final CoordinatorLayout mboundView0;
    private final Button mboundView2;
    private final TextView mboundView1;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;

    public OrderSuccessFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 the id text, 2 the button and 3 the toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private OrderSuccessFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[3]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Source id 2 goes with the button and source id 1 with the id text, matching the cases in
        // onItemClick.
        mCallback3 = new ClickListenerAdapter(this, 2);
        mCallback2 = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String incrementId = mIncrementId;
        String yourOrderIdIsXIncrementId = null;
        // order id text depends on incrementId (0x2) and the initial bind (0x8)
        long incrementIdDirtyFlags = dirtyFlags & 0xaL;

        // For example, setIncrementId with 100 gives flags of 0x2, and 0x2 & 0xa is nonzero, so
        // the text becomes the your_order_id_is_x string formatted with 100. setEnabled alone
        // gives 0x4, so nothing is redrawn.
        if (incrementIdDirtyFlags != 0) {
            yourOrderIdIsXIncrementId = mboundView1.getResources().getString(R.string.your_order_id_is_x, incrementId);
        }
        // Both listeners are attached once, on the initial bind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
        }
        if (incrementIdDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, yourOrderIdIsXIncrementId);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Case 1 is the tap on the id text and case 2 the tap on the button; any other source id
        // does nothing.
        switch(sourceId) {
            case 1: {
                OrderNavigator handler = mHandler;
                String incrementId = mIncrementId;
                Boolean enabled = mEnabled;

                if (handler != null) {
                    // The increment id and the enabled value are read at tap time, so values set
                    // after the listeners were attached still take effect.
                    handler.openOrderDetail(view, incrementId, enabled.booleanValue());
                }
                break;
            }
            case 2: {
                OrderNavigator handler = mHandler;

                if (handler != null) {
                    handler.openMainActivity(view);
                }
                break;
            }
        }
    }

    // dirty bits: 0x1 handler, 0x2 incrementId, 0x4 enabled, 0x8 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setHandler(OrderNavigator handler) {
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.mEnabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setIncrementId(String incrementId) {
        this.mIncrementId = incrementId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
}
