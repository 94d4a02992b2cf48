/*
 * Lists review entries in a RecyclerView. Each row view is bound once in its holder. Every bind
 * sets the ReviewListData at that position and a new ReviewNavigator handler on the binding, then
 * applies them at once. The count follows the size of the list given to the constructor, which is
 * held by reference.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.ReviewBinding;
import com.lorvilia.mobikul.handler.ReviewNavigator;
import com.lorvilia.mobikul.model.customer.review.ReviewListData;

import java.util.List;

/**
 * adapter for displaying reviews.
 */
public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder> {

    private final Context context;
    private final List<ReviewListData> reviews;

    public ReviewAdapter(Context context, List<ReviewListData> reviews) {
        this.context = context;
        this.reviews = reviews;
    }

    @Override
    public void onBindViewHolder(ReviewViewHolder holder, int position) {

        // Throws if position is past the end of the list, so the list must not shrink without
        // notifying the adapter.
        ReviewListData reviewListData = reviews.get(position);
        holder.binding.setReview(reviewListData);

        //Set Handler
        ReviewNavigator reviewNavigator = new ReviewNavigator();
        // A new navigator with no arguments for each bind; the binding gets it alongside the
        // review.
        holder.binding.setHandler(reviewNavigator);

        // Applies the values at once, so a recycled row shows the new review instead of the old
        // one.
        holder.binding.executePendingBindings();
    }

    @Override
    public ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_review, parent, false);
        return new ReviewViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    static class ReviewViewHolder extends RecyclerView.ViewHolder {

        private final ReviewBinding binding;

        private ReviewViewHolder(View view) {
            super(view);
            // Made once per row view and reused across binds.
            binding = (ReviewBinding) androidx.databinding.DataBindingUtil.bind(view);
        }
    }
}
