/*
 * Drives the checkout screen through its steps under Robolectric, clicking the real views of each
 * step fragment and checking what the store server then holds. Each test puts products in the cart
 * through StoreTestSupport, opens CheckoutActivity, and moves forward with the helpers at the
 * bottom. openCheckout waits for the address data and fillBilling types a full address.
 * toShippingStep, toPaymentStep and toReview each click one step's controls and wait for the next
 * fragment. Steps are found with their simple class name as the fragment tag, and count as shown
 * only once their view exists; the helpers click agreement boxes that toggle, so they expect them
 * unchecked when called.
 */
package com.lorvilia.mobikul;

import static com.lorvilia.mobikul.StoreTestSupport.api;
import static com.lorvilia.mobikul.StoreTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.OrderDetailActivity;
import com.lorvilia.mobikul.activity.OrderPlacedActivity;
import com.lorvilia.mobikul.binding.BillingShippingBinding;
import com.lorvilia.mobikul.binding.ShippingMethodBinding;
import com.lorvilia.mobikul.fragment.BillingShippingFragment;
import com.lorvilia.mobikul.fragment.DatePickerFragment;
import com.lorvilia.mobikul.fragment.OrderReviewFragment;
import com.lorvilia.mobikul.fragment.PaymentMethodFragment;
import com.lorvilia.mobikul.fragment.ShippingMethodFragment;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.model.checkout.OrderReviewRequestData;

import org.json.JSONObject;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stubs.store.StoreServer;

/**
 * Checkout as a guest and as a signed-in customer, against the stub store server:
 * the addresses, the form filled from the device location, the shipping and payment methods, the
 * order review, placing the order, the order-placed screen and the step headers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckoutJobsTest {
    /**
     * The store server from StoreTestSupport; it is read only to fetch a placed order's JSON by
     * its increment id.
     */
    private StoreServer server;
    private Application app;

    @Before
    public void setUp() {
        // Fetched before each test so the order lookup in aCustomerPlacesTheOrder uses the server
        // StoreTestSupport provides.
        server = StoreTestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aGuestEntersTheAddressesAndGetsTheShippingMethods() throws Exception {
        // Two pieces of product 1; the shipping quotes checked below are priced from this
        // quantity.
        putInCart(1, 2);
        CheckoutActivity checkout = openCheckout(false);
        BillingShippingFragment form = form(checkout);

        // the terms come first, then every required field
        form.getBinding().continueButton.performClick();
        assertTrue(CartJobsTest.dialogTexts().contains(app.getString(R.string.please_agree_to_terms_and_conditions_to_continue_further)));
        form.getBinding().gdprAgreeCheckBox.performClick();
        form.getBinding().continueButton.performClick();
        StoreTestSupport.idle();
        // With the terms agreed but nothing typed, the form shows its required-field message in
        // the window, and the shipping step never gets a view, so step returns null.
        assertTrue(StoreTestSupport.texts(checkout.getWindow().getDecorView()).contains(app.getString(R.string.msg_fill_req_field)));
        assertNull(step(checkout, ShippingMethodFragment.class));

        fillBilling(form, "Ann", "Lee", "ann@example.com");
        // the date of birth comes from a date picker, in the store's date format
        form.getBinding().getRoot().findViewById(R.id.inputFirstName).performClick();
        StoreTestSupport.idle();
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) checkout.getSupportFragmentManager()
                .findFragmentByTag(DatePickerFragment.class.getSimpleName())).getDialog();
        // DatePicker months are zero-based, so 5 is June: 1990, 5, 15 must come back as
        // 06/15/1990, month first.
        picker.updateDate(1990, 5, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StoreTestSupport.idle();
        assertEquals("06/15/1990", ((EditText) form.getBinding().getRoot().findViewById(R.id.inputFirstName)).getText().toString());
        // With the date set the form passes its checks and the shipping step loads.
        toShippingStep(checkout);
        String methods = StoreTestSupport.texts(step(checkout, ShippingMethodFragment.class).getView());
        // flat rate is $5.00 for each of the two pieces; free shipping needs $100.00
        assertTrue(methods, methods.contains("[Flat Rate][Fixed][$10.00][Best Way][Table Rate][$12.00]"));
        assertFalse(methods, methods.contains("Free Shipping"));
        // Guest reviews are looked up with customer id 0; ship-to-different was never ticked, so
        // the shipping address is the billing one unchanged.
        OrderReviewRequestData held = review(0);
        assertEquals("Ann Lee, 1 Main St, Austin, Texas 73301, United States", held.getBillingAddress());
        assertEquals(held.getBillingAddress(), held.getShippingAddress());
    }

    @Test
    public void theAddressFormRules() throws Exception {
        // a guest needs a valid email, and a state typed in for a country without a list of states
        putInCart(1, 1);
        CheckoutActivity guest = openCheckout(false);
        BillingShippingFragment guestForm = form(guest);
        View guestRoot = guestForm.getBinding().getRoot();
        guestForm.getBinding().gdprAgreeCheckBox.performClick();
        // The email has no @, so the first continue below must fail even though every other field
        // is set.
        fillBilling(guestForm, "Ann", "Lee", "ann-at-example");
        // Index 1 of the country list is the United Kingdom, as the final address shows; it has no
        // state list, so the state becomes a text field.
        guestForm.getBinding().billingCountrySpinner.setSelection(1);
        StoreTestSupport.idle();
        type(guestRoot, R.id.cityField, "Bristol");
        type(guestRoot, R.id.billingPostCodeField, "BS1 4DJ");
        guestForm.getBinding().continueButton.performClick();
        StoreTestSupport.idle();
        assertTrue(StoreTestSupport.texts(guest.getWindow().getDecorView()).contains(app.getString(R.string.msg_fill_req_field)));
        // With the email fixed the form still stays, because the typed state is empty; the asserts
        // check that the shipping step is absent and the state field is shown.
        type(guestRoot, R.id.emailField, "ann@example.com");
        guestForm.getBinding().continueButton.performClick();
        StoreTestSupport.idle();
        assertNull(step(guest, ShippingMethodFragment.class));
        assertEquals(View.VISIBLE, guestRoot.findViewById(R.id.stateField).getVisibility());
        type(guestRoot, R.id.stateField, "Avon");
        toShippingStep(guest);
        // The typed state Avon sits where a listed state would, between the city and the postcode.
        assertEquals("Ann Lee, 1 Main St, Bristol, Avon BS1 4DJ, United Kingdom", review(0).getBillingAddress());

        // a customer bills to a saved address and ships to a new one, which is checked too
        signIn();
        // Product 2 goes into the signed-in customer's cart; the form then opens with the first
        // saved address preselected for billing.
        putInCart(2, 1);
        CheckoutActivity customer = openCheckout(false);
        BillingShippingFragment form = form(customer);
        BillingShippingBinding b = form.getBinding();
        assertEquals("Jane Doe, 12 Main Street, Los Angeles, California 90001, United States", b.billingAddressSpinner.getSelectedItem());
        assertEquals(3, b.billingAddressSpinner.getCount());
        b.gdprAgreeCheckBox.performClick();
        // Ticking the box shows the separate shipping form; the third entry of its address list is
        // chosen, and the fields typed next make up the new address.
        b.getRoot().findViewById(R.id.shipToDifferentAddressBox).performClick();
        b.shippingAddressSpinner.setSelection(2);
        StoreTestSupport.idle();
        type(b.getRoot(), R.id.shippingCityField, "Austin");
        type(b.getRoot(), R.id.shippingPostCodeField, "73301");
        street(b.shippingStreetList).setText("9 Elm St");
        // The shipping telephone and state are still unset, so the shipping address is rejected
        // like a guest's and the step does not advance.
        b.continueButton.performClick();
        StoreTestSupport.idle();
        assertTrue(StoreTestSupport.texts(customer.getWindow().getDecorView()).contains(app.getString(R.string.msg_fill_req_field)));
        assertNull(step(customer, ShippingMethodFragment.class));

        type(b.getRoot(), R.id.shippingTelephoneField, "5550100999");
        // Index 2 in the United States state list is Texas, the same choice fillBilling makes for
        // billing.
        b.shippingStateSpinner.setSelection(2);
        StoreTestSupport.idle();
        toShippingStep(customer);
        // Customer id 1 is the signed-in customer, the id the placed order carries in
        // aCustomerPlacesTheOrder.
        OrderReviewRequestData held = review(1);
        assertEquals("Jane Doe, 12 Main Street, Los Angeles, California 90001, United States", held.getBillingAddress());
        assertEquals("Jane Doe, 9 Elm St, Austin, Texas 73301, United States", held.getShippingAddress());
    }

    /**
     * Both address forms fill from the device location; a place in another country than the form's
     * selects that country and its state.
     */
    @Test
    @Config(shadows = CheckoutJobsTest.PresetGeocoder.class)
    public void fillTheAddressesFromTheDeviceLocation() throws Exception {
        // The single address the geocoder will return: two address lines, a city, a state and a
        // country code other than the form's United States.
        Address here = new Address(Locale.US);
        here.setAddressLine(0, "7 Hazratganj");
        here.setAddressLine(1, "Floor 2");
        here.setLocality("Lucknow");
        here.setAdminArea("Uttar Pradesh");
        here.setPostalCode("226001");
        here.setCountryCode("IN");
        // The shadow geocoder answers every lookup with this list, whatever the coordinates.
        PresetGeocoder.addresses = Collections.singletonList(here);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both providers are enabled so the app finds a usable provider; the fix below is sent on
        // the network one.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        putInCart(1, 1);
        CheckoutActivity checkout = openGuestForm();
        BillingShippingFragment form = form(checkout);
        BillingShippingBinding b = form.getBinding();
        b.billingLocationButton.performClick();
        // the app asks for the permission first, and looks the place up once it is granted
        assertEquals(1001, shadowOf(checkout).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The grant is stored in the shadow first, then the result is delivered by hand with the
        // request code the activity used, since Robolectric does not answer permission requests
        // itself.
        checkout.onRequestPermissionsResult(1001, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(26.85);
        fix.setLongitude(80.95);
        fix.setTime(System.currentTimeMillis());
        // Delivers the fix to the listeners registered for the network provider; the geocoder
        // lookup that follows fills the form.
        shadowOf(locations).simulateLocation(fix);
        StoreTestSupport.idle();

        assertEquals("Lucknow", ((EditText) b.getRoot().findViewById(R.id.cityField)).getText().toString());
        assertEquals("226001", ((EditText) b.getRoot().findViewById(R.id.billingPostCodeField)).getText().toString());
        // Country code IN selects India in the country spinner, and the admin area Uttar Pradesh
        // is then chosen from India's state list.
        assertEquals("India", b.billingCountrySpinner.getSelectedItem());
        assertEquals("Uttar Pradesh", b.billingStateSpinner.getSelectedItem());
        // Only the first address line goes into the first street row; the second line still shows
        // up in the stored address below.
        assertEquals("7 Hazratganj", street(b.billingStreetList).getText().toString());
        assertFalse(form.progressDialog.isShowing());
        // No listener remains, so the app stopped asking for updates after the first fix, and its
        // progress dialog was dismissed.
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());

        b.getRoot().findViewById(R.id.shipToDifferentAddressBox).performClick();
        StoreTestSupport.idle();
        // The shipping form's own name, email and telephone are typed, since the location fills
        // only the place fields.
        type(b.getRoot(), R.id.shippingFirstNameField, "Ann");
        type(b.getRoot(), R.id.shippingLastNameField, "Lee");
        type(b.getRoot(), R.id.shippingEmailField, "ann@example.com");
        type(b.getRoot(), R.id.shippingTelephoneField, "5550100123");
        // The permission is already granted, so this click goes straight to waiting for a fix.
        b.shippingLocationButton.performClick();
        shadowOf(locations).simulateLocation(fix);
        StoreTestSupport.idle();
        assertEquals("India", b.shippingCountrySpinner.getSelectedItem());
        assertEquals("Uttar Pradesh", b.shippingStateSpinner.getSelectedItem());

        toShippingStep(checkout);
        OrderReviewRequestData held = review(0);
        // Both street lines are joined with commas, 7 Hazratganj, Floor 2, then the city, the
        // state with the postcode, and the country name.
        assertEquals("Ann Lee, 7 Hazratganj, Floor 2, Lucknow, Uttar Pradesh 226001, India", held.getBillingAddress());
        // Both forms hold the same name and place, so the stored shipping address equals the
        // billing one.
        assertEquals(held.getBillingAddress(), held.getShippingAddress());
    }

    @Test
    public void chooseAShippingMethod() throws Exception {
        putInCart(1, 2);
        // openGuestForm agrees to the terms on the address step only; the shipping step has its
        // own unchecked agreement box.
        CheckoutActivity checkout = toShippingStep(openGuestForm());
        ShippingMethodFragment shipping = (ShippingMethodFragment) step(checkout, ShippingMethodFragment.class);
        ShippingMethodBinding b = DataBindingUtil.getBinding(shipping.getView());
        // The box is ticked but no method is picked, so the missing-method message shows.
        b.agreeCheckBox.performClick();
        b.submitButton.performClick();
        assertTrue(CartJobsTest.dialogTexts().contains(app.getString(R.string.message_no_shipping_method_chosen)));
        // This second click unticks the box again, so submitting with best way picked fails on the
        // terms alone.
        b.agreeCheckBox.performClick();
        // Shipping methods are found by their view tag, the method code.
        shipping.getView().findViewWithTag("tablerate_bestway").performClick();
        b.submitButton.performClick();
        assertTrue(CartJobsTest.dialogTexts().contains(app.getString(R.string.please_agree_to_terms_and_conditions_to_continue_further)));
        assertNull(step(checkout, PaymentMethodFragment.class));

        // Ticked again, the submit goes through to the payment step, and the fragment keeps the
        // chosen code.
        b.agreeCheckBox.performClick();
        b.submitButton.performClick();
        StoreTestSupport.idle();
        assertNotNull(step(checkout, PaymentMethodFragment.class));
        assertEquals("tablerate_bestway", shipping.getShippingInfo().getSelectedShippingMethodCode());
    }

    @Test
    public void chooseAPaymentMethodAndGetTheOrderReview() throws Exception {
        putInCart(1, 2);
        // Flat rate is picked on the shipping step; these two pieces are what the review totals
        // come from.
        CheckoutActivity checkout = toPaymentStep(toShippingStep(openGuestForm()), "flatrate_flatrate");
        PaymentMethodFragment payment = (PaymentMethodFragment) step(checkout, PaymentMethodFragment.class);
        RadioGroup methods = payment.getBinding().paymentMethodRadioGroup;
        String shown = StoreTestSupport.texts(methods);
        // only the methods the app knows are offered
        assertEquals("[Check / Money order][Cash On Delivery][Bank Transfer Payment]", shown);
        payment.getBinding().agreeCheckBox.performClick();
        payment.getBinding().button.performClick();
        assertTrue(CartJobsTest.dialogTexts().contains(app.getString(R.string.message_no_payment_method_chosen)));
        payment.getBinding().agreeCheckBox.performClick();
        // Picking cash on delivery shows its instructions inside the radio group.
        methods.findViewWithTag("cashondelivery").performClick();
        assertTrue(StoreTestSupport.texts(methods).contains("Pay the courier when the parcel arrives."));
        payment.getBinding().button.performClick();
        assertTrue(CartJobsTest.dialogTexts().contains(app.getString(R.string.please_agree_to_terms_and_conditions_to_continue_further)));

        payment.getBinding().agreeCheckBox.performClick();
        payment.getBinding().button.performClick();
        // The review step loads after a server call, so the test polls for its fragment and then
        // idles before reading texts.
        assertTrue(StoreTestSupport.waitFor(() -> step(checkout, OrderReviewFragment.class) != null));
        StoreTestSupport.idle();
        String review = StoreTestSupport.texts(step(checkout, OrderReviewFragment.class).getView());
        assertTrue(review, review.contains("Ann Lee, 1 Main St, Austin, Texas 73301, United States"));
        assertTrue(review, review.contains("[Flat Rate - Fixed]"));
        assertTrue(review, review.contains("[Cash On Delivery]"));
        assertTrue(review, review.contains("Oxford Shirt"));
        // Two shirts at $32.00 make the $64.00 subtotal; with flat rate's $10.00 the grand total
        // is $74.00, and no tax row appears.
        assertTrue(review, review.contains("[Subtotal][$64.00]"));
        assertTrue(review, review.contains("[Shipping & Handling][$10.00]"));
        assertTrue(review, review.contains("[Grand Total][$74.00]"));
        assertFalse(review, review.contains("[Tax]"));
    }

    @Test
    public void aCustomerPlacesTheOrder() throws Exception {
        // Signing in gives a saved billing address, so the form only needs the terms ticked before
        // toShippingStep.
        signIn();
        putInCart(1, 2);
        // Product 3 adds a second line item, so the stored order has two items and three pieces.
        putInCart(3, 1);
        CheckoutActivity checkout = openCheckout(false);
        BillingShippingFragment form = form(checkout);
        form.getBinding().gdprAgreeCheckBox.performClick();
        toReview(toPaymentStep(toShippingStep(checkout), "flatrate_flatrate"), "checkmo");
        StoreTestSupport.idle();
        // The place-order button is found by its text inside the review fragment's view.
        CartJobsTest.withText(step(checkout, OrderReviewFragment.class).getView(), app.getString(R.string.place_order)).performClick();
        // Placing the order starts OrderPlacedActivity with the increment id the server assigned
        // and a reorder flag.
        Intent placed = StoreTestSupport.nextStartedActivity();
        assertEquals(OrderPlacedActivity.class.getName(), placed.getComponent().getClassName());
        assertEquals("000000001", placed.getStringExtra("incrementId"));
        assertTrue(placed.getBooleanExtra("canReorder", false));
        // The local cart count drops to zero once the order is placed.
        assertEquals(0, CustomerHelper.getCartCount(app, -1));

        // The server keeps each order as JSON, looked up by increment id.
        JsonObject order = new JsonParser().parse(server.order("000000001")).getAsJsonObject();
        assertEquals(1, order.get("customerId").getAsInt());
        assertEquals(2, order.getAsJsonArray("items").size());
        // 2 x $32.00 + $72.00, and $5.00 shipping for each of the three pieces
        assertEquals(151.0, order.getAsJsonObject("totals").get("grandTotal").getAsDouble(), 0.001);
        assertEquals("Los Angeles", order.getAsJsonObject("billingAddress").get("city").getAsString());
        assertEquals("Check / Money order", order.get("paymentMethod").getAsString());
        // Asks the server for the customer's cart, which must now hold no items.
        assertEquals(0, api().getCartDetails("", "", "", 1, 100, 0, 1).execute().body().getItems().size());
    }

    @Test
    public void theOrderPlacedScreenLeadsHomeOrToTheOrder() throws Exception {
        // The screen is opened directly with the extras placing an order sends, so no checkout is
        // needed.
        Intent placed = new Intent(app, OrderPlacedActivity.class).putExtra("incrementId", "000000007").putExtra("canReorder", true);
        OrderPlacedActivity done = Robolectric.buildActivity(OrderPlacedActivity.class, placed).setup().visible().get();
        StoreTestSupport.idle();
        View root = done.getWindow().getDecorView();
        // The text holding the increment id can be clicked and opens that order's details with the
        // same extras.
        CartJobsTest.views(root, android.widget.TextView.class).stream()
                .filter(v -> v.getText().toString().contains("000000007")).findFirst().get().performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("000000007", detail.getStringExtra("incrementId"));
        assertTrue(detail.getBooleanExtra("canReorder", false));

        CartJobsTest.withText(root, app.getString(R.string.continue_shopping)).performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Continue shopping starts home in a new task and clears the existing one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        // Back on this screen also starts HomeActivity.
        done.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theStepHeadersGoBack() throws Exception {
        putInCart(1, 1);
        CheckoutActivity checkout = toReview(toPaymentStep(toShippingStep(openGuestForm()), "flatrate_flatrate"), "checkmo");
        // One back stack entry per step shown: address, shipping, payment and review.
        assertEquals(4, checkout.getSupportFragmentManager().getBackStackEntryCount());
        // Each header is found by its content description; clicking an earlier one pops the
        // entries above it.
        header(checkout, R.string.checkout_step_payment).performClick();
        assertEquals(3, checkout.getSupportFragmentManager().getBackStackEntryCount());
        StoreTestSupport.idle();
        header(checkout, R.string.checkout_step_shipping).performClick();
        assertEquals(2, checkout.getSupportFragmentManager().getBackStackEntryCount());
        StoreTestSupport.idle();
        // Once back on the shipping step, the payment header can no longer be clicked.
        assertFalse(header(checkout, R.string.checkout_step_payment).isClickable());
        header(checkout, R.string.checkout_step_address).performClick();
        assertEquals(1, checkout.getSupportFragmentManager().getBackStackEntryCount());
        // With only the address step left, back finishes the activity.
        checkout.onBackPressed();
        assertTrue(checkout.isFinishing());

        // a cart of downloads has no shipping step: payment is the second step
        CustomerHelper.setQuoteId(app, 0);
        putInCart(8, 1);
        // With isVirtual true the activity has no shipping step, so the continue below leads
        // straight to payment.
        CheckoutActivity virtual = openCheckout(true);
        form(virtual).getBinding().gdprAgreeCheckBox.performClick();
        fillBilling(form(virtual), "Ann", "Lee", "ann@example.com");
        form(virtual).getBinding().continueButton.performClick();
        assertTrue(StoreTestSupport.waitFor(() -> step(virtual, PaymentMethodFragment.class) != null));
        StoreTestSupport.idle();
        assertEquals(View.GONE, header(virtual, R.string.checkout_step_shipping).getVisibility());
        toReview(virtual, "checkmo");
        // Three entries this time: address, payment and review.
        assertEquals(3, virtual.getSupportFragmentManager().getBackStackEntryCount());
        header(virtual, R.string.checkout_step_payment).performClick();
        assertEquals(2, virtual.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** The device's geocoder, answering the place this test is at. */
    @Implements(Geocoder.class)
    public static class PresetGeocoder {
        /**
         * Shared by every instance of the shadow; a test sets it before the lookup happens.
         */
        static List<Address> addresses = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Returns the preset list whatever coordinates and maxResults are asked for.
            return addresses;
        }
    }

    /* helpers */

    /** The downloadable product 8 with its first link, any other product as it is. */
    private static void putInCart(int productId, int qty) throws Exception {
        // Every other product gets an empty options object.
        StoreTestSupport.putInCart(productId, qty, new JSONObject(productId == 8 ? "{\"links\":{\"0\":\"11\"}}" : "{}"));
    }

    /** The order review the store holds for this app's quote, shipped flat rate and paid by check. */
    private OrderReviewRequestData review(int customerId) throws IOException {
        // Asks the server's order review endpoint for the current quote with flat rate shipping
        // and check payment, fixed here whatever the test picked.
        return api().getOrderReviewData("", "", "", 1, CustomerHelper.getQuoteId(app), customerId,
                "flatrate_flatrate", "", "", "", "", "", "checkmo").execute().body();
    }

    /** Checkout as the cart starts it, with the address step loaded. */
    private CheckoutActivity openCheckout(boolean isVirtual) {
        // The isVirtual extra decides whether the shipping step exists.
        Intent intent = new Intent(app, CheckoutActivity.class).putExtra("isVirtual", isVirtual);
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().visible().get();
        // The address step fetches its data from the server; until billingShippingInfo is set the
        // form has no countries or saved addresses to fill.
        assertTrue(StoreTestSupport.waitFor(() -> form(checkout).billingShippingInfo != null));
        StoreTestSupport.idle();
        return checkout;
    }

    /** A guest's checkout with the billing form filled in and the terms agreed. */
    private CheckoutActivity openGuestForm() {
        CheckoutActivity checkout = openCheckout(false);
        // Clicks the terms box once, so it must start unchecked.
        form(checkout).getBinding().gdprAgreeCheckBox.performClick();
        fillBilling(form(checkout), "Ann", "Lee", "ann@example.com");
        return checkout;
    }

    private static BillingShippingFragment form(CheckoutActivity checkout) {
        return (BillingShippingFragment) step(checkout, BillingShippingFragment.class);
    }

    private static Fragment step(CheckoutActivity checkout, Class<? extends Fragment> type) {
        Fragment step = checkout.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        // Null while the fragment is missing or its view is not yet created, so waitFor polls this
        // until the step is really on screen.
        return step == null || step.getView() == null ? null : step;
    }

    private static void fillBilling(BillingShippingFragment form, String first, String last, String email) {
        View root = form.getBinding().getRoot();
        type(root, R.id.firstNameField, first);
        type(root, R.id.billingLastNameInput, last);
        type(root, R.id.emailField, email);
        // Every billing form gets the same telephone and an Austin, Texas address.
        type(root, R.id.billingTelephoneInput, "5550100123");
        type(root, R.id.cityField, "Austin");
        type(root, R.id.billingPostCodeField, "73301");
        street(form.getBinding().billingStreetList).setText("1 Main St");
        // United States is the first country; Texas its third state
        form.getBinding().billingStateSpinner.setSelection(2);
        // Idles so the spinner's selection handling runs before the caller clicks continue.
        StoreTestSupport.idle();
    }

    private static CheckoutActivity toShippingStep(CheckoutActivity checkout) {
        form(checkout).getBinding().continueButton.performClick();
        // The step change waits on a server call, so waitFor polls before idling.
        assertTrue(StoreTestSupport.waitFor(() -> step(checkout, ShippingMethodFragment.class) != null));
        StoreTestSupport.idle();
        return checkout;
    }

    private static CheckoutActivity toPaymentStep(CheckoutActivity checkout, String method) {
        ShippingMethodFragment shipping = (ShippingMethodFragment) step(checkout, ShippingMethodFragment.class);
        ShippingMethodBinding b = DataBindingUtil.getBinding(shipping.getView());
        // Picks the radio view whose tag is the method code, such as flatrate_flatrate.
        shipping.getView().findViewWithTag(method).performClick();
        b.agreeCheckBox.performClick();
        b.submitButton.performClick();
        StoreTestSupport.idle();
        // A single idle must be enough for the payment step to appear; the assert fails otherwise.
        assertNotNull(step(checkout, PaymentMethodFragment.class));
        return checkout;
    }

    private static CheckoutActivity toReview(CheckoutActivity checkout, String method) {
        PaymentMethodFragment payment = (PaymentMethodFragment) step(checkout, PaymentMethodFragment.class);
        // Payment method radio views are tagged by their code, such as checkmo or cashondelivery.
        payment.getBinding().paymentMethodRadioGroup.findViewWithTag(method).performClick();
        payment.getBinding().agreeCheckBox.performClick();
        payment.getBinding().button.performClick();
        assertTrue(StoreTestSupport.waitFor(() -> step(checkout, OrderReviewFragment.class) != null));
        // Unlike toShippingStep, no idle follows, so callers that read the review's texts idle
        // first.
        return checkout;
    }

    private static View header(CheckoutActivity checkout, int description) {
        String text = checkout.getString(description);
        // Takes the first view in the window whose content description equals the step name; get()
        // throws if no header has it.
        return CartJobsTest.views(checkout.getWindow().getDecorView(), View.class).stream()
                .filter(v -> text.contentEquals(String.valueOf(v.getContentDescription()))).findFirst().get();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static EditText street(RecyclerView lines) {
        // The street lines are rows of a RecyclerView; only the first row's first EditText is
        // used, so the list must already be laid out.
        return CartJobsTest.views(lines.getChildAt(0), EditText.class).get(0);
    }
}
