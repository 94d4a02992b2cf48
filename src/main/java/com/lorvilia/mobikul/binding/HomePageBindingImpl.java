/*
 * Binds the home screen layout: it turns a HomePageResponseData into the visibility of each home
 * section, sizes the view pager from a page index, and routes button clicks to a NavigationHelper.
 * Setters store a value, OR a bit into mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits under the lock and touches only the views whose inputs changed.
 * Three included item_marketplace bindings are invalidated, checked for pending work and executed
 * together with this one. Click listeners are fixed objects that look up the current handler only
 * when a click arrives.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.custom.MaterialSearchView;
import com.lorvilia.mobikul.handler.NavigationHelper;
import com.lorvilia.mobikul.helper.BindingAdapters;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.model.catalog.BannerImage;
import com.lorvilia.mobikul.model.catalog.CMSPageData;
import com.lorvilia.mobikul.model.catalog.FeaturedCategory;
import com.lorvilia.mobikul.model.catalog.HomePageResponseData;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;
import java.util.List;

public class HomePageBindingImpl extends HomePageBinding implements ClickListenerAdapter.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray         sViewsWithIds;

    static {
        // The layout has 36 bound slots. Slots 10, 11 and 17 are containers that each hold one
        // item_marketplace include, placed in slots 18, 19 and 20; these become the three
        // IncludedViewBinding arguments passed to the superclass.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(10, new String[] {"item_marketplace"}, new int[] {18}, new int[] {R.layout.item_marketplace});
        sIncludes.setIncludes(11, new String[] {"item_marketplace"}, new int[] {19}, new int[] {R.layout.item_marketplace});
        sIncludes.setIncludes(17, new String[] {"item_marketplace"}, new int[] {20}, new int[] {R.layout.item_marketplace});
        // Views that have an id but no binding expression get slots 21 to 35, so mapBindings can
        // place them in the array for superclass fields such as the toolbar, the search view and
        // the drawer lists.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.swipeRefresh, 22);
        sViewsWithIds.put(R.id.banner_dots_tab_layout, 23);
        sViewsWithIds.put(R.id.featured_products_rv, 24);
        sViewsWithIds.put(R.id.new_products_rv, 25);
        sViewsWithIds.put(R.id.hot_deals_rv, 26);
        sViewsWithIds.put(R.id.search_view, 27);
        sViewsWithIds.put(R.id.nav_view_start, 28);
        sViewsWithIds.put(R.id.nav_start_scroll_view, 29);
        sViewsWithIds.put(R.id.nav_drawer_start_category_recycler_view, 30);
        sViewsWithIds.put(R.id.nav_drawer_start_search_recycler_view, 31);
        sViewsWithIds.put(R.id.nav_drawer_start_cms_recycler_view, 32);
        sViewsWithIds.put(R.id.nav_view_end, 33);
        sViewsWithIds.put(R.id.login_layout, 34);
        sViewsWithIds.put(R.id.nav_drawer_end_recycler_view, 35);
    }

    /**
     * Bit map of pending work: 0x1, 0x2 and 0x4 mark changes reported by the three included
     * bindings, 0x8 the page data, 0x10 the page index, 0x20 the handler and 0x40 a full
     * invalidate. The value is -1 until the constructor's invalidateAll sets exactly 0x40.
     */
    private long mDirtyFlags = -1;

    private final LinearLayout mboundView11;

    private final TextView mboundView12;

    private final View mboundView13;

    private final TextView mboundView15;

    private final View mboundView16;

    private final LinearLayout mboundView17;

    private final RelativeLayout mboundView2;

    private final LinearLayout mboundView4;

    private final Button mboundView5;

    private final LinearLayout mboundView6;

    private final Button mboundView7;

    private final LinearLayout mboundView8;

    private final Button mboundView9;

    /**
     * All four click listeners use this object as their callback and differ only in the source id,
     * 1 to 4, that onItemClick switches on.
     */
    private final View.OnClickListener mCallback4;

    private final View.OnClickListener mCallback1;

    private final View.OnClickListener mCallback2;

    private final View.OnClickListener mCallback3;

    
    public HomePageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree and returns one entry per slot, 36 here, which
        // the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private HomePageBindingImpl(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // The local field count of 3 matches the three tracked includes handled in onFieldChange;
        // the casts rely on the slot layout set up in the static block.
        super(bindingComponent, root, 3
                , (TabLayout) bindings[23]
                , (ViewPager) bindings[3]
                , (DrawerLayout) bindings[0]
                , (RecyclerView) bindings[1]
                , (RecyclerView) bindings[24]
                , (RecyclerView) bindings[26]
                , (LinearLayout) bindings[34]
                , (LinearLayout) bindings[10]
                , (IncludedViewBinding) bindings[18]
                , (RecyclerView) bindings[35]
                , (RecyclerView) bindings[30]
                , (RecyclerView) bindings[32]
                , (RecyclerView) bindings[31]
                , (RecyclerView) bindings[14]
                , (NestedScrollView) bindings[29]
                , (NavigationView) bindings[33]
                , (NavigationView) bindings[28]
                , (RecyclerView) bindings[25]
                , (IncludedViewBinding) bindings[20]
                , (IncludedViewBinding) bindings[19]
                , (MaterialSearchView) bindings[27]
                , (SwipeRefreshLayout) bindings[22]
                , (Toolbar) bindings[21]
        );
        this.viewPager.setTag(null);
        this.drawerLayout.setTag(null);
        this.bannerList.setTag(null);
        this.bottomContainer.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag(null);
        this.recentList.setTag(null);

        setRootTag(root);
        // listeners
        mCallback4 = new ClickListenerAdapter(this, 4);
        mCallback1 = new ClickListenerAdapter(this, 1);
        mCallback2 = new ClickListenerAdapter(this, 2);
        mCallback3 = new ClickListenerAdapter(this, 3);
        // Schedules the first binding pass with every section and listener marked for binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, so only 0x40 is set; the section and
                // listener checks in executeBindings all include 0x40, so this alone forces a full
                // rebind.
                mDirtyFlags = 0x40L;
        }
        // The included bindings keep their own flags, so they have to be invalidated separately.
        menuInclude.invalidateAll();
        drawerInclude.invalidateAll();
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include also counts, since executeBindings runs the includes at its
        // end.
        if (menuInclude.hasPendingBindings()) {
            return true;
        }
        if (drawerInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable can be set by id here; callers use the typed setters below.
        return false;
    }

    @Override
    public void setHandler(NavigationHelper HomePageHandler) {
        this.mHomePageHandler = HomePageHandler;
        synchronized(this) {
            // Only the click callbacks read the handler, and they fetch it at click time, so this
            // bit causes no view update in executeBindings.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setHomePageData(HomePageResponseData HomePageData) {
        this.mHomePageData = HomePageData;
        synchronized(this) {
            // Marks 0x8, which is part of the 0x48 mask that recomputes every section visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setPageIndex(Integer PageIndex) {
        this.mPageIndex = PageIndex;
        synchronized(this) {
            // Marks 0x10, which is part of the 0x50 mask that resizes the view pager.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags together under the lock means a setter that runs during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works from one consistent snapshot.
        HomePageResponseData homePageData = mHomePageData;
        Integer pageIndex = mPageIndex;
        NavigationHelper homePageHandler = mHomePageHandler;
        // 0x48 is the data bit 0x8 plus the full-invalidate bit 0x40.
        long homePageDataFlags = dirtyFlags & 0x48L;
        boolean gdprEnable;
        int cmsVisibility;
        int hotDealsVisibility;
        int featuredCategoriesVisibility;
        int featuredProductsVisibility;
        int bannerVisibility;
        int newProductsVisibility;
        int storesVisibility;

        // Sections are recomputed only when the data changed or everything was invalidated;
        // otherwise the zero defaults below are never applied, because the view updates use the
        // same 0x48 mask.
        if (homePageDataFlags != 0) {
            List<CMSPageData> cmsItems = null;
            ArrayList<ProductData> hotDeals;
            ArrayList<ProductData> featuredProductDatas;
            boolean canDisplayStores;
            List<BannerImage> bannerImages;
            ArrayList<ProductData> newProducts;
            List<FeaturedCategory> featuredCategories;
            if (homePageData != null) {
                featuredCategories = homePageData.getFeaturedCategories();
                gdprEnable = homePageData.isGdprEnable();
                cmsItems = homePageData.getCmsData();
                hotDeals = homePageData.getHotDeals();
                featuredProductDatas = homePageData.getFeaturedProductDatas();
                canDisplayStores = homePageData.canDisplayStores();
                bannerImages = homePageData.getBannerImages();
                newProducts = homePageData.getNewProducts();
            } else {
                featuredCategories = null;
                hotDeals = null;
                featuredProductDatas = null;
                bannerImages = null;
                newProducts = null;
                gdprEnable = false;
                canDisplayStores = false;
            }
            // Bits from 0x80 upward record which branch each condition took; they stay in the
            // local copy and are never written back to mDirtyFlags, and only 0x1000 is tested
            // again, to gate the GDPR read below.
            if (homePageDataFlags != 0) {
                if (gdprEnable) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= canDisplayStores ? 0x10000L : 0x8000L;
            }
            // Null lists are treated as size zero, so a missing list and an empty list hide their
            // section in the same way.
            int featuredCategoriesSize = featuredCategories != null ? featuredCategories.size() : 0;
            int cmsSize = cmsItems != null ? cmsItems.size() : 0;
            int hotDealsSize = hotDeals != null ? hotDeals.size() : 0;
            int featuredProductsSize = featuredProductDatas != null ? featuredProductDatas.size() : 0;
            storesVisibility = canDisplayStores ? View.VISIBLE : View.GONE;
            int bannerSize = bannerImages != null ? bannerImages.size() : 0;
            int newProductsSize = newProducts != null ? newProducts.size() : 0;
            boolean hasFeaturedCategories = featuredCategoriesSize > 0;
            boolean cmsEmpty = cmsSize == 0;
            boolean hotDealsEmpty = hotDealsSize == 0;
            boolean featuredProductsEmpty = featuredProductsSize == 0;
            boolean hasBanners = bannerSize > 0;
            boolean newProductsEmpty = newProductsSize == 0;
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= hasFeaturedCategories ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= cmsEmpty ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= hotDealsEmpty ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= featuredProductsEmpty ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= hasBanners ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= newProductsEmpty ? 0x1000000L : 0x800000L;
            }
            // Example: data with three hot deals, no new products and no banners gives
            // hotDealsVisibility VISIBLE, newProductsVisibility GONE and bannerVisibility GONE.
            featuredCategoriesVisibility = hasFeaturedCategories ? View.VISIBLE : View.GONE;
            cmsVisibility = cmsEmpty ? View.GONE : View.VISIBLE;
            hotDealsVisibility = hotDealsEmpty ? View.GONE : View.VISIBLE;
            featuredProductsVisibility = featuredProductsEmpty ? View.GONE : View.VISIBLE;
            bannerVisibility = hasBanners ? View.VISIBLE : View.GONE;
            newProductsVisibility = newProductsEmpty ? View.GONE : View.VISIBLE;
        } else {
            featuredProductsVisibility = 0;
            cmsVisibility = 0;
            featuredCategoriesVisibility = 0;
            newProductsVisibility = 0;
            hotDealsVisibility = 0;
            gdprEnable = false;
            bannerVisibility = 0;
            storesVisibility = 0;
        }
        // safeUnbox turns a null index into 0, and the index is unboxed only when it changed or
        // everything was invalidated.
        int pageIndexValue = (dirtyFlags & 0x50L) != 0 ? safeUnbox(pageIndex) : 0;
        boolean gdprNotificationInfoEnable;
        // only read when GDPR is enabled (flag 0x1000)
        if ((dirtyFlags & 0x1000L) != 0 && homePageData != null) {
            gdprNotificationInfoEnable = homePageData.isGdprNotificationInfoEnable();
        } else {
            gdprNotificationInfoEnable = false;
        }
        long gdprFlags = dirtyFlags & 0x48L;
        int gdprNotificationVisibility;
        if (gdprFlags != 0) {
            // The notification section shows only when GDPR itself is enabled: enabled with the
            // info flag true gives VISIBLE, and every other combination gives GONE.
            if (!gdprEnable) {
                gdprNotificationInfoEnable = false;
            }
            if (gdprFlags != 0) {
                dirtyFlags |= gdprNotificationInfoEnable ? 0x400000L : 0x200000L;
            }
            gdprNotificationVisibility = gdprNotificationInfoEnable ? View.VISIBLE : View.GONE;
        } else {
            gdprNotificationVisibility = 0;
        }

        if ((dirtyFlags & 0x50L) != 0) {
            // The view pager's height follows the page index through the shared
            // BindingAdapters.setViewHeight adapter.
            BindingAdapters.setViewHeight((View) viewPager, pageIndexValue);
        }

        if ((dirtyFlags & 0x48L) != 0) {
            // The featured categories count drives bannerList, while the banner count drives
            // mboundView2.
            this.bannerList.setVisibility(featuredCategoriesVisibility);
            // The stores flag drives three views (12, 13 and recentList), and the CMS flag
            // drives two (15 and 16).
            this.mboundView12.setVisibility(storesVisibility);
            this.mboundView13.setVisibility(storesVisibility);
            this.mboundView15.setVisibility(cmsVisibility);
            this.mboundView16.setVisibility(cmsVisibility);
            // mboundView17 holds the third item_marketplace include and is shown only for the GDPR
            // notification.
            this.mboundView17.setVisibility(gdprNotificationVisibility);
            this.mboundView2.setVisibility(bannerVisibility);
            this.mboundView4.setVisibility(featuredProductsVisibility);
            this.mboundView6.setVisibility(newProductsVisibility);
            this.mboundView8.setVisibility(hotDealsVisibility);
            this.recentList.setVisibility(storesVisibility);
        }

        // Listeners are attached only on a full invalidate; because they are fixed objects, a
        // later handler change needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {
            // handler callbacks
            this.mboundView15.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback1);
            this.mboundView7.setOnClickListener(mCallback2);
            this.mboundView9.setOnClickListener(mCallback3);
        }

        // The included bindings are executed on every pass, after this binding's own views have
        // been updated.
        executeBindingsOn(menuInclude);
        executeBindingsOn(drawerInclude);
        executeBindingsOn(footerInclude);
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Source ids match the listeners set in executeBindings: 1 to 3 come from buttons 5, 7 and
        // 9 and open a collection named by a string resource, and 4 comes from mboundView15 and
        // toggles the overlay.
        switch(sourceId) {
            case 1: {
                // A click that arrives while no handler is set is ignored.
                NavigationHelper homePageHandler = mHomePageHandler;
                if (homePageHandler != null) {
                    homePageHandler.openCollection(callbackArg_0, mboundView5.getResources().getString(R.string.category_featured_identifier));
                }
                break;
            }
            case 2: {
                NavigationHelper homePageHandler = mHomePageHandler;
                if (homePageHandler != null) {
                    homePageHandler.openCollection(callbackArg_0, mboundView7.getResources().getString(R.string.category_new_product_identifier));
                }
                break;
            }
            case 3: {
                NavigationHelper homePageHandler = mHomePageHandler;
                if (homePageHandler != null) {
                    homePageHandler.openCollection(callbackArg_0, mboundView9.getResources().getString(R.string.category_hot_deals_identifier));
                }
                break;
            }
            case 4: {
                NavigationHelper homePageHandler = mHomePageHandler;
                if (homePageHandler != null) {
                    homePageHandler.toggleOverlay(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 2 are the three tracked included bindings; a change with field id 0
        // sets that include's flag bit, so hasPendingBindings reports work.
        switch (localFieldId) {
            case 0:
                return onFieldChangeMboundView17((IncludedViewBinding) object, fieldId);
            case 1:
                return onFieldChangeMboundView11((IncludedViewBinding) object, fieldId);
            case 2:
                return onFieldChangeMenuInclude((IncludedViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChangeMboundView17(IncludedViewBinding binding, int fieldId) {
        // Any field id other than 0 is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onFieldChangeMboundView11(IncludedViewBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onFieldChangeMenuInclude(IncludedViewBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
}
