/*
 * Opens the catalog screen for one sub category when its row is clicked, passing the category id
 * and name as intent extras.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.catalog.SubCategory;

/**
 * Implemented click action for sub category click listener
 *
 *
 * @see SubCategoryExpandableAdapter
 */
class SubCategoryClickListener implements View.OnClickListener {

    final SubCategory category;
    final SubCategoryExpandableAdapter parent;

    SubCategoryClickListener(SubCategoryExpandableAdapter parent,SubCategory category) {
        this.parent = parent;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        // The target activity class comes from MobikulApplication, and the intent is built and
        // started with the adapter's static context rather than the clicked view's.
        Intent intent = new Intent(SubCategoryExpandableAdapter.appContext, ((MobikulApplication) SubCategoryExpandableAdapter.appContext.getApplicationContext()).getCatalogActivity());
        intent.putExtra("categoryId", category.getCategoryId());
        intent.putExtra("categoryName", category.getName());
        SubCategoryExpandableAdapter.appContext.startActivity(intent);
    }
}
