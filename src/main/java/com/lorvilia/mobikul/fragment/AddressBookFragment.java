/*
 * Fetches the customer's address book and lets AddressBookCallback fill the bound list.
 * loadAddressBook() enqueues the request with the shared session key and the customer and store
 * ids read through CustomerHelper. Because the callback writes into the binding, onCreateView()
 * has to run before any reply is handled.
 */
package com.lorvilia.mobikul.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.AddressBookBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.handler.AddressManager;
import com.lorvilia.mobikul.handler.AddressNavigationHandler;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.address.AddressBookResponseData;

import retrofit2.Callback;

/**
 * Shows the customer's saved addresses. The list is reloaded from the API in onStart() and again
 * after every delete.
 */
public class AddressBookFragment extends Fragment implements AddressManager.AddressDialogListener {

    /**
     * Set in onCreateView(). It is package-visible so AddressBookCallback can bind the reply into
     * it.
     */
    AddressBookBinding binding;

    /**
     * A single callback instance is kept so the retry in AddressBookCallback reuses the same
     * object.
     */
    final Callback<AddressBookResponseData> addressBookCallback = new AddressBookCallback(this);

    public static AddressBookFragment newInstance() {
        return new AddressBookFragment();
    }

    /**
     * The request is asynchronous: this returns at once and the callback updates the list later.
     */
    private void loadAddressBook() {
        RetrofitClient.getMobikulRetrofit().create(ApiInterface.class)
                .getAddressBookData(SessionHolder.getInstance().getValue(),
                        "YOUR_API_USERNAME",
                        "YOUR_API_PASSWORD",
                        CustomerHelper.getCustomerId(getContext()), CustomerHelper.getStoreId(getContext()))
                .enqueue(addressBookCallback);
    }

    @Override
    public void onStart() {
        super.onStart();
        loadAddressBook();
    }

    @Override
    public void onAddressDeleted() {
        // Reached when the address dialog reports a delete, so the list is refetched from the
        // server rather than edited locally.
        loadAddressBook();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_address, container, false);
        // The navigation handler is given only the context, not the fragment.
        binding.setListener(new AddressNavigationHandler(getContext()));
        return binding.getRoot();
    }
}
