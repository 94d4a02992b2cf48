/*
 * Handles taps on a product page: changing the quantity, opening fragments for reviews,
 * description and extra details, starting seller and share intents, and building the option JSON
 * sent with wishlist and cart requests. addToWishlist2 and addToCart2 read the option widgets the
 * product page placed in productView.binding's mOptionsContainer and mShareContainer. They find
 * each widget by a tag made from its index in the product data, so the views and the data lists
 * must stay in the same order. Before enqueuing a Retrofit call, both store request state in
 * fields (productName, qty and, for the cart, buyNow and qtyText), and the callbacks were built
 * with this handler. addToCart2 checks required choices and stops with an error dialog, while
 * addToWishlist2 only gathers what is selected.
 */
package com.lorvilia.mobikul.handler;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.firebase.AnalyticsTracker;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.DialogUtils;
import com.lorvilia.mobikul.helper.ErrorHelper;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;
import com.lorvilia.mobikul.model.product.AdditionalInformationData;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Callback;

public class ProductActionHandler {
    /**
     * The page fragment this handler serves. It supplies the context, strings, resources and the
     * loaded product, and its own binding holds the option containers read by both add methods.
     * That binding is separate from productBinding below.
     */
    final com.lorvilia.mobikul.fragment.ProductPageFragment productView;
    /**
     * Used here only to show and start mLottieView when a wishlist add begins.
     */
    com.lorvilia.mobikul.binding.CatalogSingleProductBinding productBinding;
    /**
     * Both callbacks are created once per handler and given this instance, so every request from
     * this handler reports to the same two objects.
     */
    final Callback<ProductAddToCartResponse> addToCartCallback = new AddToCartCallback(this);
    final Callback<CatalogProductAddToWishlistResponse> wishlistCallback = new ProductWishlistCallback(this);
    /**
     * Each is replaced by a new JSONObject at the start of its add method. They hold only the
     * options from the most recent call.
     */
    JSONObject cartOptions, wishlistOptions;
    /**
     * Set by both add methods. addToCart2 sets it first, so every validation dialog is titled with
     * the product name.
     */
    String productName;
    SweetAlertDialog dialog;
    /**
     * Assigned only in addToCart2, and only after every check has passed, just before the cart
     * request is sent.
     */
    boolean buyNow;
    /**
     * The quantity string copied from the product when a cart request is about to be sent. It is
     * parsed to an int for the request.
     */
    String qtyText;
    /**
     * Despite its name, both add methods store the product id here, and it is passed as the
     * product argument of the wishlist and cart requests.
     */
    int qty;

    /**
     * Only stores the two references. Nothing is read from them until a handler method runs.
     */
    public ProductActionHandler(com.lorvilia.mobikul.fragment.ProductPageFragment productView, com.lorvilia.mobikul.binding.CatalogSingleProductBinding productBinding) {
        this.productView = productView;
        this.productBinding = productBinding;
    }

    /**
     * Parses the product's quantity string, adds one and writes it back as a string, so "3"
     * becomes "4". A quantity that is not an integer throws NumberFormatException here, and no
     * upper limit is checked in this method.
     */
    public void increaseQty(View v, CatalogSingleProductData product) {
        product.setQty((String.valueOf(Integer.parseInt(product.getQty()) + 1)));
    }

    /**
     * A guest flag of true skips the login check. Otherwise the review form opens only for a
     * logged-in customer. The context is cast to NewProductActivity, so this works only while the
     * fragment is hosted by that activity.
     */
    public void openReviewForm(View v, boolean isGuest) {
        if (isGuest || com.lorvilia.mobikul.helper.CustomerHelper.isLoggedIn(productView.getContext())) {
            FragmentTransaction transaction = ((NewProductActivity) productView.getContext()).getSupportFragmentManager().beginTransaction();
            // Uses add, not replace, over android.R.id.content, so the product page stays beneath
            // the form. The form receives the product's rating form data, id, both GDPR flags and
            // the GDPR review information.
            transaction.add(android.R.id.content, com.lorvilia.mobikul.fragment.CreateReviewFragment.newInstance(productView.product.getRatingFormData(), productView.product.getId(), productView.product.isGdprEnable(), productView.product.isGdprDisplayOnReviewPages(), productView.product.getGdprReviewInformationData()), com.lorvilia.mobikul.fragment.CreateReviewFragment.class.getSimpleName());
            // With this back-stack entry, Back pops the form and shows the product page again.
            transaction.addToBackStack(NewProductActivity.class.getSimpleName() + "backstack");
            transaction.commit();
        } else {
            // Reached only when the caller did not mark the user as a guest and no customer is
            // logged in.
            Toast.makeText(productView.getContext(), productView.getString(R.string.please_login_to_write_reviews), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The target activity class comes from the application object's getSearchActivity, and the
     * seller id travels as the "sellerId" extra. The view's application context must be a
     * MobikulApplication, or the cast throws.
     */
    public void openSellerProfile(View v, int sellerId) {
        Intent sellerProfileIntent = new Intent(productView.getContext(), ((MobikulApplication) v.getContext().getApplicationContext()).getSearchActivity());
        sellerProfileIntent.putExtra("sellerId", sellerId);
        productView.startActivity(sellerProfileIntent);
    }

    /**
     * The base app has no screen to contact a seller, so this opens the seller the same way as
     * openSellerProfile, through the application's search activity.
     */
    public void onClickContactSeller(View v, int sellerId) {
        openSellerProfile(v, sellerId);
    }

    /**
     * Shares the product's URL as plain text through the system chooser.
     */
    public void onClickShare(View v, String productUrl, int productId, String productName) {
        // The share is logged before the chooser opens, so it counts even if the user then
        // cancels.
        AnalyticsTracker.logShare(productView.getContext(), productId, productName);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, productName);
        shareIntent.putExtra(Intent.EXTRA_TEXT, productUrl);
        // A null title lets the system chooser use its own heading.
        productView.startActivity(Intent.createChooser(shareIntent, null));
    }

    /**
     * Opens the description over the whole content area with slide animations. It uses the same
     * NewProductActivity cast and back-stack name as the other fragment openers here.
     */
    public void openDetailFragment(View v, String description) {
        FragmentTransaction transaction = ((NewProductActivity) productView.getContext()).getSupportFragmentManager().beginTransaction();
        // Animations are given in the order enter, exit, pop-enter, pop-exit. The page slides in
        // from the right, and on Back it slides out to the right.
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.add(android.R.id.content, com.lorvilia.mobikul.fragment.ProductDescriptionFragment.newInstance(description));
        transaction.addToBackStack(NewProductActivity.class.getSimpleName() + "backstack");
        transaction.commit();
    }

    /**
     * Same pattern as openDetailFragment, but it passes the additional information list into a new
     * AdditionalInformationFragment.
     */
    public void showAdditionalInfo(View v, List<AdditionalInformationData> additionalInformationData) {
        FragmentTransaction transaction = ((NewProductActivity) productView.getContext()).getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.add(android.R.id.content, com.lorvilia.mobikul.fragment.AdditionalInformationFragment.newInstance(additionalInformationData));
        transaction.addToBackStack(NewProductActivity.class.getSimpleName() + "backstack");
        transaction.commit();
    }

    /**
     * Takes the review list from the product already loaded in productView rather than from a
     * parameter, so it reflects whatever that product currently holds.
     */
    public void showReviews(View v) {
        FragmentTransaction transaction = ((NewProductActivity) productView.getContext()).getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.add(android.R.id.content, com.lorvilia.mobikul.fragment.ProductReviewsFragment.newInstance(productView.product.getReviewList()));
        transaction.addToBackStack(NewProductActivity.class.getSimpleName() + "backstack");
        transaction.commit();
    }

    /**
     * Mirrors increaseQty: "2" becomes "1". The value is not clamped in this method, so any lower
     * limit must come from the caller or the view.
     */
    public void decreaseQty(View v, CatalogSingleProductData product) {
        product.setQty((String.valueOf(Integer.parseInt(product.getQty()) - 1)));
    }

    /**
     * Passes the message, its type and the quantity error text straight to MessageHelper with the
     * fragment's context.
     */
    public void showMessage(View v, String message, int messageType, String quantityErr) {
        com.lorvilia.mobikul.helper.MessageHelper.show(productView.getContext(), message, messageType, quantityErr);
    }

    /**
     * For a logged-in customer, this builds wishlistOptions from the selected widgets and sends
     * it. A guest only sees a toast. Unlike addToCart2, it sends the request even when choices are
     * missing, with whatever was gathered.
     */
    public void addToWishlist2(View v, int productId, String productName, CatalogSingleProductData data) {
        if (com.lorvilia.mobikul.helper.CustomerHelper.isLoggedIn(productView.getContext())) {
            // The animation starts before any option is read or the request is sent.
            productBinding.mLottieView.setVisibility(View.VISIBLE);
            productBinding.mLottieView.playAnimation();
            // The product id goes into qty, and it is later sent as the wishlist product id.
            this.qty = productId;
            this.productName = productName;
            wishlistOptions = new JSONObject();

            // Each product type is handled in its own try block. An exception in one section, such
            // as a missing view or an unparseable number, drops only that section's key, and the
            // request is still sent.
            try {
                // For a grouped product, each child row is tagged with its Integer index, and its
                // quantity field has id qty. Only rows above zero are sent, keyed by the child
                // product id. For example, rows reading "0", "2" and "1" give two entries, "2" and
                // "1". An empty field throws, so super_group is left out entirely.
                if (data.getTypeId().equals("grouped")) {
                    JSONObject mOptionsObj = new JSONObject();

                    for (int i = 0; i < data.getGroupedData().size(); i++) {
                        EditText qty = (EditText) productView.binding.mOptionsContainer.findViewWithTag(i).findViewById(R.id.qty);
                        if (Integer.parseInt(qty.getText().toString()) > 0) {
                            mOptionsObj.put(data.getGroupedData().get(i).getId(), qty.getText().toString());
                        }
                    }

                    wishlistOptions.put("super_group", mOptionsObj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Runs only for an available bundle whose option list is not empty. Emptiness is
                // tested by comparing the list's string form with "[]".
                if (data.getTypeId().equals("bundle") && !data.getBundleOptions().toString().equals("[]") && data.getIsAvailable()) {
                    JSONObject mOptionsObj = new JSONObject();
                    JSONObject mQtyObj = new JSONObject();
                    for (int x = 0; x < data.getBundleOptions().size(); x++) {
                        // Maps the option type text to a number for the second switch. An unknown
                        // type keeps -1, matches no case, and that option is left out.
                        final String bundleType = data.getBundleOptions().get(x).getType();
                        int bundleTypeID = -1;
                        switch (bundleType) {
                            case "select":
                                bundleTypeID = 0;
                                break;
                            case "radio":
                                bundleTypeID = 1;
                                break;
                            case "checkbox":
                                bundleTypeID = 2;
                                break;
                            case "multi":
                                bundleTypeID = 3;
                                break;
                        }
                        switch (bundleTypeID) {
                            case 0:
                                // Each bundle option's row is tagged "bundleoption" plus its index
                                // x, and the spinner and quantity field are looked up inside that
                                // row.
                                Spinner spinner = (Spinner) productView.binding.mOptionsContainer.findViewWithTag("bundleoption" + x).findViewById(R.id.dropdown_bundle_option_spinner);
                                EditText qty = (EditText) productView.binding.mOptionsContainer.findViewWithTag("bundleoption" + x).findViewById(R.id.qty_et);
                                int pos = spinner.getSelectedItemPosition();
                                Log.d("DEBUG", "onClickAddToWishlistBtn: " + pos);
                                // Position 0 means nothing is chosen. The chosen item's view tag,
                                // not the spinner position, is the index into the option values,
                                // so a tag of "1" picks the second value's id.
                                if (pos != 0) {
                                    mOptionsObj.put(data.getBundleOptions().get(x).getOptionId(), data.getBundleOptions().get(x).getOptionValues().get(Integer.parseInt(spinner.getSelectedView().getTag().toString())).getOptionValueId());
                                    mQtyObj.put(data.getBundleOptions().get(x).getOptionId(), qty.getText().toString());
                                }
                                break;
                            case 1:
                                RadioGroup radioGroup = (RadioGroup) productView.binding.mOptionsContainer.findViewWithTag("bundleoption" + x).findViewById(R.id.bundle_option_rg);
                                EditText qty1 = (EditText) productView.binding.mOptionsContainer.findViewWithTag("bundleoption" + x).findViewById(R.id.qty_et);
                                // A checked id of -1 means no radio button is selected, and the
                                // option is skipped.
                                if (radioGroup.getCheckedRadioButtonId() != -1) {
                                    // The checked button is found from the page root by its id,
                                    // and its tag is parsed as the index into this option's
                                    // values.
                                    RadioButton radioButton = productView.binding.getRoot().findViewById(radioGroup.getCheckedRadioButtonId());
                                    mOptionsObj.put(data.getBundleOptions().get(x).getOptionId(), data.getBundleOptions().get(x).getOptionValues().get(Integer.parseInt(radioButton.getTag().toString())).getOptionValueId());
                                    mQtyObj.put(data.getBundleOptions().get(x).getOptionId(), qty1.getText().toString());
                                }
                                break;
                            case 2:
                            case 3:
                                // Each checkbox inside the option row is tagged with its Integer
                                // index y. The ids of the checked values go into an array, and
                                // that array is stored even when it is empty.
                                JSONArray tempJsonArr = new JSONArray();
                                for (int y = 0; y < data.getBundleOptions().get(x).getOptionValues().size(); y++) {
                                    CheckBox checkbox = (CheckBox) productView.binding.mOptionsContainer.findViewWithTag("bundleoption" + x).findViewWithTag(y);
                                    if (checkbox.isChecked()) {
                                        tempJsonArr.put(data.getBundleOptions().get(x).getOptionValues().get(Integer.parseInt(checkbox.getTag().toString())).getOptionValueId());
                                    }
                                }
                                mOptionsObj.put(data.getBundleOptions().get(x).getOptionId(), tempJsonArr);
                                break;
                        }
                    }
                    // Both objects are added even if they are empty. Quantities exist only for
                    // select and radio options, since the checkbox and multi cases store no
                    // quantity.
                    wishlistOptions.put("bundle_option", mOptionsObj);
                    wishlistOptions.put("bundle_option_qty", mQtyObj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Link checkboxes are read by position: link y is child y + 1 of
                // mOptionsContainer, so the layout must keep them directly after its first child
                // and in link order. Keys count only the checked links, so if links A, B and C
                // have B and C checked, the result is "0" for B's id and "1" for C's id.
                if (data.getTypeId().equals("downloadable")) {
                    JSONObject linkObj = new JSONObject();
                    int z = 0;
                    // When links are not bought separately, no checkbox is read and "links" is
                    // sent as an empty object.
                    if (data.getLinks().getLinksPurchasedSeparately() == 1) {
                        for (int y = 0; y < data.getLinks().getLinkData().size(); y++) {
                            if (((CheckBox) productView.binding.mOptionsContainer.getChildAt(y + 1)).isChecked()) {
                                linkObj.put(String.valueOf(z++), data.getLinks().getLinkData().get(y).getId());
                            }
                        }
                    }
                    wishlistOptions.put("links", linkObj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // For each attribute, the spinner inside the row tagged "config" plus i returns a
                // string at its selected position. That string is parsed as the index into the
                // attribute's options. An empty or non-numeric string throws, so super_attribute
                // is left out.
                if (data.getTypeId().equals("configurable")) {
                    JSONObject mOptionsObj = new JSONObject();
                    for (int i = 0; i < data.getConfigurableData().getAttributes().size(); i++) {
                        Spinner spinner = (Spinner) productView.binding.mOptionsContainer.findViewWithTag("config" + i).findViewById(R.id.spinner_configurable_item);
                        String selectedPos = (String) spinner.getItemAtPosition(spinner.getSelectedItemPosition());
                        // The focus flags are set on each spinner the loop reaches, before its
                        // value is parsed.
                        spinner.setFocusable(true);
                        spinner.setFocusableInTouchMode(true);
                        String selectedId = data.getConfigurableData().getAttributes().get(i).getOptions().get(Integer.parseInt(selectedPos)).getId();
                        mOptionsObj.put(data.getConfigurableData().getAttributes().get(i).getId(), selectedId);
                    }
                    wishlistOptions.put("super_attribute", mOptionsObj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Custom options live in mShareContainer, and each input or holder is tagged with
                // its Integer index in the custom options list.
                if (data.getCustomOptions().size() != 0) {
                    JSONObject optionsObj = new JSONObject();

                    for (int i = 0; i < data.getCustomOptions().size(); i++) {
                        switch (data.getCustomOptions().get(i).getType()) {
                            // Text and area values are sent as typed, including empty text.
                            case "field":
                            case "area":
                                final EditText mET = productView.binding.mShareContainer.findViewWithTag(i);
                                optionsObj.put(data.getCustomOptions().get(i).getOptionId(), mET.getText().toString());
                                break;
                            // File options send nothing from this method.
                            case "file":
                                break;
                            // Position 0 means no choice. Position p maps to option value p - 1,
                            // so position 2 sends the second value, keyed by its option id with
                            // its option type id as the value.
                            case "drop_down":
                                final Spinner mSpinner = productView.binding.mShareContainer.findViewWithTag(i);
                                int pos = mSpinner.getSelectedItemPosition();
                                if (pos != 0) {
                                    optionsObj.put(data.getCustomOptions().get(i).getOptionValues().get(pos - 1).getOptionId(), data.getCustomOptions().get(i).getOptionValues().get(pos - 1).getOptionTypeId());
                                }
                                break;
                            case "radio":
                                // With nothing checked, the returned id finds no button, and
                                // indexOfChild returns -1, so the option is skipped. A checked
                                // button sends its tag string as the value.
                                final RadioGroup radioGroup = productView.binding.mShareContainer.findViewWithTag(i);
                                final RadioButton selectedButton = productView.binding.getRoot().findViewById(radioGroup.getCheckedRadioButtonId());
                                int Index = radioGroup.indexOfChild(selectedButton);
                                if (Index != -1) {
                                    optionsObj.put(data.getCustomOptions().get(i).getOptionId(), selectedButton.getTag().toString());
                                }
                                break;
                            case "checkbox":
                            case "multiple":
                                // Every child of the holder is cast to CheckBox, and each checked
                                // box's tag string is added to the array.
                                final JSONArray checkboxArray = new JSONArray();
                                final LinearLayout holder = productView.binding.mShareContainer.findViewWithTag(i);
                                // Loop through checkboxes
                                for (int childCount = 0; childCount < holder.getChildCount(); childCount++) {
                                    CheckBox checkbox = (CheckBox) holder.getChildAt(childCount);
                                    if (checkbox.isChecked()) {
                                        checkboxArray.put(checkbox.getTag().toString());
                                    }
                                }
                                optionsObj.put(data.getCustomOptions().get(i).getOptionId(), checkboxArray);
                                break;
                            // The holder tagged i contains either dateET or timeET, chosen by the
                            // option type. An empty field sends nothing.
                            case "date":
                            case "time":
                                final LinearLayout fieldHolder = productView.binding.mShareContainer.findViewWithTag(i);
                                final EditText selectedET;
                                if (data.getCustomOptions().get(i).getType().equals("date")) {
                                    selectedET = fieldHolder.findViewById(R.id.dateET);
                                } else {
                                    selectedET = fieldHolder.findViewById(R.id.timeET);
                                }
                                if (!selectedET.getText().toString().isEmpty()) {
                                    if (data.getCustomOptions().get(i).getType().equals("date")) {
                                        // The date text is split on "/", and its first, second and
                                        // third parts are sent as month, day and year. Text with
                                        // fewer than three parts throws, which drops the whole
                                        // "options" object.
                                        final String[] split = selectedET.getText().toString().split("/");
                                        JSONObject timeObj = new JSONObject();
                                        timeObj.put("month", split[0]);
                                        timeObj.put("day", split[1]);
                                        timeObj.put("year", split[2]);
                                        optionsObj.put(data.getCustomOptions().get(i).getOptionId(), timeObj);
                                    } else {
                                        // The time text is split on ":" and then on a space, so
                                        // "10:30 AM" gives hour "10", minute "30" and day_part
                                        // "AM". Text without both separators throws and drops all
                                        // custom options.
                                        final String[] split = selectedET.getText().toString().split(":");
                                        final String[] nextSplit = split[1].split(" ");
                                        JSONObject timeObj = new JSONObject();
                                        timeObj.put("hour", split[0]);
                                        timeObj.put("minute", nextSplit[0]);
                                        timeObj.put("day_part", nextSplit[1]);
                                        optionsObj.put(data.getCustomOptions().get(i).getOptionId(), timeObj);
                                    }
                                }
                                break;
                            case "date_time":
                                // Date-and-time options use two separate layouts tagged "date"
                                // plus i and "time" plus i. Both fields must hold text, and the
                                // six parts are merged into one object under the option id.
                                final View dateLayout = productView.binding.mShareContainer.findViewWithTag("date" + i);
                                final View timeLayout = productView.binding.mShareContainer.findViewWithTag("time" + i);
                                final EditText dateET = dateLayout.findViewById(R.id.dateET);
                                final EditText timeET = timeLayout.findViewById(R.id.timeET);

                                final JSONObject dateObj = new JSONObject();

                                if (!dateET.getText().toString().isEmpty() && !timeET.getText().toString().isEmpty()) {
                                    final String[] dateSplit = dateET.getText().toString().split("/");
                                    final String[] timeSplit = timeET.getText().toString().split(":");
                                    final String[] timeSplitNext = timeSplit[1].split(" ");

                                    dateObj.put("month", dateSplit[0]);
                                    dateObj.put("day", dateSplit[1]);
                                    dateObj.put("year", dateSplit[2]);
                                    dateObj.put("hour", timeSplit[0]);
                                    dateObj.put("minute", timeSplitNext[0]);
                                    dateObj.put("day_part", timeSplitNext[1]);

                                    optionsObj.put(data.getCustomOptions().get(i).getOptionId(), dateObj);
                                }
                                break;
                        }
                    }
                    // Added only when the product has at least one custom option.
                    wishlistOptions.put("options", optionsObj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The event is logged with the product id held in qty, and only for logged-in
            // customers, since guests return earlier.
            AnalyticsTracker.logAddToWishlist(productView.getContext(), qty, this.productName);
            // Sends the session value, the two fixed account strings, customer id, product id and
            // store id. The options go as a serialized string, while the cart request passes the
            // JSONObject itself.
            RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).addToWishlist(SessionHolder.getInstance().getValue(),
                    "YOUR_API_USERNAME",
                    "YOUR_API_PASSWORD",
                    CustomerHelper.getCustomerId(productView.getContext()),
                    qty,
                    CustomerHelper.getStoreId(v.getContext()),
                    wishlistOptions.toString()).enqueue(wishlistCallback);
        } else {
            // Guests get a short toast, and no animation or request is started.
            Toast.makeText(productView.getContext(), productView.getString(R.string.login_first), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logs an add-to-cart event on every call, then stops with a toast if the product is
     * unavailable. Each product-type section, except grouped, runs only while allOk is still true,
     * so the first failure usually shows one dialog and skips the later sections. Within the
     * custom options loop, every missing required field shows its own dialog. The request is sent,
     * or the item is stored offline, only when allOk is still true at the end.
     */
    public void addToCart2(View v, CatalogSingleProductData data, boolean buyNow) {
        // Set before any check, so the validation dialogs can show the product name as their
        // title.
        productName = data.getName();
        // This outer try also covers the custom options section, which has no try of its own. An
        // exception there abandons the call and nothing is sent.
        try {

            AnalyticsTracker.logAddToCart(productView.getContext(), data.getId(), data.getName());
            if (!data.getIsAvailable()) {
                Toast.makeText(productView.getContext(), productView.getString(R.string.product_unavailable), Toast.LENGTH_SHORT).show();
            } else {
                cartOptions = new JSONObject();
                // Starts true, and any failed check clears it. Later sections test it, so they are
                // skipped after the first failure.
                boolean allOk = true;
                try {
                    if (data.getTypeId().equals("grouped")) {
                        // Gathers the child rows with a quantity above zero, as the wishlist
                        // method does, but it also records whether any row had one.
                        JSONObject linkObj = new JSONObject();

                        boolean isAnyQuantity = false;

                        for (int i = 0; i < data.getGroupedData().size(); i++) {
                            EditText qty = (EditText) productView.binding.mOptionsContainer.findViewWithTag(i).findViewById(R.id.qty);
                            if (Integer.parseInt(qty.getText().toString()) > 0) {
                                linkObj.put(data.getGroupedData().get(i).getId(), qty.getText().toString());
                                isAnyQuantity = true;
                            }
                        }
                        // If every row is zero, the add is refused with the message asking for a
                        // quantity. super_group is still put below, but it is never sent because
                        // allOk is false.
                        if (!isAnyQuantity) {
                            // A local dialog is built here rather than the field. Its styling runs
                            // after show(), once the dialog's views exist. It gives the content
                            // text at least two lines, and the confirm button a height from
                            // contextual_icon_dimens, pixel margins, padding and a small-radius
                            // background. The same block appears for every error below.
                            SweetAlertDialog dialog = new SweetAlertDialog(productView.getContext(), SweetAlertDialog.ERROR_TYPE);
                            dialog.setTitleText(productName);
                            dialog.setContentText(productView.getString(R.string.bundle_product_specify_qty));
                            dialog.show();
                            final TextView mMessageTV = (TextView) dialog.findViewById(R.id.content_text);
                            mMessageTV.setMinLines(2);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) productView.getResources().getDimension(R.dimen.contextual_icon_dimens));
                            params2.setMargins(15, 5, 15, 5);
                            dialog.findViewById(R.id.confirm_button).setLayoutParams(params2);
                            dialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                            dialog.findViewById(R.id.confirm_button).setBackground(productView.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
                            allOk = false;
                        }
                        cartOptions.put("super_group", linkObj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Also requires allOk, so a failed grouped check skips this section. The loop
                    // condition stops at the first bundle option that fails.
                    if (data.getTypeId().equals("bundle") && allOk && !data.getBundleOptions().toString().equals("[]") && data.getIsAvailable()) {
                        JSONObject mOptionsObj = new JSONObject();
                        JSONObject mQtyObj = new JSONObject();

                        for (int x = 0; x < data.getBundleOptions().size() && allOk; x++) {
                            final String bundleType = data.getBundleOptions().get(x).getType();
                            int bundleTypeID = -1;
                            switch (bundleType) {
                                case "select":
                                    bundleTypeID = 0;
                                    break;
                                case "radio":
                                    bundleTypeID = 1;
                                    break;
                                case "checkbox":
                                    bundleTypeID = 2;
                                    break;
                                case "multi":
                                    bundleTypeID = 3;
                                    break;
                            }
                            switch (bundleTypeID) {
                                case 0:

                                    Spinner spinner = (Spinner) productView.binding.mOptionsContainer.findViewWithTag("bundleoption" + x).findViewById(R.id.dropdown_bundle_option_spinner);
                                    EditText qty = (EditText) productView.binding.mOptionsContainer.findViewWithTag("bundleoption" + x).findViewById(R.id.qty_et);
                                    int pos = spinner.getSelectedItemPosition();
                                    Log.d("DEBUG", "onClickAddToCartBtn: " + pos);
                                    // For a select option, position 0 is refused whatever the
                                    // option's required flag, with the message "Field <title> is
                                    // not complete" built from the two string resources.
                                    if (pos != 0) {
                                        mOptionsObj.put(data.getBundleOptions().get(x).getOptionId(), data.getBundleOptions().get(x).getOptionValues().get(Integer.parseInt(spinner.getSelectedView().getTag().toString())).getOptionValueId());
                                        mQtyObj.put(data.getBundleOptions().get(x).getOptionId(), qty.getText().toString());
                                    } else {
                                        SweetAlertDialog dialog = new SweetAlertDialog(productView.getContext(), SweetAlertDialog.ERROR_TYPE);
                                        dialog.setTitleText(productName);
                                        dialog.setContentText(productView.getString(R.string.field_) + " " + data.getBundleOptions().get(x).getTitle() + " " + productView.getString(R.string._is_not_complete_));
                                        dialog.show();
                                        final TextView mMessageTV = (TextView) dialog.findViewById(R.id.content_text);
                                        mMessageTV.setMinLines(2);
                                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) productView.getResources().getDimension(R.dimen.contextual_icon_dimens));
                                        params2.setMargins(15, 5, 15, 5);
                                        dialog.findViewById(R.id.confirm_button).setLayoutParams(params2);
                                        dialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                                        dialog.findViewById(R.id.confirm_button).setBackground(productView.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
                                        allOk = false;
                                    }
                                    break;
                                case 1:
                                    RadioGroup radioGroup = (RadioGroup) productView.binding.mOptionsContainer.findViewWithTag("bundleoption" + x).findViewById(R.id.bundle_option_rg);
                                    EditText qty1 = (EditText) productView.binding.mOptionsContainer.findViewWithTag("bundleoption" + x).findViewById(R.id.qty_et);
                                    // When required is not 1, the option is added only if a button
                                    // is checked and its tag is not empty. Nothing selected is
                                    // accepted.
                                    if (data.getBundleOptions().get(x).getRequired() != 1) {
                                        if (radioGroup.getCheckedRadioButtonId() != -1) {
                                            RadioButton radioButton = productView.binding.getRoot().findViewById(radioGroup.getCheckedRadioButtonId());
                                            if (!radioButton.getTag().toString().isEmpty()) {
                                                mOptionsObj.put(data.getBundleOptions().get(x).getOptionId(), data.getBundleOptions().get(x).getOptionValues().get(Integer.parseInt(radioButton.getTag().toString())).getOptionValueId());
                                                mQtyObj.put(data.getBundleOptions().get(x).getOptionId(), qty1.getText().toString());
                                            }
                                        }
                                    } else {
                                        // When required is 1, a checked button is added. No
                                        // selection clears allOk and shows the incomplete-field
                                        // dialog.
                                        if (radioGroup.getCheckedRadioButtonId() != -1) {
                                            RadioButton radioButton = productView.binding.getRoot().findViewById(radioGroup.getCheckedRadioButtonId());
                                            mOptionsObj.put(data.getBundleOptions().get(x).getOptionId(), data.getBundleOptions().get(x).getOptionValues().get(Integer.parseInt(radioButton.getTag().toString())).getOptionValueId());
                                            mQtyObj.put(data.getBundleOptions().get(x).getOptionId(), qty1.getText().toString());
                                        } else {
                                            allOk = false;
                                            SweetAlertDialog dialog = new SweetAlertDialog(productView.getContext(), SweetAlertDialog.ERROR_TYPE);
                                            dialog.setTitleText(productName);
                                            dialog.setContentText(productView.getString(R.string.field_) + " " + data.getBundleOptions().get(x).getTitle() + " " + productView.getString(R.string._is_not_complete_));
                                            dialog.show();
                                            final TextView mMessageTV = (TextView) dialog.findViewById(R.id.content_text);
                                            mMessageTV.setMinLines(2);
                                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) productView.getResources().getDimension(R.dimen.contextual_icon_dimens));
                                            params2.setMargins(15, 5, 15, 5);
                                            dialog.findViewById(R.id.confirm_button).setLayoutParams(params2);
                                            dialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                                            dialog.findViewById(R.id.confirm_button).setBackground(productView.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
                                        }
                                    }
                                    break;
                                case 2:
                                case 3:
                                    // Counts the checked boxes in a. The array is stored either
                                    // way, but zero checked refuses the add, whatever the required
                                    // flag says.
                                    JSONArray tempJsonArr = new JSONArray();
                                    int a = 0;
                                    for (int y = 0; y < data.getBundleOptions().get(x).getOptionValues().size(); y++) {
                                        CheckBox checkbox = (CheckBox) productView.binding.mOptionsContainer.findViewWithTag("bundleoption" + x).findViewWithTag(y);
                                        if (checkbox.isChecked()) {
                                            tempJsonArr.put(data.getBundleOptions().get(x).getOptionValues().get(Integer.parseInt(checkbox.getTag().toString())).getOptionValueId());
                                            a++;
                                        }
                                    }
                                    mOptionsObj.put(data.getBundleOptions().get(x).getOptionId(), tempJsonArr);
                                    if (a == 0) {
                                        SweetAlertDialog dialog = new SweetAlertDialog(productView.getContext(), SweetAlertDialog.ERROR_TYPE);
                                        dialog.setTitleText(productName);
                                        dialog.setContentText(productView.getString(R.string.field_) + " " + data.getBundleOptions().get(x).getTitle() + " " + productView.getString(R.string._is_not_complete_));
                                        dialog.show();
                                        final TextView mMessageTV = (TextView) dialog.findViewById(R.id.content_text);
                                        mMessageTV.setMinLines(2);
                                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) productView.getResources().getDimension(R.dimen.contextual_icon_dimens));
                                        params2.setMargins(15, 5, 15, 5);
                                        dialog.findViewById(R.id.confirm_button).setLayoutParams(params2);
                                        dialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                                        dialog.findViewById(R.id.confirm_button).setBackground(productView.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
                                        allOk = false;
                                    }
                                    break;
                            }
                        }
                        cartOptions.put("bundle_option", mOptionsObj);
                        cartOptions.put("bundle_option_qty", mQtyObj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Reads the link checkboxes by position, as the wishlist method does, with
                    // child y + 1 holding link y.
                    if (data.getTypeId().equals("downloadable") && allOk) {
                        JSONObject linkObj = new JSONObject();
                        int z = 0;
                        if (data.getLinks().getLinksPurchasedSeparately() == 1) {
                            for (int y = 0; y < data.getLinks().getLinkData().size(); y++) {
                                if (((CheckBox) productView.binding.mOptionsContainer.getChildAt(y + 1)).isChecked()) {
                                    linkObj.put(String.valueOf(z++), data.getLinks().getLinkData().get(y).getId());
                                }
                            }
                        }
                        // Refuses only when links are bought separately, at least one link exists
                        // and none is checked. A product whose links are not bought separately
                        // passes with an empty "links" object.
                        if (z == 0 && data.getLinks().getLinksPurchasedSeparately() == 1 && data.getLinks().getLinkData().size() != 0) {
                            SweetAlertDialog dialog = new SweetAlertDialog(productView.getContext(), SweetAlertDialog.ERROR_TYPE);
                            dialog.setTitleText(productName);
                            dialog.setContentText(productView.getString(R.string.field_) + " " + data.getLinks().getTitle() + " " + productView.getString(R.string._is_not_complete_));
                            dialog.show();
                            final TextView mMessageTV = (TextView) dialog.findViewById(R.id.content_text);
                            mMessageTV.setMinLines(2);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) productView.getResources().getDimension(R.dimen.contextual_icon_dimens));
                            params2.setMargins(15, 5, 15, 5);
                            dialog.findViewById(R.id.confirm_button).setLayoutParams(params2);
                            dialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                            dialog.findViewById(R.id.confirm_button).setBackground(productView.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
                            allOk = false;
                        }
                        cartOptions.put("links", linkObj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // For each attribute, the spinner's selected item is a string index into that
                    // attribute's options. An empty string marks a missing choice.
                    if (data.getTypeId().equals("configurable") && allOk) {
                        JSONObject mOptionsObj = new JSONObject();
                        for (int i = 0; i < data.getConfigurableData().getAttributes().size(); i++) {
                            final Spinner spinner = productView.binding.mOptionsContainer.findViewWithTag("config" + i).findViewById(R.id.spinner_configurable_item);
                            String selectedPos = (String) spinner.getItemAtPosition(spinner.getSelectedItemPosition());
                            spinner.setFocusable(true);
                            spinner.setFocusableInTouchMode(true);
                            // The warning is shown through AlertHelper on the spinner itself
                            // rather than a dialog. The break leaves the loop, so super_attribute
                            // is still put with the attributes read before this one.
                            if (selectedPos.isEmpty()) {
                                com.lorvilia.mobikul.helper.AlertHelper.show(spinner, productView.getResources().getString(R.string.field_) + " " + data.getConfigurableData().getAttributes().get(i).getLabel() + " " + productView.getResources().getString(R.string._is_not_complete_));
                                allOk = false;
                                break;
                            }
                            String selectedId = data.getConfigurableData().getAttributes().get(i).getOptions().get(Integer.parseInt(selectedPos)).getId();
                            mOptionsObj.put(data.getConfigurableData().getAttributes().get(i).getId(), selectedId);
                        }
                        cartOptions.put("super_attribute", mOptionsObj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Skipped once any earlier section has failed. Unlike the earlier sections, this
                // loop does not stop at a failure, so several missing fields can each show a
                // dialog.
                if (allOk && data.getCustomOptions().size() != 0) {
                    JSONObject optionsObj = new JSONObject();

                    for (int i = 0; i < data.getCustomOptions().size(); i++) {
                        switch (data.getCustomOptions().get(i).getType()) {
                            case "field":
                            case "area":
                                final EditText mET = productView.binding.mShareContainer.findViewWithTag(i);
                                optionsObj.put(data.getCustomOptions().get(i).getOptionId(), mET.getText().toString());
                                // The text is stored first and checked afterwards. A required
                                // field left empty clears allOk and shows a dialog, and the stored
                                // empty value is never sent.
                                if (data.getCustomOptions().get(i).getIsRequire() == 1 && mET.getText().toString().isEmpty()) {
                                    allOk = false;
                                    SweetAlertDialog dialog = new SweetAlertDialog(productView.getContext(), SweetAlertDialog.ERROR_TYPE);
                                    dialog.setTitleText(productName);
                                    dialog.setContentText(productView.getString(R.string.field_) + " " + data.getCustomOptions().get(i).getTitle() + " " + productView.getString(R.string._is_not_complete_));
                                    dialog.show();
                                    final TextView mMessageTV = (TextView) dialog.findViewById(R.id.content_text);
                                    mMessageTV.setMinLines(2);
                                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) productView.getResources().getDimension(R.dimen.contextual_icon_dimens));
                                    params2.setMargins(15, 5, 15, 5);
                                    dialog.findViewById(R.id.confirm_button).setLayoutParams(params2);
                                    dialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                                    dialog.findViewById(R.id.confirm_button).setBackground(productView.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
                                }
                                break;
                            case "file":
                                break;
                            case "drop_down":
                                final Spinner mSpinner = productView.binding.mShareContainer.findViewWithTag(i);
                                int pos = mSpinner.getSelectedItemPosition();
                                // Position p maps to option value p - 1, as in the wishlist
                                // method. Position 0 is refused only for a required option.
                                if (pos != 0) {
                                    optionsObj.put(data.getCustomOptions().get(i).getOptionValues().get(pos - 1).getOptionId(), data.getCustomOptions().get(i).getOptionValues().get(pos - 1).getOptionTypeId());
                                } else if (data.getCustomOptions().get(i).getIsRequire() == 1) {
                                    allOk = false;
                                    SweetAlertDialog dialog = new SweetAlertDialog(productView.getContext(), SweetAlertDialog.ERROR_TYPE);
                                    dialog.setTitleText(productName);
                                    dialog.setContentText(productView.getString(R.string.field_) + " " + data.getCustomOptions().get(i).getTitle() + " " + productView.getString(R.string._is_not_complete_));
                                    dialog.show();
                                    final TextView mMessageTV = (TextView) dialog.findViewById(R.id.content_text);
                                    mMessageTV.setMinLines(2);
                                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) productView.getResources().getDimension(R.dimen.contextual_icon_dimens));
                                    params2.setMargins(15, 5, 15, 5);
                                    dialog.findViewById(R.id.confirm_button).setLayoutParams(params2);
                                    dialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                                    dialog.findViewById(R.id.confirm_button).setBackground(productView.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
                                }
                                break;
                            case "radio":
                                final RadioGroup radioGroup = productView.binding.mShareContainer.findViewWithTag(i);
                                final RadioButton selectedButton = productView.binding.getRoot().findViewById(radioGroup.getCheckedRadioButtonId());
                                // Returns -1 when nothing is checked, because the looked-up button
                                // is absent. A required option with no choice is refused, and an
                                // optional one is left out.
                                int index = radioGroup.indexOfChild(selectedButton);
                                if (index != -1) {
                                    optionsObj.put(data.getCustomOptions().get(i).getOptionId(), selectedButton.getTag().toString());
                                } else if (data.getCustomOptions().get(i).getIsRequire() == 1) {
                                    allOk = false;
                                    SweetAlertDialog dialog = new SweetAlertDialog(productView.getContext(), SweetAlertDialog.ERROR_TYPE);
                                    dialog.setTitleText(productName);
                                    dialog.setContentText(productView.getString(R.string.field_) + " " + data.getCustomOptions().get(i).getTitle() + " " + productView.getString(R.string._is_not_complete_));
                                    dialog.show();
                                    final TextView mMessageTV = (TextView) dialog.findViewById(R.id.content_text);
                                    mMessageTV.setMinLines(2);
                                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) productView.getResources().getDimension(R.dimen.contextual_icon_dimens));
                                    params2.setMargins(15, 5, 15, 5);
                                    dialog.findViewById(R.id.confirm_button).setLayoutParams(params2);
                                    dialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                                    dialog.findViewById(R.id.confirm_button).setBackground(productView.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
                                }
                                break;
                            case "checkbox":
                            case "multiple":
                                final JSONArray checkboxArray = new JSONArray();
                                final LinearLayout holder = productView.binding.mShareContainer.findViewWithTag(i);
                                // The first pass only checks whether any box is ticked, stopping
                                // at the first. A required option with none ticked is refused.
                                // Otherwise a second pass collects the tags of the checked boxes,
                                // so an optional option with none ticked sends an empty array.
                                boolean isSelected = false;
                                // Loop through checkboxes
                                for (int childCount = 0; childCount < holder.getChildCount(); childCount++) {
                                    CheckBox checkbox = (CheckBox) holder.getChildAt(childCount);
                                    if (checkbox.isChecked()) {
                                        isSelected = true;
                                        break;
                                    }
                                }
                                if (!isSelected && data.getCustomOptions().get(i).getIsRequire() == 1) {
                                    allOk = false;
                                    SweetAlertDialog dialog = new SweetAlertDialog(productView.getContext(), SweetAlertDialog.ERROR_TYPE);
                                    dialog.setTitleText(productName);
                                    dialog.setContentText(productView.getString(R.string.field_) + " " + data.getCustomOptions().get(i).getTitle() + " " + productView.getString(R.string._is_not_complete_));
                                    dialog.show();
                                    final TextView mMessageTV = (TextView) dialog.findViewById(R.id.content_text);
                                    mMessageTV.setMinLines(2);
                                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) productView.getResources().getDimension(R.dimen.contextual_icon_dimens));
                                    params2.setMargins(15, 5, 15, 5);
                                    dialog.findViewById(R.id.confirm_button).setLayoutParams(params2);
                                    dialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                                    dialog.findViewById(R.id.confirm_button).setBackground(productView.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
                                } else {
                                    for (int childCount = 0; childCount < holder.getChildCount(); childCount++) {
                                        CheckBox checkbox = (CheckBox) holder.getChildAt(childCount);
                                        if (checkbox.isChecked()) {
                                            checkboxArray.put(checkbox.getTag().toString());
                                        }
                                    }
                                    optionsObj.put(data.getCustomOptions().get(i).getOptionId(), checkboxArray);
                                }
                                break;
                            case "date":
                            case "time":
                                final LinearLayout fieldHolder = productView.binding.mShareContainer.findViewWithTag(i);
                                // Logs the holder found for the tag before the date or time field
                                // is read from it.
                                Log.d("DEBUG", "onClickAddToCartBtn:1 " + fieldHolder);
                                final EditText selectedET;
                                if (data.getCustomOptions().get(i).getType().equals("date")) {
                                    selectedET = fieldHolder.findViewById(R.id.dateET);
                                } else {
                                    selectedET = fieldHolder.findViewById(R.id.timeET);
                                }
                                // Non-empty text is split just as in the wishlist method, into
                                // month, day and year, or into hour, minute and day_part. Empty
                                // text is refused only when the option is required.
                                if (!selectedET.getText().toString().isEmpty()) {
                                    if (data.getCustomOptions().get(i).getType().equals("date")) {
                                        final String[] split = selectedET.getText().toString().split("/");
                                        JSONObject timeObj = new JSONObject();
                                        timeObj.put("month", split[0]);
                                        timeObj.put("day", split[1]);
                                        timeObj.put("year", split[2]);
                                        optionsObj.put(data.getCustomOptions().get(i).getOptionId(), timeObj);
                                    } else {
                                        final String[] split = selectedET.getText().toString().split(":");
                                        final String[] nextSplit = split[1].split(" ");
                                        JSONObject timeObj = new JSONObject();
                                        timeObj.put("hour", split[0]);
                                        timeObj.put("minute", nextSplit[0]);
                                        timeObj.put("day_part", nextSplit[1]);
                                        optionsObj.put(data.getCustomOptions().get(i).getOptionId(), timeObj);
                                    }
                                } else if (data.getCustomOptions().get(i).getIsRequire() == 1) {
                                    allOk = false;
                                    SweetAlertDialog dialog = new SweetAlertDialog(productView.getContext(), SweetAlertDialog.ERROR_TYPE);
                                    dialog.setTitleText(productName);
                                    dialog.setContentText(productView.getString(R.string.field_) + " " + data.getCustomOptions().get(i).getTitle() + " " + productView.getString(R.string._is_not_complete_));
                                    dialog.show();
                                    final TextView mMessageTV = (TextView) dialog.findViewById(R.id.content_text);
                                    mMessageTV.setMinLines(2);
                                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) productView.getResources().getDimension(R.dimen.contextual_icon_dimens));
                                    params2.setMargins(15, 5, 15, 5);
                                    dialog.findViewById(R.id.confirm_button).setLayoutParams(params2);
                                    dialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                                    dialog.findViewById(R.id.confirm_button).setBackground(productView.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
                                }
                                break;
                            case "date_time":
                                final View dateLayout = productView.binding.mShareContainer.findViewWithTag("date" + i);
                                final View timeLayout = productView.binding.mShareContainer.findViewWithTag("time" + i);
                                final EditText dateET = dateLayout.findViewById(R.id.dateET);
                                final EditText timeET = timeLayout.findViewById(R.id.timeET);

                                final JSONObject dateObj = new JSONObject();

                                if (!dateET.getText().toString().isEmpty() && !timeET.getText().toString().isEmpty()) {
                                    final String[] dateSplit = dateET.getText().toString().split("/");
                                    final String[] timeSplit = timeET.getText().toString().split(":");
                                    final String[] timeSplitNext = timeSplit[1].split(" ");

                                    dateObj.put("month", dateSplit[0]);
                                    dateObj.put("day", dateSplit[1]);
                                    dateObj.put("year", dateSplit[2]);
                                    dateObj.put("hour", timeSplit[0]);
                                    dateObj.put("minute", timeSplitNext[0]);
                                    dateObj.put("day_part", timeSplitNext[1]);

                                    optionsObj.put(data.getCustomOptions().get(i).getOptionId(), dateObj);
                                } else if (data.getCustomOptions().get(i).getIsRequire() == 1 && (dateET.getText().toString().isEmpty() || timeET.getText().toString().isEmpty())) {
                                    allOk = false;
                                    SweetAlertDialog dialog = new SweetAlertDialog(productView.getContext(), SweetAlertDialog.ERROR_TYPE);
                                    dialog.setTitleText(productName);
                                    dialog.setContentText(productView.getString(R.string.field_) + " " + data.getCustomOptions().get(i).getTitle() + " " + productView.getString(R.string._is_not_complete_));
                                    dialog.show();
                                    final TextView mMessageTV = (TextView) dialog.findViewById(R.id.content_text);
                                    mMessageTV.setMinLines(2);
                                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) productView.getResources().getDimension(R.dimen.contextual_icon_dimens));
                                    params2.setMargins(15, 5, 15, 5);
                                    dialog.findViewById(R.id.confirm_button).setLayoutParams(params2);
                                    dialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                                    dialog.findViewById(R.id.confirm_button).setBackground(productView.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
                                }
                                break;
                        }
                    }
                    cartOptions.put("options", optionsObj);
                }

                // The request fields are stored only after every check has passed. Neither a
                // refused add nor an unavailable product changes them.
                if (allOk) {
                    this.buyNow = buyNow;
                    this.productName = data.getName();
                    qtyText = data.getQty();
                    // As in the wishlist method, qty receives the product id, not a quantity.
                    qty = data.getId();
                    // When online, the progress indicator is shown and then the cart request is
                    // enqueued. When offline, the item goes to the activity's cart helper instead.
                    if (ErrorHelper.isNetworkAvailable(productView.getContext())) {
                        DialogUtils.showProgress(productView.getContext());
                        // Sends the product id, the quantity parsed from qtyText ("2" becomes 2),
                        // the options object, the quote id and the store id. A non-numeric qtyText
                        // throws while the arguments are built, so nothing is enqueued, and the
                        // outer catch prints the error.
                        RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).addToCart(SessionHolder.getInstance().getValue(),
                                "YOUR_API_USERNAME",
                                "YOUR_API_PASSWORD",
                                CustomerHelper.getCustomerId(productView.getContext()),
                                qty,
                                Integer.parseInt(qtyText),
                                cartOptions,
                                CustomerHelper.getQuoteId(v.getContext()),
                                CustomerHelper.getStoreId(v.getContext())).enqueue(addToCartCallback);
                    } else {
                        // The toast comes before the save, so it shows even if the save then
                        // fails. The context must be a BaseMobikulActivity, whose cartHelper
                        // stores the item with the serialized options and the product name.
                        try {
                            Toast.makeText(productView.getContext(), productView.getString(R.string.offline_mode_add_to_cart_message), Toast.LENGTH_LONG).show();
                            ((com.lorvilia.mobikul.activity.BaseMobikulActivity) productView.getContext()).cartHelper.addToCartOffline(
                                    CustomerHelper.getStoreId(productView.getContext()),
                                    qty,
                                    Integer.parseInt(qtyText),
                                    cartOptions.toString(),
                                    CustomerHelper.getQuoteId(productView.getContext()),
                                    CustomerHelper.getCustomerId(productView.getContext()),
                                    productName);
                        } catch (Exception e) {
                            // Integer.parseInt runs while the argument list is built, so a
                            // NumberFormatException is thrown before addToCartOffline is entered
                            // and nothing has been stored yet. The retry saves the same item with
                            // a quantity of 1. Any other exception is only printed.
                            if (e instanceof NumberFormatException) {
                                try {
                                    ((com.lorvilia.mobikul.activity.BaseMobikulActivity) productView.getContext()).cartHelper.addToCartOffline(
                                            CustomerHelper.getStoreId(productView.getContext()),
                                            qty,
                                            1,
                                            cartOptions.toString(),
                                            CustomerHelper.getQuoteId(productView.getContext()),
                                            CustomerHelper.getCustomerId(productView.getContext()),
                                            productName);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                            // The first exception is printed in every case, after the quantity-one
                            // retry when that retry ran.
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Does nothing unless the application reports a catalog activity. The fragment comes from the
     * application's getFragment for the given id. It is added over the content area through the
     * manager productView belongs to, not the NewProductActivity cast used elsewhere. Its tag and
     * back-stack name are built from the category activity's simple name.
     */
    public void showFragment(android.view.View v, int fragmentId) {
        if (((MobikulApplication) v.getContext().getApplicationContext()).getCatalogActivity() != null) {
            FragmentTransaction transaction = productView.getFragmentManager().beginTransaction();
            transaction.add(android.R.id.content, ((MobikulApplication) v.getContext().getApplicationContext()).getFragment(fragmentId), ((MobikulApplication) v.getContext().getApplicationContext()).getCategoryActivity().getSimpleName());
            transaction.addToBackStack(((MobikulApplication) v.getContext().getApplicationContext()).getCategoryActivity().getSimpleName() + "backstack");
            transaction.commit();
        }
    }

}
