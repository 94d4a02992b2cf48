/*
 * Adds no fields: TotalLine parcels the title, value and amount. Its own CREATOR makes unparceling
 * return a Shipping rather than the abstract base.
 */
package com.lorvilia.mobikul.model.cart;

import android.os.Parcel;

/**
 * Shipping line of a cart or order total.
 */
public class Shipping extends TotalLine {

    public static final Creator<Shipping> CREATOR = new Creator<Shipping>() {
        @Override
        public Shipping createFromParcel(Parcel in) {
            return new Shipping(in);
        }

        @Override
        public Shipping[] newArray(int size) {
            return new Shipping[size];
        }
    };

    protected Shipping(Parcel in) {
        super(in);
    }
}
