/*
 * Lists the reviews of a product, and each review row holds its own nested list of ratings.
 * Binding a row sets the review and flushes it. It then gives the inner recyclerView a new
 * LinearLayoutManager and a ReviewRatingAdapter over that review's ratings.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.ProductReviewsBinding;
import com.lorvilia.mobikul.model.product.ProductReviewData;

import java.util.List;

public class ProductReviewAdapter extends RecyclerView.Adapter<ProductReviewAdapter.ProductReviewViewHolder> {

    private final List<ProductReviewData> reviews;
    private final Context context;

    public ProductReviewAdapter(Context context, List<ProductReviewData> reviews) {
        this.context = context;
        this.reviews = reviews;
    }

    @Override
    public void onBindViewHolder(ProductReviewViewHolder holder, int position) {
        final ProductReviewData review = reviews.get(position);
        holder.binding.setReview(review);
        holder.binding.executePendingBindings();
        // The layout manager and adapter are replaced on every bind, so a recycled row drops the
        // previous review's ratings.
        holder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // review.getRatings() is passed directly, and ReviewRatingAdapter calls size() on it, so
        // it must not be null.
        holder.binding.recyclerView.setAdapter(new ReviewRatingAdapter(context, review.getRatings()));
    }

    @Override
    public ProductReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        return new ProductReviewViewHolder(inflater.inflate(R.layout.item_product_review, parent, false));
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    static class ProductReviewViewHolder extends RecyclerView.ViewHolder {

        /**
         * The generated binding exposes recyclerView, the nested list filled in onBindViewHolder.
         */
        private final ProductReviewsBinding binding;

        private ProductReviewViewHolder(View itemView) {
            super(itemView);
            binding = (ProductReviewsBinding) DataBindingUtil.bind(itemView);
        }

    }

}
