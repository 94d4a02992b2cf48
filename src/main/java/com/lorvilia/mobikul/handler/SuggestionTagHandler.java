package com.lorvilia.mobikul.handler;

import android.content.Context;

import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.model.extra.SuggestionTagData;

public class SuggestionTagHandler {
    private final SuggestionTagData tag;
    private Context context;

    public SuggestionTagHandler(Context context, SuggestionTagData tag) {
        this.context = context;
        this.tag = tag;
    }

    /**
     * The search bar of a HomeActivity or CatalogProductActivity context takes the tag label as
     * its query, without submitting it. Any other context does nothing.
     */
    public void openTagSearch() {
        if (context instanceof HomeActivity) {
            ((HomeActivity) context).binding.searchView.setQuery(tag.getLabel(), false);
        } else if (context instanceof CatalogProductActivity) {
            ((CatalogProductActivity) context).binding.searchView.setQuery(tag.getLabel(), false);
        }
    }
}
