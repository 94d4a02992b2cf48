/*
 * Binds a tier price row's text and alternates its background colour by row index. setText and
 * setIndex each flag one bit and request a rebind. executeBindings takes a snapshot of the bits,
 * recomputes the background from the index parity when the index or a full rebind is flagged, and
 * sets the text when the text or a full rebind is flagged.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorvilia.mobikul.R;

public class TierPriceBindingImpl extends TierPriceBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    // 0x1: index, 0x2: text, 0x4: rebind all, 0x8/0x10: chosen background
    private  long mDirtyFlags = -1L;

    public TierPriceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Only one view is mapped: the root text view is itself the bound view in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TierPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.tierPriceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setIndex(Integer Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer index = mIndex;
        String text = mText;
        int indexInt = 0;
        int indexIntRem2 = 0;
        boolean indexIntRem2EqualsInt0 = false;
        int indexIntRem2EqualsInt0TierPriceViewAndroidColorTierPriceLightBackgroundTierPriceViewAndroidColorTierPriceDarkerBackground = 0;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null index unboxes to 0, which counts as even and gets the light background.
                indexInt = ViewDataBinding.safeUnbox(index);
                // Java's remainder keeps the sign of the index, so -3 % 2 is -1, not 0, and a
                // negative odd index still gets the darker colour.
                indexIntRem2 = (indexInt) % ((2));
                // even rows get the light background, odd rows the darker one
                indexIntRem2EqualsInt0 = (indexIntRem2) == (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(indexIntRem2EqualsInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // Example: index 3 gives 3 % 2 = 1, so the darker colour is fetched, while index 4
            // gives 0 and the light one. The colour is read from the view's resources during the
            // pass.
            indexIntRem2EqualsInt0TierPriceViewAndroidColorTierPriceLightBackgroundTierPriceViewAndroidColorTierPriceDarkerBackground =
            ((indexIntRem2EqualsInt0) ? (ViewDataBinding.getColorFromResource(tierPriceView, R.color.tier_price_light_background)) :
            (ViewDataBinding.getColorFromResource(tierPriceView, R.color.tier_price_darker_background)));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The converter wraps the resolved colour int in a ColorDrawable before it is set as
            // the background.
            ViewBindingAdapter.setBackground(this.tierPriceView, Converters.convertColorToDrawable(indexIntRem2EqualsInt0TierPriceViewAndroidColorTierPriceLightBackgroundTierPriceViewAndroidColorTierPriceDarkerBackground));
        }
        // Example: setText alone sets 0x2. 0x2 & 0x6 is nonzero but 0x2 & 0x5 is zero, so the
        // background is left unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tierPriceView, text);
        }
    }
}
