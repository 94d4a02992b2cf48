/*
 * Binds one product-gallery item, an image inside a linear layout, to an ImageGalleryData entry, a
 * CatalogSingleProductData product, a position and a ProductImageHandler. Each setter sets a dirty
 * bit and requests a rebind. executeBindings loads the gallery's large image, with its dominant
 * color, into galleryImage and, on a full rebind, attaches the click listener. A click goes
 * through ClickListenerAdapter to onItemClick, which hands the product's gallery, its name and the
 * position to the handler.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.handler.ProductImageHandler;
import com.lorvilia.mobikul.helper.BindingAdapters;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;
import com.lorvilia.mobikul.model.product.ImageGalleryData;

public class ProductImageBinding
  extends ProductGalleryBinding
  implements ClickListenerAdapter.ItemClickCallback
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray viewsWithIds = null;
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * Pending bits: 0x1 is product set or changed, 0x2 handler, 0x4 position, 0x8 image gallery and
   * 0x10 full rebind.
   */
  private long dirtyFlags = -1L;
  private final View.OnClickListener clickListener;
  
  public ProductImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Two slots: 0 is the root layout and 1 is the gallery image.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
  }
  
  private ProductImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Local field count 1: slot 0 observes the product and is registered in setProduct.
    super(bindingComponent, root, 1, (ImageView)bindings[1]);
    this.galleryImage.setTag(null);
    this.rootLayout = ((LinearLayout)bindings[0]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    this.clickListener = new ClickListenerAdapter(this, 1);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Replaces the pending bits with 0x10 alone; the image mask 0x18 includes it, so a full
      // rebind also reloads the image.
      this.dirtyFlags = 16L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId)
    {
    case 0: 
      return onChangeProduct((CatalogSingleProductData)object, fieldId);
    }
    return false;
  }
  
  private boolean onChangeProduct(CatalogSingleProductData Product, int fieldId)
  {
    switch (fieldId)
    {
    // Field id 0 counts as a change of the whole product; returning true lets the library schedule
    // a rebind.
    case 0: 
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public void setImageGallery(@Nullable ImageGalleryData ImageGallery)
  {
    this.mImageGallery = ImageGallery;
    synchronized (this)
    {
      this.dirtyFlags |= 0x8;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }
  
  @Override
  public void setProduct(@Nullable CatalogSingleProductData Product)
  {
    // Registering first routes later notifications from this product, not the previous one, to
    // onFieldChange.
    updateRegistration(0, Product);
    this.mProduct = Product;
    synchronized (this)
    {
      this.dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  
  @Override
  public void setPosition(@Nullable Integer Position)
  {
    this.mPosition = Position;
    synchronized (this)
    {
      this.dirtyFlags |= 0x4;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }
  
  @Override
  public void setHandler(@Nullable ProductImageHandler Handler)
  {
    this.mHandler = Handler;
    synchronized (this)
    {
      this.dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0L;
    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ProductImageHandler handler = this.mHandler;
    Integer position = this.mPosition;
    ImageGalleryData imageGallery = this.mImageGallery;
    CatalogSingleProductData product = this.mProduct;
    
    String imageGalleryDominantColor = null;
    String imageGalleryLargeImage = null;
    // Mask 0x18 is a new gallery entry or a full rebind. For example, setPosition alone leaves the
    // flags at 0x4, so no image is reloaded and the new position is only read on the next click.
    if (((dirtyFlags & 0x18L) != 0L) && 
      (imageGallery != null))
    {
      imageGalleryDominantColor = imageGallery.getDominantColor();
      imageGalleryLargeImage = imageGallery.getLargeImage();
    }
    if ((dirtyFlags & 0x10L) != 0L) {
      this.galleryImage.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x18L) != 0L) {
      // With no gallery entry the loader still runs, receiving null for both the image and the
      // color.
      BindingAdapters.loadImageWithPlaceholder(this.galleryImage, imageGalleryLargeImage, null, imageGalleryDominantColor);
    }
  }
  
  @Override
  public final void onItemClick(int position, View item)
  {
    ProductImageHandler handler = this.mHandler;
    Integer mPosition = this.mPosition;
    CatalogSingleProductData product = this.mProduct;
    // Both the handler and the product must be set. The images passed come from the product's own
    // gallery, not from the single entry shown here, and safeUnbox turns a null position into 0
    // before the call.
    if ((handler != null) && (product != null)) {
      handler.openProductImages(item, product.getImageGallery(), product.getName(), ViewDataBinding.safeUnbox(mPosition));
    }
  }
}
