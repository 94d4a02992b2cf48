/*
 * Shows a category's children as an expandable list. onCreate reads the parcelled SubCategory from
 * the "subcategoryData" extra and finishes at once if it is missing or has no children. Before the
 * adapter is built, each child that has children of its own gets an "All <child name>" entry at
 * index 0. An "All <category name>" entry for the category itself is then put at the top of the
 * list. Each added entry copies the id, active flag, position and level of the category it stands
 * for.
 */
package com.lorvilia.mobikul.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.SubCategoryExpandableAdapter;
import com.lorvilia.mobikul.binding.RecyclerBinding;
import com.lorvilia.mobikul.model.catalog.SubCategory;

public class SubCategoryActivity extends BaseMobikulActivity {

    private RecyclerBinding binding;
    private SubCategory subCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sub_category);
        setHomeAsUpEnabled(true);
        if (!getIntent().hasExtra("subcategoryData")) {
            finish();
            return;
        }
        // The extra can exist and still give null, which the next check catches.
        subCategory = getIntent().getExtras().getParcelable("subcategoryData");
        if (subCategory == null || subCategory.getChildren() == null || subCategory.getChildren().size() <= 0) {
            finish();
            return;
        }

        setActionBarTitle(subCategory.getName());

        // This runs before the top entry is inserted, so the loop visits only the children that
        // were received.
        addAllItemToChildren();

        SubCategory subCat = new SubCategory();
        subCat.setCategoryId(subCategory.getCategoryId());
        subCat.setName(getString(R.string.all) + " " + subCategory.getName());
        subCat.setIsActive(String.valueOf(subCategory.getIsActive()));
        subCat.setPosition(subCategory.getPosition());
        subCat.setLevel(subCategory.getLevel());
        subCat.setChildren(new SubCategoryList2(this));

        // Index 0 places the "All" entry above every child in the adapter's list.
        subCategory.getChildren().add(0, subCat);

        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(new SubCategoryExpandableAdapter(this, subCategory.getChildren()));
    }

    private void addAllItemToChildren() {
        // Example: children A with two children and B with none become A with "All A" first in its
        // own list, and B unchanged.
        for (int i = 0; i < subCategory.getChildren().size(); i++) {
            if (subCategory.getChildren().get(i).getChildren().size() > 0) {
                SubCategory subCat2 = new SubCategory();
                subCat2.setCategoryId(subCategory.getChildren().get(i).getCategoryId());
                subCat2.setName(getString(R.string.all) + " " + subCategory.getChildren().get(i).getName());
                subCat2.setIsActive(subCategory.getChildren().get(i).getIsActive());
                subCat2.setPosition(subCategory.getChildren().get(i).getPosition());
                subCat2.setLevel(subCategory.getChildren().get(i).getLevel());
                subCat2.setChildren(new SubCategoryList3(this));
                subCategory.getChildren().get(i).getChildren().add(0, subCat2);
            }
        }
    }
}
