/*
 * A list of subcategories that also keeps the home activity it was constructed with.
 */
package com.lorvilia.mobikul.activity;

import com.lorvilia.mobikul.model.catalog.SubCategory;

import java.util.ArrayList;

/**
 * @see HomeActivity
 */
class SubCategoryList extends ArrayList<SubCategory> {

    final HomeActivity activity;

    SubCategoryList(HomeActivity activity) {
        this.activity = activity;
    }

}
