/*
 * Robolectric tests that open the catalog list for a category, a search, an advanced search or a
 * collection and check what CatalogProductActivity loads from the stub store server. Each screen
 * is opened through open, which waits until catalogData stops lazy-loading. Most checks read
 * product names from catalogData rather than from the views, so they also cover rows not laid out.
 * Sort, filter and the grid or list switch are reached through the bottom bar's children by index
 * and act through the fragments they open. Scrolling is driven by hand with a forced layout and a
 * reflected scroll-state call, and the offline cases switch the network off through goOffline.
 */
package com.lorvilia.mobikul;

import static com.lorvilia.mobikul.StoreTestSupport.findFirst;
import static com.lorvilia.mobikul.StoreTestSupport.findText;
import static com.lorvilia.mobikul.StoreTestSupport.goOffline;
import static com.lorvilia.mobikul.StoreTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.binding.ProductDataBinding;
import com.lorvilia.mobikul.dialog.FilterByFragment;
import com.lorvilia.mobikul.dialog.SortByFragment;
import com.lorvilia.mobikul.fragment.EmptyFragment;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.model.catalog.ProductData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import stubs.store.StoreServer;

/**
 * The catalog list (jobs 20-29): a category's products, search and advanced-search results, the
 * collections, the next page, sort, layered filters, grid and list, and adding to the wishlist or
 * cart from a row, against the stub store server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CatalogJobsTest {

    /**
     * Read when the test instance is built, which in a Robolectric runner happens with the
     * application already set up.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StoreServer server;

    @Before
    public void setUp() {
        // Each test gets the stub server started or reset by StoreTestSupport.
        server = StoreTestSupport.server();
    }

    @Test
    public void categoryShowsItsProductsAPageAtATime() {
        CatalogProductActivity catalog = openCategory(3, "Men");

        assertEquals("Men", catalog.getTitle().toString());
        // The total of 7 comes from the server, while the first page holds only 6 rows.
        assertEquals(app.getString(R.string.x_results_found, 7), catalog.binding.resultsText.getText().toString());
        assertEquals(6, catalog.binding.productList.getAdapter().getItemCount());
        String shown = StoreTestSupport.texts(catalog.binding.productList);
        // The first row shows two prices, $40.00 and $32.00, in that order.
        assertTrue(shown, shown.startsWith("[Oxford Shirt][$40.00][$32.00]"));
        assertTrue(shown, shown.contains("[Linen Shirt][$55.00]"));
    }

    @Test
    public void searchShowsTheMatchingProducts() {
        Intent search = new Intent(app, CatalogProductActivity.class).setAction(Intent.ACTION_SEARCH)
                .putExtra(SearchManager.QUERY, "shirt");
        CatalogProductActivity catalog = open(search);

        // A search screen takes the query as its title.
        assertEquals("shirt", catalog.getTitle().toString());
        assertEquals(names("Oxford Shirt", "Linen Shirt", "Tailored Shirt", "Shirt Duo"), names(catalog));
    }

    @Test
    public void advancedSearchShowsItsResultsAndCriteria() {
        // Criteria are keyed "0", "1" and so on; the price value is a from and to object.
        Intent intent = new Intent(app, CatalogProductActivity.class).putExtra("advanceSearchQueryJSON",
                "{\"0\":{\"code\":\"name\",\"value\":\"dress\",\"inputType\":\"string\"},"
                        + "\"1\":{\"code\":\"price\",\"inputType\":\"price\",\"value\":{\"from\":\"80\",\"to\":\"100\"}}}");
        CatalogProductActivity catalog = open(intent);

        assertEquals(app.getString(R.string.title_activity_Advance_search), catalog.getTitle().toString());
        assertEquals(names("Wrap Dress", "Maxi Dress"), names(catalog));
        String criteria = StoreTestSupport.texts(catalog.binding.criteriaView);
        assertTrue(criteria, criteria.contains("[Product Name: dress]"));
        // The criteria view prints each field's label with its value, formatting the price bounds
        // as a range.
        assertTrue(criteria, criteria.contains("[Price: $80.00 - $100.00]"));
    }

    @Test
    public void collectionsShowTheirProductsUnderTheirTitles() {
        CatalogProductActivity featured = open(new Intent(app, CatalogProductActivity.class).putExtra("collectionType", "featuredProducts"));
        assertEquals(app.getString(R.string.title_activity_featured_products), featured.getTitle().toString());
        assertEquals(names("Oxford Shirt", "Linen Shirt", "Wrap Dress", "Canvas Tote", "Jazz Album"), names(featured));

        CatalogProductActivity fresh = open(new Intent(app, CatalogProductActivity.class).putExtra("collectionType", "newProducts"));
        assertEquals(app.getString(R.string.title_activity_new_products), fresh.getTitle().toString());
        assertEquals(names("Oxford Shirt", "Trail Runner", "Wrap Dress", "Maxi Dress", "Jazz Album", "Classic Tee"), names(fresh));

        CatalogProductActivity deals = open(new Intent(app, CatalogProductActivity.class).putExtra("collectionType", "hotDeals"));
        assertEquals(app.getString(R.string.title_activity_hot_deals), deals.getTitle().toString());
        assertEquals(names("Oxford Shirt", "Trail Runner", "Maxi Dress"), names(deals));

        // A notificationId extra, without collectionType, loads the custom collection with that
        // id.
        CatalogProductActivity custom = open(new Intent(app, CatalogProductActivity.class).putExtra("notificationId", "4"));
        assertEquals(app.getString(R.string.title_activity_custom_collection), custom.getTitle().toString());
        assertEquals(names("Linen Shirt", "Wrap Dress", "Canvas Tote"), names(custom));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndStopsAtTheLast() {
        CatalogProductActivity catalog = openCategory(3, "Men");
        RecyclerView list = catalog.binding.productList;

        scrollToEnd(list);
        // The next page adds the seventh and last product; the wait also needs lazy loading to
        // have finished.
        StoreTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 7 && !catalog.catalogData.isLazyLoading());
        assertEquals(7, list.getAdapter().getItemCount());
        // Index 6 is the seventh row, the only one the second page brought.
        assertEquals("Shirt Duo", catalog.catalogData.getCatalogProductCollection().get(6).getName());

        // everything is loaded: another scroll asks for nothing more
        scrollToEnd(list);
        StoreTestSupport.idle();
        assertTrue(!catalog.catalogData.isLazyLoading());
        assertEquals(7, list.getAdapter().getItemCount());
    }

    @Test
    public void sortOrdersTheListByTheChosenAttributeAndDirection() {
        CatalogProductActivity catalog = openCategory(4, "Shirts");
        // Bottom-bar index 0 opens SortByFragment, found afterwards by its simple-name tag.
        bottomBar(catalog, 0).performClick();
        StoreTestSupport.idle();
        SortByFragment sort = (SortByFragment) catalog.getSupportFragmentManager().findFragmentByTag(SortByFragment.class.getSimpleName());
        RadioGroup choices = findFirst(sort.getView(), RadioGroup.class);
        RadioButton priceHighToLow = null;
        for (int i = 0; i < choices.getChildCount(); i++) {
            RadioButton choice = (RadioButton) choices.getChildAt(i);
            // A choice's label is the attribute name followed by the high-to-low suffix string.
            if (choice.getText().toString().equals("Price " + app.getString(R.string.sort_by_suffix_h2l))) {
                priceHighToLow = choice;
            }
        }
        assertNotNull(priceHighToLow);
        priceHighToLow.performClick();

        // The reload replaces the list, so the wait ends only when the new first row has arrived.
        StoreTestSupport.waitFor(() -> !catalog.catalogData.isLazyLoading() && "Tailored Shirt".equals(catalog.catalogData.getCatalogProductCollection().get(0).getName()));
        assertEquals(names("Tailored Shirt", "Linen Shirt", "Oxford Shirt", "Shirt Duo", "Classic Tee"), names(catalog));
        assertTrue(StoreTestSupport.texts(catalog.binding.productList).startsWith("[Tailored Shirt]"));
    }

    @Test
    public void filterByLayersAddsChipsThatRemoveOneOrClearAll() {
        CatalogProductActivity catalog = openCategory(3, "Men");
        // A choice's label carries its product count; M (3) narrows the 7 products of the category
        // to 3.
        pickFilter(catalog, "M (3)");
        assertEquals(names("Oxford Shirt", "Suede Loafer", "Classic Tee"), names(catalog));

        // Filters add up: Brown among the 3 size-M products leaves 1.
        pickFilter(catalog, "Brown (1)");
        assertEquals(names("Suede Loafer"), names(catalog));

        // the filter screen now lists both choices; removing the colour keeps the size
        FilterByFragment filters = openFilters(catalog);
        String chips = StoreTestSupport.texts(filters.getView());
        assertTrue(chips, chips.contains("[Size : M]") && chips.contains("[Color : Brown]"));
        // Removing the colour chip reloads with the size filter alone, back to the 3 products.
        chipRemover(filters.getView(), "Color : Brown").performClick();
        waitForLoad(catalog);
        assertEquals(names("Oxford Shirt", "Suede Loafer", "Classic Tee"), names(catalog));

        filters = openFilters(catalog);
        findText(filters.getView(), app.getString(R.string.clear_all)).performClick();
        waitForLoad(catalog);
        // Clearing all brings back the whole category of 7 and empties the activity's static
        // cache.
        assertEquals(7, catalog.catalogData.getTotalCount());
        assertTrue(CatalogProductActivity.cache.isEmpty());
    }

    @Test
    public void theViewSwitchesBetweenGridAndList() {
        CatalogProductActivity catalog = openCategory(3, "Men");
        RecyclerView list = catalog.binding.productList;
        // The list opens as a grid.
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);

        // Index 4 switches the layout; the adapter's view type is 1 in list mode and 2 in grid
        // mode.
        bottomBar(catalog, 4).performClick();
        StoreTestSupport.idle();
        assertTrue(!(list.getLayoutManager() instanceof GridLayoutManager));
        assertEquals(1, list.getAdapter().getItemViewType(0));
        assertTrue(StoreTestSupport.texts(list).startsWith("[Oxford Shirt]"));

        bottomBar(catalog, 4).performClick();
        StoreTestSupport.idle();
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(2, list.getAdapter().getItemViewType(0));
    }

    @Test
    public void addToWishlistFromARowNeedsSignInAndMarksTheRow() {
        CatalogProductActivity catalog = openCategory(4, "Shirts");
        ProductDataBinding row = row(catalog, 1);
        // In these rows the productImage click is what adds to the wishlist; unsigned it only
        // shows a toast.
        row.productImage.performClick();
        assertEquals(app.getString(R.string.login_first), ShadowToast.getTextOfLatestToast());

        signIn();
        row.productImage.performClick();
        // After signing in, the same click marks row 1 as in the wishlist once the server replies.
        StoreTestSupport.waitFor(() -> catalog.catalogData.getCatalogProductCollection().get(1).isInWishlist());
        assertTrue(catalog.catalogData.getCatalogProductCollection().get(1).isInWishlist());
        SweetAlertDialog done = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(StoreTestSupport.texts(done.getWindow().getDecorView()).contains(app.getString(R.string.has_been_added_to_your_wishlist)));

        // the server holds it: the list opened again shows it in the wishlist
        CatalogProductActivity again = openCategory(4, "Shirts");
        // A fresh screen reads the mark back from the server, not from the earlier screen's data.
        assertTrue(again.catalogData.getCatalogProductCollection().get(1).isInWishlist());
    }

    @Test
    public void addToCartFromARowOnlineAndIntoTheOfflineCart() {
        CatalogProductActivity catalog = openCategory(4, "Shirts");
        // The row's first Button is its add-to-cart control; a guest's first add creates a quote
        // and stores its id.
        findFirst(row(catalog, 0).getRoot(), Button.class).performClick();
        StoreTestSupport.waitFor(() -> CustomerHelper.getQuoteId(app) != 0);
        assertTrue(CustomerHelper.getQuoteId(app) != 0);
        SweetAlertDialog added = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(StoreTestSupport.texts(added.getWindow().getDecorView()).contains(app.getString(R.string.added_to_Card)));

        // a product with options opens its page instead
        findFirst(row(catalog, 2).getRoot(), Button.class).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(NewProductActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(2, page.getIntExtra("selectedProductnumber", -1));

        goOffline();
        // Offline, the add is saved locally with a toast, leaving one row in the offline cart
        // table.
        findFirst(row(catalog, 1).getRoot(), Button.class).performClick();
        assertEquals(app.getString(R.string.offline_mode_add_to_cart_message), ShadowToast.getTextOfLatestToast());
        Cursor offline = catalog.cartHelper.getCartOfflineItems();
        assertEquals(1, offline.getCount());
        offline.close();
    }

    @Test
    public void anEmptyResultShowsTheEmptyScreen() {
        Intent search = new Intent(app, CatalogProductActivity.class).setAction(Intent.ACTION_SEARCH)
                .putExtra(SearchManager.QUERY, "umbrella");
        // A search with no matches.
        CatalogProductActivity catalog = open(search);
        StoreTestSupport.idle();
        // No results replace the list with EmptyFragment, found by its simple-name tag.
        EmptyFragment empty = (EmptyFragment) catalog.getSupportFragmentManager().findFragmentByTag(EmptyFragment.class.getSimpleName());
        assertNotNull(empty);
        assertTrue(StoreTestSupport.texts(empty.getView()).contains(app.getString(R.string.empty_product_catalog)));
    }

    @Test
    public void anErrorAnswerLeavesNoSortOrFilterChoices() {
        // Category 999 gets an error answer, so no product collection is set.
        CatalogProductActivity catalog = openCategory(999, "Gone");
        assertNull(catalog.catalogData.getCatalogProductCollection());

        // With no data, the sort and filter controls only show toasts.
        bottomBar(catalog, 0).performClick();
        assertEquals(app.getString(R.string.msg_no_sort_data_available), ShadowToast.getTextOfLatestToast());
        bottomBar(catalog, 2).performClick();
        assertEquals(app.getString(R.string.msg_no_filter_option_available), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineTheSavedFirstPageShowsOrTheNoNetworkAlert() {
        // Loading the category online first stores its first page, which the offline screen shows
        // again in the same order.
        List<String> online = names(openCategory(3, "Men"));
        goOffline();
        assertEquals(online, names(openCategory(3, "Men")));

        // a list never loaded has nothing saved: the screen says there is no network
        Robolectric.buildActivity(CatalogProductActivity.class, new Intent(app, CatalogProductActivity.class)
                .putExtra("categoryId", 6).putExtra("categoryName", "Women")).setup().get();
        StoreTestSupport.idle();
        String alert = StoreTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(alert, alert.contains(app.getString(R.string.error_no_network)));
    }

    /* helpers */

    private CatalogProductActivity openCategory(int id, String name) {
        // Categories are opened by id and name extras; the name becomes the title.
        return open(new Intent(app, CatalogProductActivity.class).putExtra("categoryId", id).putExtra("categoryName", name));
    }

    private CatalogProductActivity open(Intent intent) {
        // Made visible so rows are laid out and their view holders can be found.
        CatalogProductActivity catalog = Robolectric.buildActivity(CatalogProductActivity.class, intent).setup().visible().get();
        waitForLoad(catalog);
        return catalog;
    }

    private static void waitForLoad(CatalogProductActivity catalog) {
        // The waitFor result is not asserted here; each caller checks the loaded data itself.
        StoreTestSupport.waitFor(() -> !catalog.catalogData.isLazyLoading());
        // Lets the adapter bind the data that arrived before the caller reads any view.
        StoreTestSupport.idle();
    }

    private static List<String> names(String... names) {
        // A modifiable ArrayList, so assertEquals against names(catalog) compares the names in
        // order.
        List<String> list = new ArrayList<>();
        for (String name : names) {
            list.add(name);
        }
        return list;
    }

    private static List<String> names(CatalogProductActivity catalog) {
        List<String> list = new ArrayList<>();
        // Reads the loaded data, including rows not laid out; throws if the collection was never
        // set.
        for (ProductData p : catalog.catalogData.getCatalogProductCollection()) {
            list.add(p.getName());
        }
        return list;
    }

    /** The bottom bar's sort (0), filter (2) and grid/list (4) controls. */
    private static View bottomBar(CatalogProductActivity catalog, int index) {
        // Index refers to the container's child order, so a layout change would shift these
        // indexes.
        return catalog.binding.productListContainer.getChildAt(index);
    }

    private static ProductDataBinding row(CatalogProductActivity catalog, int position) {
        RecyclerView list = catalog.binding.productList;
        // Null holder, and so a NullPointerException, if that position has not been laid out.
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void scrollToEnd(RecyclerView list) {
        // Moves to the last loaded row; forcing measure and layout makes the move happen now
        // instead of on a later frame.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // Tells the layout manager and then the list's listeners that scrolling has stopped, which
        // is when the next page is asked for.
        list.getLayoutManager().onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        dispatchScrollState(list);
    }

    private static void dispatchScrollState(RecyclerView list) {
        // what RecyclerView tells its scroll listeners when a fling ends
        try {
            // dispatchOnScrollStateChanged is not public, so it is reached through reflection.
            java.lang.reflect.Method m = RecyclerView.class.getDeclaredMethod("dispatchOnScrollStateChanged", int.class);
            m.setAccessible(true);
            m.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure ends the test with the cause attached.
            throw new IllegalStateException(e);
        }
    }

    private FilterByFragment openFilters(CatalogProductActivity catalog) {
        // Index 2 opens FilterByFragment, found afterwards by its simple-name tag; null if none
        // was shown.
        bottomBar(catalog, 2).performClick();
        StoreTestSupport.idle();
        return (FilterByFragment) catalog.getSupportFragmentManager().findFragmentByTag(FilterByFragment.class.getSimpleName());
    }

    private void pickFilter(CatalogProductActivity catalog, String option) {
        FilterByFragment filters = openFilters(catalog);
        // Clicking an option starts a reload, and the wait lets it finish before the caller reads
        // the names.
        findText(filters.getView(), option).performClick();
        waitForLoad(catalog);
    }

    /** The remove button beside a chosen filter's label. */
    private static View chipRemover(View root, String label) {
        View text = findText(root, label);
        // The label and its remove control share one parent row.
        ViewGroup row = (ViewGroup) text.getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            // The first child that is not a TextView; a Button would not qualify, since Button
            // extends TextView.
            if (!(row.getChildAt(i) instanceof TextView)) {
                return row.getChildAt(i);
            }
        }
        throw new AssertionError("no remove button beside " + label);
    }
}
