/*
 * Binds a CartDetailsResponse to the cart screen (amount rows, item count, coupon field, message,
 * checkout buttons) and routes button clicks to a CartController. Setting the cart or handler, or
 * a change reported by the observed cart object, sets bits in dirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and recomputes only the view
 * groups they cover. A full invalidation (bit 3) also attaches the click listeners and the coupon
 * text listener. Clicks arrive from ClickListenerAdapter as numeric source ids and are dispatched
 * in onItemClick, which reads handler and cartDetails at click time.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.handler.CartController;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.model.cart.CartDetailsResponse;
import com.lorvilia.mobikul.model.cart.Discount;
import com.lorvilia.mobikul.model.cart.GrandTotal;
import com.lorvilia.mobikul.model.cart.Item;
import com.lorvilia.mobikul.model.cart.Shipping;
import com.lorvilia.mobikul.model.cart.Subtotal;
import com.lorvilia.mobikul.model.cart.Tax;

import java.util.List;

/**
 * Acts as the ItemClickCallback itself, so every ClickListenerAdapter built in the constructor
 * calls back into onItemClick with its own id.
 */
public class CartDetailsBindingImpl extends CartDetailsBinding implements ClickListenerAdapter.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only products_rv is listed, at slot 28 of the 29-slot bindings array, so mapBindings can
        // find that RecyclerView; executeBindings never updates it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.products_rv, 28);
    }
    /**
     * Created during field initialisation, before the constructor body runs; it is attached to
     * couponInput only in a bit-3 pass of executeBindings.
     */
    private InverseBindingListener couponTextListener = new CouponCodeListener(this);
    // bit 0: cartDetails, bit 1: handler, bit 2: applyButtonStatus, bit 3: invalidate all
    private long dirtyFlags = -1L;
    // views
    private final FrameLayout rootFrame;
    private final TextView discountTitle;
    private final TextView discountValue;
    private final TableRow taxRow;
    private final TextView taxValue;
    private final TextView itemsCountText;
    private final TextView shippingTitle;
    private final TableRow discountRow;
    private final Button proceedButton;
    private final TableRow shippingRow;
    private final TextView grandTotalValue;
    private final Button updateCartButton;
    private final TextView subtotalTitle;
    private final TextView shippingValue;
    private final TextView taxTitle;
    private final TextView subtotalValue;
    private final TextView grandTotalTitle;
    private final TableRow subtotalRow;
    private final TableRow grandTotalRow;
    private final TextView totalText;
    private final TextView messageText;
    final EditText couponInput;
    // listeners
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback6;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whichever view group it belongs to.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing: bit 3 alone makes every group dirty,
                // because each group mask tested in executeBindings (0x8, 0x9, 0xd) includes it.
                dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    public CartDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps 29 view slots from the inflated root; slot 28 comes from sViewsWithIds and
        // mapBindings locates the rest.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private CartDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches cartDetails, the single observed object, registered at
        // slot 0 in setCartDetails.
        super(bindingComponent, root, 1
            , (Button) bindings[9]
            , (TextView) bindings[10]
            , (ProgressBar) bindings[27]
            , (Button) bindings[26]
            , (RecyclerView) bindings[28]
            , (NestedScrollView) bindings[1]
            , (Button) bindings[6]
            );
        // Each mapped view's tag is reset to null once the view is held in a field.
        this.addToCart.setTag(null);
        this.cartTotalText.setTag(null);
        this.progressBar.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.subtotalRow = (TableRow) bindings[11];
        this.subtotalRow.setTag(null);
        this.subtotalTitle = (TextView) bindings[12];
        this.subtotalTitle.setTag(null);
        this.subtotalValue = (TextView) bindings[13];
        this.subtotalValue.setTag(null);
        this.shippingRow = (TableRow) bindings[14];
        this.shippingRow.setTag(null);
        this.shippingTitle = (TextView) bindings[15];
        this.shippingTitle.setTag(null);
        this.shippingValue = (TextView) bindings[16];
        this.shippingValue.setTag(null);
        this.discountRow = (TableRow) bindings[17];
        this.discountRow.setTag(null);
        this.discountTitle = (TextView) bindings[18];
        this.discountTitle.setTag(null);
        this.discountValue = (TextView) bindings[19];
        this.discountValue.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.taxRow = (TableRow) bindings[20];
        this.taxRow.setTag(null);
        this.taxTitle = (TextView) bindings[21];
        this.taxTitle.setTag(null);
        this.taxValue = (TextView) bindings[22];
        this.taxValue.setTag(null);
        this.grandTotalRow = (TableRow) bindings[23];
        this.grandTotalRow.setTag(null);
        this.grandTotalTitle = (TextView) bindings[24];
        this.grandTotalTitle.setTag(null);
        this.grandTotalValue = (TextView) bindings[25];
        this.grandTotalValue.setTag(null);
        this.itemsCountText = (TextView) bindings[3];
        this.itemsCountText.setTag(null);
        this.totalText = (TextView) bindings[4];
        this.totalText.setTag(null);
        this.proceedButton = (Button) bindings[5];
        this.proceedButton.setTag(null);
        this.updateCartButton = (Button) bindings[7];
        this.updateCartButton.setTag(null);
        this.couponInput = (EditText) bindings[8];
        this.couponInput.setTag(null);
        this.continueButton.setTag(null);
        this.scrollView.setTag(null);
        this.placeOrderButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListenerAdapter(this, 3);
        mCallback2 = new ClickListenerAdapter(this, 4);
        mCallback3 = new ClickListenerAdapter(this, 5);
        mCallback1 = new ClickListenerAdapter(this, 1);
        mCallback4 = new ClickListenerAdapter(this, 2);
        mCallback6 = new ClickListenerAdapter(this, 6);
        // Schedules the first full pass; no text, visibility or listener is applied until it runs.
        invalidateAll();
    }

    @Override
    public void setCartDetails(CartDetailsResponse CartDetails) {
        // Moves the change subscription at slot 0 to this cart object, so its later notifications
        // reach onFieldChange.
        updateRegistration(0, CartDetails);
        this.cartDetails = CartDetails;
        synchronized(this) {
            // Bit 0 alone reaches every cart-driven group, since the masks 0x9 and 0xd both
            // include it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setHandler(CartController Handler) {
        // The handler drives no bound view; only onItemClick reads it, at the moment of a click.
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so notifications for any other id are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCartDetails((CartDetailsResponse) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCartDetails(CartDetailsResponse CartDetails, int fieldId) {
        // Field id 0 reports the whole object as changed, so every cart-driven group is marked
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so a change flagged while views are
        // being updated lands in the cleared field and is kept for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CartDetailsResponse cartDetails = this.cartDetails;
        CartController handler = this.handler;
        boolean couponCodeNull;
        int subtotalRowVisibility;
        int applyButtonColor;
        String totalLabel;
        int scrollViewVisibility;
        String itemsCountLabel;
        int discountRowVisibility;
        int grandTotalRowVisibility;
        boolean proceedToCheckout;
        String shippingAmount;
        String shippingLabel;
        int continueButtonVisibility;
        boolean applyEnabled;
        String grandTotalLabel;
        int progressBarVisibility;
        String message;
        String taxAmount;
        String subtotalAmount;
        int shippingRowVisibility;
        String discountLabel;
        String subtotalLabel;
        String taxLabel;
        int messageVisibility;
        int taxRowVisibility;
        String grandTotalAmount;
        String couponCode;
        String discountAmount;

        // 0xd covers bits 0, 2 and 3: a cart change, an apply-button field change, or a full
        // invalidation.
        if ((dirtyFlags & 0xdL) != 0L) {
            // Bits 0 and 3 only; a change to the apply-button field alone (bit 2) skips the whole
            // cart extraction below.
            long cartFlags = dirtyFlags & 9L;
            if (cartFlags != 0L) {
                GrandTotal grandTotal;
                Subtotal subtotal;
                List<Item> items;
                boolean checkoutEnabled;
                Tax tax;
                Discount discount;
                Shipping shipping;
                // A null cart yields null text, false flags and zero amounts, so item count 0
                // shows the progress bar and hides the scroll view, and the message shows because
                // proceedToCheckout is false.
                if (cartDetails != null) {
                    couponCode = cartDetails.getCouponCode();
                    message = cartDetails.getMessage();
                    grandTotal = cartDetails.getGrandTotal();
                    subtotal = cartDetails.getSubtotal();
                    items = cartDetails.getItems();
                    checkoutEnabled = cartDetails.isCheckoutEnabled();
                    tax = cartDetails.getTax();
                    discount = cartDetails.getDiscount();
                    proceedToCheckout = cartDetails.isProceedToCheckout();
                    shipping = cartDetails.getShipping();
                } else {
                    couponCode = null;
                    message = null;
                    grandTotal = null;
                    subtotal = null;
                    items = null;
                    checkoutEnabled = false;
                    tax = null;
                    discount = null;
                    proceedToCheckout = false;
                    shipping = null;
                }
                if (cartFlags != 0L) {
                    // The higher bits ORed into this local copy only record which branch each
                    // condition took; they are never written back to the field.
                    dirtyFlags |= checkoutEnabled ? 33554432L : 16777216L;
                }
                couponCodeNull = couponCode == null;
                continueButtonVisibility = checkoutEnabled ? View.VISIBLE : View.GONE;
                boolean cannotProceed = !proceedToCheckout;
                if ((dirtyFlags & 0x9L) != 0L) {
                    // Bit 0x4000 (coupon code not null) is what later allows couponCode.isEmpty()
                    // to be evaluated.
                    if (couponCodeNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0L) {
                    dirtyFlags |= cannotProceed ? 512L : 256L;
                }
                // Each amount carries a display string, a title and an unformatted float, and only
                // the float decides whether its row is shown.
                float grandTotalRaw;
                if (grandTotal != null) {
                    grandTotalAmount = grandTotal.getValue();
                    grandTotalLabel = grandTotal.getTitle();
                    grandTotalRaw = grandTotal.getUnformatedValue();
                } else {
                    grandTotalRaw = 0.0F;
                    grandTotalLabel = null;
                    grandTotalAmount = null;
                }
                float subtotalRaw;
                if (subtotal != null) {
                    subtotalAmount = subtotal.getValue();
                    subtotalRaw = subtotal.getUnformatedValue();
                    subtotalLabel = subtotal.getTitle();
                } else {
                    subtotalRaw = 0.0F;
                    subtotalAmount = null;
                    subtotalLabel = null;
                }
                int itemCount;
                // A null item list counts as zero items.
                if (items != null) {
                    itemCount = items.size();
                } else {
                    itemCount = 0;
                }
                float taxRaw;
                if (tax != null) {
                    taxAmount = tax.getValue();
                    taxLabel = tax.getTitle();
                    taxRaw = tax.getUnformatedValue();
                } else {
                    taxRaw = 0.0F;
                    taxAmount = null;
                    taxLabel = null;
                }
                float discountRaw;
                if (discount != null) {
                    discountRaw = discount.getUnformatedValue();
                    discountLabel = discount.getTitle();
                    discountAmount = discount.getValue();
                } else {
                    discountRaw = 0.0F;
                    discountLabel = null;
                    discountAmount = null;
                }
                float shippingRaw;
                if (shipping != null) {
                    shippingAmount = shipping.getValue();
                    shippingLabel = shipping.getTitle();
                    shippingRaw = shipping.getUnformatedValue();
                } else {
                    shippingRaw = 0.0F;
                    shippingAmount = null;
                    shippingLabel = null;
                }
                // The message is shown exactly when the cart reports that checkout cannot proceed.
                messageVisibility = cannotProceed ? View.VISIBLE : View.GONE;
                // Example: if cart_total resolved to "Total" and the grand total value were
                // "$40.00", the label would read "Total : $40.00".
                totalLabel = totalText.getResources().getString(R.string.cart_total) + " : " + grandTotalAmount;
                // Exact float comparison: only an unformatted value of exactly 0 hides a row, so
                // 0.0 hides the grand total row while 0.01 keeps it visible.
                boolean grandTotalZero = grandTotalRaw == 0.0;
                boolean subtotalZero = subtotalRaw == 0.0;
                // Example: three items give "3 " followed by the cart_items string.
                String itemsCountPrefix = itemCount + " ";
                boolean hasItems = itemCount != 0;
                boolean taxZero = taxRaw == 0.0;
                boolean discountZero = discountRaw == 0.0;
                boolean shippingZero = shippingRaw == 0.0;
                if ((dirtyFlags & 0x9L) != 0L) {
                    dirtyFlags |= grandTotalZero ? 536870912L : 268435456L;
                }
                if ((dirtyFlags & 0x9L) != 0L) {
                    dirtyFlags |= subtotalZero ? 128L : 64L;
                }
                if ((dirtyFlags & 0x9L) != 0L) {
                    if (hasItems) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 134217728L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 67108864L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0L) {
                    dirtyFlags |= taxZero ? 2097152L : 1048576L;
                }
                if ((dirtyFlags & 0x9L) != 0L) {
                    dirtyFlags |= discountZero ? 524288L : 262144L;
                }
                if ((dirtyFlags & 0x9L) != 0L) {
                    dirtyFlags |= shippingZero ? 131072L : 65536L;
                }
                grandTotalRowVisibility = grandTotalZero ? View.GONE : View.VISIBLE;
                subtotalRowVisibility = subtotalZero ? View.GONE : View.VISIBLE;
                itemsCountLabel = itemsCountPrefix + itemsCountText.getResources().getString(R.string.cart_items);
                // With no items the scroll view is hidden and the progress bar shown; with one or
                // more items the reverse holds.
                scrollViewVisibility = hasItems ? View.VISIBLE : View.GONE;
                progressBarVisibility = hasItems ? View.GONE : View.VISIBLE;
                taxRowVisibility = taxZero ? View.GONE : View.VISIBLE;
                discountRowVisibility = discountZero ? View.GONE : View.VISIBLE;
                shippingRowVisibility = shippingZero ? View.GONE : View.VISIBLE;
            } else {
                // Reached only when bit 2 alone is dirty; these defaults never reach a view
                // because the update block guarded by 0x9 below does not run.
                taxRowVisibility = 0;
                shippingRowVisibility = 0;
                subtotalRowVisibility = 0;
                totalLabel = null;
                scrollViewVisibility = 0;
                itemsCountLabel = null;
                progressBarVisibility = 0;
                discountRowVisibility = 0;
                couponCode = null;
                grandTotalRowVisibility = 0;
                grandTotalAmount = null;
                discountLabel = null;
                message = null;
                subtotalLabel = null;
                messageVisibility = 0;
                taxLabel = null;
                discountAmount = null;
                proceedToCheckout = false;
                taxAmount = null;
                shippingAmount = null;
                shippingLabel = null;
                subtotalAmount = null;
                couponCodeNull = false;
                continueButtonVisibility = 0;
                grandTotalLabel = null;
            }
            int applyButtonStatus;
            // Read on every pass through the outer block, not only in the cart branch, so a
            // field-42 change alone is picked up.
            if (cartDetails != null) {
                applyButtonStatus = cartDetails.getApplyButtonStatus();
            } else {
                applyButtonStatus = 0;
            }
            // Only status 1 enables the apply button; 0, a null cart or any other value disables
            // it and paints it grey_400.
            applyEnabled = applyButtonStatus == 1;
            if ((dirtyFlags & 0xdL) != 0L) {
                if (applyEnabled) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            if (applyEnabled) {
                // The colour is resolved against addToCart's context.
                applyButtonColor = getColorFromResource(addToCart, R.color.colorAccent);
            } else {
                applyButtonColor = getColorFromResource(addToCart, R.color.grey_400);
            }
        } else {
            // Reached when only the handler bit is dirty; none of these defaults reach a view,
            // because each later update block is guarded by a mask that this pass does not match.
            applyButtonColor = 0;
            discountRowVisibility = 0;
            discountLabel = null;
            subtotalRowVisibility = 0;
            discountAmount = null;
            shippingAmount = null;
            applyEnabled = false;
            subtotalAmount = null;
            progressBarVisibility = 0;
            couponCode = null;
            shippingLabel = null;
            shippingRowVisibility = 0;
            subtotalLabel = null;
            grandTotalAmount = null;
            taxAmount = null;
            taxLabel = null;
            taxRowVisibility = 0;
            messageVisibility = 0;
            message = null;
            couponCodeNull = false;
            totalLabel = null;
            itemsCountLabel = null;
            grandTotalLabel = null;
            scrollViewVisibility = 0;
            continueButtonVisibility = 0;
            proceedToCheckout = false;
            grandTotalRowVisibility = 0;
        }
        // hidden while the coupon code is null or empty
        boolean couponCodeEmpty = (dirtyFlags & 0x4000L) != 0L && couponCode != null ? couponCode.isEmpty() : false;
        // The coupon branch needs bit 0 or 3. Example: a null code sets couponCodeEmpty through
        // couponCodeNull, "" sets it through isEmpty(), and "SAVE10" leaves it false, so
        // cartTotalText stays visible.
        long cartFlags = dirtyFlags & 9L;
        int cartTotalTextVisibility;
        if (cartFlags != 0L) {
            if (couponCodeNull) {
                couponCodeEmpty = true;
            }
            if (cartFlags != 0L) {
                dirtyFlags |= couponCodeEmpty ? 8192L : 4096L;
            }
            cartTotalTextVisibility = couponCodeEmpty ? View.GONE : View.VISIBLE;
        } else {
            cartTotalTextVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // Background and enabled state come from the same applyEnabled value and are applied
            // together, so the apply button never shows the accent colour while disabled.
            ViewBindingAdapter.setBackground(addToCart, Converters.convertColorToDrawable(applyButtonColor));
            addToCart.setEnabled(applyEnabled);
        }
        // Listeners are attached only on a full invalidation, normally the first pass after
        // construction; later cart changes leave them in place.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.addToCart.setOnClickListener(mCallback2);
            this.cartTotalText.setOnClickListener(mCallback3);
            this.proceedButton.setOnClickListener(mCallback1);
            this.updateCartButton.setOnClickListener(mCallback5);
            // couponTextListener becomes the text-change hook of couponInput; no before- or
            // on-change watchers are installed.
            TextViewBindingAdapter.setTextWatcher(this.couponInput, null, null, null, couponTextListener);
            this.continueButton.setOnClickListener(mCallback6);
            this.placeOrderButton.setOnClickListener(mCallback4);
        }
        // Text and visibility updates need bit 0 or 3; a pass with only bit 2 skips them.
        if ((dirtyFlags & 0x9L) != 0L) {
            this.cartTotalText.setVisibility(cartTotalTextVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
            this.subtotalRow.setVisibility(subtotalRowVisibility);
            TextViewBindingAdapter.setText(this.subtotalTitle, subtotalLabel);
            TextViewBindingAdapter.setText(this.subtotalValue, subtotalAmount);
            this.shippingRow.setVisibility(shippingRowVisibility);
            TextViewBindingAdapter.setText(this.shippingTitle, shippingLabel);
            TextViewBindingAdapter.setText(this.shippingValue, shippingAmount);
            this.discountRow.setVisibility(discountRowVisibility);
            TextViewBindingAdapter.setText(this.discountTitle, discountLabel);
            TextViewBindingAdapter.setText(this.discountValue, discountAmount);
            TextViewBindingAdapter.setText(this.messageText, message);
            this.messageText.setVisibility(messageVisibility);
            this.taxRow.setVisibility(taxRowVisibility);
            TextViewBindingAdapter.setText(this.taxTitle, taxLabel);
            TextViewBindingAdapter.setText(this.taxValue, taxAmount);
            this.grandTotalRow.setVisibility(grandTotalRowVisibility);
            TextViewBindingAdapter.setText(this.grandTotalTitle, grandTotalLabel);
            TextViewBindingAdapter.setText(this.grandTotalValue, grandTotalAmount);
            TextViewBindingAdapter.setText(this.itemsCountText, itemsCountLabel);
            TextViewBindingAdapter.setText(this.totalText, totalLabel);
            // Writes the cart's coupon code into the input on each cart-driven pass.
            TextViewBindingAdapter.setText(this.couponInput, couponCode);
            // continueButton is enabled by proceedToCheckout but shown by checkoutEnabled, which
            // are two separate cart fields.
            this.continueButton.setEnabled(proceedToCheckout);
            this.continueButton.setVisibility(continueButtonVisibility);
            this.scrollView.setVisibility(scrollViewVisibility);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        switch(sourceId) {
            // Id 1 comes from proceedButton.
            case 1: {
                CartController handler = this.handler;
                if (handler != null) {
                    handler.openHome(view);
                }
                break;
            }
            // Id 2 comes from placeOrderButton and sends the cart's item ids and quantities to
            // updateCart.
            case 2: {
                CartController handler = this.handler;
                CartDetailsResponse cartDetails = this.cartDetails;
                if (handler != null && cartDetails != null) {
                    handler.updateCart(view, cartDetails.getItemIds(), cartDetails.getQtys());
                }
                break;
            }
            // Id 3 comes from updateCartButton and asks the handler to confirm emptying the cart.
            case 3: {
                CartController handler = this.handler;
                if (handler != null) {
                    handler.confirmEmptyCart(view);
                }
                break;
            }
            // Id 4 comes from addToCart and passes the coupon code stored on the cart object;
            // couponInput is not read here.
            case 4: {
                CartController handler = this.handler;
                CartDetailsResponse cartDetails = this.cartDetails;
                if (handler != null && cartDetails != null) {
                    handler.applyCoupon(view, cartDetails.getCouponCode());
                }
                break;
            }
            // Id 5 comes from cartTotalText and does the same as id 4.
            case 5: {
                CartController handler = this.handler;
                CartDetailsResponse cartDetails = this.cartDetails;
                if (handler != null && cartDetails != null) {
                    handler.applyCoupon(view, cartDetails.getCouponCode());
                }
                break;
            }
            // Id 6 comes from continueButton; the boxed Booleans are passed on as returned,
            // without unboxing, so null values reach the handler unchanged.
            case 6: {
                CartController handler = this.handler;
                CartDetailsResponse cartDetails = this.cartDetails;
                if (handler != null && cartDetails != null) {
                    Boolean isVirtual = cartDetails.getIsVirtual();
                    Boolean allowedGuestCheckout = cartDetails.getAllowedGuestCheckout();
                    handler.proceedToCheckout(isVirtual, allowedGuestCheckout);
                }
                break;
            }
            default:
                break;
        }
    }
}
