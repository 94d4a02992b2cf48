/*
 * Turns a list of banner images into swipeable pages. instantiateItem inflates and binds one
 * banner layout per position, adds it to the container, and returns the root view itself as the
 * page key. isViewFromObject compares that key by identity, and destroyItem removes it from the
 * container. Each page gets its own DeepLinkRouter as its handler.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.BannerImageBinding;
import com.lorvilia.mobikul.handler.DeepLinkRouter;
import com.lorvilia.mobikul.model.catalog.BannerImage;

import java.util.List;

/**
 * pager adapter for banners.
 */

public class BannerPagerAdapter extends PagerAdapter {

    /**
     * Held by reference, so the page count follows this list; a null list fails in getCount.
     */
    private List<BannerImage> banners;
    private final Context context;

    public BannerPagerAdapter(Context context, List<BannerImage> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //create banner view.
        BannerImageBinding binding = (BannerImageBinding) androidx.databinding.DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.item_view_pager_home_banner, container, false));

        // Throws if position is past the end of the list, so the list must not shrink without
        // notifying the pager.
        BannerImage bannerImage = banners.get(position);
        binding.setBannerImage(bannerImage);

        //set Handler
        DeepLinkRouter navigator = new DeepLinkRouter();
        binding.setLoader(navigator);

        // Applies the bindings at once, so the page already shows its banner when it is added to
        // the container.
        binding.executePendingBindings();
        container.addView(binding.getRoot());

        // The root view doubles as the key object, which is why isViewFromObject can use == and
        // destroyItem can cast it back to a View.
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
