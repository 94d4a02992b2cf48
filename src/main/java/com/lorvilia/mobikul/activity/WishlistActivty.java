/*
 * Shows the customer's wishlist as a paged list. onCreate creates a wishlist model with total
 * count -1, creates the adapter from its item list and requests page 1. loadWishlistData shows a
 * progress dialog and requests the current page, and does nothing while its dialog is already
 * showing. appendWishlistData adds a fetched page and advances the page counter. A new intent
 * resets paging and reloads, and removeItem drops items by id and lowers the total by one.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.WishlistAdapter;
import com.lorvilia.mobikul.binding.WishlistBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.handler.WishlistClickHandler;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.wishlist.WishListResponseData;
import com.lorvilia.mobikul.model.customer.wishlist.WishlistItemData;

import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;

public class WishlistActivty extends BaseMobikulActivity {

    private WishlistBinding binding;
    private WishlistAdapter adapter;
    /**
     * The next page number to request. It starts at 1 and goes up by one each time a reply adds
     * items.
     */
    int page = 1;
    /**
     * The model whose item list is cleared and refilled in place; the object itself is not
     * replaced.
     */
    WishListResponseData wishListData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wishlist);
        setHomeAsUpEnabled(true);
        setActionBarTitle(getString(R.string.title_activity_my_wishlist));

        wishListData = new WishListResponseData();
        // The total count stays -1 until a reply sets it.
        wishListData.setTotalCount(-1);
        // The request is asynchronous, so the adapter below is created before its reply can be
        // handled on this thread.
        loadWishlistData();
        binding.setHandler(new WishlistClickHandler());
        binding.wishlistView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WishlistAdapter(this, wishListData.getWishlistItemData());
        binding.wishlistView.setAdapter(adapter);
        binding.wishlistView.addOnScrollListener(new WishlistScrollListener(this));
    }

    final void loadWishlistData() {
        // A progress dialog that is already showing means a request was started, so a second call
        // starts nothing.
        if (alertDialog == null || !alertDialog.isShowing()) {
            // The current model is rebound before the request goes out.
            binding.setWishlistData(wishListData);
            binding.executePendingBindings();
            alertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            alertDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.colorAccent));
            alertDialog.setTitleText(getString(R.string.please_wait));
            alertDialog.setCancelable(true);
            alertDialog.show();
            RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).getWishListData(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getStoreId(this), CustomerHelper.getCustomerId(this), AlertHelper.getScreenWidth(), page).enqueue(responseCallback);
        }
    }

    /**
     * Field initialisers run during construction, so this callback exists before onCreate calls
     * loadWishlistData.
     */
    final Callback<WishListResponseData> responseCallback = new WishlistCallback(this);

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Dismisses any progress dialog still showing once super.onBackPressed has handled the
        // back press.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        // Paging goes back to page 1 with an empty list and an unknown total, then loading
        // restarts from the beginning.
        page = 1;
        wishListData.getWishlistItemData().clear();
        wishListData.setTotalCount(-1);
        adapter.notifyDataSetChanged();
        loadWishlistData();
    }

    public WishlistBinding getBinding() {
        return binding;
    }

    /**
     * Builds a filtered copy without the items whose id matches, then refills the model's list
     * from it. The total always drops by exactly one, however many items matched. Example: total
     * 5, ids 1, 2 and 3, and removeItem(2) leaves ids 1 and 3 with a total of 4.
     */
    public void removeItem(int id) {
        WishListResponseData notifyData = new WishListResponseData();
        List<WishlistItemData> temp = new ArrayList<>();
        for (WishlistItemData wishlistItemData : getBinding().getWishlistData().getWishlistItemData()) {
            if (wishlistItemData.getId() != id) {
                temp.add(wishlistItemData);
            }
        }
        notifyData.setWishlistItemData(temp);
        notifyData.setTotalCount(wishListData.getTotalCount() - 1);
        wishListData.getWishlistItemData().clear();
        wishListData.setTotalCount(notifyData.getTotalCount());
        wishListData.getWishlistItemData().addAll(notifyData.getWishlistItemData());
        adapter.notifyDataSetChanged();
        // The binding now holds notifyData, a separate object from wishListData that has the same
        // items and total.
        binding.setWishlistData(notifyData);
    }

    /**
     * A page is appended only while the reply's total is larger than the number of items held.
     * Example: a total of 25 with 20 held appends the page and moves page from 2 to 3. A total of
     * 20 with 20 held appends nothing and keeps page as it is.
     */
    void appendWishlistData(WishListResponseData responseData) {
        this.wishListData.setTotalCount(responseData.getTotalCount());
        if (responseData.getTotalCount() > wishListData.getWishlistItemData().size()) {
            wishListData.getWishlistItemData().addAll(responseData.getWishlistItemData());
            adapter.notifyDataSetChanged();
            page += 1;
        }
        // The binding is refreshed even when nothing was appended, so a new total still reaches
        // the layout.
        binding.setWishlistData(wishListData);
        binding.executePendingBindings();
    }
}
