package com.lorvilia.mobikul.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.OrderAdapter;
import com.lorvilia.mobikul.binding.OrderListBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.order.OrderListResponseData;

import retrofit2.Callback;

/**
 * Paged order list. page is the next page to ask for; it starts at 1 and moves on only after a
 * page is shown.
 */
public class OrderListFragment extends Fragment {
    private OrderListBinding binding;
    int page = 1;
    /**
     * The adapter and scroll listener are set up once per view, on the first shown page. Later pages are
     * appended to that first response's list.
     */
    private boolean firstLoad = true;
    /**
     * The first request, the next-page requests and the code-3 retry all share this callback, so
     * every page goes through showOrders.
     */
    final Callback<OrderListResponseData> orderCallback = new OrderListCallback(this);

    private OrderListResponseData orderListData;


    public static OrderListFragment newInstance(boolean flag) {

        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).getOrderListData(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getStoreId(getContext()), CustomerHelper.getCustomerId(getContext()), page).enqueue(orderCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_address, container, false);
        firstLoad = true;
        page = 1;
        return binding.getRoot();
    }

    void showOrders(OrderListResponseData responseData) {
        //For setting the session key
        SessionHolder.getInstance().setValue(responseData.getAuthKey());
        // For example, after page 1 is shown, page becomes 2 and the next request asks for page 2.
        page++;
        if (firstLoad) {
            //on first Load time setting adapter
            firstLoad = false;
            orderListData = responseData;
            binding.setOrderList(orderListData);
            binding.executePendingBindings();
            binding.orderRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.orderRecyclerView.setAdapter(new OrderAdapter(getContext(), orderListData.getOrderList()));
            /*Scroll listener for lazy Loading*/
            binding.orderRecyclerView.addOnScrollListener(new OrderListScrollListener(this));
        } else {
            /*when moved to next page*/
            orderListData.setLazyLoading(false);
            // orderListData stays the first response, so every later page is appended to its list.
            orderListData.getOrderList().addAll(responseData.getOrderList());
            binding.orderRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }


    /**
     * Runs only after the first page, because the scroll listener is attached there. It fetches
     * when no request is pending, the loaded count differs from the total, and the last visible
     * position equals the last loaded index. For example, with 10 of 25 loaded, position 9 fires it.
     */
    void loadNextPageIfNeeded(int lastVisible) {
        if (!orderListData.isLazyLoading() && orderListData.getOrderList().size() != orderListData.getTotalCount()) {
            if (lastVisible == orderListData.getOrderList().size() - 1) {
                RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).getOrderListData(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getStoreId(getContext()), CustomerHelper.getCustomerId(getContext()), page).enqueue(orderCallback);
                // Blocks duplicate requests from further scroll events. It is cleared when the
                // next page is shown; an empty response leaves it set and stops further loading.
                orderListData.setLazyLoading(true);
            }
        }
    }
}
