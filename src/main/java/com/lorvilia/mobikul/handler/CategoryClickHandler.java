package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.activity.SubCategoryActivity;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.catalog.SubCategory;

/**
 * Click handler of a sub-category row (start drawer and sub-category screen): a category without
 * children opens its products in the catalog, one with children opens the sub-category screen.
 */
public class CategoryClickHandler {

    private final Context context;
    private final int position;

    public CategoryClickHandler(Context context, int position) {
        this.context = context;
        this.position = position;
    }

    public void onCategoryClick(View view, SubCategory subCategory) {
        Intent intent;
        if (subCategory.getChildren() == null || subCategory.getChildren().size() == 0) {
            intent = new Intent(context, ((MobikulApplication) context.getApplicationContext()).getCatalogActivity());
            intent.putExtra("categoryId", subCategory.getCategoryId());
            intent.putExtra("categoryName", subCategory.getName());
        } else {
            intent = new Intent(context, SubCategoryActivity.class);
            intent.putExtra("subcategoryData", subCategory);
        }
        context.startActivity(intent);
    }
}
