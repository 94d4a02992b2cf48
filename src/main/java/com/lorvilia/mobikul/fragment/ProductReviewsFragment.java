/*
 * Lists product reviews that arrive as a parcelable list argument. onCreateView inflates the
 * layout and reads the list, then onActivityCreated sets the activity title and attaches a
 * vertical layout and an adapter over that list, so the list is read before the adapter needs it.
 */
package com.lorvilia.mobikul.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.ProductReviewAdapter;
import com.lorvilia.mobikul.binding.RecyclerViewBinding2;
import com.lorvilia.mobikul.model.product.ProductReviewData;

import java.util.ArrayList;

public class ProductReviewsFragment extends Fragment {

    private RecyclerViewBinding2 binding;
    /**
     * Read from the arguments in onCreateView; it is null if newInstance received null.
     */
    private ArrayList<ProductReviewData> reviews;

    public static ProductReviewsFragment newInstance(ArrayList<ProductReviewData> reviewListData) {

        Bundle args = new Bundle();
        ProductReviewsFragment fragment = new ProductReviewsFragment();
        // Held in the Bundle, so the list is kept with the fragment's arguments when the fragment
        // is recreated.
        args.putParcelableArrayList("reviewListData", reviewListData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the title of the whole host activity, not only this fragment's view.
        getActivity().setTitle(R.string.product_reviews);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new ProductReviewAdapter(getContext(), reviews));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_reviews, container, false);
        reviews = getArguments().getParcelableArrayList("reviewListData");
        return binding.getRoot();
    }
}
