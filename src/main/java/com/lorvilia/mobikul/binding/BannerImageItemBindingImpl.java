/*
 * Binds one banner to its ImageView and turns a click on it into a product-or-category navigation
 * request. Each setter stores its value, marks a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views they affect. The click listener is attached on the full invalidation done at construction,
 * and onItemClick reads the current fields at click time.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BannerImageItemBindingImpl extends BannerImageBinding implements com.lorvilia.mobikul.listener.ClickListenerAdapter.ItemClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.view.View.OnClickListener mCallback;

    /**
     * Bits: 0x1 router set, 0x2 banner set, 0x4 full invalidation. The field starts with all bits
     * set, but the constructor's invalidateAll replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;

    public BannerImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps one view slot with no included layouts and no id table, so bindings[0] is the
        // banner ImageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BannerImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.bannerImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.lorvilia.mobikul.listener.ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void setLoader(com.lorvilia.mobikul.handler.DeepLinkRouter Loader) {
        this.mLoader = Loader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Setting the router requests a rebind, but no view update in executeBindings depends on
        // bit 0x1; the new router only takes effect when onItemClick reads mLoader.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setBannerImage(com.lorvilia.mobikul.model.catalog.BannerImage BannerImage) {
        this.mBannerImage = BannerImage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String dominantColor = null;
        String dominantColorBannerImageGetDominantColor = null;
        String url = null;
        String urlBannerImageGetUrl = null;
        // Taking and clearing the flags in one locked step means a setter that runs during binding
        // keeps its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvilia.mobikul.handler.DeepLinkRouter Loader = this.mLoader;
        com.lorvilia.mobikul.model.catalog.BannerImage BannerImage = this.mBannerImage;

        // Mask 0x6 means the banner changed or everything was invalidated; with a null banner both
        // url and dominantColor stay null.
        if ((dirtyFlags & 0x6L) != 0) {
        if (BannerImage != null) {
            // read bannerImage.url
            urlBannerImageGetUrl = BannerImage.getUrl();
            // read bannerImage.dominantColor
            dominantColorBannerImageGetDominantColor = BannerImage.getDominantColor();
        }
            // read bannerImage.url
            url = urlBannerImageGetUrl;
            // read bannerImage.dominantColor
            dominantColor = dominantColorBannerImageGetDominantColor;
        }
        // Only a full invalidation (0x4) attaches the listener, so it is set once after
        // construction and again on any later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.bannerImageView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.lorvilia.mobikul.helper.BindingAdapters.loadImageWithPlaceholder(this.bannerImageView, url, null, dominantColor);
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void onItemClick(int callbackArg_0,android.view.View callbackArg_1) {
        // Loader
        com.lorvilia.mobikul.handler.DeepLinkRouter Loader = mLoader;
        // bannerImage
        com.lorvilia.mobikul.model.catalog.BannerImage BannerImage = mBannerImage;
        // Loader != null
        boolean LoaderJavaLangObjectNull = false;
        // bannerImage != null
        boolean BannerImageJavaLangObjectNull = false;



        LoaderJavaLangObjectNull = (Loader) != (null);
        BannerImageJavaLangObjectNull = (BannerImage) != (null);
        // A click is ignored unless both the router and the banner are set; the clicked view and
        // the banner's type, product and category fields go to the router, and the numeric
        // callback argument is not used.
        if ((LoaderJavaLangObjectNull) && (BannerImageJavaLangObjectNull)) {
                Loader.openProductOrCategory(callbackArg_1, BannerImage.getBannerType(), BannerImage.getProductId(), BannerImage.getProductName()
            , BannerImage.getCategoryId(), BannerImage.getCategoryName());
        }
    }
}
