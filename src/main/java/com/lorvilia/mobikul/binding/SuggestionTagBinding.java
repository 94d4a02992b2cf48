/*
 * Binds one tag suggestion row showing a label and a count, and sends row clicks to
 * SuggestionTagHandler.openTagSearch. The handler and item live in SuggestionTagBindingBase
 * fields; each setter marks its dirty bit and requests a rebind, and executeBindings takes and
 * clears the bits before writing the two text views or attaching the click listener.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.handler.SuggestionTagHandler;
import com.lorvilia.mobikul.helper.BindingHelper;
import com.lorvilia.mobikul.model.extra.SuggestionTagData;

public class SuggestionTagBinding extends SuggestionTagBindingBase implements ClickListenerAdapter.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    /**
     * Bit 0x1 marks the handler, 0x2 the item and 0x4 a full refresh.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayoutCompat root;
    @NonNull
    private final AppCompatTextView label;
    @NonNull
    private final AppCompatTextView count;
    @NonNull
    private final View.OnClickListener clickListener;

    public SuggestionTagBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views come back from mapBindings: the row at slot 0, the label at 1 and the count
        // at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SuggestionTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes no views, so the label and count are reachable only inside this
        // class.
        super(bindingComponent, root, 0
            );
        this.root = (LinearLayoutCompat) bindings[0];
        this.root.setTag(null);
        this.label = (AppCompatTextView) bindings[1];
        this.label.setTag(null);
        this.count = (AppCompatTextView) bindings[2];
        this.count.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListenerAdapter(this, 1);
        // Requested after the click adapter is built, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the listener test and the item mask 0x6.
                dirtyFlags = 0x4L;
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
        return false;
    }

    @Override
    public void setHandler(@Nullable SuggestionTagHandler handler) {
        this.handler = handler;
        // No view shows the handler, so this bit only forces a pass; clicks read the field
        // directly.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable SuggestionTagData item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SuggestionTagHandler handler = this.handler;
        String itemLabel = null;
        SuggestionTagData item = this.item;
        String itemCount = null;

        // A null item leaves label and count null, and null is then written to both views.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    itemCount = item.getCount();
                    itemLabel = item.getLabel();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.root.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The label goes through BindingHelper.setText while the count uses the library
            // adapter.
            BindingHelper.setText(this.label, itemLabel);
            TextViewBindingAdapter.setText(this.count, itemCount);
        }
    }

    /**
     * The click id is ignored and no item value is passed; with no handler the click is dropped.
     */
    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        SuggestionTagHandler handler = this.handler;
        if (handler != null) {
            handler.openTagSearch();
        }
    }
}
