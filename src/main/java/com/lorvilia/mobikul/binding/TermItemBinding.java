/*
 * Concrete binding for a search term row: it shows the bound TermList's term and text size in a
 * text view and sends clicks on the row to a SearchNavigator. Setting the item or the handler, or
 * invalidating, sets a dirty bit and requests a rebind. executeBindings consumes the bits under
 * the lock and updates only the parts they cover. The single click listener calls onItemClick,
 * which reads the handler and item at click time.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.handler.SearchNavigator;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.model.search.TermList;

public class TermItemBinding extends TermItemBindingBase implements ClickListenerAdapter.ItemClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  private final LinearLayout rootLayout;

  private final View.OnClickListener clickListener;

  /**
   * Bit 0x1 marks a new handler, 0x2 a new item and 0x4 a full invalidate. Starting at -1 keeps
   * the binding pending until invalidateAll runs.
   */
  private long dirtyFlags = -1L;

  public TermItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  @Override
  public void setHandler(SearchNavigator handler) {
    this.handler = handler;
    synchronized(this) {
      // No part of executeBindings checks 0x1, because the handler is only read inside
      // onItemClick.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String itemTerm = null;
    SearchNavigator handler = this.handler;
    float itemTextSize = 0f;
    TermList item = this.item;
    // 0x6 is a new item or a full invalidate. With a null item the term stays null and the size
    // stays 0f, and both are still applied to the text view.
    if ((dirtyFlags & 0x6L) != 0) {
      if (item != null) {
        itemTerm = item.getTerm();
        itemTextSize = item.getTextSize();
      }
    }
    // The click listener is attached only on a full invalidate. It reads the current fields, so
    // later setters need not reattach it.
    if ((dirtyFlags & 0x4L) != 0) {
      this.rootLayout.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.termText, itemTerm);
      TextViewBindingAdapter.setTextSize(this.termText, itemTextSize);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  private TermItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.termText.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ClickListenerAdapter(this, 1);
    // Runs after the click listener is created, because the rebind it schedules attaches that
    // listener.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setItem(TermList item) {
    this.item = item;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int callbackId, View view) {
    // The callback id is not checked because this binding creates just one listener. The click is
    // dropped unless both a handler and an item are set.
    SearchNavigator handler = this.handler;
    TermList item = this.item;
    if (handler != null && item != null) {
      handler.openSearch(view, item.getTerm());
    }
  }
}
