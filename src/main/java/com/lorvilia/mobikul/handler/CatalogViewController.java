/*
 * Switches the catalog product list between grid and list layouts and opens the sort and filter
 * screens. Each method casts the stored context to CatalogProductActivity or BaseMobikulActivity,
 * so it must be a CatalogProductActivity.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.BaseMobikulActivity;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.dialog.FilterByFragment;
import com.lorvilia.mobikul.dialog.SortByFragment;
import com.lorvilia.mobikul.model.catalog.LayeredData;
import com.lorvilia.mobikul.model.catalog.SortingData;

import java.util.ArrayList;
import java.util.List;

public class CatalogViewController {

    private Context context;

    public CatalogViewController(Context context) {
        this.context = context;
    }

    /**
     * The clicked view must be an ImageView; grid mode gets the list icon and list mode gets the
     * grid icon.
     */
    public void toggleLayout(View view) {
        // Branches on the adapter's getItemViewType(0) result: 1 selects a two-column grid, and any other value
        // a single-column list.
        if (((CatalogProductActivity) context).getBinding().productList.getAdapter().getItemViewType(0) == 1) {

            //Switch to grid
            ((CatalogProductActivity) context).getBinding().productList.setLayoutManager(new GridLayoutManager(context, 2));
            ((ImageView) view).setImageResource(R.drawable.ic_vector_list);
        } else {

            //Switch to list
            ((CatalogProductActivity) context).getBinding().productList.setLayoutManager(new LinearLayoutManager(context));
            ((ImageView) view).setImageResource(R.drawable.ic_vector_grid);
        }
    }

    /**
     * A null or empty list gives a toast. Otherwise the list is cast to ArrayList, so any other
     * List type throws ClassCastException. SortByFragment is then shown with the activity's
     * current sort options, tagged with its class name.
     */
    public void showSortOptions(List<SortingData> sortData) {
        if (sortData != null && sortData.size() != 0) {
            FragmentManager mFragmentManager = ((BaseMobikulActivity) context).getSupportFragmentManager();

            SortByFragment f = SortByFragment.newInstance((ArrayList<SortingData>) sortData, ((CatalogProductActivity) context).getSortOptions());
            f.show(mFragmentManager, SortByFragment.class.getSimpleName());
        } else {
            Toast.makeText(context, R.string.msg_no_sort_data_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The toast shows only when layeredData is null and the activity's cache is empty. An empty
     * list, or null with a non-empty cache, still opens the filter screen, and the list is passed
     * as given.
     */
    public void showFilterOptions(List<LayeredData> layeredData) {
        if (layeredData == null && CatalogProductActivity.cache.isEmpty()) {
            Toast.makeText(context, R.string.msg_no_filter_option_available, Toast.LENGTH_SHORT).show();
            return;
        }
        FragmentManager mFragmentManager = ((BaseMobikulActivity) context).getSupportFragmentManager();
        FilterByFragment f = FilterByFragment.newInstance((ArrayList<LayeredData>) layeredData, ((CatalogProductActivity) context).getFilterOptions());
        FragmentTransaction transaction = mFragmentManager.beginTransaction();//Create new transaction
        // The fragment is added over R.id.main_container and put on the back stack, so back
        // removes it and the catalog stays.
        transaction.add(R.id.main_container, f, FilterByFragment.class.getSimpleName()).addToBackStack(FilterByFragment.class.getSimpleName() + "backstack").commit();
    }
}
