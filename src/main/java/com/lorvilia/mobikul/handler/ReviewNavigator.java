/*
 * Opens the review screen for a tapped item, passing only the review id and starting from the
 * view's context.
 */
package com.lorvilia.mobikul.handler;

import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.activity.ReviewActivity;

public class ReviewNavigator {

    public void openReview(View view, int reviewId) {
        Intent intent = new Intent(view.getContext(), ReviewActivity.class);
        intent.putExtra("reviewId", reviewId);
        view.getContext().startActivity(intent);
    }

}
