package com.lorvilia.mobikul.activity;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.AdvancedSearchBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.DialogUtils;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.search.AdvanceSearchFieldList;
import com.lorvilia.mobikul.model.search.AdvanceSearchFormData;

import java.util.Calendar;

import retrofit2.Callback;

/**
 * Advanced search screen. It loads the form from the store and builds one input per field, tagged
 * the way AdvanceSearchSubmitter reads them back: "inputType/" plus the field's index, with
 * "priceFrom"/"priceTo" and "dateFrom"/"dateTo" inside the range rows and "inputType/i/check/j" on
 * the select options' checkboxes.
 */
public class AdvanceSearchActivity extends BaseMobikulActivity {

    Callback<AdvanceSearchFormData> responseCallback = new AdvanceSearchResponseCallback(this);
    public AdvancedSearchBinding binding;
    public AdvanceSearchFormData advanceSearchData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_advance_search);
        setHomeAsUpEnabled(true);
        setShowHomeEnabled(true);
        setActionBarTitle(getResources().getString(R.string.title_activity_Advance_search));
        binding.scrollView.setOnScrollChangeListener(new AdvanceSearchScrollListener(this));

        DialogUtils.showProgress(this);
        alertDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.colorAccent));

        RetrofitClient
                .getMobikulRetrofit()
                .create(ApiInterface.class)
                .getAdvanceSearchFormData(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD",
                        CustomerHelper.getStoreId(this))
                .enqueue(responseCallback);
    }

    /**
     * Each field gets its label and then its input. "yesno" and unknown input types add nothing to
     * the query, so they get no input either.
     */
    void populateForm() {
        for (int i = 0; i < advanceSearchData.getFieldList().size(); i++) {
            AdvanceSearchFieldList field = advanceSearchData.getFieldList().get(i);
            switch (field.getInputType()) {
                case "string":
                    addFieldLabel(field);
                    EditText editText = new EditText(this);
                    editText.setSingleLine();
                    editText.setTag("inputType/" + i);
                    binding.advanceSearchFieldContainer.addView(editText);
                    break;
                case "price":
                    addFieldLabel(field);
                    LinearLayout priceLayout = newRangeLayout(i, "priceFrom", "priceTo");
                    ((EditText) priceLayout.findViewWithTag("priceFrom")).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    ((EditText) priceLayout.findViewWithTag("priceTo")).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    binding.advanceSearchFieldContainer.addView(priceLayout);
                    break;
                case "date":
                    addFieldLabel(field);
                    LinearLayout dateLayout = newRangeLayout(i, "dateFrom", "dateTo");
                    // The dates are picked, not typed. Each end keeps its own calendar, so its
                    // picker opens at the date chosen last.
                    EditText dateFrom = dateLayout.findViewWithTag("dateFrom");
                    EditText dateTo = dateLayout.findViewWithTag("dateTo");
                    dateFrom.setFocusable(false);
                    dateTo.setFocusable(false);
                    Calendar fromCalendar = Calendar.getInstance();
                    Calendar toCalendar = Calendar.getInstance();
                    dateFrom.setOnClickListener(new DatePickerOpenClickListener(this, new AdvanceSearchDateFieldListener(this, fromCalendar, dateFrom), fromCalendar));
                    dateTo.setOnClickListener(new DatePickerShowClickListener(this, new AdvanceSearchDateRangeListener(this, toCalendar, dateTo), toCalendar));
                    Button clearButton = new Button(this);
                    clearButton.setText(getString(R.string.reset));
                    clearButton.setOnClickListener(new ClearDatesClickListener(this, dateLayout));
                    dateLayout.addView(clearButton);
                    binding.advanceSearchFieldContainer.addView(dateLayout);
                    break;
                case "select":
                    addFieldLabel(field);
                    for (int j = 0; j < field.getOptions().size(); j++) {
                        CheckBox checkBox = new CheckBox(this);
                        checkBox.setText(field.getOptions().get(j).getLabel());
                        checkBox.setTag("inputType/" + i + "/check/" + j);
                        binding.advanceSearchFieldContainer.addView(checkBox);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void addFieldLabel(AdvanceSearchFieldList field) {
        TextView labelView = new TextView(this);
        labelView.setText(field.getLabel());
        labelView.setTextSize(16);
        labelView.setPadding(0, 15, 0, 0);
        binding.advanceSearchFieldContainer.addView(labelView);
    }

    /**
     * A row tagged "inputType/" plus the field index, with the two ends of the range side by side.
     */
    private LinearLayout newRangeLayout(int i, String fromTag, String toTag) {
        LinearLayout rangeLayout = new LinearLayout(this);
        rangeLayout.setOrientation(LinearLayout.HORIZONTAL);
        rangeLayout.setTag("inputType/" + i);
        EditText fromEditText = new EditText(this);
        fromEditText.setSingleLine();
        fromEditText.setTag(fromTag);
        rangeLayout.addView(fromEditText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView separator = new TextView(this);
        separator.setText("-");
        separator.setPadding(10, 0, 10, 0);
        rangeLayout.addView(separator);
        EditText toEditText = new EditText(this);
        toEditText.setSingleLine();
        toEditText.setTag(toTag);
        rangeLayout.addView(toEditText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return rangeLayout;
    }
}
