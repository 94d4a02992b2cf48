/*
 * Displays the category ratings of a single review as a plain list, one item_review_rating row per
 * ProductRatingData. ProductReviewAdapter creates one of these for each review row it binds, so
 * many small instances can exist while a review list scrolls.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.RatingBinding;
import com.lorvilia.mobikul.model.product.ProductRatingData;

import java.util.List;

public class ReviewRatingAdapter extends RecyclerView.Adapter<ReviewRatingAdapter.ReviewRatingViewHolder> {

    /**
     * Used as given; size() on it gives the count, so it must not be null.
     */
    private final List<ProductRatingData> ratings;
    private final Context context;

    public ReviewRatingAdapter(Context context, List<ProductRatingData> ratings) {
        this.context = context;
        this.ratings = ratings;
    }

    @Override
    public void onBindViewHolder(ReviewRatingViewHolder holder, int position) {
        final ProductRatingData rating = ratings.get(position);
        holder.binding.setRatingData(rating);
        // Flushes now so the row shows this rating as soon as it is bound, not on the next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public ReviewRatingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        return new ReviewRatingViewHolder(inflater.inflate(R.layout.item_review_rating, parent, false));
    }

    @Override
    public int getItemCount() {
        return ratings.size();
    }

    static class ReviewRatingViewHolder extends RecyclerView.ViewHolder {

        private final RatingBinding binding;

        private ReviewRatingViewHolder(View itemView) {
            super(itemView);
            // The cast relies on item_review_rating generating RatingBinding.
            binding = (RatingBinding) DataBindingUtil.bind(itemView);
        }

    }

}
