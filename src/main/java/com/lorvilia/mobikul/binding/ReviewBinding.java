/*
 * Declares a review row's public ImageView and the two variables its subclass binds: a
 * ReviewNavigator handler and the ReviewListData that is shown. Callers supply both through the
 * abstract setters, and either may be null.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.ReviewNavigator;
import com.lorvilia.mobikul.model.customer.review.ReviewListData;

public abstract class ReviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;
  protected ReviewNavigator mHandler;
  protected ReviewListData mReview;

  protected ReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setHandler(@Nullable ReviewNavigator handler);

  public abstract void setReview(@Nullable ReviewListData review);
}
