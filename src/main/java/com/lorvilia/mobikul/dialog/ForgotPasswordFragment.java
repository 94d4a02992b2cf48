/*
 * Dialog that shows the forgot-password form, prefilled from an email argument, with a
 * ForgotPasswordHelper as its action handler.
 */
package com.lorvilia.mobikul.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.ForgetPasswordBinding;
import com.lorvilia.mobikul.handler.ForgotPasswordHelper;
import com.lorvilia.mobikul.model.customer.signin.SignInForgetPasswordData;

/**
 * A DialogFragment that binds a {@link com.lorvilia.mobikul.model.customer.signin.SignInForgetPasswordData} built from the "email" argument.
 */
public class ForgotPasswordFragment extends DialogFragment {

    /**
     * The email travels in the arguments so it survives fragment recreation; a null email is
     * passed on to the form data unchanged.
     */
    public static ForgotPasswordFragment newInstance(String email) {
        ForgotPasswordFragment forgotPasswordFragment = new ForgotPasswordFragment();
        Bundle args = new Bundle();
        args.putString("email", email);
        forgotPasswordFragment.setArguments(args);
        return forgotPasswordFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ForgetPasswordBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_forgot_password, container, false);
        // Requires creation through newInstance, which sets the arguments read here.
        binding.setForgetPassword(new SignInForgetPasswordData(getArguments().getString("email")));
        // The handler is given both the context and the Dialog that hosts this view.
        binding.setHandler(new ForgotPasswordHelper(getContext(), getDialog()));
        return binding.getRoot();
    }
}
