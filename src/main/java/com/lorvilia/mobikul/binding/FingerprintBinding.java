/*
 * Holds the four views of the fingerprint layout as public final fields: the root container, the
 * description and status texts and the icon. It has no bindable variables, so callers set their
 * content directly.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FingerprintBinding extends ViewDataBinding {

    public final TextView descriptionView;
    public final ImageView fingerprintIcon;
    public final TextView statusView;
    public final RelativeLayout rootLayout;

    protected FingerprintBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout rootLayout
            , TextView descriptionView
            , ImageView fingerprintIcon
            , TextView statusView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.descriptionView = descriptionView;
        this.fingerprintIcon = fingerprintIcon;
        this.statusView = statusView;
    }

}
