/*
 * Binds the checkout order-review screen to an OrderReviewRequestData model and an OrderPlacer
 * handler. The model is registered as an observable, so both setOrderReview and the model's own
 * change notifications set dirty bit 0x1 through onFieldChange; the handler sets 0x2 and
 * invalidateAll sets 0x4. executeBindings snapshots those bits and reads the addresses, methods
 * and the tax, subtotal, shipping, discount and grand-total entries. It hides a row when its text
 * is empty or its amount is zero. The single place-order button reaches the handler through
 * onItemClick.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.handler.OrderPlacer;
import com.lorvilia.mobikul.helper.BindingAdapters;
import com.lorvilia.mobikul.model.cart.Discount;
import com.lorvilia.mobikul.model.cart.GrandTotal;
import com.lorvilia.mobikul.model.cart.Shipping;
import com.lorvilia.mobikul.model.cart.Subtotal;
import com.lorvilia.mobikul.model.cart.Tax;
import com.lorvilia.mobikul.model.checkout.OrderReviewData;
import com.lorvilia.mobikul.model.checkout.OrderReviewRequestData;

public class OrderReviewBinding2
  extends OrderReviewBinding
  implements ClickListenerAdapter.ItemClickCallback
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * These views have ids but no bindings of their own; they get slots 24 and 25 in the mapBindings
   * array, and those slots are then passed to the superclass constructor.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  
  static
  {
    viewsWithIds.put(R.id.product_rv, 24);
    viewsWithIds.put(R.id.footer_container, 25);
  }
  
  @NonNull
  private final FrameLayout rootLayout;
  @Nullable
  private final TextView subtotalValue;
  @Nullable
  private final TableRow shippingRow;
  @Nullable
  private final TextView shippingTitle;
  @Nullable
  private final TextView shippingValue;
  @Nullable
  private final TableRow discountRow;
  @Nullable
  private final TextView discountTitle;
  @Nullable
  private final TextView discountValue;
  @Nullable
  private final TableRow taxRow;
  @Nullable
  private final TextView taxTitle;
  @Nullable
  private final TextView taxValue;
  @Nullable
  private final TextView billingAddressView;
  @Nullable
  private final TableRow grandTotalRow;
  @Nullable
  private final TextView grandTotalTitle;
  @Nullable
  private final TextView grandTotalValue;
  @Nullable
  private final Button placeOrderButton;
  @Nullable
  private final TextView shippingAddressRow;
  @Nullable
  private final TextView shippingAddressView;
  @Nullable
  private final TextView shippingMethodRow;
  @Nullable
  private final TextView shippingMethodView;
  @Nullable
  private final TextView billingMethodView;
  @Nullable
  private final TableRow billingMethodRow;
  @Nullable
  private final TextView subtotalTitle;
  /**
   * Pending-update bits: 0x1 is order review set or changed, 0x2 is handler set and 0x4 is full
   * rebind.
   */
  private long dirtyFlags = -1L;
  private final View.OnClickListener placeOrderListener;
  
  public OrderReviewBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    // 26 slots: 0 is the root, 1 to 23 are the bound views, and 24 and 25 come from viewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includedLayouts, viewsWithIds));
  }
  
  private OrderReviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Local field count 1 reserves one observable slot, index 0, which updateRegistration uses for
    // the order review model.
    super(bindingComponent, root, 1, (NestedScrollView)bindings[1], (LinearLayout)bindings[25], (RecyclerView)bindings[24]);
    this.scrollContainer.setTag(null);
    this.rootLayout = ((FrameLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.subtotalValue = ((TextView)bindings[10]);
    this.subtotalValue.setTag(null);
    this.shippingRow = ((TableRow)bindings[11]);
    this.shippingRow.setTag(null);
    this.shippingTitle = ((TextView)bindings[12]);
    this.shippingTitle.setTag(null);
    this.shippingValue = ((TextView)bindings[13]);
    this.shippingValue.setTag(null);
    this.discountRow = ((TableRow)bindings[14]);
    this.discountRow.setTag(null);
    this.discountTitle = ((TextView)bindings[15]);
    this.discountTitle.setTag(null);
    this.discountValue = ((TextView)bindings[16]);
    this.discountValue.setTag(null);
    this.taxRow = ((TableRow)bindings[17]);
    this.taxRow.setTag(null);
    this.taxTitle = ((TextView)bindings[18]);
    this.taxTitle.setTag(null);
    this.taxValue = ((TextView)bindings[19]);
    this.taxValue.setTag(null);
    this.billingAddressView = ((TextView)bindings[2]);
    this.billingAddressView.setTag(null);
    this.grandTotalRow = ((TableRow)bindings[20]);
    this.grandTotalRow.setTag(null);
    this.grandTotalTitle = ((TextView)bindings[21]);
    this.grandTotalTitle.setTag(null);
    this.grandTotalValue = ((TextView)bindings[22]);
    this.grandTotalValue.setTag(null);
    this.placeOrderButton = ((Button)bindings[23]);
    this.placeOrderButton.setTag(null);
    this.shippingAddressRow = ((TextView)bindings[3]);
    this.shippingAddressRow.setTag(null);
    this.shippingAddressView = ((TextView)bindings[4]);
    this.shippingAddressView.setTag(null);
    this.shippingMethodRow = ((TextView)bindings[5]);
    this.shippingMethodRow.setTag(null);
    this.shippingMethodView = ((TextView)bindings[6]);
    this.shippingMethodView.setTag(null);
    this.billingMethodView = ((TextView)bindings[7]);
    this.billingMethodView.setTag(null);
    this.billingMethodRow = ((TableRow)bindings[8]);
    this.billingMethodRow.setTag(null);
    this.subtotalTitle = ((TextView)bindings[9]);
    this.subtotalTitle.setTag(null);
    setRootTag(root);
    // Id 1 is the only id registered, so onItemClick does not need to check the position.
    this.placeOrderListener = new ClickListenerAdapter(this, 1);
    // Construction ends with a full rebind request, so the first executeBindings attaches the
    // listener, sets the margin and fills every view.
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
      // Replaces the pending bits with 0x4 alone; both masks used in executeBindings include 0x4,
      // so a full rebind refreshes every view.
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }
  
  /**
   * Local field 0 is the order review model registered in setOrderReview; other ids are not
   * tracked here.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId)
    {
    case 0: 
      return onChangeOrderReview((OrderReviewRequestData)object, fieldId);
    }
    return false;
  }
  
  private boolean onChangeOrderReview(OrderReviewRequestData OrderReview, int fieldId)
  {
    // Field id 0 is taken as a change of the whole object and marks the model dirty; returning
    // true lets the library schedule a rebind.
    switch (fieldId)
    {
    case 0: 
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
      }
      return true;
    }
    // Any other field id is ignored and reports no change.
    return false;
  }
  
  @Override
  public void setOrderReview(@Nullable OrderReviewRequestData OrderReview)
  {
    // Registering before the field is set means later notifications from this model, not the
    // previous one, arrive at onFieldChange.
    updateRegistration(0, OrderReview);
    this.mOrderReview = OrderReview;
    synchronized (this)
    {
      this.dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }
  
  @Override
  public void setHandler(@Nullable OrderPlacer Handler)
  {
    // The handler is read only when the button is clicked; its bit 0x2 is in neither view mask in
    // executeBindings, so setting it changes no view.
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
    // Copy-and-clear under the lock: a setter called while bindings run sets a fresh bit and
    // triggers another pass instead of being lost.
    long dirtyFlags = 0L;
    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Both fields are read once into locals after the snapshot, so the whole pass uses one model
    // and one handler.
    OrderReviewRequestData orderReview = this.mOrderReview;
    OrderPlacer handler = this.mHandler;
    
    String orderReviewShippingMethod = null;
    String orderReviewShippingAddress = null;
    String orderReviewBillingAddress = null;
    String orderReviewBillingMethod = null;
    String orderReviewDataTaxTitle = null;
    String orderReviewDataTaxValue = null;
    String orderReviewDataSubtotalTitle = null;
    String orderReviewDataSubtotalValue = null;
    String orderReviewDataShippingTitle = null;
    String orderReviewDataShippingValue = null;
    String orderReviewDataDiscountTitle = null;
    String orderReviewDataDiscountValue = null;
    String orderReviewDataGrandTotalTitle = null;
    String orderReviewDataGrandTotalValue = null;
    int shippingRowVisibility = 0;
    int subtotalRowVisibility = 0;
    int discountRowVisibility = 0;
    int grandTotalRowVisibility = 0;
    int taxRowVisibility = 0;
    int shippingAddressVisibility = 0;
    int shippingMethodVisibility = 0;

    // Mask 0x5 is a model change or a full rebind; a handler-only change (0x2) skips all text and
    // visibility work.
    if ((dirtyFlags & 0x5L) != 0L)
    {
      OrderReviewData orderReviewData = null;
      // With no model, every string stays null, both lengths and all amounts stay zero and the
      // grand total is null, so every row whose visibility is computed below ends up gone.
      if (orderReview != null)
      {
        orderReviewShippingMethod = orderReview.getShippingMethod();
        orderReviewShippingAddress = orderReview.getShippingAddress();
        orderReviewBillingAddress = orderReview.getBillingAddress();
        orderReviewData = orderReview.getOrderReviewData();
        orderReviewBillingMethod = orderReview.getBillingMethod();
      }
      
      // A null shipping method counts as length 0, the same as an empty string, so either one
      // hides the shipping method views.
      int orderReviewShippingMethodLength = 0;
      if (orderReviewShippingMethod != null) {
        orderReviewShippingMethodLength = orderReviewShippingMethod.length();
      }
      int orderReviewShippingAddressLength = 0;
      if (orderReviewShippingAddress != null) {
        orderReviewShippingAddressLength = orderReviewShippingAddress.length();
      }

      Tax orderReviewTax;
      Subtotal orderReviewSubtotal;
      Shipping orderReviewShipping;
      Discount orderReviewDiscount;
      GrandTotal orderReviewGrandTotal;
      // The five totals come from the nested OrderReviewData; if it is absent they stay null even
      // when the addresses and methods are present.
      if (orderReviewData != null)
      {
        orderReviewTax = orderReviewData.getTax();
        orderReviewSubtotal = orderReviewData.getSubtotal();
        orderReviewShipping = orderReviewData.getShipping();
        orderReviewDiscount = orderReviewData.getDiscount();
        orderReviewGrandTotal = orderReviewData.getGrandTotal();
      }
      else
      {
        orderReviewTax = null;
        orderReviewSubtotal = null;
        orderReviewShipping = null;
        orderReviewDiscount = null;
        orderReviewGrandTotal = null;
      }
      // These booleans are computed once and reused both for the branch bits and for the
      // visibility values below.
      boolean orderShippingMethodLengthEq0Bool = orderReviewShippingMethodLength == 0;
      boolean orderShippingAddressTextLengthEq0Bool = orderReviewShippingAddressLength == 0;
      // These branch bits go only into the local copy; this.dirtyFlags was already cleared, so
      // they schedule no further pass.
      if ((dirtyFlags & 0x5L) != 0L) {
        if (orderShippingMethodLengthEq0Bool)
        {
          dirtyFlags |= 0x10000L;
        }
        else
        {
          dirtyFlags |= 0x8000L;
        }
      }
      if ((dirtyFlags & 0x5L) != 0L) {
        if (orderShippingAddressTextLengthEq0Bool)
        {
          dirtyFlags |= 0x100L;
        }
        else
        {
          dirtyFlags |= 0x80L;
        }
      }

      // Amounts default to 0.0, so a missing Tax, Subtotal, Shipping or Discount object hides its
      // row just as a zero amount does.
      float taxUnformatedValue = 0.0F;
      if (orderReviewTax != null)
      {
        orderReviewDataTaxTitle = orderReviewTax.getTitle();
        taxUnformatedValue = orderReviewTax.getUnformatedValue();
        orderReviewDataTaxValue = orderReviewTax.getValue();
      }

      float subtotalUnformatedValue = 0.0F;
      if (orderReviewSubtotal != null)
      {
        orderReviewDataSubtotalValue = orderReviewSubtotal.getValue();
        orderReviewDataSubtotalTitle = orderReviewSubtotal.getTitle();
        subtotalUnformatedValue = orderReviewSubtotal.getUnformatedValue();
      }

      float shippingUnformatedValue = 0.0F;
      if (orderReviewShipping != null)
      {
        shippingUnformatedValue = orderReviewShipping.getUnformatedValue();
        orderReviewDataShippingTitle = orderReviewShipping.getTitle();
        orderReviewDataShippingValue = orderReviewShipping.getValue();
      }

      float discountUnformatedValue = 0.0F;
      if (orderReviewDiscount != null)
      {
        orderReviewDataDiscountTitle = orderReviewDiscount.getTitle();
        orderReviewDataDiscountValue = orderReviewDiscount.getValue();
        discountUnformatedValue = orderReviewDiscount.getUnformatedValue();
      }
      // No unformatted amount is read for the grand total here; only its value and title strings
      // are used.
      if (orderReviewGrandTotal != null)
      {
        orderReviewDataGrandTotalValue = orderReviewGrandTotal.getValue();
        orderReviewDataGrandTotalTitle = orderReviewGrandTotal.getTitle();
      }
      // 8 is View.GONE: empty texts and zero amounts hide their rows
      shippingMethodVisibility = orderShippingMethodLengthEq0Bool ? 8 : 0;
      shippingAddressVisibility = orderShippingAddressTextLengthEq0Bool ? 8 : 0;
      // Exact float comparison with zero: an unformatted tax of 0.0 gives visibility 8 (gone),
      // while 0.01 gives 0 (visible).
      boolean taxIsZero = taxUnformatedValue == 0.0;
      boolean subtotalIsZero = subtotalUnformatedValue == 0.0;
      boolean shippingIsZero = shippingUnformatedValue == 0.0;
      boolean discountIsZero = discountUnformatedValue == 0.0;
      // The grand-total row is hidden when the value string is missing, not when the amount is
      // zero, so a zero total is still shown when its text is present.
      boolean grandTotalMissing = orderReviewDataGrandTotalValue == null;
      if ((dirtyFlags & 0x5L) != 0L) {
        if (taxIsZero)
        {
          dirtyFlags |= 0x1000L;
        }
        else
        {
          dirtyFlags |= 0x800L;
        }
      }
      if ((dirtyFlags & 0x5L) != 0L) {
        if (subtotalIsZero)
        {
          dirtyFlags |= 0x400L;
        }
        else
        {
          dirtyFlags |= 0x200L;
        }
      }
      if ((dirtyFlags & 0x5L) != 0L) {
        if (shippingIsZero)
        {
          dirtyFlags |= 16L;
        }
        else
        {
          dirtyFlags |= 8L;
        }
      }
      if ((dirtyFlags & 0x5L) != 0L) {
        if (discountIsZero)
        {
          dirtyFlags |= 64L;
        }
        else
        {
          dirtyFlags |= 32L;
        }
      }
      if ((dirtyFlags & 0x5L) != 0L) {
        if (grandTotalMissing)
        {
          dirtyFlags |= 16384L;
        }
        else
        {
          dirtyFlags |= 8192L;
        }
      }
      // Each row maps zero to 8 (gone) and anything else to 0 (visible). For example, shipping 5.0
      // with discount 0.0 shows the shipping row and hides the discount row.
      taxRowVisibility = taxIsZero ? 8 : 0;
      shippingRowVisibility = shippingIsZero ? 8 : 0;
      subtotalRowVisibility = subtotalIsZero ? 8 : 0;
      discountRowVisibility = discountIsZero ? 8 : 0;
      grandTotalRowVisibility = grandTotalMissing ? 8 : 0;
    }

    // Runs only on a full rebind: it pads the scroll container's bottom by the activity_margin and
    // button_height_generic dimensions added together, then attaches the place-order listener.
    if ((dirtyFlags & 0x4L) != 0L)
    {
      BindingAdapters.setBottomMargin(this.scrollContainer, this.scrollContainer.getResources().getDimension(R.dimen.activity_margin) + this.scrollContainer.getResources().getDimension(R.dimen.button_height_generic));
      this.placeOrderButton.setOnClickListener(this.placeOrderListener);
    }
    // Texts and visibilities are written together from the values computed above, so each row
    // shows the title and value read in the same pass.
    if ((dirtyFlags & 0x5L) != 0L)
    {
      TextViewBindingAdapter.setText(this.subtotalValue, orderReviewDataSubtotalValue);
      this.shippingRow.setVisibility(shippingRowVisibility);
      TextViewBindingAdapter.setText(this.shippingTitle, orderReviewDataShippingTitle);
      TextViewBindingAdapter.setText(this.shippingValue, orderReviewDataShippingValue);
      this.discountRow.setVisibility(discountRowVisibility);
      TextViewBindingAdapter.setText(this.discountTitle, orderReviewDataDiscountTitle);
      TextViewBindingAdapter.setText(this.discountValue, orderReviewDataDiscountValue);
      this.taxRow.setVisibility(taxRowVisibility);
      TextViewBindingAdapter.setText(this.taxTitle, orderReviewDataTaxTitle);
      TextViewBindingAdapter.setText(this.taxValue, orderReviewDataTaxValue);
      // The billing address has no visibility rule here, so its view keeps its layout visibility
      // when the address is null.
      TextViewBindingAdapter.setText(this.billingAddressView, orderReviewBillingAddress);
      this.grandTotalRow.setVisibility(grandTotalRowVisibility);
      TextViewBindingAdapter.setText(this.grandTotalTitle, orderReviewDataGrandTotalTitle);
      TextViewBindingAdapter.setText(this.grandTotalValue, orderReviewDataGrandTotalValue);
      // The shipping address label and its text share one visibility, as do the shipping method
      // label and text below.
      this.shippingAddressRow.setVisibility(shippingAddressVisibility);
      TextViewBindingAdapter.setText(this.shippingAddressView, orderReviewShippingAddress);
      this.shippingAddressView.setVisibility(shippingAddressVisibility);
      this.shippingMethodRow.setVisibility(shippingMethodVisibility);
      TextViewBindingAdapter.setText(this.shippingMethodView, orderReviewShippingMethod);
      this.shippingMethodView.setVisibility(shippingMethodVisibility);
      TextViewBindingAdapter.setText(this.billingMethodView, orderReviewBillingMethod);
      this.billingMethodRow.setVisibility(subtotalRowVisibility);
      TextViewBindingAdapter.setText(this.subtotalTitle, orderReviewDataSubtotalTitle);
    }
  }
  
  @Override
  public final void onItemClick(int position, View item)
  {
    // The position is ignored; the click is forwarded with its view only when a handler is set.
    OrderPlacer handler = this.mHandler;
    if (handler != null) {
      handler.placeOrder(item);
    }
  }
}
