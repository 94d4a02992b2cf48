/*
 * Shows a list of strings, one data-bound text row per entry, and treats a null list as empty.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.TextBinding;

import java.util.List;

public class CriteriaAdapter extends RecyclerView.Adapter<CriteriaAdapter.CriteriaViewHolder> {
    private List<String> criteria;
    public CriteriaAdapter(Context context, List<String> criteria){
        this.context=context;
        this.criteria=criteria;
    }


    @Override
    public void onBindViewHolder(CriteriaViewHolder holder, int position) {
        // There is no executePendingBindings call, so the text reaches the view on the binding's
        // next scheduled pass rather than at once.
        holder.binding.setText(criteria.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives a count of zero.
        return criteria==null ? 0: criteria.size();
    }

    @Override
    public CriteriaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_criteria_data, parent, false);
        return new CriteriaViewHolder(view);
    }

    /**
     * Declared after the methods but set in the constructor; it is used only to obtain the
     * inflater.
     */
    private Context context;

    public class CriteriaViewHolder extends RecyclerView.ViewHolder {

        private TextBinding binding;

        public CriteriaViewHolder(View view) {
            super(view);
            binding = (TextBinding) DataBindingUtil.bind(view);
        }
    }
}
