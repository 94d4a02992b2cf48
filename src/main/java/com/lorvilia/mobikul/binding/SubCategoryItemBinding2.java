/*
 * Binds one subcategory list item, a name text view inside a clickable linear layout, to a
 * SubCategory and a CategoryClickHandler. Setters mark dirty bits and request a rebind.
 * executeBindings writes the subcategory's name and, on a full rebind, attaches the click listener
 * to the root layout. A click on the row reaches onItemClick, which passes the clicked view and
 * the current subcategory to the handler.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.handler.CategoryClickHandler;
import com.lorvilia.mobikul.model.catalog.SubCategory;

public class SubCategoryItemBinding2
  extends SubCategoryBinding2
  implements ClickListenerAdapter.ItemClickCallback
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray viewsWithIds = null;
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * Pending bits: 0x1 is handler, 0x2 is subcategory and 0x4 is full rebind.
   */
  private long dirtyFlags = -1L;
  private final View.OnClickListener clickListener;
  
  public SubCategoryItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Two slots: 0 is the root layout and 1 is the name text view passed to the superclass.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
  }
  
  private SubCategoryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (TextView)bindings[1]);
    this.rootLayout = ((LinearLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.subCategoryName.setTag(null);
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
      // Only the full-rebind bit is kept; it is part of both masks in executeBindings, so it
      // refreshes both the name and the listener.
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observable fields are registered (local field count 0), so there is nothing to react to.
    return false;
  }
  
  @Override
  public void setSubCategory(@Nullable SubCategory SubCategory)
  {
    this.mSubCategory = SubCategory;
    synchronized (this)
    {
      this.dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  
  @Override
  public void setHandler(@Nullable CategoryClickHandler Handler)
  {
    this.mHandler = Handler;
    synchronized (this)
    {
      this.dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    // Flags are copied and cleared under the lock, so a setter called during the pass schedules
    // another pass.
    long dirtyFlags = 0L;
    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    CategoryClickHandler handler = this.mHandler;
    SubCategory subCategory = this.mSubCategory;
    
    String subCategoryName = null;
    // Mask 0x6 is a new subcategory or a full rebind; with a null subcategory, the name text is
    // set to null.
    if (((dirtyFlags & 0x6L) != 0L) && 
      (subCategory != null)) {
      subCategoryName = subCategory.getName();
    }
    if ((dirtyFlags & 0x4L) != 0L) {
      this.rootLayout.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0L) {
      TextViewBindingAdapter.setText(this.subCategoryName, subCategoryName);
    }
  }
  
  @Override
  public final void onItemClick(int position, View item)
  {
    CategoryClickHandler handler = this.mHandler;
    SubCategory subCategory = this.mSubCategory;
    // Only the handler is checked; a null subcategory is still passed to onCategoryClick.
    if (handler != null) {
      handler.onCategoryClick(item, subCategory);
    }
  }
}
