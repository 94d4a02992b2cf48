/*
 * Launches the catalog activity chosen by the application object with a search query extra; unlike
 * CategoryNavigator, it starts from the context given at construction rather than the tapped
 * view's.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.helper.MobikulApplication;

public class SearchNavigator {
    private final Context context;


    public SearchNavigator(Context context) {
        this.context = context;
    }

    public void openSearch(View view, String query) {
        Intent intent = new Intent(context, ((MobikulApplication) context.getApplicationContext()).getCatalogActivity());
        intent.putExtra("searchQueryJSON", query);
        context.startActivity(intent);
    }
}
