/*
 * Binds a ProductData to a product list row: name, thumbnail, rating, and a set of price views
 * whose text, colour and visibility depend on which prices the product has. setProduct sets dirty
 * bit 1, setPriceHandler sets bit 2 and invalidateAll sets bit 4. executeBindings swaps the bits
 * out under the object lock and refreshes every view when bit 1 or bit 4 is set (mask 5). A
 * handler change alone triggers no view work, because the single row click listener reads the
 * handler and the product only when onItemClick runs, and then opens the product at its position.
 */
package com.lorvilia.mobikul.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.handler.ProductOpenHandler;
import com.lorvilia.mobikul.helper.BindingAdapters;
import com.lorvilia.mobikul.model.catalog.ProductData;

public class ProductPriceItemBinding extends ProductItemBinding implements
        ClickListenerAdapter.ItemClickCallback
{

    /**
     * No included layouts exist, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only price_ll needs an id lookup. It lands at index 10 of the 11-slot array, and that
        // view is the one passed up to the parent as tagsLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price_ll, 10);
    }

    /**
     * Bit 1 marks the product, bit 2 the handler and bit 4 a full refresh; higher bits are set
     * only on the local copy inside executeBindings. The initial -1 is replaced by 4 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View.OnClickListener itemClickListener;

    public ProductPriceItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // mapBindings walks the root's view hierarchy and fills an 11-element array from the
        // layout's tags and the id table; the private constructor below then casts those entries
        // into fields.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 11, sIncludes,
                        sViewsWithIds));
    }

    @Override
    public void setProduct(@Nullable ProductData product) {
        this.product = product;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags. A product set during a pass is therefore rebound on the next pass instead of
        // being lost.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared together, and everything below works on the local copy.
        // A setter running meanwhile marks a fresh bit for a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        float productRating = 0.0F;
        final ProductData product = this.product;
        final ProductOpenHandler productOpenHandler = this.priceHandler;
        boolean productHasSpecialPrice = false;
        int priceViewColor;
        int productPriceVisibility;
        Drawable priceViewBg;
        int productSpecialPriceVisibility;
        String productThumbNailDominantColor;
        String productFormatedMinPrice;
        String productGroupedPrice;
        String productFormatedSpecialPrice;
        int productGroupedPriceVisibility;
        String productThumbNailImgUrl;
        String productName;
        String productFormatedMaxPrice;
        int productMinPriceVisibility;
        // This block runs on a product change or a full refresh. With a null product every
        // has-flag is false, so all price views become GONE, the texts are cleared and the rating
        // stays 0.
        if ((dirtyFlags & 5L) != 0L) {
            boolean productHasPrice;
            boolean productHasMinPrice;
            boolean productHasGroupedPrice;
            if (product != null) {
                // read product.thumbNailDominantColor
                productThumbNailDominantColor = product.getThumbNailDominantColor();
                // read product.formatedMinPrice
                productFormatedMinPrice = product.getFormatedMinPrice();
                // read product.groupedPrice
                productGroupedPrice = product.getGroupedPrice();
                // read product.rating
                productRating = product.getRating();
                // read product.hasPrice
                productHasPrice = product.hasPrice();
                // read product.formatedSpecialPrice
                productFormatedSpecialPrice = product.getFormatedSpecialPrice();
                // read product.hasMinPrice
                productHasMinPrice = product.hasMinPrice();
                // read product.hasGroupedPrice
                productHasGroupedPrice = product.hasGroupedPrice();
                // read product.thumbNail
                productThumbNailImgUrl = product.getThumbNail();
                // read product.hasSpecialPrice
                productHasSpecialPrice = product.hasSpecialPrice();
                // read product.name
                productName = product.getName();
                // read product.formatedMaxPrice
                productFormatedMaxPrice = product.getFormatedMaxPrice();
            } else {
                productThumbNailDominantColor = null;
                productFormatedMinPrice = null;
                productGroupedPrice = null;
                productHasPrice = false;
                productFormatedSpecialPrice = null;
                productHasMinPrice = false;
                productHasGroupedPrice = false;
                productThumbNailImgUrl = null;
                productHasSpecialPrice = false;
                productName = null;
                productFormatedMaxPrice = null;
            }
            // Each branch records in the local flags which way a condition went. Only the
            // special-price bits 65536 and 32768 are read again below, to decide which base price
            // string to fetch.
            if ((dirtyFlags & 5L) != 0L) {
                if (productHasPrice) {
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8192L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (productHasMinPrice) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (productHasGroupedPrice) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (productHasSpecialPrice) {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                    dirtyFlags |= 4096L;
                    dirtyFlags |= 65536L;
                } else {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                    dirtyFlags |= 2048L;
                    dirtyFlags |= 32768L;
                }
            }
            if (productHasPrice) {
                productPriceVisibility = View.VISIBLE;
            } else {
                productPriceVisibility = View.GONE;
            }

            if (productHasMinPrice) {
                productMinPriceVisibility = View.VISIBLE;
            } else {
                productMinPriceVisibility = View.GONE;
            }

            if (productHasGroupedPrice) {
                productGroupedPriceVisibility = View.VISIBLE;
            } else {
                productGroupedPriceVisibility = View.GONE;
            }

            if (productHasSpecialPrice) {
                productSpecialPriceVisibility = View.VISIBLE;
            } else {
                productSpecialPriceVisibility = View.GONE;
            }
            // With a special price, the regular price is greyed and given the strikethrough
            // background, so it reads as the old price next to the special one.
            if (productHasSpecialPrice) {
                priceViewColor = getColorFromResource(priceView, R.color.grey_400);
            } else {
                priceViewColor = getColorFromResource(priceView, R.color.text_color_primary);
            }
            if (productHasSpecialPrice) {
                priceViewBg = getDrawableFromResource(priceView,
                        R.drawable.bg_strikethrough);
            } else {
                priceViewBg = null;
            }
        } else {
            // These are placeholders only. With mask 5 clear, none of these values reaches a view,
            // because the updates below are gated by the same mask.
            productSpecialPriceVisibility = 0;
            productThumbNailDominantColor = null;
            priceViewColor = 0;
            productFormatedMinPrice = null;
            productGroupedPrice = null;
            productGroupedPriceVisibility = 0;
            productFormatedSpecialPrice = null;
            productThumbNailImgUrl = null;
            productPriceVisibility = 0;
            priceViewBg = null;
            productName = null;
            productFormatedMaxPrice = null;
            productMinPriceVisibility = 0;
        }

        // This string is fetched only when the product has a special price (bit 65536).
        String productFormatedPrice = null;
        if ((dirtyFlags & 65536L) != 0L) {
            if (product != null) {
                // read product.formatedPrice
                productFormatedPrice = product.getFormatedPrice();
            }
        }

        // This one is fetched only when the product has no special price (bit 32768), so at most
        // one of the two getters runs per pass.
        String productFormatedFinalPrice = null;
        if ((dirtyFlags & 32768L) != 0L) {
            if (product != null) {
                // read product.formatedFinalPrice
                productFormatedFinalPrice = product.getFormatedFinalPrice();
            }
        }

        // Example: hasSpecialPrice true sets bit 65536, so formatedPrice is read and shown struck
        // through in grey while specialPriceView shows formatedSpecialPrice. When it is false, bit
        // 32768 is set and priceView shows formatedFinalPrice in the primary text colour.
        String productDisplayedPrice = null;
        if ((dirtyFlags & 5L) != 0) {
            if (productHasSpecialPrice) {
                productDisplayedPrice = productFormatedPrice;
            } else {
                productDisplayedPrice = productFormatedFinalPrice;
            }
        }
        // The click listener needs attaching only once, on the full refresh that invalidateAll
        // requests.
        if ((dirtyFlags & 4L) != 0) {
            this.rootLayout.setOnClickListener(this.itemClickListener);
        }
        if ((dirtyFlags & 5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.groupedPriceView, productGroupedPrice);
            this.groupedPriceView.setVisibility(productGroupedPriceVisibility);
            BindingAdapters
                    .loadImageWithPlaceholder(this.thumbnailImage, productThumbNailImgUrl, null, productThumbNailDominantColor);
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.maxPriceView, productFormatedMaxPrice);
            // maxPriceView, minPriceLabel and minPriceView share the min-price visibility, so a
            // price range appears or disappears as one group.
            this.maxPriceView.setVisibility(productMinPriceVisibility);
            this.minPriceLabel.setVisibility(productMinPriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.minPriceView, productFormatedMinPrice);
            this.minPriceView.setVisibility(productMinPriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView,
                    productName);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.priceView, priceViewBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, productDisplayedPrice);
            this.priceView.setTextColor(priceViewColor);
            this.priceView.setVisibility(productPriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specialPriceView,
                    productFormatedSpecialPrice);
            this.specialPriceView.setVisibility(productSpecialPriceVisibility);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar,
                    productRating);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one from a setter whose rebind has not run
            // yet.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted here, so callers must use the typed setters.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, dropping bits 1 and 2. Nothing is lost, because bit 4
            // alone drives the full view refresh through mask 5.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    private ProductPriceItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                    @NonNull View root, Object[] bindings) {
        // The array indices follow the parent constructor's parameter order. The root at slot 0 is
        // kept in this class, slots 1 to 9 are the tagged row views and slot 10 is price_ll.
        super(bindingComponent, root, 0
                , (FlexboxLayout) bindings[10]
                , (TextView) bindings[9]
                , (ImageView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (RatingBar) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tags left by mapBindings are cleared, and setRootTag then links the root view back
        // to this binding.
        this.rootLayout.setTag(null);
        this.groupedPriceView.setTag(null);
        this.thumbnailImage.setTag(null);
        this.maxPriceView.setTag(null);
        this.minPriceLabel.setTag(null);
        this.minPriceView.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        this.specialPriceView.setTag(null);
        this.ratingBar.setTag(null);
        setRootTag(root);
        // Action id 1 is the only one used, and onItemClick does not inspect it.
        this.itemClickListener = new ClickListenerAdapter(this, 1);
        // Schedules the first full bind with bit 4.
        invalidateAll();
    }

    @Override
    public void setPriceHandler(@Nullable ProductOpenHandler priceHandler) {
        this.priceHandler = priceHandler;
        // Bit 2 is not tested by any view update, so the new handler is simply picked up on the
        // next click.
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int action, View view) {
        final ProductOpenHandler productOpenHandler = this.priceHandler;
        final ProductData product = this.product;
        // A click with no handler or no product does nothing.
        if ((productOpenHandler != null) && (product != null)) {
            productOpenHandler.openProductAt(view, product.getProductPosition());
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
