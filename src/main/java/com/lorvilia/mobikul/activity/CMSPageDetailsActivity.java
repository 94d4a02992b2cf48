package com.lorvilia.mobikul.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.CmsPageBinding2;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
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
        alertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        alertDialog.getProgressHelper().setBarColor(R.color.colorAccent);
        alertDialog.setTitleText(getString(R.string.please_wait));
        alertDialog.setCancelable(false);
        alertDialog.show();
        RetrofitClient
                .getMobikulRetrofit()
                .create(ApiInterface.class)
                .getCMSPageData(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", pageId)
                .enqueue(cmsPageCallback);
    }
}
