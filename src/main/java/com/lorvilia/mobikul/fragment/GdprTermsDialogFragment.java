/*
 * Dialog that shows GDPR terms as HTML. newInstance stores the HTML and an outside-touch flag in
 * the arguments. onCreateView inflates the layout and sets up the dialog window, and onViewCreated
 * binds the HTML and wires the dismiss button.
 */
package com.lorvilia.mobikul.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.WebViewDialogBinding;

public class GdprTermsDialogFragment extends DialogFragment {

    public WebViewDialogBinding binding;

    /**
     * data is the HTML text bound in onViewCreated. ReviewGdprSpan and ShippingGdprSpan pass false
     * for dismissOnOutTouch, so their dialogs close only through the button or back press.
     */
    public static GdprTermsDialogFragment newInstance(String data, boolean dismissOnOutTouch) {
        Bundle bundle = new Bundle();
        bundle.putString("Data", data);
        bundle.putBoolean("dismissOnOutTouch", dismissOnOutTouch);
        GdprTermsDialogFragment dialog = new GdprTermsDialogFragment();
        dialog.setArguments(bundle);
        // Back press cancels the dialog; outside taps do only when dismissOnOutTouch is true.
        dialog.setCancelable(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.gdpr_terms_conditions_webview_dialog_fragment, container, false);
        // The window calls are wrapped so that a failure, such as getDialog returning null when
        // the fragment is not shown as a dialog, is only logged and the view is still returned.
        try {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            getDialog().setCanceledOnTouchOutside(getArguments().getBoolean("dismissOnOutTouch"));
            // FEATURE_NO_TITLE must be requested before the dialog receives its content, which is
            // why it is set here in onCreateView.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setHtml(getArguments().getString("Data"));
        // GdprDialogCloseListener holds this dialog and dismisses it on tap.
        binding.mDismissButton.setOnClickListener(new GdprDialogCloseListener(this));
    }
}
