/*
 * Abstract binding base with no view fields that only holds a camera search launcher as its view
 * model, assigned by a concrete subclass through setViewModel.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.CameraSearchLauncher;

public abstract class SimpleItemBinding extends ViewDataBinding {

    // variables
    protected CameraSearchLauncher viewModel;

    protected SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(CameraSearchLauncher viewModel);
}
