/*
 * Robolectric tests for the signed-in customer's screens: dashboard, profile picture, address book
 * and address form, orders and reorder, personal-data PDFs, account information, reviews and
 * downloadable products. Before each test setUp takes the stub StoreServer and signs customer 1
 * in. Some tests seed data through the store's HTTP API with post and placeOrder before opening a
 * screen. Each test then drives the UI and checks the result both on screen and in the server's
 * stored customer record, which jane() reads again on every call. Geocoding is served by the
 * Places shadow from a static list each test fills, and camera results come from takePhoto.
 */
package com.lorvilia.mobikul;

import static com.lorvilia.mobikul.StoreTestSupport.click;
import static com.lorvilia.mobikul.StoreTestSupport.dialogTexts;
import static com.lorvilia.mobikul.StoreTestSupport.signIn;
import static com.lorvilia.mobikul.StoreTestSupport.views;
import static com.lorvilia.mobikul.StoreTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvilia.mobikul.activity.AccountInfoActivity;
import com.lorvilia.mobikul.activity.AddressPickerDialog;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.activity.CustomerDashboardActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.MyDownloadableProductsActivity;
import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.activity.OrderDetailActivity;
import com.lorvilia.mobikul.activity.ReviewActivity;
import com.lorvilia.mobikul.helper.CustomerHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.store.StoreServer;

/**
 * The customer dashboard, pictures, addresses, orders, reorder, personal-data PDFs,
 * reviews, account information and downloadable products, for the signed-in customer Jane
 * (customer 1 of the stub store).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardJobsTest {
    /**
     * Kept so tests can read the stored customer record and build URLs from the server's base
     * address.
     */
    private StoreServer server;
    private Context app;

    @Before
    public void setUp() {
        server = StoreTestSupport.server();
        app = RuntimeEnvironment.getApplication();
        // What a successful sign-in saves (SignInJobsTest signs in through the app).
        signIn();
    }

    /** The dashboard as the customer drawer of the home screen opens it. */
    private CustomerDashboardActivity openDashboard() {
        // The drawer entry only exists once home is built and visible.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        // The drawer's entries live in categoryList; it is laid out by hand below so its rows
        // exist before withText searches them.
        RecyclerView drawer = home.binding.categoryList;
        drawer.measure(0, 0);
        drawer.layout(0, 0, 600, 2000);
        click(withText(drawer, app.getString(R.string.title_activity_dashboard)));
        // The dashboard is built from the intent the drawer started, so the path from the drawer
        // is checked as well as the screen.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CustomerDashboardActivity.class.getName(), started.getComponent().getClassName());
        CustomerDashboardActivity dashboard = Robolectric.buildActivity(CustomerDashboardActivity.class, started).setup().visible().get();
        // Returning only after the loading dialog closes gives callers a dashboard whose data has
        // arrived.
        assertTrue(StoreTestSupport.waitFor(() -> !dashboard.alertDialog.isShowing()));
        return dashboard;
    }

    @Test
    public void dashboardShowsTheAddressBookOrdersAndReviews() throws Exception {
        CustomerDashboardActivity dashboard = openDashboard();
        View root = dashboard.getWindow().getDecorView();
        // Waiting for the second address ensures the address book finished loading before all
        // texts are read at once.
        assertTrue(StoreTestSupport.waitFor(() -> StoreTestSupport.texts(root).contains("4 Harbour Road")));
        String texts = StoreTestSupport.texts(root);
        assertTrue(texts, texts.contains("jane@example.com"));
        // The default address appears as one comma-joined line of name, street, city, region with
        // postcode, and country.
        assertTrue(texts, texts.contains("Jane Doe, 12 Main Street, Los Angeles, California 90001, United States"));
        assertTrue(texts, texts.contains(app.getString(R.string.dashboard_tab_my_orders)));
        assertTrue(texts, texts.contains(app.getString(R.string.dashboard_tab_title_my_reviews)));
    }

    /**
     * Opens the dashboard straight from an intent, skipping the home drawer; used by tests that
     * don't need to check the navigation.
     */
    private CustomerDashboardActivity dashboard() {
        CustomerDashboardActivity dashboard = Robolectric.buildActivity(CustomerDashboardActivity.class,
                new Intent(app, CustomerDashboardActivity.class)).setup().visible().get();
        assertTrue(StoreTestSupport.waitFor(() -> !dashboard.alertDialog.isShowing()));
        return dashboard;
    }

    private JsonObject jane() {
        // Parsed again on every call, so each result shows the server's state at that moment
        // rather than at test start.
        return new JsonParser().parse(server.customer("jane@example.com")).getAsJsonObject();
    }

    /**
     * The camera's permissions and folder; as on a device, the public folders lie in the external
     * storage directory.
     */
    private void cameraFolder() {
        // Both permissions are granted up front, so the screen can reach the camera without a
        // permission prompt.
        shadowOf((Application) app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        // Setting the external storage directory to DCIM's parent keeps the public folders under
        // it, so FileProvider's configured paths resolve to the folder created here.
        ShadowEnvironment.setExternalStorageDirectory(dcim.getParentFile().toPath());
        // FileProvider keeps the folders it read in an earlier test of this JVM.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /**
     * What the camera app does for the screen that started it: writes a red picture to the address
     * it was handed and returns; the screen then uploads the picture.
     */
    private void takePhoto(Activity screen) throws IOException {
        // Takes the intent the screen started for a result and removes it from the shadow's queue;
        // it must be the image-capture request.
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The output address is the one the screen created itself; the picture must be written
        // there because the result carries no data.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Since API 24 a file address handed to another app throws; the camera gets a content one.
        assertEquals("content", photo.getScheme());
        // A small 40x30 red bitmap, saved as JPEG at quality 90 through the content resolver to
        // the provider address.
        Bitmap taken = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        taken.eraseColor(Color.RED);
        try (OutputStream out = app.getContentResolver().openOutputStream(photo)) {
            taken.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with null data, as a camera that was handed EXTRA_OUTPUT answers, so the
        // screen must read the picture from its own address.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        String updating = app.getString(R.string.refreshing_profile_image);
        // The refreshing toast shows that the screen accepted the picture and started the upload.
        assertTrue(StoreTestSupport.waitFor(() -> updating.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The bytes at an address of the stub server. */
    private static byte[] fetch(String address) throws IOException {
        // A plain GET; getInputStream throws IOException on an error status, so a missing file
        // fails the test.
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void uploadAProfilePictureFromTheCamera() throws Exception {
        cameraFolder();
        CustomerDashboardActivity dashboard = dashboard();
        // Tapping the profile image opens a chooser dialog titled add_profile_image.
        dashboard.findViewById(R.id.profile_image).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.add_profile_image), shadowOf(picker).getTitle().toString());
        // Item 1, the second entry, is the camera option; takePhoto then checks that a capture
        // intent was started.
        shadowOf(picker).clickOnItem(1);
        takePhoto(dashboard);
        // null is the default when nothing is stored, which would then fail the comparison with
        // the server record.
        String url = CustomerHelper.getProfileImageUrl(app, null);
        assertEquals(url, jane().get("profileImage").getAsString());
        // The saved URL must really serve bytes, not just be recorded.
        assertTrue(fetch(url).length > 0);
    }

    /** The signed-in header of the home screen's drawer takes a profile picture as well. */
    @Test
    public void homeHeaderTakesAProfilePictureWithTheCamera() throws Exception {
        cameraFolder();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        // The drawer header's edit-picture button opens the same chooser as the dashboard's
        // profile image.
        home.findViewById(R.id.edit_profile_pic).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        takePhoto(home);
        assertEquals(CustomerHelper.getProfileImageUrl(app, null), jane().get("profileImage").getAsString());
    }

    @Test
    public void editAnAddressFromTheAddressBook() throws Exception {
        CustomerDashboardActivity dashboard = dashboard();
        View book = dashboard.getWindow().getDecorView();
        assertTrue(StoreTestSupport.waitFor(() -> StoreTestSupport.texts(book).contains("12 Main Street")));
        // The first Edit button in tree order belongs to address 1, which the extra below
        // confirms.
        click(views(book, Button.class).stream().filter(b -> b.getText().toString().equalsIgnoreCase(app.getString(R.string.edit))).findFirst().get());
        Intent edit = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(1, edit.getIntExtra("billingAddressId", 0));
        // Waits until the form's data has loaded, so its fields already hold the stored address.
        NewAddressActivity form = addressForm(edit);
        assertEquals("12 Main Street", streetLine(form, 0).getText().toString());
        assertEquals("Los Angeles", field(form, R.string.label_city).getText().toString());
        field(form, R.string.label_city).setText("San Diego");
        field(form, R.string.label_zip).setText("92101");
        // The form saves only after the terms checkbox is ticked, which agreeAndSave handles.
        agreeAndSave(form);
        assertTrue(StoreTestSupport.waitFor(() -> dialogTexts().contains("You saved the address.")));
        // Confirming the server's message closes the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertTrue(form.isFinishing());
        JsonObject saved = jane().getAsJsonArray("addresses").get(0).getAsJsonObject();
        assertEquals("San Diego", saved.get("city").getAsString());
        assertEquals("92101", saved.get("postcode").getAsString());
        // The region was not touched, so the saved address must keep it alongside the new city and
        // postcode.
        assertEquals("California", saved.get("region").getAsString());
    }

    @Test
    public void newAddressFormRules() {
        NewAddressActivity form = addressForm(new Intent(app, NewAddressActivity.class));
        // A new address form is prefilled with the customer's first name.
        assertEquals("Jane", field(form, R.string.label_first_name).getText().toString());
        Button save = (Button) withText(form.getWindow().getDecorView(), app.getString(R.string.save_address));
        // Saving the untouched form sets errors on the postcode, city and telephone fields.
        save.performClick();
        assertEquals(app.getString(R.string.fill_post_code), field(form, R.string.label_zip).getError().toString());
        assertEquals(app.getString(R.string.fill_city), field(form, R.string.label_city).getError().toString());
        assertEquals(app.getString(R.string.fill_telephone_number), field(form, R.string.label_telephone).getError().toString());
        // The street-line error appears in the list's rows only after posted work runs, hence the
        // idle first.
        StoreTestSupport.idle();
        assertTrue(StoreTestSupport.texts(form.getBinding().addressList).contains(app.getString(R.string.new_address_street_address_X_is_req, 1)));
        // An emptied last name and a five-digit telephone check the second set of rules, required
        // last name and a valid number.
        field(form, R.string.label_last_name).setText("");
        field(form, R.string.label_telephone).setText("12345");
        save.performClick();
        assertEquals(app.getString(R.string.fill_last_name), field(form, R.string.label_last_name).getError().toString());
        assertEquals(app.getString(R.string.fill_valid_telephone_number), field(form, R.string.label_telephone).getError().toString());

        field(form, R.string.label_last_name).setText("Doe");
        field(form, R.string.label_telephone).setText("5550100999");
        streetLine(form, 0).setText("9 Elm Row");
        field(form, R.string.label_city).setText("Austin");
        field(form, R.string.label_zip).setText("73301");
        // All fields valid but terms not agreed: the form must show the agree-to-terms dialog and
        // send nothing.
        save.performClick();
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && StoreTestSupport.texts(d.getWindow().getDecorView()).contains(app.getString(R.string.please_agree_to_terms_and_conditions_to_continue_further))));
        // Still two addresses on the server, proving the refused save never reached it.
        assertEquals(2, jane().getAsJsonArray("addresses").size());
        agreeAndSave(form);
        // The new address is appended, so it lands at index 2 after the two existing ones.
        assertTrue(StoreTestSupport.waitFor(() -> jane().getAsJsonArray("addresses").size() == 3));
        assertEquals("Austin", jane().getAsJsonArray("addresses").get(2).getAsJsonObject().get("city").getAsString());
    }

    @Test
    @Config(shadows = Places.class)
    public void useMyLocationFillsTheAddress() {
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        // Only the network provider is enabled; the location simulated after the tap reaches a
        // listener the form registers on the click.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Places.found = Collections.singletonList(place("350 Fifth Avenue", "New York", "New York", "10118", "US"));
        NewAddressActivity form = addressForm(new Intent(app, NewAddressActivity.class));
        form.findViewById(R.id.new_address_location_fab).performClick();
        // Simulating the fix after the click delivers it to the form's listener; idle then runs
        // the geocoder lookup and fills the fields.
        shadowOf(locations).simulateLocation(location(40.748, -73.985));
        StoreTestSupport.idle();
        assertEquals("350 Fifth Avenue", streetLine(form, 0).getText().toString());
        assertEquals("New York", field(form, R.string.label_city).getText().toString());
        assertEquals("10118", field(form, R.string.label_zip).getText().toString());
        // The state spinner is selected by region name, taken from the address's admin area.
        assertEquals("New York", form.getBinding().stateSpinner.getSelectedItem());
        assertTrue(dialogTexts().contains(app.getString(R.string.success)));
    }

    @Test
    @Config(shadows = Places.class)
    public void useMyLocationWhereNoPlaceIsFoundSaysSo() {
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // An empty result list is the case where the geocoder finds no place for the fix.
        Places.found = Collections.emptyList();
        NewAddressActivity form = addressForm(new Intent(app, NewAddressActivity.class));
        form.findViewById(R.id.new_address_location_fab).performClick();
        shadowOf(locations).simulateLocation(location(40.748, -73.985));
        StoreTestSupport.idle();
        // Without a place the form only shows a toast and never shows the success dialog.
        assertEquals(app.getString(R.string.unable_to_get_exact_address), ShadowToast.getTextOfLatestToast());
        assertFalse(dialogTexts().contains(app.getString(R.string.success)));
    }

    @Test
    @Config(shadows = Places.class)
    public void pickAnAddressOnTheMap() throws Exception {
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // No location is simulated in this test; the picker works from the GPS last known fix set
        // here.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(12.97, 77.59));
        Places.found = Collections.singletonList(place("1 MG Road", "Bengaluru", "Karnataka", "560001", "IN"));
        NewAddressActivity form = addressForm(new Intent(app, NewAddressActivity.class));
        // The pick-address control is found by its content description and tapped.
        views(form.getWindow().getDecorView(), View.class).stream()
                .filter(v -> app.getString(R.string.pick_address).equals(String.valueOf(v.getContentDescription()))).findFirst().get().performClick();
        StoreTestSupport.idle();
        // The picker is a fragment of the form's own manager, so it is looked up there after idle.
        AddressPickerDialog picker = (AddressPickerDialog) form.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AddressPickerDialog).findFirst().get();
        assertTrue(StoreTestSupport.texts(picker.getView()).contains("1 MG Road"));
        picker.getView().findViewById(R.id.save_btn).performClick();
        StoreTestSupport.idle();
        assertEquals("1 MG Road", streetLine(form, 0).getText().toString());
        assertEquals("Bengaluru", field(form, R.string.label_city).getText().toString());
        // The place carries only country code IN, so the form has to select India by that code.
        assertEquals("India", form.getBinding().countrySpinner.getSelectedItem());
        assertEquals("Karnataka", form.getBinding().stateSpinner.getSelectedItem());
    }

    @Test
    public void deleteAnAddressAfterConfirming() {
        CustomerDashboardActivity dashboard = dashboard();
        View book = dashboard.getWindow().getDecorView();
        assertTrue(StoreTestSupport.waitFor(() -> StoreTestSupport.texts(book).contains("4 Harbour Road")));
        // The first delete icon in tree order; the test expects confirming it to remove 4 Harbour
        // Road.
        View delete = views(book, ImageView.class).stream()
                .filter(v -> app.getString(R.string.question_want_to_delete_this_address).equals(String.valueOf(v.getContentDescription()))).findFirst().get();
        delete.performClick();
        assertTrue(dialogTexts().contains(app.getString(R.string.question_want_to_delete_this_address)));
        // Tapping only asks; the server still holds both addresses until the question is
        // confirmed.
        assertEquals(2, jane().getAsJsonArray("addresses").size());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertTrue(StoreTestSupport.waitFor(() -> dialogTexts().contains("You deleted the address.")));
        assertEquals(1, jane().getAsJsonArray("addresses").size());
        // Dismissing the server's message lets the dashboard reload the address book without the
        // deleted entry.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertTrue(StoreTestSupport.waitFor(() -> !StoreTestSupport.texts(book).contains("4 Harbour Road")));
    }

    /** Answers a form POST to the stub store (the store's own API, as the app calls it). */
    private JsonObject post(String path, String... form) throws IOException {
        // form alternates names and values, so its length must be even; only values are
        // URL-encoded, e.g. ("a","1","b","x y") gives "a=1&b=x+y".
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
        }
        // Every store call goes under index.php/ below the server's base URL.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "index.php/" + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            JsonObject answer = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // A reply without success true fails with the whole JSON as the message.
            assertTrue(answer.toString(), answer.get("success").getAsBoolean());
            return answer;
        }
    }

    /** An order Jane placed earlier through the store's checkout, shipped to her first address; its increment id. */
    private String placeOrder(int productId, int qty, String params) throws IOException {
        // The four calls must run in this order: add to cart, set address 1 for billing and
        // shipping, choose flat-rate shipping and check/money-order payment, then save the order.
        post("mobikulhttp/checkout/addToCart", "customerId", "1", "productId", String.valueOf(productId), "qty", String.valueOf(qty),
                "params", params, "quoteId", "0", "storeId", "1");
        post("mobikulhttp/checkout/shippingMethodInfoData", "customerId", "1", "quoteId", "0", "storeId", "1", "checkoutMethod", "customer",
                "billingData", "{\"addressId\":1,\"useForShipping\":1}", "shippingData", "{}");
        post("mobikulhttp/checkout/orderReviewData", "storeId", "1", "quoteId", "0", "customerId", "1",
                "shippingMethod", "flatrate_flatrate", "paymentMethod", "checkmo");
        // saveOrder's reply carries the new order's increment id, which screens use to open it.
        return post("mobikulhttp/checkout/saveOrder", "storeId", "1", "quoteId", "0", "customerId", "1").get("incrementId").getAsString();
    }

    private RecyclerView laidOut(RecyclerView list) {
        // EXACTLY specs of 720x1000 give the list a fixed size, so it binds the rows that fit and
        // getChildAt returns real rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1000);
        return list;
    }

    @Test
    public void myOrdersArePaged() throws Exception {
        // Twelve orders cycle product ids 2, 3, 1 (1 + i % 3 for i = 1..12), two more than the
        // first page holds.
        for (int i = 1; i <= 12; i++) {
            placeOrder(1 + i % 3, 1, "{}");
        }
        CustomerDashboardActivity dashboard = dashboard();
        RecyclerView orders = dashboard.findViewById(R.id.order_rv);
        assertTrue(StoreTestSupport.waitFor(() -> orders.getAdapter() != null));
        // The first page holds ten orders.
        assertEquals(10, orders.getAdapter().getItemCount());
        laidOut(orders);
        // The top row is the newest order, increment id 000000012.
        assertTrue(StoreTestSupport.texts(orders.getChildAt(0)).contains("000000012"));
        orders.scrollToPosition(9);
        laidOut(orders);
        // After jumping to the last row, a one-pixel scroll triggers the list's scroll listener;
        // idleFor lets the smooth scroll finish.
        orders.smoothScrollBy(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The next page is appended, bringing the list to all twelve orders.
        assertTrue(StoreTestSupport.waitFor(() -> orders.getAdapter().getItemCount() == 12));
    }

    @Test
    public void anOrdersDetailShowsItsItemsAndTotals() throws Exception {
        String incrementId = placeOrder(1, 2, "{}");
        CustomerDashboardActivity dashboard = dashboard();
        RecyclerView orders = dashboard.findViewById(R.id.order_rv);
        assertTrue(StoreTestSupport.waitFor(() -> orders.getAdapter() != null));
        // The only order is the first row; tapping it must start the detail screen with its
        // increment id.
        click(laidOut(orders).getChildAt(0));
        Intent detail = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(incrementId, detail.getStringExtra("incrementId"));
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().visible().get();
        assertTrue(StoreTestSupport.waitFor(() -> !order.alertDialog.isShowing()));
        StoreTestSupport.idle();
        View root = order.getWindow().getDecorView();
        String texts = StoreTestSupport.texts(root);
        assertTrue(texts, texts.contains("Oxford Shirt"));
        // The order total for two units of product 1 as the stub store computes it.
        assertTrue(texts, texts.contains("$64.00"));
        assertTrue(texts, texts.contains("Jane Doe, 12 Main Street, Los Angeles, California 90001, United States"));
        assertTrue(texts, texts.contains("Check / Money order"));
    }

    @Test
    public void reorderPutsTheItemsInTheCart() throws Exception {
        String incrementId = placeOrder(5, 1, "{}");
        // canReorder true makes the detail screen offer the reorder button.
        Intent detail = new Intent(app, OrderDetailActivity.class).putExtra("incrementId", incrementId).putExtra("canReorder", true);
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().visible().get();
        assertTrue(StoreTestSupport.waitFor(() -> !order.alertDialog.isShowing()));
        StoreTestSupport.idle();
        withText(order.getWindow().getDecorView(), app.getString(R.string.reorder)).performClick();
        assertTrue(StoreTestSupport.waitFor(() -> dialogTexts().contains("The order's items have been added to your cart.")));
        // Confirming the message must start the cart screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals(CartActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        // The cart is read from the server, proving the items were added there and not only on
        // screen.
        JsonObject cart = post("mobikulhttp/checkout/cartDetails", "storeId", "1", "width", "720", "quoteId", "0", "customerId", "1");
        assertTrue(cart.toString(), cart.toString().contains("Wrap Dress"));
    }

    @Test
    public void downloadMyPersonalDataAsPdf() throws Exception {
        shadowOf((Application) app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DownloadManager downloads = app.getSystemService(DownloadManager.class);

        // Three PDFs are checked in turn; pdf() always reads the newest request, so each check
        // must follow its own tap.
        AccountInfoActivity account = accountInfo();
        withText(account.getWindow().getDecorView(), app.getString(R.string.download_my_information)).performClick();
        assertTrue(pdf(downloads).contains("Email: jane@example.com"));

        // billingAddressId 2 opens the second stored address, the one at 4 Harbour Road.
        NewAddressActivity address = addressForm(new Intent(app, NewAddressActivity.class).putExtra("billingAddressId", 2));
        withText(address.getWindow().getDecorView(), app.getString(R.string.download_address_information)).performClick();
        assertTrue(pdf(downloads).contains("4 Harbour Road"));

        String incrementId = placeOrder(1, 1, "{}");
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(app, OrderDetailActivity.class).putExtra("incrementId", incrementId)).setup().visible().get();
        assertTrue(StoreTestSupport.waitFor(() -> !order.alertDialog.isShowing()));
        StoreTestSupport.idle();
        withText(order.getWindow().getDecorView(), app.getString(R.string.download_order_information)).performClick();
        assertTrue(pdf(downloads).contains("1 x Oxford Shirt"));
    }

    /** The text of the PDF that the last download asks the store for, after checking the request. */
    private String pdf(DownloadManager downloads) throws IOException {
        // The newest request is at index count - 1, the one the last tap queued.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(shadowOf(downloads).getRequestCount() - 1));
        assertEquals("application/pdf", request.getMimeType());
        // Only the header's presence is checked, not its value.
        assertTrue(request.getRequestHeaders().stream().anyMatch(h -> h.first.equals("authKey")));
        byte[] file = fetch(request.getUri().toString());
        // ISO-8859-1 maps each byte to one char, so binary parts of the PDF decode without error
        // and its plain text stays searchable.
        String text = new String(file, StandardCharsets.ISO_8859_1);
        // A PDF file begins with the magic "%PDF-".
        assertTrue(text, text.startsWith("%PDF-"));
        return text;
    }

    private AccountInfoActivity accountInfo() {
        // Waits for the loading dialog to close and for posted work, so the fields hold the stored
        // account data.
        AccountInfoActivity account = Robolectric.buildActivity(AccountInfoActivity.class, new Intent(app, AccountInfoActivity.class)).setup().visible().get();
        assertTrue(StoreTestSupport.waitFor(() -> !account.alertDialog.isShowing()));
        StoreTestSupport.idle();
        return account;
    }

    @Test
    public void editAccountInfoAndChangeThePassword() throws Exception {
        AccountInfoActivity account = accountInfo();
        assertEquals("jane@example.com", field(account, R.string.email_address).getText().toString());
        field(account, R.string.label_last_name).setText("Smith");
        // The password fields are shown only after change_password is tapped and idle runs.
        withText(account.getWindow().getDecorView(), app.getString(R.string.change_password)).performClick();
        StoreTestSupport.idle();
        field(account, R.string.label_current_password).setText("jane-secret");
        field(account, R.string.label_new_password).setText("new-secret");
        field(account, R.string.label_confirm_new_password).setText("new-secret");
        // A single click ticks the unticked agreement box; saving without it brings up the terms
        // dialog.
        account.binding.gdprAgreeCheckBox.performClick();
        withText(account.getWindow().getDecorView(), app.getString(R.string.save)).performClick();
        assertTrue(StoreTestSupport.waitFor(() -> dialogTexts().contains("You saved the account information.")));
        assertEquals("Jane Smith", jane().get("firstname").getAsString() + " " + jane().get("lastname").getAsString());
        // The server record must hold the new password, proving the change went through.
        assertEquals("new-secret", jane().get("password").getAsString());
        // The locally stored customer name changes too, not only the server record.
        assertEquals("Jane Smith", CustomerHelper.getCustomerName(app));
    }

    @Test
    public void accountInfoFormRules() {
        AccountInfoActivity account = accountInfo();
        View save = withText(account.getWindow().getDecorView(), app.getString(R.string.save));
        // "jane@example" has no dot in its domain, so it fails the email check.
        field(account, R.string.email_address).setText("jane@example");
        save.performClick();
        assertEquals(app.getString(R.string.fill_valid_email_address_message), field(account, R.string.email_address).getError().toString());
        field(account, R.string.email_address).setText("jane@example.com");
        withText(account.getWindow().getDecorView(), app.getString(R.string.change_password)).performClick();
        StoreTestSupport.idle();
        field(account, R.string.label_current_password).setText("jane-secret");
        field(account, R.string.label_new_password).setText("new-secret");
        field(account, R.string.label_confirm_new_password).setText("other-secret");
        save.performClick();
        // Mismatched new and confirmed passwords must set some error on the confirm field; its
        // wording isn't checked.
        assertNotNull(field(account, R.string.label_confirm_new_password).getError());
        field(account, R.string.label_confirm_new_password).setText("new-secret");
        save.performClick();
        // All fields valid but the agreement unticked: the terms dialog appears, and the password
        // on the server stays unchanged.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && StoreTestSupport.texts(d.getWindow().getDecorView()).contains(app.getString(R.string.please_agree_to_terms_and_conditions_to_continue_further))));
        assertEquals("jane-secret", jane().get("password").getAsString());
    }

    @Test
    public void myReviewsAndAReviewsDetail() throws Exception {
        // Seeds one review by customer 1 for product 7, with three rating values, straight through
        // the store's API.
        post("mobikulhttp/customer/saveReview", "storeId", "1", "customerId", "1", "productId", "7", "title", "Roomy",
                "detail", "Holds all my shopping.", "nickname", "Jane", "ratings", "{\"1\":5,\"2\":4,\"3\":4}");
        CustomerDashboardActivity dashboard = dashboard();
        ((ViewPager) dashboard.findViewById(R.id.view_pager)).setCurrentItem(2);
        RecyclerView reviews = dashboard.findViewById(R.id.review_rv);
        assertTrue(StoreTestSupport.waitFor(() -> reviews.getAdapter() != null && reviews.getAdapter().getItemCount() == 1));
        View row = laidOut(reviews).getChildAt(0);
        assertTrue(StoreTestSupport.texts(row).contains("Canvas Tote"));
        // Tapping the row must start the review screen with the saved detail.
        click(row);
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class, opened).setup().visible().get();
        View root = review.getWindow().getDecorView();
        assertTrue(StoreTestSupport.waitFor(() -> StoreTestSupport.texts(root).contains("Holds all my shopping.")));
        assertTrue(StoreTestSupport.texts(root).contains("Canvas Tote"));
    }

    @Test
    public void myDownloadableProductsAndADownload() throws Exception {
        shadowOf((Application) app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The params choose the downloadable link for product 8 that the download below fetches.
        placeOrder(8, 1, "{\"links\":{\"0\":[\"11\"]}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        // The drawer entry for downloadable products starts the screen built on the next line.
        click(withText(laidOut(home.binding.categoryList), app.getString(R.string.title_activity_my_downloadable_product)));
        MyDownloadableProductsActivity mine = Robolectric.buildActivity(MyDownloadableProductsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().visible().get();
        View root = mine.getWindow().getDecorView();
        assertTrue(StoreTestSupport.waitFor(() -> StoreTestSupport.texts(root).contains("Jazz Album - Side A")));
        RecyclerView rows = views(root, RecyclerView.class).get(0);
        // The first image in the first row is the download button.
        views(laidOut(rows).getChildAt(0), ImageView.class).get(0).performClick();
        DownloadManager downloads = app.getSystemService(DownloadManager.class);
        assertTrue(StoreTestSupport.waitFor(() -> shadowOf(downloads).getRequestCount() == 1));
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        assertEquals("audio/mpeg", request.getMimeType());
        // The request's address must serve the stored file content.
        assertEquals("ID3 Jazz Album - Side A", new String(fetch(request.getUri().toString()), StandardCharsets.UTF_8));
    }

    /** The device's geocoder, which finds the places a test gives it. */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Static, so it outlives a test; each test using the shadow sets it before the form asks
         * for places.
         */
        static List<Address> found = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            // Reporting a geocoder present lets the app take its geocoding path.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Returns at most maxResults places as a new list, e.g. one found place with
            // maxResults 5 gives one.
            return new ArrayList<>(found.subList(0, Math.min(maxResults, found.size())));
        }
    }

    private static Address place(String street, String city, String state, String postcode, String country) {
        Address address = new Address(Locale.US);
        address.setAddressLine(0, street);
        address.setLocality(city);
        address.setAdminArea(state);
        address.setPostalCode(postcode);
        address.setCountryCode(country);
        return address;
    }

    private static Location location(double latitude, double longitude) {
        // The provider name is NETWORK even when the fix is used as the GPS last known location.
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** The address form of the intent, once the store's form data arrived. */
    private NewAddressActivity addressForm(Intent intent) {
        // Waits for the loading dialog to close, then idles so the address rows and spinners are
        // filled.
        NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class, intent).setup().visible().get();
        assertTrue(StoreTestSupport.waitFor(() -> !form.alertDialog.isShowing()));
        StoreTestSupport.idle();
        return form;
    }

    /**
     * Finds an EditText by its hint text, returning the first match in tree order.
     */
    private EditText field(Activity activity, int hint) {
        for (EditText field : views(activity.getWindow().getDecorView(), EditText.class)) {
            if (app.getString(hint).equals(String.valueOf(field.getHint()))) {
                return field;
            }
        }
        // Failing here names the missing field in the test report instead of causing a later null
        // error.
        throw new AssertionError("no field " + app.getString(hint));
    }

    private static EditText streetLine(NewAddressActivity form, int line) {
        RecyclerView lines = form.getBinding().addressList;
        // The rows exist only after a layout pass, so the list is measured and laid out before the
        // row is read.
        lines.measure(0, 0);
        lines.layout(0, 0, 600, 1000);
        // The first EditText in the given row is that street line's input.
        return views(lines.getChildAt(line), EditText.class).get(0);
    }

    private void agreeAndSave(NewAddressActivity form) {
        // performClick toggles the box, so it is clicked only when unticked; a second click would
        // untick it.
        if (!form.getBinding().gdprAgreeCheckBox.isChecked()) {
            form.getBinding().gdprAgreeCheckBox.performClick();
        }
        withText(form.getWindow().getDecorView(), app.getString(R.string.save_address)).performClick();
    }
}
