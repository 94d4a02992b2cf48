/*
 * Abstract data binding for the CMS page layout that keeps the bound CMSPageDataResponse and
 * exposes the layout's WebView, leaving it to a subclass to store the model and refresh the view.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model.CMSPageDataResponse;

public abstract class CmsPageBinding2 extends ViewDataBinding {

    protected CMSPageDataResponse cmsPageData;

    public final WebView contentWebView;

    protected CmsPageBinding2(Object component, View root,
         int localFieldCount, WebView contentWebView) {
        super(component, root, localFieldCount);
        this.contentWebView = contentWebView;
    }

    public abstract void setCmsPageData(CMSPageDataResponse cmsPageData);
}
