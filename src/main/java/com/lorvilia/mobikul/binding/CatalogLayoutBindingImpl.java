/*
 * Binds the catalog screen. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock and updates only the views whose
 * inputs changed. Bit 0x1 marks the product data replaced or its field 0 notified, 0x2 the page
 * value, 0x4 the presenter, 0x8 product field 57, and 0x10 a full invalidation that every mask
 * checked below includes. The sort, layered and grid/list buttons share one onItemClick through
 * ClickListenerAdapter source ids 1 to 3.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.custom.MaterialSearchView;
import com.lorvilia.mobikul.handler.CatalogViewController;
import com.lorvilia.mobikul.helper.BindingAdapters;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.model.catalog.CatalogProductData;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;
import java.util.List;

public class CatalogLayoutBindingImpl extends CatalogLayoutBinding implements ClickListenerAdapter.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * app_bar_layout and search_view carry no bound expressions. Listing them here places them in
     * slots 10 and 11 of the 12-slot array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar_layout, 10);
        sViewsWithIds.put(R.id.search_view, 11);
    }
    // views
    private final TextView sortButton;
    private final TextView layeredButton;
    private final ProgressBar progressBar;
    // listeners
    private final View.OnClickListener layeredClickListener;
    private final View.OnClickListener filterClickListener;
    private final View.OnClickListener sortClickListener;

    // dirty flag
    private long dirtyFlags = -1L;

    public CatalogLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Slots: 0 filterContainer, 1 banner, 2 results text, 3 criteria list, 4 product list, 5
     * bottom bar, 6 to 8 its buttons, 9 progress bar. The 1 passed up is the single observed local
     * field, productData at id 0.
     */
    private CatalogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[10]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[3]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            , (MaterialSearchView) bindings[11]
            , (ImageView) bindings[8]
            );
        // Clears the binding tags that mapBindings used to locate these views, now that each one
        // is held in a field.
        this.bannerView.setTag(null);
        this.criteriaView.setTag(null);
        this.productListContainer.setTag(null);
        this.filterContainer.setTag(null);
        this.sortButton = (TextView) bindings[6];
        this.sortButton.setTag(null);
        this.layeredButton = (TextView) bindings[7];
        this.layeredButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[9];
        this.progressBar.setTag(null);
        this.productList.setTag(null);
        this.resultsText.setTag(null);
        this.filterButton.setTag(null);
        setRootTag(root);
        // listeners
        layeredClickListener = new ClickListenerAdapter(this, 2);
        filterClickListener = new ClickListenerAdapter(this, 3);
        sortClickListener = new ClickListenerAdapter(this, 1);
        // Sets 0x10, so the first executeBindings runs every branch and attaches the three click
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProductDataChanged((CatalogProductData) object, fieldId);
        }
        return false;
    }
    private boolean onProductDataChanged(CatalogProductData productData, int fieldId) {
        // Field 0 means the whole object changed, so all product-driven views refresh through 0x1.
        // Field 57 sets 0x8, which reruns only the loading-visibility step under mask 0x19, not
        // the content step under 0x11. Any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPage(Integer page) {
        this.pageNumber = page;
        synchronized(this) {
            // 0x2 feeds only the banner-height step under mask 0x12.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setProductData(CatalogProductData productData) {
        // Observes the new object as local field 0, so its property notifications reach
        // onFieldChange.
        updateRegistration(0, productData);
        this.productData = productData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setPresenter(CatalogViewController presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // 0x4 lies in none of the masks executeBindings checks. The presenter is read only in
            // onItemClick, when a button is tapped.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a setter that runs during this pass
        // sets bits that survive for the next rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer page = this.pageNumber;
        CatalogProductData productData = this.productData;
        CatalogViewController presenter = this.presenter;
        // The page is read only on a page change (0x2) or a full pass (0x10); safeUnbox turns a
        // null page into 0.
        int pageInt = (dirtyFlags & 0x12L) != 0 ? ViewDataBinding.safeUnbox(page) : 0;
        int productListContainerVisibility = 0;
        int progressBarVisibility = 0;
        boolean hasBannerImage = false;
        String resultsString = null;
        int productListVisibility = 0;
        int criteriaViewVisibility = 0;
        float bottomSpacing = 0f;
        String bannerImage = null;
        String bannerDominantColor = null;

        if ((dirtyFlags & 0x19L) != 0) {
            boolean lazyLoading = false;
            if (productData != null) {
                // read productData.lazyLoading
                lazyLoading = productData.isLazyLoading();
            }
            // From here on, bits set on the local copy only record which branch was taken. 0x400
            // (a banner image string is present) is the only one read back below.
            if ((dirtyFlags & 0x19L) != 0) {
                if (lazyLoading) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
            }

            // list hidden and progress shown while loading
            productListContainerVisibility = lazyLoading ? View.GONE : View.VISIBLE;
            progressBarVisibility = lazyLoading ? View.VISIBLE : View.GONE;

            // Content step, run when the product data changed or on a full pass. A null
            // productData leaves every value null or 0, so both lists hide and the text reports 0
            // results.
            if ((dirtyFlags & 0x11L) != 0) {
                List<String> criteriaData = null;
                int totalCount = 0;
                ArrayList<ProductData> catalogProductCollection = null;
                if (productData != null) {
                    bannerImage = productData.getBannerImage();
                    criteriaData = productData.getCriteriaData();
                    bannerDominantColor = productData.getBannerDominantColor();
                    totalCount = productData.getTotalCount();
                    catalogProductCollection = productData.getCatalogProductCollection();
                }
                hasBannerImage = bannerImage != null;
                // Formats R.string.x_results_found with the total count. Its visibility follows
                // the product list below, so the text hides while the collection is empty.
                resultsString = this.resultsText.getResources().getString(R.string.x_results_found, totalCount);
                if ((dirtyFlags & 0x11L) != 0) {
                    if (hasBannerImage) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                int criteriaCount = criteriaData != null ? criteriaData.size() : 0;
                int productCount = catalogProductCollection != null ? catalogProductCollection.size() : 0;
                boolean criteriaEmpty = criteriaCount == 0;
                boolean productsEmpty = productCount == 0;
                // Example: 3 products give bottomSpacing = button_height_generic + 3 ×
                // spacing_normal; 5 products give 0.
                boolean moreThanFourProducts = productCount > 4;
                if ((dirtyFlags & 0x11L) != 0) {
                    if (criteriaEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (productsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (moreThanFourProducts) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                criteriaViewVisibility = criteriaEmpty ? View.GONE : View.VISIBLE;
                productListVisibility = productsEmpty ? View.GONE : View.VISIBLE;
                // extra spacing below the list only when it holds four products or fewer
                bottomSpacing = !moreThanFourProducts
                        ? this.productList.getResources().getDimension(R.dimen.button_height_generic)
                        + this.productList.getResources().getDimension(R.dimen.spacing_normal)
                        + this.productList.getResources().getDimension(R.dimen.spacing_normal)
                        + this.productList.getResources().getDimension(R.dimen.spacing_normal) : 0f;
            }
        }

        boolean bannerVisible = false;
        // The banner shows only when the image string is present and not empty. A null image fails
        // the 0x400 test and an empty one fails isEmpty, both leaving the view GONE.
        if ((dirtyFlags & 0x400L) != 0 && (bannerImage != null ? !bannerImage.isEmpty() : true)) {
            bannerVisible = true;
        }
        int bannerViewVisibility = 0;
        // Banner visibility is computed and applied only under 0x11, so a page-only or field-57
        // pass leaves its current visibility alone.
        if ((dirtyFlags & 0x11L) != 0) {
            if (!hasBannerImage) {
                bannerVisible = false;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (bannerVisible) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            bannerViewVisibility = bannerVisible ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            this.bannerView.setVisibility(bannerViewVisibility);
            // Runs on every content pass, including when bannerImage is null and the banner is
            // GONE.
            BindingAdapters.loadImageWithPlaceholder(this.bannerView, bannerImage, null, bannerDominantColor);
            this.criteriaView.setVisibility(criteriaViewVisibility);
            this.productList.setVisibility(productListVisibility);
            BindingAdapters.setBottomMargin(this.productList, bottomSpacing);
            TextViewBindingAdapter.setText(this.resultsText, resultsString);
            this.resultsText.setVisibility(productListVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Applies the page value as the banner height, passing 0 when the page is null.
            BindingAdapters.setViewHeight((View) this.bannerView, pageInt);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.productListContainer.setVisibility(productListContainerVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // Listeners are attached only on a full pass. The adapters read presenter and productData
        // at click time, so later setter calls need no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {
            this.sortButton.setOnClickListener(sortClickListener);
            this.layeredButton.setOnClickListener(layeredClickListener);
            this.filterButton.setOnClickListener(filterClickListener);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                CatalogViewController presenter = this.presenter;
                CatalogProductData productData = this.productData;
                if (presenter != null && productData != null) {
                    presenter.showSortOptions(productData.getSortingData());
                }
                break;
            }
            case 2: {
                CatalogViewController presenter = this.presenter;
                CatalogProductData productData = this.productData;
                if (presenter != null && productData != null) {
                    presenter.showFilterOptions(productData.getLayeredData());
                }
                break;
            }
            case 3: {
                CatalogViewController presenter = this.presenter;
                if (presenter != null) {
                    presenter.toggleLayout(callbackArg_0);
                }
                break;
            }
        }
    }
}
