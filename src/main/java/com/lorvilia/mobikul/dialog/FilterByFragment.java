/*
 * Builds the catalog filter panel. For each layer it adds a bold heading, a divider and a radio
 * group of its options. When filters are already chosen, it also adds a row of selected-filter
 * labels with remove icons and a clear link. Choices live in the static
 * CatalogProductActivity.cache, keyed by layer code with the option id as value. Every change
 * rebuilds filterInputJson from that cache, passes it to the hosting CatalogProductActivity
 * through onFilterByItemSelected, then clicks valueView; getContext() must therefore be a
 * CatalogProductActivity.
 */
package com.lorvilia.mobikul.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.binding.ImageLabelBinding;
import com.lorvilia.mobikul.binding.MultiRowBinding;
import com.lorvilia.mobikul.handler.ActivityBackNavigator;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.LayeredLabels;
import com.lorvilia.mobikul.model.catalog.LayeredData;
import com.lorvilia.mobikul.model.catalog.LayeredDataOption;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class FilterByFragment extends Fragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * Shared by all instances and only ever appended to: each onCreateView adds its layers here,
     * and formatFilterEntry hands the whole list to LayeredLabels when labelling cache entries.
     */
    public static ArrayList<LayeredData> allLayeredData = new ArrayList<>();

    public ArrayList<LayeredData> layeredData;

    MultiRowBinding binding;
    private JSONArray filterInputJson;

    /**
     * The JSON travels as its string form because a Bundle cannot hold a JSONArray;
     * filterInputJson must be non-null or toString throws.
     */
    public static FilterByFragment newInstance(ArrayList<LayeredData> layeredData, JSONArray filterInputJson) {
        FilterByFragment filterByFragment = new FilterByFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("filteringData", layeredData);
        args.putString("filteringInputJson", filterInputJson.toString());
        filterByFragment.setArguments(args);
        return filterByFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_filter_by, container, false);

        binding.setHandler(new ActivityBackNavigator(this));
        // May be null if the argument is absent; both later uses check for that.
        layeredData = getArguments().getParcelableArrayList("filteringData");

        if (layeredData != null) {
            for (int i = 0; i < layeredData.size(); i++) {
                allLayeredData.add(layeredData.get(i));
            }
        }

        try {
            // An absent argument defaults to the empty string, which fails to parse, so like
            // malformed JSON it yields an empty array.
            filterInputJson = new JSONArray(getArguments().getString("filteringInputJson", ""));
        } catch (JSONException e) {
            filterInputJson = new JSONArray();
            e.printStackTrace();
        }

        // The selected row and clear link appear only when some filter is already in the cache;
        // clearFilters hides them again.
        if (CatalogProductActivity.cache.size() != 0) {
            binding.rowThree.setVisibility(View.VISIBLE);
            binding.nameView.setVisibility(View.VISIBLE);
            binding.nameView.setOnClickListener(new ClearFilterListener(this));
            addSelectedFilterViews();
        }

        if (layeredData != null) {
            addFilterOptionViews();
        }
        return binding.getRoot();
    }

    // to remove all entries
    final void clearFilters() {
        // An empty array is what the host receives for no filter; the hidden row keeps its child
        // views until the view is rebuilt.
        filterInputJson = new JSONArray();
        CatalogProductActivity.cache.clear();
        binding.nameView.setVisibility(View.GONE);
        binding.rowThree.setVisibility(View.GONE);
        ((CatalogProductActivity) getContext()).onFilterByItemSelected(filterInputJson);
        binding.valueView.performClick();
    }

    private void addSelectedFilterViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        for (Map.Entry entry : CatalogProductActivity.cache.entrySet()) {
            // attachToRoot is true, so each label row is added to rowThree in the cache's
            // iteration order.
            ImageLabelBinding rowItem = DataBindingUtil.inflate(layoutInflater, R.layout.item_catalog_selected_filter, binding.rowThree, true);
            String paramName = formatFilterEntry(entry);
            rowItem.setLabel(paramName);
            // The remove icon carries this entry so RemoveFilterListener can delete exactly this
            // mapping.
            rowItem.imageView.setOnClickListener(new RemoveFilterListener(this, entry));
        }
    }

    public void addFilterOptionViews() {
        for (int i = 0; i < layeredData.size(); i++) {
            LayeredData data = layeredData.get(i);
            TextView textView = new TextView(getContext());
            textView.setText(data.getLabel());
            textView.setTextSize(18f);
            textView.setTextColor(getContext().getResources().getColor(R.color.text_color_Secondary));
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            // Only headings after the first get top padding, separating one layer's buttons from
            // the next heading.
            if (i > 0) {
                textView.setPadding(0, getContext().getResources().getDimensionPixelSize(R.dimen.spacing_generic), 0, 0);
            }
            binding.rowTwo.addView(textView);

            View divider = new View(getContext());
            divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) AlertHelper.dpToPx(1, getContext())));
            divider.setBackgroundColor(getContext().getResources().getColor(R.color.borderColor));
            binding.rowTwo.addView(divider);

            RadioGroup radioGroup = new RadioGroup(getContext());
            // The group tag holds the layer code and each button tag the option id;
            // onCheckedChanged reads both back as the cache key and value.
            radioGroup.setTag(data.getCode());
            for (LayeredDataOption option : data.getOptions()) {
                RadioButton rb = new RadioButton(getContext());
                rb.setTag(option.getId());
                // Shows the option label with its product count, e.g. "Red (12)".
                rb.setText(option.getLabel() + " (" + option.getCount() + ")");
                rb.setTextSize(16f);
                rb.setTextColor(getContext().getResources().getColor(R.color.text_color_primary));
                radioGroup.addView(rb);
            }
            radioGroup.setOnCheckedChangeListener(this);
            binding.rowTwo.addView(radioGroup);
        }
    }

    // label of a selected filter: "layer label : option label"
    private String formatFilterEntry(Map.Entry entry) {
        return LayeredLabels.getLayerLabel(allLayeredData, entry) + " : " + LayeredLabels.getOptionLabel(allLayeredData, entry);
    }

    // update filterInputJson on radioButton clicked
    public void updateFilterInput() {
        // Example: a cache of {color=12, size=5} gives [["12","5"],["color","size"]], values
        // first, then keys, aligned by iteration order; an empty cache sends an empty array.
        filterInputJson = new JSONArray();
        JSONArray idArr = new JSONArray();
        JSONArray valuesArr = new JSONArray();
        for (Map.Entry entry : CatalogProductActivity.cache.entrySet()) {
            Log.d("DEBUG", "updateFilterInputData: " + entry.getKey() + " : " + entry.getValue());
            idArr.put(entry.getKey());
            valuesArr.put(entry.getValue());
        }
        if (valuesArr.length() > 0 && idArr.length() > 0) {
            filterInputJson.put(valuesArr);
            filterInputJson.put(idArr);
        }
        ((CatalogProductActivity) getContext()).onFilterByItemSelected(filterInputJson);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton rb = group.findViewById(checkedId);
        // put replaces any option already stored for this layer code, so each layer keeps one
        // selection.
        CatalogProductActivity.cache.put((group.getTag().toString()), rb.getTag().toString());

        updateFilterInput();
        binding.valueView.performClick();
    }
}
