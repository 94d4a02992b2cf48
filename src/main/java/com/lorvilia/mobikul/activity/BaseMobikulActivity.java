/*
 * Base for the app's screens: builds shared helpers on creation, listens for connectivity changes,
 * inflates the common menu with search and a cart badge, and offers a cart sync when the network
 * returns. onCreate registers this activity with a NetworkStateReciever and as a system broadcast
 * receiver, and onDestroy removes both. The cart badge is set when the menu is inflated and
 * refreshed in onResume and updateCartBadge, and all three read the count through CustomerHelper.
 * A static flag shared by every instance makes the sync prompt show at most once until some
 * activity is created again.
 */
package com.lorvilia.mobikul.activity;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.google.gson.Gson;
import com.lorvilia.mobikul.NetworkStateReciever;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.OfflineDbHelper;

import cn.pedant.SweetAlert.SweetAlertDialog;

public abstract class BaseMobikulActivity extends AppCompatActivity implements NetworkStateReciever.NetworkStateListener {
    /**
     * Static, so one value covers all screens; it is set true in each onCreate and false once the
     * sync dialog is shown.
     */
    public static boolean canPromptCartSync;
    public SweetAlertDialog alertDialog;
    public OfflineDbHelper cartHelper;
    public MenuItem cartMenuItem;
    public Gson gson;
    public NetworkStateReciever networkReceiver;
    /**
     * Holds subscriptions from subclasses; it is cleared in onStop rather than disposed, so the
     * container can be reused after the screen restarts.
     */
    public io.reactivex.disposables.CompositeDisposable subscriptions = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Both action-bar helpers do nothing when the activity has no support action bar.
     */
    protected void setHomeAsUpEnabled(boolean showHomeAsUp) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }

    protected void setShowHomeEnabled(boolean showHome) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(showHome);
        }
    }

    @Override
    @SuppressLint("CommitPrefEdits")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.gson = new Gson();
        this.cartHelper = new OfflineDbHelper(this);
        setHomeAsUpEnabled(true);
        // Reopening any screen re-enables the prompt, so a later reconnect can ask again.
        canPromptCartSync = true;
        this.networkReceiver = new NetworkStateReciever();
        this.networkReceiver.addListener(this);
        // This registration is undone in onDestroy; both receiver steps must stay paired, or
        // unregisterReceiver throws on a receiver that was never registered.
        registerReceiver(this.networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        configureSearchView(menu.findItem(R.id.menu_item_search));
        this.cartMenuItem = menu.findItem(R.id.menu_item_cart);
        // The badge starts from the stored cart count, with 0 when none is stored.
        AlertHelper.setCartBadgeCount(this, (LayerDrawable) this.cartMenuItem.getIcon(), CustomerHelper.getCartCount(this, 0));
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed before unregistering so the receiver keeps no link to the
        // destroyed activity.
        this.networkReceiver.removeListener(this);
        unregisterReceiver(this.networkReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Either branch falls through to the superclass handler, whose result is returned.
        if (itemId != 16908332) {
            if (itemId == R.id.menu_item_cart) {
                startActivity(new Intent(this, CartActivity.class));
            }
        } else {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The menu item is null until onCreateOptionsMenu has run, so the first onResume skips the
        // badge.
        if (this.cartMenuItem != null) {
            AlertHelper.setCartBadgeCount(this, (LayerDrawable) this.cartMenuItem.getIcon(), CustomerHelper.getCartCount(this, 0));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.subscriptions.clear();
    }

    protected void setActionBarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    // Offers once to sync offline cart items when the network comes back
    @Override
    public void onNetworkConnected() {
        // The prompt needs offline cart entries and the shared flag still set.
        if (this.cartHelper.getCartOfflineCount() > 0 && canPromptCartSync) {
            this.alertDialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
            this.alertDialog.setTitleText(getString(R.string.sync_cart_with_server));
            this.alertDialog.setContentText(getString(R.string.sync_cart_with_server_body_message));
            this.alertDialog.setConfirmText(getString(R.string.yes));
            this.alertDialog.setCancelText(getString(R.string.no));
            this.alertDialog.show();
            // Both buttons share these params, so they get the same height from the dimension
            // resource and the same pixel margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, (int) getResources().getDimension(R.dimen.contextual_icon_dimens));
            params.setMargins(15, 5, 15, 5);
            // These lookups come after show(), because the dialog builds its views when it is
            // shown.
            this.alertDialog.findViewById(R.id.confirm_button).setLayoutParams(params);
            this.alertDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
            this.alertDialog.findViewById(R.id.confirm_button).setBackground(getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
            this.alertDialog.findViewById(R.id.cancel_button).setLayoutParams(params);
            this.alertDialog.findViewById(R.id.cancel_button).setPadding(30, 20, 30, 20);
            this.alertDialog.findViewById(R.id.cancel_button).setBackground(getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
            ((TextView) this.alertDialog.findViewById(R.id.content_text)).setMinLines(2);
            // Only confirm gets a listener here; the cancel button keeps the dialog's own
            // behaviour.
            this.alertDialog.setConfirmClickListener(new CartSyncConfirmListener(this));
            // Cleared after showing, so later reconnects stay silent until an activity's onCreate
            // sets it again.
            canPromptCartSync = false;
        }
    }

    @Override
    public void onNetworkDisconnected() {
    }

    protected void configureSearchView(MenuItem menuItem) {
        // The search view's searchable info points at the catalog activity that the application
        // object reports.
        SearchManager searchManager = (SearchManager) getSystemService("search");
        SearchView searchView = (SearchView) menuItem.getActionView();
        ((SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text)).setHintTextColor(-1);
        ((AutoCompleteTextView) searchView.findViewById(R.id.search_src_text)).setTextColor(-7829368);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(new ComponentName(getApplicationContext(), ((MobikulApplication) getApplication()).getCatalogActivity())));
    }

    /**
     * Saves the count in preferences first, then redraws the badge from
     * CustomerHelper.getCartCount; before the menu exists, only the stored value changes.
     */
    public void updateCartBadge(int cartCount) {
        CustomerHelper.getPreferences(this, "customerPreference").putInt("cartCount", cartCount).apply();
        if (this.cartMenuItem != null) {
            AlertHelper.setCartBadgeCount(this, (LayerDrawable) this.cartMenuItem.getIcon(), CustomerHelper.getCartCount(this, 0));
        }
    }
}
