/*
 * Binds a card whose two text views start camera searches. The constructor picks the card and both
 * text views out of the mapped root, wraps this object in two ClickListenerAdapter instances
 * numbered 1 and 2, and calls invalidateAll to schedule a first pass. executeBindings attaches
 * those listeners only on a full rebind. Each click comes back to onItemClick with its number, and
 * onItemClick reads viewModel at that moment. No view displays data, so setViewModel only records
 * the object and marks it dirty.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.CameraSearchLauncher;

/**
 * Card with two text views that start camera search through viewModel. Slot 1 runs text detection
 * and slot 2 runs product detection.
 */
public class CategoryCardBinding extends SimpleItemBinding implements com.lorvilia.mobikul.listener.ClickListenerAdapter.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final CardView mboundView0;
    private final AppCompatTextView mboundView1;
    private final AppCompatTextView mboundView2;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * -1 sets every bit, so the binding reports pending work until the first executeBindings.
     * Afterwards bit 0x1 means viewModel changed and bit 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1L;

    public CategoryCardBinding(DataBindingComponent b, View root) {
        // 3 is the number of view slots: index 0 is the card, and 1 and 2 are the two text views.
        this(b, root, ViewDataBinding.mapBindings(b, root, 3, sIncludes, sViewsWithIds));
    }

    private CategoryCardBinding(DataBindingComponent b, View root, Object[] bindings) {
        super(b, root, 0
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.lorvilia.mobikul.listener.ClickListenerAdapter(this, 2);
        mCallback1 = new com.lorvilia.mobikul.listener.ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending flags are replaced by the full-rebind bit
            // 0x2.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted by id, so a generic setVariable call with any id returns false
        // and leaves viewModel unchanged. Use setViewModel instead.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(CameraSearchLauncher ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // No view update is needed, because onItemClick reads viewModel when the click
            // happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CameraSearchLauncher viewModel = this.viewModel;

        // setListener
        if ((dirtyFlags & 0x2L) != 0) {
            // The listeners depend on no variable, so they are attached only when bit 0x2 is set.
            // A later setViewModel sets only 0x1 and does not reattach them.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onItemClick(
            final int reference
            , final View callbackInstance) {

        switch (reference) {
            case 2: {

                {
                    final CameraSearchLauncher viewModel = this.viewModel;
                    // Boxes 1 or null and compares the result to null, which amounts to viewModel
                    // != null. A click that arrives before setViewModel is called does nothing.
                    if ((viewModel != null ? 1 : null) != null) {
                        viewModel.openProductDetection();
                    }
                }


                break;
            }
            case 1: {

                {
                    final CameraSearchLauncher viewModel = this.viewModel;
                    if ((viewModel != null ? 1 : null) != null) {
                        viewModel.openTextDetection();
                    }
                }


                break;
            }
            default: {
            }
        }
    }

}
