/*
 * Shows search tag suggestions as data-bound rows. Each row is bound to its tag and to a new
 * SuggestionTagHandler made from the context and that tag. Replacing the list through
 * setSuggestions triggers a full redraw.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.SuggestionTagBindingBase;
import com.lorvilia.mobikul.handler.SuggestionTagHandler;
import com.lorvilia.mobikul.model.extra.SuggestionTagData;

import java.util.List;

public class SearchTagSuggestionAdapter extends RecyclerView.Adapter<SearchTagSuggestionAdapter.SearchTagViewHolder> {

    private List<SuggestionTagData> suggestions;
    private final Context context;

    public SearchTagSuggestionAdapter(Context context, List<SuggestionTagData> suggestions) {
        this.context = context;
        this.suggestions = suggestions;
    }

    public void setSuggestions(List<SuggestionTagData> suggestions) {
        this.suggestions = suggestions;
        // Refreshes all rows at once; the old list object is dropped, not merged with the new one.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SearchTagViewHolder holder, int position) {
        holder.binding.setItem(suggestions.get(position));
        // The handler and the tag come from the same index, so each row's handler holds the same
        // tag the row displays.
        holder.binding.setHandler(new SuggestionTagHandler(context, suggestions.get(position)));
    }

    @Override
    public SearchTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_suggestion_tags, parent, false);
        return new SearchTagViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, both here and after setSuggestions.
        return suggestions.size();
    }

    static class SearchTagViewHolder extends RecyclerView.ViewHolder {

        private final SuggestionTagBindingBase binding;

        private SearchTagViewHolder(View v) {
            super(v);
            binding = (SuggestionTagBindingBase) DataBindingUtil.bind(v);
        }
    }
}
