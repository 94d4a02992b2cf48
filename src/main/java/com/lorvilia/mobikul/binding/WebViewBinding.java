/*
 * Base binding for a layout whose only exposed view is a WebView, passed in by the subclass
 * constructor and held as a final public field.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    public final WebView webView;
    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
