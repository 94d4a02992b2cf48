/*
 * Pages through products with a ViewPager, one ProductPageFragment per product. The pages come
 * from the parcelable list in the intent, starting at the selected index, or a single page for a
 * product id. Back and the up button go to the home activity in a new, cleared task when the
 * screen was opened from a URL or a notification, and otherwise go back normally. Permission
 * results are passed on to every attached fragment.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.PagerBinding;
import com.lorvilia.mobikul.fragment.ProductPageFragment;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity to tackle the chances of swiping from a product to another in a category.
 */
public class NewProductActivity extends BaseMobikulActivity {

    /**
     * Null when the activity was opened with a single product id; setupViewPager checks this to
     * choose the mode.
     */
    ArrayList<ProductData> products;
    public PagerBinding binding;
    /**
     * Set from the mere presence of the extra, so a false value still counts.
     */
    private boolean isFromUrl = false;

    /**
     * Index into products for the first page and the title; it stays 0 in single-product mode.
     */
    private int selectedPosition = 0;
    private int productId = 0;
    private String productName;
    private boolean fromNotification = false;

    @Override
    public void onBackPressed() {
        if (isFromUrl || fromNotification) {
            Intent intent = new Intent(this, ((MobikulApplication) getApplication()).getHomeActivity());
            // Clearing the task makes the new home activity the only one in the stack, so back
            // does not return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_product);
        if (getIntent().hasExtra("fromNotification")) {
            fromNotification = getIntent().getBooleanExtra("fromNotification", false);
        }
        if (getIntent().hasExtra("productPageDataList")) {
            // List mode: the title comes from the product at selectedPosition, so that index has
            // to lie within the list.
            products = getIntent().getParcelableArrayListExtra("productPageDataList");
            selectedPosition = getIntent().getIntExtra("selectedProductnumber", 0);
            productName = products.get(selectedPosition).getName();
        } else {
            Log.d("DEBUG", "onCreate: ");
            Log.d("DEBUG", "onCreate: " + getIntent().getIntExtra("productId", 0));
            // Single mode: the product id is 0 when the extra is missing.
            productId = getIntent().getIntExtra("productId", 0);
            productName = getIntent().getStringExtra("productName");
            setActionBarTitle(productName);
        }
        gson = new com.google.gson.Gson();
        setActionBarTitle(productName);
        if (getIntent().hasExtra("isFromUrl")) {
            isFromUrl = true;
        }
        setupViewPager();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * The sample download asks for storage from this activity (code 2001), so the answer is handed
     * on to the product pages.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each fragment gets every request code and must ignore codes that are not its own.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * One page per product, in list order, so page i shows products[i]; any exception is printed
     * and the rest of the setup is skipped.
     */
    protected void setupViewPager() {
        try {
            ProductPagerAdapter adapter = new ProductPagerAdapter(getSupportFragmentManager());
            if (products != null) {
                for (int i = 0; i < products.size(); i++) {
                    adapter.addFragment(ProductPageFragment.newInstance(products.get(i).getEntityId()));
                }
            } else {
                adapter.addFragment(ProductPageFragment.newInstance(productId));
            }
            binding.pager.setAdapter(adapter);
            binding.pager.setCurrentItem(selectedPosition);
            // Keeps up to three pages on each side of the current one alive, so nearby products
            // are not rebuilt when swiping back.
            binding.pager.setOffscreenPageLimit(3);
            binding.pager.addOnPageChangeListener(pageChangeListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so the listener is
     * ready when setupViewPager adds it.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new NewProductPageListener(this);

    /**
     * Fixed list of page fragments, filled through addFragment before the adapter is set on the
     * pager.
     */
    protected class ProductPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();

        ProductPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // number of pages
        @Override
        public int getCount() {
            return fragments.size();
        }

        // fragment shown on the page at the given position
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }
    }
}
