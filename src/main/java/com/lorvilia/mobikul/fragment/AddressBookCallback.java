/*
 * Handles the reply to the address-book request. A failure is printed and passed to ErrorHelper
 * with the fragment's activity. A reply with code 3 refreshes the session key and sends the
 * request again. Any other reply stores the returned key and binds the addresses into the
 * fragment's list. The callback reads the fragment's binding and callback fields directly, so
 * onCreateView() must have run before a non-retry reply arrives.
 */
package com.lorvilia.mobikul.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.adapter.AddressAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.ErrorHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.address.AddressBookResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddressBookCallback implements Callback<AddressBookResponseData> {
    /**
     * Owning fragment; it supplies the context, the activity, the binding and the callback used
     * for retries.
     */
    final AddressBookFragment addressBookFragment;

    AddressBookCallback(AddressBookFragment fragment) {
        addressBookFragment = fragment;
    }

    @Override
    public void onFailure(Call<AddressBookResponseData> call, Throwable t) {
        t.printStackTrace();
        ErrorHelper.handleError(t, addressBookFragment.getActivity());
    }

    @Override
    public void onResponse(Call<AddressBookResponseData> call,
                           Response<AddressBookResponseData> response) {
        // Code 3 stores the reply's auth key and resends the same request with the same callback.
        // This repeats for as long as code 3 comes back.
        if (response.body() == null) {
            // An empty body leaves the list as it was and sends no retry.
            return;
        }
        if (response.body().getResponseCode() == 3) {
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            // The retry passes the key that was just stored, so it goes out with the refreshed
            // session. The customer and store ids are read again from the fragment's context each
            // time.
            RetrofitClient.getMobikulRetrofit().create(ApiInterface.class)
                    .getAddressBookData(SessionHolder.getInstance().getValue(),
                            "YOUR_API_USERNAME",
                            "YOUR_API_PASSWORD",
                            CustomerHelper.getCustomerId(addressBookFragment.getContext()),
                            CustomerHelper.getStoreId(addressBookFragment.getContext()))
                    .enqueue(addressBookFragment.addressBookCallback);
        } else {
            // The key is stored on success as well, so any later request that reads the shared
            // holder uses the newest key.
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            addressBookFragment.binding.setAddressBook(response.body());
            addressBookFragment.binding.executePendingBindings();
            addressBookFragment.binding.addressList.setLayoutManager(new LinearLayoutManager(addressBookFragment.getContext()));
            // Each successful reply sets a new layout manager and adapter, which replace the
            // previous list contents. The fragment itself is handed to the adapter along with the
            // additional addresses.
            addressBookFragment.binding.addressList
                    .setAdapter(new AddressAdapter(addressBookFragment.getContext(), response.body().getAdditionalAddress(), addressBookFragment));
        }
    }
}
