/*
 * Abstract binding base for a layout with one RecyclerView: it holds that view and a
 * ProductReviewData variable, and leaves setReview for a concrete subclass to implement.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.model.product.ProductReviewData;

public abstract class ProductReviewsBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * Written only by subclasses; nothing in this class reads it.
   */
  protected ProductReviewData review;

  protected ProductReviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setReview(ProductReviewData review);
}
