/*
 * Builds a single product page: it fetches the product record from the catalog service, or reads a
 * cached JSON copy of it when offline, and then fills a data-bound layout with images, ratings,
 * tier prices, related products and option widgets that suit the product type and its custom
 * options. Option widgets are created in code and found again later by their view tags, so the tag
 * scheme set in the add methods is a contract that updatePrice, isCombinationAvailable and
 * onActivityResult depend on. updatePrice rebuilds the shown price from the product's final price
 * plus every chosen option each time it is called, for example from QuantityTextWatcher after a
 * quantity edit. A connectivity receiver is registered and replaced across the lifecycle and flips
 * the binding's network flag. Most builders catch every exception, so a failure leaves that part
 * of the page unbuilt instead of ending the screen.
 */
package com.lorvilia.mobikul.fragment;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.lorvilia.mobikul.NetworkStateReciever;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.BaseMobikulActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.adapter.ProductBannerPagerAdapter;
import com.lorvilia.mobikul.adapter.ProductGridAdapter2;
import com.lorvilia.mobikul.adapter.ReviewRatingAdapter;
import com.lorvilia.mobikul.adapter.TierPriceAdapter;
import com.lorvilia.mobikul.binding.CatalogSingleProductBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.handler.ProductActionHandler;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.DialogUtils;
import com.lorvilia.mobikul.helper.ErrorHelper;
import com.lorvilia.mobikul.helper.ImageHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.helper.SnackbarHelper;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;
import com.lorvilia.mobikul.model.product.AttributeOption;
import com.lorvilia.mobikul.model.product.BundleOption;
import com.lorvilia.mobikul.model.product.GroupedData;
import com.lorvilia.mobikul.model.product.LinkData;
import com.lorvilia.mobikul.model.product.LinksSampleData;
import com.lorvilia.mobikul.model.product.OptionAttributes;
import com.lorvilia.mobikul.model.product.OptionDetails;
import com.lorvilia.mobikul.model.product.ProductCustomOption;
import com.lorvilia.mobikul.model.product.ProductCustomOptionValues;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductPageFragment extends Fragment implements Callback<CatalogSingleProductData>, NetworkStateReciever.NetworkStateListener {
    /**
     * Read only in onRequestPermissionsResult, where it is clicked once and then reset to null, so
     * a later grant for the same request code cannot replay an old click.
     */
    View rootView;
    public CatalogSingleProductBinding binding;
    /**
     * Null until onResponse or the offline branch of onActivityCreated assigns it; every builder
     * and updatePrice dereference it, so none of them can run before populateProductPage.
     */
    public CatalogSingleProductData product;
    private NetworkStateReciever mNetworkReceiver;
    /**
     * Read from the fragment arguments in onActivityCreated, with 0 when the key is absent; it is
     * both the request parameter and the key of the offline cache row.
     */
    private int productId;
    /**
     * Created in onActivityCreated and used in onResponse to turn the response into the cached
     * JSON; the offline branch parses with the activity's own Gson instead.
     */
    public Gson gson;
    private ProductGridAdapter2 relatedAdapter;
    /**
     * One listener instance is shared by every spinner that populateConfigurableSpinner fills, so
     * it must tell spinners apart by their own tags rather than by holding per-spinner state.
     */
    private AdapterView.OnItemSelectedListener itemSelectedListener = new ItemSelectedRefreshListener(this);


    /**
     * Stores the id in the arguments Bundle instead of a field so it survives the fragment being
     * recreated; onActivityCreated reads it back under the same "productId" key.
     */
    public static ProductPageFragment newInstance(int productId) {
        ProductPageFragment productPageFragment = new ProductPageFragment();
        Bundle args = new Bundle();
        args.putInt("productId", productId);
        productPageFragment.setArguments(args);
        return productPageFragment;
    }

    /**
     * Resets each configurable spinner from index j to the last one so it holds only the choose
     * text. Its ArrayAdapter returns that label as the item, so the position 0 value is a string
     * that is not a number.
     */
    void initConfigurableSpinners(int j) {
        try {
            for (int x = j; x < product.getConfigurableData().getAttributes().size(); x++) {
                // The spinner itself carries the Integer tag x, and findViewById on a view whose
                // id matches returns that view, so the second lookup yields the spinner.
                Spinner spinner = binding.mOptionsContainer.findViewWithTag(x).findViewById(R.id.spinner_configurable_item);
                ArrayList<String> tempLabels = new ArrayList<>();
                tempLabels.add(product.getConfigurableData().getChooseText());
                spinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, tempLabels));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the spinner for attribute attrNo with only the options that still match the choices
     * made in earlier spinners. The adapter keeps labels for display and option indexes as item
     * values, which updatePrice and isCombinationAvailable parse back into indexes.
     */
    void populateConfigurableSpinner(int attrNo) {
        try {
            Spinner spinner = binding.mOptionsContainer.findViewWithTag("config" + attrNo).findViewById(R.id.spinner_configurable_item);
            ArrayList<String> spinnerLabels = new ArrayList<>();
            ArrayList<String> spinnerValues = new ArrayList<>();
            spinnerLabels.add(product.getConfigurableData().getChooseText());
            // The empty value at position 0 pairs with the choose text, so both lists stay aligned
            // and position p always maps to labels[p] and values[p].
            spinnerValues.add("");
            for (int i = 0; i < product.getConfigurableData().getAttributes().get(attrNo).getOptions().size(); i++) {
                // Attribute 0 is always available, so the first spinner lists every option; later
                // spinners drop options with no product left in common with the earlier
                // selections.
                if (isCombinationAvailable(attrNo, i)) {
                    if (product.getConfigurableData().getAttributes().get(attrNo).getOptions().get(i).getPrice() != 0) {
                        // A priced option shows its formatted surcharge after the label, for
                        // example "Large +5.00"; an option with price 0 shows the label alone.
                        spinnerLabels.add(product.getConfigurableData().getAttributes().get(attrNo).getOptions().get(i).getLabel() + " +" + product.getConfigurableData().getAttributes().get(attrNo).getOptions().get(i).getFormatedPrice());
                    } else {
                        spinnerLabels.add(product.getConfigurableData().getAttributes().get(attrNo).getOptions().get(i).getLabel());
                    }
                    // The value is the option's index in getOptions(), not an option id; skipped
                    // options leave gaps, so spinner position and option index can differ.
                    spinnerValues.add(String.valueOf(i));
                }
            }

            spinner.setAdapter(new OptionSpinnerAdapter(spinnerLabels, spinnerValues));
            spinner.setOnItemSelectedListener(itemSelectedListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one vertical box of checkboxes for bundle option i to the options container. The box
     * tag "bundleoption" + i and the checkbox tags j let updatePrice reach checkbox j of option i
     * directly.
     */
    private void addBundleCheckboxes(int i) {
        try {
            LinearLayout shareContainer = new LinearLayout(getContext());
            shareContainer.setOrientation(LinearLayout.VERTICAL);
            shareContainer.setTag("bundleoption" + i);
            for (int j = 0; j < product.getBundleOptions().get(i).getOptionValues().size(); j++) {
                CheckBox checkBox = new CheckBox(getContext());
                checkBox.setText(product.getBundleOptions().get(i).getOptionValues().get(j).getTitle());
                checkBox.setTextSize(14);
                // The Integer tag j is the index into getOptionValues(); updatePrice looks the
                // checkbox up with findViewWithTag(j) inside this box.
                checkBox.setTag(j);
                checkBox.setOnClickListener(new ProductActionClickListener(this));
                // An option value whose isDefault is the string "1" starts checked; any other
                // value, including null, starts unchecked.
                if ("1".equals(product.getBundleOptions().get(i).getOptionValues().get(j).getIsDefault())) {
                    checkBox.setChecked(true);
                }
                shareContainer.addView(checkBox);
            }

            binding.mOptionsContainer.addView(shareContainer);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a vertical box of checkboxes for custom option i to the shared container, one per
     * option value with its surcharge in the label. updatePrice reads the checkboxes by child
     * position, so they must stay in the same order as getOptionValues() and the box must hold
     * nothing else.
     */
    private void addCustomCheckboxes(int i) {
        try {
            List<ProductCustomOptionValues> optionValues = product.getCustomOptions().get(i).getOptionValues();
            LinearLayout shareContainer = new LinearLayout(getContext());
            shareContainer.setOrientation(LinearLayout.VERTICAL);
            // The Integer tag i, not a string, is what updatePrice passes to findViewWithTag for
            // checkbox and multiple options.
            shareContainer.setTag(i);

            for (int j = 0; j < optionValues.size(); j++) {
                CheckBox checkBox = new CheckBox(getContext());
                checkBox.setTag(optionValues.get(j).getOptionTypeId());
                String temp = optionValues.get(j).getTitle();
                if (optionValues.get(j).getDefaultPrice() != 0) {
                    if (optionValues.get(j).getDefaultPriceType().equals("fixed")) {
                        temp += "  +" + optionValues.get(j).getFormatedDefaultPrice();
                    } else {
                        // A non-fixed price is a percentage of the product's final price, for
                        // example final price 200 and default price 10 give 200 * 10 / 100 = 20.0,
                        // printed with the format precision and put where "%s" stands in the price
                        // pattern.
                        Double productPrice = product.getFinalPrice();
                        String ogFormat = product.getPriceFormat().getPattern();
                        int precision = product.getPriceFormat().getPrecision();
                        Double fp = optionValues.get(j).getDefaultPrice();


                        Double value = (double) (productPrice * fp) / 100;
                        String formattedString = String.format("%." + precision + "f", value);
                        // replaceAll treats "%s" as a regular expression, but neither character is
                        // special there, so it matches the literal placeholder and every
                        // occurrence of it is replaced.
                        String newFormat = ogFormat.replaceAll("%s", formattedString);
                        temp += " +" + newFormat;

                    }
                }
                checkBox.setOnClickListener(new RefreshOnClickListener(this));
                checkBox.setText(temp);
                checkBox.setTextSize(14);
                shareContainer.addView(checkBox);
            }
            binding.mShareContainer.addView(shareContainer);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a date field and a time field for custom option i. The date layout is tagged "date" + i
     * and the time layout "time" + i, which are the tags updatePrice uses to read both fields of a
     * date_time option.
     */
    private void addDateTimeOption(int i) {
        try {
            View dateLayout = getActivity().getLayoutInflater().inflate(R.layout.custom_option_date_view, binding.mShareContainer, false);
            dateLayout.setTag("date" + i);
            // The date part's own reset row is hidden, leaving the reset button on the time layout
            // as the only reset control for this option.
            dateLayout.findViewById(R.id.reset_btn_LL).setVisibility(View.GONE);
            final Calendar calendar = Calendar.getInstance();
            final EditText editText = dateLayout.findViewById(R.id.dateET);
            binding.mShareContainer.addView(dateLayout);

            View timeLayout = getActivity().getLayoutInflater().inflate(R.layout.custom_option_time_view, binding.mShareContainer, false);
            timeLayout.setTag("time" + i);
            // This horizontal layout gets no children; it is only added between the date and time
            // layouts.
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            final EditText timeEditText = timeLayout.findViewById(R.id.timeET);
            Button resetBtn = timeLayout.findViewById(R.id.resetBtn);
            // The reset button carries the option index i as an Integer tag, unlike the two
            // layouts, which carry string tags.
            resetBtn.setTag(i);
            resetBtn.setText(getString(R.string.reset));
            // One listener object is built over both edit fields and the shared Calendar, and is
            // passed to the click listeners of both fields.
            DateSetTimeChainListener date = new DateSetTimeChainListener(this, calendar, editText, timeEditText);
            editText.setOnClickListener(new DatePickerOpenClickListener(this, date, calendar));
            resetBtn.setOnClickListener(new ClearDateTimeClickListener(this));
            timeEditText.setOnClickListener(new DateTimeFieldClickListener(this, timeEditText, editText, date, calendar));
            binding.mShareContainer.addView(linearLayout);
            binding.mShareContainer.addView(timeLayout);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a date field for custom option i whose layout carries the Integer tag i; updatePrice
     * finds the layout by that tag and reads dateET inside it to decide whether the option's price
     * applies.
     */
    private void addDateOption(int i) {
        try {
            final Calendar calendar = Calendar.getInstance();
            View dateLayout = getActivity().getLayoutInflater().inflate(R.layout.custom_option_date_view, binding.mShareContainer, false);
            dateLayout.setTag(i);
            final EditText editText = dateLayout.findViewById(R.id.dateET);
            Button resetBtn = dateLayout.findViewById(R.id.resetBtn);
            resetBtn.setTag(i);
            resetBtn.setOnClickListener(new ClearDateClickListener(this));
            // The Calendar created above is shared by the date-set listener and the picker opener,
            // so both work on the same date value.
            DateSetRefreshListener date = new DateSetRefreshListener(this, calendar, editText);
            editText.setOnClickListener(new DatePickerOpenListener(this, date, calendar));
            binding.mShareContainer.addView(dateLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a spinner for custom option i whose labels carry each value's surcharge. Position 0 is
     * the please-select placeholder, so position p stands for option value p - 1; updatePrice
     * relies on that offset.
     */
    private void addDropDownOption(int i) {
        try {
            ArrayList<String> labels = new ArrayList<>();
            // The placeholder keeps position 0 free, so a spinner still on position 0 adds no
            // price in updatePrice.
            labels.add(getResources().getString(R.string._please_select_));

            List<ProductCustomOptionValues> optionValues = product.getCustomOptions().get(i).getOptionValues();
            for (int j = 0; j < optionValues.size(); j++) {

                String temp = optionValues.get(j).getTitle();
                if (optionValues.get(j).getDefaultPrice() != 0) {
                    if (optionValues.get(j).getDefaultPriceType().equals("fixed")) {
                        temp += "  +" + optionValues.get(j).getFormatedDefaultPrice();
                    } else {
                        Double productPrice = product.getFinalPrice();
                        String ogFormat = product.getPriceFormat().getPattern();
                        int precision = product.getPriceFormat().getPrecision();
                        Double fp = optionValues.get(j).getDefaultPrice();


                        Double value = (double) (productPrice * fp) / 100;
                        String formattedString = String.format("%." + precision + "f", value);
                        String newFormat = ogFormat.replaceAll("%s", formattedString);


                        temp += " +" + newFormat;
                    }
                }
                labels.add(temp);
            }

            ArrayAdapter<String> adp1 = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, labels);

            Spinner dropdown = new Spinner(getContext());
            // updatePrice casts the view found by the Integer tag i to Spinner, so this option
            // must have no other view tagged i in the shared container.
            dropdown.setTag(i);
            dropdown.setAdapter(adp1);
            // The second argument false selects the placeholder without animation.
            dropdown.setSelection(0, false);
            dropdown.setOnItemSelectedListener(new SelectionListener(this));
            binding.mShareContainer.addView(dropdown);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a one-line text field for custom option i tagged i, and a note with the maximum length
     * when that value is not "0". The field's watcher is a CustomTextWatcher; updatePrice charges
     * the option once the text is non-empty.
     */
    private void addTextOption(int i) {
        try {
            EditText editText = new EditText(getContext());
            editText.setSingleLine();
            editText.setTag(i);
            editText.setTextSize(14);
            editText.addTextChangedListener(new CustomTextWatcher(this));
            binding.mShareContainer.addView(editText);

            // The maximum is compared as the string "0" and is shown only as a hint; no length
            // filter is set on the field here.
            if (!product.getCustomOptions().get(i).getMaxCharacters().equals("0")) {
                TextView textView = new TextView(getContext());
                textView.setTextSize(12);
                textView.setText(getString(R.string.maximum_number_of_characters_) + " " + product.getCustomOptions().get(i).getMaxCharacters() + "\n");
                binding.mShareContainer.addView(textView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only when the product is available: inflates one labelled row per configurable
     * attribute, marks each label with a red asterisk, tags the row "config" + i and the spinner
     * i, then resets every spinner and fills only the first.
     */
    private void showConfigurableOptions() {
        try {
            if (product.getIsAvailable()) {
                binding.mOptionsContainer.setVisibility(View.VISIBLE);
                for (int i = 0; i < product.getConfigurableData().getAttributes().size(); i++) {
                    View configurableItemRootView = getActivity().getLayoutInflater().inflate(R.layout.item_configurable_product_attribute_layout, binding.mOptionsContainer, false);
                    // Two tags per attribute: updatePrice and populateConfigurableSpinner use
                    // "config" + i on the row, while initConfigurableSpinners and
                    // isCombinationAvailable use the Integer tag on the spinner.
                    configurableItemRootView.setTag("config" + i);
                    Spannable spannable = new SpannableString("*");
                    spannable.setSpan(new ForegroundColorSpan(Color.RED), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((TextView) configurableItemRootView.findViewById(R.id.configurable_attribute_label)).setText(String.valueOf(product.getConfigurableData().getAttributes().get(i).getLabel()));
                    ((TextView) configurableItemRootView.findViewById(R.id.configurable_attribute_label)).append(spannable);
                    ((Spinner) configurableItemRootView.findViewById(R.id.spinner_configurable_item)).setTag(i);
                    binding.mOptionsContainer.addView(configurableItemRootView);
                }
                // Every spinner is reset first and only spinner 0 gets real options; later
                // spinners keep just the choose text until populateConfigurableSpinner is called
                // for them.
                initConfigurableSpinners(0);
                populateConfigurableSpinner(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a browse button for file option i, then notes for the allowed extensions and maximum
     * image width and height when they are set. The layout and the button both carry the Integer
     * tag i.
     */
    private void addFileOption(int i) {
        try {
            View fileLayout = getActivity().getLayoutInflater().inflate(R.layout.custom_option_file_view, binding.mShareContainer, false);
            fileLayout.setTag(i);
            Button button = fileLayout.findViewById(R.id.browseButton);
            // The button tag i is the option index that comes back as the request code in
            // onActivityResult, which writes the picked file name into this layout.
            button.setTag(i);
            button.setOnClickListener(new FileBrowseClickListener(this));
            binding.mShareContainer.addView(fileLayout);

            String extension = "<b>" + product.getCustomOptions().get(i).getFileExtension() + "</b>";

            // The extension is compared with the text "null", so the note is skipped when the
            // value holds that word; the bold markup built above is rendered by Html.fromHtml.
            if (!product.getCustomOptions().get(i).getFileExtension().equals("null")) {
                TextView textView = new TextView(getContext());
                textView.setTextSize(14);
                textView.setText(Html.fromHtml(getResources().getString(R.string.allowed_file_extensions_to_upload_) + extension));
                textView.setPadding(0, 2, 0, 2);
                binding.mShareContainer.addView(textView);
            }

            // Width and height are strings, and "0" means no limit, so no note is added for them.
            if (!product.getCustomOptions().get(i).getImageSizeX().equals("0")) {
                TextView textView = new TextView(getContext());
                textView.setPadding(0, 2, 0, 2);
                textView.setTextSize(14);
                String width = "<b>" + product.getCustomOptions().get(i).getImageSizeX() + "</b>";
                textView.setText(Html.fromHtml(getResources().getString(R.string.maximum_image_width) + width));
                binding.mShareContainer.addView(textView);
            }

            if (!product.getCustomOptions().get(i).getImageSizeY().equals("0")) {
                TextView textView = new TextView(getContext());
                textView.setPadding(0, 2, 0, 2);
                textView.setTextSize(14);
                String height = "<b>" + product.getCustomOptions().get(i).getImageSizeY() + "</b>";
                textView.setText(Html.fromHtml(getResources().getString(R.string.maximum_image_height) + height));
                binding.mShareContainer.addView(textView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For each custom option, adds its title and then the widget that matches its type; a type not
     * listed gets only the title. The same type strings select the branches of updatePrice, so a
     * new type needs a case in both places.
     */
    private void addCustomOptions() {
        try {
            for (int i = 0; i < product.getCustomOptions().size(); i++) {
                addCustomOptionTitle(i);

                switch (product.getCustomOptions().get(i).getType()) {
                    case "drop_down":
                        addDropDownOption(i);
                        break;
                    case "field":
                    case "area":
                        addTextOption(i);
                        break;
                    case "file":
                        addFileOption(i);
                        break;
                    case "date_time":
                        addDateTimeOption(i);
                        break;
                    case "date":
                        addDateOption(i);
                        break;
                    case "time":
                        addTimeOption(i);
                        break;
                    case "checkbox":
                    case "multiple":
                        addCustomCheckboxes(i);
                        break;
                    case "radio":
                        addRadioOption(i);
                        break;
                    default:
                        break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a radio group for custom option i. When the option is not required, a "None" button
     * comes first, tagged with an empty string and checked, so the group starts with no priced
     * value chosen.
     */
    private void addRadioOption(int i) {
        try {
            List<ProductCustomOptionValues> optionValues = product.getCustomOptions().get(i).getOptionValues();
            RadioGroup radioGroup = new RadioGroup(getContext());
            radioGroup.setTag(i);

            RadioButton radioButton = new RadioButton(getContext());
            // Only getIsRequire() == 0 adds the None button; updatePrice makes the same test to
            // know whether child indexes are shifted by one.
            if (product.getCustomOptions().get(i).getIsRequire() == 0) {
                radioButton.setText(getString(R.string.none));
                radioButton.setTextSize(14);
                radioGroup.addView(radioButton);
                radioButton.setTag("");
                radioGroup.check(radioButton.getId());
            }

            for (int j = 0; j < optionValues.size(); j++) {
                RadioButton radio = new RadioButton(getContext());
                String temp = optionValues.get(j).getTitle();
                // The tag is the option type id; updatePrice locates the chosen value by child
                // index instead, so the order of buttons must match getOptionValues().
                radio.setTag(optionValues.get(j).getOptionTypeId());
                if (optionValues.get(j).getDefaultPrice() != 0) {
                    if (optionValues.get(j).getDefaultPriceType().equals("fixed")) {
                        temp += "  +" + optionValues.get(j).getFormatedDefaultPrice();
                    } else {
                        Double productPrice = product.getFinalPrice();
                        String ogFormat = product.getPriceFormat().getPattern();
                        int precision = product.getPriceFormat().getPrecision();
                        Double fp = optionValues.get(j).getDefaultPrice();

                        Double value = (double) (productPrice * fp) / 100;
                        String formattedString = String.format("%." + precision + "f", value);
                        String newFormat = ogFormat.replaceAll("%s", formattedString);

                        temp += " +" + newFormat;
                    }
                }
                radio.setText(temp);
                radioGroup.addView(radio);
            }
            radioGroup.setOnCheckedChangeListener(new RefreshOnCheckListener(this));
            binding.mShareContainer.addView(radioGroup);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For an available product, adds the links title and one checkbox per downloadable link, with
     * the price shown when it is not 0. Samples, when present, become clickable text items tagged
     * with their index.
     */
    private void addDownloadableLinks() {
        try {
            if (product.getIsAvailable()) {
                TextView linksTV = new TextView(getContext());
                linksTV.setText(product.getLinks().getTitle());
                linksTV.setTextSize(16);
                if (product.getLinks().getLinksPurchasedSeparately() == 1) {
                    linksTV.setText(String.valueOf(linksTV.getText() + " *"));
                    linksTV.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
                }
                // The title goes in first, so link i sits at child i + 1 of the options container;
                // updatePrice reads the checkboxes at that offset.
                binding.mOptionsContainer.addView(linksTV);

                for (int i = 0; i < product.getLinks().getLinkData().size(); i++) {
                    CheckBox item = (CheckBox) getActivity().getLayoutInflater().inflate(R.layout.item_links_downloadable_product, binding.mOptionsContainer, false);
                    item.setText(product.getLinks().getLinkData().get(i).getLinkTitle());
                    item.setTextSize(14);
                    item.setOnClickListener(new ProductSubmitClickListener(this));
                    if (product.getLinks().getLinkData().get(i).getPrice() != 0) {
                        item.setText(String.valueOf(item.getText() + "   +" + product.getLinks().getLinkData().get(i).getFormatedPrice()));
                    }
                    // When links cannot be bought separately, each checkbox is disabled and gets
                    // the selector drawable, so the user cannot toggle it.
                    if (product.getLinks().getLinksPurchasedSeparately() == 0) {
                        item.setEnabled(false);
                        item.setButtonDrawable(R.drawable.selector_checkbox);
                    }
                    binding.mOptionsContainer.addView(item);
                }
            }
            if (product.getSamples().isHasSample()) {
                TextView sampleTV = new TextView(getContext());
                sampleTV.setText(product.getSamples().getTitle());
                sampleTV.setTextSize(18);
                binding.mOptionsContainer.addView(sampleTV);
                for (int i = 0; i < product.getSamples().getLinkSampleData().size(); i++) {
                    TextView tv = new TextView(getContext());
                    tv.setPadding(15, 0, 0, 0);
                    tv.setTextSize(16);
                    tv.setText(product.getSamples().getLinkSampleData().get(i).getSampleTitle());
                    tv.setTextColor(ContextCompat.getColor(getContext(), R.color.link_text_color));
                    // The Integer tag i is the index into getLinkSampleData(); the click listener
                    // also gets the view itself.
                    tv.setTag(i);
                    tv.setOnClickListener(new DownloadLinkClickListener(this, tv));
                    binding.mOptionsContainer.addView(tv);

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a time field for custom option i whose layout is tagged i; updatePrice charges the
     * option once timeET is non-empty, and the reset button carries the same index.
     */
    private void addTimeOption(int i) {
        try {
            View timeLayout = getActivity().getLayoutInflater().inflate(R.layout.custom_option_time_view, binding.mShareContainer, false);
            timeLayout.setTag(i);
            EditText timeET = timeLayout.findViewById(R.id.timeET);
            Button resetBtn = timeLayout.findViewById(R.id.resetBtn);
            resetBtn.setTag(i);
            resetBtn.setOnClickListener(new ClearTimeClickListener(this));
            timeET.setOnClickListener(new TimePickerOpenListener(this, timeET));
            binding.mShareContainer.addView(timeLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For an available product with grouped items, hides the footer and adds one row per item,
     * tagged with its index, with name, thumbnail, quantity controls and price.
     */
    private void addGroupedProducts() {
        try {
            if (product.getIsAvailable() && product.getGroupedData().size() != 0) {
                // The shared footer is hidden because each grouped row carries its own quantity
                // controls.
                binding.mFooterContainer.setVisibility(View.GONE);
                for (int i = 0; i < product.getGroupedData().size(); i++) {
                    View groupedDataLayout = getActivity().getLayoutInflater().inflate(R.layout.item_grouped_product, binding.mOptionsContainer, false);
                    groupedDataLayout.setTag(i);
                    //If grouped data product is unavailable then hiding quantity container and out of stock field to be shown
                    if (!product.getGroupedData().get(i).isIsAvailable()) {
                        groupedDataLayout.findViewById(R.id.quantity_container).setVisibility(View.GONE);
                        ((EditText) groupedDataLayout.findViewById(R.id.qty)).setText(String.valueOf(0));
                        groupedDataLayout.findViewById(R.id.outofstock).setVisibility(View.VISIBLE);
                    } else {
                        groupedDataLayout.findViewById(R.id.quantity_container).setVisibility(View.VISIBLE);
                        ((EditText) groupedDataLayout.findViewById(R.id.qty)).setText(String.valueOf((int) product.getGroupedData().get(i).getDefaultQty()));
                        groupedDataLayout.findViewById(R.id.outofstock).setVisibility(View.GONE);
                    }

                    ((TextView) groupedDataLayout.findViewById(R.id.nameOfGroupedData)).setText(product.getGroupedData().get(i).getName());
                    // A special price is shown only when it is non-zero and below the normal
                    // price. For example, price 50 and special 40 show 40 in the accent color with
                    // 50 struck through beside it; special 0 or 55 shows 50 alone.
                    if (product.getGroupedData().get(i).getSpecialPrice() == 0 || product.getGroupedData().get(i).getSpecialPrice() >= product.getGroupedData().get(i).getPrice()) {
                        ((TextView) groupedDataLayout.findViewById(R.id.priceOfGroupedProduct)).setText(product.getGroupedData().get(i).getForamtedPrice());

                    } else {
                        //when special price is present
                        ((TextView) groupedDataLayout.findViewById(R.id.priceOfGroupedProduct)).setText(product.getGroupedData().get(i).getFormattedSpecialPrice());
                        ((TextView) groupedDataLayout.findViewById(R.id.priceOfGroupedProduct)).setTextColor(getResources().getColor(R.color.colorAccent));
                        ((TextView) groupedDataLayout.findViewById(R.id.specialpriceOfGroupedProduct)).setText(product.getGroupedData().get(i).getForamtedPrice());
                        ((TextView) groupedDataLayout.findViewById(R.id.specialpriceOfGroupedProduct)).setPaintFlags(((TextView) groupedDataLayout.findViewById(R.id.priceOfGroupedProduct)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        groupedDataLayout.findViewById(R.id.specialpriceOfGroupedProduct).setVisibility(View.VISIBLE);
                    }

                    //Similar items incre and decre

                    ImageView incr = groupedDataLayout.findViewById(R.id.increment_qty_iv);
                    // Both quantity buttons carry the row index i, the same tag as the row, so
                    // their listeners can find the row they belong to.
                    incr.setTag(i);
                    incr.setOnClickListener(new QtyIncrementListener(this));
                    ImageView decr = groupedDataLayout.findViewById(R.id.decrement_qty_iv);
                    decr.setTag(i);
                    decr.setOnClickListener(new QtyDecrementListener(this));
                    ImageHelper.loadImage(((ImageView) groupedDataLayout.findViewById(R.id.grouped_product_image)), product.getGroupedData().get(i).getThumbNail(), null, product.getGroupedData().get(i).getThumbNailDominantColor());
                    binding.mOptionsContainer.addView(groupedDataLayout);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a spinner of bundle values for option i with a quantity field and increment and
     * decrement buttons. Position 0 is the choose-a-product placeholder, so updatePrice reads
     * value position - 1 and multiplies its price by the typed quantity.
     */
    private void addBundleDropDown(int i) {
        try {
            View item = getActivity().getLayoutInflater().inflate(R.layout.bundle_option_drop_down_layout, binding.mOptionsContainer, false);
            item.setTag("bundleoption" + i);
            EditText editText = item.findViewById(R.id.qty_et);
            editText.setTag(i);
            // Each change in the quantity text calls updatePrice through QuantityTextWatcher.
            editText.addTextChangedListener(new QuantityTextWatcher(editText));
            ImageView incrIV = item.findViewById(R.id.increment_qty_iv);
            incrIV.setTag(i);
            incrIV.setOnClickListener(new QtyIncrementClickListener(this, editText));
            ImageView decrIV = item.findViewById(R.id.decrement_qty_iv);
            decrIV.setTag(i);
            decrIV.setOnClickListener(new QtyDecrementClickListener(this, editText));
            ArrayList<String> labels = new ArrayList<>();
            ArrayList<String> values = new ArrayList<>();
            labels.add(getResources().getString(R.string._choose_a_product_));
            values.add("");
            Spinner spinner = item.findViewById(R.id.dropdown_bundle_option_spinner);
            int selectedIndex = 0;
            for (int j = 0; j < product.getBundleOptions().get(i).getOptionValues().size(); j++) {
                labels.add(product.getBundleOptions().get(i).getOptionValues().get(j).getTitle());
                // Values hold option ids while updatePrice uses the spinner position, so labels
                // and values must be added in the same order as getOptionValues().
                values.add(product.getBundleOptions().get(i).getOptionValues().get(j).getOptionId());
                // If several values are marked default, the last one wins, because selectedIndex
                // is overwritten on each match; j + 1 skips the placeholder.
                if ("1".equals(product.getBundleOptions().get(i).getOptionValues().get(j).getIsDefault())) {
                    selectedIndex = j + 1;
                }
            }
            spinner.setAdapter(new OptionSpinnerAdapter(labels, values));
            spinner.setTag(i);
            spinner.setOnItemSelectedListener(new BundleOptionSelectedListener(this, editText, incrIV, decrIV));
            // The selection is applied after the listener is set, so the default value passes
            // through the same listener as a user choice.
            spinner.setSelection(selectedIndex);
            binding.mOptionsContainer.addView(item);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Custom options are built only when the product has some and is available; the type-specific
     * widgets then follow, chosen by type id. An empty type id or an unknown type adds nothing
     * more.
     */
    private void showProductOptions() {
        if (product.getCustomOptions().size() != 0 && product.getIsAvailable()) {
            addCustomOptions();
        }
        if (!TextUtils.isEmpty(product.getTypeId())) {
            switch (product.getTypeId()) {
                case "bundle":
                    addBundleOptions();
                    break;
                case "configurable":
                    showConfigurableOptions();
                    break;
                case "grouped":
                    addGroupedProducts();
                    break;
                case "downloadable":
                    addDownloadableLinks();
                    break;
            }
        }
    }

    /**
     * Tells whether option j of attribute i still matches the choices in attributes 0 to i - 1.
     * For each product id of that option, it counts how many earlier selections list the same id;
     * one product found under all earlier selections makes the option available.
     */
    private boolean isCombinationAvailable(int i, int j) {
        if (i == 0) {
            return true;
        }
        try {
            List<String> products = product.getConfigurableData().getAttributes().get(i).getOptions().get(j).getProducts();
            for (int k = 0; k < products.size(); k++) {
                int matchingId = 0;
                for (int l = 0; l < i; l++) {
                    Spinner prevSpinner = binding.mOptionsContainer.findViewWithTag(l).findViewById(R.id.spinner_configurable_item);
                    // The item is the spinner's value, an option index as a string; at position 0
                    // it is "" or the choose text, parseInt then throws and the catch makes the
                    // method return false.
                    String selectedOptionId = (String) prevSpinner.getItemAtPosition(prevSpinner.getSelectedItemPosition());
                    List<String> selectedValueProducts = product.getConfigurableData().getAttributes().get(l).getOptions().get(Integer.parseInt(selectedOptionId)).getProducts();
                    ArrayList<String> tempList = new ArrayList<>();
                    if (selectedValueProducts != null) {
                        for (int index = 0, listSize = selectedValueProducts.size(); index < listSize; index++) {
                            tempList.add(selectedValueProducts.get(index));
                        }
                    }
                    if (tempList.contains(products.get(k))) {
                        matchingId++;
                    }
                }
                // Example: i = 1, option products [p1, p2], and the colour chosen at attribute 0
                // lists [p2, p3]; p1 counts 0, p2 counts 1, which equals i, so the option is kept.
                if (matchingId == i) {
                    return true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Adds a radio group for bundle option i with a quantity field and increment and decrement
     * buttons. The layout and each child control carry the same "bundleoption" + i tag, and the
     * search reaches the layout first, so updatePrice looks the group and field up by id inside
     * it.
     */
    private void addBundleRadio(int i) {
        try {
            View item = getActivity().getLayoutInflater().inflate(R.layout.bundle_option_radio_layout, binding.mOptionsContainer, false);
            item.setTag("bundleoption" + i);
            EditText editText = item.findViewById(R.id.qty_et);
            editText.setTag("bundleoption" + i);
            editText.addTextChangedListener(new QuantityTextWatcher(editText));
            RadioGroup rg = item.findViewById(R.id.bundle_option_rg);
            rg.setTag("bundleoption" + i);
            ImageView incrIV = item.findViewById(R.id.increment_qty_iv);
            incrIV.setTag("bundleoption" + i);
            incrIV.setOnClickListener(new QtyIncrementTagListener(this));
            ImageView decrIV = item.findViewById(R.id.decrement_qty_iv);
            decrIV.setTag("bundleoption" + i);
            decrIV.setOnClickListener(new QtyDecrementTagListener(this));
            // A non-required option gets an untagged None button; value buttons carry their index
            // j, which updatePrice parses back from the checked button's tag.
            if (product.getBundleOptions().get(i).getRequired() == 0) {
                RadioButton radioButton = new RadioButton(getContext());
                radioButton.setText(getString(R.string.none));
                radioButton.setTextSize(14);
                rg.addView(radioButton);
            }

            for (int j = 0; j < product.getBundleOptions().get(i).getOptionValues().size(); j++) {
                RadioButton radioButton = new RadioButton(getContext());
                radioButton.setText(product.getBundleOptions().get(i).getOptionValues().get(j).getTitle());
                radioButton.setTextSize(14);
                radioButton.setTag(j);
                rg.addView(radioButton);
                if ("1".equals(product.getBundleOptions().get(i).getOptionValues().get(j).getIsDefault())) {
                    // A default value is checked and its default quantity is copied into the
                    // field; with several defaults, the last one is left checked.
                    rg.check(radioButton.getId());
                    editText.setText(String.valueOf(product.getBundleOptions().get(i).getOptionValues().get(j).getDefaultQty()));
                }
            }
            rg.setOnCheckedChangeListener(new BundleOptionCheckedListener(this, incrIV, decrIV));
            binding.mOptionsContainer.addView(item);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For an available bundle with options, adds a title for each option, with a red asterisk when
     * it is required, and then the widget for its type; "checkbox" and "multi" share one builder,
     * and other types get only the title.
     */
    private void addBundleOptions() {
        try {
            if (product.getIsAvailable() && product.getBundleOptions().size() != 0) {
                for (int i = 0; i < product.getBundleOptions().size(); i++) {
                    TextView nameTV = new TextView(getContext());
                    nameTV.setTextSize(18);
                    nameTV.setPadding(0, 15, 0, 0);
                    nameTV.setText(product.getBundleOptions().get(i).getTitle());
                    if (product.getBundleOptions().get(i).getRequired() == 1) {
                        Spannable spannable = new SpannableString("*");
                        spannable.setSpan(new ForegroundColorSpan(Color.RED), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        nameTV.setText(String.valueOf(nameTV.getText()));
                        nameTV.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
                        nameTV.append(spannable);
                    }
                    binding.mOptionsContainer.addView(nameTV);
                    // These type strings must match the cases in the bundle part of updatePrice,
                    // which reads the widgets each builder creates.
                    switch (product.getBundleOptions().get(i).getType()) {
                        case "radio":
                            addBundleRadio(i);
                            break;
                        case "select":
                            addBundleDropDown(i);
                            break;
                        case "checkbox":
                        case "multi":
                            addBundleCheckboxes(i);
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the title line of custom option i: the title, a red asterisk when required, and the
     * option-level surcharge when it is not 0. A fixed surcharge uses the formatted default price;
     * otherwise the percentage of the final price is computed as in the value builders.
     */
    void addCustomOptionTitle(int i) {
        try {
            String title = product.getCustomOptions().get(i).getTitle();
            Spannable spannableTitle = new SpannableString(title);
            spannableTitle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark)), 0, spannableTitle.length(), 18);
            TextView nameTV = new TextView(getContext());
            nameTV.setTextSize(16);
            nameTV.setText(spannableTitle);
            if (product.getCustomOptions().get(i).getIsRequire() == 1) {
                Spannable spannable = new SpannableString("*");
                spannable.setSpan(new ForegroundColorSpan(Color.RED), 0, spannable.length(), 18);
                nameTV.append(spannable);
            }

            String temp = "";
            // With a zero surcharge, temp stays empty and the appended span adds no text.
            if (product.getCustomOptions().get(i).getUnformatedDefaultPrice() != 0) {
                String defPrice = product.getCustomOptions().get(i).getFormatedDefaultPrice();
                if (!product.getCustomOptions().get(i).getPriceType().equals("fixed")) {
                    Double productPrice = product.getFinalPrice();
                    Double fp = product.getCustomOptions().get(i).getUnformatedDefaultPrice();
                    String ogFormat = product.getPriceFormat().getPattern();
                    int precision = product.getPriceFormat().getPrecision();

                    Double value = (double) (productPrice * fp) / 100;
                    String formattedString = String.format("%." + precision + "f", value);
                    String newFormat = ogFormat.replaceAll("%s", formattedString);
                    temp = " +" + newFormat;
                } else {
                    temp = "  +" + defPrice;
                }
            }

            Spannable priceSpannable = new SpannableString(temp);
            priceSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark)), 0, priceSpannable.length(), 18);
            nameTV.append(priceSpannable);
            nameTV.setPadding(0, 10, 0, 10);
            binding.mShareContainer.addView(nameTV);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the loaded product to the layout, then sets up the gallery pager, seller ratings, tier
     * prices, option widgets and related products, and clears the loading flag last. Option
     * builders add views to containers in the bound layout, so the binding must be set first.
     */
    private void populateProductPage() {
        binding.setProductData(product);
        binding.setViewModel(new ProductActionHandler(this, binding));
        binding.executePendingBindings();
        // The gallery's page dots are hidden when there are fewer than two gallery images.
        if (product.getImageGallery().size() < 2) {
            binding.mTabLayout.setVisibility(View.GONE);
        }
        binding.mViewPager.setAdapter(new ProductBannerPagerAdapter(getContext(), product));
        // Passing true lets the tab layout rebuild its dots when the pager's adapter changes.
        binding.mTabLayout.setupWithViewPager(binding.mViewPager, true);

        if (product.getSeller() != null) {
            // The ratings list is set up only when a seller exists and has at least one rating;
            // otherwise the recycler gets no adapter.
            if (product.getSeller().getAverageRating().size() > 0) {
                binding.mReviewsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                binding.mReviewsRecycler.setAdapter(new ReviewRatingAdapter(getContext(), product.getSeller().getAverageRating()));
            }

        }
        binding.mMediaRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.mMediaRecycler.setAdapter(new TierPriceAdapter(getContext(), product.getTierPrices()));


        // Option widgets exist only after this call, and updatePrice needs them to find its views.
        showProductOptions();

        relatedAdapter = new ProductGridAdapter2(getContext(), product.getRelatedProductListData());

        binding.mRelatedRecycler.setAdapter(relatedAdapter);

        binding.setLoading(false);
        binding.mScrollView.setOnScrollChangeListener(new ProductScrollListener(this));


    }

    /**
     * Both this method and onPause unregister the receiver. Unregistering a receiver that is not
     * registered throws IllegalArgumentException, which the catch absorbs.
     */
    @Override
    public void onDestroy() {
        try {
            mNetworkReceiver.removeListener(this);
            getActivity().unregisterReceiver(mNetworkReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            mNetworkReceiver.removeListener(this);
            getActivity().unregisterReceiver(mNetworkReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any receiver left from onActivityCreated or an earlier resume with a new one, so no
     * more than one receiver from this fragment is registered while it is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mNetworkReceiver != null) {
            try {
                mNetworkReceiver.removeListener(this);
                getActivity().unregisterReceiver(mNetworkReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mNetworkReceiver = new NetworkStateReciever();
        mNetworkReceiver.addListener(this);
        getActivity().registerReceiver(mNetworkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        // Any progress dialog tied to this context is closed when the page comes back to the
        // front.
        DialogUtils.dismissProgressFromContext(getContext());
    }

    /**
     * Sets the binding's boolean flag and, for a BaseMobikulActivity host, sets canPromptCartSync;
     * other hosts get only the flag.
     */
    @Override
    public void onNetworkConnected() {
        binding.setBoolean(true);
        if (getActivity() instanceof BaseMobikulActivity) {
            ((BaseMobikulActivity) getActivity()).canPromptCartSync = true;
        }
    }

    @Override
    public void onNetworkDisconnected() {
        binding.setBoolean(false);
    }

    /**
     * Recomputes the shown price from the final price by adding each custom option, checked link,
     * chosen configurable option and, for a bundle with price type "0", each chosen bundle value
     * times its quantity. Any exception, from a missing view or a number that will not parse, ends
     * the method and leaves the old price text.
     */
    protected void updatePrice() {
        try {
            Double result = product.getFinalPrice();
            if (product.getCustomOptions().size() != 0) {
                // percentage prices are based on the product price before any option is added
                Double basePrice = result;
                for (int i = 0; i < product.getCustomOptions().size(); i++) {
                    switch (product.getCustomOptions().get(i).getType()) {
                        case "field":
                        case "area":
                            if (!((EditText) binding.mShareContainer.findViewWithTag(i)).getText().toString().matches("")) {
                                if (product.getCustomOptions().get(i).getPriceType().equals("fixed")) {
                                    result += product.getCustomOptions().get(i).getDefaultPrice();
                                } else {
                                    // Example: base 80 with a 10 percent text option adds 8.0; if
                                    // a fixed 20 was added first, the percentage still uses 80,
                                    // not 100.
                                    result += (basePrice * product.getCustomOptions().get(i).getDefaultPrice()) / 100;
                                }
                            }
                            break;
                        // A filled date adds the default price, fixed or as a percentage. A time
                        // alone is charged only while the date is empty, so this option adds its
                        // price at most once.
                        case "date_time":
                            View date = binding.mShareContainer.findViewWithTag("date" + i);
                            View time = binding.mShareContainer.findViewWithTag("time" + i);
                            if (!((EditText) date.findViewById(R.id.dateET)).getText().toString().matches("")) {
                                if (product.getCustomOptions().get(i).getPriceType().equals("fixed")) {
                                    result += product.getCustomOptions().get(i).getDefaultPrice();
                                } else {
                                    result += (basePrice * product.getCustomOptions().get(i).getDefaultPrice()) / 100;
                                }
                            }
                            // Example with fixed price 5: date only, +5; time only, +5; date and
                            // time, +5 from the first test only.
                            if (((EditText) date.findViewById(R.id.dateET)).getText().toString().matches("")
                                    && !((EditText) time.findViewById(R.id.timeET)).getText().toString().matches("")) {
                                if (product.getCustomOptions().get(i).getPriceType().equals("fixed")) {
                                    result += product.getCustomOptions().get(i).getDefaultPrice();
                                } else {
                                    result += (basePrice * product.getCustomOptions().get(i).getDefaultPrice()) / 100;
                                }
                            }
                            break;
                        case "file":
                            // The option counts as filled when the label no longer shows the
                            // no-file text, which onActivityResult replaces with the file name.
                            if (!((TextView) binding.mShareContainer.findViewWithTag(i).findViewById(R.id.fileSelectedTV)).getText().equals(getResources().getString(R.string.no_file_selected))) {
                                if (product.getCustomOptions().get(i).getPriceType().equals("fixed")) {
                                    result += product.getCustomOptions().get(i).getDefaultPrice();
                                } else {
                                    result += (basePrice * product.getCustomOptions().get(i).getDefaultPrice()) / 100;
                                }
                            }
                            break;
                        case "time":
                            if (!((EditText) binding.mShareContainer.findViewWithTag(i).findViewById(R.id.timeET)).getText().toString().isEmpty()) {
                                if (product.getCustomOptions().get(i).getPriceType().equals("fixed")) {
                                    result += product.getCustomOptions().get(i).getDefaultPrice();
                                } else {
                                    result += (basePrice * product.getCustomOptions().get(i).getDefaultPrice()) / 100;
                                }
                            }
                            break;
                        case "date":
                            if (!((EditText) binding.mShareContainer.findViewWithTag(i).findViewById(R.id.dateET)).getText().toString().matches("")) {
                                if (product.getCustomOptions().get(i).getPriceType().equals("fixed")) {
                                    result += product.getCustomOptions().get(i).getDefaultPrice();
                                } else {
                                    result += (basePrice * product.getCustomOptions().get(i).getDefaultPrice()) / 100;
                                }
                            }
                            break;
                        case "drop_down":
                            // Position 0 is the placeholder, so position 2 charges option value 1.
                            int position = ((Spinner) binding.mShareContainer.findViewWithTag(i)).getSelectedItemPosition();
                            if (position != 0) {
                                if (product.getCustomOptions().get(i).getOptionValues().get(position - 1).getPriceType().equals("fixed")) {
                                    result += product.getCustomOptions().get(i).getOptionValues().get(position - 1).getDefaultPrice();
                                } else {
                                    result += (basePrice * product.getCustomOptions().get(i).getOptionValues().get(position - 1).getDefaultPrice()) / 100;
                                }
                            }

                            break;
                        case "radio":
                            RadioGroup radioGroup = binding.mShareContainer.findViewWithTag(i);
                            if (radioGroup.getCheckedRadioButtonId() != -1) {
                                // The checked id is resolved from the root view and then converted
                                // to the button's index among the group's children.
                                int radioIndex = radioGroup.indexOfChild(binding.getRoot().findViewById(radioGroup.getCheckedRadioButtonId()));
                                // an optional group starts with a "None" button, so its values are shifted by one
                                if (!(radioIndex == 0 && product.getCustomOptions().get(i).getIsRequire() == 0)) {
                                    if (product.getCustomOptions().get(i).getIsRequire() == 0) {
                                        // Example: optional group with children None, A, B;
                                        // checking B gives index 2, and value 1 is charged. In a
                                        // required group, index 2 is value 2.
                                        if (product.getCustomOptions().get(i).getOptionValues().get(radioIndex - 1).getPriceType().equals("fixed")) {
                                            result += product.getCustomOptions().get(i).getOptionValues().get(radioIndex - 1).getDefaultPrice();
                                        } else {
                                            result += (basePrice * product.getCustomOptions().get(i).getOptionValues().get(radioIndex - 1).getDefaultPrice()) / 100;
                                        }
                                    } else {
                                        if (product.getCustomOptions().get(i).getOptionValues().get(radioIndex).getPriceType().equals("fixed")) {
                                            result += product.getCustomOptions().get(i).getOptionValues().get(radioIndex).getDefaultPrice();
                                        } else {
                                            result += (basePrice * product.getCustomOptions().get(i).getOptionValues().get(radioIndex).getDefaultPrice()) / 100;
                                        }
                                    }
                                }
                            }
                            break;
                        case "checkbox":
                        case "multiple":
                            // Child j is the checkbox for value j, as added by
                            // addCustomCheckboxes; the title view lives outside this box.
                            LinearLayout linearLayout = binding.mShareContainer.findViewWithTag(i);
                            for (int j = 0; j < product.getCustomOptions().get(i).getOptionValues().size(); j++) {
                                if (((CheckBox) linearLayout.getChildAt(j)).isChecked()) {
                                    if (product.getCustomOptions().get(i).getOptionValues().get(j).getDefaultPriceType().equals("fixed")) {
                                        result += product.getCustomOptions().get(i).getOptionValues().get(j).getDefaultPrice();
                                    } else {
                                        result += (product.getCustomOptions().get(i).getOptionValues().get(j).getDefaultPrice() * basePrice) / 100;
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
            if (product.getLinks().getLinkData() != null) {

                for (int i = 0; i < product.getLinks().getLinkData().size(); i++) {
                    // Checkbox i sits at child i + 1, after the title that addDownloadableLinks
                    // adds first.
                    if (((CheckBox) binding.mOptionsContainer.getChildAt(i + 1)).isChecked()) {
                        result += product.getLinks().getLinkData().get(i).getPrice();
                    }
                }
            }
            if (product.getConfigurableData().getAttributes() != null) {
                for (int i = 0; i < product.getConfigurableData().getAttributes().size(); i++) {
                    Spinner spinner = binding.mOptionsContainer.findViewWithTag("config" + i).findViewById(R.id.spinner_configurable_item);
                    int position = spinner.getSelectedItemPosition();
                    if (position != 0) {
                        // The spinner value is the option index saved by
                        // populateConfigurableSpinner, so it is parsed back into an index into
                        // getOptions().
                        AttributeOption aO = product.getConfigurableData().getAttributes().get(i).getOptions().get(Integer.parseInt((String) spinner.getItemAtPosition(position)));
                        result += aO.getPrice();
                    }
                }
            }

            // Bundle values are added only when the price type is the string "0"; any other price
            // type leaves the bundle out of this total.
            if (product.getBundleOptions() != null && product.getPriceType().equals("0")) {
                for (int i = 0; i < product.getBundleOptions().size(); i++) {
                    switch (product.getBundleOptions().get(i).getType()) {
                        case "checkbox":
                        case "multi":
                            for (int j = 0; j < product.getBundleOptions().get(i).getOptionValues().size(); j++) {
                                CheckBox cb = binding.mOptionsContainer.findViewWithTag("bundleoption" + i).findViewWithTag(j);
                                if (cb.isChecked()) {
                                    double price = product.getBundleOptions().get(i).getOptionValues().get(j).getPrice();
                                    int qty = product.getBundleOptions().get(i).getOptionValues().get(j).getDefaultQty();
                                    // Checkbox values are charged at their default quantity: price
                                    // 4.5 with default quantity 2 adds 9.0.
                                    result += price * qty;
                                }
                            }
                            break;
                        case "radio":
                            RadioGroup rg = binding.mOptionsContainer.findViewWithTag("bundleoption" + i).findViewById(R.id.bundle_option_rg);
                            EditText editText = binding.mOptionsContainer.findViewWithTag("bundleoption" + i).findViewById(R.id.qty_et);

                            if (rg.getCheckedRadioButtonId() != -1) {
                                RadioButton radioButton = binding.getRoot().findViewById(rg.getCheckedRadioButtonId());
                                double price = product.getBundleOptions().get(i).getOptionValues().get(Integer.parseInt(radioButton.getTag().toString())).getPrice();
                                // Radio and select values use the typed quantity; an empty or
                                // non-numeric field makes parseInt throw, and the catch leaves the
                                // shown price as it was.
                                int qty = Integer.parseInt(editText.getText().toString());
                                result += (price * qty);
                            }

                            break;
                        case "select":
                            Spinner spinner = binding.mOptionsContainer.findViewWithTag("bundleoption" + i).findViewById(R.id.dropdown_bundle_option_spinner);
                            EditText et = binding.mOptionsContainer.findViewWithTag("bundleoption" + i).findViewById(R.id.qty_et);
                            int selectedItemPosition = spinner.getSelectedItemPosition();
                            Log.d("DEBUG", "onClickAddToCartBtn: " + selectedItemPosition);
                            if (selectedItemPosition != 0) {
                                // Position 0 is the placeholder, so position p charges value p -
                                // 1.
                                double price = product.getBundleOptions().get(i).getOptionValues().get(selectedItemPosition - 1).getPrice();
                                int qty = Integer.parseInt(et.getText().toString());

                                result += (price * qty);
                            }
                            break;
                        default:
                            break;

                    }
                }
            }


            // Example: result 115.5 with precision 2 becomes "115.50", which replaces "%s" in the
            // pattern, so "$%s" gives "$115.50".
            String price = product.getPriceFormat().getPattern().replaceAll("%s", String.format("%." + product.getPriceFormat().getPrecision() + "f", result));

            // The price goes to the badge when it is visible and to the title view otherwise.
            if (binding.mBadgeView.getVisibility() == View.VISIBLE) {
                binding.mBadgeView.setText(price);
            } else {
                binding.mTitleView.setText(price);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<CatalogSingleProductData> call, Throwable t) {
        // The error is reported only while an activity is attached; a callback after detach is
        // dropped.
        if (getActivity() != null) {
            ErrorHelper.handleError(t, getActivity());
        }
    }

    @Override
    public void onResponse(Call<CatalogSingleProductData> call, Response<CatalogSingleProductData> response) {
        // Response code 3 makes the fragment store the auth key from that response and issue the
        // same request again with it. There is no retry count, so this repeats for as long as
        // code 3 comes back.
        if (response.body() != null && response.body().getResponseCode() == 3) {
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            ApiInterface apiInterface = RetrofitClient.getMobikulRetrofit().create(ApiInterface.class);
            Call<CatalogSingleProductData> call1 = apiInterface.getCatalogSingleProductData(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getCustomerId(getContext()), productId, AlertHelper.getLanguageCode(), CustomerHelper.getQuoteId(getContext()), CustomerHelper.getStoreId(getContext()));
            call1.enqueue(this);
        } else if (response.body() != null) {
            // On success the response's auth key is also kept for the next request before the
            // product is stored.
            SessionHolder.getInstance().setValue(response.body().getAuthKey());

            product = response.body();
            // The whole response is cached as JSON under the product id. The offline branch in
            // onActivityCreated reads that JSON back when there is no network.
            String productJson = gson.toJson(product);
            // The cache is written only while the network is up, and the context is cast to
            // NewProductActivity for its cartHelper.
            if (ErrorHelper.isNetworkAvailable(getContext()) && getContext() != null) {
                ((NewProductActivity) getContext()).cartHelper.saveOfflineResponse("mobikulhttp/catalog/productPageData", productJson, String.valueOf(productId));
            }

            populateProductPage();


        } else {
            // A response with no body shows a request-failed snackbar, and the page keeps its
            // loading state.
            SnackbarHelper.makeSnackbar(getActivity(), getString(R.string.error_request_failed)).show();
        }
    }

    /**
     * Reads the product id, shows the loading state, registers the connectivity receiver and
     * creates the Gson, then loads the product from the service when online or from the cache row
     * for this id when offline.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        productId = getArguments().getInt("productId", 0);
        binding.setLoading(true);

        //Network State reciever
        mNetworkReceiver = new NetworkStateReciever();
        mNetworkReceiver.addListener(this);
        getActivity().registerReceiver(mNetworkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

        gson = new Gson();

        if (ErrorHelper.isNetworkAvailable(getContext())) {
            ApiInterface apiInterface = RetrofitClient.getMobikulRetrofit().create(ApiInterface.class);
            Call<CatalogSingleProductData> call = apiInterface.getCatalogSingleProductData(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getCustomerId(getContext()), productId, AlertHelper.getLanguageCode(), CustomerHelper.getQuoteId(getContext()), CustomerHelper.getStoreId(getContext()));
            call.enqueue(this);
        } else {
            // The cache row is keyed by the request path and the product id, the same key
            // onResponse writes under; the host must be a NewProductActivity or the cast throws.
            Cursor cursor = ((NewProductActivity) getContext()).cartHelper.getOfflineResponse("mobikulhttp/catalog/productPageData", String.valueOf(productId));
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                // Column 0 of the first row holds the JSON saved in onResponse.
                product = ((NewProductActivity) getContext()).gson.fromJson(cursor.getString(0), CatalogSingleProductData.class);
                populateProductPage();

            } else {
                // With no network and no cached copy, only an alert is shown and the page stays in
                // its loading state.
                AlertHelper.showAlert(getActivity(), getString(R.string.no_internet)).show();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * Request codes are the indexes of file options (FileBrowseClickListener). The picked file's
     * name replaces the no-file text, so updatePrice then adds that option's price.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            ((TextView) binding.mShareContainer.findViewWithTag(requestCode).findViewById(R.id.fileSelectedTV)).setText(data.getData().getLastPathSegment());
            updatePrice();
        }
    }

    /**
     * rootView is the sample link whose download waited for the storage permission (code 2001,
     * DownloadLinkClickListener); once it is granted, the download starts.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 2001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && rootView != null) {
            rootView.performClick();
            rootView = null;
        }
    }

    /**
     * The binding is created here, before onActivityCreated, whose code dereferences it at once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_product, container, false);
        return binding.getRoot();
    }


    /**
     * Spinner adapter that shows labels but returns the matching value from getItem, so
     * getItemAtPosition yields the value; the two lists must have the same length.
     */
    public class OptionSpinnerAdapter extends BaseAdapter {
        private ArrayList<String> labels;
        private ArrayList<String> values;
        /**
         * The inflater is taken from the host activity when the adapter is built, so the adapter
         * can be created only while the fragment is attached.
         */
        private LayoutInflater inflater = ProductPageFragment.this.getActivity().getLayoutInflater();

        OptionSpinnerAdapter(ArrayList<String> spinnerLabels, ArrayList<String> spinnerValues) {
            this.labels = spinnerLabels;
            this.values = spinnerValues;
        }

        @Override
        public int getCount() {
            return labels.size();
        }

        @Override
        public Object getItem(int i) {
            return values.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every item reports id 0, so only positions and values tell items apart.
            return 0;
        }

        @Override
        public View getView(int j, View view, ViewGroup viewGroup) {
            // A new view is inflated for every call, ignoring the recycled view, with padding and
            // a minimum height of 50 dp converted to pixels for the screen.
            CheckedTextView textView = (CheckedTextView) inflater.inflate(android.R.layout.simple_spinner_dropdown_item, null);
            textView.setPadding(5, 5, 5, 5);
            textView.setMinHeight((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, ProductPageFragment.this.getResources().getDisplayMetrics())));
            textView.setText(labels.get(j));
            // The tag is the position minus one, so the placeholder gets -1 and the first real
            // entry gets 0.
            textView.setTag(j - 1);
            return textView;
        }
    }

    /**
     * Queues a download of url with DownloadManager under the given title and MIME type, saved as
     * fileName in the public Downloads folder; the completion notification is set only on API
     * level HONEYCOMB or later.
     */
    protected void startDownload(String url, String fileName, String mimeType) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDescription(getResources().getString(R.string.download_started));
        request.setTitle(fileName);
        request.setMimeType(mimeType);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        dm.enqueue(request);
    }

    /**
     * Watches a quantity field and calls updatePrice after every change; the view passed in is not
     * kept.
     */
    class QuantityTextWatcher implements TextWatcher {
        private QuantityTextWatcher(View v) {
        }

        public void afterTextChanged(Editable s) {
            updatePrice();
        }


        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }


        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }
    }
}
