/*
 * Holds public references to a product image pager, a horizontal scroller, and the LinearLayout of
 * small images. A subclass constructor supplies all three, and no data variables are declared.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.custom.ExtendedViewPager;

public abstract class ProductImagePagerBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedViewPager pager;
  @NonNull
  public final HorizontalScrollView scroller;
  @NonNull
  public final LinearLayout smallImageContainer;

  protected ProductImagePagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedViewPager pager, HorizontalScrollView scroller, LinearLayout smallImageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.scroller = scroller;
    this.smallImageContainer = smallImageContainer;
  }
}
