/*
 * Declares the binding for a dialog that shows HTML in a web view, exposing the dismiss button,
 * the web view and a bindable HTML string set through setHtml.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mDismissButton;
    @NonNull
    public final WebView mWebView;

    @Bindable
    protected String mHtml;

    /**
     * Both views are fixed at construction; subclasses pass them after the superclass arguments.
     */
    protected WebViewDialogBinding(
            Object bindingComponent, @NonNull View root, int localFieldCount,
            @NonNull ImageView dismissButton, @NonNull WebView webView) {
        super(bindingComponent, root, localFieldCount);
        mDismissButton = dismissButton;
        mWebView = webView;
    }

    public abstract void setHtml(@Nullable String html);

}
