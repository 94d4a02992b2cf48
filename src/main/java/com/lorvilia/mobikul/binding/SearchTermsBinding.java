/*
 * Binds a search-terms screen whose only bound value is a Boolean flag that shows or hides the
 * title view. setFlag stores the flag and sets dirty bit 1, invalidateAll sets bit 2, and
 * executeBindings takes and clears these bits under the object lock. The visibility is applied
 * only when either bit is set. The progress bar, list container and RecyclerView are located by id
 * and passed to the parent, but this class never touches them.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;

public class SearchTermsBinding extends ListStatusBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three view ids map to slots 2 to 4. Slot 0 (the root) and slot 1 (the title) are found
        // through layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchTermsLayout, 2);
        sViewsWithIds.put(R.id.search_terms_rv, 3);
        sViewsWithIds.put(R.id.main_progress_bar, 4);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 2 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public SearchTermsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                              @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 5, sIncludes,
                        sViewsWithIds));
    }

    @Override
    public void setFlag(@Nullable Boolean flag) {
        // Null is accepted here; executeBindings unboxes it to false.
        this.flag = flag;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // The flags are read and cleared under one lock, so a setFlag arriving mid-pass leaves its
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean flag = this.flag;
        int titleViewVisibility = 0;
        // Worked case: flag null with bit 2 set makes safeUnbox return false, so the title is set
        // to GONE. A true flag leaves the default 0, which is View.VISIBLE.
        if ((dirtyFlags & 3L) != 0L) {
            boolean flagValue = ViewDataBinding.safeUnbox(flag);
            if ((dirtyFlags & 3L) != 0L) {
                if (flagValue) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // read flag ? View.VISIBLE : View.GONE
            if (!flagValue) {
                titleViewVisibility = View.GONE;
            }
        }
        // This uses the same mask as above, so the visibility is applied exactly when it was
        // computed.
        if ((dirtyFlags & 3L) != 0) {
            this.titleView.setVisibility(titleViewVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so setFlag is the only way in.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 2 is enough, because executeBindings tests the combined mask 3.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private SearchTermsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                               @NonNull View root, Object[] bindings) {
        // Slot 1 is the title, found by tag, and slots 2 to 4 come from the id table; the root at
        // slot 0 stays in this class.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ProgressBar) bindings[4]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[3]);
        // The tags left from mapping are cleared, and the root is linked back to this binding.
        this.titleView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 2, so the title's visibility is applied even if
        // setFlag is never called.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
