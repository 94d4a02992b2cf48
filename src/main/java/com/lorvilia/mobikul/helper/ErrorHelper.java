package com.lorvilia.mobikul.helper;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.BaseMobikulActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Response;

/**
 * Class to handle errors in Rest Calling
 * */

public class ErrorHelper {
    /**
     * Method to handle error on failed Rest API calls
     */
    public static void handleError(Throwable t, Activity activity) {

        if (activity == null) {
            return;
        }

        // The cast requires a BaseMobikulActivity. Any open alert dialog is dismissed before the
        // message shows.
        DialogUtils.dismissDialog(((BaseMobikulActivity)activity).alertDialog);

        t.printStackTrace();
        // SocketTimeoutException is an IOException, so it must be tested first. A timeout then
        // reports a timeout whether or not a network is up.
        if (t instanceof SocketTimeoutException) {
            // Connection Timed Out
            SnackbarHelper.makeSnackbar(activity, activity.getString(R.string.error_request_timeout)).show();
        }
        else if (t instanceof IOException) {
            // An IOException while connected is shown as a timeout. Without a connection, it is
            // shown as no network.
            if (isNetworkAvailable(activity)) {
                SnackbarHelper.makeSnackbar(activity, activity.getString(R.string.error_request_timeout)).show();
            }
            else {
                SnackbarHelper.makeSnackbar(activity, activity.getString(R.string.error_no_network)).show();
            }
        }
        else {
            SnackbarHelper.makeSnackbar(activity, activity.getString(R.string.error_request_failed)).show();
        }
    }

    /**
     * Checks whether the application has network access
     *
     * @param context Application Context
     * @return false if a context is given and it has no network connectivity, true otherwise
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            return netInfo != null && netInfo.isConnected();
        }
        // A null context is reported as having network access.
        return true;
    }

    /**
     * Validate the response received from Retrofit call before parsing
     */
    public static boolean checkResponse(Activity context, Response response, boolean showErrorSnackbar) {
        // A missing or finishing activity returns false without touching the UI.
        if (context == null || context.isFinishing()) return false;
        // A null response, a null body, or a body whose toString is empty counts as failure. The
        // progress dialog is dismissed on each of these paths.
        if (response == null || response.body() == null || response.body().toString().isEmpty()) {
            DialogUtils.dismissProgressFromContext(context);
            if (showErrorSnackbar){
                SnackbarHelper.makeSnackbar(context, context.getString(R.string.error_request_timeout)).show();
            }
            return false;
        }
        return true;
    }


}
