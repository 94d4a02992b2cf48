/*
 * Binds one cart line item to its row views. The typed setters store the item, the expanded flag
 * or the presenter, set a bit in dirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. The item is also registered as observable field 0, so its own change notifications
 * reach onFieldChange and set bits the same way. Five click listeners share the single onItemClick
 * callback, which uses each listener's source id to choose a presenter call.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.handler.CartItemPresenter;
import com.lorvilia.mobikul.helper.BindingAdapters;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.model.cart.CartOptionItem;
import com.lorvilia.mobikul.model.cart.Item;
import com.lorvilia.mobikul.model.cart.ItemMessage;

import java.util.List;

public class CartItemBindingImpl extends CartItemBinding implements ClickListenerAdapter.ItemClickCallback {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have ids but no binding expressions, so mapBindings can still place them in
     * the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These two views get slots 14 and 15, and the constructor passes them to the superclass.
        sViewsWithIds.put(R.id.item_name_container, 14);
        sViewsWithIds.put(R.id.divider_view_1, 15);
    }
    // views
    private final RelativeLayout itemContainer;
    private final TextView nameView;
    private final TextView optionsView;
    private final TextView priceView;
    private final TextView remainingView;
    private final TextView subTotalView;
    /**
     * The five listeners wrap this binding with source ids 4, 5, 2, 1 and 3, in the order they are
     * created in the constructor; onItemClick turns that id into a presenter call.
     */
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener5;
    /**
     * Passed to the quantity input's text watcher adapter, and only during a full rebind.
     */
    private InverseBindingListener textWatcher = new CartQtyListener(this);
    // variables
    private long dirtyFlags = -1L;

    public CartItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 16 slots, indexes 0 to 15, which the private constructor casts into views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private CartItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells ViewDataBinding that one observable object is watched, which is the item
        // registered at local id 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[10]
                , (ImageView) bindings[2]
                , (View) bindings[7]
                , (View) bindings[15]
                , (ImageView) bindings[12]
                , (RecyclerView) bindings[8]
                , (LinearLayout) bindings[14]
                , (TableLayout) bindings[5]
                , (ImageView) bindings[1]
                , (TextInputEditText) bindings[11]
        );
        // Clears the tags that mapBindings used to locate each bound view; the root view's tag is
        // handled by setRootTag.
        this.editButton.setTag(null);
        this.iconView.setTag(null);
        this.itemContainer = (RelativeLayout) bindings[0];
        this.itemContainer.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.optionsView = (TextView) bindings[6];
        this.optionsView.setTag(null);
        this.optionsList.setTag(null);
        this.priceView = (TextView) bindings[9];
        this.priceView.setTag(null);
        this.qtyInput.setTag(null);
        this.remainingView = (TextView) bindings[4];
        this.remainingView.setTag(null);
        this.removeButton.setTag(null);
        this.subTotalView = (TextView) bindings[13];
        this.subTotalView.setTag(null);
        this.thumbnailView.setTag(null);
        this.topDivider.setTag(null);
        this.totalsTable.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new ClickListenerAdapter(this, 4);
        clickListener2 = new ClickListenerAdapter(this, 5);
        clickListener3 = new ClickListenerAdapter(this, 2);
        clickListener4 = new ClickListenerAdapter(this, 1);
        clickListener5 = new ClickListenerAdapter(this, 3);
        // Sets the full-invalidate bit, so the first pass attaches the listeners and binds every
        // view.
        invalidateAll();
    }

    /**
     * Registers observation of the new item at local field 0, which moves change notifications
     * from the previous item to this one. It then marks bit 0x1 and schedules a rebind.
     */
    @Override
    public void setItem(Item item) {
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * Marks bit 0x2, which only drives the visibility of remainingView.
     */
    @Override
    public void setIsExpanded(Boolean expanded) {
        this.isExpanded = expanded;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Pending bits are 0x1 item, 0x2 isExpanded, 0x8 presenter, 0x10 item field 74 and 0x20
        // full invalidate. They are copied and cleared under the lock, so a setter called during
        // this pass schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean expanded = this.isExpanded;
        Item item = this.item;
        CartItemPresenter presenter = this.presenter;
        String itemSubTotal = null;
        List<CartOptionItem> itemOptionItems = null;
        String itemQty = null;
        String itemName = null;
        String itemPrice = null;
        List<ItemMessage> itemMessages = null;
        String itemImage = null;
        String itemDominantColor = null;
        String remainingValue = null;
        boolean hasMessages = false;
        boolean noOptionItems = false;
        int remainingVisibility = 0;
        int optionsVisibility = 0;
        int messagesVisibility = 0;
        // Runs on isExpanded changes and full invalidates. Bits from 0x40 up are written only into
        // this local copy and record which branch was taken. A null isExpanded unboxes to false,
        // which gives GONE (8); true gives VISIBLE (0).
        if ((dirtyFlags & 0x22L) != 0) {
            boolean expandedValue = safeUnbox(expanded);
            if ((dirtyFlags & 0x22L) != 0) {
                if (expandedValue) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            remainingVisibility = expandedValue ? 0 : 8;
        }
        // Mask 0x31 covers a new item, field 74 and a full invalidate. A field 74 change alone
        // skips the inner block and only reloads the quantity.
        if ((dirtyFlags & 0x31L) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                int remainingQty = 0;
                if (item != null) {
                    itemMessages = item.getMessages();
                    itemSubTotal = item.getSubTotal();
                    remainingQty = item.getRemainingQty();
                    itemPrice = item.getPrice();
                    itemImage = item.getImage();
                    itemDominantColor = item.getDominantColor();
                    itemOptionItems = item.getOptionItems();
                    itemName = item.getName();
                }
                hasMessages = itemMessages != null;
                // The text is formatted even when item is null, using a remaining quantity of 0.
                remainingValue = remainingView.getResources().getString(R.string.only_X_left, Integer.valueOf(remainingQty));
                noOptionItems = itemOptionItems == null;
                if ((dirtyFlags & 0x21L) != 0) {
                    if (hasMessages) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (noOptionItems) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
            if (item != null) {
                itemQty = item.getQty();
            }
        }
        // Example: an option list that is empty but not null sets 0x40, and size 0 makes
        // emptyOptions true, so totalsTable becomes GONE. A null list reaches the same result
        // through noOptionItems below.
        boolean emptyOptions = (dirtyFlags & 0x40L) != 0 && (itemOptionItems != null ? itemOptionItems.size() : 0) == 0;
        // Example: a list with two messages sets 0x2000 and makes showMessages true, so the
        // message-driven views become VISIBLE. A null or empty list leaves them GONE.
        boolean showMessages = (dirtyFlags & 0x2000L) != 0 && (itemMessages != null ? itemMessages.size() : 0) > 0;
        if ((dirtyFlags & 0x21L) != 0) {
            if (noOptionItems) {
                emptyOptions = true;
            }
            if (!hasMessages) {
                showMessages = false;
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (emptyOptions) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (showMessages) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            optionsVisibility = emptyOptions ? 8 : 0;
            messagesVisibility = showMessages ? 0 : 8;
        }
        // The click listeners and the text watcher are attached only on a full invalidate, because
        // the objects they point to never change.
        if ((dirtyFlags & 0x20L) != 0) {
            thumbnailView.setOnClickListener(clickListener1);
            iconView.setOnClickListener(clickListener3);
            removeButton.setOnClickListener(clickListener2);
            itemContainer.setOnClickListener(clickListener4);
            optionsView.setOnClickListener(clickListener5);
            TextViewBindingAdapter.setTextWatcher(qtyInput, null, null, null, textWatcher);
        }
        // topDivider and optionsList both take messagesVisibility. editButton receives the item's
        // image and dominant colour through BindingAdapters.loadImageWithPlaceholder, with null as
        // the third argument.
        if ((dirtyFlags & 0x21L) != 0) {
            topDivider.setVisibility(messagesVisibility);
            optionsList.setVisibility(messagesVisibility);
            TextViewBindingAdapter.setText(subTotalView, itemSubTotal);
            TextViewBindingAdapter.setText(nameView, itemName);
            TextViewBindingAdapter.setText(remainingView, remainingValue);
            TextViewBindingAdapter.setText(priceView, itemPrice);
            totalsTable.setVisibility(optionsVisibility);
            BindingAdapters.loadImageWithPlaceholder(editButton, itemImage, null, itemDominantColor);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            remainingView.setVisibility(remainingVisibility);
        }
        // This also runs after a field 74 change, so the quantity text follows the item without
        // rebinding the other views.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(qtyInput, itemQty);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Replaces the pending bits with 0x20 rather than ORing it in. Every mask tested in
     * executeBindings includes 0x20, so all views are rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Accepts no variable by id and always returns false, so values must go through the typed
     * setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Local field 0 is the item registered in setItem. Returning true makes the library schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((Item) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 counts as a change to the whole item and marks 0x1. Field 74 marks only 0x10,
     * which refreshes the quantity text. Any other field id is ignored.
     */
    private boolean onChangeItem(Item item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 74) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only stores the value; it sets no dirty bit and requests no rebind.
     */
    @Override
    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    /**
     * Clicks read the presenter at the moment they happen, so a presenter set after binding is
     * used by later clicks.
     */
    @Override
    public void setPresenter(CartItemPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Source ids follow the views wired in executeBindings: 4 thumbnailView calls decreaseQty, 5
     * removeButton calls increaseQty, 3 optionsView calls moveToWishlist2, 2 iconView calls
     * confirmDelete, and 1 itemContainer calls openProduct. A null presenter, or a null item for
     * ids 1 to 3, makes the click do nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 4: {
                CartItemPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.decreaseQty(view);
                }
                break;
            }

            case 5: {
                CartItemPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.increaseQty(view);
                }
                break;
            }

            case 3: {
                CartItemPresenter presenter = this.presenter;
                Item item = this.item;
                if ((presenter != null) && (item != null)) {
                    presenter.moveToWishlist2(view, item.getId(), item.getName());
                }
                break;
            }

            case 2: {
                CartItemPresenter presenter = this.presenter;
                Item item = this.item;
                if ((item != null) && presenter != null) {
                    presenter.confirmDelete(item.getId(), item.getName());
                }
                break;
            }

            case 1: {
                CartItemPresenter presenter = this.presenter;
                Item item = this.item;
                if ((presenter != null) && item != null) {
                    presenter.openProduct(view, item.getProductId(), item.getName());
                }
                break;
            }
        }
    }
}
