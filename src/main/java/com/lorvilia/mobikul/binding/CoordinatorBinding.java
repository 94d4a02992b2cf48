/*
 * Exposes the root CoordinatorLayout of a layout as a public field, handed in by a subclass
 * constructor; it declares no bound variables.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  protected CoordinatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
  }
}
