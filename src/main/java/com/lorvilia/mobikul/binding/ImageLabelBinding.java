/*
 * Abstract binding for a layout holding one image view plus a label string variable; storing and
 * applying the label is left to the subclass through setLabel.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageLabelBinding extends ViewDataBinding {
    // variables
    protected String label;
    public final ImageView imageView;

    protected ImageLabelBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setLabel(String label);
}
