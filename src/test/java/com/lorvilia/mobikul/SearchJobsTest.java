/*
 * Exercises search under Robolectric: the MaterialSearchView on the catalog and home screens, the
 * camera search screen, the search terms list and the advanced search form. Tests type into or
 * click the real views and wait for asynchronous server data with StoreTestSupport.waitFor. They
 * force a layout pass on RecyclerViews so their rows exist, then check the intents each screen
 * starts. Several tests feed those intents into a new CatalogProductActivity to see the results
 * the server returns. Helpers open the catalog, the search bar and the advanced form, and each
 * returns only after its data has loaded.
 */
package com.lorvilia.mobikul;

import static com.lorvilia.mobikul.StoreTestSupport.findFirst;
import static com.lorvilia.mobikul.StoreTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.app.SearchManager;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.activity.AdvanceSearchActivity;
import com.lorvilia.mobikul.activity.CameraSearchActivity;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.activity.SearchTermsActivity;
import com.lorvilia.mobikul.custom.MaterialSearchView;
import com.lorvilia.mobikul.fragment.CameraSearchChoiceDialog;
import com.lorvilia.mobikul.model.catalog.ProductData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import stubs.camera.CameraFrame;
import stubs.camera.CameraHelper;

/**
 * Search (jobs 41-44): the search bar with its suggestions and voice, camera search, the popular
 * search terms and the advanced search, against the stub store server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Called before each test so every test in the class runs against the server
        // StoreTestSupport provides.
        StoreTestSupport.server();
    }

    @Test
    public void theSearchBarSuggestsProductsAndTermsAndSubmitsTheQuery() {
        CatalogProductActivity catalog = openCatalog();
        MaterialSearchView search = openSearchBar(catalog);
        // Typing two letters fills both suggestion lists asynchronously, and the wait needs rows
        // in both before they are laid out.
        search.binding.searchEditText.setText("sh");
        RecyclerView products = search.binding.suggestionProductsList;
        RecyclerView tags = search.binding.suggestionTagsList;
        StoreTestSupport.waitFor(() -> products.getAdapter().getItemCount() > 0 && tags.getAdapter().getItemCount() > 0);
        layout(products);
        layout(tags);
        String shown = StoreTestSupport.texts(products);
        // Only names containing "sh" come back, so no dress appears.
        assertTrue(shown, shown.contains("[Oxford Shirt]") && shown.contains("[Linen Shirt]") && !shown.contains("Dress"));
        // every tag shows in the row
        assertTrue(StoreTestSupport.texts(tags), StoreTestSupport.texts(tags).matches("\\[shirt]\\[\\d+]\\[shoes]\\[\\d+]"));

        // Row 1 is Linen Shirt, and clicking it starts the product screen with id 2 and that name.
        products.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent product = shadowOf(catalog).getNextStartedActivity();
        assertEquals(NewProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(2, product.getIntExtra("productId", 0));
        assertEquals("Linen Shirt", product.getStringExtra("productName"));

        // a tag becomes the query
        tags.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("shirt", search.binding.searchEditText.getText().toString());

        search.binding.searchEditText.setText("linen");
        // The IME search action starts the catalog with ACTION_SEARCH and the query; building that
        // intent shows that Linen Shirt comes first for "linen".
        search.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = shadowOf(catalog).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEARCH, results.getAction());
        assertEquals("linen", results.getStringExtra(SearchManager.QUERY));
        CatalogProductActivity found = Robolectric.buildActivity(CatalogProductActivity.class, results).setup().get();
        StoreTestSupport.waitFor(() -> found.catalogData.getCatalogProductCollection() != null);
        assertEquals("Linen Shirt", found.catalogData.getCatalogProductCollection().get(0).getName());
    }

    @Test
    public void aTagSuggestionOnHomeAppliesItsQueryAndVoiceFillsTheQuery() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StoreTestSupport.idle();
        MaterialSearchView search = home.binding.searchView;
        // showSearch opens home's search view directly, without going through a menu item.
        search.showSearch();
        search.binding.searchEditText.setText("dr");
        RecyclerView tags = search.binding.suggestionTagsList;
        StoreTestSupport.waitFor(() -> tags.getAdapter().getItemCount() > 0);
        layout(tags);
        tags.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("dress", search.binding.searchEditText.getText().toString());

        // The voice button starts recognition for a result; of the two results handed back, only
        // the first fills the search field.
        search.binding.voiceButton.performClick();
        ShadowActivity.IntentForResult voice = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.intent.getAction());
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("canvas tote", "canvas coat")));
        shadowOf(home).receiveResult(voice.intent, Activity.RESULT_OK, heard);
        assertEquals("canvas tote", search.binding.searchEditText.getText().toString());
    }

    @Test
    public void cameraSearchReturnsTheChosenResultAsAQuery() {
        // The scene holds two text lines and two labels, and only the text lines appear on the
        // camera screen.
        CameraHelper.setScene(new CameraFrame(Arrays.asList("WRAP DRESS", "size M"), Arrays.asList("Dress", "Bag")));
        CatalogProductActivity catalog = openCatalog();
        MaterialSearchView search = openSearchBar(catalog);
        search.binding.cameraButton.performClick();
        StoreTestSupport.idle();
        // The camera button opens a choice dialog, stored as a fragment tagged with its class's
        // simple name; its text option starts the camera screen for a result with code 1042.
        CameraSearchChoiceDialog choice = (CameraSearchChoiceDialog) catalog.getSupportFragmentManager().findFragmentByTag(CameraSearchChoiceDialog.class.getSimpleName());
        findText(choice.getView(), app.getString(R.string.camera_search_text)).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(catalog).getNextStartedActivityForResult();
        assertEquals(1042, camera.requestCode);

        CameraSearchActivity cameraScreen = Robolectric.buildActivity(CameraSearchActivity.class, camera.intent).setup().visible().get();
        RecyclerView results = findFirst(cameraScreen.getWindow().getDecorView(), RecyclerView.class);
        layout(results);
        assertEquals("[WRAP DRESS][size M]", StoreTestSupport.texts(results));
        // Clicking a row finishes the camera screen with RESULT_OK and the chosen text. Passing
        // that result back to the catalog makes it start a search with that text as the query.
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(cameraScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cameraScreen).getResultCode());

        shadowOf(catalog).receiveResult(camera.intent, Activity.RESULT_OK, shadowOf(cameraScreen).getResultIntent());
        Intent searched = shadowOf(catalog).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEARCH, searched.getAction());
        assertEquals("WRAP DRESS", searched.getStringExtra(SearchManager.QUERY));
    }

    @Test
    public void popularSearchTermsOpenTheirResults() {
        // searching counts: "dress" becomes the most searched term
        for (int i = 0; i < 5; i++) {
            // Each round builds a fresh search activity and waits for its results, so five
            // searches for "dress" are made before the terms list is read.
            CatalogProductActivity searched = Robolectric.buildActivity(CatalogProductActivity.class,
                    new Intent(app, CatalogProductActivity.class).setAction(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "dress")).setup().get();
            StoreTestSupport.waitFor(() -> searched.catalogData.getCatalogProductCollection() != null);
        }
        SearchTermsActivity terms = Robolectric.buildActivity(SearchTermsActivity.class).setup().visible().get();
        RecyclerView list = findFirst(terms.getWindow().getDecorView(), RecyclerView.class);
        StoreTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(list);
        assertTrue(StoreTestSupport.texts(list), StoreTestSupport.texts(list).startsWith("[dress][shirt]"));

        // Row 1 is "shirt", and its click opens the catalog with "shirt" as the searchQueryJSON
        // extra.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent results = shadowOf(terms).getNextStartedActivity();
        assertEquals(CatalogProductActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("shirt", results.getStringExtra("searchQueryJSON"));
    }

    @Test
    public void advancedSearchSendsTheFilledFormToTheResults() throws Exception {
        AdvanceSearchActivity form = openAdvancedSearch();
        String labels = StoreTestSupport.texts(form.binding.advanceSearchFieldContainer);
        assertTrue(labels, labels.contains("[Product Name]") && labels.contains("[Price]") && labels.contains("[Color]") && labels.contains("[Blue]"));

        ((EditText) form.binding.advanceSearchFieldContainer.findViewWithTag("inputType/0")).setText("shirt");
        ((CheckBox) findText(form.binding.advanceSearchFieldContainer, "White")).setChecked(true);
        // The text field is tagged "inputType/" plus its field index, and the query JSON is keyed
        // by that index, so field "0" carries "shirt"; with White also ticked, only Linen Shirt
        // and Tailored Shirt come back.
        form.binding.searchButton.performClick();
        Intent results = shadowOf(form).getNextStartedActivity();
        JSONObject query = new JSONObject(results.getStringExtra("advanceSearchQueryJSON"));
        assertEquals("shirt", query.getJSONObject("0").getString("value"));

        CatalogProductActivity catalog = Robolectric.buildActivity(CatalogProductActivity.class, results).setup().get();
        StoreTestSupport.waitFor(() -> catalog.catalogData.getCatalogProductCollection() != null);
        ArrayList<String> names = new ArrayList<>();
        for (ProductData p : catalog.catalogData.getCatalogProductCollection()) {
            names.add(p.getName());
        }
        assertEquals(Arrays.asList("Linen Shirt", "Tailored Shirt"), names);
    }

    @Test
    public void advancedSearchDatesArePickedResetAndSearched() {
        AdvanceSearchActivity form = openAdvancedSearch();
        View range = form.binding.advanceSearchFieldContainer.findViewWithTag("inputType/4");
        // The range row is tagged "inputType/4", and its ends are the EditTexts tagged dateFrom
        // and dateTo; months count from 0, so (2024, 0, 31) shows as 01/31/24.
        EditText from = range.findViewWithTag("dateFrom");
        EditText to = range.findViewWithTag("dateTo");
        from.performClick();
        pickDate(2024, 0, 1);
        to.performClick();
        pickDate(2024, 0, 31);
        assertEquals("01/01/24", from.getText().toString());
        assertEquals("01/31/24", to.getText().toString());
        // Reset empties both ends. The range is then set to 1 February to 31 March 2024, and the
        // search returns exactly four products in the order asserted.
        findText(range, app.getString(R.string.reset)).performClick();
        assertEquals("", from.getText().toString() + to.getText().toString());

        from.performClick();
        pickDate(2024, 1, 1);
        to.performClick();
        pickDate(2024, 2, 31);
        form.binding.searchButton.performClick();
        CatalogProductActivity catalog = Robolectric.buildActivity(CatalogProductActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        StoreTestSupport.waitFor(() -> catalog.catalogData.getCatalogProductCollection() != null);
        ArrayList<String> names = new ArrayList<>();
        for (ProductData p : catalog.catalogData.getCatalogProductCollection()) {
            names.add(p.getName());
        }
        assertEquals(Arrays.asList("Oxford Shirt", "Maxi Dress", "Tailored Shirt", "Shirt Duo"), names);
    }

    @Test
    public void advancedSearchWithNothingFilledAsksForOneOption() {
        AdvanceSearchActivity form = openAdvancedSearch();
        // half a price range is not enough
        ((EditText) form.binding.advanceSearchFieldContainer.findViewWithTag("inputType/3").findViewWithTag("priceFrom")).setText("10");
        // With only priceFrom set, the form starts no activity and instead shows the dialog asking
        // for at least one option.
        form.binding.searchButton.performClick();
        StoreTestSupport.idle();
        assertTrue(shadowOf(form).getNextStartedActivity() == null);
        String dialog = StoreTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog, dialog.contains(app.getString(R.string.select_atleast_one_search_option)));
    }

    /* helpers */

    private CatalogProductActivity openCatalog() {
        CatalogProductActivity catalog = Robolectric.buildActivity(CatalogProductActivity.class,
                new Intent(app, CatalogProductActivity.class).putExtra("categoryId", 3).putExtra("categoryName", "Men")).setup().visible().get();
        // The search tests start from a catalog whose product collection has already loaded.
        StoreTestSupport.waitFor(() -> catalog.catalogData.getCatalogProductCollection() != null);
        return catalog;
    }

    private static MaterialSearchView openSearchBar(CatalogProductActivity catalog) {
        // The search menu item opens the MaterialSearchView, and the assertion fails early if it
        // does not open.
        shadowOf(catalog).clickMenuItem(R.id.menu_item_home_search);
        StoreTestSupport.idle();
        assertTrue(catalog.binding.searchView.isSearchOpen());
        return catalog.binding.searchView;
    }

    private AdvanceSearchActivity openAdvancedSearch() {
        AdvanceSearchActivity form = Robolectric.buildActivity(AdvanceSearchActivity.class).setup().visible().get();
        // The form's fields come from the server, so the wait holds until advanceSearchData
        // arrives, and the idle lets the field views be built.
        StoreTestSupport.waitFor(() -> form.advanceSearchData != null);
        StoreTestSupport.idle();
        assertNotNull(form.advanceSearchData);
        return form;
    }

    private static void pickDate(int year, int month, int day) {
        // Confirms the latest date picker with the given date through its positive button, then
        // idles so the listener's text reaches the field; months count from 0.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StoreTestSupport.idle();
    }

    private static void layout(RecyclerView list) {
        // Gives the list an exact width of 1080 pixels and a height of at most 1920, then lays it
        // out, so its view holders exist for findViewHolderForAdapterPosition and texts().
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }
}
