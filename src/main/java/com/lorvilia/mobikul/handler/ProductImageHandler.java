/*
 * Opens the full-screen image scroller for a product, splitting its gallery entries into two
 * string lists of large and small images and passing them, the product name and the starting
 * position as extras. Any exception during this is printed and no activity opens.
 */
package com.lorvilia.mobikul.handler;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.lorvilia.mobikul.activity.FullScreenImageScrollActivity;
import com.lorvilia.mobikul.model.product.ImageGalleryData;

import java.util.ArrayList;
import java.util.List;

public class ProductImageHandler {
    public void openProductImages(View view, List<ImageGalleryData> imageGalleryDataList, String ogProductName, int position) {
        try {
            Log.d("DEBUG", "ProductActivityHandler onClickProductImage: ");
            ArrayList<String> imageGalleryDataArrayList = new ArrayList<>();
            ArrayList<String> thumbnailImageGalleryDataArrayList = new ArrayList<>();
            // Both lists fill in one loop, so index i in each belongs to the same gallery entry;
            // an empty gallery gives two empty lists and a null one throws into the catch below.
            for (ImageGalleryData imageGalleryData : imageGalleryDataList) {
                imageGalleryDataArrayList.add(imageGalleryData.getLargeImage());
                thumbnailImageGalleryDataArrayList.add(imageGalleryData.getSmallImage());
            }
            Intent imageActivityIntent = new Intent(view.getContext(), FullScreenImageScrollActivity.class);
            imageActivityIntent.putExtra("productName", ogProductName);
            // Passed through unchanged; it is not checked against the list size.
            imageActivityIntent.putExtra("position", position);
            imageActivityIntent.putStringArrayListExtra("smallImageGalleryData", thumbnailImageGalleryDataArrayList);
            imageActivityIntent.putStringArrayListExtra("largeImageGalleryData", imageGalleryDataArrayList);
            view.getContext().startActivity(imageActivityIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
