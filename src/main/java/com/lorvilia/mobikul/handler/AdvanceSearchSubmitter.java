/*
 * Reads the advanced-search form that AdvanceSearchActivity has built and turns each field into a
 * JSON entry keyed by its position in the field list. It then opens the catalog activity
 * configured in MobikulApplication with that JSON as a string extra. Field views are looked up in
 * the activity's container by tags of the form inputType/i, and inputType/i/check/j for select
 * options, so the activity must build them with exactly these tags. A search starts only if at
 * least one field holds a usable value; otherwise an alert asks the user to choose something.
 */
package com.lorvilia.mobikul.handler;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.AdvanceSearchActivity;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.search.AdvanceSearchFieldList;
import com.lorvilia.mobikul.model.search.AdvanceSearchFieldOption;

import org.json.JSONException;
import org.json.JSONObject;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class AdvanceSearchSubmitter {
    private final AdvanceSearchActivity activity;
    /**
     * Rebuilt on every submit and read by launchSearchResults, so it holds the form state of the
     * latest submit.
     */
    private JSONObject queryJson;

    public AdvanceSearchSubmitter(AdvanceSearchActivity advanceSearchActivity) {
        this.activity = advanceSearchActivity;
    }

    public void submitSearch(View view) {
        this.queryJson = new JSONObject();
        // Becomes 1 once any field holds a value. It only decides whether to search, since entries
        // for empty fields are still put into the JSON.
        int isValuesSubmitted = 0;
        for (int i = 0; i < this.activity.advanceSearchData.getFieldList().size(); i++) {
            try {
                int c;
                // The input type string is first mapped to a case number: string 0, yesno 1, price
                // 2, date 3, select 4, and anything else -1. Cases 1 and -1 add nothing to the
                // query.
                switch (((AdvanceSearchFieldList) this.activity.advanceSearchData.getFieldList().get(i)).getInputType()) {
                    case "select":
                        c = 4;
                        break;

                    case "string":
                        c = 0;
                        break;
                    case "date":
                        c = 3;
                        break;
                    case "price":
                        c = 2;
                        break;
                    case "yesno":
                        c = 1;
                        break;
                    default:
                        c = -1;
                        break;
                }
                switch (c) {
                    case 0:
                        EditText editText = (EditText) this.activity.binding.advanceSearchFieldContainer.findViewWithTag("inputType/" + i);
                        // The field counts as filled when its trimmed text is not empty, but the
                        // untrimmed text is what goes into value.
                        if (!editText.getText().toString().trim().equals("")) {
                            isValuesSubmitted = 1;
                        }
                        JSONObject editTextJson = new JSONObject();
                        editTextJson.put("code", ((AdvanceSearchFieldList) this.activity.advanceSearchData.getFieldList().get(i)).getAttributeCode());
                        editTextJson.put("value", editText.getText().toString());
                        editTextJson.put("inputType", "string");
                        // Keys are the field's index as a string, so yesno or unknown fields leave
                        // gaps: with fields [string, yesno, price], the keys are 0 and 2.
                        this.queryJson.put("" + i, editTextJson);
                        break;
                    case 1:
                        break;
                    case 2:
                        LinearLayout priceLayout = (LinearLayout) this.activity.binding.advanceSearchFieldContainer.findViewWithTag("inputType/" + i);
                        EditText etPriceFrom = (EditText) priceLayout.findViewWithTag("priceFrom");
                        EditText etPriceTo = (EditText) priceLayout.findViewWithTag("priceTo");
                        // A price range counts only when both ends are filled. With one end
                        // filled, the entry is still sent, with an empty other end.
                        if (!etPriceFrom.getText().toString().trim().equals("") && !etPriceTo.getText().toString().trim().equals("")) {
                            isValuesSubmitted = 1;
                        }
                        JSONObject priceJson = new JSONObject();
                        JSONObject priceJsonObject = new JSONObject();
                        priceJson.put("code", ((AdvanceSearchFieldList) this.activity.advanceSearchData.getFieldList().get(i)).getAttributeCode());
                        priceJson.put("inputType", "price");
                        // Both ends are trimmed, so inputs " 10 " and "50" give value {from: "10",
                        // to: "50"}.
                        priceJsonObject.put("from", etPriceFrom.getText().toString().trim());
                        priceJsonObject.put("to", etPriceTo.getText().toString().trim());
                        priceJson.put("value", priceJsonObject);
                        this.queryJson.put("" + i, priceJson);
                        break;
                    case 3:
                        LinearLayout dateLayout = (LinearLayout) this.activity.binding.advanceSearchFieldContainer.findViewWithTag("inputType/" + i);
                        EditText etDateFrom = (EditText) dateLayout.findViewWithTag("dateFrom");
                        EditText etDateTo = (EditText) dateLayout.findViewWithTag("dateTo");
                        // Same rule as for price: both dates must be filled for the field to
                        // count, and the entry is sent either way.
                        if (!etDateFrom.getText().toString().trim().equals("") && !etDateTo.getText().toString().trim().equals("")) {
                            isValuesSubmitted = 1;
                        }
                        JSONObject dateJson = new JSONObject();
                        JSONObject dateJsonObject = new JSONObject();
                        dateJson.put("code", ((AdvanceSearchFieldList) this.activity.advanceSearchData.getFieldList().get(i)).getAttributeCode());
                        dateJson.put("inputType", "date");
                        dateJsonObject.put("from", etDateFrom.getText().toString().trim());
                        dateJsonObject.put("to", etDateTo.getText().toString().trim());
                        dateJson.put("value", dateJsonObject);
                        this.queryJson.put("" + i, dateJson);
                        break;
                    case 4:
                        JSONObject selectJson = new JSONObject();
                        JSONObject selectJsonObject = new JSONObject();
                        // Every option is written with the string "true" or "false", keyed by the
                        // option's value, so the server receives the full option set and not only
                        // the checked ones.
                        for (int j = 0; j < ((AdvanceSearchFieldList) this.activity.advanceSearchData.getFieldList().get(i)).getOptions().size(); j++) {
                            if (((CheckBox) this.activity.binding.advanceSearchFieldContainer.findViewWithTag("inputType/" + i + "/check/" + j)).isChecked()) {
                                isValuesSubmitted = 1;
                                selectJsonObject.put(((AdvanceSearchFieldOption) ((AdvanceSearchFieldList) this.activity.advanceSearchData.getFieldList().get(i)).getOptions().get(j)).getValue(), "true");
                            } else {
                                selectJsonObject.put(((AdvanceSearchFieldOption) ((AdvanceSearchFieldList) this.activity.advanceSearchData.getFieldList().get(i)).getOptions().get(j)).getValue(), "false");
                            }
                        }
                        selectJson.put("code", ((AdvanceSearchFieldList) this.activity.advanceSearchData.getFieldList().get(i)).getAttributeCode());
                        selectJson.put("inputType", "select");
                        selectJson.put("value", selectJsonObject);
                        this.queryJson.put("" + i, selectJson);
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // For example, a string field with text "shoe" plus an empty price field give entries "0"
        // with value "shoe" and "1" with from and to both empty. The flag is 1, so the search
        // starts.
        if (isValuesSubmitted != 0) {
            launchSearchResults();
        } else {
            // The alert only informs the user; no search is started.
            new SweetAlertDialog(this.activity).setTitleText(this.activity.getString(R.string.nothing_selected_from_Advance_search_form)).setContentText(this.activity.getString(R.string.select_atleast_one_search_option)).show();
        }
    }

    private void launchSearchResults() {
        // The target activity class comes from the application object, which must be a
        // MobikulApplication.
        Intent intent = new Intent(this.activity, ((MobikulApplication) this.activity.getApplication()).getCatalogActivity());
        // The query travels as a JSON string under the advanceSearchQueryJSON extra.
        intent.putExtra("advanceSearchQueryJSON", this.queryJson.toString());
        this.activity.startActivity(intent);

    }
}
