/*
 * Opens the catalog screen for one leaf category from the drawer. onClick starts the activity
 * class that the application object supplies and passes the category id and name as extras. It
 * then closes the drawer of the HomeActivity that hosts the clicked view. It relies on the static
 * context in CategoriesAdapter already being set.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.catalog.CategoriesData;

class CategoryClickListener implements View.OnClickListener {
    final CategoriesAdapter parent;
    final CategoriesData category;

    CategoryClickListener(CategoriesAdapter parent, CategoriesData category) {
        this.parent = parent;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        // The target activity class comes from MobikulApplication, so the application context must
        // be of that type or the cast fails.
        Intent intent = new Intent(CategoriesAdapter.context, ((MobikulApplication)CategoriesAdapter.context.getApplicationContext()).getCatalogActivity());
        intent.putExtra("categoryId", category.getCategoryId());
        intent.putExtra("categoryName", category.getName());
        // The activity starts before the drawer is closed, and the clicked view's context must be
        // a HomeActivity or the cast below fails.
        CategoriesAdapter.context.startActivity(intent);
        // close the drawer after opening the category
        ((HomeActivity) view.getContext()).binding.drawerLayout.closeDrawers();
    }
}
