/*
 * Confirmation screen after checkout. It binds the order increment id, a reorder flag and an
 * OrderNavigator handler to the layout. Back always opens the home activity in a new, cleared
 * task, so back cannot return into checkout.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.OrderSuccessBinding;
import com.lorvilia.mobikul.handler.OrderNavigator;
import com.lorvilia.mobikul.helper.MobikulApplication;

/**
 * Activity Screen to display order placed success message on checkout.
 */
public class OrderPlacedActivity extends BaseMobikulActivity {

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, ((MobikulApplication) getApplication()).getHomeActivity());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OrderSuccessBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_order_placed);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setHomeAsUpEnabled(true);
        setActionBarTitle(getString(R.string.title_activity_order_placed));
        String incrementId = getIntent().getStringExtra("incrementId");
        // False when the extra is missing; it is bound as the layout's enabled value.
        boolean canReorder = getIntent().getBooleanExtra("canReorder", false);
        binding.setIncrementId(incrementId);
        binding.setEnabled(canReorder);
        binding.setHandler(new OrderNavigator());
        // Applies the bound values now instead of at the next frame.
        binding.executePendingBindings();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true keeps the menu the base class builds visible.
        super.onCreateOptionsMenu(menu);
        return true;
    }
}
