/*
 * Binds a CMS page entry to a one-row layout: the page title goes into the text view, and a click
 * on the row passes the page id to the handler. Each setter records a bit in mDirtyFlags and
 * schedules a rebind. executeBindings later takes and clears those bits and refreshes only what
 * they cover. The handler is never pushed into a view; the shared click callback reads it,
 * together with the page, at click time.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.handler.CmsPageClickHandler;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.model.catalog.CMSPageData;

public class CmsPageBindingImpl extends CmsPageBinding implements ClickListenerAdapter.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final android.view.View.OnClickListener callback;

    /**
     * Bit 0x1 is the handler, 0x2 the page and 0x4 a full refresh. The field starts at -1 until
     * the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public CmsPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root
                , 2, sIncludes, sViewsWithIds));
    }

    private CmsPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ClickListenerAdapter(this, 1);
        // Schedules the first binding, which sets the title and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void setHandler(CmsPageClickHandler handler) {
        this.cmsHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setPage(CMSPageData page) {
        this.page = page;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is rejected, so only the typed setters change what this binding shows.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a setter running meanwhile marks a
            // fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        com.lorvilia.mobikul.handler.CmsPageClickHandler handler = cmsHandler;
        java.lang.String pageTitle = null;
        com.lorvilia.mobikul.model.catalog.CMSPageData page = this.page;

        // Mask 0x6 matches a page change or a full refresh. For example, setPage alone gives 0x2,
        // which rewrites the title but leaves the listener as it is. A null page writes a null
        // title.
        if ((dirtyFlags & 0x6L) != 0) {
            if (page != null) {
                // read page.title
                pageTitle = page.getTitle();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full refresh attaches the listener, and it stays attached across later page
            // changes.
            this.rootLayout.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, pageTitle);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View clickedView) {
        // localize variables for thread safety
        com.lorvilia.mobikul.handler.CmsPageClickHandler cmsHandler = this.cmsHandler;
        com.lorvilia.mobikul.model.catalog.CMSPageData page = this.page;

        // Clicks that arrive before both the handler and the page are set do nothing.
        if ((cmsHandler != null ? true : false) && (page != null ? true : false)) {
            cmsHandler.openCmsPage(clickedView, page.getId());
        }
    }
}
