/*
 * Forwards search-bar button clicks to a MaterialSearchView: closing it and hiding the keyboard,
 * emptying the query text, starting voice search, and showing the camera-search choice dialog.
 */
package com.lorvilia.mobikul.handler;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvilia.mobikul.custom.MaterialSearchView;
import com.lorvilia.mobikul.fragment.CameraSearchChoiceDialog;
import com.lorvilia.mobikul.helper.AlertHelper;

public class SearchViewActions {
    private MaterialSearchView searchView;

    public SearchViewActions(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

    public void closeSearch() {
        searchView.closeSearch();
        // The search view's context must be an Activity for the keyboard helper.
        AlertHelper.hideKeyboard((Activity) searchView.getContext());
    }

    public void clearQuery() {
        searchView.binding.searchEditText.setText("");
    }

    public void showLoginPrompt() {
        // getmContext must return an AppCompatActivity to host the dialog.
        CameraSearchChoiceDialog.newInstance().show(((AppCompatActivity) searchView.getmContext()).getSupportFragmentManager(), CameraSearchChoiceDialog.class.getSimpleName());
    }

    public void openSearch() {
        searchView.startVoiceSearch();
    }
}
