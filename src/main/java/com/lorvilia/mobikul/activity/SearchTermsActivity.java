/*
 * Lists the search terms for the current store. onCreate binds the list layout and sets the
 * binding's flag to false. fetchSearchTerms then sets up the action bar, shows a progress dialog
 * the user cannot cancel, and enqueues the store's search-term request.
 * SearchTermsResponseCallback, built with this activity, receives the answer.
 */
package com.lorvilia.mobikul.activity;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.SearchTermAdapter;
import com.lorvilia.mobikul.binding.ListStatusBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.search.SearchTermsResponseData;

import retrofit2.Callback;

public class  SearchTermsActivity extends BaseMobikulActivity {

    /**
     * Holds this activity so the answer to the request in fetchSearchTerms is delivered with
     * access to it.
     */
    Callback<SearchTermsResponseData> searchTermsCallback = new SearchTermsResponseCallback(this);
    ListStatusBinding binding;
    SearchTermAdapter searchTermsAdapter;

    private void fetchSearchTerms(){
        setHomeAsUpEnabled(true);
        setShowHomeEnabled(true);

        setActionBarTitle(getResources().getString(R.string.title_activity_search_terms));

        alertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        alertDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.colorAccent));
        alertDialog.setTitleText(getString(R.string.please_wait));
        alertDialog.setCancelable(false);
        alertDialog.show();

        RetrofitClient
                .getMobikulRetrofit()
                .create(ApiInterface.class)
                .getSearchTermsList(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD",
                        CustomerHelper.getStoreId(this))
                .enqueue(searchTermsCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,R.layout.activity_search_terms);
        // Set before the request so the layout starts from a known false value while data is
        // pending.
        binding.setFlag(false);

        // Called after the binding exists, since the request's answer arrives through a callback
        // holding this activity.
        fetchSearchTerms();
    }

}
