/*
 * Signed-out header view: it inflates its layout with a SignInClickHandler bound as listener. It
 * also prepares a Google Sign-In client requesting the email and a Facebook callback manager, both
 * exposed as public fields. Activity results are forwarded to a new SignInClickHandler. The Google
 * client is auto-managed by the host activity and released in onDestroy.
 */
package com.lorvilia.mobikul.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.ActionButtonsBinding;
import com.lorvilia.mobikul.handler.SignInClickHandler;

public class LoggedOutHeaderFragment extends Fragment {
    public GoogleApiClient googleApiClient;
    public CallbackManager facebookCallbackManager;
    private ActionButtonsBinding binding;

    private void initFacebook() {
        // Recreates the callback manager on each onViewCreated, replacing any earlier instance.
        com.facebook.appevents.AppEventsLogger.activateApp(getActivity().getApplication());
        facebookCallbackManager = CallbackManager.Factory.create();
    }

    private void initGoogleSignIn() {
        //Creating google sign-in builder
        GoogleSignInOptions.Builder googleBuilder =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);

        googleBuilder.requestEmail();
        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // sign-in options built above.
        GoogleApiClient.Builder gacBuilder = new GoogleApiClient.Builder(getContext());
        // Auto-management ties connect and disconnect to the activity's lifecycle; an activity
        // allows one auto-managed client per id, which is why creation is guarded and onDestroy
        // calls stopAutoManage.
        gacBuilder.enableAutoManage(getActivity(), new GoogleConnectionListener(this));
        gacBuilder.addApi(com.google.android.gms.auth.api.Auth.GOOGLE_SIGN_IN_API, googleBuilder.build());
        googleApiClient = gacBuilder.build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (googleApiClient != null) {
            // Unregisters the client from the activity so a later fragment instance can
            // auto-manage a new one.
            googleApiClient.stopAutoManage(getActivity());
            googleApiClient.disconnect();

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Initialised before the layout is inflated and before initFacebook uses the SDK in
        // onViewCreated.
        com.facebook.FacebookSdk.sdkInitialize(getContext().getApplicationContext());

        binding = DataBindingUtil.inflate(inflater, R.layout.custom_nav_end_header_loggedout, container, false);
        binding.setListener(new SignInClickHandler(this));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs from onViewCreated; a recreated view reuses the client built for the first view.
        if (googleApiClient == null) {
            initGoogleSignIn();
        }
        initFacebook();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("DEBUG", "onActivityResult: " + data);
        // A fresh handler gets each result; it has access to this fragment and its public fields.
        new SignInClickHandler(this).onActivityResult(requestCode, resultCode, data);
    }


}
