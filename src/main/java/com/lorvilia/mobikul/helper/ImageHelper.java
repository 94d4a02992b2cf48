/*
 * Shows an image in an ImageView through Glide. It first paints the default drawable, then, if the
 * dominant color parses, a solid color placeholder over it while the URL loads.
 */
package com.lorvilia.mobikul.helper;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Class to handle downloading and rendering of new images
 */
public class ImageHelper {

    public static void loadImage(ImageView imageView, String url, Drawable defaultDrawable, String dominantColor) {

        if(url==null&&defaultDrawable==null){
            return;
        }
        // An empty URL becomes null, so Glide gets a null model and shows the fallback drawable
        // instead of attempting a load.
        if(url!=null && url.isEmpty()){
            url = null;
        }

        if(defaultDrawable!=null){
            imageView.setImageDrawable(defaultDrawable);  //  Show default image
        }
        if (!TextUtils.isEmpty(dominantColor)) {
            try{
                imageView.setImageDrawable(new ColorDrawable(Color.parseColor(dominantColor)));   // Show placeholder color based on dominant color
            }
            catch (Exception ex){
                ex.printStackTrace();
            }
        }

        Glide.with(imageView.getContext())
                .load(url)
                .fallback(defaultDrawable)
                .into(imageView);
    }
}
