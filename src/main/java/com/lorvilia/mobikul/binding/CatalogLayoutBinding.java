/*
 * Declares the base of the catalog screen binding. The constructor keeps the views found in the
 * inflated layout in public final fields. Three abstract setters let CatalogLayoutBindingImpl take
 * the page value, the product data and the presenter, which it holds in the protected fields. On
 * each rebind it drives banner, criteria, product list, results text and loading visibility from
 * them.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lorvilia.mobikul.custom.MaterialSearchView;
import com.lorvilia.mobikul.handler.CatalogViewController;
import com.lorvilia.mobikul.model.catalog.CatalogProductData;

public abstract class CatalogLayoutBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final ImageView bannerView;
    public final RecyclerView criteriaView;
    /**
     * The bottom bar: it holds the sort, layered-filter and grid/list buttons (slots 6 to 8 of
     * CatalogLayoutBindingImpl), hides while a page loads and slides away on scrolling.
     */
    public final LinearLayout productListContainer;
    /**
     * Filled from slot 0 of the Impl's binding array.
     */
    public final RelativeLayout filterContainer;
    public final RecyclerView productList;
    public final TextView resultsText;
    public final MaterialSearchView searchView;
    public final ImageView filterButton;

    /**
     * The Impl reads this value only as the banner height it passes to
     * BindingAdapters.setViewHeight, unboxing null to 0.
     */
    protected Integer pageNumber;
    protected CatalogProductData productData;
    protected CatalogViewController presenter;

    protected CatalogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, ImageView bannerView,
            RecyclerView criteriaView,
            LinearLayout productListContainer,
            RelativeLayout filterContainer,
            RecyclerView productList,
            TextView resultsText,
            MaterialSearchView searchView,
            ImageView filterButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bannerView = bannerView;
        this.criteriaView = criteriaView;
        this.productListContainer = productListContainer;
        this.filterContainer = filterContainer;
        this.productList = productList;
        this.resultsText = resultsText;
        this.searchView = searchView;
        this.filterButton = filterButton;
    }

    /**
     * Stores into pageNumber; the Impl marks only the banner-height step dirty.
     */
    public abstract void setPage(Integer page);

    public abstract void setProductData(CatalogProductData productData);

    public abstract void setPresenter(CatalogViewController presenter);

}
