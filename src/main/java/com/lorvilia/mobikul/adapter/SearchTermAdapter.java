/*
 * Lists search terms as data-bound rows, each with a new SearchNavigator built from the context,
 * and animates each row as it is bound. The slideLeft flag alternates on every bind, so successive
 * binds slide in from the left, then the right, then the left again, following bind order rather
 * than position.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.TermItemBindingBase;
import com.lorvilia.mobikul.handler.SearchNavigator;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.model.search.TermList;

import java.util.List;

/**
 * Adapter responsible for providing list of search terms
 */

public class SearchTermAdapter extends RecyclerView.Adapter<SearchTermAdapter.SearchTermViewHolder> {

    private final List<TermList> terms;
    private final Context context;
    /**
     * One flag is shared across all rows and flips on every bind, whichever position is being
     * bound.
     */
    private boolean slideLeft = true;

    public SearchTermAdapter(Context context, List<TermList> terms) {
        this.context = context;
        this.terms = terms;
    }

    @Override
    public void onBindViewHolder(SearchTermViewHolder holder, int position) {
        TermList term = terms.get(position);
        holder.binding.setItem(term);
        holder.binding.setHandler(new SearchNavigator(context));
        holder.binding.executePendingBindings();
        // Example: binding positions 0, 1 and 2 in turn slides them left, right, left; rebinding
        // position 1 alone after that slides it right, because the flag now reads false.
        if(slideLeft){
            //Resetting direction
            slideLeft = false;
            AlertHelper.setAnimation(holder.itemView, position, android.R.anim.slide_in_left, context);
        }else{
            //Setting direction
            slideLeft = true;
            AlertHelper.setAnimation(holder.itemView, position, R.anim.slide_in_right, context);
        }
    }

    @Override
    public SearchTermViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new SearchTermViewHolder(inflater.inflate(R.layout.item_search_term, parent, false));
    }

    @Override
    public int getItemCount() {
        return terms.size();
    }

    static class SearchTermViewHolder extends RecyclerView.ViewHolder {
        private TermItemBindingBase binding;
        private SearchTermViewHolder(View view) {
            super(view);
            binding = (TermItemBindingBase) DataBindingUtil.bind(view);
        }
    }
}
