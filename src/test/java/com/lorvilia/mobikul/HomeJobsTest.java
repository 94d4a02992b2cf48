/*
 * Drives HomeActivity and SubCategoryActivity under Robolectric against a local stub store,
 * checking what the screens show and which intents their taps start. Most tests build home through
 * homeFromTheStore, which waits until the store's data has arrived and the featured list has rows.
 * They then tap views found by their text and read the next started activity, often through
 * assertCategory. The store's address comes from the mobikul.storeUrl system property: two tests
 * point it elsewhere and later set it back to server.url(), so following requests reach the stub
 * again. Sub-category tests build SubCategory trees in memory with category() instead of fetching
 * them.
 */
package com.lorvilia.mobikul;

import static com.lorvilia.mobikul.StartJobsTest.clickText;
import static com.lorvilia.mobikul.StartJobsTest.hasColour;
import static com.lorvilia.mobikul.StartJobsTest.homeWithBundledData;
import static com.lorvilia.mobikul.StoreTestSupport.frames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.LayerDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.activity.SubCategoryActivity;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.catalog.SubCategory;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import stubs.store.StoreServer;

/**
 * The home screen and its drawers: the sections the store sends, the taps that open products and
 * categories, refresh, the banners' auto-scroll, the category tree and the sub-category screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {

    /**
     * Stub store from StoreTestSupport; its url() is what the property is set back to, and picture
     * addresses in its data begin with it.
     */
    private StoreServer server;
    private Context app;

    @Before
    public void setUp() {
        server = StoreTestSupport.server();
        app = RuntimeEnvironment.getApplication();
        // Fixes the default locale so formatted texts such as the "$40.00" prices do not depend on
        // the machine running the tests.
        Locale.setDefault(Locale.ENGLISH);
    }

    /** Home opened without data asks the store and shows its sections and pictures. */
    @Test
    public void homeShowsTheStoresSectionsAndPictures() {
        HomeActivity home = homeFromTheStore();
        String texts = StoreTestSupport.texts(home.binding.getRoot());
        // The bracketed runs check order and adjacency as well as presence:
        // "[Shirts][Dresses][Music]" needs the three featured categories side by side in that
        // order.
        for (String shown : new String[]{"[Shirts][Dresses][Music]", "[Featured products]", "[New products]", "[Hot deals]",
                "[Oxford Shirt]", "[$40.00]", "[$32.00]"}) {
            assertTrue(texts, texts.contains(shown));
        }
        // Two banner pages, the first opening a category and the second a product, as
        // bannersOpenTheirCategoryOrProduct relies on.
        assertEquals(2, home.binding.viewPager.getAdapter().getCount());
        assertEquals(home.homePageData.getFeaturedProductDatas().size(), home.binding.featuredList.getAdapter().getItemCount());
        // The pictures the store names arrive: each in its item's own colour.
        assertTrue(StoreTestSupport.waitFor(() -> hasColour(home.binding.featuredList.getChildAt(0), Color.parseColor("#90CAF9"))));
        assertTrue(StoreTestSupport.waitFor(() -> hasColour(home.binding.viewPager, Color.parseColor("#1565C0"))));
    }

    /** When the store can't be reached, home offers to try again, which shows the data. */
    @Test
    public void homeOffersARetryWhenTheStoreIsDown() {
        // Port 1 on loopback is expected to have no listener, so home's first request fails and
        // the server-down dialog is shown.
        System.setProperty("mobikul.storeUrl", "http://127.0.0.1:1/");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().visible();
        assertTrue(StoreTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.server_down_error),
                ((TextView) dialog.findViewById(R.id.content_text)).getText().toString());

        // The address is switched back before the retry button is pressed; pressed first, the
        // retried request would fail again.
        System.setProperty("mobikul.storeUrl", server.url());
        dialog.findViewById(R.id.confirm_button).performClick();
        // Idling runs the queued main-looper work: here the retry, and after the wait the binding
        // of the arrived data, before the texts are read.
        StoreTestSupport.idle();
        assertTrue(StoreTestSupport.waitFor(() -> controller.get().homePageData != null));
        StoreTestSupport.idle();
        String texts = StoreTestSupport.texts(controller.get().binding.getRoot());
        assertTrue(texts, texts.contains("[Oxford Shirt]"));
    }

    /** A banner opens what it shows: the first a category, the second a product. */
    @Test
    public void bannersOpenTheirCategoryOrProduct() {
        HomeActivity home = homeFromTheStore();
        // currentPage picks the child lined up with the pager's scroll, because ViewPager child
        // order need not match page order.
        currentPage(home.binding.viewPager).performClick();
        Intent category = StoreTestSupport.nextStartedActivity();
        assertEquals(CatalogProductActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(4, category.getIntExtra("categoryId", 0));
        assertEquals("Shirts", category.getStringExtra("categoryName"));

        // Jumping without a smooth scroll puts page 1 at the scroll offset once the looper idles,
        // so currentPage finds it.
        home.binding.viewPager.setCurrentItem(1, false);
        StoreTestSupport.idle();
        currentPage(home.binding.viewPager).performClick();
        Intent product = StoreTestSupport.nextStartedActivity();
        assertEquals(NewProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(2, product.getIntExtra("productId", 0));
        assertEquals("Linen Shirt", product.getStringExtra("productName"));
    }

    /** A featured category opens its products. */
    @Test
    public void featuredCategoryOpensItsProducts() {
        HomeActivity home = homeFromTheStore();
        clickText(home.binding.bannerList, "Dresses");
        Intent category = StoreTestSupport.nextStartedActivity();
        assertEquals(CatalogProductActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(7, category.getIntExtra("categoryId", 0));
        assertEquals("Dresses", category.getStringExtra("categoryName"));
    }

    /** On a slow store, home stops while the category's products load, and they still come. */
    @Test
    public void categoryKeepsLoadingWhileHomeStops() throws Exception {
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup().visible();
        HomeActivity home = screen.get();
        assertTrue(StoreTestSupport.waitFor(() -> home.homePageData != null && home.binding.featuredList.getChildCount() > 0));
        clickText(home.binding.bannerList, "Dresses");
        // The intent is only recorded here; the catalog is built from it further down, once the
        // slow proxy is in place.
        Intent category = StoreTestSupport.nextStartedActivity();
        // passes each request on to the store only once home has stopped
        CountDownLatch homeStopped = new CountDownLatch(1);
        // Port 0 lets the system pick a free loopback port, read back below through getAddress().
        HttpServer slow = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        slow.createContext("/", exchange -> {
            try {
                // Every forwarded request waits here until the latch opens after home's pause and
                // stop, so the catalog's load is still pending while home stops.
                homeStopped.await();
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the request is still forwarded, not dropped.
                Thread.currentThread().interrupt();
            }
            // The request path begins with a slash, so substring(1) removes it before joining it
            // to server.url(), which ends in one, as the other store addresses here do.
            HttpURLConnection store = (HttpURLConnection) new URL(server.url() + exchange.getRequestURI().toString().substring(1)).openConnection();
            store.setRequestMethod(exchange.getRequestMethod());
            // Only the authKey and Content-Type headers are carried over; any other header is
            // dropped.
            for (String header : new String[]{"authKey", "Content-Type"}) {
                if (exchange.getRequestHeaders().containsKey(header)) {
                    store.setRequestProperty(header, exchange.getRequestHeaders().getFirst(header));
                }
            }
            byte[] request = exchange.getRequestBody().readAllBytes();
            // setDoOutput is set only when there is a body, since on HttpURLConnection it turns a
            // GET into a POST.
            if (request.length > 0) {
                store.setDoOutput(true);
                store.getOutputStream().write(request);
            }
            // Reading the input stream sends the request; HttpURLConnection throws here on error
            // statuses, so what is relayed is a successful answer.
            byte[] answer = store.getInputStream().readAllBytes();
            exchange.getResponseHeaders().set("Content-Type", store.getContentType());
            // The exact body length is given, so the reply is sent with a fixed length.
            exchange.sendResponseHeaders(store.getResponseCode(), answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        slow.start();
        System.setProperty("mobikul.storeUrl", "http://127.0.0.1:" + slow.getAddress().getPort() + "/");
        try {
            CatalogProductActivity catalog = Robolectric.buildActivity(CatalogProductActivity.class, category).setup().get();
            // Home pauses and stops while the catalog's request is held, then the latch releases
            // it; the assertions show the products still arrive.
            screen.pause().stop();
            homeStopped.countDown();
            assertTrue(StoreTestSupport.waitFor(() -> catalog.catalogData.getCatalogProductCollection() != null));
            assertFalse(catalog.catalogData.getCatalogProductCollection().isEmpty());
        } finally {
            // Set back in finally so that a failed assertion does not leave the rest of the run
            // pointed at the stopped proxy.
            System.setProperty("mobikul.storeUrl", server.url());
            // stop(0) closes the proxy without waiting for open exchanges.
            slow.stop(0);
        }
    }

    /** A product of a carousel opens the product pager at that product. */
    @Test
    public void carouselProductOpensTheProductPager() {
        HomeActivity home = homeFromTheStore();
        clickText(home.binding.featuredList, "Linen Shirt");
        Intent product = StoreTestSupport.nextStartedActivity();
        assertEquals(NewProductActivity.class.getName(), product.getComponent().getClassName());
        ArrayList<ProductData> list = product.getParcelableArrayListExtra("productPageDataList");
        // The -1 default makes a missing extra fail at list.get instead of quietly picking the
        // first product.
        int at = product.getIntExtra("selectedProductnumber", -1);
        assertEquals(home.homePageData.getFeaturedProductDatas().size(), list.size());
        assertEquals("Linen Shirt", list.get(at).getName());
    }

    /** Each "View all" opens the catalog with its collection. */
    @Test
    public void viewAllOpensEachCollection() {
        HomeActivity home = homeFromTheStore();
        ArrayList<View> buttons = new ArrayList<>();
        // Collects every view whose text contains the View all string; the three expected are
        // checked in layout order against the three product sections.
        home.binding.getRoot().findViewsWithText(buttons, app.getString(R.string.view_all), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(3, buttons.size());
        ArrayList<String> types = new ArrayList<>();
        for (View button : buttons) {
            button.performClick();
            // Each click's intent is taken before the next click, so types follows the button
            // order.
            Intent catalog = StoreTestSupport.nextStartedActivity();
            assertEquals(CatalogProductActivity.class.getName(), catalog.getComponent().getClassName());
            types.add(catalog.getStringExtra("collectionType"));
        }
        assertEquals(Arrays.asList("featuredProducts", "newProducts", "hotDeals"), types);
    }

    /**
     * Pulling the home screen down replaces the bundled data with the store's. The
     * cart badge keeps the cart's count through the refresh.
     */
    @Test
    public void pullToRefreshFetchesTheStoresData() throws Exception {
        HomeActivity home = homeWithBundledData().get();
        // The first featured thumbnail is empty in the bundled data, while the store's begins with
        // server.url(); that difference is how the wait below tells refreshed data from bundled
        // data.
        assertEquals("", home.homePageData.getFeaturedProductDatas().get(0).getThumbNail());
        // The badge is given the cart count that putInCart reports before the pull; after the
        // refresh it must still read "3".
        home.updateCartBadge(StoreTestSupport.putInCart(1, 3, new JSONObject()).getCartCount());
        pullDown(home);
        assertTrue(StoreTestSupport.waitFor(() -> home.homePageData != null
                && home.homePageData.getFeaturedProductDatas().get(0).getThumbNail().startsWith(server.url())));
        assertFalse(home.binding.swipeRefresh.isRefreshing());
        LayerDrawable icon = (LayerDrawable) home.binding.toolbar.getMenu().findItem(R.id.menu_item_cart).getIcon();
        // The badge layer keeps its number in a field named count, read here by reflection.
        assertEquals("3", ReflectionHelpers.getField(icon.findDrawableByLayerId(R.id.ic_badge), "count"));
    }

    /** The banners move on by themselves every five seconds. */
    @Test
    public void bannersScrollByThemselves() {
        HomeActivity home = homeFromTheStore();
        assertEquals(0, home.binding.viewPager.getCurrentItem());
        // Page 0 is checked first, so a later move to page 1 can only come from the auto-scroll;
        // the wait has to outlast its interval.
        assertTrue(StoreTestSupport.waitFor(() -> home.binding.viewPager.getCurrentItem() == 1));
    }

    /** "More information" in the start drawer shows and hides the store's pages. */
    @Test
    public void moreInformationTogglesTheStorePages() {
        HomeActivity home = homeFromTheStore();
        // Opened without animation, so the drawer is open as soon as the looper idles.
        home.binding.drawerLayout.openDrawer(GravityCompat.START, false);
        StoreTestSupport.idle();
        clickText(home.binding.trendingList, "Men");
        clickText(home.binding.trendingList, "Women");
        assertEquals(View.GONE, home.binding.dealsList.getVisibility());
        clickText(home.binding.sideNavigation, app.getString(R.string.more_information));
        assertEquals(View.VISIBLE, home.binding.dealsList.getVisibility());
        // frames runs inside the wait so the scroll container's movement toward the revealed list
        // can progress; a positive scrollY shows it moved down.
        assertTrue(StoreTestSupport.waitFor(() -> {
            frames(home);
            return home.binding.scrollContainer.getScrollY() > 0;
        }));
        String texts = StoreTestSupport.texts(home.binding.dealsList);
        assertTrue(texts, texts.contains("[About Us]"));
        clickText(home.binding.sideNavigation, app.getString(R.string.more_information));
        assertEquals(View.GONE, home.binding.dealsList.getVisibility());
    }

    /**
     * The start drawer's category tree: a category without children opens the catalog
     * and closes the drawer; one with children opens to "All <name>" and its children.
     */
    @Test
    public void categoryTreeOpensCategories() {
        HomeActivity home = homeFromTheStore();
        // The toolbar's home item opens the start drawer, and frames lets the opening finish
        // before the tree is tapped.
        shadowOf(home).clickMenuItem(android.R.id.home);
        frames(home);
        clickText(home.binding.trendingList, "Music");
        // Music has no children, so the tap opens the catalog with id 9 and the drawer is then
        // checked closed.
        assertCategory(9, "Music");
        frames(home);
        assertFalse(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START));

        // Opened again because the Music tap closed it.
        home.binding.drawerLayout.openDrawer(GravityCompat.START, false);
        clickText(home.binding.trendingList, "Women");
        StoreTestSupport.idle();
        String texts = StoreTestSupport.texts(home.binding.trendingList);
        // A category with children expands in place: its name, then "All Women", then Dresses and
        // Bags, followed by the next top category, Music.
        assertTrue(texts, texts.contains("[Women][All Women][Dresses][Bags][Music]"));
        clickText(home.binding.trendingList, "Bags");
        assertCategory(8, "Bags");
        clickText(home.binding.trendingList, "All Women");
        // The All entry opens the parent's own id, 6, under the name "All Women".
        assertCategory(6, "All Women");
    }

    /** A top category the store sends without a "children" key opens its products. */
    @Test
    public void categoryTreeOpensATopCategorySentWithoutChildren() {
        JsonObject data = StartJobsTest.bundledData();
        // Removes the children key from the third top category, which the tap below expects to be
        // Music, so the tree must handle a missing key and not only an empty list.
        data.getAsJsonObject("categories").getAsJsonArray("children").get(2).getAsJsonObject().remove("children");
        HomeActivity home = StartJobsTest.homeWith(data).get();
        shadowOf(home).clickMenuItem(android.R.id.home);
        frames(home);
        clickText(home.binding.trendingList, "Music");
        assertCategory(9, "Music");
    }

    /**
     * The sub-category screen lists "All <name>" and the children; a child with children
     * opens to its own list.
     */
    @Test
    public void subCategoryScreenOpensItsCategories() {
        // The tree is built from the leaves up: Women holds Dresses and Bags, and Dresses holds
        // Evening.
        SubCategory evening = category(10, "Evening");
        SubCategory dresses = category(7, "Dresses", evening);
        SubCategory women = category(6, "Women", dresses, category(8, "Bags"));
        // The whole tree travels as the subcategoryData extra.
        SubCategoryActivity screen = Robolectric.buildActivity(SubCategoryActivity.class,
                new Intent(app, SubCategoryActivity.class).putExtra("subcategoryData", women)).setup().visible().get();
        StoreTestSupport.idle();
        // Texts and taps go through the activity's content root, which holds the list.
        View list = screen.findViewById(android.R.id.content);
        assertEquals("Women", screen.getSupportActionBar().getTitle().toString());
        String texts = StoreTestSupport.texts(list);
        assertTrue(texts, texts.contains("[All Women][Dresses][Bags]"));
        clickText(list, "All Women");
        assertCategory(6, "All Women");
        clickText(list, "Dresses");
        // Dresses has a child, so the tap expands it within this list ("[Dresses][All
        // Dresses][Evening]" before Bags) and starts no activity, which would otherwise be read by
        // the next assertCategory.
        StoreTestSupport.idle();
        texts = StoreTestSupport.texts(list);
        assertTrue(texts, texts.contains("[Dresses][All Dresses][Evening][Bags]"));
        clickText(list, "Evening");
        assertCategory(10, "Evening");
    }

    /** A leaf the store sends without a "children" key is listed and opens its products. */
    @Test
    public void subCategoryScreenListsALeafSentWithoutChildren() {
        // Parsed from JSON so the children key is absent, unlike category(), which always sets a
        // list.
        SubCategory bags = new Gson().fromJson("{\"category_id\":8,\"name\":\"Bags\"}", SubCategory.class);
        SubCategory women = category(6, "Women", category(7, "Dresses", category(10, "Evening")), bags);
        SubCategoryActivity screen = Robolectric.buildActivity(SubCategoryActivity.class,
                new Intent(app, SubCategoryActivity.class).putExtra("subcategoryData", women)).setup().visible().get();
        StoreTestSupport.idle();
        clickText(screen.findViewById(android.R.id.content), "Bags");
        assertCategory(8, "Bags");
    }

    /** Without children to show, the sub-category screen closes. */
    @Test
    public void subCategoryScreenWithoutChildrenCloses() {
        // Bags is given an empty children list, so the screen finishes during setup.
        SubCategoryActivity screen = Robolectric.buildActivity(SubCategoryActivity.class,
                new Intent(app, SubCategoryActivity.class).putExtra("subcategoryData", category(8, "Bags"))).setup().get();
        assertTrue(screen.isFinishing());
    }

    /**
     * Each call consumes one started intent, so calls must follow the taps one to one and in
     * order.
     */
    private void assertCategory(int id, String name) {
        Intent catalog = StoreTestSupport.nextStartedActivity();
        assertEquals(CatalogProductActivity.class.getName(), catalog.getComponent().getClassName());
        assertEquals(id, catalog.getIntExtra("categoryId", 0));
        assertEquals(name, catalog.getStringExtra("categoryName"));
    }

    private static SubCategory category(int id, String name, SubCategory... children) {
        SubCategory category = new SubCategory();
        category.setCategoryId(id);
        category.setName(name);
        // The varargs are copied into a new ArrayList, so a leaf gets an empty list, never a
        // missing one.
        category.setChildren(new ArrayList<>(Arrays.asList(children)));
        return category;
    }

    /** Home as the screens that go back to it open it: without data, so it asks the store. */
    private HomeActivity homeFromTheStore() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().visible().get();
        // Both conditions are needed: the data is set before the featured list lays out rows, and
        // the tests tap those rows.
        assertTrue(StoreTestSupport.waitFor(() -> home.homePageData != null && home.binding.featuredList.getChildCount() > 0));
        return home;
    }

    /** The banner page the pager shows now. */
    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The shown page is the child whose left edge equals the scroll offset: on this 720 px
            // wide screen (360dp at xhdpi), page 1 sits at left 720 when scrollX is 720.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // Reached when no child lines up with the scroll, for instance part way through a scroll.
        throw new AssertionError("no page shown");
    }

    /**
     * A finger pulls the home screen down from its top by half the screen. The refresh starts when
     * the spinner's animation ends: View.onAnimationEnd, which Robolectric's animation runner does
     * not call, so it is called here as the framework would.
     */
    private static void pullDown(HomeActivity home) {
        View view = home.binding.swipeRefresh;
        long t = SystemClock.uptimeMillis();
        // The drag starts at the horizontal centre at y 10, and ten 60 px moves bring it to 610,
        // near half of the 1280 px height (640dp at xhdpi).
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            // Moves come 20 ms apart, giving a steady drag.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, 10 + i * 60, 0));
        }
        // Released at y 610, 40 ms after the last move.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x, 610, 0));
        // The pull alone must already have started the spinner, before any animation frame runs.
        assertTrue(home.binding.swipeRefresh.isRefreshing());
        frames(home);
        // Without this call the refresh listener never runs and the test's wait for the store's
        // data would time out.
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(view, "mCircleView"), "onAnimationEnd");
    }
}
