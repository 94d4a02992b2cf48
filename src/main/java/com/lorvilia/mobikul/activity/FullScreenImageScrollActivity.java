package com.lorvilia.mobikul.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.ImageUrlBinding;
import com.lorvilia.mobikul.binding.ProductImagePagerBinding;

import java.util.ArrayList;

/**
 * Full-screen gallery of a product. It pages through the "largeImageGalleryData" URLs, starting
 * at "position", under a strip of the "smallImageGalleryData" thumbnails; a thumbnail opens its
 * image. Both lists are in the same order.
 */
public class FullScreenImageScrollActivity extends BaseMobikulActivity {

    ProductImagePagerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_image_scroll);
        setActionBarTitle(getIntent().getStringExtra("productName"));
        ArrayList<String> largeImages = getIntent().getStringArrayListExtra("largeImageGalleryData");
        ArrayList<String> smallImages = getIntent().getStringArrayListExtra("smallImageGalleryData");

        for (int i = 0; i < smallImages.size(); i++) {
            ImageUrlBinding smallImageBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_product_small_image_view, binding.smallImageContainer, false);
            smallImageBinding.setImageUrl(smallImages.get(i));
            smallImageBinding.executePendingBindings();
            smallImageBinding.getRoot().setOnClickListener(new SmallImageClickListener(this, i));
            binding.smallImageContainer.addView(smallImageBinding.getRoot());
        }
        binding.pager.setAdapter(new FullScreenImagePagerAdapter(this, largeImages));
        binding.pager.addOnPageChangeListener(new FullScreenImagePageListener(this));
        binding.pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
