/*
 * Small dialog whose layout is bound to a CameraSearchLauncher built from the context and the
 * dialog itself. When the view is created, the title bar is removed and the window background made
 * transparent, so only the inflated layout shows.
 */
package com.lorvilia.mobikul.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.SimpleItemBinding;
import com.lorvilia.mobikul.handler.CameraSearchLauncher;

public class CameraSearchChoiceDialog extends DialogFragment
{
	private SimpleItemBinding binding;

	/**
	 * The arguments are an empty bundle, so there is nothing to read back when the fragment is
	 * recreated.
	 */
	public static CameraSearchChoiceDialog newInstance()
	{
		Bundle args = new Bundle();
		CameraSearchChoiceDialog fragment = new CameraSearchChoiceDialog();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_search_choice_dialog, container, false);
		// getDialog() is available here because the fragment is shown as a dialog. The title
		// feature has to be requested before the content is attached.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow()
				.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		// style 2: no frame
		setStyle(2, android.R.style.Theme);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// The view model is bound only after the view exists, and it receives this fragment as
		// well as the context.
		binding.setViewModel(new CameraSearchLauncher(getContext(), this));
	}

}
