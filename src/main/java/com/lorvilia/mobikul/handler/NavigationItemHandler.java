/*
 * A single method maps a drawer row's item-type constant to an action, usually starting an
 * activity. After the switch the drawers are closed for every type, including unmatched ones, so
 * the cast to HomeActivity runs on each click. Sign-in is the only case started for a result, and
 * the GDPR row opens a dialog on the home screen instead of an activity.
 */
package com.lorvilia.mobikul.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikul.activity.AccountInfoActivity;
import com.lorvilia.mobikul.activity.CustomerDashboardActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.activity.MyDownloadableProductsActivity;
import com.lorvilia.mobikul.activity.NotificationActivity;
import com.lorvilia.mobikul.activity.OfflineCartActivity;
import com.lorvilia.mobikul.activity.WishlistActivty;
import com.lorvilia.mobikul.fragment.GdprTermsDialogFragment;
import com.lorvilia.mobikul.model.catalog.NavDrawerCustmerItem;

/**
 * Click handler of the home screen's drawer rows: opens the screen of the row's item type and
 * closes the drawers. The context must be the HomeActivity. Types without a screen in the app
 * (the marketplace and chat rows) do nothing.
 */
public class NavigationItemHandler {

    /**
     * Used both to start screens and, through casts, as the Activity and HomeActivity.
     */
    private final Context context;

    public NavigationItemHandler(Context context) {
        this.context = context;
    }

    public void onNavigationItemSelected(int itemType) {
        switch (itemType) {
            case NavDrawerCustmerItem.TYPE_SIGN_IN:
                // Request code 0, as the drawer header's sign-in button uses: the home screen is
                // rebuilt when sign-in succeeds.
                Intent signInIntent = new Intent(context, LoginAndSignUpActivity.class);
                // Page 0 selects the sign-in tab; 1 would select sign-up.
                signInIntent.putExtra("selectPage", 0);
                ((Activity) context).startActivityForResult(signInIntent, 0);
                break;
            // These screens are started plainly, with no result expected back.
            case NavDrawerCustmerItem.TYPE_DASHBOARD:
                context.startActivity(new Intent(context, CustomerDashboardActivity.class));
                break;
            case NavDrawerCustmerItem.TYPE_ACCOUNT_INFO:
                context.startActivity(new Intent(context, AccountInfoActivity.class));
                break;
            case NavDrawerCustmerItem.TYPE_NOTIFICATION:
                context.startActivity(new Intent(context, NotificationActivity.class));
                break;
            case NavDrawerCustmerItem.TYPE_MY_DOWNLOADABLE_PRODUCTS:
                context.startActivity(new Intent(context, MyDownloadableProductsActivity.class));
                break;
            case NavDrawerCustmerItem.TYPE_WISHLIST:
                context.startActivity(new Intent(context, WishlistActivty.class));
                break;
            case NavDrawerCustmerItem.TYPE_OFFLINECART_UNSUCCESSFUL_REQUESTS:
                context.startActivity(new Intent(context, OfflineCartActivity.class));
                break;
            case NavDrawerCustmerItem.TYPE_NOTIFICATION_INFO_GDPR:
                // Reads the GDPR data from the home screen's homePageData, so that data must
                // already be loaded; the dialog is tagged with its simple class name.
                GdprTermsDialogFragment.newInstance(((HomeActivity) context).homePageData.getGdprNotificationInfoData(), false).show(((HomeActivity) context).getSupportFragmentManager(), GdprTermsDialogFragment.class.getSimpleName());
                break;
            // Unmatched types start nothing but still fall through to the drawer closing that
            // follows the switch.
            default:
                break;
        }
        ((HomeActivity) context).binding.drawerLayout.closeDrawers();
    }
}
