/*
 * Robolectric tests that drive WishlistActivty against the store server reached through api().
 * Before each test, setUp starts that server, keeps the application and signs in. Each test seeds
 * the wishlist with wish(), then opens the screen with openWishlist(), which waits until the first
 * rows are laid out. It then clicks views in a row and checks two things: what the screen shows
 * (row texts, dialogs, toasts, started intents), and the wishlist the server holds, read back
 * through serverWishlist(). Rows are looked up by their child index in the RecyclerView, and a
 * row's data binding gives its named views.
 */
package com.lorvilia.mobikul;

import static com.lorvilia.mobikul.StoreTestSupport.api;
import static com.lorvilia.mobikul.StoreTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.activity.WishlistActivty;
import com.lorvilia.mobikul.binding.WishlistItemBinding;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.model.cart.CartDetailsResponse;
import com.lorvilia.mobikul.model.customer.wishlist.WishListResponseData;
import com.lorvilia.mobikul.model.customer.wishlist.WishlistItemData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * A signed-in customer's wishlist, paged, with its options; updating quantities and
 * comments; removing an item; moving an item to the cart, against the stub store server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WishlistJobsTest {
    private Application app;

    @Before
    public void setUp() {
        StoreTestSupport.server();
        // Kept so that tests can read string resources and ask its shadow for the intents that
        // clicks started.
        app = RuntimeEnvironment.getApplication();
        signIn();
    }

    @Test
    public void viewTheWishlistPageByPage() throws Exception {
        // The params string goes unchanged into the add-to-wishlist request. This item carries two
        // option values and the next item carries a link, so their rows show extra text.
        wish(10, "{\"options\":{\"31\":\"313\",\"33\":\"JD\"}}");
        wish(8, "{\"links\":{\"0\":\"12\"}}");
        // This makes seven items in all. The count of 5 asserted below means the first page shows
        // five rows and the second page brings the last two.
        for (int id : new int[]{1, 2, 3, 5, 6}) {
            wish(id, "{}");
        }
        WishlistActivty wishlist = openWishlist();
        RecyclerView rows = wishlist.getBinding().wishlistView;
        assertEquals(5, rows.getAdapter().getItemCount());
        String first = StoreTestSupport.texts(rows.getChildAt(0));
        assertTrue(first, first.contains("[Tailored Shirt]"));
        assertTrue(first, first.contains("[Collar][Mandarin][Monogram][JD]"));
        // $60.00 with the collar's 10% and the monogram's $4.00
        assertTrue(first, first.contains("[$70.00]"));
        assertTrue(StoreTestSupport.texts(rows.getChildAt(1)).contains("[Side B]"));
        // a row opens its product
        row(wishlist, 0).editImage.performClick();
        // This pops the intent that the editImage click recorded, so a later call in the same test
        // does not see it again.
        Intent product = shadowOf(app).getNextStartedActivity();
        assertEquals(NewProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(10, product.getIntExtra("productId", 0));

        // the next page comes when the list is scrolled to its end (from the top again, if a
        // scroll ended before it)
        for (int i = 0; i < 20 && rows.getAdapter().getItemCount() < 7; i++) {
            // Scrolling back to the top first lets a smooth scroll reach the end again, so the
            // list can ask for more rows.
            rows.scrollToPosition(0);
            StoreTestSupport.idle();
            // Position 4 is the last of the five rows on the first page.
            rows.smoothScrollToPosition(4);
            // This advances the main looper's clock so the smooth-scroll animation runs under
            // Robolectric.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            // This waits for the loading dialog to close before the loop checks the row count
            // again.
            StoreTestSupport.waitFor(() -> !wishlist.alertDialog.isShowing());
        }
        assertEquals(7, rows.getAdapter().getItemCount());

    }

    @Test
    public void updateQuantitiesAndComments() throws Exception {
        wish(1, "{}");
        wish(2, "{}");
        WishlistActivty wishlist = openWishlist();
        WishlistItemBinding row = row(wishlist, 1);
        // Two clicks take row 1's quantity from 1 to 3, the value the server check below expects.
        row.removeImage.performClick();
        row.removeImage.performClick();
        StoreTestSupport.idle();
        // The comment field has no named binding here, so it is found among the row's EditTexts by
        // its hint text.
        CartJobsTest.views(row(wishlist, 1).getRoot(), EditText.class).stream()
                .filter(e -> app.getString(R.string.wishlist_comment_hint).equals(String.valueOf(e.getHint()))).findFirst().get().setText("for the summer");
        // The button on row 0 sends the whole list. That is why row 1's quantity and comment reach
        // the server.
        row(wishlist, 0).addToCartButton.performClick();
        assertTrue(StoreTestSupport.waitFor(() -> CartJobsTest.dialogTexts().contains("Your wishlist has been updated.")));
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(WishlistActivty.class.getName(), again.getComponent().getClassName());
        // After an update the screen starts itself again as the only task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, again.getFlags());

        List<WishlistItemData> held = serverWishlist().getWishlistItemData();
        // Row 0 was not touched, so it keeps its seeded quantity of 1.
        assertEquals("1", held.get(0).getQty());
        assertEquals("3", held.get(1).getQty());
        assertEquals("for the summer", held.get(1).getDescription());
    }

    @Test
    public void removeAnItemAfterConfirming() throws Exception {
        wish(1, "{}");
        wish(2, "{}");
        WishlistActivty wishlist = openWishlist();
        // A click on the thumbnail only asks for confirmation; the item is removed only after the
        // confirm button is pressed.
        row(wishlist, 0).thumbnailImage.performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(CartJobsTest.dialogTexts().contains(app.getString(R.string.question_want_to_delete_this_product)));
        // Both items are still on the server while the question is open.
        assertEquals(2, serverWishlist().getTotalCount());
        question.findViewById(R.id.confirm_button).performClick();
        assertTrue(StoreTestSupport.waitFor(() -> "The product has been removed from your wishlist.".equals(ShadowToast.getTextOfLatestToast())));
        StoreTestSupport.idle();
        assertEquals(1, wishlist.getBinding().wishlistView.getAdapter().getItemCount());
        assertFalse(StoreTestSupport.texts(wishlist.getBinding().wishlistView).contains("Oxford Shirt"));
        // Oxford Shirt was row 0 (product 1), so Linen Shirt (product 2) is what remains.
        assertEquals("Linen Shirt", serverWishlist().getWishlistItemData().get(0).getName());
    }

    @Test
    public void moveAnItemToTheCart() throws Exception {
        // Product 9 needs options before it can go to the cart, and product 3 does not. Row 1
        // shows product 3.
        wish(9, "{}");
        wish(3, "{}");
        WishlistActivty wishlist = openWishlist();
        CartJobsTest.withText(rowView(wishlist, 1), app.getString(R.string.add_to_cart)).performClick();
        assertTrue(StoreTestSupport.waitFor(() -> CartJobsTest.dialogTexts().contains("You added Trail Runner to your shopping cart.")));
        StoreTestSupport.idle();
        assertEquals(1, wishlist.getBinding().wishlistView.getAdapter().getItemCount());
        // The cart count the app holds goes from 0 to 1 after one item is moved.
        assertEquals(1, CustomerHelper.getCartCount(app, 0));
        CartDetailsResponse cart = api().getCartDetails("", "", "", 1, 100, 0, 1).execute().body();
        assertEquals("Trail Runner", cart.getItems().get(0).getName());

        // an item that needs options opens its product page
        CartJobsTest.withText(rowView(wishlist, 0), app.getString(R.string.add_to_cart)).performClick();
        assertTrue(StoreTestSupport.waitFor(() -> CartJobsTest.dialogTexts().contains(app.getString(R.string.wishlist_redirect_please_specify_check))));
        // No page opens before the redirect dialog is confirmed.
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        Intent product = shadowOf(app).getNextStartedActivity();
        assertEquals(NewProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(9, product.getIntExtra("productId", 0));
        // Product 9 stays on the server's wishlist, and Trail Runner has left it, so the total is
        // 1.
        assertEquals(1, serverWishlist().getTotalCount());
    }

    /* helpers */

    /** Puts a product into Jane's wishlist through the store's add-to-wishlist request, as the product page does. */
    private static void wish(int productId, String params) throws Exception {
        // Asserting success makes a failed seed stop the test here instead of in a later,
        // unrelated check.
        assertTrue(api().addToWishlist("", "", "", 1, productId, 1, params).execute().body().isSuccess());
    }

    private static WishListResponseData serverWishlist() throws Exception {
        // This reads the wishlist from the server, so the checks do not depend on what the screen
        // shows.
        return api().getWishListData("", "", "", 1, 1, 100, 1).execute().body();
    }

    private WishlistActivty openWishlist() {
        // visible() attaches the window so that the RecyclerView lays out and gets child views.
        WishlistActivty wishlist = Robolectric.buildActivity(WishlistActivty.class, new Intent(app, WishlistActivty.class)).setup().visible().get();
        // Rows arrive asynchronously, so the caller gets the activity only after the first child
        // exists.
        assertTrue(StoreTestSupport.waitFor(() -> wishlist.getBinding().wishlistView.getChildCount() > 0));
        StoreTestSupport.idle();
        return wishlist;
    }

    private static View rowView(WishlistActivty wishlist, int position) {
        // Child indexes count only the attached views. They equal adapter positions only while the
        // first row is on screen.
        return wishlist.getBinding().wishlistView.getChildAt(position);
    }

    private static WishlistItemBinding row(WishlistActivty wishlist, int position) {
        return DataBindingUtil.getBinding(rowView(wishlist, position));
    }
}
