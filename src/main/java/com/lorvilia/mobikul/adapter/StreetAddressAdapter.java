/*
 * Backs a form with a fixed number of street address fields, pre-filled from a list of strings.
 * The constructor builds exactly count StreetAddressData entries, padding with empty ones when the
 * list is shorter and ignoring extra strings. getItemCount returns count, not the input size. Only
 * the first entry can start validated, and only when its text is non-empty, which
 * isFirstStreetValidated reports.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.StreetAddressFormBinding;
import com.lorvilia.mobikul.model.customer.address.StreetAddressData;

import java.util.ArrayList;
import java.util.List;

public class StreetAddressAdapter extends RecyclerView.Adapter<StreetAddressAdapter.StreetViewHolder> {

    private final Context context;
    private final List<StreetAddressData> streets;
    private final int count;

    public StreetAddressAdapter(Context context, List<String> streets, int count) {
        final List<StreetAddressData> streetList = new ArrayList<>();
        // For example, count 3 with ["Main St"] gives "Main St" (validated), then "" and ""
        // (neither validated).
        for (int i = 0; i < count; i++) {
            try {
                streetList.add(new StreetAddressData(streets.get(i)));
                // Only index 0 can be marked validated here; later fields start unvalidated even
                // when they have text.
                streetList.get(i).setStreetValidated(i == 0 && !streets.get(i).isEmpty());
            } catch (IndexOutOfBoundsException e) {
                // fewer streets than fields: pad with an empty entry
                streetList.add(new StreetAddressData(""));
                // The same rule as above, applied to the padded entry.
                streetList.get(i).setStreetValidated(i == 0 && !streetList.get(i).getStreetValue().isEmpty());
            }
        }
        this.context = context;
        this.streets = streetList;
        this.count = count;
    }

    @Override
    public void onBindViewHolder(StreetViewHolder holder, int position) {
        final StreetAddressData street = streets.get(position);
        holder.binding.setStreetAddress(street);
        // Each row gets its entry and its position.
        holder.binding.setIndex(position);
    }

    public String getStreet(int index) {
        // Reads the current value of the entry; index must be within 0 to count - 1.
        return streets.get(index).getStreetValue();
    }

    public boolean isFirstStreetValidated() {
        // Throws when count is 0, because the list is then empty.
        return streets.get(0).isStreetValidated();
    }

    @Override
    public StreetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        return new StreetViewHolder(inflater.inflate(R.layout.item_new_address_street, parent, false));
    }

    @Override
    public int getItemCount() {
        // count fixes the number of fields and matches the size of the list built in the
        // constructor.
        return count;
    }

    static class StreetViewHolder extends RecyclerView.ViewHolder {

        private final StreetAddressFormBinding binding;

        private StreetViewHolder(View itemView) {
            super(itemView);
            binding = (StreetAddressFormBinding) DataBindingUtil.bind(itemView);
        }

    }

}
