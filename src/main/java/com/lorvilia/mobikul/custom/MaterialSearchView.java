/*
 * Typing in the field, submitting it and the suggestion replies all pass through this view, which
 * is its own text watcher, editor-action listener and Retrofit callback. The only state they share
 * is the pending suggestion request, mSuggestionCall: each keystroke cancels it and replaces it,
 * and a reply counts only while it is still that request. Submitting, from the keyboard action or
 * from setQuery with submit, checks the query, hides the keyboard, closes the overlay and starts
 * the catalog screen. The view casts its context to Activity in several places, so it must be
 * created by an activity.
 */
package com.lorvilia.mobikul.custom;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.SearchProductSuggestionAdapter;
import com.lorvilia.mobikul.adapter.SearchTagSuggestionAdapter;
import com.lorvilia.mobikul.binding.SearchBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.handler.SearchViewActions;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.ErrorHelper;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.extra.SearchSuggestionResponse;
import com.lorvilia.mobikul.model.extra.SuggestionProductData;
import com.lorvilia.mobikul.model.extra.SuggestionTagData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Search overlay of the home and catalog screens (layout material_search_view). It starts closed;
 * while open, each change of the query asks the store for suggested tags and products, and
 * submitting the query opens the catalog screen's search results (Intent.ACTION_SEARCH). The
 * voice button's result comes back to the activity under request code 42.
 */
public class MaterialSearchView extends FrameLayout implements TextWatcher, TextView.OnEditorActionListener, Callback<SearchSuggestionResponse> {

    /**
     * The inflated layout, public so that its owner and the SearchViewActions presenter bound to
     * it can reach its views.
     */
    public SearchBinding binding;
    private final Context mContext;
    /**
     * Changed only by showSearch and closeSearch, so changing the visibility directly leaves this
     * flag out of step.
     */
    private boolean mIsSearchOpen = false;
    private final SearchProductSuggestionAdapter productSuggestionAdapter;
    private final SearchTagSuggestionAdapter tagSuggestionAdapter;
    /**
     * The one suggestion request in flight, or null when there is none; onResponse compares calls
     * against it by identity.
     */
    private Call<SearchSuggestionResponse> mSuggestionCall;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Inflated with attachToRoot true, so the layout becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.material_search_view, this, true);
        binding.setPresenter(new SearchViewActions(this));

        productSuggestionAdapter = new SearchProductSuggestionAdapter(context, new ArrayList<SuggestionProductData>());
        binding.suggestionProductsList.setLayoutManager(new LinearLayoutManager(context));
        binding.suggestionProductsList.setAdapter(productSuggestionAdapter);
        tagSuggestionAdapter = new SearchTagSuggestionAdapter(context, new ArrayList<SuggestionTagData>());
        // Tags scroll horizontally; products, set up above, scroll vertically.
        binding.suggestionTagsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.suggestionTagsList.setAdapter(tagSuggestionAdapter);

        binding.searchEditText.addTextChangedListener(this);
        binding.searchEditText.setOnEditorActionListener(this);
        // Hidden from the start, which matches mIsSearchOpen starting out false.
        setVisibility(GONE);
    }

    public Context getmContext() {
        return mContext;
    }

    public boolean isSearchOpen() {
        return mIsSearchOpen;
    }

    public void showSearch() {
        setVisibility(VISIBLE);
        binding.searchEditText.requestFocus();
        mIsSearchOpen = true;
    }

    /**
     * Hides the overlay and forgets the query and its suggestions.
     */
    public void closeSearch() {
        // Clearing the text runs onTextChanged, which cancels any pending suggestion request and
        // empties both lists; that is how the suggestions get forgotten.
        binding.searchEditText.setText("");
        setVisibility(GONE);
        mIsSearchOpen = false;
    }

    /**
     * Puts the query into the search field; with submit it also searches for it at once.
     */
    public void setQuery(String query, boolean submit) {
        // Setting the text also runs onTextChanged, so a non-blank query fetches suggestions even
        // without submit.
        binding.searchEditText.setText(query);
        if (query != null) {
            // Puts the cursor after the last character; a null query skips this step, and
            // submitQuery ignores it.
            binding.searchEditText.setSelection(query.length());
        }
        if (submit) {
            submitQuery(query);
        }
    }

    /**
     * Needs the Activity context; the recognizer's result goes to that activity's onActivityResult
     * under code 42.
     */
    public void startVoiceSearch() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            ((Activity) mContext).startActivityForResult(intent, 42);
        } catch (ActivityNotFoundException e) {
            // Thrown when no app on the device handles speech recognition; the user then gets a
            // short toast.
            e.printStackTrace();
            Toast.makeText(mContext, mContext.getString(R.string.voice_search_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    private void submitQuery(String query) {
        // Blank input such as "   " is ignored, so no empty search is started.
        if (query == null || query.trim().isEmpty()) {
            return;
        }
        // The catalog activity class comes from the application object and is not named here.
        Intent intent = new Intent(mContext, ((MobikulApplication) mContext.getApplicationContext()).getCatalogActivity());
        intent.setAction(Intent.ACTION_SEARCH);
        intent.putExtra(SearchManager.QUERY, query.trim());
        // The trimmed query is already in the intent, so closeSearch can safely clear the field
        // next.
        AlertHelper.hideKeyboard((Activity) mContext);
        closeSearch();
        mContext.startActivity(intent);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Every editor action submits whatever is in the field, whatever its action id, and
        // returning true consumes the event.
        submitQuery(v.getText().toString());
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimmed, so whitespace-only text counts as empty and clears the suggestions.
        String query = s.toString().trim();
        // Cancelling the previous request means only the newest query's reply can be shown;
        // Retrofit reports a cancelled call to onFailure, which only logs it.
        if (mSuggestionCall != null) {
            mSuggestionCall.cancel();
            mSuggestionCall = null;
        }
        if (query.isEmpty()) {
            // Clears the bound suggestion response along with both adapters' lists.
            binding.setSuggestion(null);
            productSuggestionAdapter.setSuggestions(new ArrayList<SuggestionProductData>());
            tagSuggestionAdapter.setSuggestions(new ArrayList<SuggestionTagData>());
        } else {
            // Sends the current session value, the store id and the trimmed query.
            mSuggestionCall = RetrofitClient.getMobikulRetrofit()
                    .create(ApiInterface.class)
                    .getSearchSuggestions(SessionHolder.getInstance().getValue(),
                            "YOUR_API_USERNAME",
                            "YOUR_API_PASSWORD",
                            CustomerHelper.getStoreId(mContext),
                            query);
            mSuggestionCall.enqueue(this);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Shows the suggestions, unless the query was changed or cleared since they were asked for.
     */
    @Override
    public void onResponse(Call<SearchSuggestionResponse> call, Response<SearchSuggestionResponse> response) {
        // Drops stale replies: after typing "sh" and then "sho", the "sh" request is no longer
        // mSuggestionCall, so its reply is ignored.
        if (call != mSuggestionCall) {
            return;
        }
        // The field is checked again because it may have been cleared after the request went out.
        if (ErrorHelper.checkResponse((Activity) mContext, response, false) && binding.searchEditText.getText().toString().trim().length() > 0) {
            // Response code 2 carries a new auth key, which is stored for later requests.
            if (response.body().getResponseCode() == 2) {
                SessionHolder.getInstance().setValue(response.body().getAuthKey());
            }
            binding.setSuggestion(response.body());
            // Both the product and the tag lists come from the same getSuggestProductArray object.
            productSuggestionAdapter.setSuggestions(response.body().getSuggestProductArray().getProducts());
            tagSuggestionAdapter.setSuggestions(response.body().getSuggestProductArray().getTags());
        }
    }

    @Override
    public void onFailure(Call<SearchSuggestionResponse> call, Throwable t) {
        // Failures, cancellations included, are only logged, and the lists keep whatever they last
        // showed.
        t.printStackTrace();
    }
}
