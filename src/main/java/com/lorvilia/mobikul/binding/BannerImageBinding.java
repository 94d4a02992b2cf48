/*
 * Holds the views and variables for a banner item: one final ImageView handed in by the subclass
 * constructor, plus the banner model and the click router. Subclasses store the model and router
 * through the two abstract setters and read them when binding or handling clicks.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.DeepLinkRouter;
import com.lorvilia.mobikul.model.catalog.BannerImage;

public abstract class BannerImageBinding extends ViewDataBinding {
    public final android.widget.ImageView bannerImageView;
    protected BannerImage mBannerImage;
    protected DeepLinkRouter mLoader;

    protected BannerImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView bannerImageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImageView = bannerImageView;
    }
    public abstract void setBannerImage(BannerImage bannerImage);
    public abstract void setLoader(DeepLinkRouter loader);

}
