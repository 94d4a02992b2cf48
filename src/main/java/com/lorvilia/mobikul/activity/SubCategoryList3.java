/*
 * An ArrayList of SubCategory items that also keeps the SubCategoryActivity passed to its
 * constructor in its final field.
 */
package com.lorvilia.mobikul.activity;

import com.lorvilia.mobikul.model.catalog.SubCategory;

import java.util.ArrayList;

// Reference to the Outer Class Object
class SubCategoryList3 extends ArrayList<SubCategory> {
    final SubCategoryActivity activity;

    SubCategoryList3(SubCategoryActivity activity) {
        this.activity = activity;
    }
}
