/*
 * Carries no fields of its own, since TotalLine writes and reads the title, value and amount. This
 * CREATOR rebuilds the parcel as a Subtotal.
 */
package com.lorvilia.mobikul.model.cart;

import android.os.Parcel;

/**
 * Subtotal line of a cart or order.
 */
public class Subtotal extends TotalLine {

    public static final Creator<Subtotal> CREATOR = new Creator<Subtotal>() {
        @Override
        public Subtotal createFromParcel(Parcel in) {
            return new Subtotal(in);
        }

        @Override
        public Subtotal[] newArray(int size) {
            return new Subtotal[size];
        }
    };

    protected Subtotal(Parcel in) {
        super(in);
    }
}
