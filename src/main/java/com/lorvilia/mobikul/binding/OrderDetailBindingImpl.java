/*
 * Binds an order-detail layout to an OrderDetailResponseData. setOrderDetail registers the order
 * for change notifications and marks it dirty, and executeBindings later copies its texts, totals
 * and visibility decisions into the mapped views. Dirty state is a bit mask in dirtyFlags, guarded
 * by synchronized(this): the setters and onChangeOrderData OR bits into it, executeBindings takes
 * a snapshot and clears it, and only bits 0x1 and 0x8 drive work. Two ClickListenerAdapter
 * instances send clicks from the action button and the reorder button to onItemClick as source ids
 * 1 and 2, which read the current handler, position and order at click time.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.handler.ReorderClickHandler;
import com.lorvilia.mobikul.helper.BindingAdapters;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.model.cart.GrandTotal;
import com.lorvilia.mobikul.model.cart.Shipping;
import com.lorvilia.mobikul.model.cart.Subtotal;
import com.lorvilia.mobikul.model.cart.Tax;
import com.lorvilia.mobikul.model.customer.order.OrderDetailResponseData;
import com.lorvilia.mobikul.model.customer.order.Totals;

public class OrderDetailBindingImpl extends OrderDetailBinding  implements ClickListenerAdapter.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only these two views are found by id rather than by a layout binding tag; their slots,
        // 31 and 32, are two of the three views handed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_info_rv, 31);
        sViewsWithIds.put(R.id.empty_view, 32);
    }
    // views
    private final CoordinatorLayout mainLayout;
    private final LinearLayout totalsLayout;
    private final TextView shippingMethodLabel;
    private final TextView shippingMethodValue;
    private final TextView billingMethodLabel;
    private final TextView billingMethodValue;
    private final TableRow subtotalRow;
    private final TextView subtotalTitle;
    private final TextView subtotalValue;
    private final TableRow shippingRow;
    private final TextView shippingTitle;
    private final TextView shippingValue;
    private final TextView orderNumberView;
    private final TableRow discountRow;
    private final TextView discountTitle;
    private final TextView discountValue;
    private final TableRow taxRow;
    private final TextView taxTitle;
    private final TextView taxValue;
    private final TableRow grandTotalRow;
    private final TextView grandTotalTitle;
    private final TextView grandTotalValue;
    private final View divider;
    private final Button reorderButton;
    private final TextView placedOnDate;
    private final TextView statusLabel;
    private final TextView shippingAddressTitle;
    private final TextView shippingAddressValue;
    private final TextView billingAddressTitle;
    private final TextView billingAddressValue;
    // listeners
    private final View.OnClickListener rootClickListener;
    private final View.OnClickListener reorderClickListener;
    // bits of the bindings that still have to be run
    private long dirtyFlags = -1L;


    public OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 33 slots are indices 0 to 32; each view field below is cast from one fixed slot, so
        // a view that moves in the layout needs its index changed here too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single registration slot 0
        // used by setOrderDetail and onFieldChange. Slots 32, 29 and 31 go to the superclass.
        super(bindingComponent, root, 1 , (TextView) bindings[32]
            , (Button) bindings[29]
            , (RecyclerView) bindings[31]
            );
        // Each mapped view has the tag it carried in the inflated layout cleared once its slot has
        // been read.
        this.actionButton.setTag(null);
        this.mainLayout = (CoordinatorLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.totalsLayout = (LinearLayout) bindings[1];
        this.totalsLayout.setTag(null);
        this.shippingMethodLabel = (TextView) bindings[10];
        this.shippingMethodLabel.setTag(null);
        this.shippingMethodValue = (TextView) bindings[11];
        this.shippingMethodValue.setTag(null);
        this.billingMethodLabel = (TextView) bindings[12];
        this.billingMethodLabel.setTag(null);
        this.billingMethodValue = (TextView) bindings[13];
        this.billingMethodValue.setTag(null);
        this.subtotalRow = (TableRow) bindings[14];
        this.subtotalRow.setTag(null);
        this.subtotalTitle = (TextView) bindings[15];
        this.subtotalTitle.setTag(null);
        this.subtotalValue = (TextView) bindings[16];
        this.subtotalValue.setTag(null);
        this.shippingRow = (TableRow) bindings[17];
        this.shippingRow.setTag(null);
        this.shippingTitle = (TextView) bindings[18];
        this.shippingTitle.setTag(null);
        this.shippingValue = (TextView) bindings[19];
        this.shippingValue.setTag(null);
        this.orderNumberView = (TextView) bindings[2];
        this.orderNumberView.setTag(null);
        this.discountRow = (TableRow) bindings[20];
        this.discountRow.setTag(null);
        this.discountTitle = (TextView) bindings[21];
        this.discountTitle.setTag(null);
        this.discountValue = (TextView) bindings[22];
        this.discountValue.setTag(null);
        this.taxRow = (TableRow) bindings[23];
        this.taxRow.setTag(null);
        this.taxTitle = (TextView) bindings[24];
        this.taxTitle.setTag(null);
        this.taxValue = (TextView) bindings[25];
        this.taxValue.setTag(null);
        this.grandTotalRow = (TableRow) bindings[26];
        this.grandTotalRow.setTag(null);
        this.grandTotalTitle = (TextView) bindings[27];
        this.grandTotalTitle.setTag(null);
        this.grandTotalValue = (TextView) bindings[28];
        this.grandTotalValue.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.reorderButton = (Button) bindings[30];
        this.reorderButton.setTag(null);
        this.placedOnDate = (TextView) bindings[4];
        this.placedOnDate.setTag(null);
        this.statusLabel = (TextView) bindings[5];
        this.statusLabel.setTag(null);
        this.shippingAddressTitle = (TextView) bindings[6];
        this.shippingAddressTitle.setTag(null);
        this.shippingAddressValue = (TextView) bindings[7];
        this.shippingAddressValue.setTag(null);
        this.billingAddressTitle = (TextView) bindings[8];
        this.billingAddressTitle.setTag(null);
        this.billingAddressValue = (TextView) bindings[9];
        this.billingAddressValue.setTag(null);
        setRootTag(root);

        // Source id 1 reaches case 1 of onItemClick; executeBindings attaches this adapter to
        // actionButton.
        this.rootClickListener = new ClickListenerAdapter(this, 1);
        // Source id 2 reaches case 2 of onItemClick and is attached to the reorder button.
        this.reorderClickListener = new ClickListenerAdapter(this, 2);

        // Sets the full-rebind bit, so the first pass both attaches the listeners and fills every
        // order view, even before any order is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here; the values arrive through the typed setters below.
        return false;
    }

    /**
     * Bit 0x8 means a full rebind. executeBindings() attaches listeners under 0x8 and rebuilds all
     * order-derived views under 0x1 or 0x8 (mask 9).
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing drops any pending 0x2 and 0x4 bits, which gate no work
            // in executeBindings.
            dirtyFlags = 8L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the OrderDetailResponseData registered in setOrderDetail; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderData((OrderDetailResponseData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderData(OrderDetailResponseData OrderData, int fieldId) {
        // Field id 0 is data binding's whole-object change id, so only a full change notification
        // marks the order dirty; a change to a single named property returns false and leaves the
        // views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;

    }

    @Override
    public void setOrderDetail(OrderDetailResponseData OrderDetail) {
        // Moves the change observer from the previous order to this one; with null, the old order
        // is released and nothing new is observed.
        updateRegistration(0, OrderDetail);
        this.orderDetail = OrderDetail;
        // Bit 0x1 makes the next executeBindings() rebuild every order-derived text and visibility.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        // Schedules executeBindings rather than running it, so several setter calls before the
        // next frame collapse into one pass.
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer position) {
        this.position = position;
        // executeBindings() never tests bit 0x2, so a new position only matters at the next click.
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setHandler(ReorderClickHandler handler) {
        this.handler = handler;
        synchronized(this) {
            // Bit 0x4 likewise gates no work in executeBindings(). The handler is read when clicked.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Reads order, position and handler at click time, so the latest setter values are used even
     * though the listeners were attached only once.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        OrderDetailResponseData orderDetail = this.orderDetail;
        Integer positionInt = position;
        boolean handlerJavaLangObjectNull = false;
        ReorderClickHandler handler = this.handler;
        boolean orderDetailJavaLangObjectNull = false;


        switch(sourceId) {
            case 1: {
                // The flag is true when a handler is set; without a handler, the click does
                // nothing.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // intValue() unboxes position, so setPosition needs a non-null value before
                    // this button is clicked, or this line throws NullPointerException.
                    handler.downloadOrderInfo(positionInt.intValue());
                }
                break;
            }
            case 2: {

                handlerJavaLangObjectNull = (handler) != (null);
                orderDetailJavaLangObjectNull = (orderDetail) != (null);
                // Both a handler and an order are required, so a click before setOrderDetail is
                // ignored.
                if ((handlerJavaLangObjectNull) && (orderDetailJavaLangObjectNull)) {
                    // Passes the order's increment id, the same number that orderNumberView shows.
                    handler.onReorderClick(view, orderDetail.getIncrementId());
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and the clear happen under the same lock the setters use, so a bit set by a
        // setter during this pass stays for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Works on local copies, so a setter call cannot swap values partway through the pass.
        OrderDetailResponseData orderDetail = this.orderDetail;
        Integer position = this.position;
        ReorderClickHandler handler = this.handler;

        String shippingMethod = null;
        String billingMethod = null;
        String shippingAddress = null;
        String billingAddress = null;
        String status = null;
        String state = null;
        String orderNumber = null;
        String placedOnText = null;
        String subtotalTitleText = null;
        String subtotalValueText = null;
        String shippingTitleText = null;
        String shippingValueText = null;
        String discountTitleText = null;
        String discountValueText = null;
        String taxTitleText = null;
        String taxValueText = null;
        String grandTotalTitleText = null;
        String grandTotalValueText = null;
        // These int defaults are View.VISIBLE (0); they reach views only under mask 9, where each
        // one is reassigned first.
        int downloadVisibility = 0;
        int reorderVisibility = 0;
        int orderNumberVisibility = 0;
        int orderDateVisibility = 0;
        int shippingMethodVisibility = 0;
        int billingMethodVisibility = 0;
        int shippingAddressVisibility = 0;
        int billingAddressVisibility = 0;
        int statusVisibility = 0;
        int subtotalVisibility = 0;
        int shippingVisibility = 0;
        int discountVisibility = 0;
        int taxVisibility = 0;
        int grandTotalVisibility = 0;

        if ((dirtyFlags & 9L) != 0) {
            String orderDate = null;
            Totals totals = null;
            boolean isCanReorder = false;
            boolean isGdprShowDownloadButton = false;
            int orderIncrementId = 0;

            // With a null order, every local keeps its default. The reorder and download buttons
            // become GONE. Increment id 0 hides the order number, totalsLayout and the divider.
            // All five totals rows hide because their amounts stay 0. The text views stay visible
            // with null text, because null strings do not count as empty.
            if (orderDetail != null) {
                orderDate = orderDetail.getOrderDate();
                shippingMethod = orderDetail.getShippingMethod();
                shippingAddress = orderDetail.getShippingAddress();
                billingAddress = orderDetail.getBillingAddress();
                totals = orderDetail.getTotals();
                status = orderDetail.getStatusLabel();
                isCanReorder = orderDetail.isCanReorder();
                state = orderDetail.getState();
                isGdprShowDownloadButton = orderDetail.isGdprShowDownloadButton();
                orderIncrementId = orderDetail.getIncrementId();
                billingMethod = orderDetail.getBillingMethod();
            }
            // These branch bits go into the local snapshot only, and this.dirtyFlags is not
            // touched; the visibility values below come straight from the booleans.
            if ((dirtyFlags & 9L) != 0) {
                dirtyFlags |= isCanReorder ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 9L) != 0) {
                dirtyFlags |= isGdprShowDownloadButton ? 0x8000L : 0x4000L;
            }
            // Built even when the date is null or empty; whether placedOnDate shows is decided
            // from the emptiness test below.
            placedOnText = placedOnDate.getResources().getString(R.string.placed_on_Xdate, orderDate);
            reorderVisibility = isCanReorder ? View.VISIBLE : View.GONE;
            downloadVisibility = isGdprShowDownloadButton ? View.VISIBLE : View.GONE;
            // The int id is boxed to serve as the format argument for title_activity_order_noX.
            orderNumber = orderNumberView.getResources()
                    .getString(R.string.title_activity_order_noX, Integer.valueOf(orderIncrementId));

            // An increment id of 0 hides the order number, totalsLayout and the divider together;
            // id 12 leaves all three visible.
            boolean isIncrementIdEquals0 = orderIncrementId == 0;
            if ((dirtyFlags & 9L) != 0) {
                dirtyFlags |= isIncrementIdEquals0 ? 0x2000000L : 0x1000000L;
            }
            // A null date counts as not empty, so only an empty string hides the date view; every
            // text check below follows the same rule.
            boolean orderDateEmpty = orderDate != null ? orderDate.isEmpty() : false;
            if ((dirtyFlags & 9L) != 0) {
                dirtyFlags |= orderDateEmpty ? 0x20L : 0x10L;
            }
            boolean shippingMethodEmpty = shippingMethod != null ? shippingMethod.isEmpty() : false;
            if ((dirtyFlags & 9L) != 0) {
                dirtyFlags |= shippingMethodEmpty ? 0x8000000L : 0x4000000L;
            }
            boolean shippingAddressEmpty = shippingAddress != null ? shippingAddress.isEmpty() : false;
            if ((dirtyFlags & 9L) != 0) {
                dirtyFlags |= shippingAddressEmpty ? 0x80000000L : 0x40000000L;
            }
            boolean billingAddressEmpty = billingAddress != null ? billingAddress.isEmpty() : false;
            if ((dirtyFlags & 9L) != 0) {
                dirtyFlags |= billingAddressEmpty ? 0x20000000L : 0x10000000L;
            }

            Shipping shipping = null;
            Subtotal subtotal = null;
            Tax tax = null;
            Tax discount = null;
            GrandTotal grandTotal = null;
            // With no totals object, all five amounts stay 0f and every totals row is hidden.
            if (totals != null) {
                shipping = totals.getShipping();
                subtotal = totals.getSubtotal();
                tax = totals.getTax();
                discount = totals.getDiscount();
                grandTotal = totals.getGrandTotal();
            }

            boolean statusEmpty = status != null ? status.isEmpty() : false;
            if ((dirtyFlags & 9L) != 0) {
                dirtyFlags |= statusEmpty ? 0x2000L : 0x1000L;
            }
            boolean billingMethodEmpty = billingMethod != null ? billingMethod.isEmpty() : false;
            if ((dirtyFlags & 9L) != 0) {
                dirtyFlags |= billingMethodEmpty ? 0x80L : 0x40L;
            }

            orderNumberVisibility = isIncrementIdEquals0 ? View.GONE : View.VISIBLE;
            orderDateVisibility = orderDateEmpty ? View.GONE : View.VISIBLE;
            shippingMethodVisibility = shippingMethodEmpty ? View.GONE : View.VISIBLE;
            shippingAddressVisibility = shippingAddressEmpty ? View.GONE : View.VISIBLE;
            billingAddressVisibility = billingAddressEmpty ? View.GONE : View.VISIBLE;
            statusVisibility = statusEmpty ? View.GONE : View.VISIBLE;
            billingMethodVisibility = billingMethodEmpty ? View.GONE : View.VISIBLE;

            // Each unformatted float is used only for the zero test; the row itself shows the
            // formatted getValue text.
            float shippingAmount = 0f;
            if (shipping != null) {
                shippingTitleText = shipping.getTitle();
                shippingValueText = shipping.getValue();
                shippingAmount = shipping.getUnformatedValue();
            }
            float subtotalAmount = 0f;
            if (subtotal != null) {
                subtotalTitleText = subtotal.getTitle();
                subtotalValueText = subtotal.getValue();
                subtotalAmount = subtotal.getUnformatedValue();
            }
            float taxAmount = 0f;
            if (tax != null) {
                taxAmount = tax.getUnformatedValue();
                taxTitleText = tax.getTitle();
                taxValueText = tax.getValue();
            }
            float discountAmount = 0f;
            // getDiscount returns a Tax, which is read through the same three getters as tax.
            if (discount != null) {
                discountValueText = discount.getValue();
                discountTitleText = discount.getTitle();
                discountAmount = discount.getUnformatedValue();
            }
            float grandTotalAmount = 0f;
            if (grandTotal != null) {
                grandTotalAmount = grandTotal.getUnformatedValue();
                grandTotalValueText = grandTotal.getValue();
                grandTotalTitleText = grandTotal.getTitle();
            }

            // Each float widens to double before an exact compare, so 0.0f and -0.0f hide the row
            // while any nonzero value, even 0.01f, keeps it visible; for example, discount 0 with
            // tax 1.5 hides discountRow and shows taxRow.
            boolean shippingAmountDoubleCompareDouble00 = shippingAmount == 0.0;
            boolean subtotalAmountDoubleCompareDouble00 = subtotalAmount == 0.0;
            boolean taxAmountDoubleCompareDouble00 = taxAmount == 0.0;
            boolean discountAmountDoubleCompareDouble00 = discountAmount == 0.0;
            boolean grandTotalAmountDoubleCompareDouble00 = grandTotalAmount == 0.0;
            if ((dirtyFlags & 9L) != 0) {
                dirtyFlags |= shippingAmountDoubleCompareDouble00 ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 9L) != 0) {
                dirtyFlags |= subtotalAmountDoubleCompareDouble00 ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 9L) != 0) {
                dirtyFlags |= taxAmountDoubleCompareDouble00 ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 9L) != 0) {
                dirtyFlags |= discountAmountDoubleCompareDouble00 ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 9L) != 0) {
                dirtyFlags |= grandTotalAmountDoubleCompareDouble00 ? 0x800L : 0x400L;
            }

            shippingVisibility = shippingAmountDoubleCompareDouble00 ? View.GONE : View.VISIBLE;
            taxVisibility = taxAmountDoubleCompareDouble00 ? View.GONE : View.VISIBLE;
            discountVisibility = discountAmountDoubleCompareDouble00 ? View.GONE : View.VISIBLE;
            subtotalVisibility = subtotalAmountDoubleCompareDouble00 ? View.GONE : View.VISIBLE;
            grandTotalVisibility = grandTotalAmountDoubleCompareDouble00 ? View.GONE : View.VISIBLE;
        }
        // The adapters carry no order data, so attaching them once on a full rebind is enough;
        // setOrderDetail alone does not reattach them.
        if ((dirtyFlags & 8L) != 0) {
            this.actionButton.setOnClickListener(rootClickListener);
            this.reorderButton.setOnClickListener(reorderClickListener);
        }
        if ((dirtyFlags & 9L) != 0) {
            // actionButton follows the GDPR flag, while totalsLayout, orderNumberView and the
            // divider follow the increment-id test rather than the totals.
            this.actionButton.setVisibility(downloadVisibility);
            this.totalsLayout.setVisibility(orderNumberVisibility);
            this.shippingMethodLabel.setVisibility(shippingMethodVisibility);
            TextViewBindingAdapter.setText(this.shippingMethodValue, shippingMethod);
            this.shippingMethodValue.setVisibility(shippingMethodVisibility);
            this.billingMethodLabel.setVisibility(billingMethodVisibility);
            TextViewBindingAdapter.setText(this.billingMethodValue, billingMethod);
            this.billingMethodValue.setVisibility(billingMethodVisibility);
            // Each totals row gets its visibility and its title and value texts together; a hidden
            // row still receives its texts.
            this.subtotalRow.setVisibility(subtotalVisibility);
            TextViewBindingAdapter.setText(this.subtotalTitle, subtotalTitleText);
            TextViewBindingAdapter.setText(this.subtotalValue, subtotalValueText);
            this.shippingRow.setVisibility(shippingVisibility);
            TextViewBindingAdapter.setText(this.shippingTitle, shippingTitleText);
            TextViewBindingAdapter.setText(this.shippingValue, shippingValueText);
            TextViewBindingAdapter.setText(this.orderNumberView, orderNumber);
            this.orderNumberView.setVisibility(orderNumberVisibility);
            this.discountRow.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.discountTitle, discountTitleText);
            TextViewBindingAdapter.setText(this.discountValue, discountValueText);
            this.taxRow.setVisibility(taxVisibility);
            TextViewBindingAdapter.setText(this.taxTitle, taxTitleText);
            TextViewBindingAdapter.setText(this.taxValue, taxValueText);
            this.grandTotalRow.setVisibility(grandTotalVisibility);
            TextViewBindingAdapter.setText(this.grandTotalTitle, grandTotalTitleText);
            TextViewBindingAdapter.setText(this.grandTotalValue, grandTotalValueText);
            this.divider.setVisibility(orderNumberVisibility);
            this.reorderButton.setVisibility(reorderVisibility);
            TextViewBindingAdapter.setText(this.placedOnDate, placedOnText);
            this.placedOnDate.setVisibility(orderDateVisibility);
            TextViewBindingAdapter.setText(this.statusLabel, status);
            this.statusLabel.setVisibility(statusVisibility);
            // The status label's background comes from state while its text comes from
            // getStatusLabel, and this call runs even when state is null.
            BindingAdapters.setOrderStatusBackground(this.statusLabel, state);
            this.shippingAddressTitle.setVisibility(shippingAddressVisibility);
            TextViewBindingAdapter.setText(this.shippingAddressValue, shippingAddress);
            this.shippingAddressValue.setVisibility(shippingAddressVisibility);
            this.billingAddressTitle.setVisibility(billingAddressVisibility);
            TextViewBindingAdapter.setText(this.billingAddressValue, billingAddress);
            this.billingAddressValue.setVisibility(billingAddressVisibility);
        }
    }
}
