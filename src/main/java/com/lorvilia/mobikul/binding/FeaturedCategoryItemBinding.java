/*
 * Binds one featured-category item. Each setter records a bit in dirtyFlags and requests a rebind,
 * and executeBindings later copies and clears those bits and refreshes only the views they cover.
 * The category drives the image and name text. The handler is not rendered; it is read at click
 * time, when the root layout's listener routes into onItemClick.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.handler.CategoryNavigator;
import com.lorvilia.mobikul.helper.BindingAdapters;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.model.catalog.FeaturedCategory;

public class FeaturedCategoryItemBinding extends FeaturedCategoryBinding implements ClickListenerAdapter.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final View.OnClickListener callback;
    /**
     * Bit 1 marks the handler, bit 2 the category and bit 4 a full invalidation; every read and
     * write happens under this object's lock.
     */
    private long dirtyFlags;

    private final RelativeLayout rootLayout;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset happen in one locked step, so a setter that runs meanwhile leaves
        // its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CategoryNavigator categoryNavigator = this.handler;
        FeaturedCategory featuredCategory = this.featuredCategory;
        String url = null;
        String categoryName = null;
        String dominantColor = null;

        // Mask 6 covers the category bit and a full invalidation, so a handler-only change (bit 1)
        // skips it. A null category leaves url, name and color null, and those nulls go to the
        // adapters as is.
        if ((dirtyFlags & 6) != 0) {

            if (featuredCategory != null) {
                url = featuredCategory.getUrl();
                categoryName = featuredCategory.getCategoryName();
                dominantColor = featuredCategory.getDominantColor();
            }
        }

        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.loadImageWithPlaceholder(this.imageView, url, null, dominantColor);
            TextViewBindingAdapter.setText(this.nameText, categoryName);
        }

        // Only invalidateAll sets bit 4, so the listener is attached on the first pass and is not
        // re-set later; for example, setFeaturedCategory leaves the flags at 2, and 2 & 4 is 0.
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(callback);

        }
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public FeaturedCategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: index 0 is the root RelativeLayout, 1 the image and 2 the name,
        // matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FeaturedCategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.imageView.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll so that the first executeBindings pass
        // attaches a non-null listener.
        callback = new ClickListenerAdapter(this, 1);
        // Invalidate all binding expressions.
        invalidateAll();
    }

    @Override
    public void setFeaturedCategory(FeaturedCategory featuredCategory) {
        this.featuredCategory = featuredCategory;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setHandler(CategoryNavigator handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 1 matches no mask in executeBindings, so no view changes; the new handler takes
            // effect because onItemClick reads the field when a click arrives.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int pos, View view) {
        // localize variables for thread safety
        FeaturedCategory featuredCategory = this.featuredCategory;
        CategoryNavigator handler = this.handler;

        boolean handlerJavaLangObjectNull = (handler) != (null);
        // Both must be non-null; otherwise the click is ignored.
        boolean handlerJavaLangObjectNullFeaturedCategory = (handlerJavaLangObjectNull) && ((featuredCategory) != (null));


        if (handlerJavaLangObjectNullFeaturedCategory) {


            handler.openCategory(view, featuredCategory.getCategoryId(), featuredCategory.getCategoryName());
        }
    }
}
