/*
 * Base binding that holds typed references to a card container and two floating action buttons, so
 * a concrete layout binding can pass the views it finds up to one shared type.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AbstractFabCardBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton cancelBtn;
    @NonNull
    public final CardView container;
    @NonNull
    public final FloatingActionButton saveBtn;
    /**
     * The three views arrive already resolved from the subclass; they are stored unchanged after
     * the superclass constructor has registered the root view.
     */
    protected AbstractFabCardBinding(Object bindingComponent, View root, int localFieldCount
        , FloatingActionButton cancelBtn
        , CardView container
        , FloatingActionButton saveBtn
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cancelBtn = cancelBtn;
        this.container = container;
        this.saveBtn = saveBtn;
    }
}
