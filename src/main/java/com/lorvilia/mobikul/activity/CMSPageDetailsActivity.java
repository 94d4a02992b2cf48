package com.lorvilia.mobikul.activity;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.CmsPageBinding2;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.DialogUtils;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.CMSPageDataResponse;

import retrofit2.Callback;

/**
 * Shows one CMS page (the int extra "pageId"): CmsPageDetailsCallback puts its title in the action
 * bar and its HTML content in the WebView.
 */
public class CMSPageDetailsActivity extends BaseMobikulActivity {

    CmsPageBinding2 binding;
    int pageId;
    final Callback<CMSPageDataResponse> cmsPageCallback = new CmsPageDetailsCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cmspage_details);
        setHomeAsUpEnabled(true);
        pageId = getIntent().getIntExtra("pageId", 0);
        DialogUtils.showProgress(this);
        alertDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.colorAccent));
        RetrofitClient
                .getMobikulRetrofit()
                .create(ApiInterface.class)
                .getCMSPageData(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", pageId)
                .enqueue(cmsPageCallback);
    }
}
