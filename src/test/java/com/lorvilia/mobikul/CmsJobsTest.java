/*
 * Robolectric tests that drive three screens against the stub store: a CMS page opened from the
 * home drawer's links, the terms link inside the sign-up form's agreement checkbox, and the
 * continue-shopping button of an empty downloads screen. Each test builds an activity and waits
 * for its asynchronous loading through StoreTestSupport.waitFor and idle. Where a tap starts
 * another screen, the test takes the started intent from the shadow activity and builds that
 * screen from it. Two static depth-first walkers, withText and webView, find the views to tap or
 * read inside a decor view.
 */
package com.lorvilia.mobikul;

import static com.lorvilia.mobikul.StoreTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.activity.CMSPageDetailsActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.activity.MyDownloadableProductsActivity;
import com.lorvilia.mobikul.fragment.CreateAccountFragment;
import com.lorvilia.mobikul.fragment.EmptyFragment;
import com.lorvilia.mobikul.fragment.GdprTermsDialogFragment;
import com.lorvilia.mobikul.helper.CustomerHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A CMS page from home's links, the GDPR terms of a form, continue shopping. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CmsJobsTest {
    /**
     * Application context, fetched again before each test; used for string resources and the
     * customer preferences.
     */
    private Context app;

    @Before
    public void setUp() {
        // The returned server isn't kept here; the call only has to happen before any screen is
        // built.
        StoreTestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void cmsPageFromHomeShowsItsContent() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        RecyclerView links = home.binding.dealsList;
        // The list fills asynchronously, so the test waits until it holds exactly two items before
        // opening the drawer.
        assertTrue(StoreTestSupport.waitFor(() -> links.getAdapter() != null && links.getAdapter().getItemCount() == 2));
        // Passing false opens the drawer without animation; idle then runs the work it posted.
        home.binding.drawerLayout.openDrawer(GravityCompat.START, false);
        StoreTestSupport.idle();
        withText(home.getWindow().getDecorView(), app.getString(R.string.more_information)).performClick();
        // With both specs at 0 (UNSPECIFIED) the list measures freely; the explicit 600x1000
        // layout then makes it bind its rows, which withText needs to find "Customer Service".
        links.measure(0, 0);
        links.layout(0, 0, 600, 1000);
        click(withText(links, "Customer Service"));
        // getNextStartedActivity removes the intent from the shadow's queue, and the page is built
        // from that same intent so it receives the extras chosen by the tap.
        Intent opened = shadowOf(home).getNextStartedActivity();
        CMSPageDetailsActivity page = Robolectric.buildActivity(CMSPageDetailsActivity.class, opened).setup().visible().get();
        // The page's alertDialog closing is the sign that the page content has arrived.
        assertTrue(StoreTestSupport.waitFor(() -> !page.alertDialog.isShowing()));
        assertTrue(StoreTestSupport.texts(page.getWindow().getDecorView()).contains("Customer Service"));
        WebView content = webView(page.getWindow().getDecorView());
        // The shadow records the HTML last passed to loadDataWithBaseURL, so the content can be
        // checked without rendering it.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("Write to us any day."));
    }

    @Test
    public void termsLinkOfAFormOpensTheTerms() throws Exception {
        // selectPage 1 makes the activity open on its sign-up page, which hosts
        // CreateAccountFragment.
        Intent signUp = new Intent(app, LoginAndSignUpActivity.class).putExtra("selectPage", 1);
        LoginAndSignUpActivity activity = Robolectric.buildActivity(LoginAndSignUpActivity.class, signUp).setup().visible().get();
        CreateAccountFragment form = (CreateAccountFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CreateAccountFragment).findFirst().get();
        // The form is ready once its progress bar is GONE.
        assertTrue(StoreTestSupport.waitFor(() -> form.binding.progressBar.getVisibility() == View.GONE));
        TextView agree = form.binding.gdprAgreeCheckBox;
        // The terms text is a ClickableSpan inside the checkbox label; links[0] is the first span
        // in the label.
        ClickableSpan[] links = ((Spanned) agree.getText()).getSpans(0, agree.getText().length(), ClickableSpan.class);
        // The span's start and end must cover exactly the terms-and-conditions string, so the text
        // and the link cannot drift apart.
        assertEquals(app.getString(R.string.terms_and_conditions), agree.getText().subSequence(
                ((Spanned) agree.getText()).getSpanStart(links[0]), ((Spanned) agree.getText()).getSpanEnd(links[0])).toString());
        // The span is invoked directly with the checkbox as its widget, since no touch on the text
        // is simulated.
        links[0].onClick(agree);
        StoreTestSupport.idle();
        // The dialog is shown by the form's child fragment manager under its simple class name, so
        // a lookup in the activity's manager would miss it.
        GdprTermsDialogFragment terms = (GdprTermsDialogFragment) form.getChildFragmentManager().findFragmentByTag("GdprTermsDialogFragment");
        assertNotNull(terms);
        // A second idle lets the dialog finish loading its web content before it is read.
        StoreTestSupport.idle();
        assertTrue(shadowOf(terms.binding.mWebView).getLastLoadDataWithBaseURL().data.contains("We keep your name and email to run your account."));
        terms.binding.mDismissButton.performClick();
        StoreTestSupport.idle();
        assertFalse(terms.isAdded());
    }

    @Test
    public void continueShoppingFromAnEmptyState() {
        // commit writes synchronously, so the activity built next already sees a signed-in
        // customer 1.
        CustomerHelper.getPreferencesEditor(app, "customerPreference").putBoolean("isLoggedIn", true).putInt("customerId", 1).commit();
        MyDownloadableProductsActivity downloads = Robolectric.buildActivity(MyDownloadableProductsActivity.class).setup().visible().get();
        // The empty state is recognised by the EmptyFragment tag, added only after the downloads
        // list has loaded.
        assertTrue(StoreTestSupport.waitFor(() -> downloads.getSupportFragmentManager().findFragmentByTag(EmptyFragment.class.getSimpleName()) != null));
        StoreTestSupport.idle();
        View empty = downloads.getSupportFragmentManager().findFragmentByTag(EmptyFragment.class.getSimpleName()).getView();
        withText(empty, app.getString(R.string.continue_shopping)).performClick();
        Intent home = shadowOf(downloads).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Equality, not a bit test: the intent must carry both NEW_TASK and CLEAR_TASK and no
        // other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    /**
     * Depth-first search for the first visible TextView whose text equals the given text ignoring
     * case; a view that isn't VISIBLE hides its whole subtree, and null means no match.
     */
    static View withText(View root, String text) {
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE && ((TextView) root).getText().toString().equalsIgnoreCase(text)) {
            return root;
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first WebView; unlike withText it ignores visibility, and the
     * instanceof test in the loop condition ends the search at leaves.
     */
    static WebView webView(View root) {
        if (root instanceof WebView) {
            return (WebView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
