package com.lorvilia.mobikul.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.AbstractFabCardBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Bottom sheet (bottom_sheet_map) behind the address form's "pick on the map". The app has no map
 * service, so this is a plain stand-in: the map card lists the addresses that the Geocoder finds
 * for the device's last known location, the save button hands the chosen one to the listener and
 * the cancel button closes the sheet.
 */
public class AddressPickerDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    public static final Companion Companion = new Companion();

    private AbstractFabCardBinding binding;
    private ListView addressListView;
    private final List<Address> addresses = new ArrayList<>();
    private OnAddressSelectedListener onAddressSelectedListener;

    public void setOnAddressSelectedListener(OnAddressSelectedListener onAddressSelectedListener) {
        this.onAddressSelectedListener = onAddressSelectedListener;
    }

    /**
     * Fills addresses from the newest last known location of the enabled providers. Without the
     * location permission, or with no location or address, a toast says so and the list stays
     * empty.
     */
    private void loadAddresses() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(), R.string.gps_access_needed_toast_msg, Toast.LENGTH_LONG).show();
            return;
        }
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        for (String provider : locationManager.getProviders(true)) {
            Location lastKnown = locationManager.getLastKnownLocation(provider);
            if (lastKnown != null && (location == null || lastKnown.getTime() > location.getTime())) {
                location = lastKnown;
            }
        }
        if (location != null) {
            try {
                List<Address> found = new Geocoder(getContext(), Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 5);
                if (found != null) {
                    addresses.addAll(found);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (addresses.isEmpty()) {
            Toast.makeText(getContext(), R.string.unable_to_get_exact_address, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_map, container, false);
        loadAddresses();
        List<String> addressLines = new ArrayList<>();
        for (Address address : addresses) {
            addressLines.add(address.getAddressLine(0));
        }
        addressListView = new ListView(getContext());
        addressListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        addressListView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, addressLines));
        if (!addresses.isEmpty()) {
            addressListView.setItemChecked(0, true);
        }
        binding.container.addView(addressListView);
        binding.saveBtn.setOnClickListener(this);
        binding.cancelBtn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.saveBtn && addressListView.getCheckedItemPosition() != ListView.INVALID_POSITION) {
            onAddressSelectedListener.onAddressSelected(addresses.get(addressListView.getCheckedItemPosition()));
        }
        dismiss();
    }

    /**
     * Receives the address picked in the sheet.
     */
    public interface OnAddressSelectedListener {
        void onAddressSelected(Address address);
    }

    /**
     * Creates the sheet, called as AddressPickerDialog.Companion.newInstance().
     */
    public static final class Companion {
        private Companion() {
        }

        public AddressPickerDialog newInstance() {
            return new AddressPickerDialog();
        }
    }
}
