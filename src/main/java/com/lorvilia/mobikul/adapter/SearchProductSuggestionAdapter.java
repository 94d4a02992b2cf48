/*
 * Shows product suggestions for a search, one data-bound row per suggestion. Each row gets its own
 * SuggestionProductHandler built from the context and that suggestion. setSuggestions lets a
 * caller swap in a whole new list, after which every row is redrawn.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.SuggestionItemBinding;
import com.lorvilia.mobikul.handler.SuggestionProductHandler;
import com.lorvilia.mobikul.model.extra.SuggestionProductData;

import java.util.List;

public class SearchProductSuggestionAdapter extends RecyclerView.Adapter<SearchProductSuggestionAdapter.SearchProductViewHolder> {

    private List<SuggestionProductData> suggestions;
    private final Context context;

    public SearchProductSuggestionAdapter(Context context, List<SuggestionProductData> suggestions) {
        this.context = context;
        this.suggestions = suggestions;
    }

    public void setSuggestions(List<SuggestionProductData> suggestions) {
        this.suggestions = suggestions;
        // notifyDataSetChanged rebinds every visible row, because no finer information about what
        // changed is kept.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SearchProductViewHolder holder, int position) {
        // There is no executePendingBindings call, so the values reach the views on the binding's
        // next pass.
        holder.binding.setProduct(suggestions.get(position));
        holder.binding.setHandler(new SuggestionProductHandler(context, suggestions.get(position)));
    }

    @Override
    public SearchProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_suggestion_product, parent, false);
        return new SearchProductViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Pass an empty list rather than null when there are no results, since the size is read
        // directly.
        return suggestions.size();
    }

    static class SearchProductViewHolder extends RecyclerView.ViewHolder {

        private final SuggestionItemBinding binding;

        private SearchProductViewHolder(View v) {
            super(v);
            binding = (SuggestionItemBinding) DataBindingUtil.bind(v);
        }
    }
}
