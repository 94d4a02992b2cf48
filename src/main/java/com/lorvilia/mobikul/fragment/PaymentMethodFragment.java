/*
 * Payment method step of checkout. newInstance serializes the shipping info to JSON with Gson and
 * stores it as an argument. onActivityCreated parses it, binds it with an OrderReviewPresenter
 * handler, fills a RadioGroup with the allowed methods and styles the terms checkbox, while
 * PaymentScrollListener moves the button as the page scrolls. The chosen method's code lives in
 * selectedPaymentCode, written by PaymentMethodCheckedListener and read through
 * getSelectedPaymentCode. The gdprEnabled binding flag starts true in onCreateView and is reset
 * from what gets added.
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
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.ShippingMethodBinding3;
import com.lorvilia.mobikul.constants.PaymentMethods;
import com.lorvilia.mobikul.handler.OrderReviewPresenter;
import com.lorvilia.mobikul.model.checkout.PaymentMethod;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;

import java.util.ArrayList;
import java.util.Arrays;

public class PaymentMethodFragment extends Fragment {

    /**
     * Package-private so the listener classes can reach the radio group, scroll view and button;
     * it is set in onCreateView.
     */
    ShippingMethodBinding3 binding;
    /**
     * Empty until the user checks a method, then holds that method's code.
     */
    String selectedPaymentCode = "";

    /* setup gdpr text for agree terms and condition checkbox*/
    private void setupGdprText() {
        // Parses the argument JSON again instead of sharing the instance from onActivityCreated,
        // so the span gets a separately parsed object.
        ShippingMethodInfoData shippingMethodInfoData = new Gson().fromJson(getArguments().getString("shippingMethodInfo"), ShippingMethodInfoData.class);
        if (shippingMethodInfoData != null) {
            if (shippingMethodInfoData.isGdprEnable()) {
                if (shippingMethodInfoData.isGdprDisplayOnPaymentPage()) {
                    String termsString = getString(R.string.terms_and_conditions);
                    String agreeToTermsString = getString(R.string.agree_to_terms_and_conditions);
                    // Example: a terms phrase at index 15 that is 20 characters long gives color
                    // and click spans over 15 to 35.
                    int linkLocation = agreeToTermsString.indexOf(termsString);
                    SpannableString spannableString = new SpannableString(agreeToTermsString);

                    // change color of link
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_special)), linkLocation, linkLocation + termsString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    //setup span
                    spannableString.setSpan(new ShippingGdprSpan(this, shippingMethodInfoData), linkLocation, linkLocation + termsString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    binding.agreeCheckBox.setText(spannableString);
                    // LinkMovementMethod routes taps on the checkbox text to ShippingGdprSpan, and
                    // the transparent highlight hides the tap shading.
                    binding.agreeCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
                    binding.agreeCheckBox.setHighlightColor(Color.TRANSPARENT);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ShippingMethodInfoData shippingMethodInfoData = new Gson().fromJson(getArguments().getString("shippingMethodInfo"), ShippingMethodInfoData.class);
        // Gson creates List fields as ArrayList by default, which is the type this cast expects.
        ArrayList<PaymentMethod> paymentOptions = (ArrayList<PaymentMethod>) shippingMethodInfoData.getPaymentMethods();
        binding.setHandler(new OrderReviewPresenter(getContext()));
        binding.setShippingMethodInfo(shippingMethodInfoData);
        // A null list leaves gdprEnabled at the true set in onCreateView. An empty list sets it
        // false. Otherwise populatePaymentMethods decides from the views it adds.
        if (paymentOptions != null) {
            if (paymentOptions.size() != 0) {
                populatePaymentMethods(paymentOptions);
                // The terms text is styled only when the list has methods.
                setupGdprText();
            } else {
                binding.setGdprEnabled(false);
            }
        }
        //scroll animation
        binding.scrollView.setOnScrollChangeListener(new PaymentScrollListener(this));
    }

    public ShippingMethodBinding3 getBinding() {
        return binding;
    }

    /**
     * Returns an empty string while no method has been checked.
     */
    public String getSelectedPaymentCode() {
        return selectedPaymentCode;
    }

    public static PaymentMethodFragment newInstance(ShippingMethodInfoData shippingMethodInfoData) {
        Gson gson = new Gson();
        PaymentMethodFragment paymentMethodFragment = new PaymentMethodFragment();
        Bundle bundle = new Bundle();
        // Stored as a JSON string, so the arguments need no Parcelable form of the data; the
        // fragment parses it back each time it reads it.
        bundle.putString("shippingMethodInfo", gson.toJson(shippingMethodInfoData));
        paymentMethodFragment.setArguments(bundle);
        return paymentMethodFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_method, container, false);
        // Defaults to enabled; onActivityCreated and populatePaymentMethods may switch it off.
        binding.setGdprEnabled(true);
        return binding.getRoot();
    }

    private void populatePaymentMethods(ArrayList<PaymentMethod> list) {
        for (int i = 0; i < list.size(); i++) {
            // Methods whose code is not in PaymentMethods.paymentMethodCodes are dropped without
            // creating any view.
            if (Arrays.asList(PaymentMethods.paymentMethodCodes).contains(list.get(i).getCode())) {
                    /*filter the allowed payment methods*/
                RadioButton radioButton = new RadioButton(getContext());
                radioButton.setText(list.get(i).getTitle());
                radioButton.setTextSize(16f);
                // The tag carries the code that PaymentMethodCheckedListener copies into
                // selectedPaymentCode.
                radioButton.setTag(list.get(i).getCode());
                binding.paymentMethodRadioGroup.addView(radioButton);
                if (!list.get(i).getExtraInformation().isEmpty()) {
                    // do this if extra information is not empty
                    TextView textView = new TextView(getContext());
                    // The tag is extraInformation followed by the code, which lets the listener
                    // find the text for the checked method. The text starts hidden and is placed
                    // right after its button in the group.
                    textView.setTag("extraInformation" + list.get(i).getCode());
                    textView.setText(list.get(i).getExtraInformation());
                    int padding = getResources().getDimensionPixelSize(R.dimen.spacing_generic);
                    // Side padding is the group's own padding plus spacing_generic, so the text
                    // sits indented under its button.
                    textView.setPadding(binding.paymentMethodRadioGroup.getPaddingLeft() + padding, 0, binding.paymentMethodRadioGroup.getPaddingRight() + padding, 0);
                    textView.setVisibility(View.GONE);
                    binding.paymentMethodRadioGroup.addView(textView);
                }
            }
        }
        // Extra-information texts also count as children, but each one follows a button, so any
        // child means at least one method was added; with no allowed method the flag becomes
        // false.
        if (binding.paymentMethodRadioGroup.getChildCount() > 0) {
            binding.setGdprEnabled(true);
        } else {
            binding.setGdprEnabled(false);
        }
        // The listener is attached only after all buttons exist.
        binding.paymentMethodRadioGroup.setOnCheckedChangeListener(new PaymentMethodCheckedListener(this));
    }

    /**
     * Walks the whole tree under root depth-first and returns every view whose tag string contains
     * tag. A child group is searched before the child itself is tested, so nested matches come
     * before their parent. Matching is by substring, so the term extraInformation finds every
     * extraInformationX text.
     */
    static ArrayList<View> findViewsByTag(ViewGroup root, String tag) {
        ArrayList<View> result = new ArrayList<>();
        final int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = root.getChildAt(i);
            if (child instanceof ViewGroup) {
                result.addAll(findViewsByTag((ViewGroup) child, tag));
            }
            final Object rootTag = child.getTag();
            if (rootTag != null && rootTag.toString().contains(tag))
                result.add(child);
        }
        return result;
    }
}
