/*
 * Declares the views of the search screen: its app bar, search bar and edit text, four image
 * buttons, two suggestion lists, an empty view and an overlay. It also declares two bindable
 * variables, the suggestion response and the presenter that receives user actions. The constructor
 * stores each view in a public final field so screens can reach them directly after inflation. The
 * two variables change only through the abstract setters that a concrete binding implements.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lorvilia.mobikul.handler.SearchViewActions;
import com.lorvilia.mobikul.model.extra.SearchSuggestionResponse;

public abstract class SearchBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton cameraButton;
    public final AppCompatImageButton clearButton;
    public final TextView emptyView;
    public final AppCompatEditText searchEditText;
    public final LinearLayoutCompat searchBar;
    public final FrameLayout searchLayout;
    public final RecyclerView suggestionProductsList;
    public final RecyclerView suggestionTagsList;
    public final AppCompatImageButton voiceButton;
    /**
     * Protected so that only setSuggestion changes it, which lets an implementation register for
     * the response's own change events.
     */
    @Bindable
    protected SearchSuggestionResponse suggestion;
    @Bindable
    protected SearchViewActions presenter;
    /**
     * Declared as a plain View, so any view type may fill this slot.
     */
    public final View overlay;

    /**
     * The parameter order differs from the field order above, and a subclass must pass the views
     * in exactly this order.
     */
    protected SearchBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageButton backButton
            , AppCompatImageButton clearButton
            , AppCompatImageButton cameraButton
            , AppCompatImageButton voiceButton
            , AppBarLayout appBar
            , TextView emptyView
            , AppCompatEditText searchEditText
            , LinearLayoutCompat searchBar
            , FrameLayout searchLayout
            , RecyclerView suggestionProductsList
            , RecyclerView suggestionTagsList
            , View overlay
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.cameraButton = cameraButton;
        this.voiceButton = voiceButton;
        this.appBar = appBar;
        this.emptyView = emptyView;
        this.searchEditText = searchEditText;
        this.searchBar = searchBar;
        this.searchLayout = searchLayout;
        this.suggestionProductsList = suggestionProductsList;
        this.suggestionTagsList = suggestionTagsList;
        this.overlay = overlay;
    }

    public abstract void setSuggestion(@Nullable
                                       SearchSuggestionResponse suggestion);

    public abstract void setPresenter(@Nullable
                                      SearchViewActions presenter);

}
