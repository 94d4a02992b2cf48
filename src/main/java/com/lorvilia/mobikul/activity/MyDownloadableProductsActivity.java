/*
 * Shows the signed-in customer's downloadable products. onCreate sets up the layout and title,
 * then loadDownloads opens a blocking progress dialog and requests the list with this activity as
 * the Retrofit callback. Every non-null reply stores its auth key in SessionHolder. Response code
 * 3 repeats the request with that key; any other code binds a non-empty list to the RecyclerView
 * or replaces the screen with an empty-state fragment. The dialog stays open across a retry and
 * closes only on a final response or a failure. A granted storage request reuses the URL, file
 * name and MIME type held statically in OrderDownloadController.
 */
package com.lorvilia.mobikul.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.DownloadsAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.binding.DownloadableListBinding;
import com.lorvilia.mobikul.fragment.EmptyFragment;
import com.lorvilia.mobikul.handler.OrderDownloadController;
import com.lorvilia.mobikul.helper.DownloadHelper;
import com.lorvilia.mobikul.helper.ErrorHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadableProductListData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyDownloadableProductsActivity extends BaseMobikulActivity implements Callback<DownloadableProductListData> {
    /**
     * Never changed in this class, so the request always asks for page 1.
     */
    private int currentPage = 1;
    private DownloadableListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_downloadable_products);
        setHomeAsUpEnabled(true);
        setActionBarTitle(getString(R.string.title_activity_my_downloadable_product));
        loadDownloads();
    }

    @Override
    public void onFailure(Call<DownloadableProductListData> call, Throwable t) {
        t.printStackTrace();
        // alertDialog is created in loadDownloads before any request is sent, so it exists when a
        // failure arrives.
        alertDialog.dismiss();
        ErrorHelper.handleError(t, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only request code 2001 starts a download; results for other codes are ignored.
            case 2001:
                // grantResults is empty when the permission request is cancelled, so the length
                // check comes before reading index 0.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    DownloadHelper.enqueueDownload(this, OrderDownloadController.downloadUrl, OrderDownloadController.downloadFileName, OrderDownloadController.downloadMimeType);
                }
                break;
        }

    }

    @Override
    public void onResponse(Call<DownloadableProductListData> call, Response<DownloadableProductListData> response) {
        if (response.body() == null) {
            // A reply with no body, such as an error status, goes through onFailure, which
            // dismisses the dialog and reports the response message.
            onFailure(call, new Exception(response.message()));
            return;
        }
        // Response code 3 means the session key was refreshed, so the request is sent again
        if (response.body().getResponseCode() == 3) {
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            // The retry reads the key just stored and uses this activity as the callback again, so
            // each further code 3 reply sends another request.
            RetrofitClient.getMobikulRetrofit()
                    .create(ApiInterface.class)
                    .getMyDownloadsList(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getCustomerId(this), currentPage)
                    .enqueue(this);
        } else {
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            if (response.body().getDownloadsList() != null && response.body().getDownloadsList().size() != 0) {
                // The layout manager must be set before the adapter for the RecyclerView to lay
                // out any rows.
                binding.downloadableList.setLayoutManager(new LinearLayoutManager(this));
                binding.downloadableList.setAdapter(new DownloadsAdapter(this, response.body().getDownloadsList()));
            } else {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Replacing android.R.id.content swaps out the whole activity content, not just
                // the list, and tags the fragment with the class's simple name.
                transaction.replace(android.R.id.content, EmptyFragment.newInstance(R.drawable.ic_vector_empty_downloadable_products,
                        getString(R.string.empty_downloadable_product),
                        getString(R.string.start_shopping_and_download_your_products_from_here)),
                        EmptyFragment.class.getSimpleName());
                // The reply can arrive after the activity has saved its state, when a plain commit
                // would throw IllegalStateException.
                transaction.commitAllowingStateLoss();
            }
            alertDialog.dismiss();
        }
    }

    private void loadDownloads() {
        // The dialog cannot be cancelled, so the user waits until onResponse or onFailure
        // dismisses it.
        alertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        alertDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.colorAccent));
        alertDialog.setTitleText(getString(R.string.please_wait));
        alertDialog.setCancelable(false);
        alertDialog.show();
        RetrofitClient.getMobikulRetrofit()
                .create(ApiInterface.class)
                .getMyDownloadsList(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getCustomerId(this), currentPage)
                .enqueue(this);
    }
}
