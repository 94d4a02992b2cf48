/*
 * Adds no fields, because TotalLine parcels the title, value and amount. The CREATOR here makes
 * unparceling yield a Tax.
 */
package com.lorvilia.mobikul.model.cart;

import android.os.Parcel;

/**
 * Tax line of a cart or order total.
 */
public class Tax extends TotalLine {

    public static final Creator<Tax> CREATOR = new Creator<Tax>() {
        @Override
        public Tax createFromParcel(Parcel in) {
            return new Tax(in);
        }

        @Override
        public Tax[] newArray(int size) {
            return new Tax[size];
        }
    };

    protected Tax(Parcel in) {
        super(in);
    }
}
