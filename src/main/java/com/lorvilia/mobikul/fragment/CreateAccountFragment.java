/*
 * Drives the customer sign-up screen, either as a plain form or one started from a social login.
 * onViewCreated reads the arguments, shows the scroll view for a plain sign-up and asks the API
 * for the form configuration, handing the response to accountCallback. The setup methods then
 * shape the form from formData: the gender, prefix and suffix spinners and the terms checkbox.
 * prefillSocialData copies social profile fields into formData. Every setup method except
 * setupGdprText reads formData without a null check, so they are only for use once formData holds
 * the fetched form.
 */
package com.lorvilia.mobikul.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.CreateAccountBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormDataParcelable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

public class CreateAccountFragment extends Fragment {

    /**
     * Public and also returned by getBinding, so other classes reach the form views through it; it
     * is set in onCreateView.
     */
    public CreateAccountBinding binding;
    /**
     * Read from the socialLoginData argument in onViewCreated; prefillSocialData needs it to be
     * non-null.
     */
    CreateAccountFormDataParcelable socialData = null;
    CreateAccountFormData formData = null;
    /**
     * 0 marks a plain sign-up; the value comes from the isSocial argument and defaults to 0 when
     * that key is absent.
     */
    int socialType = 0;
    Callback<CreateAccountFormData> accountCallback;

    public CreateAccountFragment() {
        // Created once per fragment and reused for the form request enqueued in onViewCreated.
        accountCallback = new CreateAccountCallback(this); /* Webservice callback for the create account form data*/
    }

    /**
     * Only the loginFrom values facebook, google and linkedIn copy anything; any other value
     * leaves formData unchanged. Names, email, picture URL and password are copied in each of the
     * three cases, and only facebook also copies gender.
     */
    final void prefillSocialData() {
        /* prefill social data if customer tried to signup using facebook, google or linkedIn */
        switch (socialData.getLoginFrom()) {
            case "facebook":
                formData.setFirstName(socialData.getFirstName());
                formData.setLastName(socialData.getLastName());
                formData.setEmailAddr(socialData.getEmailAddr());
                formData.setGender(socialData.getGender());
                formData.setPictureURL(socialData.getPictureURL());
                formData.setPassword(socialData.getPassword());
                break;

            case "google":
                formData.setFirstName(socialData.getFirstName());
                formData.setLastName(socialData.getLastName());
                formData.setEmailAddr(socialData.getEmailAddr());
                formData.setPictureURL(socialData.getPictureURL());
                formData.setPassword(socialData.getPassword());
                break;

            case "linkedIn":
                formData.setFirstName(socialData.getFirstName());
                formData.setLastName(socialData.getLastName());
                formData.setEmailAddr(socialData.getEmailAddr());
                formData.setPictureURL(socialData.getPictureURL());
                formData.setPassword(socialData.getPassword());
                break;
        }
    }

    final void setupGdprText() {
        // formData is null until the form has been received, so a call before then does nothing.
        // The method also does nothing unless GDPR is enabled and set to show on account creation.
        if (formData != null) {
            if (formData.isGdprEnable()) {
                if (formData.isGdprDisplayOnCreateAccount()) {
                    String termsString = getString(R.string.terms_and_conditions);
                    String agreeToTermsString = getString(R.string.agree_to_terms_and_conditions);
                    // The terms phrase is located inside the full sentence so that only that part
                    // becomes a link. For example, a phrase starting at index 15 with length 20
                    // gives color and click spans over 15 to 35.
                    int linkLocation = agreeToTermsString.indexOf(termsString);
                    SpannableString ss = new SpannableString(agreeToTermsString);
                    // change color of link
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_special)), linkLocation, linkLocation + termsString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The clickable span is GdprLinkSpan2, which is given this fragment.
                    ss.setSpan(new GdprLinkSpan2(this), linkLocation, linkLocation + termsString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    binding.gdprAgreeCheckBox.setText(ss);
                    // LinkMovementMethod passes taps on the checkbox text to the clickable span,
                    // and the transparent highlight keeps the tapped phrase from being shaded.
                    binding.gdprAgreeCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
                    binding.gdprAgreeCheckBox.setHighlightColor(Color.TRANSPARENT);
                }
            }
        }
    }


    final void setupGenderSpinner() {

        // set selector for gender
        if (formData.isIsGenderVisible()) {
            List<String> genders = new ArrayList<>();
            // The leading empty entry makes position 0 mean that no gender is chosen, so male is
            // position 1 and female position 2.
            genders.add("");
            genders.add(this.getResources().getString(R.string.male));
            genders.add(this.getResources().getString(R.string.female));
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, genders);
            binding.genderSpinner.setAdapter(adapter);
            binding.genderSpinner.setOnItemSelectedListener(new GenderSelectListener(this));
        }
    }

    final void setupPrefixSpinner() {

        // set selector for prefix
        if (formData.isIsPrefixVisible()) {
            // The spinner gets an adapter only when the prefix is visible, has options and the
            // option list is non-empty; otherwise no adapter is set here.
            if (formData.isPrefixHasOptions()) {
                if (formData.getPrefixOptions().size() > 0) {
                    List<String> prefixOptionList = new ArrayList<>();
                    // An empty first entry stands for no prefix and shifts each server option down
                    // one position, so options A and B give the spinner entries empty, A, B.
                    prefixOptionList.add("");
                    for (int i = 0; i < formData.getPrefixOptions().size(); i++) {
                        prefixOptionList.add(formData.getPrefixOptions().get(i));
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, prefixOptionList);
                    binding.prefixSpinner.setAdapter(adapter);
                    binding.prefixSpinner.setOnItemSelectedListener(new PrefixSelectListener(this));
                }
            }
        }
    }

    final void setupSuffixSpinner() {

        // set selector for suffix
        if (formData.isIsSuffixVisible()) {
            // Same gates as the prefix spinner: the suffix must be visible and have options, and
            // the option list must be non-empty.
            if (formData.isSuffixHasOptions()) {
                if (formData.getSuffixOptions().size() > 0) {
                    List<String> suffixOptionList = new ArrayList<>();
                    // Position 0 is the empty no-suffix entry, so server option k sits at spinner
                    // position k + 1.
                    suffixOptionList.add("");
                    for (int i = 0; i < formData.getSuffixOptions().size(); i++) {
                        suffixOptionList.add(formData.getSuffixOptions().get(i));
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, suffixOptionList);
                    binding.suffixSpinner.setAdapter(adapter);
                    binding.suffixSpinner.setOnItemSelectedListener(new SuffixSelectListener(this));
                }
            }
        }
    }

    public CreateAccountBinding getBinding() {
        return binding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_create_account, container, false);
        return binding.getRoot();
    }

    public CreateAccountFragment newInstance(int isSocial, CreateAccountFormDataParcelable socialLoginData) {
        // Builds a separate fragment and leaves this one untouched; the isSocial flag and the
        // social profile travel in its arguments, which onViewCreated reads back.
        CreateAccountFragment fragment = new CreateAccountFragment();
        Bundle args = new Bundle();
        args.putInt("isSocial", isSocial);
        args.putParcelable("socialLoginData", socialLoginData);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        socialType = getArguments().getInt("isSocial", 0);
        socialData = getArguments().getParcelable("socialLoginData");
        // Only a plain sign-up makes the scroll view visible here; for a social sign-up its
        // visibility stays as the layout sets it.
        if (socialType == 0) {
            binding.scrollView.setVisibility(View.VISIBLE);
        }
        // The request carries the session value, API credentials and store id. Its result reaches
        // accountCallback asynchronously, so formData is not yet filled when this method returns.
        RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).getCreateAccountFormData(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getStoreId(getContext())).enqueue(accountCallback);
    }
}
