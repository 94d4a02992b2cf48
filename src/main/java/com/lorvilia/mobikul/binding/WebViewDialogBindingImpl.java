/*
 * Loads a bound HTML string into the dialog's web view. setHtml stores the string, marks it dirty
 * and requests a rebind, and executeBindings hands the current string to the HTML-loading helper.
 * Nothing is observed, so a rebind happens only after setHtml or invalidateAll.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.R;

public class WebViewDialogBindingImpl extends WebViewDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The dismiss button has an id but no binding; mapping it to slot 2 lets the superclass
        // receive it.
        sViewsWithIds.put(R.id.dismiss_button, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mRootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public WebViewDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the web view at 1 and the dismiss button at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WebViewDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.webkit.WebView) bindings[1]
        );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mWebView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor's call sets 0x2, so the first pass passes the 0x3 test and loads a
            // null string before any setHtml.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setHtml(@Nullable String html) {
        this.mHtml = html;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps a setHtml made during loading for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String html = this.mHtml;
        if ((dirtyFlags & 0x3L) != 0) {
                // The helper receives whatever string is current, null included.
                com.lorvilia.mobikul.helper.BindingAdapters.loadHtmlContent(this.mWebView, html);
        }
    }
}
