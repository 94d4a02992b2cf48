/*
 * Adds no fields: TotalLine parcels the title, value and amount. The CREATOR here makes
 * unparceling return a Discount rather than the abstract base.
 */
package com.lorvilia.mobikul.model.cart;

import android.os.Parcel;

/**
 * Discount line of a cart or order total.
 */
public class Discount extends TotalLine {

    public static final Creator<Discount> CREATOR = new Creator<Discount>() {
        @Override
        public Discount createFromParcel(Parcel in) {
            return new Discount(in);
        }

        @Override
        public Discount[] newArray(int size) {
            return new Discount[size];
        }
    };

    protected Discount(Parcel in) {
        super(in);
    }
}
