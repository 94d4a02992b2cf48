/*
 * Shows a product description as HTML in a WebView. newInstance stores the HTML string in the
 * arguments and onCreateView inflates the layout. onActivityCreated sets the title and font size,
 * applies the customer's stored locale and then loads the HTML.
 */
package com.lorvilia.mobikul.fragment;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.DescriptionBinding;
import com.lorvilia.mobikul.helper.CustomerHelper;

import java.util.Locale;

public class ProductDescriptionFragment extends Fragment {

    private DescriptionBinding binding;

    public static ProductDescriptionFragment newInstance(String description) {
        ProductDescriptionFragment productDescriptionFragment = new ProductDescriptionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("description", description);
        productDescriptionFragment.setArguments(bundle);
        return productDescriptionFragment;
    }

    /**
     * Sets the JVM default locale, then pushes a new Configuration holding only that locale onto
     * the activity's base context resources; every other field of the new object keeps its
     * default.
     */
    private void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        // setLocale exists from API 17; older versions write the public locale field instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(myLocale);
        } else {
            //noinspection deprecation
            config.locale = myLocale;
        }
        getActivity().getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_description, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.product_description);
        binding.descriptionWebView.getSettings().setDefaultFontSize(16);
        setLocale(CustomerHelper.getLocale(getContext()));
        // With a null base URL the page is treated as about:blank, so relative links in the
        // description do not resolve against any site.
        binding.descriptionWebView.loadDataWithBaseURL(null, getArguments().getString("description"), "text/html", "UTF-8", null);
    }
}
