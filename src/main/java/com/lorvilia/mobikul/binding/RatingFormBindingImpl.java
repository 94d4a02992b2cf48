/*
 * Binds a rating form's name text and rating bar to a RatingFormData in both directions.
 * setFormData marks bit 0x1 and requests a rebind, and executeBindings pushes the name and rating
 * into the views. RatingBarInverseListener, attached on a full invalidate, writes the user's
 * rating back into the same form data. The form data is not observed, so later changes inside it
 * appear only after setFormData or invalidateAll.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.product.RatingFormData;

public class RatingFormBindingImpl extends RatingFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private InverseBindingListener ratingListener = new RatingBarInverseListener(this);
    // views
    private final LinearLayout container;
    private final TextView nameView;
    // variables
    private long dirtyFlags = -1L;

    public RatingFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root container at 0, the name text at 1 and the rating bar at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RatingFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RatingBar) bindings[2]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.ratingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFormData(RatingFormData formData) {
        this.formData = formData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * Takes and clears the pending bits under the lock, so a setter called during the pass is not
     * lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RatingFormData formData = this.formData;
        String formDataName = null;
        float ratingVal = 0.0f;
        // Mask 0x3 covers a new form data (0x1) and a full invalidate (0x2). A null form data
        // clears the name and sets the rating to 0.0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (formData != null) {
                formDataName = formData.getName();
                ratingVal = formData.getRatingValue();
            }
            TextViewBindingAdapter.setText(nameView, formDataName);
            RatingBarBindingAdapter.setRating(ratingBar, ratingVal);
        }
        // The inverse listener is attached only on a full invalidate, because it reads the form
        // data from the binding when it runs.
        if ((dirtyFlags & 0x2L) != 0) {
            RatingBarBindingAdapter.setListeners(ratingBar, null, ratingListener);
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

    /**
     * Setting 0x2 makes the next pass both rebind the values and attach the rating listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * The constructor registers zero observable fields, so there is no field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
