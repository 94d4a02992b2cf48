/*
 * Shows an address form and fills it from the store API, a picked address or the device location.
 * onCreate shows a progress dialog and requests the form data for the billing address id in the
 * intent; the response goes to NewAddressResponseCallback, which holds this activity. The setup
 * methods build the street list, spinners and GDPR text from addressFormData, and all but
 * setupGdprText read it without a null check. requestLocation gets permission and registers for
 * network-provider updates, and onLocationChanged reverse-geocodes the fix into addressFormData
 * and stops the updates. The alertDialog field is replaced by each step that shows a dialog, and
 * later steps dismiss whichever dialog it holds.
 */
package com.lorvilia.mobikul.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.StreetAddressAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.binding.AddressFormBinding;
import com.lorvilia.mobikul.helper.AddressHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.DownloadHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.address.AddressData;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Callback;

public class NewAddressActivity extends BaseMobikulActivity implements LocationListener {
    /**
     * Id of the address being edited, read from the intent with 0 when absent. It is sent with the
     * form request, bound to the layout and put into the GDPR address-info download URL.
     */
    public int billingAddressId = 0;
    /**
     * Created once per activity and holding it, so the form response can reach the binding and the
     * data fields.
     */
    final Callback<AddressFormResponseData> addressFormCallback = new NewAddressResponseCallback(this);
    AddressFormBinding binding;
    /**
     * Null until assigned; among the methods here only setupGdprText checks it before use.
     */
    AddressFormResponseData addressFormData;
    /**
     * Obtained in requestLocation and null before that, which is why onDestroy checks it before
     * removing updates.
     */
    private LocationManager locationManager;

    /**
     * Not cancelable, so the user has to answer yes or no; each button has its own listener
     * holding this activity.
     */
    private void showGpsAlertDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(NewAddressActivity.this, R.style.AlertDialogTheme);
        alert.setMessage(R.string.GPS_alert).setCancelable(false)
                .setPositiveButton(getString(R.string.yes), new NewAddressLocationListener(this))
                .setNegativeButton(getString(R.string.no), new NewAddressCancelListener(this));
        alert.create().show();
    }

    /**
     * Creates a new adapter from the current street lines and the configured line count. The
     * lookup and location code call this again after they replace the street list, so the list
     * shows the new lines.
     */
    final void setupStreetAdapter() {
        binding.addressList.setLayoutManager(new LinearLayoutManager(this));
        binding.addressList.setAdapter(new StreetAddressAdapter(this, addressFormData.getAddressData().getStreet(), addressFormData.getStreetLineCount()));
    }

    final void setupCountrySpinner() {
        // The name list is built first because the adapter below reads it; the selection is the
        // index of the saved country in that list.
        addressFormData.initCountryNameList();
        ArrayAdapter<String> countryAdapter = new ArrayAdapter<>(NewAddressActivity.this, android.R.layout.simple_spinner_dropdown_item, addressFormData.getCountryNameList());
        binding.countrySpinner.setAdapter(countryAdapter);
        binding.countrySpinner.setSelection(addressFormData.getSelectedCountryPositionFromAddressData());
        binding.countrySpinner.setOnItemSelectedListener(new NewAddressCountryListener(this));
    }

    final void setupGdprText() {
        if (addressFormData != null && addressFormData.isGdprEnable() && addressFormData.isGdprDisplayOnAddressPage()) {
            String termAndConditionText = getString(R.string.terms_and_conditions);
            String str = getString(R.string.agree_to_terms_and_conditions);
            int indexOfTermAndCondition = str.indexOf(termAndConditionText);
            SpannableString ss = new SpannableString(str);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_special)),
                    indexOfTermAndCondition, indexOfTermAndCondition + termAndConditionText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new NewAddressGdprSpan(this), indexOfTermAndCondition, indexOfTermAndCondition + termAndConditionText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.gdprAgreeCheckBox.setText(ss);
            // LinkMovementMethod is what delivers taps to the click span; a highlight color of 0
            // is transparent, so tapping leaves no colored block behind.
            binding.gdprAgreeCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
            binding.gdprAgreeCheckBox.setHighlightColor(0);
        }
    }

    /**
     * The spinner is built only when the prefix is visible, has options and the option list is
     * non-empty.
     */
    final void setupPrefixSpinner() {
        if (addressFormData.getIsPrefixVisible() && addressFormData.isPrefixHasOptions() && addressFormData.getPrefixOptions().size() > 0) {
            List<String> prefixOptionList = new ArrayList<>();
            // For an optional prefix, a blank first entry lets the user pick none, which moves
            // every option down one place. For example, options [Mr, Ms] become ["", Mr, Ms], so
            // Ms is at index 2. getPrefixSelectedItemPosition is used as an index into this list,
            // so it has to count that blank.
            if (!addressFormData.getIsPrefixRequired())
                prefixOptionList.add("");
                for (int i = 0; i < addressFormData.getPrefixOptions().size(); i++) {
                    prefixOptionList.add(addressFormData.getPrefixOptions().get(i));
                }
            ArrayAdapter<String> prefixAdapter = new ArrayAdapter<>(NewAddressActivity.this, android.R.layout.simple_spinner_dropdown_item, prefixOptionList);
            binding.prefixSpinner.setAdapter(prefixAdapter);
            binding.prefixSpinner.setSelection(addressFormData.getPrefixSelectedItemPosition());
            binding.prefixSpinner.setOnItemSelectedListener(new NewAddressPrefixListener(this));
        }
    }

    /**
     * Same steps as setupPrefixSpinner, applied to the suffix fields and spinner.
     */
    final void setupSuffixSpinner() {
        if (addressFormData.getIsSuffixVisible() && addressFormData.isSuffixHasOptions() && addressFormData.getSuffixOptions().size() > 0) {
            List<String> suffixOptionList = new ArrayList<>();
            // An optional suffix gets a blank first entry, shifting each option by one place as in
            // the prefix list.
            if (!addressFormData.getIsSuffixRequired())
                suffixOptionList.add("");
                for (int i = 0; i < addressFormData.getSuffixOptions().size(); i++) {
                    suffixOptionList.add(addressFormData.getSuffixOptions().get(i));
                }
            ArrayAdapter<String> prefixAdapter = new ArrayAdapter<>(NewAddressActivity.this, android.R.layout.simple_spinner_dropdown_item, suffixOptionList);
            binding.suffixSpinner.setAdapter(prefixAdapter);
            binding.suffixSpinner.setSelection(addressFormData.getSuffixSelectedItemPosition());
            binding.suffixSpinner.setOnItemSelectedListener(new NewAddressSuffixListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_address);
        setHomeAsUpEnabled(true);
        setTitle(getIntent().getStringExtra("activityTitle"));

        billingAddressId = getIntent().getIntExtra("billingAddressId", 0);
        // The address id is also handed to the layout as its region id variable.
        binding.setRegionId(billingAddressId);
        // This progress dialog stays up after onCreate returns; it is not cancelable by default
        // here.
        alertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        alertDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.colorAccent));
        alertDialog.setTitleText(getString(R.string.please_wait));
        alertDialog.show();
        ApiInterface mobikulApi = RetrofitClient.getMobikulRetrofit().create(ApiInterface.class);
        // The request sends the session value, the API credentials, the customer and store ids and
        // the address id. It completes asynchronously through addressFormCallback, so
        // addressFormData is not yet set when onCreate returns.
        mobikulApi.getAddressFormData(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getCustomerId(this), CustomerHelper.getStoreId(this), billingAddressId).enqueue(addressFormCallback);

        binding.scrollContainer.setOnScrollChangeListener(new NewAddressScrollListener(this));
    }

    public int getBillingAddressId() {
        return billingAddressId;
    }

    public AddressFormBinding getBinding() {
        return binding;
    }

    /**
     * Creates empty address data if there is none, then fills a first or last name that is null or
     * empty with the form's own name. Non-empty names already there are kept.
     */
    public void ensureAddressNames() {
        if (addressFormData.getAddressData() == null)
            addressFormData.setAddressData(new AddressData());

        if (addressFormData.getAddressData().getFirstname() == null || addressFormData.getAddressData().getFirstname().isEmpty())
            addressFormData.getAddressData().setFirstname(addressFormData.getFirstName());

        if (addressFormData.getAddressData().getLastname() == null || addressFormData.getAddressData().getLastname().isEmpty())
            addressFormData.getAddressData().setLastname(addressFormData.getLastName());
    }

    /**
     * Opens an address picker and copies the chosen address into the form.
     */
    public void fillAddressFromLookup() {
        AddressPickerDialog picker = AddressPickerDialog.Companion.newInstance();
        picker.setOnAddressSelectedListener(address -> {
            String fullAdd = address.getAddressLine(0);
            String area = address.getFeatureName();
            List<String> street = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                if (i < addressFormData.getStreetLineCount())
                    street.add(address.getAddressLine(i));
            }
            addressFormData.getAddressData().setStreet(street);
            setupStreetAdapter();

            addressFormData.getAddressData().setRegion(address.getAdminArea());
            addressFormData.getAddressData().setCity(address.getLocality());
            addressFormData.getAddressData().setPostcode(address.getPostalCode());
            // A country position of 0 leaves the spinner unchanged. The state lookup still reads
            // the states of the country at that position.
            int countryPosition = AddressHelper.getCountryPosition(addressFormData.getCountryData(), address.getCountryCode());
            if (countryPosition != 0) {
                binding.countrySpinner.setSelection(countryPosition);
            }
            if (addressFormData.getCountryData().get(countryPosition).getStates() != null
                    && addressFormData.getCountryData().get(countryPosition).getStates().size() > 0) {
                int statePosition = AddressHelper.getStatePosition(addressFormData.getCountryData().get(countryPosition).getStates(), address.getAdminArea());
                if (statePosition != 0) {
                    binding.stateSpinner.setSelection(statePosition);
                }
            }
            // Rebinding the whole form refreshes the region, city and postcode fields set above.
            binding.setAddressForm(addressFormData);

        });
        picker.show(getSupportFragmentManager(), picker.getTag());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestLocation leaves a progress dialog open when it has to ask for permission, so the
        // answer to any request closes it first.
        alertDialog.dismiss();
        switch (requestCode) {
            // Location request: on grant, requestLocation runs again and now passes its permission
            // check. A denial or an empty result, as from a cancelled request, does nothing more.
            case 1001:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestLocation();
                }
                break;
            // Storage request for the GDPR download: on grant, it queues a PDF of this address's
            // information, built from the store URL and billingAddressId.
            case 2001:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    DownloadHelper.enqueueDownload(NewAddressActivity.this, RetrofitClient.getStoreUrl() + "app/index.php//appgdprhttp/gdpr/addressInfo?addressId=" + billingAddressId, getString(R.string.customer_address_information_file_name), "application/pdf");
                }
                break;
        }

    }

    /**
     * Replaces alertDialog with a cancelable progress dialog before any other step, so every path
     * below leaves one showing.
     */
    public void requestLocation() {
        alertDialog = new SweetAlertDialog(NewAddressActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        alertDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.colorAccent));
        alertDialog.setTitleText(getString(R.string.please_wait));
        alertDialog.setCancelable(true);
        alertDialog.show();

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // ask for the location permission if it is not granted yet
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The toast appears only when the system says an explanation is due; both branches
            // request the same permission with code 1001, whose answer is handled in
            // onRequestPermissionsResult.
            if (ActivityCompat.shouldShowRequestPermissionRationale(NewAddressActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                Toast.makeText(this, R.string.gps_access_needed_toast_msg, Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
            }
            return;
        }
        // When the network provider is off, the user is asked to turn location on, but updates are
        // still registered.
        if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            showGpsAlertDialog();
        }
        // A minimum time and distance of 0 ask for updates as often as the provider gives them;
        // onLocationChanged removes the listener, so only one fix is used.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);

    }

    /**
     * Reverse-geocodes the fix and fills the form like fillAddressFromLookup, using the first
     * geocoder result.
     */
    @Override
    public void onLocationChanged(Location location) {
        final double lat = location.getLatitude();
        final double lng = location.getLongitude();
        // Set only once every field has been applied; a geocoder exception or an empty result
        // leaves it false.
        boolean filled = false;
        try {
            Log.d("location", lat + "-------" + lng);
            Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
            // At most one result. An empty list shows the same toast as a null one.
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses != null && !addresses.isEmpty()) {
                List<String> street = new ArrayList<>();
                // Up to two lines, limited by the street line count, as in fillAddressFromLookup.
                for (int i = 0; i < 2; i++) {
                    if (i < addressFormData.getStreetLineCount())
                        street.add(addresses.get(0).getAddressLine(i));
                }
                addressFormData.getAddressData().setStreet(street);
                setupStreetAdapter();

                addressFormData.getAddressData().setRegion(addresses.get(0).getAdminArea());
                addressFormData.getAddressData().setCity(addresses.get(0).getLocality());
                addressFormData.getAddressData().setPostcode(addresses.get(0).getPostalCode());
                int countryPosition = AddressHelper.getCountryPosition(addressFormData.getCountryData(), addresses.get(0).getCountryCode());
                // Position 0 leaves the country spinner as it was.
                if (countryPosition != 0) {
                    binding.countrySpinner.setSelection(countryPosition);
                }
                if (addressFormData.getCountryData().get(countryPosition).getStates() != null
                        && addressFormData.getCountryData().get(countryPosition).getStates().size() > 0) {
                    int statePosition = AddressHelper.getStatePosition(addressFormData.getCountryData().get(countryPosition).getStates(), addresses.get(0).getAdminArea());
                    if (statePosition != 0) {
                        binding.stateSpinner.setSelection(statePosition);
                    }
                }
                binding.setAddressForm(addressFormData);
                filled = true;
            } else {
                Toast.makeText(NewAddressActivity.this, R.string.unable_to_get_exact_address, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(NewAddressActivity.this, R.string.unable_to_get_exact_address, Toast.LENGTH_SHORT).show();
        }
        // Without a filled form, the progress dialog closes and updates stop, so no later fix is
        // handled.
        if (!filled) {
            alertDialog.dismiss();
            locationManager.removeUpdates(this);
            return;
        }

        // Only when neither fine nor coarse location is granted, fine location is requested again
        // and the method returns. Updates then stay registered and the dialog stays open for
        // onRequestPermissionsResult to close.
        if (ContextCompat.checkSelfPermission(NewAddressActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(NewAddressActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(NewAddressActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                Toast.makeText(NewAddressActivity.this, R.string.gps_access_needed_toast_msg, Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(NewAddressActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
            } else {
                ActivityCompat.requestPermissions(NewAddressActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
            }
            return;
        }
        alertDialog.dismiss();
        alertDialog = new SweetAlertDialog(NewAddressActivity.this, SweetAlertDialog.SUCCESS_TYPE);
        alertDialog.setTitleText(getString(R.string.success));
        alertDialog.setCancelable(true);
        alertDialog.show();
        // show() creates the dialog's views, so the content text and confirm button are looked up
        // only after it.
        TextView text = (TextView) alertDialog.findViewById(R.id.content_text);
        text.setMinLines(2);
        // The button height comes from a dimension resource; the margins and padding are raw pixel
        // values.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.contextual_icon_dimens));
        layoutParams.setMargins(15, 5, 15, 5);
        alertDialog.findViewById(R.id.confirm_button).setLayoutParams(layoutParams);
        alertDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
        alertDialog.findViewById(R.id.confirm_button).setBackground(getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
        // Stops updates after the first fix that filled the form.
        locationManager.removeUpdates(this);
    }

    @Override
    protected void onDestroy() {
        // Stops location callbacks to this activity; locationManager is null if requestLocation
        // never ran.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    /**
     * Status and provider changes are ignored; only onLocationChanged acts on location events.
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
}
