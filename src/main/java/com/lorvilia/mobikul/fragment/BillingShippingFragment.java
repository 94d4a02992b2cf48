/*
 * Drives the checkout form for billing and shipping addresses. onActivityCreated() shows a
 * progress dialog and fetches the form data, and the reply goes to BillingShippingCallback. The
 * setup methods then fill the prefix, suffix, country and saved-address spinners and the GDPR
 * notice from billingShippingInfo, so that model must be set before they run. The user can also
 * fill an address from the device position: startLocationLookup() records the target form in
 * isShipping and asks for network location updates, and onLocationChanged() reverse-geocodes a fix
 * and hands it to fillAddress(), which writes into the model and rebinds it. Date pickers report
 * back through onDateSelected().
 */
package com.lorvilia.mobikul.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.StreetAddressAdapter;
import com.lorvilia.mobikul.binding.BillingShippingBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.handler.CheckoutClickHandler;
import com.lorvilia.mobikul.helper.AddressHelper;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Callback;

public class BillingShippingFragment extends Fragment implements DatePickerFragment.DateSetListener, LocationListener {

    /**
     * Created in onCreateView(). It is public so the spinner listeners and other classes can reach
     * the views.
     */
    public BillingShippingBinding binding;
    /**
     * Form model shared by both address forms. It is null until the info request answers, and most
     * setup methods and fillAddress() use it without a null check.
     */
    public BillingShippingInfoData billingShippingInfo;
    /**
     * Chooses which form fillAddress() writes to. startLocationLookup() sets it before location
     * updates start.
     */
    public boolean isShipping = false;
    /**
     * Holds whichever progress dialog was shown last. startLocationLookup() replaces the reference
     * from onActivityCreated(), and onLocationChanged() dismisses the current one.
     */
    public SweetAlertDialog progressDialog;
    /**
     * Null until startLocationLookup() runs, which is why onDestroy() checks it first.
     */
    private LocationManager locationManager;

    /**
     * Passed to the info request in onActivityCreated().
     */
    Callback<BillingShippingInfoData> infoCallback = new BillingShippingCallback(this);

    public static BillingShippingFragment newInstance() {
        return new BillingShippingFragment();
    }

    /**
     * Shows a prompt that cannot be dismissed by tapping outside it. Yes goes to
     * LocationSettingsClickListener, and No only cancels the dialog.
     */
    private void showGpsDisabledDialog() {
        AlertDialog.Builder builder = new AlertDialog
                .Builder(getContext(), R.style.AlertDialogTheme);
        builder.setMessage(R.string.GPS_alert);
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new LocationSettingsClickListener(this));
        builder.setNegativeButton("No", new DialogCancelListener(this));
        builder.create().show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_billing_shipping, container, false);
        // The fragment is passed to CheckoutClickHandler twice, once for each of the handler's
        // listener roles.
        binding.setViewModel(new CheckoutClickHandler(getContext(), this, this));
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // type 5 is the progress dialog
        progressDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText(getContext().getString(R.string.please_wait));
        // Not cancelable, so the form stays covered until code holding progressDialog dismisses
        // it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The store, quote and customer ids come from CustomerHelper for the current context, and
        // the reply is handled by infoCallback.
        RetrofitClient.getMobikulRetrofit().create(ApiInterface.class)
                .getBillingShippingInfoData(SessionHolder.getInstance().getValue(),
                        "YOUR_API_USERNAME",
                        "YOUR_API_PASSWORD",
                        CustomerHelper.getStoreId(getContext()), CustomerHelper.getQuoteId(getContext()),
                        CustomerHelper.getCustomerId(getContext())).enqueue(infoCallback);
    }

    /**
     * Fills the billing prefix spinner only when prefixes are visible, come as an option list, and
     * that list is non-empty. Otherwise the spinner is left untouched.
     */
    final void setupBillingPrefix() {
        if (billingShippingInfo.isIsPrefixVisible() && billingShippingInfo.isPrefixHasOptions() && billingShippingInfo.getPrefixOptions().size() > 0) {
            binding.billingPrefixSpinner.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, billingShippingInfo.getPrefixOptions()));
            binding.billingPrefixSpinner.setOnItemSelectedListener(new BillingPrefixSelectedListener(this));
        }
    }

    /**
     * The saved-address spinner is filled in every case. For a customer who is not logged in, the
     * new-address billing form is also switched on.
     */
    final void setupBillingAddressList() {
        binding.billingAddressSpinner.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, billingShippingInfo.getAddressList()));
        if (!CustomerHelper.isLoggedIn(getContext())) {
            billingShippingInfo.setShowNewAddressBillingForm(true);
        }
    }

    /**
     * Same rule as the prefix: the billing suffix spinner is set only when suffixes are visible
     * and have a non-empty option list.
     */
    final void setupBillingSuffix() {
        if (billingShippingInfo.isIsSuffixVisible() && billingShippingInfo.isSuffixHasOptions() && billingShippingInfo.getSuffixOptions().size() > 0) {
            binding.billingSuffixSpinner.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, billingShippingInfo.getSuffixOptions()));
            binding.billingSuffixSpinner.setOnItemSelectedListener(new BillingSuffixSelectListener(this));
        }
    }

    /**
     * fillAddress() uses one index for both this spinner and getCountryData(), so the name list
     * and the country data are expected to be in the same order.
     */
    final void setupBillingCountry() {
        binding.billingCountrySpinner.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, billingShippingInfo.getCountryNameList()));
        binding.billingCountrySpinner.setOnItemSelectedListener(new BillingCountrySelectedListener(this));
    }

    /**
     * Runs only when GDPR is enabled and set to appear on the address page. The terms phrase
     * inside the agreement sentence is colored and made clickable through GdprLinkSpan.
     * LinkMovementMethod lets the checkbox text deliver that click, and the transparent highlight
     * hides the press color.
     */
    final void setupGdprNotice() {
        if (billingShippingInfo != null && billingShippingInfo.isGdprEnable() && billingShippingInfo.isGdprDisplayOnAddressPage()) {
            String partStr = getString(R.string.terms_and_conditions);
            String totalString = getString(R.string.agree_to_terms_and_conditions);
            // The agreement string must contain the terms string, because both spans start at this
            // index. For example, a phrase found at 10 with length 20 is spanned from 10 to 30.
            int startIndex = totalString.indexOf(partStr);
            SpannableString spannableString = new SpannableString(totalString);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_special)), startIndex, startIndex + partStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new GdprLinkSpan(this), startIndex, startIndex + partStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            binding.gdprAgreeCheckBox.setText(spannableString);
            binding.gdprAgreeCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
            binding.gdprAgreeCheckBox.setHighlightColor(Color.TRANSPARENT);
        }
    }

    public BillingShippingBinding getBinding() {
        return binding;
    }

    /**
     * whichInput 1 targets the billing birth date and 2 the shipping one; any other value is
     * ignored. The date is formatted with the pattern from billingShippingInfo.
     */
    @Override
    public void onDateSelected(int year, int month, int day, int whichInput) {
        if (whichInput == 1) {
            binding.billingDobField.setText(AlertHelper.formatDate(billingShippingInfo.getDateFormat(), year,
                    month, day));
        } else if (whichInput == 2) {
            binding.shippingDobField.setText(AlertHelper.formatDate(billingShippingInfo.getDateFormat(), year,
                    month, day));
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        try {
            Log.d("location", latitude + "-------" + longitude);
            // Address text is returned in the device's default locale.
            Geocoder gcd = new Geocoder(getContext(), Locale.getDefault());
            List<Address> addresses = gcd.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                fillAddress(addresses.get(0));
            }
            // Updates stop and the progress dialog closes only when fine-location permission is
            // held. Without it, the permission is requested again with the same code 1001 used in
            // startLocationLookup(), and the listener stays registered.
            if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Both branches request the permission; the rationale branch only shows a toast
                // first.
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    Toast.makeText(getContext(), R.string.gps_access_needed_toast_msg,
                            Toast.LENGTH_LONG).show();
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
                } else {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
                }
            } else {
                progressDialog.dismiss();
                locationManager.removeUpdates(this);
            }
        } catch (Exception e) {
            // Geocoder errors such as IOException, and any other exception here, are only printed.
            // The dialog stays open and updates continue.
            e.printStackTrace();
        }
    }

    /**
     * Required by LocationListener. Status and provider changes are not acted on.
     */
    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public void onDestroy() {
        // Removes the listener so the location manager stops calling back into a destroyed
        // fragment. It is skipped when no lookup was ever started.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    /**
     * Starts filling the shipping form from the device position when shipping is true, and the
     * billing form otherwise. The progress dialog here can be cancelled. If fine-location
     * permission is missing, only a permission request is made and no updates are requested.
     */
    public void startLocationLookup(boolean shipping) {
        isShipping = shipping;
        // type 5 is the progress dialog
        progressDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        progressDialog.setTitleText(getString(R.string.please_wait));
        progressDialog.setCancelable(true);
        progressDialog.show();
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                Toast.makeText(getContext(), R.string.gps_access_needed_toast_msg,
                        Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
            }
        } else {
            // With GPS off, the settings prompt is shown, but updates are still requested because
            // they come from the network provider rather than GPS.
            boolean isGPSEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!isGPSEnabled) {
                showGpsDisabledDialog();
            }
            // A zero minimum time and distance ask for every update. onLocationChanged() removes
            // the listener after the first fix it handles with permission held.
            locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    0, 0, this);
        }
    }

    /**
     * Copies the geocoded state, city and postcode into the model for the form selected by
     * isShipping. It then moves that form's country and state spinners, fills up to two street
     * lines, and disables that form's location button. The model is rebound at the end so the
     * bound fields show the new values.
     */
    public void fillAddress(Address addresses) {
        int index;
        if (isShipping) {
            billingShippingInfo.setShippingStateValue(addresses.getAdminArea());
            billingShippingInfo.setShippingCity(addresses.getLocality());
            billingShippingInfo.setShippingPostCode(addresses.getPostalCode());
            // getCountryPosition() maps the country code to a list index, and position 0 leaves
            // the spinner as it is. For example, a match at 12 selects row 12 and then reads
            // getCountryData().get(12) for its states.
            index = AddressHelper.getCountryPosition(billingShippingInfo.getCountryData(), addresses.getCountryCode());
            if (index != 0) {
                getBinding().shippingCountrySpinner.setSelection(index);
            }
            if (billingShippingInfo.getCountryData().get(index).getStates() != null && billingShippingInfo.getCountryData().get(index).getStates().size() > 0) {
                int regionIndex = AddressHelper.getStatePosition(billingShippingInfo.getCountryData().get(index).getStates(), addresses.getAdminArea());
                // Region position 0 likewise leaves the region spinner where it is. A new country's
                // listener puts its states on the spinner and selects the state itself.
                if (regionIndex != 0 && index == billingShippingInfo.getSelectedShippingCountryPosition()) {
                    binding.shippingStateSpinner.setSelection(regionIndex);
                }
            }
            List<String> addressesList = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                if (i < billingShippingInfo.getStreetLineCount()) {
                    addressesList.add(addresses.getAddressLine(i));
                }
            }
            setShippingStreetLines(addressesList);
            binding.shippingLocationButton.setEnabled(false);
        } else {
            // The billing branch mirrors the shipping one, using the billing fields, the billing
            // spinners and the selected billing country position.
            billingShippingInfo.setBillingStateValue(addresses.getAdminArea());
            billingShippingInfo.setBillingCity(addresses.getLocality());
            billingShippingInfo.setBillingPostCode(addresses.getPostalCode());
            index = AddressHelper.getCountryPosition(billingShippingInfo.getCountryData(), addresses.getCountryCode());
            if (index != 0) {
                getBinding().billingCountrySpinner.setSelection(index);
            }
            if (billingShippingInfo.getCountryData().get(index).getStates() != null && billingShippingInfo.getCountryData().get(index).getStates().size() > 0) {
                int regionIndex = AddressHelper.getStatePosition(billingShippingInfo.getCountryData().get(index).getStates(), addresses.getAdminArea());
                if (regionIndex != 0 && index == billingShippingInfo.getSelectedBillingCountryPosition()) {
                    binding.billingStateSpinner.setSelection(regionIndex);
                }
            }
            List<String> addressesList = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                if (i < billingShippingInfo.getStreetLineCount()) {
                    addressesList.add(addresses.getAddressLine(i));
                }
            }
            setBillingStreetLines(addressesList);
            binding.billingLocationButton.setEnabled(false);
        }
        binding.setBillingShippingInfo(billingShippingInfo);
    }

    /**
     * Replaces the shipping street list with a new adapter over the given lines and the configured
     * street line count. setBillingStreetLines() does the same for billing.
     */
    void setShippingStreetLines(List<String> streets) {
        binding.shippingStreetList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.shippingStreetList.setAdapter(new StreetAddressAdapter(getContext(), streets, billingShippingInfo.getStreetLineCount()));
    }

    void setBillingStreetLines(List<String> streets) {
        binding.billingStreetList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.billingStreetList.setAdapter(new StreetAddressAdapter(getContext(), streets, billingShippingInfo.getStreetLineCount()));
    }

    /**
     * Shipping twin of setupBillingPrefix(), with the same visibility, options and non-empty
     * checks.
     */
    final void setupShippingPrefix() {
        if (billingShippingInfo.isIsPrefixVisible() && billingShippingInfo.isPrefixHasOptions() && billingShippingInfo.getPrefixOptions().size() > 0) {
            binding.shippingPrefixSpinner.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, billingShippingInfo.getPrefixOptions()));
            binding.shippingPrefixSpinner.setOnItemSelectedListener(new ShippingPrefixSelectListener(this));
        }
    }

    /**
     * As for billing, a customer who is not logged in gets the new-address shipping form switched
     * on.
     */
    final void setupShippingAddressList() {
        binding.shippingAddressSpinner.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, billingShippingInfo.getAddressList()));
        if (!CustomerHelper.isLoggedIn(getContext()))
            billingShippingInfo.setShowNewAddressShippingForm(true);
    }

    /**
     * Shipping twin of setupBillingSuffix(), with the same three conditions.
     */
    final void setupShippingSuffix() {
        if (billingShippingInfo.isIsSuffixVisible() && billingShippingInfo.isSuffixHasOptions() && billingShippingInfo.getSuffixOptions().size() > 0) {
            binding.shippingSuffixSpinner.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, billingShippingInfo.getSuffixOptions()));
            binding.shippingSuffixSpinner.setOnItemSelectedListener(new ShippingSuffixSelectListener(this));
        }
    }

    /**
     * Same ordering rule as setupBillingCountry(): fillAddress() indexes this spinner and
     * getCountryData() with one position.
     */
    final void setupShippingCountry() {
        binding.shippingCountrySpinner.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, billingShippingInfo.getCountryNameList()));
        binding.shippingCountrySpinner.setOnItemSelectedListener(new ShippingCountrySelectedListener(this));
    }

    /**
     * Copies the account's first, middle and last name, suffix and prefix into both the billing
     * and the shipping fields. Null or empty values are skipped, so the existing field values
     * remain. A logged-in customer's stored email goes into both forms. The passed object is
     * changed in place.
     */
    public void prefillFromAccount(BillingShippingInfoData info) {
        if (info.getFirstName() != null && !info.getFirstName().isEmpty()) {
            info.setBillingFirstName(info.getFirstName());
            info.setShippingFirstName(info.getFirstName());
        }

        if (info.getMiddleName() != null && !info.getMiddleName().isEmpty()) {
            info.setBillingMiddleName(info.getMiddleName());
            info.setShippingMiddleName(info.getMiddleName());
        }

        if (info.getLastName() != null && !info.getLastName().isEmpty()) {
            info.setBillingLastName(info.getLastName());
            info.setShippingLastName(info.getLastName());
        }

        if (info.getSuffixValue() != null && !info.getSuffixValue().isEmpty()) {
            info.setBillingSuffixValue(info.getSuffixValue());
            info.setShippingSuffixValue(info.getSuffixValue());
        }

        if (CustomerHelper.isLoggedIn(getContext())) {
            info.setBillingEmail(CustomerHelper.getCustomerEmail(getContext()));
            info.setShippingEmail(CustomerHelper.getCustomerEmail(getContext()));
        }

        if (info.getPrefixValue() != null && !info.getPrefixValue().isEmpty()) {
            info.setBillingPrefixValue(info.getPrefixValue());
            info.setShippingPrefixValue(info.getPrefixValue());
        }
    }

}
