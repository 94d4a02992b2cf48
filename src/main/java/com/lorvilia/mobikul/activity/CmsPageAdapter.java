/*
 * RecyclerView adapter that shows a list of CMS page entries. It inflates one item_cms_page_link
 * row for each entry and, through data binding, binds the entry and a click handler to that row.
 * The list passed in is held by reference, and its size is the item count.
 */
package com.lorvilia.mobikul.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.CmsPageBinding;
import com.lorvilia.mobikul.handler.CmsPageClickHandler;
import com.lorvilia.mobikul.model.catalog.CMSPageData;

import java.util.List;

public class CmsPageAdapter extends RecyclerView.Adapter<CmsPageAdapter.CmsPageViewHolder> {

    private final Context context;
    private final List<CMSPageData> items;

    public CmsPageAdapter(Context context, List<CMSPageData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(CmsPageViewHolder holder, int position) {
        CMSPageData page = items.get(position);
        holder.binding.setPage(page);
        // A new click handler is created on every bind, each using the adapter's context.
        holder.binding.setHandler(new CmsPageClickHandler(context));
        // The bindings are applied right away, so a recycled row shows the new entry before it is
        // drawn.
        holder.binding.executePendingBindings();
    }

    @Override
    public CmsPageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new CmsPageViewHolder(inflater.inflate(R.layout.item_cms_page_link, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The binding is created once for each inflated row and reused every time that row is bound.
     */
    static class CmsPageViewHolder extends RecyclerView.ViewHolder {

        private CmsPageBinding binding;

        private CmsPageViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
