/*
 * Starts a search screen from the home drawer and then closes the drawer.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.activity.AdvanceSearchActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.SearchTermsActivity;

public class SearchMenuHandler {
    private final Context context;

    public SearchMenuHandler(Context context) {
        this.context = context;
    }

    public void openSearch(View v, int resId) {
        // resId picks the screen: 0 for search terms, 1 for advanced search. Any other value
        // starts nothing but still closes the drawer, and the view's context must be a
        // HomeActivity for that cast.
        if (resId == 0) {
            context.startActivity(new Intent(context, SearchTermsActivity.class));
        } else if (resId == 1) {
            context.startActivity(new Intent(context, AdvanceSearchActivity.class));
        }
        ((HomeActivity) v.getContext()).binding.drawerLayout.closeDrawers();

    }
}
