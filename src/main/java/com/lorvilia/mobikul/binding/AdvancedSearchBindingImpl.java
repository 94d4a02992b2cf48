/*
 * Wires the advanced search layout to its presenter. The public constructor maps the inflated
 * views into an array, and the private one casts them into the base fields, creates one click
 * listener and calls invalidateAll to schedule a first pass. That pass attaches the listener to
 * the search button. A click then reads whatever presenter is current and forwards the clicked
 * view to submitSearch, so replacing the presenter later needs no rebinding.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.handler.AdvanceSearchSubmitter;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;

public class AdvancedSearchBindingImpl extends AdvancedSearchBinding implements ClickListenerAdapter.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.advance_search_field_container, 3);
    }

    private final View.OnClickListener searchClickListener;

    /**
     * Bit 0x1 marks a new presenter and 0x2 a full invalidation. Starting at all ones keeps
     * hasPendingBindings true until the constructor's invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;

    public AdvancedSearchBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPresenter(@Nullable AdvanceSearchSubmitter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshot and clear under the lock, so a setter running during the pass marks bits for
        // the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdvanceSearchSubmitter presenter = this.presenter;

        // Only a full invalidation attaches the listener. Bit 0x1 from setPresenter is not tested,
        // because the presenter is read at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.searchButton.setOnClickListener(searchClickListener);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Every id is rejected; the presenter can be set only through setPresenter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }


    private AdvancedSearchBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[3]
                , (NestedScrollView) bindings[2]
                , (Button) bindings[1]
        );
        this.rootLayout.setTag(null);

        this.searchButton.setTag(null);
        setRootTag(root);
        searchClickListener = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int index, View root) {
        AdvanceSearchSubmitter presenter = this.presenter;
        boolean presenterJavaLangObjectNotNull = (presenter) != (null);
        if (presenterJavaLangObjectNotNull) {
            presenter.submitSearch(root);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
