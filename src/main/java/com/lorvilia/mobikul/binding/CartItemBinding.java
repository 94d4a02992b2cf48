/*
 * Declares the base of a data-bound cart item row. The constructor receives the row's inflated
 * views and keeps them in public final fields. Four abstract setters let a concrete subclass take
 * the item, its quantity, the expanded state and the presenter, which it keeps in the protected
 * fields for its bindings to read.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.lorvilia.mobikul.handler.CartItemPresenter;
import com.lorvilia.mobikul.model.cart.Item;

public abstract class CartItemBinding extends ViewDataBinding {

    public final ImageView thumbnailView;
    public final ImageView iconView;
    public final View topDivider;
    public final View bottomDivider;
    public final ImageView removeButton;
    public final RecyclerView optionsList;
    public final LinearLayout detailsContainer;
    public final TableLayout totalsTable;
    public final ImageView editButton;
    public final TextInputEditText qtyInput;

    /**
     * CartQtyListener reads this field directly from the binding, since both are in the same
     * package. While it is null, quantity edits are not stored anywhere.
     */
    protected Item item;
    protected Integer quantity;
    protected Boolean isExpanded;
    protected CartItemPresenter presenter;

    protected CartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView thumbnailView,
            ImageView iconView,
            View topDivider,
            View bottomDivider,
            ImageView removeButton,
            RecyclerView optionsList,
            LinearLayout detailsContainer,
            TableLayout totalsTable,
            ImageView editButton,
            TextInputEditText qtyInput) {
        // The count passed up is the number of observable local fields the concrete subclass
        // registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailView = thumbnailView;
        this.iconView = iconView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.removeButton = removeButton;
        this.optionsList = optionsList;
        this.detailsContainer = detailsContainer;
        this.totalsTable = totalsTable;
        this.editButton = editButton;
        this.qtyInput = qtyInput;
    }

    public abstract void setQuantity(Integer quantity);

    public abstract void setIsExpanded(Boolean isExpanded);

    public abstract void setItem(Item item);

    public abstract void setPresenter(CartItemPresenter presenter);

}
