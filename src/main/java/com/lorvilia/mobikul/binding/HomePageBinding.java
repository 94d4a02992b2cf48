/*
 * Holds references to the home page layout's views, so screens can reach the tabs, pager, drawer,
 * navigation views, search view, refresh layout, toolbar and the many RecyclerViews without
 * lookups. It also carries three bound variables: the home page data, a page index and a
 * NavigationHelper handler. A concrete subclass implements their abstract setters. Three included
 * layouts are exposed as IncludedViewBinding objects and linked to this binding as contained
 * bindings.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lorvilia.mobikul.custom.MaterialSearchView;
import com.lorvilia.mobikul.handler.NavigationHelper;
import com.lorvilia.mobikul.model.catalog.HomePageResponseData;

public abstract class HomePageBinding extends ViewDataBinding {

    /**
     * The bound variables are protected fields, written from outside only through the abstract
     * setters at the end of the class.
     */
    protected HomePageResponseData mHomePageData;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    protected Integer mPageIndex;
    public final DrawerLayout drawerLayout;
    public final RecyclerView bannerList;
    public final RecyclerView featuredList;
    public final RecyclerView newArrivalsList;
    public final LinearLayout searchContainer;
    public final LinearLayout bottomContainer;
    protected NavigationHelper mHomePageHandler;
    /**
     * Included layouts are held as their own binding objects rather than plain views, so their
     * inner views and variables are reached through these fields.
     */
    public final IncludedViewBinding menuInclude;
    public final RecyclerView categoryList;
    public final RecyclerView trendingList;
    public final RecyclerView dealsList;
    public final RecyclerView reviewsList;
    public final RecyclerView recentList;
    public final NestedScrollView scrollContainer;
    public final NavigationView mainNavigation;
    public final NavigationView sideNavigation;
    public final RecyclerView productList;
    public final IncludedViewBinding footerInclude;
    public final IncludedViewBinding drawerInclude;
    public final MaterialSearchView searchView;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolbar;

    /**
     * Each view argument is stored in a final field, and _localFieldCount is passed unchanged to
     * the base ViewDataBinding.
     */
    protected HomePageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TabLayout tabLayout, ViewPager viewPager, DrawerLayout drawerLayout
            , RecyclerView bannerList, RecyclerView featuredList, RecyclerView newArrivalsList
            , LinearLayout searchContainer, LinearLayout bottomContainer
            , IncludedViewBinding menuInclude, RecyclerView categoryList
            , RecyclerView trendingList, RecyclerView dealsList, RecyclerView reviewsList
            , RecyclerView recentList, NestedScrollView scrollContainer
            , NavigationView mainNavigation, NavigationView sideNavigation
            , RecyclerView productList, IncludedViewBinding footerInclude
            , IncludedViewBinding drawerInclude, MaterialSearchView searchView
            , SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.drawerLayout = drawerLayout;
        this.bannerList = bannerList;
        this.featuredList = featuredList;
        this.newArrivalsList = newArrivalsList;
        this.searchContainer = searchContainer;
        this.bottomContainer = bottomContainer;
        this.menuInclude = menuInclude;
        // Links the included binding to this one, so its pending bindings are executed together
        // with this binding's.
        setContainedBinding(this.menuInclude);
        this.categoryList = categoryList;
        this.trendingList = trendingList;
        this.dealsList = dealsList;
        this.reviewsList = reviewsList;
        this.recentList = recentList;
        this.scrollContainer = scrollContainer;
        this.mainNavigation = mainNavigation;
        this.sideNavigation = sideNavigation;
        this.productList = productList;
        this.footerInclude = footerInclude;
        setContainedBinding(this.footerInclude);
        this.drawerInclude = drawerInclude;
        setContainedBinding(this.drawerInclude);
        this.searchView = searchView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    public abstract void setHomePageData(HomePageResponseData homePageData);

    /**
     * Takes a boxed Integer, so a null index can be passed.
     */
    public abstract void setPageIndex(Integer pageIndex);

    public abstract void setHandler(NavigationHelper handler);
}
