/*
 * Supplies the image pages of one product's gallery to a ViewPager. instantiateItem inflates and
 * binds one page per gallery entry, adds it to the container and returns the root view itself as
 * the page key. destroyItem removes that same view, and isViewFromObject matches by identity,
 * which ties these three methods together.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.ProductGalleryBinding;
import com.lorvilia.mobikul.handler.ProductImageHandler;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;
import com.lorvilia.mobikul.model.product.ImageGalleryData;

public class ProductBannerPagerAdapter extends PagerAdapter {

    private final Context context;
    private final CatalogSingleProductData product;

    public ProductBannerPagerAdapter(Context context, CatalogSingleProductData product) {
        this.context = context;
        this.product = product;
    }

    @Override
    public int getCount() {
        // Read from the product on each call, so the page count follows the gallery list as it is
        // at that moment.
        return product.getImageGallery().size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ProductGalleryBinding binding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.item_view_pager_product_banner, container, false));
        // The root carries its page index as its tag.
        binding.getRoot().setTag(position);
        binding.setPosition(position);
        // Each gallery entry is cast to ImageGalleryData, so every element must be of that type.
        binding.setImageGallery((ImageGalleryData) product.getImageGallery().get(position));
        binding.setProduct(product);
        binding.setHandler(new ProductImageHandler());
        binding.executePendingBindings();
        // The pager expects instantiateItem to add the page to the container itself.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // view is the root that instantiateItem returned, so removing it undoes that addView.
        container.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
