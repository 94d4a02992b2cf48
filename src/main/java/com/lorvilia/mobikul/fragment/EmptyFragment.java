/*
 * Shows an empty-state screen made of an icon, a title, a subtitle and a button that a flag can
 * hide, all set through a data-binding layout. newInstance stores the values in the arguments.
 * onCreateView inflates the binding, and onActivityCreated then copies the arguments into it, so
 * the binding has to exist before that step.
 */
package com.lorvilia.mobikul.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.ActionBinding;
import com.lorvilia.mobikul.handler.ActionHandler;

public class EmptyFragment extends Fragment {

    /**
     * Set in onCreateView and null until then; onActivityCreated depends on it already being set.
     */
    private ActionBinding binding;

    public static EmptyFragment newInstance(int drawableId, String titleId, String subtitleId) {

        EmptyFragment fragment = new EmptyFragment();
        Bundle args = new Bundle();
        args.putInt("emptyFragmentDrawableId", drawableId);
        // These keys hold the text itself, not resource ids; onActivityCreated passes the strings
        // straight to the binding.
        args.putString("emptyFragmentTitleId", titleId);
        args.putString("emptyFragmentSubtitleId", subtitleId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The three-argument newInstance never sets this key, so getBoolean returns false and the
        // button is not hidden.
        binding.setButtonHidden(getArguments().getBoolean("hideContinueShoppingBtn"));
        binding.setIconId(getArguments().getInt("emptyFragmentDrawableId"));
        binding.setTitle(getArguments().getString("emptyFragmentTitleId"));
        binding.setSubtitle(getArguments().getString("emptyFragmentSubtitleId"));
        binding.setHandler(new ActionHandler());
    }

    /**
     * Same as the three-argument form, plus the flag that onActivityCreated passes to setButtonHidden.
     */
    public static EmptyFragment newInstance(int drawableId, String titleId, String subtitleId, boolean hideContinueShoppingBtn) {

        EmptyFragment fragment = new EmptyFragment();
        Bundle args = new Bundle();
        args.putInt("emptyFragmentDrawableId", drawableId);
        args.putString("emptyFragmentTitleId", titleId);
        args.putString("emptyFragmentSubtitleId", subtitleId);
        args.putBoolean("hideContinueShoppingBtn", hideContinueShoppingBtn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_empty, container, false);
        return binding.getRoot();
    }
}
