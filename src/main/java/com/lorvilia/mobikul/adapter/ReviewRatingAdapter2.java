/*
 * Shows product ratings as data-bound rows, one row per ProductRatingData, inflated from the
 * review rating layout.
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

public class ReviewRatingAdapter2 extends RecyclerView.Adapter<ReviewRatingAdapter2.ReviewRatingViewHolder> {

    private final List<ProductRatingData> ratings;
    private final Context context;

    public ReviewRatingAdapter2(Context context, List<ProductRatingData> ratings) {
        this.context = context;
        this.ratings = ratings;
    }

    @Override
    public void onBindViewHolder(ReviewRatingViewHolder holder, final int position) {
        ProductRatingData rating = ratings.get(position);
        // No click handler is set here; the row only displays the rating object.
        holder.binding.setRatingData(rating);
        // Applies the rating immediately, so a recycled row shows the new values in the same
        // frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public ReviewRatingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_review_rating, parent, false);
        return new ReviewRatingViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The ratings list must be non-null, since its size is read directly.
        return ratings.size();
    }


    static class ReviewRatingViewHolder extends RecyclerView.ViewHolder {
        private final RatingBinding binding;

        private ReviewRatingViewHolder(View view) {
            super(view);
            // The cast requires that item_review_rating generates RatingBinding.
            binding = (RatingBinding) DataBindingUtil.bind(view);
        }
    }
}
