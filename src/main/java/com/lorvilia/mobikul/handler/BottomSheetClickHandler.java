/*
 * Handles clicks from a cart bottom sheet: each handler first dismisses the sheet, then opens the
 * checkout screen or the login/sign-up screen. The stored context must be a CartActivity, because
 * every method casts it, either to read isVirtual or to start an activity for a result.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;

public class BottomSheetClickHandler {

    // Private Data Members
    private final Context context;

    private com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public BottomSheetClickHandler(Context context, com.google.android.material.bottomsheet.BottomSheetDialog sheet) {
        this.context = context;
        this.sheet = sheet;
    }

    public void onCheckoutClick(View view) {
        sheet.dismiss();
        Intent intent = new Intent(view.getContext(), CheckoutActivity.class);
        // Read from the CartActivity at click time. A context of any other type throws
        // ClassCastException here, after the sheet has already been dismissed.
        intent.putExtra("isVirtual", ((CartActivity) context).isVirtual);
        view.getContext().startActivity(intent);
    }

    public void onLoginClick(View view) {
        sheet.dismiss();
        Intent intent = new Intent(view.getContext(), LoginAndSignUpActivity.class);
        // selectPage is 0 here and 1 in onSignUpClick, and each method uses the same number as its
        // request code.
        intent.putExtra("selectPage", 0);
        ((CartActivity) context).startActivityForResult(intent, 0);
    }

    public void onSignUpClick(View view) {
        sheet.dismiss();
        Intent intent = new Intent(view.getContext(), LoginAndSignUpActivity.class);
        intent.putExtra("selectPage", 1);
        ((CartActivity) context).startActivityForResult(intent, 1);
    }
}
