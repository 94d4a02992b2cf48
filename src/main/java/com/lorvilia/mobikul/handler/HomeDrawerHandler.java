package com.lorvilia.mobikul.handler;

import android.view.View;

import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.LocaleHelper;

public class HomeDrawerHandler {

    /**
     * The view must belong to a HomeActivity. The store's code and id are stored before the
     * restart so they are already in place when it runs.
     */
    public void onDrawerItemSelected(View view, String category_role_name, int category_group_id) {
        ((HomeActivity) view.getContext()).binding.drawerLayout.closeDrawers();
        CustomerHelper.setStoreCode(view.getContext(), category_role_name);
        CustomerHelper.getPreferencesEditor(view.getContext(), "configurationPreference").putInt("storeId", category_group_id).apply();
        LocaleHelper.restartWithLocale(view.getContext());
    }
}
