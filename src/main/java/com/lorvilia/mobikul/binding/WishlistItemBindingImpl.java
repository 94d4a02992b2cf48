/*
 * Binds one wishlist entry's data to a row of views and routes taps on those views to a wishlist
 * handler. The item and handler setters each set a bit in a shared dirty-flag word and schedule a
 * rebind. executeBindings later takes and clears that word, reads the item's fields once, works
 * out texts, colors and visibilities, and writes them to the views. The first full pass, started
 * from the constructor, also attaches seven click adapters and two inverse text watchers. Each
 * click adapter carries a small integer id; onItemClick switches on it and reads the current item
 * and handler at tap time.
 */
package com.lorvilia.mobikul.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.handler.WishlistHandler;
import com.lorvilia.mobikul.helper.BindingAdapters;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.model.customer.wishlist.WishlistItemData;
import com.lorvilia.mobikul.model.customer.wishlist.WishlistItemDataOption;

import java.util.List;

/**
 * Serves as the callback for every ClickListenerAdapter it creates, so each adapter only passes
 * its id and the tapped view back through onItemClick.
 */
public class WishlistItemBindingImpl extends WishlistItemBinding implements ClickListenerAdapter.ItemClickCallback {

    /**
     * Null, so mapBindings has no included sub-layouts to expand.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null, so mapBindings maps no views by id alone; every view below comes from a binding
        // index between 0 and 18.
        sViewsWithIds = null;
    }

    /**
     * Handed to the quantity field's text watcher in the first full pass, so it is called as the
     * user edits the quantity.
     */
    private InverseBindingListener mQtyTextWatcher = new WishlistQtyWatcher(this);
    /**
     * Same role for the description field.
     */
    private InverseBindingListener mDescriptionTextWatcher = new WishlistDescriptionWatcher(this);
    // views
    private final LinearLayout mboundView0;
    private final TextView minPriceView;
    private final TextView maxPriceView;
    private final LinearLayout qtyContainer;
    /**
     * Package-visible, unlike the other views held here.
     */
    final TextInputEditText qtyInput;
    final EditText descriptionInput;
    private final Button addToCartButton2;
    private final TextView productName;
    private final TextView priceView;
    private final TextView specialPriceView;
    private final TextView groupedPriceView;
    // listeners
    private final View.OnClickListener addToCartListener;
    /**
     * Each listener is a ClickListenerAdapter with a fixed id, and the id alone picks the action
     * in onItemClick. For example, productClickListener (id 3) and removeClickListener (id 1) both
     * open the product page, and decreaseClickListener (id 2) asks to confirm a removal.
     */
    private final View.OnClickListener productClickListener;
    private final View.OnClickListener removeClickListener;
    private final View.OnClickListener editClickListener;
    private final View.OnClickListener decreaseClickListener;
    private final View.OnClickListener increaseClickListener;
    private final View.OnClickListener moveToCartClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first bind;
     * invalidateAll in the constructor then narrows it to 0x4. Bits used: 0x1 item changed, 0x2
     * handler changed, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;


    /**
     * Collects the 19 tagged views under root into an array indexed by binding position, then
     * passes it to the private constructor.
     */
    public WishlistItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private WishlistItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the eight views it holds as fields, picked by fixed index; their
        // order follows its constructor's parameter order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TableLayout) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RatingBar) bindings[6]
                , (android.widget.Button) bindings[17]
        );
        // Clears the layout tags mapBindings used to locate the views.
        this.productImage.setTag(null);
        this.thumbnailImage.setTag(null);
        this.actionLayout.setTag(null);
        this.removeImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.minPriceView = (android.widget.TextView) bindings[10];
        this.minPriceView.setTag(null);
        this.maxPriceView = (android.widget.TextView) bindings[11];
        this.maxPriceView.setTag(null);
        this.qtyContainer = (android.widget.LinearLayout) bindings[12];
        this.qtyContainer.setTag(null);
        this.qtyInput = (com.google.android.material.textfield.TextInputEditText) bindings[14];
        this.qtyInput.setTag(null);
        this.descriptionInput = (android.widget.EditText) bindings[16];
        this.descriptionInput.setTag(null);
        this.addToCartButton2 = (android.widget.Button) bindings[18];
        this.addToCartButton2.setTag(null);
        this.productName = (android.widget.TextView) bindings[4];
        this.productName.setTag(null);
        this.priceView = (android.widget.TextView) bindings[7];
        this.priceView.setTag(null);
        this.specialPriceView = (android.widget.TextView) bindings[8];
        this.specialPriceView.setTag(null);
        this.groupedPriceView = (android.widget.TextView) bindings[9];
        this.groupedPriceView.setTag(null);
        this.ratingTable.setTag(null);
        this.editImage.setTag(null);
        this.ratingBar.setTag(null);
        this.addToCartButton.setTag(null);
        // Tags the root with this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        this.addToCartListener = new ClickListenerAdapter(this, 7);
        this.productClickListener = new ClickListenerAdapter(this, 3);
        this.removeClickListener = new ClickListenerAdapter(this, 1);
        this.editClickListener = new ClickListenerAdapter(this, 4);
        this.decreaseClickListener = new ClickListenerAdapter(this, 2);
        this.increaseClickListener = new ClickListenerAdapter(this, 5);
        this.moveToCartClickListener = new ClickListenerAdapter(this, 6);
        // Schedules the first pass; until it runs, no listeners, texts or visibilities are
        // applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags with 0x4. The next pass then runs both the listener
        // setup (bit 0x4) and the data branch (mask 0x5), whichever setters were called.
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including the handler bit 0x2, which leads to no view
            // writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so nothing is set through this path; the item and handler go
        // in through their own setters below.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter running on another thread
        // during this pass leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once; every value below comes from these locals even if a setter replaces the field
        // mid-pass.
        WishlistItemData wishlist = mWishlistItem;
        WishlistHandler handler = mHandler;
        java.lang.String wishlistItemDominantColor = null;
        boolean addGroupedPricePrefix = false;
        boolean hasSpecialPrice = false;
        boolean groupedPriceNull = false;
        java.lang.String minPriceWithPrefix = null;
        int minPriceVisibility = 0;
        boolean hasOptions = false;
        java.lang.String maxPriceWithPrefix = null;
        java.lang.String groupedPrice = null;
        java.lang.String wishlistItemQty = null;
        java.lang.String specialPrice = null;
        int specialPriceVisibility = 0;
        java.lang.String wishlistItemImage = null;
        int qtyVisibility = 0;
        int effectTextColorWishlistSpecial = 0;
        int maxPriceVisibility = 0;
        Drawable priceBackground = null;
        float ratingFloat0 = 0.0f;
        int priceVisibility = 0;
        java.lang.String wishlistItemName = null;
        java.lang.String wishlistItemDescription = null;
        java.lang.String stringFormatedPrice2 = null;
        boolean groupedPriceEmpty = false;
        java.lang.String formattedGroupedPrice = null;
        boolean linkZeroValue = false;
        java.lang.String wishlistItemPrice = null;
        int groupedPriceVisibilityInt = 0;
        int linkListVisibility = 0;


        // Mask 0x5 means item changed or full rebind. A handler-only change (0x2) skips every view
        // write, since clicks read mHandler at tap time.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean hasMaxPrice = false;
            boolean showPrice = false;
            boolean hasMinPrice = false;
            boolean qtyVisible = false;
            List<WishlistItemDataOption> wishlistItemListOption = null;
            java.lang.String formattedMinPrice = null;
            java.lang.String formattedMaxPrice = null;

            // With a null item, every value keeps its default: false flags, null strings and
            // rating 0. The prices, quantity row and special price then end up GONE, and priceView
            // takes the primary text color.
            if (wishlist != null) {
                // read wishlist.thumbNailDominantColor
                wishlistItemDominantColor = wishlist.getThumbNailDominantColor();
                // read wishlist.hasMaxPrice
                hasMaxPrice = wishlist.hasMaxPrice();
                // read wishlist.groupedPrice
                groupedPrice = wishlist.getGroupedPrice();
                // read wishlist.thumbNail
                wishlistItemImage = wishlist.getThumbNail();
                // read wishlist.addGroupedPricePrefix
                addGroupedPricePrefix = wishlist.addGroupedPricePrefix();
                // read wishlist.description
                wishlistItemDescription = wishlist.getDescription();
                // read wishlist.formatedMinPrice
                formattedMinPrice = wishlist.getFormatedMinPrice();
                // read wishlist.showPrice
                showPrice = wishlist.showPrice();
                // read wishlist.qty
                wishlistItemQty = wishlist.getQty();
                // read wishlist.rating
                ratingFloat0 = wishlist.getRating();
                // read wishlist.hasMinPrice
                hasMinPrice = wishlist.hasMinPrice();
                // read wishlist.isQtyVisible
                qtyVisible = wishlist.isQtyVisible();
                // read wishlist.hasSpecialPrice
                hasSpecialPrice = wishlist.hasSpecialPrice();
                // read wishlist.name
                wishlistItemName = wishlist.getName();
                // read wishlist.formatedMaxPrice
                formattedMaxPrice = wishlist.getFormatedMaxPrice();
                // read wishlist.option
                wishlistItemListOption = wishlist.getOption();
                // read wishlist.specialPrice
                specialPrice = wishlist.getSpecialPrice();
            }

            // These bits go into the local copy only and record which branch of each conditional
            // the pass took. Later blocks test some of them to decide which extra getter to call.
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasMaxPrice) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            if ((dirtyFlags & 0x5L) != 0) {
                if (addGroupedPricePrefix) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            if ((dirtyFlags & 0x5L) != 0) {
                if (showPrice) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }

            if ((dirtyFlags & 0x5L) != 0) {
                if (hasMinPrice) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }

            if ((dirtyFlags & 0x5L) != 0) {
                if (qtyVisible) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }

            // Example: hasSpecialPrice true sets 0x400000, which later makes the pass fetch
            // getFormatedPrice. False sets 0x200000, which fetches getPrice instead.
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasSpecialPrice) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x8000000L;
                }
            }

            // read hasMaxPrice ? VISIBLE : GONE
            maxPriceVisibility = hasMaxPrice ? 0 : 8;
            // read groupedPrice == null
            groupedPriceNull = (groupedPrice) == null;
            // read @string/bundle_product_min_price_prefix + " " + formatedMinPrice
            minPriceWithPrefix = minPriceView.getResources().getString(R.string.bundle_product_min_price_prefix) + " " + formattedMinPrice;
            // read showPrice ? VISIBLE : GONE
            priceVisibility = showPrice ? 0 : 8;
            // read hasMinPrice ? VISIBLE : GONE
            minPriceVisibility = hasMinPrice ? 0 : 8;
            // read qtyVisible ? VISIBLE : GONE
            qtyVisibility = qtyVisible ? 0 : 8;
            // read hasSpecialPrice ? @drawable/bg_strikethrough : null
            priceBackground = hasSpecialPrice ? getDrawableFromResource(priceView, R.drawable.bg_strikethrough) : null;
            // read hasSpecialPrice ? VISIBLE : GONE
            specialPriceVisibility = hasSpecialPrice ? 0 : 8;
            // With a special price, the regular price is shown in grey_400 over the
            // bg_strikethrough background chosen above. Otherwise it uses text_color_primary with
            // no background.
            if (hasSpecialPrice) {
                effectTextColorWishlistSpecial = getColorFromResource(priceView, R.color.grey_400);
            } else {
                effectTextColorWishlistSpecial = getColorFromResource(priceView, R.color.text_color_primary);
            }
            // read @string/bundle_product_max_price_prefix + " " + formatedMaxPrice
            maxPriceWithPrefix = maxPriceView.getResources().getString(R.string.bundle_product_max_price_prefix) + " " + formattedMaxPrice;

            // Only a non-null grouped price (0x8000) is later checked with isEmpty; a null one
            // skips that call.
            if ((dirtyFlags & 0x5L) != 0) {
                if (groupedPriceNull) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }

            // read wishlist.option.size() > 0
            hasOptions = (wishlistItemListOption != null ? wishlistItemListOption.size() : 0) > 0;
            // A null option list counts as size 0. With no options (0x20), the pass reads link
            // titles as the fallback for the rating table's visibility.
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasOptions) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

        }
        // Read only when a special price exists; this text later replaces the plain price in
        // priceView.
        if ((dirtyFlags & 0x400000L) != 0) {

            if (wishlist != null) {
                // read wishlist.formatedPrice
                stringFormatedPrice2 = wishlist.getFormatedPrice();
            }
        }
        // Checked again for null, so isEmpty never runs on a null grouped price.
        if ((dirtyFlags & 0x8000L) != 0) {

            if (groupedPrice != null) {
                // read groupedPrice.isEmpty()
                groupedPriceEmpty = groupedPrice.isEmpty();
            }
        }
        // Built only when the prefix is wanted. A null grouped price would give the prefix
        // followed by the text "null", but the grouped view is GONE in that case.
        if ((dirtyFlags & 0x1000L) != 0) {

            // read @string/grouped_price_prefix + " " + groupedPrice
            formattedGroupedPrice = groupedPriceView.getResources().getString(R.string.grouped_price_prefix) + " " + groupedPrice;
        }
        // Example: with no options and two link titles, linkZeroValue is true, so ratingTable is
        // VISIBLE. With no options and a null or empty title list, it is GONE.
        if ((dirtyFlags & 0x20L) != 0) {
            List<String> linkTitles = null;

            if (wishlist != null) {
                // read wishlist.linkTitles
                linkTitles = wishlist.getLinkTitles();
            }

            // read wishlist.linkTitles.size() > 0
            linkZeroValue = (linkTitles != null ? linkTitles.size() : 0) > 0;
        }
        // Plain price read only when there is no special price.
        if ((dirtyFlags & 0x200000L) != 0) {

            if (wishlist != null) {
                // read wishlist.price
                wishlistItemPrice = wishlist.getPrice();
            }
        }


        // Merges the conditional results: options force the table visible, the prefixed text
        // replaces the raw grouped price, a null grouped price counts as empty, and a special
        // price swaps in the formatted price.
        if ((dirtyFlags & 0x5L) != 0) {

            if (hasOptions) {
                linkZeroValue = true;
            }
            if (addGroupedPricePrefix) {
                // read formattedGroupedPrice
                groupedPrice = formattedGroupedPrice;
            }
            // Example: a null or "" grouped price leaves groupedPriceEmpty true, so the view is
            // GONE. "10" with the prefix flag gives the prefix, a space, then "10", and the view
            // is VISIBLE.
            if (groupedPriceNull) {
                groupedPriceEmpty = true;
            }
            if (hasSpecialPrice) {
                // read formattedPrice
                wishlistItemPrice = stringFormatedPrice2;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (linkZeroValue) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (groupedPriceEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            // read linkZeroValue ? VISIBLE : GONE
            linkListVisibility = linkZeroValue ? 0 : 8;
            // read groupedPriceEmpty ? GONE : VISIBLE
            groupedPriceVisibilityInt = groupedPriceEmpty ? 8 : 0;
        } else {
            // Never applied: on this branch neither 0x1 nor 0x4 is set, so both view-writing
            // blocks below are skipped.
            wishlistItemPrice = null;
            groupedPrice = null;
            groupedPriceVisibilityInt = 0;
            linkListVisibility = 0;
        }

        // Runs only on a full rebind, so listeners are attached once. The mapping follows the
        // adapter ids: productImage decrements quantity (4), thumbnailImage asks to confirm
        // removal (2), actionLayout and editImage open the product page (3 and 1), and removeImage
        // increments quantity (5). addToCartButton2 adds to cart (7) and addToCartButton updates
        // the wishlist (6).
        if ((dirtyFlags & 0x4L) != 0) {
            this.productImage.setOnClickListener(editClickListener);
            this.thumbnailImage.setOnClickListener(decreaseClickListener);
            this.actionLayout.setOnClickListener(productClickListener);
            this.removeImage.setOnClickListener(increaseClickListener);
            // Only the change listener is passed; the null callbacks add no before, on or after
            // text hooks.
            TextViewBindingAdapter.setTextWatcher(this.qtyInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mQtyTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mDescriptionTextWatcher);
            this.addToCartButton2.setOnClickListener(addToCartListener);
            this.editImage.setOnClickListener(removeClickListener);
            this.addToCartButton.setOnClickListener(moveToCartClickListener);
        }
        // Applies all item-derived values; runs on an item change or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.minPriceView, minPriceWithPrefix);
            this.minPriceView.setVisibility(minPriceVisibility);
            TextViewBindingAdapter.setText(this.maxPriceView, maxPriceWithPrefix);
            this.maxPriceView.setVisibility(maxPriceVisibility);
            this.qtyContainer.setVisibility(qtyVisibility);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so a
            // rebind with the same quantity leaves the field alone.
            TextViewBindingAdapter.setText(this.qtyInput, wishlistItemQty);
            TextViewBindingAdapter.setText(this.descriptionInput, wishlistItemDescription);
            TextViewBindingAdapter.setText(this.productName, wishlistItemName);
            TextViewBindingAdapter.setText(this.priceView, wishlistItemPrice);
            this.priceView.setVisibility(priceVisibility);
            ViewBindingAdapter.setBackground(this.priceView, priceBackground);
            this.priceView.setTextColor(effectTextColorWishlistSpecial);
            TextViewBindingAdapter.setText(this.specialPriceView, specialPrice);
            this.specialPriceView.setVisibility(specialPriceVisibility);
            TextViewBindingAdapter.setText(this.groupedPriceView, groupedPrice);
            this.groupedPriceView.setVisibility(groupedPriceVisibilityInt);
            this.ratingTable.setVisibility(linkListVisibility);
            // editImage shows the item's thumbnail; the helper gets a null placeholder and the
            // dominant color.
            BindingAdapters.loadImageWithPlaceholder(this.editImage, wishlistItemImage, (android.graphics.drawable.Drawable) null, wishlistItemDominantColor);
            RatingBarBindingAdapter.setRating(this.ratingBar, ratingFloat0);
        }
    }

    /**
     * Each case copies mHandler and mWishlistItem into locals first, so the null check and the
     * call use the same objects. An id outside 1 to 7 does nothing.
     */
    @Override
    public final void onItemClick(int position, android.view.View view) {
        switch (position) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                WishlistHandler handler = mHandler;
                // wishlist != null
                boolean wishlistJavaLangObjectNull = false;
                // wishlist
                WishlistItemData wishlist = mWishlistItem;


                handlerJavaLangObjectNull = (handler) != (null);
                wishlistJavaLangObjectNull = (wishlist) != (null);


                if (handlerJavaLangObjectNull && wishlistJavaLangObjectNull) {


                    // Ids 1 and 3 both open the product page with the item's product id and name.
                    handler.openProductPage(view, wishlist.getProductId(), wishlist.getName());
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // wishlist != null
                boolean wishlistJavaLangObjectNull = false;
                // handler
                WishlistHandler handler = mHandler;
                // wishlist
                WishlistItemData wishlist = mWishlistItem;


                handlerJavaLangObjectNull = (handler) != (null);
                wishlistJavaLangObjectNull = (wishlist) != (null);


                if (handlerJavaLangObjectNull && wishlistJavaLangObjectNull) {


                    // Passes the quantity as read from the item, not the current text of qtyInput.
                    handler.addToCart(view, wishlist.getId(), wishlist.getProductId(), wishlist.getQty(), wishlist.getName());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                WishlistHandler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                // Quantity steps need only the handler; the item is not read, so they still run
                // while the item is null.
                if (handlerJavaLangObjectNull) {


                    ((handler)).onDecrementQty(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // wishlist != null
                boolean wishlistJavaLangObjectNull = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                WishlistHandler handler = mHandler;
                // wishlist
                WishlistItemData wishlist = mWishlistItem;


                wishlistJavaLangObjectNull = (wishlist) != (null);
                handlerJavaLangObjectNull = (handler) != (null);
                if (wishlistJavaLangObjectNull && handlerJavaLangObjectNull) {


                    // Asks for removal confirmation with the wishlist entry id, not the product
                    // id.
                    handler.showRemoveConfirmation(view, wishlist.getId());
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                WishlistHandler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                // Needs only the handler; the item is not passed.
                if (handlerJavaLangObjectNull) {


                    ((handler)).onUpdateWishlist(view);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                WishlistHandler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    ((handler)).onIncrementQty(view);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // wishlist != null
                boolean wishlistJavaLangObjectNull = false;
                // handler
                WishlistHandler handler = mHandler;
                // wishlist
                WishlistItemData wishlist = mWishlistItem;


                handlerJavaLangObjectNull = (handler) != (null);
                wishlistJavaLangObjectNull = (wishlist) != (null);
                if (handlerJavaLangObjectNull && wishlistJavaLangObjectNull) {


                    handler.openProductPage(view, wishlist.getProductId(), wishlist.getName());
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void setWishlistItem(WishlistItemData WishlistItem) {
        // The field is stored before the flag is set; the next executeBindings reads it under bit
        // 0x1.
        this.mWishlistItem = WishlistItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this property by its numeric id, then schedules the pass.
        notifyPropertyChanged(53);
        super.requestRebind();
    }


    @Override
    public void setHandler(WishlistHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Bit 0x2 alone updates no views; it only keeps hasPendingBindings true until the next
            // pass clears it.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the handler property, then schedules a pass that only clears the
        // flag.
        notifyPropertyChanged(1);
        super.requestRebind();
    }


}
