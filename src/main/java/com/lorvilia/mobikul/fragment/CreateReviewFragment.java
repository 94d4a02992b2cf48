/*
 * Shows the product review form, made of a list of rating criteria, a submit handler and an
 * optional GDPR consent link. newInstance packs the criteria, product id and GDPR settings into
 * the arguments. onCreateView inflates the layout and reads the id and criteria. onActivityCreated
 * then fills the rating list, builds a CreateReviewData from the GDPR arguments, binds it with the
 * handler and finally styles the consent text from that bound data.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.RatingFormAdapter;
import com.lorvilia.mobikul.binding.CreateReviewBinding;
import com.lorvilia.mobikul.handler.ReviewSubmitHandler;
import com.lorvilia.mobikul.model.product.CreateReviewData;
import com.lorvilia.mobikul.model.product.RatingFormData;

import java.util.ArrayList;

public class CreateReviewFragment extends Fragment {

    private CreateReviewBinding binding;
    /**
     * Read from the arguments in onCreateView, 0 if absent, and bound as the position value.
     */
    private int productId;
    /**
     * Also read in onCreateView, before onActivityCreated uses it for the list and the enabled
     * state.
     */
    ArrayList<RatingFormData> ratingFormData;

    public static Fragment newInstance(ArrayList<RatingFormData> ratingFormData, int productId, boolean gdprEnable, boolean gdprDisplayOnReviewPages, String gdprReviewInformationData) {
        Fragment fragment = new CreateReviewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("ratingFormData", ratingFormData);
        bundle.putInt("productId", productId);
        bundle.putBoolean("gdprEnable", gdprEnable);
        bundle.putBoolean("gdprDisplayOnReviewPages", gdprDisplayOnReviewPages);
        bundle.putString("gdprReviewInformationData", gdprReviewInformationData);
        fragment.setArguments(bundle);
        return fragment;
    }

    /* setup gdpr text*/
    private void setupGdprText() {
        // Reads the data bound in onActivityCreated, so this must run after setReviewData; before
        // that it finds null and does nothing.
        CreateReviewData data = binding.getReviewData();
        if (data != null) {
            if (data.isGdprEnable()) {
                if (data.isGdprDisplayOnReviewPages()) {
                    String termsString = getString(R.string.terms_and_conditions);
                    String agreeToTermsString = getString(R.string.agree_to_terms_and_conditions);
                    // Link range example: a terms phrase at index 15 with length 20 gives spans
                    // over 15 to 35.
                    int linkLocation = agreeToTermsString.indexOf(termsString);
                    SpannableString spannableString = new SpannableString(agreeToTermsString);
                    // change color of link
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_special)), linkLocation, linkLocation + termsString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // ReviewGdprSpan receives the same data object, so its dialog shows the
                    // gdprReviewInformationData passed in the arguments.
                    spannableString.setSpan(new ReviewGdprSpan(this, data), linkLocation, linkLocation + termsString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    binding.recommendCheckBox.setText(spannableString);
                    binding.recommendCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
                    binding.recommendCheckBox.setHighlightColor(Color.TRANSPARENT);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(getString(R.string.write_your_review));
        binding.reviewList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.reviewList.setAdapter(new RatingFormAdapter(getContext(), ratingFormData));
        // With no rating criteria the form is bound as disabled; one or more criteria enable it.
        if (ratingFormData.size() > 0) {
            binding.setEnabled(true);
        } else {
            binding.setEnabled(false);
        }
        // The GDPR flags and text are copied from the arguments, and missing boolean keys read as
        // false, so GDPR stays off unless it was set.
        CreateReviewData data = new CreateReviewData();
        data.setGdprEnable(getArguments().getBoolean("gdprEnable"));
        data.setGdprDisplayOnReviewPages(getArguments().getBoolean("gdprDisplayOnReviewPages"));
        data.setGdprReviewInformationData(getArguments().getString("gdprReviewInformationData"));
        binding.setReviewData(data);
        binding.setPosition(productId);
        binding.setHandler(new ReviewSubmitHandler());
        // Runs last because it reads the review data bound just above.
        setupGdprText();
    }

    public CreateReviewBinding getBinding() {
        return binding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_create_review, container, false);
        // Read here rather than in onActivityCreated, which needs both values already loaded.
        productId = getArguments().getInt("productId", 0);
        ratingFormData = getArguments().getParcelableArrayList("ratingFormData");
        return binding.getRoot();
    }
}
