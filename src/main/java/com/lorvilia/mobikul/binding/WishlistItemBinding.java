/*
 * Abstract base for a wishlist item binding: it holds final references to the item's image,
 * action, rating and add-to-cart views, plus the bound WishlistItemData and WishlistHandler.
 * Subclasses supply the view references through the constructor and implement the two setters for
 * those variables.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.WishlistHandler;
import com.lorvilia.mobikul.model.customer.wishlist.WishlistItemData;

public abstract class WishlistItemBinding
  extends ViewDataBinding
{
  @NonNull
  public final ImageView productImage;
  @NonNull
  public final ImageView thumbnailImage;
  @NonNull
  public final LinearLayout actionLayout;
  @NonNull
  public final ImageView removeImage;
  @NonNull
  public final TableLayout ratingTable;
  @NonNull
  public final ImageView editImage;
  @NonNull
  public final RatingBar ratingBar;
  @NonNull
  public final Button addToCartButton;
  protected WishlistItemData mWishlistItem;
  @Nullable
  protected WishlistHandler mHandler;
  
  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes its observable slots from
   * it; the eight views are stored as given.
   */
  protected WishlistItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView productImage, ImageView thumbnailImage, LinearLayout actionLayout, ImageView removeImage, TableLayout ratingTable, ImageView editImage, RatingBar ratingBar, Button addToCartButton)
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.thumbnailImage = thumbnailImage;
    this.actionLayout = actionLayout;
    this.removeImage = removeImage;
    this.ratingTable = ratingTable;
    this.editImage = editImage;
    this.ratingBar = ratingBar;
    this.addToCartButton = addToCartButton;
  }
  
  public abstract void setWishlistItem(@Nullable WishlistItemData paramWishlistItemData);
  
  public abstract void setHandler(@Nullable WishlistHandler paramWishlistHandler);
}
