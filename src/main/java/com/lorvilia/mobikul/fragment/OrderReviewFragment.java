/*
 * Shows the order review step of checkout. newInstance puts the request data in the arguments as a
 * Parcelable. onActivityCreated reads it back, binds it with an OrderPlacer handler and lists its
 * items in a RecyclerView, using the binding that onCreateView set up earlier.
 */
package com.lorvilia.mobikul.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.OrderReviewAdapter;
import com.lorvilia.mobikul.binding.OrderReviewBinding;
import com.lorvilia.mobikul.handler.OrderPlacer;
import com.lorvilia.mobikul.model.checkout.OrderReviewRequestData;

public class OrderReviewFragment extends Fragment {

    private OrderReviewBinding binding;


    public static OrderReviewFragment newInstance(OrderReviewRequestData orderReviewData) {
        OrderReviewFragment orderInfoFragment = new OrderReviewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("orderReviewRequestData", orderReviewData);
        orderInfoFragment.setArguments(bundle);
        return orderInfoFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        OrderReviewRequestData orderReviewData = getArguments().getParcelable("orderReviewRequestData");
        // With no data nothing is bound and the list stays empty.
        if (orderReviewData != null) {
            binding.setOrderReview(orderReviewData);
            binding.setHandler(new OrderPlacer(getContext()));
            // Pushes the bound values into the views now rather than on the next frame, before the
            // list is set up.
            binding.executePendingBindings();
            binding.reviewRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The items come from the nested review data inside the request.
            binding.reviewRecyclerView.setAdapter(new OrderReviewAdapter(getContext(), orderReviewData.getOrderReviewData().getItems()));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_review, container, false);
        return binding.getRoot();
    }
}
