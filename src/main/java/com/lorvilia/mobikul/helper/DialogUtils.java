/*
 * Shows and hides one progress dialog per activity, kept in the activity's alertDialog field.
 * Every context passed in must be a BaseMobikulActivity.
 */
package com.lorvilia.mobikul.helper;

import android.content.Context;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.BaseMobikulActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class DialogUtils {

    public static void dismissProgressFromContext(Context ctx) {
        dismissDialog(((BaseMobikulActivity) ctx).alertDialog);
    }

    public static void showProgress(Context context) {
        // Dismisses any stored dialog first so a new one never leaves an older one showing; the
        // new one is not cancelable, so only a dismiss call removes it.
        dismissProgressFromContext(context);
        ((BaseMobikulActivity)context).alertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        ((BaseMobikulActivity)context).alertDialog.setTitleText(context.getString(R.string.please_wait));
        ((BaseMobikulActivity)context).alertDialog.setCancelable(false);
        ((BaseMobikulActivity)context).alertDialog.show();
    }

    public static void dismissDialog(SweetAlertDialog dialog){
        // A null dialog, as before the first showProgress, is ignored.
        if(dialog != null)dialog.dismiss();
    }
}
