/*
 * Shows a product's additional attributes as a two-column table of label and value rows.
 * newInstance flattens the data objects into two parallel string lists in the argument bundle.
 * onCreateView inflates the layout that holds the table. onActivityCreated runs after it, reads
 * the lists back and appends one TableRow per entry to that table.
 */
package com.lorvilia.mobikul.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.TableBindingBase;
import com.lorvilia.mobikul.model.product.AdditionalInformationData;

import java.util.ArrayList;
import java.util.List;

public class AdditionalInformationFragment extends Fragment {

    /**
     * Assigned in onCreateView, and onActivityCreated needs it set before it adds rows.
     */
    private TableBindingBase binding;

    public static AdditionalInformationFragment newInstance(List<AdditionalInformationData> additionalInformationData) {
        AdditionalInformationFragment additionalInformationFragment = new AdditionalInformationFragment();
        Bundle bundle = new Bundle();
        ArrayList<String> label = new ArrayList<>();
        ArrayList<String> value = new ArrayList<>();
        // The label and value of each entry go to the same index, so both lists always have equal
        // length and position i pairs them. An empty input gives empty lists and later no rows.
        for (AdditionalInformationData information : additionalInformationData) {
            label.add(information.getLabel());
            value.add(information.getValue());
        }
        bundle.putStringArrayList("additionalInfoLabel", label);
        bundle.putStringArrayList("additionalInfoValue", value);
        additionalInformationFragment.setArguments(bundle);
        return additionalInformationFragment;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.product_additional_information);
        // The row count comes from the label list, and the value list is read at the same index,
        // which relies on the equal lengths built in newInstance.
        for (int i = 0; i < getArguments().getStringArrayList("additionalInfoLabel").size(); i++) {
            TableRow tableRow = new TableRow(getContext());
            tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            tableRow.setPadding(1, 1, 3, 1);
            tableRow.setBackgroundResource(R.drawable.rect_stroke_grey);
            TextView keyTextView = new TextView(getContext());
            // The key cell matches the row height so its grey background fills the whole row even
            // when the value text wraps to more lines.
            keyTextView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT));
            keyTextView.setPadding(15, 15, 15, 15);
            keyTextView.setTextSize(16);
            keyTextView.setBackgroundResource(R.color.grey_200);
            keyTextView.setText(getArguments().getStringArrayList("additionalInfoLabel").get(i));
            tableRow.addView(keyTextView);
            TextView valueTextView = new TextView(getContext());
            valueTextView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            valueTextView.setPadding(15, 15, 15, 15);
            valueTextView.setTextSize(16);
            valueTextView.setText(getArguments().getStringArrayList("additionalInfoValue").get(i));
            tableRow.addView(valueTextView);
            // Rows are appended in list order, so the table keeps the order of the input list.
            binding.tableLayout.addView(tableRow);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_additional_information, container, false);
        return binding.getRoot();
    }
}
