/*
 * Adds no fields of its own, because TotalLine writes and reads the title, value and amount. This
 * CREATOR is what rebuilds the parcel as a GrandTotal.
 */
package com.lorvilia.mobikul.model.cart;

import android.os.Parcel;

/**
 * Grand total line of a cart or order.
 */
public class GrandTotal extends TotalLine {

    public static final Creator<GrandTotal> CREATOR = new Creator<GrandTotal>() {
        @Override
        public GrandTotal createFromParcel(Parcel in) {
            return new GrandTotal(in);
        }

        @Override
        public GrandTotal[] newArray(int size) {
            return new GrandTotal[size];
        }
    };

    protected GrandTotal(Parcel in) {
        super(in);
    }
}
