/*
 * Loads the HTML content of a bound CMSPageDataResponse into the layout's WebView.
 * setCmsPageData() and invalidateAll() set dirty bits and request a rebind. executeBindings() then
 * takes and clears the bits under the lock and, when any bit is set, reads the content and hands
 * it to BindingAdapters.loadHtmlContent. The model is observed as local field 0, so its own
 * whole-object change notifications also mark it dirty.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.helper.BindingAdapters;
import com.lorvilia.mobikul.model.CMSPageDataResponse;

public class CmsPageBindingImpl2 extends CmsPageBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Dirty bits are 0x1 for cmsPageData and 0x2 for a full rebind. The constructor's
     * invalidateAll() replaces this starting -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    // views
    private final RelativeLayout layoutRoot;

    public CmsPageBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CmsPageBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, and slot 0 is the model registered in
        // setCmsPageData().
        super(bindingComponent, root, 1
            , (WebView) bindings[1]
        );
        this.contentWebView.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Updates the cmsPageData
     * @param cmsPageData changed property for content of cmsPageData
     */
    @Override
    public void setCmsPageData(CMSPageDataResponse cmsPageData) {
        updateRegistration(0, cmsPageData);
        this.cmsPageData = cmsPageData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CMSPageDataResponse cmsPageData = this.cmsPageData;
        java.lang.String cmsPageDataContent = null;

        // Mask 0x3 means the model changed or a full rebind is due. With a null model the content
        // stays null and is still passed to the adapter.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (cmsPageData != null) {
                        cmsPageDataContent = cmsPageData.getContent();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadHtmlContent(this.contentWebView, cmsPageDataContent);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, so the model can only be set through setCmsPageData().
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCmsPageDataChanged((CMSPageDataResponse) object, fieldId);
        }
        return false;
    }
    private boolean onCmsPageDataChanged(CMSPageDataResponse cmsPageData, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the model dirty and returns true. Any
        // other property id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
