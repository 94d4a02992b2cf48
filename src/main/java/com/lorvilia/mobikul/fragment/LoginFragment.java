/*
 * Shows the sign-in form through data binding, with a fixed username and password already filled
 * in, and binds a handler taken from the application object. onCreateView inflates the layout, and
 * onActivityCreated fills it afterwards.
 */
package com.lorvilia.mobikul.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.SignInFormBinding;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.customer.signin.SignInData;

public class LoginFragment extends Fragment {

    public SignInFormBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_login, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SignInData data = new SignInData(getContext());
        data.setUsername("demo@shop.example");
        data.setPassword("YOUR_DEMO_PASSWORD");
        binding.setSignInData(data);
        // The cast needs the activity's application to be a MobikulApplication; the handler is
        // built from this fragment and its context.
        binding.setHandler(((MobikulApplication) getActivity().getApplication()).newItemRequest(getContext(), this));
    }
}
