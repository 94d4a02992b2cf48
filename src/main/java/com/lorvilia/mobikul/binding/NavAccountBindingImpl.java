/*
 * Binds the navigation account layout to a SignInClickHandler by giving five buttons
 * ClickListenerAdapters with distinct source ids. Listeners are attached once, on the full rebind
 * the constructor schedules; setting a handler later only flags 0x1 and rebinds no view. Each
 * click reaches onItemClick, which reads the handler at that moment and calls the method matching
 * the adapter's source id.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.handler.SignInClickHandler;

public class NavAccountBindingImpl extends ActionButtonsBinding implements ClickListenerAdapter.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_header_welcome_tv, 6);
        // The welcome text and the scroll view have no binding expressions, so they are found by
        // id and placed in slots 6 and 7.
        sViewsWithIds.put(R.id.my_account_view, 7);
    }
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;

    // 0x1: listener, 0x2: rebind all
    private  long mDirtyFlags = -1L;

    public NavAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight views are mapped. The private constructor hands slots 1 to 7 to the superclass in
        // the order it expects and keeps slot 0 as the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NavAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields: the handler is a plain variable and is not observed.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[1]
            , (NestedScrollView) bindings[7]
            , (TextView) bindings[6]
            , (Button) bindings[5]
            );
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        this.editButton.setTag(null);
        this.deleteButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        // The number in each field name is not its source id. editButton gets 4 (Facebook),
        // deleteButton gets 1 (login), submitButton gets 2 (LinkedIn), cancelButton gets 3
        // (Google) and backButton gets 5 (sign up).
        this.mCallback1 = new ClickListenerAdapter(this, 4);
        this.mCallback5 = new ClickListenerAdapter(this, 5);
        this.mCallback3 = new ClickListenerAdapter(this, 3);
        this.mCallback4 = new ClickListenerAdapter(this, 1);
        this.mCallback2 = new ClickListenerAdapter(this, 2);
        // Starts the flags at the rebind-all bit, so the first pass attaches all five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Every variable id is refused with false, so the handler can be set only through
        // setListener.
        return false;
    }

    @Override
    public void setListener(SignInClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No view depends on this bit, because the handler is looked up inside onItemClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        SignInClickHandler listener = mListener;

        // Each button gets a different adapter. The source id lives in the adapter, so pairing a
        // button with a different callback field here changes which handler method its click
        // invokes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback5);
            this.cancelButton.setOnClickListener(mCallback3);
            this.editButton.setOnClickListener(mCallback1);
            this.deleteButton.setOnClickListener(mCallback4);
            this.submitButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        SignInClickHandler listener = mListener;

        // Each case checks the handler for null, so a click before setListener is ignored. Ids
        // with no case also do nothing.
        switch(sourceId) {
            case 5: {
                if (listener != null) {
                    listener.onSignUpClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (listener != null) {
                    listener.onFacebookSignInClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                if (listener != null) {
                    listener.onLoginClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (listener != null) {
                    listener.onLinkedinSignInClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (listener != null) {
                    listener.onGoogleSignInClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
