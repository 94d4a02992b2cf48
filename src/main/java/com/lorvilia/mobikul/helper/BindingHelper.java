package com.lorvilia.mobikul.helper;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding adapters of the search suggestion rows.
 */
public class BindingHelper {

    /**
     * See ImageHelper.loadImage: the dominant colour is the placeholder while the image loads.
     */
    public static void loadImage(AppCompatImageView imageView, String url, Drawable defaultDrawable, String dominantColor) {
        ImageHelper.loadImage(imageView, url, defaultDrawable, dominantColor);
    }

    /**
     * A null text clears the view.
     */
    public static void setText(AppCompatTextView textView, String text) {
        textView.setText(text);
    }

    /**
     * "bold" gives a bold typeface, anything else a normal one.
     */
    public static void setTextStyle(AppCompatTextView textView, String style) {
        BindingAdapters.setTextStyle(textView, style);
    }
}
