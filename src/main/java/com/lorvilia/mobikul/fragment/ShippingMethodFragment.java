/*
 * Builds the checkout shipping step from a parcelable ShippingMethodInfoData argument.
 * onCreateView inflates the layout and binds a ShippingNavigator. onActivityCreated then reads the
 * argument, adds a title line for each carrier followed by one inflated row per method, and styles
 * the terms text when the data asks for it. All rows share one click listener that keeps a single
 * row checked and writes the chosen code into shippingInfo, which getShippingInfo returns. A
 * scroll listener slides the submit button in and out.
 */
package com.lorvilia.mobikul.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.ShippingMethodBinding;
import com.lorvilia.mobikul.binding.ShippingMethodBinding2;
import com.lorvilia.mobikul.handler.ShippingNavigator;
import com.lorvilia.mobikul.model.checkout.ShippingMethod;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;

import java.util.ArrayList;

public class ShippingMethodFragment extends Fragment {

    /**
     * Set in onCreateView, which runs before onActivityCreated; ShippingMethodClickListener's
     * neighbours ShippingScrollListener and ReviewListCallback-style helpers read it directly.
     */
    ShippingMethodBinding binding;
    /**
     * Read from the arguments in onActivityCreated and null before that. The click listener writes
     * the selected method code into this object.
     */
    ShippingMethodInfoData shippingInfo;
    /**
     * Holds each method row added by addShippingMethods, without the carrier title views; the
     * click listener walks this list to uncheck every row but the clicked one.
     */
    ArrayList<View> methodViews;
    /**
     * One instance is shared by every row and every radio button.
     */
    View.OnClickListener methodClickListener = new ShippingMethodClickListener(this);

    public ShippingMethodInfoData getShippingInfo() {
        return shippingInfo;
    }

    private void showGdprTerms() {
        // Both GDPR flags must be on; otherwise the checkbox keeps the text from its layout.
        if (shippingInfo != null && shippingInfo.isGdprEnable() && shippingInfo.isGdprDisplayOnShippingPage()) {
            String checkText = getString(R.string.terms_and_conditions);
            String totalText = getString(R.string.agree_to_terms_and_conditions);
            // The sentence must contain the phrase, because indexOf returns -1 otherwise and
            // setSpan rejects that range.
            int startIndexOfLink = totalText.indexOf(checkText);
            SpannableString spanableText = new SpannableString(totalText);
            spanableText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_special)), startIndexOfLink, startIndexOfLink + checkText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The colour span and the click span cover the same range: a phrase found at index 10
            // with length 20 spans 10 to 30.
            spanableText.setSpan(new TermsLinkSpan(this), startIndexOfLink, startIndexOfLink + checkText.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            binding.agreeCheckBox.setText(spanableText);
            // LinkMovementMethod passes taps to TermsLinkSpan, and the transparent highlight hides
            // the selection colour when the text is tapped.
            binding.agreeCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
            binding.agreeCheckBox.setHighlightColor(Color.TRANSPARENT);
        }
    }

    private void addShippingMethods() {
        // Needs shippingInfo and methodViews to be set, which onActivityCreated does first.
        for (int i = 0; i < shippingInfo.getShippingMethods().size(); i++) {
            //Carrier title
            ShippingMethod method = shippingInfo.getShippingMethods().get(i);
            TextView textViewCarrier = new TextView(getContext());
            textViewCarrier.setTextColor(getResources().getColor(R.color.grey_400));
            textViewCarrier.setText(method.getTitle());
            textViewCarrier.setTextSize(14f);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are raw pixels, so their visible size changes with screen density.
            layoutParams.setMargins(15, 40, 0, 0);
            textViewCarrier.setLayoutParams(layoutParams);
            // Each carrier after the first gets 10 more pixels of top padding on top of its
            // 40-pixel margin.
            if (i > 0) {
                textViewCarrier.setPadding(textViewCarrier.getPaddingLeft(), textViewCarrier.getPaddingTop() + 10, textViewCarrier.getPaddingRight(), textViewCarrier.getPaddingBottom());
            }
            binding.methodGroup.addView(textViewCarrier);
            //Methods of this carrier, each with a radio button
            for (int j = 0; j < method.getMethod().size(); j++) {
                // attachToRoot is false because the row is added to methodGroup explicitly below.
                ShippingMethodBinding2 shippingMethodBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_checkout_shipping_method, binding.methodGroup, false);
                shippingMethodBinding.setDetail(method.getMethod().get(j));
                // The row and its radio button carry the same method code, so a click on either
                // one finds this row in methodViews.
                shippingMethodBinding.getRoot().setTag(method.getMethod().get(j).getCode());
                shippingMethodBinding.radioButton.setTag(method.getMethod().get(j).getCode());
                shippingMethodBinding.getRoot().setOnClickListener(methodClickListener);
                shippingMethodBinding.radioButton.setOnClickListener(methodClickListener);
                methodViews.add(shippingMethodBinding.getRoot());
                binding.methodGroup.addView(shippingMethodBinding.getRoot());
            }
        }
    }

    public static ShippingMethodFragment newInstance(ShippingMethodInfoData shippingMethodInfo) {

        ShippingMethodFragment fragment = new ShippingMethodFragment();
        Bundle args = new Bundle();
        args.putParcelable("shippingMethodInfo", shippingMethodInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        shippingInfo = getArguments().getParcelable("shippingMethodInfo");
        // Without the argument nothing is bound and methodViews stays null, but the scroll
        // listener is still attached.
        if (shippingInfo != null) {
            binding.setShippingMethod(shippingInfo);
            methodViews = new ArrayList<>();
            addShippingMethods();
            showGdprTerms();
        }
        binding.scrollView.setOnScrollChangeListener(new ShippingScrollListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created here because onActivityCreated binds data into it and attaches listeners to its
        // views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shipping_method, container, false);
        binding.setHandler(new ShippingNavigator());
        return binding.getRoot();
    }
}
