/*
 * Shows a two-column grid of catalog products for one of five request kinds chosen from the
 * launching intent: text search, category, advanced search, notification collection, or a named
 * collection (featured, new, hot deals). fetchProducts resets paging and picks the kind.
 * loadProducts then either issues the matching Retrofit call or, with no network, reads a stored
 * JSON response. Both paths end in onProductDataLoaded, which replaces the bound
 * CatalogProductData or appends a further page. onResponse resends the same request when the
 * server answers with response code 3, and stores the first page of a fresh load for offline use.
 * Sort changes, filter changes and a new intent all go back through fetchProducts, so page,
 * isFreshLoad, sortOptions and filterOptions are the shared state the requests read.
 */
package com.lorvilia.mobikul.activity;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.CatalogProductAdapter;
import com.lorvilia.mobikul.adapter.CriteriaAdapter;
import com.lorvilia.mobikul.binding.CatalogLayoutBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.firebase.AnalyticsTracker;
import com.lorvilia.mobikul.fragment.EmptyFragment;
import com.lorvilia.mobikul.handler.CatalogViewController;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.ErrorHelper;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.catalog.CatalogProductData;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the Retrofit callback for every catalog request it enqueues, so onResponse and onFailure
 * receive the results of all five request kinds alike.
 */
public class CatalogProductActivity extends BaseMobikulActivity implements Callback<CatalogProductData> {

    /**
     * Static, so it is shared by every instance; onCreate replaces it with a new empty map each
     * time an instance is created.
     */
    public static HashMap<String, String> cache;
    /**
     * Bound model for the screen. It starts empty in onCreate and is swapped for the first page of
     * each fresh load, while later pages are appended to its product collection.
     */
    public CatalogProductData catalogData;
    public  CatalogLayoutBinding binding;
    public   CatalogProductAdapter productAdapter;
    int itemOffset = 0;

    /**
     * Page number sent with the next request. fetchProducts resets it to 1, and
     * onProductDataLoaded increments it after every page it applies, including pages read from the
     * offline store.
     */
    protected int page = 1;

    /**
     * Holds the layout manager's last visible item position, captured each time
     * initProductRecycler rebuilds the product list.
     */
    private static int spanCount;
    private CriteriaAdapter criteriaAdapter;
    /**
     * Current sort and filter selections sent with requests; onSortChanged and
     * onFilterByItemSelected replace them wholesale. An empty filterOptions array is also what
     * allows an empty result to show the empty-catalog screen.
     */
    protected JSONArray sortOptions = new JSONArray();
    protected JSONArray filterOptions = new JSONArray();
    /**
     * When true, the next page applied replaces catalogData; when false, it is appended.
     * fetchProducts sets it back to true, and this class never sets it to false; it is public.
     */
    public boolean isFreshLoad = true;
    /**
     * Set when the activity is launched from a URL or a notification; onBackPressed then opens the
     * home activity instead of finishing normally.
     */
    private boolean fromUrlFlag = false;
    private boolean fromNotificationFlag = false;
    /**
     * Key values for three of the request kinds (search text, notification id and collection
     * name), read from the intent in fetchProducts.
     */
    private String searchQuery, notificationKey, collectionType;
    /**
     * Parsed advanced-search criteria. They are sent with advanced-search requests and their JSON
     * text forms part of the offline key; an unparsable extra gives an empty object.
     */
    private   JSONObject advanceSearchJson;

    /**
     * Shows a short "n of total" toast for a zero-based list position. position + 1 is added as
     * numbers before the string is joined, so position 9 with a total count of 40 reads as 10, the
     * localized separator, then 40. A toast that is still showing is cancelled first, so fast
     * scrolling replaces the text instead of queueing toasts.
     */
    final void showPositionToast( int position) {
        String toastName = position + 1 + " " + getString(R.string.of_toast_for_no_of_item) + " " + catalogData.getTotalCount();
        if (toast != null) {
            toast.cancel();
            toast = Toast.makeText(this, toastName, Toast.LENGTH_SHORT);
            toast.show();
        } else {
            toast = Toast.makeText(this, toastName, Toast.LENGTH_SHORT);
            toast.show();
        }
    }
/**
 * Last toast shown by showPositionToast, kept so the next call can cancel it.
 */
private Toast toast;

    /* *********************************************************************************************
                                    code to invoke when activity is created
     *********************************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding; every later view access in this class goes
        // through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_catalog);
        setHomeAsUpEnabled(true);
        //binding variable
       catalogData = new CatalogProductData();
        binding.setProductData(catalogData);
        binding.setPresenter(new CatalogViewController(this));
        binding.executePendingBindings();
        // Half the screen width is bound as the page value, e.g. 540 for a 1080-pixel-wide screen,
        // matching the two-column grid set up next.
        binding.setPage(AlertHelper.getScreenWidth() / 2);
        binding.productList.setLayoutManager(new GridLayoutManager(this, 2));

        // Both adapters start with no data. initProductRecycler and onProductDataLoaded replace
        // them once a response provides products or criteria.
        productAdapter = new CatalogProductAdapter(this, null);
        binding.productList.setAdapter(productAdapter);
        binding.criteriaView.setLayoutManager(new LinearLayoutManager(this));
        criteriaAdapter = new CriteriaAdapter(this, null);
        binding.criteriaView.setAdapter(criteriaAdapter);

        // gson is used in both directions of the offline store: onResponse serializes responses to
        // JSON, and loadProducts parses them back.
        gson = new Gson();
        cache = new HashMap<>();
        // Starts the first load only after the bindings and adapters exist, because the load path
        // writes into both.
        fetchProducts();
    }

    /**
     * Builds a new adapter over catalogData's product list and attaches the scroll listeners. It
     * runs only after a fresh load that found products. Later pages are appended to that same list
     * before notifyDataSetChanged is called.
     */
    private void initProductRecycler() {
        // Does nothing when the collection is null.
        if (catalogData.getCatalogProductCollection() != null) {
            productAdapter = new CatalogProductAdapter(this, catalogData.getCatalogProductCollection());
            binding.productList.setAdapter(productAdapter);
            // onCreate installs a grid, but a linear layout manager is handled too; either way
            // spanCount records the last visible position at this moment.
            if (binding.productList.getLayoutManager() instanceof GridLayoutManager) {
                spanCount = ((GridLayoutManager) binding.productList.getLayoutManager()).findLastVisibleItemPosition();
            } else {
                spanCount = ((LinearLayoutManager) binding.productList.getLayoutManager()).findLastVisibleItemPosition();
            }
            // View.setOnScrollChangeListener exists only from API 23, so older devices get only
            // the RecyclerView scroll listener added below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Log.d("DEBUG", "initProductCatalogRv: ");
                binding.productList.setOnScrollChangeListener(new CatalogProductFabScrollInvertedListener(this));
            }
            // This scroll listener is attached on every API level and is given this activity.
            binding.productList.addOnScrollListener(new CatalogProductRecyclerScrollListener(this));
        }
    }

    /* *********************************************************************************************
                                    code to invoke when activity needs to load the products
     *********************************************************************************************/

    protected void fetchProducts() {
        // Every call starts a new result set: page returns to 1, and isFreshLoad makes the first
        // response replace catalogData instead of being appended.
        page = 1;
        isFreshLoad = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Listener on the app bar, again attached only from API 23.
            binding.appBarLayout.setOnScrollChangeListener(new CatalogProductFabScrollListener(this));
        }
        // The lazy-loading flag stays on until onProductDataLoaded or onFailure clears it.
        catalogData.setLazyLoading(true);

        // The first matching test picks the request kind, in this order: search action or
        // searchQueryJSON (1), categoryId (2), notificationId (4), collectionType (5),
        // advanceSearchQueryJSON (3). An intent carrying several of these extras is treated as the
        // earliest match.
        if (Intent.ACTION_SEARCH.equals(getIntent().getAction()) || getIntent().hasExtra("searchQueryJSON")) {
            catalogData.setRequestType(1);
            // The searchQueryJSON extra is preferred over the standard SearchManager.QUERY string.
            // The chosen text becomes the title and is logged as a search event.
            if (getIntent().hasExtra("searchQueryJSON")) {
                searchQuery = getIntent().getExtras().getString("searchQueryJSON");
            } else {
                searchQuery = getIntent().getStringExtra(SearchManager.QUERY);

            }
            setTitle(searchQuery);
            AnalyticsTracker.logSearch(CatalogProductActivity.this, searchQuery);

        } else if (getIntent().hasExtra("categoryId")) {
            catalogData.setRequestType(2);

            // A category opened from a home banner hides the category banner, and any other
            // category launch shows it. onProductDataLoaded carries this flag into each fresh
            // page.
            if (getIntent().hasExtra("calledFromHomeBanner")) {
                catalogData.setShowBanner(false);
            } else {
                catalogData.setShowBanner(true);
            }
            setTitle(getIntent().getExtras().getString("categoryName"));
            // Only ever set, never cleared, so after a URL launch back navigation goes home for
            // the rest of this instance's life.
            if (getIntent().hasExtra("isFromUrl")) {
                fromUrlFlag = true;
            }

        } else if (getIntent().hasExtra("notificationId")) {
            // The notification id is both the collection key sent to the server and part of the
            // offline key.
            notificationKey = getIntent().getStringExtra("notificationId");
            catalogData.setRequestType(4);
            setTitle(getResources().getString(R.string.title_activity_custom_collection));

        } else if (getIntent().hasExtra("collectionType")) {
            // No title is set here; loadProducts sets one for each known collection name.
            collectionType = getIntent().getExtras().getString("collectionType");
            catalogData.setRequestType(5);

        } else if (getIntent().hasExtra("advanceSearchQueryJSON")) {
            catalogData.setRequestType(3);
            setTitle(getResources().getString(R.string.title_activity_Advance_search));
            // Bad JSON is logged and replaced by an empty object, so the request and the offline
            // key still get a non-null value.
            try {
                advanceSearchJson = new JSONObject(getIntent().getExtras().getString("advanceSearchQueryJSON"));
            } catch (JSONException e) {
                e.printStackTrace();
                advanceSearchJson = new JSONObject();
            }
        }

        // Read with a false default, so the flag follows the extra's value and not just its
        // presence.
        if (getIntent().hasExtra("fromNotification")) {
            fromNotificationFlag = getIntent().getBooleanExtra("fromNotification", false);
        }
        loadProducts();
    }

    /*
    * Loads the products for the current request type, from the local cache when offline
    * */
    protected void loadProducts() {
        // Each branch either enqueues a request, whose result comes back through onResponse or
        // onFailure, or, with no network, reads the stored first page for the same key and passes
        // it straight to onProductDataLoaded. If no stored page exists, the no-network alert is
        // shown instead.
        int requestType = catalogData.getRequestType();
        switch (requestType) {

            case 2:

                // Online, the category request carries the page, the sort and filter choices, the
                // screen width and the display density.
                if (ErrorHelper.isNetworkAvailable(this)) {
                    RetrofitClient
                            .getMobikulRetrofit()
                            .create(ApiInterface.class)
                            .getCatalogProductData(
                                    SessionHolder.getInstance().getValue(),
                                    "YOUR_API_USERNAME",
                                    "YOUR_API_PASSWORD",
                                    getIntent().getExtras().getInt("categoryId"),
                                    CustomerHelper.getStoreId(this),
                                    AlertHelper.getScreenWidth(),
                                    page,
                                    CustomerHelper.getCustomerId(this),
                                    sortOptions,
                                    filterOptions,
                                    getResources().getDisplayMetrics().density,
                                    CustomerHelper.getCurrencyCode(this))
                            .enqueue(this);
                } else {
                    // The offline key is the category id as a string, the same key onResponse
                    // saves under; category 12 is stored and read as "12".
                    Cursor cursor = cartHelper.getOfflineResponse("mobikulhttp/catalog/categoryProductList", String.valueOf(getIntent().getExtras().getInt("categoryId")));
                    // An empty cursor means nothing was saved for this key, which brings up the
                    // no-network alert. The cursor is closed on both paths.
                    if (cursor != null && cursor.getCount() != 0) {
                        cursor.moveToFirst();
                        // Only the first row's first column is read; it holds the JSON that gson
                        // wrote in onResponse.
                        CatalogProductData tempData = gson.fromJson(cursor.getString(0), CatalogProductData.class);

                        onProductDataLoaded(tempData);

                    } else {
                        AlertHelper.buildAlert(CatalogProductActivity.this, getString(R.string.error_no_network)).show();
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                break;
            case 3:

                // Advanced search sends the criteria object and the sort options, but no filter
                // options.
                if (ErrorHelper.isNetworkAvailable(this)) {
                    RetrofitClient
                            .getMobikulRetrofit()
                            .create(ApiInterface.class)
                            .getAdvanceSearchResult(
                                    SessionHolder.getInstance().getValue(),
                                    "YOUR_API_USERNAME",
                                    "YOUR_API_PASSWORD",
                                    CustomerHelper.getStoreId(this),
                                    advanceSearchJson,
                                    sortOptions,
                                    AlertHelper.getScreenWidth(),
                                    page
                            )
                            .enqueue(this);
                } else {
                    // The offline lookup needs the criteria to build its key; without them the
                    // no-network alert is shown directly.
                    if (advanceSearchJson != null) {
                        // The key is "advanceSearch" followed by the criteria's JSON text,
                        // matching the save in onResponse.
                        Cursor cursor = cartHelper.getOfflineResponse("mobikulhttp/catalog/categoryProductList", "advanceSearch" + advanceSearchJson.toString());
                        if (cursor != null && cursor.getCount() != 0) {
                            cursor.moveToFirst();
                            CatalogProductData tempData = gson.fromJson(cursor.getString(0), CatalogProductData.class);
                            onProductDataLoaded(tempData);
                        } else {
                            AlertHelper.buildAlert(CatalogProductActivity.this, getString(R.string.error_no_network)).show();
                        }
                        if (cursor != null) {
                            cursor.close();
                        }

                    } else {
                        AlertHelper.buildAlert(CatalogProductActivity.this, getString(R.string.error_no_network)).show();
                    }
                }
                break;

            case 4:
                // Online, the notification collection is requested with the same paging, sort,
                // filter, density and currency values as a category.
                if (ErrorHelper.isNetworkAvailable(this)) {
                    RetrofitClient
                            .getMobikulRetrofit()
                            .create(ApiInterface.class)
                            .getCustomCollectionData(
                                    SessionHolder.getInstance().getValue(),
                                    "YOUR_API_USERNAME",
                                    "YOUR_API_PASSWORD",
                                    notificationKey,
                                    CustomerHelper.getStoreId(this),
                                    AlertHelper.getScreenWidth(),
                                    page,
                                    CustomerHelper.getCustomerId(this),
                                    sortOptions,
                                    filterOptions,
                                    getResources().getDisplayMetrics().density,
                                    CustomerHelper.getCurrencyCode(this))
                            .enqueue(this);

                } else {
                    // The key is "notificationId" followed by the id, so an id of "7" is stored
                    // and read as "notificationId7".
                    Cursor cursor = cartHelper.getOfflineResponse("mobikulhttp/catalog/categoryProductList", "notificationId" + notificationKey);
                    if (cursor != null && cursor.getCount() != 0) {
                        cursor.moveToFirst();
                        CatalogProductData tempData = gson.fromJson(cursor.getString(0), CatalogProductData.class);

                        onProductDataLoaded(tempData);

                    } else {
                        AlertHelper.buildAlert(CatalogProductActivity.this, getString(R.string.error_no_network)).show();
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                break;

            case 5:
                // A null collection name loads nothing. A name other than the three handled here
                // also loads nothing and leaves the title unchanged.
                if (collectionType != null) {
                    switch (collectionType) {
                        case "featuredProducts":
                            // Collection titles are set here rather than in fetchProducts, so
                            // every load reapplies them, including loads after sort or filter
                            // changes.
                            setTitle(getResources().getString(R.string.title_activity_featured_products));
                            if (ErrorHelper.isNetworkAvailable(this)) {
                                RetrofitClient
                                        .getMobikulRetrofit()
                                        .create(ApiInterface.class)
                                        .getFeaturedProductData(
                                                SessionHolder.getInstance().getValue(),
                                                "YOUR_API_USERNAME",
                                                "YOUR_API_PASSWORD",
                                                CustomerHelper.getStoreId(this),
                                                AlertHelper.getScreenWidth(),
                                                page,
                                                CustomerHelper.getCustomerId(this),
                                                CustomerHelper.getCurrencyCode(this),
                                                sortOptions,
                                                filterOptions)
                                        .enqueue(this);

                            } else {
                                // Collection pages are stored under the bare collection name, here
                                // "featuredProducts".
                                Cursor cursor = cartHelper.getOfflineResponse("mobikulhttp/catalog/categoryProductList", collectionType);
                                if (cursor != null && cursor.getCount() != 0) {
                                    cursor.moveToFirst();
                                    CatalogProductData tempData = gson.fromJson(cursor.getString(0), CatalogProductData.class);

                                    onProductDataLoaded(tempData);

                                } else {
                                    AlertHelper.buildAlert(CatalogProductActivity.this, getString(R.string.error_no_network)).show();
                                }
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                            break;
                        case "newProducts":
                            setTitle(getResources().getString(R.string.title_activity_new_products));
                            if (ErrorHelper.isNetworkAvailable(this)) {
                                RetrofitClient
                                        .getMobikulRetrofit()
                                        .create(ApiInterface.class)
                                        .getNewProductData(
                                                SessionHolder.getInstance().getValue(),
                                                "YOUR_API_USERNAME",
                                                "YOUR_API_PASSWORD",
                                                CustomerHelper.getStoreId(this),
                                                AlertHelper.getScreenWidth(),
                                                page,
                                                CustomerHelper.getCustomerId(this),
                                                CustomerHelper.getCurrencyCode(this),
                                                sortOptions,
                                                filterOptions)
                                        .enqueue(this);

                            } else {
                                // Same offline lookup as above, keyed by "newProducts".
                                Cursor cursor = cartHelper.getOfflineResponse("mobikulhttp/catalog/categoryProductList", collectionType);
                                if (cursor != null && cursor.getCount() != 0) {
                                    cursor.moveToFirst();
                                    CatalogProductData tempData = gson.fromJson(cursor.getString(0), CatalogProductData.class);

                                    onProductDataLoaded(tempData);

                                } else {
                                    AlertHelper.buildAlert(CatalogProductActivity.this, getString(R.string.error_no_network)).show();
                                }
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                            break;

                        case "hotDeals":

                            setTitle(getResources().getString(R.string.title_activity_hot_deals));
                            if (ErrorHelper.isNetworkAvailable(this)) {
                                RetrofitClient
                                        .getMobikulRetrofit()
                                        .create(ApiInterface.class)
                                        .getHotDealsProductData(
                                                SessionHolder.getInstance().getValue(),
                                                "YOUR_API_USERNAME",
                                                "YOUR_API_PASSWORD",
                                                CustomerHelper.getStoreId(this),
                                                AlertHelper.getScreenWidth(),
                                                page,
                                                CustomerHelper.getCustomerId(this),
                                                CustomerHelper.getCurrencyCode(this),
                                                sortOptions,
                                                filterOptions)
                                        .enqueue(this);
                            } else {
                                // Same offline lookup again, keyed by "hotDeals".
                                Cursor cursor = cartHelper.getOfflineResponse("mobikulhttp/catalog/categoryProductList", collectionType);
                                if (cursor != null && cursor.getCount() != 0) {
                                    cursor.moveToFirst();
                                    CatalogProductData tempData = gson.fromJson(cursor.getString(0), CatalogProductData.class);

                                    onProductDataLoaded(tempData);

                                } else {
                                    AlertHelper.buildAlert(CatalogProductActivity.this, getString(R.string.error_no_network)).show();
                                }
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                            break;
                    }
                }
                break;
            case 1:

                // Search sends the query text together with the sort and filter choices.
                if (ErrorHelper.isNetworkAvailable(this)) {
                    RetrofitClient
                            .getMobikulRetrofit()
                            .create(ApiInterface.class)
                            .getCatalogSearchResult(
                                    SessionHolder.getInstance().getValue(),
                                    "YOUR_API_USERNAME",
                                    "YOUR_API_PASSWORD",
                                    searchQuery,
                                    CustomerHelper.getStoreId(this),
                                    AlertHelper.getScreenWidth(),
                                    page,
                                    sortOptions,
                                    filterOptions,
                                    CustomerHelper.getCustomerId(this)
                            )
                            .enqueue(this);
                } else {
                    // Offline search needs a query to build its key, which is "search" plus the
                    // text; a query of "shoes" is read as "searchshoes".
                    if (searchQuery != null) {
                        Cursor cursor = cartHelper.getOfflineResponse("mobikulhttp/catalog/categoryProductList", "search" + searchQuery);
                        if (cursor != null && cursor.getCount() != 0) {
                            cursor.moveToFirst();
                            CatalogProductData tempData = gson.fromJson(cursor.getString(0), CatalogProductData.class);

                            onProductDataLoaded(tempData);

                        } else {
                            AlertHelper.buildAlert(CatalogProductActivity.this, getString(R.string.error_no_network)).show();
                        }
                        if (cursor != null) {
                            cursor.close();
                        }

                    } else {
                        AlertHelper.buildAlert(CatalogProductActivity.this, getString(R.string.error_no_network)).show();
                    }
                }
                break;

        }
    }

    /*
    * Returns the binding of catalog view
    * */
    public CatalogLayoutBinding getBinding() {
        return binding;
    }

    /*
    * Returns the filter options
    * */
    public JSONArray getFilterOptions() {
        // Returns the current array object. onFilterByItemSelected replaces the field rather than
        // changing the array, so a reference taken earlier keeps the old selection.
        return filterOptions;
    }

    /*
    * Returns the Sort options
    * */
    public JSONArray getSortOptions() {
        return sortOptions;
    }

    /* *********************************************************************************************
                                    code to handle when data is loaded from server
     *********************************************************************************************/

    /*
    * It will provide the response that you will get back from server
    * We need Call from server in two different way
    * 1. For Fresh product catalog
    * 2. For Load more products
    *
    * */
    @Override
    public void onResponse( Call<CatalogProductData> call,  Response<CatalogProductData> response) {
        // checkResponse decides whether the body can be used; when it returns false, nothing else
        // in this method runs.
        if (ErrorHelper.checkResponse(this, response, true)) {
            // Response code 3 carries a new auth key. The key is stored, and the identical request
            // (same page, sort and filter values) is sent again to this callback. The page number
            // does not advance, because onProductDataLoaded is not called on this path.
            if (response.body().getResponseCode() == 3) {
                SessionHolder.getInstance().setValue(response.body().getAuthKey());
                // response code 3: the same request is sent again
                if (Intent.ACTION_SEARCH.equals(getIntent().getAction()) || getIntent().hasExtra("searchQueryJSON")) {
                    RetrofitClient
                            .getMobikulRetrofit()
                            .create(ApiInterface.class)
                            .getCatalogSearchResult(
                                    SessionHolder.getInstance().getValue(),
                                    "YOUR_API_USERNAME",
                                    "YOUR_API_PASSWORD",
                                    searchQuery,
                                    CustomerHelper.getStoreId(this),
                                    AlertHelper.getScreenWidth(),
                                    page,
                                    sortOptions,
                                    filterOptions,
                                    CustomerHelper.getCustomerId(this)
                            )
                            .enqueue(this);
                } else if (getIntent().hasExtra("categoryId")) {
                    RetrofitClient
                            .getMobikulRetrofit()
                            .create(ApiInterface.class)
                            .getCatalogProductData(
                                    SessionHolder.getInstance().getValue(),
                                    "YOUR_API_USERNAME",
                                    "YOUR_API_PASSWORD",
                                    getIntent().getExtras().getInt("categoryId"),
                                    CustomerHelper.getStoreId(this),
                                    AlertHelper.getScreenWidth(),
                                    page,
                                    CustomerHelper.getCustomerId(this),
                                    sortOptions,
                                    filterOptions,
                                    getResources().getDisplayMetrics().density,
                                    CustomerHelper.getCurrencyCode(this))
                            .enqueue(this);
                } else if (getIntent().hasExtra("advanceSearchQueryJSON")) {
                    RetrofitClient
                            .getMobikulRetrofit()
                            .create(ApiInterface.class)
                            .getAdvanceSearchResult(
                                    SessionHolder.getInstance().getValue(),
                                    "YOUR_API_USERNAME",
                                    "YOUR_API_PASSWORD",
                                    CustomerHelper.getStoreId(this),
                                    advanceSearchJson,
                                    sortOptions,
                                    AlertHelper.getScreenWidth(),
                                    page
                            )
                            .enqueue(this);
                } else if (getIntent().hasExtra("notificationId")) {
                    RetrofitClient
                            .getMobikulRetrofit()
                            .create(ApiInterface.class)
                            .getCustomCollectionData(
                                    SessionHolder.getInstance().getValue(),
                                    "YOUR_API_USERNAME",
                                    "YOUR_API_PASSWORD",
                                    notificationKey,
                                    CustomerHelper.getStoreId(this),
                                    AlertHelper.getScreenWidth(),
                                    page,
                                    CustomerHelper.getCustomerId(this),
                                    sortOptions,
                                    filterOptions,
                                    getResources().getDisplayMetrics().density,
                                    CustomerHelper.getCurrencyCode(this)
                            )
                            .enqueue(this);
                } else if (getIntent().hasExtra("collectionType")) {
                    // fetchProducts sets collectionType whenever this extra is present; a name
                    // that matches no case sends nothing again.
                    switch (collectionType) {
                        case "featuredProducts":
                            RetrofitClient
                                    .getMobikulRetrofit()
                                    .create(ApiInterface.class)
                                    .getFeaturedProductData(
                                            SessionHolder.getInstance().getValue(),
                                            "YOUR_API_USERNAME",
                                            "YOUR_API_PASSWORD",
                                            CustomerHelper.getStoreId(this),
                                            AlertHelper.getScreenWidth(),
                                            page,
                                            CustomerHelper.getCustomerId(this),
                                            CustomerHelper.getCurrencyCode(this),
                                            sortOptions,
                                            filterOptions)
                                    .enqueue(this);
                            break;
                        case "newProducts":
                            RetrofitClient
                                    .getMobikulRetrofit()
                                    .create(ApiInterface.class)
                                    .getNewProductData(
                                            SessionHolder.getInstance().getValue(),
                                            "YOUR_API_USERNAME",
                                            "YOUR_API_PASSWORD",
                                            CustomerHelper.getStoreId(this),
                                            AlertHelper.getScreenWidth(),
                                            page,
                                            CustomerHelper.getCustomerId(this),
                                            CustomerHelper.getCurrencyCode(this),
                                            sortOptions,
                                            filterOptions)
                                    .enqueue(this);
                            break;
                        case "hotDeals":
                            RetrofitClient
                                    .getMobikulRetrofit()
                                    .create(ApiInterface.class)
                                    .getHotDealsProductData(
                                            SessionHolder.getInstance().getValue(),
                                            "YOUR_API_USERNAME",
                                            "YOUR_API_PASSWORD",
                                            CustomerHelper.getStoreId(this),
                                            AlertHelper.getScreenWidth(),
                                            page,
                                            CustomerHelper.getCustomerId(this),
                                            CustomerHelper.getCurrencyCode(this),
                                            sortOptions,
                                            filterOptions)
                                    .enqueue(this);
                            break;
                    }
                }
            } else {
                // Only the first page of a fresh load is stored offline; later pages are shown but
                // never saved.
                if (isFreshLoad) {
                    //saving first response to database for later use
                    if (getIntent().hasExtra("categoryId")) {
                        String jsonResponse = gson.toJson(response.body());
                        // Saving is skipped when the network is reported unavailable at the moment
                        // the response is handled.
                        if (ErrorHelper.isNetworkAvailable(this)) {
                            cartHelper.saveOfflineResponse("mobikulhttp/catalog/categoryProductList", jsonResponse, String.valueOf(getIntent().getExtras().getInt("categoryId")));
                        }

                    } else if (getIntent().hasExtra("collectionType")) {
                        String jsonResponse = gson.toJson(response.body());
                        if (ErrorHelper.isNetworkAvailable(this)) {
                            cartHelper.saveOfflineResponse("mobikulhttp/catalog/categoryProductList", jsonResponse, collectionType);
                        }

                    } else if (getIntent().hasExtra("notificationId")) {
                        String jsonResponse = gson.toJson(response.body());
                        if (ErrorHelper.isNetworkAvailable(this)) {
                            cartHelper.saveOfflineResponse("mobikulhttp/catalog/categoryProductList", jsonResponse, "notificationId" + notificationKey);
                        }

                    } else if (getIntent().hasExtra("advanceSearchQueryJSON")) {
                        String jsonResponse = gson.toJson(response.body());
                        if (ErrorHelper.isNetworkAvailable(this)) {
                            if (advanceSearchJson != null) {
                                cartHelper.saveOfflineResponse("mobikulhttp/catalog/categoryProductList", jsonResponse, "advanceSearch" + advanceSearchJson.toString());
                            }
                        }
                    } else if (Intent.ACTION_SEARCH.equals(getIntent().getAction())) {
                        String jsonResponse = gson.toJson(response.body());
                        if (ErrorHelper.isNetworkAvailable(this)) {
                            if (searchQuery != null) {
                                cartHelper.saveOfflineResponse("mobikulhttp/catalog/categoryProductList", jsonResponse, "search" + searchQuery);

                            }
                        }
                    }
                }
                // Every response that is not resent, whether fresh or a further page, goes on to
                // onProductDataLoaded.
                onProductDataLoaded(response.body());
            }
        }
    }



    /**
     * Replaces the sort selection and reloads from page 1. The progress dialog cannot be cancelled
     * and stays up until onProductDataLoaded dismisses it.
     */
    public void onSortChanged( JSONArray newSort) {
        sortOptions = newSort;
        alertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        alertDialog.setTitleText(getString(R.string.please_wait));
        alertDialog.setCancelable(false);
        alertDialog.show();
        fetchProducts();
    }

    /**
     * Applies one page from the server or the offline store. The auth key is saved and page
     * advances first; once page 1 arrives, page becomes 2, so the next load-more request asks for
     * page 2.
     */
    public void onProductDataLoaded(CatalogProductData tempData) {
        SessionHolder.getInstance().setValue(tempData.getAuthKey());

        page++;
        catalogData.setLazyLoading(false);

        if (alertDialog != null) {
            alertDialog.dismiss();
        }

        // On a fresh load the new object replaces catalogData and is rebound. requestType and
        // showBanner were set locally in fetchProducts, so they are copied onto the new object
        // before the swap.
        if (isFreshLoad) {
            tempData.setRequestType(catalogData.getRequestType());
            tempData.setShowBanner(catalogData.isShowBanner());
            catalogData = tempData;
            //binding variable
            binding.setProductData(catalogData);
            binding.executePendingBindings();

            //updating cart badge
            if (catalogData.getCartCount() == 0) {
                updateCartBadge(CustomerHelper.getCartCount(this, 0));
            } else {
                updateCartBadge(catalogData.getCartCount());
            }
            // This only ever makes the banner visible. A null or empty banner leaves its
            // visibility unchanged.
            if (catalogData.getBannerImage()!= null && !catalogData.getBannerImage().isEmpty()) {
                binding.bannerView.setVisibility(View.VISIBLE);
            }
            // The empty screen appears only when no filters are applied and the page has no
            // products; with filters applied, an empty result keeps the normal layout so the
            // filters can still be changed. The fragment replaces android.R.id.content and so
            // covers the whole layout. commitAllowingStateLoss lets this run even if the response
            // arrives after state was saved.
            if (filterOptions.length() == 0 &&
                    (catalogData.getCatalogProductCollection() == null || catalogData.getCatalogProductCollection().size() == 0)) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(android.R.id.content, EmptyFragment.newInstance(R.drawable.ic_vector_empty_product_catalog, getString(R.string.empty_product_catalog), getString(R.string.try_different_category_or_search_keyword_maybe)), EmptyFragment.class.getSimpleName());
                transaction.commitAllowingStateLoss();
            } else {
                // A non-empty result first removes any empty fragment shown earlier, found by its
                // class-name tag, and then rebuilds the list.
                Fragment f = getSupportFragmentManager().findFragmentByTag(EmptyFragment.class.getSimpleName());
                if (f != null) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.remove(f);
                    transaction.commitAllowingStateLoss();
                }
                //populating products
                initProductRecycler();
            }

        } else {
            //just updating the previous data with new one's so that adapter
            if (tempData.getCatalogProductCollection() != null) {
                // Later pages are appended to the existing list, stopping at the server's total
                // count. With a total of 25, 20 already shown and 10 arriving, only 5 are added.
                for (ProductData data : tempData.getCatalogProductCollection()) {
                    if (catalogData.getCatalogProductCollection().size() < catalogData.getTotalCount()) {
                        catalogData.getCatalogProductCollection().add(data);
                    }
                }
            }
            // The adapter is notified even when no item was added.
            productAdapter.notifyDataSetChanged();
        }

        // Filter criteria are replaced only when the page carries a non-empty list; otherwise the
        // previous criteria stay in place.
        if (tempData.getCriteriaData() != null && tempData.getCriteriaData().size() > 0) {
            criteriaAdapter = new CriteriaAdapter(this, tempData.getCriteriaData());
            binding.criteriaView.setAdapter(criteriaAdapter);
        }
    }

    /* *********************************************************************************************
                                            handling activity callbacks
     *********************************************************************************************/

    /*
    * It is use to create options and customize its look
    * */
    @Override
    public boolean onCreateOptionsMenu( Menu menu) {
        // Uses the home menu with the customer item hidden, and keeps the cart item so its badge
        // can be updated.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        menu.findItem(R.id.menu_item_home_search);
        menu.findItem(R.id.menu_item_customer).setVisible(false);
        cartMenuItem = menu.findItem(R.id.menu_item_cart);
        // The badge starts from the stored cart count; onProductDataLoaded later passes newer
        // counts to updateCartBadge.
        AlertHelper.setBadgeCount(this, (LayerDrawable) cartMenuItem.getIcon(), CustomerHelper.getCartCount(this, 0));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // The search item first removes the empty fragment, because that fragment covers
        // android.R.id.content and would hide the search view. Every item returns true once the
        // base class has handled it.
        if (item.getItemId() == R.id.menu_item_home_search) {
            Fragment f = getSupportFragmentManager().findFragmentByTag(EmptyFragment.class.getSimpleName());
            if (f != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(f);
                transaction.commit();
            }
            binding.searchView.showSearch();
        }
        return true;

    }

    /*
    * It will manage the result of activity passed
    * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,  Intent data) {
        Log.d("DEBUG", "onActivityResult: " + requestCode);
        Log.d("DEBUG", "onActivityResult: " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Code 42 puts the first speech-recognition match
        // into the search box without submitting it; code 1042 fills in the camera search result
        // and submits it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 42:
                    ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    binding.searchView.setQuery(matches.get(0),false);
                    break;
                case 1042:
                    binding.searchView.setQuery(data.getStringExtra("cameraSearchResult"),true);
                    break;
            }
        }
    }


    @Override
    protected void onNewIntent( Intent intent) {
        // Replaces the stored intent so fetchProducts reads the new extras, then restarts loading
        // from page 1.
        setIntent( intent);

        fetchProducts();
    }

    @Override
    public void onFailure( Call<CatalogProductData> call,  Throwable t) {
        // Clears the lazy-loading flag that fetchProducts set, then hands the throwable to
        // ErrorHelper.
        catalogData.setLazyLoading(false);
        ErrorHelper.handleError(t,this);
    }


    public void onFilterByItemSelected( JSONArray newFilterItems) {
        // Same flow as onSortChanged, but for filters. An empty array here lets an empty result
        // bring up the empty-catalog screen again.
        Log.d("DEBUG", "CatalogProductActivity onFilterByItemSelected : " + newFilterItems.length());
        filterOptions = newFilterItems;
        alertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        alertDialog.setTitleText(getString(R.string.please_wait));
        alertDialog.setCancelable(false);
        alertDialog.show();
        fetchProducts();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search view. If the list is empty and no filters are applied,
        // the empty fragment that opening search removed is put back.
        if (binding.searchView.isSearchOpen()) {
            binding.searchView.closeSearch();
            AlertHelper.hideKeyboard(this);
            if (filterOptions.length() == 0 &&
                    (catalogData.getCatalogProductCollection() == null || catalogData.getCatalogProductCollection().size() == 0)) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(android.R.id.content, EmptyFragment.newInstance(R.drawable.ic_vector_empty_product_catalog, getString(R.string.empty_product_catalog), getString(R.string.try_different_category_or_search_keyword_maybe)), EmptyFragment.class.getSimpleName());
                transaction.commit();
            }
        } else if (fromUrlFlag || fromNotificationFlag) {
            Intent intent = new Intent(this, ((MobikulApplication) getApplication()).getHomeActivity());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }
    /**
     * Hides the keyboard at once, then removes the search view after a delay: 250 ms on API 21 and
     * later, 150 ms below that.
     */
    public  void hideSearchBar() {
        AlertHelper.hideKeyboard(this);
        long delay = 150;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            delay = 250;
        }
        // A Handler created without a looper argument uses the calling thread's looper, so this
        // method must run on a thread that has one, such as the main thread.
        new Handler().postDelayed(() -> binding.searchView.setVisibility( View.GONE),delay);
    }

    /**
     * Only makes the search view visible again; it does not open the search or show the keyboard.
     */
    public void showSearchBar() {
        binding.searchView.setVisibility(View.VISIBLE);
    }
}
