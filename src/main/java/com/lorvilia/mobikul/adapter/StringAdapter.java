/*
 * Shows a list of strings in the camera spinner item layout and gives each label a
 * CameraSearchClickListener holding this adapter and the row's position.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;

import java.util.List;

public class StringAdapter extends RecyclerView.Adapter<StringAdapter.StringViewHolder> {

    private List<String> labels;
    /**
     * Package-private, unlike the labels field, so other classes in this package can read it.
     */
    Context context;
    public StringAdapter(Context context, List<String> labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public void onBindViewHolder(StringViewHolder holder, int position) {
        ((TextView)holder.itemView.findViewById(R.id.label_tv)).setText(labels.get(position));
        // A new listener replaces the previous one on each bind, so a recycled row never keeps a
        // listener for its old position.
        holder.itemView.findViewById(R.id.label_tv).setOnClickListener(new CameraSearchClickListener(this,position));
    }

    @Override
    public StringViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.camera_simple_spinner_item, parent, false);
        return new StringViewHolder(itemView);
    }




    @Override
    public int getItemCount() {
        return labels.size();
    }

    /**
     * Holds no view references; the label is looked up with findViewById on every bind.
     */
    public class StringViewHolder extends RecyclerView.ViewHolder {

        public StringViewHolder(View itemView) {
            super(itemView);
        }
    }

}
