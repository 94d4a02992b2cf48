/*
 * Concrete binding for a bundle option row made of a radio group and a quantity editor with
 * decrement and increment images. It binds no variables. The constructor maps five views, passes
 * four to RadioGroupQtyBinding and keeps the root layout. A rebind only consumes the dirty flags,
 * so the views' contents and listeners are set elsewhere.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.R;

public class RadioGroupBundleOptionBinding extends RadioGroupQtyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; slots 1 to 4 are these ids, matching the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bundle_option_rg, 1);
        sViewsWithIds.put(R.id.decrement_qty_iv, 2);
        sViewsWithIds.put(R.id.qty_et, 3);
        sViewsWithIds.put(R.id.increment_qty_iv, 4);
    }

    // views
    private final LinearLayout rootLayout;

    /**
     * All bits start set, so a pending rebind is reported until invalidateAll sets the single 0x1
     * bit.
     */
    private long dirtyFlags = -1L;

    public RadioGroupBundleOptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RadioGroupBundleOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow RadioGroupQtyBinding's order of radio group, decrement, increment and
        // quantity, which is why slot 4 is passed before slot 3.
        super(bindingComponent, root, 0
                , (RadioGroup) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (EditText) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
