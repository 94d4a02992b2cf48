package com.lorvilia.mobikul.helper;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Binding adapters of the product list rows.
 */
public class BindingAdapterHelper {

    /**
     * See ImageHelper.loadImage: the dominant colour is the placeholder while the image loads.
     */
    public static void loadImage(ImageView imageView, String url, Drawable defaultDrawable, String dominantColor) {
        ImageHelper.loadImage(imageView, url, defaultDrawable, dominantColor);
    }

    public static void setImageDrawable(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }
}
