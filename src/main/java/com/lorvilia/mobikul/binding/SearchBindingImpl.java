/*
 * Binds the search screen to its suggestion response and presenter. The setters record dirty bits
 * and request a rebind. executeBindings reads those bits once, attaches five click listeners on a
 * full invalidation, and sets the empty label's visibility from whether the suggested products
 * list counts as empty. The response is also observed, so its own change events re-mark bit 0x1
 * through onFieldChange. Clicks come back through onItemClick, which reads the current presenter
 * at click time and ignores the click while the presenter is null.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lorvilia.mobikul.handler.SearchViewActions;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.model.extra.SearchSuggestionResponse;
import com.lorvilia.mobikul.model.extra.SuggestProductArray;
import com.lorvilia.mobikul.model.extra.SuggestionProductData;

import java.util.List;

public class SearchBindingImpl extends SearchBinding implements ClickListenerAdapter.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These are the views found by layout id and their slots. The remaining slots 0 to 6 hold
        // the root, the four buttons, the overlay and the empty label.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lorvilia.mobikul.R.id.appbar, 7);
        sViewsWithIds.put(com.lorvilia.mobikul.R.id.search_bar, 8);
        sViewsWithIds.put(com.lorvilia.mobikul.R.id.et_search, 9);
        sViewsWithIds.put(com.lorvilia.mobikul.R.id.search_layout, 10);
        sViewsWithIds.put(com.lorvilia.mobikul.R.id.suggestion_tags_rv, 11);
        sViewsWithIds.put(com.lorvilia.mobikul.R.id.suggestion_products_rv, 12);
        sViewsWithIds.put(com.lorvilia.mobikul.R.id.empty_view, 13);
    }

    /**
     * These are created once in the constructor and kept for the binding's life; executeBindings
     * only attaches them.
     */
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener cameraClickListener;
    private final View.OnClickListener clearClickListener;
    private final View.OnClickListener overlayClickListener;
    private final View.OnClickListener voiceClickListener;

    /**
     * Bit 0x1 marks a new or changed suggestion, 0x2 a new presenter and 0x4 a full invalidation.
     * executeBindings adds bits 0x8 to 0x40 to its own local copy only. Starting at all ones keeps
     * hasPendingBindings true until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Only its visibility is bound.
     */
    @NonNull
    private final AppCompatTextView emptyLabel;

    public SearchBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPresenter(@Nullable SearchViewActions presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 is never tested in executeBindings, because the presenter is read at click time.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSuggestion(@Nullable SearchSuggestionResponse suggestion) {
        // Moves the observer for local field 0 onto the new response, so change events from it
        // reach onFieldChange.
        updateRegistration(0, suggestion);
        this.suggestion = suggestion;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchSuggestionResponse suggestion = this.suggestion;
        SearchViewActions presenter = this.presenter;
        boolean suggestionJavaLangObjectNull = false;
        boolean suggestionSuggestProductArrayProductsEmpty = false;
        List<SuggestionProductData> suggestionSuggestProductArrayProducts = null;
        int emptyLabelVisibility = 0;
        // Bit 0x20 (response present) or 0x40 (response absent) picks which later block runs; only
        // 0x20 is read afterwards.
        if ((dirtyFlags & 0x5L) != 0) {

            suggestionJavaLangObjectNull = (suggestion) == (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (suggestionJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // Walks from the response to the product array to the product list, stopping at the first
        // null. A null array or list leaves the empty flag false.
        if ((dirtyFlags & 0x20L) != 0) {

            SuggestProductArray suggestionSuggestProductArray = null;
            if (suggestion != null) {
                suggestionSuggestProductArray = suggestion.getSuggestProductArray();
            }
            if (suggestionSuggestProductArray != null) {
                suggestionSuggestProductArrayProducts = suggestionSuggestProductArray.getProducts();
            }
            if (suggestionSuggestProductArrayProducts != null) {
                suggestionSuggestProductArrayProductsEmpty = suggestionSuggestProductArrayProducts.isEmpty();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // a missing response counts as an empty product list
            if (suggestionJavaLangObjectNull) {
                suggestionSuggestProductArrayProductsEmpty = true;
            }

            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags = (dirtyFlags) | (suggestionSuggestProductArrayProductsEmpty ? 0x10L : 0x8L);
            }
            // Example: a null response gives empty true and visibility 8 (GONE). A response with
            // three products, or with no product list at all, leaves the default 0 (VISIBLE).
            if (suggestionSuggestProductArrayProductsEmpty) {
                emptyLabelVisibility = 8;
            }
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers once.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backButton.setOnClickListener(backClickListener);
            this.clearButton.setOnClickListener(clearClickListener);
            this.cameraButton.setOnClickListener(cameraClickListener);
            this.voiceButton.setOnClickListener(voiceClickListener);
            this.overlay.setOnClickListener(overlayClickListener);
        }
        // This runs on a changed suggestion or a full invalidation, not on a presenter change
        // alone.
        if ((dirtyFlags & 0x5L) != 0) {

            this.emptyLabel.setVisibility(emptyLabelVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the suggestion registered in setSuggestion. It is the only observed
        // field, which matches the count of 1 passed to the base constructor.
        switch (localFieldId) {
            case 0:
                return onSuggestionChanged((SearchSuggestionResponse) object, fieldId);
        }
        return false;
    }

    private boolean onSuggestionChanged(SearchSuggestionResponse suggestion, int fieldId) {
        // Field id 0 stands for a change to the whole object. Changes reported for single
        // properties of the response are ignored and return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private SearchBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppCompatImageButton) bindings[1]
                , (AppCompatImageButton) bindings[2]
                , (AppCompatImageButton) bindings[4]
                , (AppCompatImageButton) bindings[3]
                , (AppBarLayout) bindings[7]
                , (TextView) bindings[13]
                , (AppCompatEditText) bindings[9]
                , (LinearLayoutCompat) bindings[8]
                , (FrameLayout) bindings[10]
                , (RecyclerView) bindings[12]
                , (RecyclerView) bindings[11]
                , (View) bindings[5]
        );
        this.backButton.setTag(null);
        this.clearButton.setTag(null);
        this.cameraButton.setTag(null);
        this.voiceButton.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.emptyLabel = (AppCompatTextView) bindings[6];
        this.emptyLabel.setTag(null);

        this.overlay.setTag(null);
        setRootTag(root);
        // The indices are 1 back, 2 clear, 3 voice, 4 camera and 5 overlay, and they must match
        // the cases in onItemClick.
        backClickListener = new ClickListenerAdapter(this, 1);
        overlayClickListener = new ClickListenerAdapter(this, 5);
        voiceClickListener = new ClickListenerAdapter(this, 3);
        cameraClickListener = new ClickListenerAdapter(this, 4);
        clearClickListener = new ClickListenerAdapter(this, 2);
        // Sets bit 0x4 and requests a pass, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int index, View root) {
        // The index selects the action: back and overlay both close the search, clear clears the
        // query, voice opens the search and camera shows the login prompt.
        switch (index) {
            case 1: {
                SearchViewActions presenter1 = this.presenter;
                boolean presenter1JavaLangObjectNotNull = (presenter1) != (null);
                if (presenter1JavaLangObjectNotNull) {
                    presenter1.closeSearch();
                }
                break;
            }
            case 2: {
                SearchViewActions presenter2 = this.presenter;
                boolean presenter2JavaLangObjectNotNull = (presenter2) != (null);
                if (presenter2JavaLangObjectNotNull) {
                    presenter2.clearQuery();
                }
                break;
            }
            case 3: {
                SearchViewActions presenter3 = this.presenter;
                boolean presenter3JavaLangObjectNotNull = (presenter3) != (null);
                if (presenter3JavaLangObjectNotNull) {
                    presenter3.openSearch();
                }
                break;
            }
            case 4: {
                SearchViewActions presenter4 = this.presenter;
                boolean presenterJavaLangObjectNotNull = (presenter4) != (null);
                if (presenterJavaLangObjectNotNull) {
                    presenter4.showLoginPrompt();
                }
                break;
            }
            case 5: {
                SearchViewActions presenter5 = this.presenter;
                boolean presenterJavaLangObjectNotNull = (presenter5) != (null);
                if (presenterJavaLangObjectNotNull) {
                    presenter5.closeSearch();
                }
                break;
            }
        }
    }
}
