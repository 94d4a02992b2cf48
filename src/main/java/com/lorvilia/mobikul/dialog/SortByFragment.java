/*
 * Dialog listing sort choices in a single radio group, with two buttons per sorting option: first
 * the one labelled with the flag-2 suffix, then the flag-1 one. The current sort arrives as a JSON
 * array [code, direction], which pre-checks the matching button. Picking a button dismisses the
 * dialog and passes a new [code, index % 2] array to the hosting CatalogProductActivity's
 * onSortChanged.
 */
package com.lorvilia.mobikul.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.binding.RadioGroupBinding;
import com.lorvilia.mobikul.model.catalog.SortingData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SortByFragment extends DialogFragment implements RadioGroup.OnCheckedChangeListener {

    private RadioGroupBinding binding;
    private JSONArray sortInputJson;
    private ArrayList<SortingData> sortingData;

    public static SortByFragment newInstance(ArrayList<SortingData> sorting, JSONArray sortInputJson) {
        SortByFragment sortByFragment = new SortByFragment();
        // Set before the dialog exists so it is created without a title bar.
        sortByFragment.setStyle(STYLE_NO_TITLE, 0);
        Bundle args = new Bundle();
        args.putParcelableArrayList("sortingData", sorting);
        args.putString("sortingInputJson", sortInputJson.toString());
        sortByFragment.setArguments(args);
        return sortByFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_sort_by, container, false);
        sortingData = getArguments().getParcelableArrayList("sortingData");
        try {
            // An absent argument defaults to the empty string; that and malformed JSON leave an
            // empty array, so no button is pre-checked.
            sortInputJson = new JSONArray(getArguments().getString("sortingInputJson", ""));
        } catch (JSONException e) {
            sortInputJson = new JSONArray();
            e.printStackTrace();
        }
        if (sortingData != null) {
            setUpSortByRadioGroup();
        }
        return binding.getRoot();
    }

    public void setUpSortByRadioGroup() {
        for (SortingData sort : sortingData) {
            Log.d("DEBUG", "SortByFragment setUpSortByRg: " + sortInputJson);

            RadioButton rbAscending = new RadioButton(getContext());
            rbAscending.setText(String.format("%s %s", sort.getLabel(), getSortSuffix(sort.getCode(), 2)));
            rbAscending.setTextSize(16f);
            binding.sortRadioGroup.addView(rbAscending);

            RadioButton rbDescending = new RadioButton(getContext());
            rbDescending.setText(String.format("%s %s", sort.getLabel(), getSortSuffix(sort.getCode(), 1)));
            rbDescending.setTextSize(16f);
            binding.sortRadioGroup.addView(rbDescending);

            // Direction 0 checks the first button of the pair and any other value the second; an
            // empty or short array throws JSONException here, which is only logged.
            try {
                if (sortInputJson.getString(0).equals(sort.getCode())) {
                    if (sortInputJson.getInt(1) == 0) {
                        rbAscending.setChecked(true);
                    } else {
                        rbDescending.setChecked(true);
                    }
                }
            } catch (JSONException e) {
                Log.e("DEBUG", " setUpSortByRg: " + e.getMessage());
            }
        }
        // Attached after the loop, so restoring the current sort with setChecked does not call
        // onSortChanged.
        binding.sortRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The index maps back to sortingData only while the group holds just the buttons added
        // above, in that order. Example: with options position, name, price, child 3 is name's
        // second button and yields ["name", 1].
        int index = group.indexOfChild(group.findViewById(checkedId));
        getDialog().dismiss();
        // two buttons per sorting option: index / 2 is the option, index % 2 the direction
        JSONArray sortInputJson = new JSONArray();
        sortInputJson.put(sortingData.get(index / 2).getCode());
        sortInputJson.put(index % 2);

        ((CatalogProductActivity) getActivity()).onSortChanged(sortInputJson);
    }

    /**
     * Flag 2 picks the a2z or l2h suffix and any other flag z2a or h2l; "position" and unknown
     * codes share the price suffixes.
     */
    public String getSortSuffix(String sortByCode, int flag) {
        String suffix;
        switch (sortByCode) {
            case "name":
                suffix = flag == 2 ? getString(R.string.sort_by_suffix_a2z) : getString(R.string.sort_by_suffix_z2a);
                break;
            case "price":
                suffix = flag == 2 ? getString(R.string.sort_by_suffix_l2h) : getString(R.string.sort_by_suffix_h2l);
                break;
            case "position":
            default:
                suffix = flag == 2 ? getString(R.string.sort_by_suffix_l2h) : getString(R.string.sort_by_suffix_h2l);
                break;
        }

        return suffix;
    }
}
