/*
 * Binds one item view: it shows the item's title and icon, and a click on the inner layout passes
 * the item's type to a presenter. The setters store the presenter or the item, set a bit in
 * dirtyFlags (1 presenter, 2 item, 4 full pass) and request a rebind. executeBindings refreshes
 * the icon and title on bit 2 or 4, and attaches the click listener on bit 4 only. The presenter
 * and item fields, like the icon and title views, live in the superclass.
 */
package com.lorvilia.mobikul.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.handler.NavigationItemHandler;
import com.lorvilia.mobikul.helper.BindingAdapters;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.model.catalog.NavDrawerCustmerItem;

public class NavDrawerItemBinding3 extends IncludedViewBinding implements ClickListenerAdapter.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final LinearLayout itemRoot;
    @NonNull
    private final LinearLayout itemLayout;
    @Nullable
    private final View.OnClickListener itemClickListener;

    private long dirtyFlags = -1;

    public NavDrawerItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root layout, 1 the clickable layout, 2 the icon, 3 the title. No views
        // are looked up by id, because viewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private NavDrawerItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange has no registration to
        // report.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        this.itemRoot = (LinearLayout) bindings[0];
        this.itemRoot.setTag(null);
        this.itemLayout = (LinearLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickListener = new ClickListenerAdapter(this, 1);
        // The click adapter's id 1 is never examined by onItemClick. invalidateAll then schedules
        // the first full pass.
        invalidateAll();
    }

    /**
     * Bit 1 lies outside both masks (6 and 4) in executeBindings, so a new presenter refreshes no
     * view; the click handler reads it at click time.
     */
    @Override
    public void setPresenter(@Nullable NavigationItemHandler Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable NavDrawerCustmerItem Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * Mask 6 means an item change or a full pass; with a null item the icon and title are set from
     * null values. Example: setItem alone leaves flags at 2, so the title and icon update but the
     * listener is not reattached.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NavigationItemHandler presenter = this.presenter;
        Drawable itemIconId = null;
        NavDrawerCustmerItem item = this.item;
        String itemTitle = null;

        if ((dirtyFlags & 6) != 0) {
            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
                // read item.iconId
                itemIconId = item.getIconId();
            }
        }
        if ((dirtyFlags & 4) != 0) {
            this.itemLayout.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.setImageDrawable(this.icon, itemIconId);
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }

    /**
     * 4 is the full-pass bit and is included in both masks, so the listener, the icon and the
     * title are all set again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * The presenter and the item must both be non-null at click time; otherwise the click is
     * dropped. The id and view arguments are not used.
     */
    @Override
    public final void onItemClick(int id, View view) {
        NavigationItemHandler presenter = this.presenter;
        NavDrawerCustmerItem item = this.item;
        boolean presenterNotNull2 = false;
        boolean itemNotNull3 = false;
        boolean presenterNotNull_itemNotNull4 = false;
        // null checks
        presenterNotNull2 = (presenter) != (null);
        itemNotNull3 = (item) != (null);
        presenterNotNull_itemNotNull4 = presenterNotNull2 && itemNotNull3;
        if (presenterNotNull_itemNotNull4) {
            presenter.onNavigationItemSelected
                    (
                            item.getItemType()
                    );
        }
    }
}
