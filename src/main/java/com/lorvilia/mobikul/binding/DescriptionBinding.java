/*
 * Abstract data binding for a layout with one WebView and no bound variables; it only exposes that
 * view, which subclasses receive through the constructor.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class DescriptionBinding extends ViewDataBinding {

    public final WebView descriptionWebView;

    protected DescriptionBinding(Object component, View root,
         int localFieldCount, WebView descriptionWebView) {
        super(component, root, localFieldCount);
        this.descriptionWebView = descriptionWebView;
    }
}
