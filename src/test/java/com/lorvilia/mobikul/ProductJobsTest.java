/*
 * Drives the product screen from start to finish under Robolectric. Each test opens
 * NewProductActivity through open(), which waits until the pager's current ProductPageFragment has
 * loaded its product. The test then works the fragment's binding views and checks prices, toasts,
 * dialogs, snackbars and started intents. Helpers read state back from the live views: price()
 * picks whichever price view is visible, top() finds a fragment by type, and dialogText() and
 * snackbarText() read the latest dialog or snackbar after idling the main looper. setUp runs
 * before each test's own open(), and tearDown undoes the system property afterwards.
 */
package com.lorvilia.mobikul;

import static com.lorvilia.mobikul.StoreTestSupport.findFirst;
import static com.lorvilia.mobikul.StoreTestSupport.findText;
import static com.lorvilia.mobikul.StoreTestSupport.goOffline;
import static com.lorvilia.mobikul.StoreTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.FullScreenImageScrollActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.activity.WishlistActivty;
import com.lorvilia.mobikul.fragment.AdditionalInformationFragment;
import com.lorvilia.mobikul.fragment.CreateReviewFragment;
import com.lorvilia.mobikul.fragment.ProductDescriptionFragment;
import com.lorvilia.mobikul.fragment.ProductPageFragment;
import com.lorvilia.mobikul.fragment.ProductReviewsFragment;
import com.lorvilia.mobikul.helper.CustomerHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The product page (jobs 30-40): one product or a swipeable list, options with a live price,
 * quantity, add to cart and buy now with their checks, wishlist, share, details, reviews, the
 * review form, the gallery and a sample's download, against the stub store server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProductJobsTest {

    /**
     * The application Robolectric creates for the test, used for intents, string resources, the
     * sticky broadcast and permission grants.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Called first so each test in this class starts against the server that StoreTestSupport
        // provides.
        StoreTestSupport.server();
        // spinners tell their listener the selected row's view, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // the connectivity broadcast a device keeps, which the product page listens to
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
    }

    @After
    public void tearDown() {
        // Cleared so the real spinner selection setting does not carry into other test classes run
        // in the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void oneProductOrASwipeableListOpens() {
        // mDescriptionView holds the product name and mTitleView holds $40.00, while mBadgeView
        // holds $32.00, which is what price() returns whenever the badge view is visible.
        ProductPageFragment single = page(open(1));
        assertEquals("Oxford Shirt", single.binding.mDescriptionView.getText().toString());
        assertEquals("$40.00", single.binding.mTitleView.getText().toString());
        assertEquals("$32.00", single.binding.mBadgeView.getText().toString());
        // the base app's products have no seller, so the seller block stays hidden
        assertTrue(!StoreTestSupport.texts(single.binding.getRoot()).contains(app.getString(R.string.contact_seller)));

        // a row of the catalog list opens the list's products, starting at that row
        CatalogProductActivity catalog = Robolectric.buildActivity(CatalogProductActivity.class,
                new Intent(app, CatalogProductActivity.class).putExtra("categoryId", 5).putExtra("categoryName", "Shoes")).setup().get();
        // The catalog loads its products asynchronously, and clicking a row before the collection
        // arrives would find no view holder.
        StoreTestSupport.waitFor(() -> catalog.catalogData.getCatalogProductCollection() != null);
        StoreTestSupport.idle();
        catalog.binding.productList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent that the row click started is taken from the application shadow and built
        // into a real activity, so its pager and title can be checked.
        NewProductActivity pager = Robolectric.buildActivity(NewProductActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        waitForPage(pager);
        assertEquals("Trail Runner", pager.getSupportActionBar().getTitle().toString());
        assertEquals("Trail Runner", page(pager).binding.mDescriptionView.getText().toString());

        // Moving the pager to position 1 shows the next product of the list, and waitForPage is
        // needed again because that page fetches its own product.
        pager.binding.pager.setCurrentItem(1);
        waitForPage(pager);
        assertEquals("Suede Loafer", pager.getSupportActionBar().getTitle().toString());
        assertEquals("Suede Loafer", page(pager).binding.mDescriptionView.getText().toString());
    }

    @Test
    public void customOptionsOfEveryTypeUpdateThePrice() {
        // Product 10 has one custom option of each kind, each found by the tag it was built with;
        // the price starts at $60.00 and each step below adds that option's amount.
        NewProductActivity activity = open(10);
        ProductPageFragment page = page(activity);
        ViewGroup options = page.binding.mShareContainer;
        assertEquals("$60.00", price(page));

        ((Spinner) options.findViewWithTag(0)).setSelection(2);
        StoreTestSupport.idle();
        // Row 2 of the dropdown adds $5.00, so $60.00 becomes $65.00; the idle before it lets the
        // spinner's selection callback run.
        assertEquals("$65.00", price(page));
        radio(options, 1, 2).performClick();
        // The third radio button of option 1 adds $2.00, any text in the field adds $4.00 and the
        // checkbox $3.00, giving $67.00, $71.00 and $74.00 in turn.
        assertEquals("$67.00", price(page));
        ((EditText) options.findViewWithTag(2)).setText("JD");
        assertEquals("$71.00", price(page));
        ((CheckBox) ((ViewGroup) options.findViewWithTag(4)).getChildAt(0)).performClick();
        assertEquals("$74.00", price(page));

        options.findViewWithTag(5).findViewById(R.id.dateET).performClick();
        // The picker counts months from 0, so month 6 is July; the date option adds $2.00 and the
        // time option $1.00 once their pickers are confirmed.
        pickDate(2025, 6, 14);
        assertEquals("$76.00", price(page));
        options.findViewWithTag(6).findViewById(R.id.timeET).performClick();
        pickTime(10, 30);
        assertEquals("$77.00", price(page));
        // date and time of one option: the date asks for the time right after
        options.findViewWithTag("date7").findViewById(R.id.dateET).performClick();
        // The combined option carries two tags, "date7" and "time7", and together they add $3.00,
        // so $77.00 becomes $80.00; 15:00 shows as 3:00 PM.
        pickDate(2025, 6, 20);
        pickTime(15, 0);
        assertEquals("$80.00", price(page));
        assertEquals("3:00 PM", ((TextView) options.findViewWithTag("time7").findViewById(R.id.timeET)).getText().toString());

        // The browse button starts a GET_CONTENT request for a result. The result is handed
        // straight to the fragment with request code 8, the same number as the option's tag, and
        // the chosen file adds $8.00 to reach $88.00.
        options.findViewWithTag(8).findViewById(R.id.browseButton).performClick();
        Intent browse = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, browse.getAction());
        page.onActivityResult(8, android.app.Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/logo.png")));
        assertEquals("$88.00", price(page));

        // a percentage option adds its share of the product's price
        ((Spinner) options.findViewWithTag(0)).setSelection(3);
        StoreTestSupport.idle();
        // Row 3 replaces row 2's $5.00 and the price moves from $88.00 to $89.00, so row 3 adds
        // $6.00, which is 10% of the $60.00 base.
        assertEquals("$89.00", price(page));
    }

    @Test
    public void configurableAttributesOfferOnlyWhatExistsAndPriceIt() {
        ProductPageFragment page = page(open(9));
        // Each configurable attribute is a spinner inside a row tagged "config" plus its index.
        // Before a colour is chosen, the size spinner holds only its placeholder row, hence a
        // count of 1.
        Spinner colour = page.binding.mOptionsContainer.findViewWithTag("config0").findViewById(R.id.spinner_configurable_item);
        Spinner size = page.binding.mOptionsContainer.findViewWithTag("config1").findViewById(R.id.spinner_configurable_item);
        assertEquals(1, size.getCount());

        // labelPosition matches by prefix, so a label is found even when a price suffix follows
        // it; choosing Black fills the size spinner with only the sizes offered for it.
        colour.setSelection(labelPosition(colour, "Black"));
        StoreTestSupport.idle();
        assertEquals("[Choose an Option..., M, L +$3.00]", labels(size));
        // Position 2 is L, after the placeholder and M, and its +$3.00 is part of the $28.00
        // shown.
        size.setSelection(2);
        StoreTestSupport.idle();
        assertEquals("$28.00", price(page));
    }

    @Test
    public void bundleChoicesAndTheirQuantitiesMakeThePrice() {
        ProductPageFragment page = page(open(11));
        // Each bundle option sits in a view tagged "bundleoption" plus its index.
        View bag = page.binding.mOptionsContainer.findViewWithTag("bundleoption0");
        // the luggage tags (2 x $5.00) are chosen to begin with
        assertEquals("$10.00", price(page));

        ((Spinner) bag.findViewById(R.id.dropdown_bundle_option_spinner)).setSelection(2);
        StoreTestSupport.idle();
        assertEquals("1", ((EditText) bag.findViewById(R.id.qty_et)).getText().toString());
        // Row 2 of the bag dropdown sets its quantity to 1 and the price to $80.00, so that bag
        // costs $70.00 on top of the $10.00 of tags; the increment makes it 2 x $70.00 + $10.00 =
        // $150.00.
        assertEquals("$80.00", price(page));
        bag.findViewById(R.id.increment_qty_iv).performClick();
        assertEquals("$150.00", price(page));

        View pouch = page.binding.mOptionsContainer.findViewWithTag("bundleoption1");
        // Choosing the large pouch adds the $12.00 its label shows, giving $162.00.
        findText(pouch, "Large pouch +$12.00").performClick();
        assertEquals("$162.00", price(page));
    }

    @Test
    public void downloadableLinksAddTheirPrice() {
        ProductPageFragment page = page(open(8));
        // The downloadable product starts at $9.00 and each link's checkbox label carries its
        // price, so ticking Side B gives $9.00 + $4.00 = $13.00.
        assertEquals("$9.00", price(page));
        ((CheckBox) findText(page.binding.mOptionsContainer, "Side B   +$4.00")).performClick();
        assertEquals("$13.00", price(page));
    }

    @Test
    public void quantityGoesUpAndDown() {
        ProductPageFragment page = page(open(1));
        // Each click on mThumbnailImage raises the quantity by one and each click on mSecondImage
        // lowers it; two clicks take it to 3, both in product.getQty() and in the EditText inside
        // qty_layout.
        page.binding.mThumbnailImage.performClick();
        page.binding.mThumbnailImage.performClick();
        StoreTestSupport.idle();
        assertEquals("3", page.product.getQty());
        assertEquals("3", ((EditText) findFirst(page.binding.getRoot().findViewById(R.id.qty_layout), EditText.class)).getText().toString());
        page.binding.mSecondImage.performClick();
        StoreTestSupport.idle();
        assertEquals("2", page.product.getQty());
    }

    @Test
    public void addToCartAndBuyNow() {
        NewProductActivity activity = open(1);
        ProductPageFragment page = page(activity);
        page.binding.mThumbnailImage.performClick();
        View addToCart = findText(page.binding.getRoot(), app.getString(R.string.add_to_cart));
        assertTrue(addToCart.isEnabled());
        addToCart.performClick();
        // A quote id other than 0 shows the cart exists; the wait covers the asynchronous request
        // that ends with the SweetAlertDialog confirming the add.
        StoreTestSupport.waitFor(() -> CustomerHelper.getQuoteId(app) != 0);
        assertTrue(CustomerHelper.getQuoteId(app) != 0);
        SweetAlertDialog added = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(StoreTestSupport.texts(added.getWindow().getDecorView()).contains(app.getString(R.string.added_to_cart)));

        ((View) findText(page.binding.getRoot(), app.getString(R.string.buy_now)).getParent()).performClick();
        // The buy now label is a child of the clickable view, so the click goes to its parent, and
        // the result is a started CartActivity.
        Intent cart = StoreTestSupport.nextStartedActivity();
        assertEquals(CartActivity.class.getName(), cart.getComponent().getClassName());

        // without network the product goes into the offline cart
        goOffline();
        // The same button is clicked again after goOffline so the offline path can be seen: a
        // toast, and one product counted by cartHelper.
        addToCart.performClick();
        assertEquals(app.getString(R.string.offline_mode_add_to_cart_message), ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.cartHelper.getCartOfflineCount());
    }

    @Test
    public void addToCartChecksAvailabilityQuantitiesAndRequiredOptions() {
        // Three products fail in different ways: product 4 is unavailable and answers with a
        // toast, product 12 asks in a dialog for quantities, and product 10 has required custom
        // options left empty.
        ProductPageFragment unavailable = page(open(4));
        findText(unavailable.binding.getRoot(), app.getString(R.string.add_to_cart)).performClick();
        assertEquals(app.getString(R.string.product_unavailable), ShadowToast.getTextOfLatestToast());

        ProductPageFragment grouped = page(open(12));
        findText(grouped.binding.getRoot(), app.getString(R.string.add_to_cart)).performClick();
        assertTrue(dialogText().contains(app.getString(R.string.bundle_product_specify_qty)));

        ProductPageFragment custom = page(open(10));
        findText(custom.binding.getRoot(), app.getString(R.string.add_to_cart)).performClick();
        // each required option left empty says so, the last one on top
        assertTrue(dialogText(), dialogText().contains("Fit"));
        // A quote id of 0 shows that none of these clicks created a cart.
        assertEquals(0, CustomerHelper.getQuoteId(app));
    }

    @Test
    public void addToWishlistSendsTheChosenOptions() {
        ProductPageFragment page = page(open(9));
        // mFirstImage is the wishlist control; while signed out it only shows the login_first
        // toast.
        page.binding.mFirstImage.performClick();
        assertEquals(app.getString(R.string.login_first), ShadowToast.getTextOfLatestToast());

        // After signIn, the chosen colour and size go with the wishlist request; the wait covers
        // the reply that turns getIsInWishlist true.
        signIn();
        Spinner colour = page.binding.mOptionsContainer.findViewWithTag("config0").findViewById(R.id.spinner_configurable_item);
        colour.setSelection(labelPosition(colour, "Blue"));
        StoreTestSupport.idle();
        Spinner size = page.binding.mOptionsContainer.findViewWithTag("config1").findViewById(R.id.spinner_configurable_item);
        size.setSelection(labelPosition(size, "S"));
        StoreTestSupport.idle();
        page.binding.mFirstImage.performClick();
        StoreTestSupport.waitFor(() -> page.product.getIsInWishlist());
        assertTrue(page.product.getIsInWishlist());

        // Opening product 9 again shows the flag holds in a freshly loaded page, not only on the
        // old page object.
        ProductPageFragment again = page(open(9));
        assertTrue(again.product.getIsInWishlist());
        // the wishlist holds the tee with the colour chosen
        WishlistActivty wishlist = Robolectric.buildActivity(WishlistActivty.class).setup().visible().get();
        StoreTestSupport.waitFor(() -> StoreTestSupport.texts(wishlist.getWindow().getDecorView()).contains("Classic Tee"));
        String shown = StoreTestSupport.texts(wishlist.getWindow().getDecorView());
        // texts() puts each text in brackets, as the other checks show, so "[S]" matches a view
        // whose whole text is S rather than an S inside other words.
        assertTrue(shown, shown.contains("Classic Tee") && shown.contains("Blue") && shown.contains("[S]"));
    }

    @Test
    public void shareSendsTheProductsAddress() {
        NewProductActivity activity = open(1);
        // mWishlistImage opens the share chooser; the SEND intent inside it carries the product
        // address, ending in its URL key, as text and the name as subject.
        page(activity).binding.mWishlistImage.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/oxford-shirt.html"));
        assertEquals("Oxford Shirt", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void detailsAdditionalInformationAndReviewsOpen() {
        NewProductActivity activity = open(1);
        ProductPageFragment page = page(activity);

        ((View) findText(page.binding.getRoot(), app.getString(R.string.details)).getParent()).performClick();
        StoreTestSupport.idle();
        android.webkit.WebView description = findFirst(top(activity, ProductDescriptionFragment.class).getView(), android.webkit.WebView.class);
        // The description is checked through the shadow's last loadDataWithBaseURL call, because a
        // WebView's HTML cannot be read as view text.
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("Woven cotton"));
        activity.getSupportFragmentManager().popBackStackImmediate();

        ((View) findText(page.binding.getRoot(), app.getString(R.string.more_information)).getParent()).performClick();
        StoreTestSupport.idle();
        String information = StoreTestSupport.texts(top(activity, AdditionalInformationFragment.class).getView());
        // Additional information rows come out as label then value, such as [SKU][shirt-oxford].
        assertTrue(information, information.contains("[SKU][shirt-oxford]") && information.contains("[Color][Blue]"));
        activity.getSupportFragmentManager().popBackStackImmediate();

        ((View) findText(page.binding.getRoot(), app.getString(R.string.product_reviews)).getParent()).performClick();
        StoreTestSupport.idle();
        String reviews = StoreTestSupport.texts(top(activity, ProductReviewsFragment.class).getView());
        assertTrue(reviews, reviews.contains("Great shirt") && reviews.contains("Good value"));
    }

    @Test
    public void aReviewIsSavedAndShownWithTheProduct() {
        NewProductActivity activity = open(2);
        CreateReviewFragment form = openReviewForm(activity);
        // rate() sets 4, 5 and 3 stars on the first three rating rows, and the checkbox click
        // satisfies the agreement the form checks last.
        rate(form, 4, 5, 3);
        form.getBinding().nicknameLayout.getEditText().setText("Lee");
        form.getBinding().summaryLayout.getEditText().setText("Cool in summer");
        form.getBinding().textLayout.getEditText().setText("Light and soft.");
        form.getBinding().recommendCheckBox.performClick();
        findText(form.getView(), app.getString(R.string.submit_review)).performClick();
        // The wait ends once top() no longer finds the form, and the toast that follows names the
        // product.
        StoreTestSupport.waitFor(() -> top(activity, CreateReviewFragment.class) == null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Linen Shirt"));

        ProductPageFragment again = page(open(2));
        assertEquals(1, again.product.getReviewList().size());
        assertEquals("Cool in summer", again.product.getReviewList().get(0).getTitle());
        // The rating of 4.0 equals the mean of the ratings 4, 5 and 3 given above.
        assertEquals(4.0, again.product.getRating(), 0.01);
    }

    @Test
    public void theReviewFormChecksRatingsThenFieldsThenTheAgreement() {
        NewProductActivity activity = open(2);
        CreateReviewFragment form = openReviewForm(activity);
        View submit = findText(form.getView(), app.getString(R.string.submit_review));

        // Each submit stops at the first failed check. No ratings gives a snackbar, then each
        // empty field takes focus in order, and with all fields filled the missing agreement gives
        // a dialog while the form stays open.
        submit.performClick();
        assertEquals(app.getString(R.string.alert_please_select_one_of_each_rating), snackbarText(activity));

        rate(form, 4, 5, 3);
        submit.performClick();
        // The nickname check accepts focus on either the layout or its edit text.
        assertTrue(form.getBinding().nicknameLayout.hasFocus() || form.getBinding().nicknameLayout.getEditText().hasFocus());
        form.getBinding().nicknameLayout.getEditText().setText("Lee");
        submit.performClick();
        assertTrue(form.getBinding().summaryLayout.getEditText().hasFocus());
        form.getBinding().summaryLayout.getEditText().setText("Cool in summer");
        submit.performClick();
        assertTrue(form.getBinding().textLayout.getEditText().hasFocus());
        form.getBinding().textLayout.getEditText().setText("Light and soft.");
        submit.performClick();
        assertTrue(dialogText().contains(app.getString(R.string.please_agree_to_terms_and_conditions_to_continue_further)));
        assertNotNull(top(activity, CreateReviewFragment.class));
    }

    @Test
    public void theGalleryOpensFullScreen() {
        NewProductActivity activity = open(1);
        ProductPageFragment page = page(activity);
        // The gallery pager's page tagged 0 holds an ImageView; clicking it starts the full screen
        // gallery with the product's two large image addresses.
        findFirst(page.binding.mViewPager.findViewWithTag(0), android.widget.ImageView.class).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenImageScrollActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(2, gallery.getStringArrayListExtra("largeImageGalleryData").size());

        FullScreenImageScrollActivity full = Robolectric.buildActivity(FullScreenImageScrollActivity.class, gallery).setup().visible().get();
        // The full screen activity built from that intent shows the product name as its title.
        assertEquals("Oxford Shirt", full.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void aSampleDownloadsOnceStorageIsAllowed() throws Exception {
        NewProductActivity activity = open(8);
        ProductPageFragment page = page(activity);
        findText(page.binding.mOptionsContainer, "Track 1 preview").performClick();
        // The toast appears on the click itself; the DownloadManager request is checked only after
        // the permission result is delivered.
        assertEquals(app.getString(R.string.download_started), ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission result goes straight to the activity with request code 2001 and a granted
        // result, as the system would deliver it once the permission is allowed.
        activity.onRequestPermissionsResult(2001, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = null;
        // The test does not know the download id, so ids 0 to 9 are tried until the shadow returns
        // a request.
        for (long id = 0; request == null && id < 10; id++) {
            request = shadowOf(downloads).getRequest(id);
        }
        assertTrue(shadowOf(request).getUri().toString().endsWith("/media/sample/track-1-preview.mp3"));
        assertEquals("track-1-preview.mp3", shadowOf(request).getTitle().toString());
        // the address answers with the sample's file
        HttpURLConnection sample = (HttpURLConnection) new URL(shadowOf(request).getUri().toString()).openConnection();
        assertEquals(200, sample.getResponseCode());
        assertEquals("audio/mpeg", sample.getContentType());
        assertEquals("ID3 Track 1 preview", new String(sample.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void offlineThePageComesFromWhatWasSaved() {
        // Opening product 1 online first lets the page save it. Offline, the same id loads from
        // that saved copy, while product 2, never opened, has nothing saved and shows the
        // no_internet snackbar.
        page(open(1));
        goOffline();
        ProductPageFragment saved = page(open(1));
        assertEquals("Oxford Shirt", saved.binding.mDescriptionView.getText().toString());

        NewProductActivity never = Robolectric.buildActivity(NewProductActivity.class,
                new Intent(app, NewProductActivity.class).putExtra("productId", 2).putExtra("productName", "Linen Shirt")).setup().visible().get();
        assertEquals(app.getString(R.string.no_internet), snackbarText(never));
    }

    /* helpers */

    private NewProductActivity open(int productId) {
        // Products are opened by id; the name extra is the same for all, and the checks read the
        // name from the loaded product.
        Intent intent = new Intent(app, NewProductActivity.class).putExtra("productId", productId).putExtra("productName", "Product");
        NewProductActivity activity = Robolectric.buildActivity(NewProductActivity.class, intent).setup().visible().get();
        waitForPage(activity);
        return activity;
    }

    private static void waitForPage(NewProductActivity activity) {
        // The page exists before its product arrives, so both must be non-null; the idle then lets
        // the views bound from the product settle.
        StoreTestSupport.waitFor(() -> page(activity) != null && page(activity).product != null);
        StoreTestSupport.idle();
    }

    /** The product page the pager shows. */
    private static ProductPageFragment page(NewProductActivity activity) {
        // Takes the adapter's item at the pager's current position, so after setCurrentItem it
        // follows the new page.
        return (ProductPageFragment) ((androidx.fragment.app.FragmentPagerAdapter) activity.binding.pager.getAdapter())
                .getItem(activity.binding.pager.getCurrentItem());
    }

    private static String price(ProductPageFragment page) {
        // Idling first lets pending price updates posted by option listeners reach the views
        // before they are read.
        StoreTestSupport.idle();
        // When the badge view shows, its text is returned, otherwise the title view's; for product
        // 1 that is $32.00, with $40.00 in the title.
        TextView shown = page.binding.mBadgeView.getVisibility() == View.VISIBLE ? page.binding.mBadgeView : page.binding.mTitleView;
        return shown.getText().toString();
    }

    private static RadioButton radio(ViewGroup options, int tag, int index) {
        // A radio option is a group tagged with the option index whose children are its buttons,
        // so index picks a button by position.
        return (RadioButton) ((ViewGroup) options.findViewWithTag(tag)).getChildAt(index);
    }

    private static void pickDate(int year, int month, int day) {
        // The latest dialog is the picker the click just opened; setting its date and pressing its
        // positive button runs the same listener a confirm would.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StoreTestSupport.idle();
    }

    private static void pickTime(int hour, int minute) {
        // Works like pickDate; hour is in 24-hour form, so 15 shows as 3:00 PM.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StoreTestSupport.idle();
    }

    private static int labelPosition(Spinner spinner, String label) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Row views are built from the adapter with no recycled view, since a spinner only
            // shows its selected row. A prefix match lets "L" find "L +$3.00", and a label that is
            // absent fails the test with an AssertionError.
            View row = spinner.getAdapter().getView(i, null, spinner);
            if (((TextView) row).getText().toString().startsWith(label)) {
                return i;
            }
        }
        throw new AssertionError("no " + label);
    }

    private static String labels(Spinner spinner) {
        // Joins the text of each row in brackets, separated by commas, as in [Choose an Option...,
        // M, L +$3.00].
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < spinner.getCount(); i++) {
            out.append(i == 0 ? "" : ", ").append(((TextView) spinner.getAdapter().getView(i, null, spinner)).getText());
        }
        return out.append("]").toString();
    }

    private CreateReviewFragment openReviewForm(NewProductActivity activity) {
        // The write_a_review label is found on the current page; after idling, the form is the
        // CreateReviewFragment that top() returns.
        findText(page(activity).binding.getRoot(), app.getString(R.string.write_a_review)).performClick();
        StoreTestSupport.idle();
        return top(activity, CreateReviewFragment.class);
    }

    private static void rate(CreateReviewFragment form, int... stars) {
        // Each rating is a row of the form's RecyclerView with one RatingBar. A row that has not
        // been laid out has no view holder, so stars must not outnumber the rows shown.
        RecyclerView ratings = form.getBinding().reviewList;
        for (int i = 0; i < stars.length; i++) {
            findFirst(ratings.findViewHolderForAdapterPosition(i).itemView, RatingBar.class).setRating(stars[i]);
        }
    }

    private static <T extends Fragment> T top(NewProductActivity activity, Class<T> type) {
        T found = null;
        // Keeps the last match in getFragments() order and returns null when there is none, which
        // the review test uses to see that the form has closed.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                found = type.cast(f);
            }
        }
        return found;
    }

    private static String dialogText() {
        StoreTestSupport.idle();
        // Idles first so that a dialog shown from a posted callback already exists.
        return StoreTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static String snackbarText(NewProductActivity activity) {
        StoreTestSupport.idle();
        // Looks up the Material snackbar's text view in the window, and returns null when no
        // snackbar is showing.
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
