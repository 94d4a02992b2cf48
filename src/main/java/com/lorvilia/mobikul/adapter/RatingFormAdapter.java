/*
 * Renders one rating input row per RatingFormData and turns the user's choices into request
 * parameters. areAllRatingsSelected checks that every entry has a value and shows an alert
 * otherwise. collectSelectedRatings builds a JSON object keyed by each rating's id. The two
 * methods read different getters: getRatingValue and getSelectedRatingValue.
 */
package com.lorvilia.mobikul.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.RatingFormBinding;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.model.product.RatingFormData;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RatingFormAdapter extends RecyclerView.Adapter<RatingFormAdapter.RatingFormViewHolder> {

    private final List<RatingFormData> ratings;
    private final Context context;

    public RatingFormAdapter(Context context, List<RatingFormData> ratings) {
        this.context = context;
        this.ratings = ratings;
    }

    @Override
    public void onBindViewHolder(RatingFormViewHolder holder, int position) {
        final RatingFormData rating = ratings.get(position);
        holder.binding.setFormData(rating);
        holder.binding.executePendingBindings();
    }

    /**
     * Maps every rating id to its selected value: ids 4 and 7 become keys "4" and "7". An empty
     * list yields an empty object.
     */
    public JSONObject collectSelectedRatings() {
        final JSONObject params = new JSONObject();
        for (int i = 0; i < ratings.size(); i++) {
            try {
                // Ids become string keys, so a duplicate id overwrites the earlier entry. If put
                // rejects a value JSON cannot hold, such as NaN, only that entry is left out and
                // the loop goes on.
                params.put(String.valueOf(ratings.get(i).getId()), ratings.get(i).getSelectedRatingValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return params;
    }

    public boolean areAllRatingsSelected() {
        for (int i = 0; i < ratings.size(); i++) {
            // A value of 0 counts as unselected; the first such entry shows the alert and ends the
            // check, so at most one alert appears.
            if (ratings.get(i).getRatingValue() == 0) {
                // context is cast to Activity, so this adapter must be built with an Activity for
                // the check to work.
                AlertHelper.createAlert((Activity) context, context.getString(R.string.alert_please_select_one_of_each_rating)).show();
                return false;
            }
        }
        // Also reached for an empty list.
        return true;
    }

    @Override
    public int getItemCount() {
        return ratings.size();
    }

    @Override
    public RatingFormViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        return new RatingFormViewHolder(inflater.inflate(R.layout.item_product_create_review_rating, parent, false));
    }

    static class RatingFormViewHolder extends RecyclerView.ViewHolder {

        private final RatingFormBinding binding;

        private RatingFormViewHolder(View itemView) {
            super(itemView);
            binding = (RatingFormBinding) DataBindingUtil.bind(itemView);
        }

    }

}
