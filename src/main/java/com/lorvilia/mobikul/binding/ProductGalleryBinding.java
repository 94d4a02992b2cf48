/*
 * Declares the view and variables of one product gallery item: a single ImageView passed in by the
 * subclass constructor, plus four fields for the gallery image data, the image handler, the
 * product and its position. Subclasses set these fields through the matching abstract setters.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.ProductImageHandler;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;
import com.lorvilia.mobikul.model.product.ImageGalleryData;

public abstract class ProductGalleryBinding extends ViewDataBinding {
    public final android.widget.ImageView galleryImage;
    protected ImageGalleryData mImageGallery;
    protected ProductImageHandler mHandler;
    protected CatalogSingleProductData mProduct;
    /**
     * A boxed Integer, so it is null until setPosition stores a value.
     */
    protected Integer mPosition;

    protected ProductGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView galleryImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.galleryImage = galleryImage;
    }
    public abstract void setImageGallery(ImageGalleryData imageGallery);
    public abstract void setHandler(ProductImageHandler handler);
    public abstract void setProduct(CatalogSingleProductData product);
    public abstract void setPosition(Integer position);

}
