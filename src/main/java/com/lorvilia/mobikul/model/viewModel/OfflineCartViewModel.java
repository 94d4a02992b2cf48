package com.lorvilia.mobikul.model.viewModel;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.binding.OfflineCartItemBinding2;

/**
 * Row holder of the offline cart list, holding the row's binding.
 */
public class OfflineCartViewModel extends RecyclerView.ViewHolder {

    public final OfflineCartItemBinding2 mBinding;

    public OfflineCartViewModel(View v) {
        super(v);
        mBinding = (OfflineCartItemBinding2) DataBindingUtil.bind(v);
    }
}
