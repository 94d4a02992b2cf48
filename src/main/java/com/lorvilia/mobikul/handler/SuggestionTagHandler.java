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
     * Only a HomeActivity context applies the tag label as a search query. Any other context,
     * CatalogProductActivity included, does nothing.
     */
    public void openTagSearch() {
        if (context instanceof HomeActivity) {
            ((HomeActivity) context).binding.searchView.setQuery(tag.getLabel(), false);
        } else if (context instanceof CatalogProductActivity) {
            // Nothing is done for this activity
        }
    }
}
