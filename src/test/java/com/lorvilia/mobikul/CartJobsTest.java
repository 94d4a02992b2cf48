/*
 * Robolectric tests that drive the cart screen and the offline cart against the stub store server,
 * checking the rows and totals on screen and then asking the server for its cart to confirm each
 * change. Each test fills the cart through putInCart and opens CartActivity through openCart,
 * which waits until both loads of the cart have replied. The test then clicks views found by their
 * text and reads the dialog, toast or started intent that results. The two offline tests use a
 * faked network state to trigger the sync prompt and the list of rows that failed to sync. The
 * withText, views and dialogTexts helpers search the view tree depth-first; the tests share app
 * and the quote and customer ids that CustomerHelper stores.
 */
package com.lorvilia.mobikul;

import static com.lorvilia.mobikul.StoreTestSupport.api;
import static com.lorvilia.mobikul.StoreTestSupport.putInCart;
import static com.lorvilia.mobikul.StoreTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.activity.OfflineCartActivity;
import com.lorvilia.mobikul.binding.CartItemBinding;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.fragment.BillingShippingFragment;
import com.lorvilia.mobikul.fragment.EmptyFragment;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.model.cart.CartDetailsResponse;
import com.lorvilia.mobikul.model.cart.Item;
import com.lorvilia.mobikul.model.customer.wishlist.WishListResponseData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The cart (view, quantities, remove, empty, coupon, move to the wishlist,
 * proceed to checkout) and the offline cart (the sync prompt, the one-by-one sync and the list of
 * failed rows), against the stub store server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartJobsTest {
    /**
     * Set in setUp; the Robolectric application that resource strings, the cart count and the
     * shadow of started activities are read from.
     */
    private Application app;

    @Before
    public void setUp() {
        // Starts or resets the stub store server before each test; the return value is not kept
        // here.
        StoreTestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void viewTheCartWithOptionsAndTotals() throws Exception {
        // Quantities put in here are 2 + 1 + 2, which is the cart count of 5 asserted below.
        putInCart(1, 2, new JSONObject());
        // Options are sent as option id to value id, or to free text for the third one; the row is
        // expected to list each option's label and chosen value after the price.
        putInCart(10, 1, new JSONObject("{\"options\":{\"31\":\"312\",\"32\":\"321\",\"33\":\"AB\"}}"));
        putInCart(6, 2, new JSONObject());
        CartActivity cart = openCart();
        String texts = StoreTestSupport.texts(cart.getWindow().getDecorView());
        // Oxford Shirt 2 x $32.00; Tailored Shirt $60.00 + Spread $5.00 + Monogram $4.00
        assertTrue(texts, texts.contains("[Oxford Shirt][$32.00]"));
        // The row total is 2 x $32.00 = $64.00.
        assertTrue(texts, texts.contains("[$64.00]"));
        assertTrue(texts, texts.contains("[Tailored Shirt][$69.00][Collar][Spread][Fit][Slim][Monogram][AB]"));
        // Maxi Dress 2 x $88.00, of which the store has 6: few enough to say how many are left
        assertTrue(texts, texts.contains("[Maxi Dress][$88.00][" + app.getString(R.string.only_X_left, 4) + "]"));
        // Subtotal is $64.00 + $69.00 + 2 x $88.00 = $64.00 + $69.00 + $176.00 = $309.00; with no
        // discount the grand total matches it.
        assertTrue(texts, texts.contains("[Subtotal][$309.00]"));
        assertTrue(texts, texts.contains("[Grand Total][$309.00]"));
        assertEquals(5, CustomerHelper.getCartCount(app, 0));

        // an empty cart shows the empty screen
        CustomerHelper.setQuoteId(app, 0);
        CartActivity empty = Robolectric.buildActivity(CartActivity.class, new Intent(app, CartActivity.class)).setup().get();
        // The empty fragment is added after the reply arrives, so the test polls for it by its
        // simple-name tag.
        assertTrue(StoreTestSupport.waitFor(() -> empty.getSupportFragmentManager().findFragmentByTag(EmptyFragment.class.getSimpleName()) != null));
        StoreTestSupport.idle();
        assertTrue(StoreTestSupport.texts(empty.getWindow().getDecorView()).contains(app.getString(R.string.empty_bag)));
    }

    @Test
    public void changeQuantitiesAndUpdateTheCart() throws Exception {
        putInCart(1, 2, new JSONObject());
        CartActivity cart = openCart();
        // One click of this row's removeButton takes the quantity field from 2 to 3, as the next
        // assertion checks.
        row(cart, 0).removeButton.performClick();
        StoreTestSupport.idle();
        assertEquals("3", row(cart, 0).qtyInput.getText().toString());
        withText(cart, app.getString(R.string.update_cart)).performClick();
        assertTrue(StoreTestSupport.waitFor(() -> dialogTexts().contains(app.getString(R.string.message_bag_updated_suceessfully))));
        // After the update succeeds the cart reopens itself, seen as a CartActivity intent on the
        // application's shadow.
        assertEquals(CartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The server now holds 3, and the cart count follows it.
        assertEquals("3", serverCart().getItems().get(0).getQty());
        assertEquals(3, CustomerHelper.getCartCount(app, 0));
    }

    @Test
    public void moreThanTheStockBlocksCheckout() throws Exception {
        // Eight of product 3 go in first; the click below raises the field to 9 and the update is
        // accepted.
        putInCart(3, 8, new JSONObject());
        CartActivity cart = openCart();
        row(cart, 0).removeButton.performClick();
        withText(cart, app.getString(R.string.update_cart)).performClick();
        assertTrue(StoreTestSupport.waitFor(() -> dialogTexts().contains(app.getString(R.string.message_bag_updated_suceessfully))));

        // A fresh CartActivity reads the cart again, now carrying the server's stock errors.
        CartActivity again = openCart();
        String texts = StoreTestSupport.texts(again.getWindow().getDecorView());
        assertTrue(texts, texts.contains("[Some of the products cannot be ordered in the requested quantity.]"));
        assertTrue(texts, texts.contains("[The requested quantity for \"Trail Runner\" is not available.]"));
        // Checkout is disabled while any row asks for more than the stock.
        assertFalse(withText(again, app.getString(R.string.proceed_to_checkout)).isEnabled());
    }

    @Test
    public void removeAnItemAfterConfirming() throws Exception {
        putInCart(1, 1, new JSONObject());
        putInCart(2, 1, new JSONObject());
        CartActivity cart = openCart();
        // The row's iconView opens the delete question; nothing is removed until it is confirmed.
        row(cart, 0).iconView.performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts().contains(app.getString(R.string.question_want_to_delete_this_product)));
        // Still 2 on the server, which shows the question alone sends no request.
        assertEquals(2, serverCart().getItems().size());
        question.findViewById(R.id.confirm_button).performClick();
        assertTrue(StoreTestSupport.waitFor(() -> dialogTexts().contains(app.getString(R.string.has_been_removed_from_cart))));
        List<Item> left = serverCart().getItems();
        assertEquals(1, left.size());
        // Product 2 is the one left, so the first row was product 1.
        assertEquals("Linen Shirt", left.get(0).getName());
        assertEquals(1, CustomerHelper.getCartCount(app, 0));
    }

    @Test
    public void emptyTheCartAfterConfirming() throws Exception {
        putInCart(1, 1, new JSONObject());
        putInCart(2, 3, new JSONObject());
        CartActivity cart = openCart();
        withText(cart, app.getString(R.string.empty_cart)).performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts().contains(app.getString(R.string.question_want_to_empty_cart)));
        // Cancelling closes the question and leaves both items on the server.
        question.findViewById(R.id.cancel_button).performClick();
        assertEquals(2, serverCart().getItems().size());

        withText(cart, app.getString(R.string.empty_cart)).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // The cart count reaches 0 only after the empty request has replied, so the test polls for
        // it.
        assertTrue(StoreTestSupport.waitFor(() -> CustomerHelper.getCartCount(app, -1) == 0));
        assertEquals(0, serverCart().getItems().size());
        // Emptying also reopens CartActivity, read here through StoreTestSupport rather than the
        // application's shadow.
        assertEquals(CartActivity.class.getName(), StoreTestSupport.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applyAndCancelACoupon() throws Exception {
        putInCart(1, 2, new JSONObject());
        CartActivity cart = openCart();
        EditText code = couponField(cart);
        // Entered in lower case; the server's reply names the code as SAVE10.
        code.setText("save10");
        withText(cart, app.getString(R.string.apply)).performClick();
        assertTrue(StoreTestSupport.waitFor(() -> dialogTexts().contains("You used coupon code \"SAVE10\".")));
        // An accepted coupon reopens the cart, so a new activity is opened to see the discount.
        assertEquals(CartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        CartActivity again = openCart();
        String texts = StoreTestSupport.texts(again.getWindow().getDecorView());
        // Ten percent of the $64.00 subtotal: 6.40 off, leaving a grand total of 64.00 - 6.40 =
        // 57.60.
        assertTrue(texts, texts.contains("[Discount (SAVE10)][-$6.40]"));
        assertTrue(texts, texts.contains("[Grand Total][$57.60]"));
        withText(again, app.getString(R.string.cancel_coupon)).performClick();
        assertTrue(StoreTestSupport.waitFor(() -> dialogTexts().contains("The coupon code was cancelled.")));
        // After cancelling, the server reports an empty coupon code and the grand total returns to
        // 64.
        assertEquals("", serverCart().getCouponCode());
        assertEquals(64.0f, serverCart().getGrandTotal().getUnformatedValue(), 0.001);
    }

    @Test
    public void aBlankOrUnknownCouponIsNotApplied() throws Exception {
        putInCart(1, 1, new JSONObject());
        CartActivity cart = openCart();
        // Only spaces: the apply click sends nothing and opens no dialog.
        couponField(cart).setText("   ");
        Dialog before = ShadowDialog.getLatestDialog();
        withText(cart, app.getString(R.string.apply)).performClick();
        StoreTestSupport.idle();
        // Same dialog object as before the click, so no new dialog appeared.
        assertTrue(before == ShadowDialog.getLatestDialog());

        couponField(cart).setText("NOPE");
        withText(cart, app.getString(R.string.apply)).performClick();
        assertTrue(StoreTestSupport.waitFor(() -> dialogTexts().contains("The coupon code \"NOPE\" is not valid.")));
        // A rejected code does not reopen the cart and leaves the server's coupon empty.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", serverCart().getCouponCode());
    }

    @Test
    public void moveAnItemToTheWishlistWhenSignedIn() throws Exception {
        putInCart(1, 1, new JSONObject());
        CartActivity cart = openCart();
        // Looked up inside the row's own view, since each row has its own wishlist button.
        withText(row(cart, 0).getRoot(), app.getString(R.string.move_to_wishlist)).performClick();
        // Without a sign-in the move only shows a toast, and the item stays in the cart.
        assertEquals(app.getString(R.string.login_first), ShadowToast.getTextOfLatestToast());
        assertEquals(1, serverCart().getItems().size());

        // After signing in, the cart read below holds product 3 alone, so row 0 is Trail Runner.
        signIn();
        putInCart(3, 1, new JSONObject());
        CartActivity signedIn = openCart();
        withText(row(signedIn, 0).getRoot(), app.getString(R.string.move_to_wishlist)).performClick();
        assertTrue(StoreTestSupport.waitFor(() -> dialogTexts().contains(app.getString(R.string.has_been_moved_to_your_wishlist))));
        // The moved item leaves the cart and is the only entry in the customer's wishlist.
        assertEquals(0, serverCart().getItems().size());
        WishListResponseData wishlist = api().getWishListData("", "", "", 1, 1, 100, 1).execute().body();
        assertEquals(1, wishlist.getTotalCount());
        assertEquals("Trail Runner", wishlist.getWishlistItemData().get(0).getName());
    }

    @Test
    public void proceedToCheckoutAsGuestOrCustomer() throws Exception {
        putInCart(1, 1, new JSONObject());
        CartActivity cart = openCart();
        // changed quantities that are not saved block checkout
        row(cart, 0).removeButton.performClick();
        withText(cart, app.getString(R.string.proceed_to_checkout)).performClick();
        // Proceeding with an unsaved change shows a toast and starts nothing.
        assertEquals(app.getString(R.string.error_update_cart_to_proceed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // a guest chooses in the bottom sheet
        CartActivity guest = openCart();
        BottomSheetDialog sheet = chooseInSheet(guest, R.string.login_and_checkout);
        // Sign-in is started for a result, on page 0, and the sheet is dismissed once a choice is
        // made.
        Intent login = shadowOf(guest).getNextStartedActivityForResult().intent;
        assertEquals(LoginAndSignUpActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(0, login.getIntExtra("selectPage", -1));
        assertFalse(sheet.isShowing());
        // A successful result from sign-in goes on to CheckoutActivity with isVirtual set to
        // false; the default of true in the check shows the extra was sent.
        shadowOf(guest).receiveResult(login, Activity.RESULT_OK, null);
        Intent checkout = shadowOf(guest).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        assertFalse(checkout.getBooleanExtra("isVirtual", true));

        chooseInSheet(guest, R.string.checkout_as_guest);
        // Guest checkout starts CheckoutActivity directly instead of waiting for a result.
        Intent asGuest = shadowOf(app).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), asGuest.getComponent().getClassName());
        assertFalse(asGuest.getBooleanExtra("isVirtual", true));

        // a new account takes the guest's cart on to checkout's address step
        chooseInSheet(guest, R.string.create_an_account_and_checkout);
        // Account creation opens the same screen on page 1.
        Intent signUp = shadowOf(guest).getNextStartedActivityForResult().intent;
        assertEquals(1, signUp.getIntExtra("selectPage", -1));
        SignInJobsTest.createAccount(Robolectric.buildActivity(LoginAndSignUpActivity.class, signUp).setup().visible().get(), "Kim", "kim@example.com");
        // Creating the account leaves the guest's single item in the cart the server reports.
        assertEquals(1, serverCart().getItems().size());
        shadowOf(guest).receiveResult(signUp, Activity.RESULT_OK, null);
        CheckoutActivity address = Robolectric.buildActivity(CheckoutActivity.class, shadowOf(guest).getNextStartedActivity()).setup().visible().get();
        // The address step is ready once its form fragment has the billing and shipping data
        // loaded.
        assertTrue(StoreTestSupport.waitFor(() -> {
            Fragment form = address.getSupportFragmentManager().findFragmentByTag(BillingShippingFragment.class.getSimpleName());
            return form != null && ((BillingShippingFragment) form).billingShippingInfo != null;
        }));

        // a signed-in customer goes straight to checkout
        signIn();
        // Product 8 with a links option is expected to give isVirtual true when the customer
        // proceeds.
        putInCart(8, 1, new JSONObject("{\"links\":{\"0\":\"12\"}}"));
        CartActivity customer = openCart();
        // A signed-in customer gets no sheet: the click starts checkout right away.
        withText(customer, app.getString(R.string.proceed_to_checkout)).performClick();
        Intent direct = shadowOf(app).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), direct.getComponent().getClassName());
        assertTrue(direct.getBooleanExtra("isVirtual", false));
    }

    @Test
    public void offlineCartSyncsWhenTheNetworkReturns() throws Exception {
        // Set up but not made visible; the screen only has to receive the connectivity broadcast
        // and show the prompt.
        CartActivity screen = Robolectric.buildActivity(CartActivity.class, new Intent(app, CartActivity.class)).setup().get();
        StoreTestSupport.idle();
        setNetwork(false);
        // Both rows go to the local offline table while the network is reported as down.
        screen.cartHelper.addToCartOffline(1, 1, 2, "{}", 0, 0, "Oxford Shirt");
        screen.cartHelper.addToCartOffline(1, 4, 1, "{}", 0, 0, "Suede Loafer");

        setNetwork(true);
        // Coming back online shows the sync prompt; nothing is sent until it is confirmed.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts(), dialogTexts().contains(app.getString(R.string.sync_cart_with_server_body_message)));
        prompt.findViewById(R.id.confirm_button).performClick();
        // Rows are sent one by one: the offline table drains to 0 and the one the server refuses
        // moves to the failed table.
        assertTrue(StoreTestSupport.waitFor(() -> screen.cartHelper.getCartOfflineCount() == 0));
        assertTrue(StoreTestSupport.waitFor(() -> screen.cartHelper.getUnsuccessfulCartCount() == 1));

        // the first row is in the guest cart the sync started, the second is kept as failed
        assertTrue(CustomerHelper.getQuoteId(app) != 0);
        List<Item> items = serverCart().getItems();
        assertEquals(1, items.size());
        assertEquals("Oxford Shirt", items.get(0).getName());
        assertEquals("2", items.get(0).getQty());
        // The failure toast names the product whose row was refused.
        assertEquals(app.getString(R.string.sync_cart_with_server_error_message, "Suede Loafer"), ShadowToast.getTextOfLatestToast());
        Cursor failed = screen.cartHelper.getUnsuccessfulCartItems();
        failed.moveToFirst();
        // The failed row keeps the server's message in its message column.
        assertEquals("The product Suede Loafer is out of stock.", failed.getString(failed.getColumnIndex("message")));
        failed.close();

        // the prompt comes once per screen
        setNetwork(false);
        screen.cartHelper.addToCartOffline(1, 2, 1, "{}", 0, 0, "Linen Shirt");
        setNetwork(true);
        // Reconnecting a second time shows no new prompt while the same screen is open.
        assertTrue(prompt == ShadowDialog.getLatestDialog());
    }

    @Test
    public void reviewAndDeleteFailedOfflineRows() throws Exception {
        // With no failed rows yet the offline cart shows EmptyFragment and its no-data text.
        OfflineCartActivity offline = Robolectric.buildActivity(OfflineCartActivity.class, new Intent(app, OfflineCartActivity.class)).setup().visible().get();
        StoreTestSupport.idle();
        assertNotNull(offline.getSupportFragmentManager().findFragmentByTag(EmptyFragment.class.getSimpleName()));
        assertTrue(StoreTestSupport.texts(offline.getWindow().getDecorView()).contains(app.getString(R.string.no_data_for_offline_cart)));

        offline.cartHelper.addToUnsuccessfulCart(1, 4, 1, "{}", 0, 0, "Suede Loafer", "The product Suede Loafer is out of stock.");
        offline.cartHelper.addToUnsuccessfulCart(1, 3, 9, "{}", 0, 0, "Trail Runner", "The requested quantity for \"Trail Runner\" is not available.");
        // A new activity is built so that the list is read again after the two rows are added.
        OfflineCartActivity list = Robolectric.buildActivity(OfflineCartActivity.class, new Intent(app, OfflineCartActivity.class)).setup().visible().get();
        StoreTestSupport.idle();
        String texts = StoreTestSupport.texts(list.getWindow().getDecorView());
        assertTrue(texts, texts.contains("[Suede Loafer][The product Suede Loafer is out of stock.]"));
        assertTrue(texts, texts.contains("[Trail Runner]"));

        RecyclerView rows = list.findViewById(R.id.offline_cart_rv);
        View first = rows.getChildAt(0);
        // The first ImageView in a row deletes that row at once, with no confirming question.
        firstImage(first).performClick();
        StoreTestSupport.idle();
        assertEquals(1, list.cartHelper.getUnsuccessfulCartCount());
        assertFalse(StoreTestSupport.texts(list.getWindow().getDecorView()).contains("Suede Loafer"));
        firstImage(rows.getChildAt(0)).performClick();
        StoreTestSupport.idle();
        assertEquals(0, list.cartHelper.getUnsuccessfulCartCount());
        // Deleting the last row brings the empty screen back.
        assertNotNull(list.getSupportFragmentManager().findFragmentByTag(EmptyFragment.class.getSimpleName()));
    }

    /* helpers */

    /** The cart as the server now holds it. */
    private CartDetailsResponse serverCart() throws IOException {
        // Asks the stub server for the cart under the stored store, quote and customer ids,
        // blocking until the reply is parsed.
        return api().getCartDetails("", "", "", CustomerHelper.getStoreId(app), 100, CustomerHelper.getQuoteId(app), CustomerHelper.getCustomerId(app)).execute().body();
    }

    /** Proceeds to checkout as a guest and taps the choice in the sheet that opens. */
    private static BottomSheetDialog chooseInSheet(CartActivity cart, int choice) {
        // Works only for a guest with no unsaved quantity change; otherwise the proceed click
        // opens no sheet.
        withText(cart, cart.getString(R.string.proceed_to_checkout)).performClick();
        StoreTestSupport.idle();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // The search is kept inside the sheet's content view, so the choice label is not matched
        // on the cart screen behind it.
        withText(sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet), cart.getString(choice)).performClick();
        return sheet;
    }

    private CartActivity openCart() {
        // Made visible, because withText only accepts views that report isShown.
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, new Intent(app, CartActivity.class)).setup().visible().get();
        // The cart loads in onCreate and again in onResume: both replies must be in before a test
        // touches the rows, or the later one rebinds them.
        assertTrue(StoreTestSupport.waitFor(() -> cart.getBinding().itemList.getAdapter() != null && cart.getBinding().itemList.getChildCount() > 0
                && cart.getBinding().progressBar.getVisibility() == View.GONE
                && RetrofitClient.getDispatcher().runningCallsCount() == 0));
        // Runs anything posted while the replies were bound before the test reads the rows.
        StoreTestSupport.idle();
        return cart;
    }

    private static CartItemBinding row(CartActivity cart, int position) {
        // getChildAt counts laid-out children, so position matches the adapter position only while
        // the list is not scrolled.
        View view = cart.getBinding().itemList.getChildAt(position);
        return DataBindingUtil.getBinding(view);
    }

    private void setNetwork(boolean connected) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected wifi NetworkInfo when connected, otherwise no active network at all.
        shadowOf(connectivity).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        // The broadcast is what the screens' receivers react to; idling lets them run before the
        // call returns.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !connected));
        StoreTestSupport.idle();
    }

    private static EditText couponField(CartActivity cart) {
        // Skips EditTexts inside list rows, such as the quantity fields, so the first one left is
        // the coupon field; get throws if there is none.
        return views(cart.getWindow().getDecorView(), EditText.class).stream()
                .filter(e -> !isInRow(e)).findFirst().get();
    }

    private static boolean isInRow(View view) {
        // Walks up while the parent is a View; the loop ends at the top of the view tree.
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            // True as soon as some ancestor's parent is a RecyclerView, which marks the view as
            // part of a row.
            if (v.getParent() instanceof RecyclerView) {
                return true;
            }
        }
        return false;
    }

    private static View firstImage(View row) {
        // The first ImageView found depth-first in the row; throws if the row has none.
        return views(row, android.widget.ImageView.class).get(0);
    }

    static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Empty when there is no dialog or the latest one is closed, so a poll on its text waits
        // until a shown dialog says it.
        return dialog == null || !dialog.isShowing() ? "" : StoreTestSupport.texts(dialog.getWindow().getDecorView());
    }

    static View withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    static View withText(View root, String text) {
        for (TextView view : views(root, TextView.class)) {
            // Needs an exact text match on a shown view; the first match in depth-first order
            // wins.
            if (view.getText().toString().equals(text) && view.isShown()) {
                return view;
            }
        }
        // The failure message lists every text under the root to show what was on screen.
        throw new AssertionError("no view shows " + text + " in " + StoreTestSupport.texts(root));
    }

    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The root itself is checked first, so results come in pre-order: parents before their
        // children.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
