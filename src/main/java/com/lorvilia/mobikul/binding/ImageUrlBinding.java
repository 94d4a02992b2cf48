/*
 * Exposes one ImageView and the image URL variable for a layout; subclasses implement setImageUrl
 * to store the URL and refresh the view.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageUrlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;
  @Nullable
  protected String mImageUrl;

  protected ImageUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);
}
