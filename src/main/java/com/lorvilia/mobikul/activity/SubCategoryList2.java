/*
 * A SubCategory list tied to a SubCategoryActivity; it adds only a stored activity reference to
 * ArrayList.
 */
package com.lorvilia.mobikul.activity;

import com.lorvilia.mobikul.model.catalog.SubCategory;

import java.util.ArrayList;

class SubCategoryList2 extends ArrayList<SubCategory> {

    final SubCategoryActivity activity;

    SubCategoryList2(SubCategoryActivity subCategoryActivity) {
        activity = subCategoryActivity;
    }
}
