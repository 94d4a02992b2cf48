package com.lorvilia.mobikul.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.AccountInfoBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.DialogUtils;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

/**
 * The customer's account information form (name, email, date of birth, tax/VAT, gender, mobile,
 * password change, GDPR). AccountInfoResponseCallback fills it and AccountInfoController saves it.
 */
public class AccountInfoActivity extends BaseMobikulActivity {

    public AccountInfoBinding binding;
    public AccountInfoResponseData accountInfo;
    final Callback<AccountInfoResponseData> accountInfoCallback = new AccountInfoResponseCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_info);
        setHomeAsUpEnabled(true);
        setActionBarTitle(getString(R.string.title_activity_account_info));
        DialogUtils.showProgress(this);
        alertDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.colorAccent));
        RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).getAccountInfo(SessionHolder.getInstance().getValue(),
                "YOUR_API_USERNAME", "YOUR_API_PASSWORD",
                CustomerHelper.getStoreId(this),
                CustomerHelper.getCustomerId(this)).enqueue(accountInfoCallback);
    }

    /**
     * The GDPR checkbox gets the "agree to terms and conditions" text, whose terms part opens the
     * terms dialog.
     */
    final void setupGdprText() {
        if (accountInfo.isGdprEnable() && accountInfo.isGdprDisplayOnAccountInformationPage()) {
            String termAndConditionText = getString(R.string.terms_and_conditions);
            String str = getString(R.string.agree_to_terms_and_conditions);
            int indexOfTermAndCondition = str.indexOf(termAndConditionText);
            SpannableString ss = new SpannableString(str);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_special)),
                    indexOfTermAndCondition, indexOfTermAndCondition + termAndConditionText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AccountInfoGdprSpan(this), indexOfTermAndCondition, indexOfTermAndCondition + termAndConditionText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.gdprAgreeCheckBox.setText(ss);
            binding.gdprAgreeCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
            binding.gdprAgreeCheckBox.setHighlightColor(Color.TRANSPARENT);
        }
    }

    /**
     * Position 0 is the blank "no gender" entry, so the stored gender value (0, 1 male, 2 female)
     * is also the spinner position.
     */
    final void setupGenderSpinner() {
        if (accountInfo.getIsGenderVisible()) {
            List<String> genders = new ArrayList<>();
            genders.add("");
            genders.add(getString(R.string.male));
            genders.add(getString(R.string.female));
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, genders);
            binding.genderSpinner.setAdapter(adapter);
            binding.genderSpinner.setSelection(accountInfo.getGenderValue());
            binding.genderSpinner.setOnItemSelectedListener(new AccountInfoGenderListener(this));
        }
    }

    /**
     * An optional prefix gets a leading empty entry, matching initPrefixSelectedItemPosition.
     */
    final void setupPrefixSpinner() {
        if (accountInfo.getIsPrefixVisible() && accountInfo.isPrefixHasOptions() && accountInfo.getPrefixOptions().size() > 0) {
            List<String> prefixOptionList = new ArrayList<>();
            if (!accountInfo.getIsPrefixRequired())
                prefixOptionList.add("");
            prefixOptionList.addAll(accountInfo.getPrefixOptions());
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, prefixOptionList);
            binding.prefixSpinner.setAdapter(adapter);
            binding.prefixSpinner.setSelection(accountInfo.getPrefixSelectedItemPosition());
            binding.prefixSpinner.setOnItemSelectedListener(new AccountInfoPrefixListener(this));
        }
    }

    /**
     * Same rules as the prefix spinner.
     */
    final void setupSuffixSpinner() {
        if (accountInfo.getIsSuffixVisible() && accountInfo.isSuffixHasOptions() && accountInfo.getSuffixOptions().size() > 0) {
            List<String> suffixOptionList = new ArrayList<>();
            if (!accountInfo.getIsSuffixRequired())
                suffixOptionList.add("");
            suffixOptionList.addAll(accountInfo.getSuffixOptions());
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, suffixOptionList);
            binding.suffixSpinner.setAdapter(adapter);
            binding.suffixSpinner.setSelection(accountInfo.getSuffixSelectedItemPosition());
            binding.suffixSpinner.setOnItemSelectedListener(new AccountInfoSuffixListener(this));
        }
    }
}
