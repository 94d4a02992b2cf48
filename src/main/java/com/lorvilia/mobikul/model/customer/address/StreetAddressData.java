/*
 * Holds one street line of an address form as an observable value, along with whether it is
 * non-empty and whether an error should be shown; the setters for both flags notify data-binding
 * observers.
 */
package com.lorvilia.mobikul.model.customer.address;

import androidx.databinding.BaseObservable;

/**
 * To store street address data
 */

public class StreetAddressData extends BaseObservable {
    private String streetValue;
    private boolean streetValidated;
    private boolean displayError;

    /**
     * The constructor stores the text without setting streetValidated, so that flag starts false
     * even for non-empty text.
     */
    public StreetAddressData(String streetValue) {
        this.streetValue = streetValue;
    }

    public String getStreetValue() {
        return this.streetValue;
    }

    public boolean isDisplayError() {
        return displayError;
    }

    public boolean isStreetValidated() {
        return streetValidated;
    }

    public void setDisplayError(boolean displayError) {
        this.displayError = displayError;
        notifyPropertyChanged(73);
    }

    public void setStreetValidated(boolean streetValidated) {
        this.streetValidated = streetValidated;
        notifyPropertyChanged(7);
    }

    public void setStreetValue(String streetValue) {
        // An empty string marks the street as not validated and any other text as validated. A
        // null argument throws NullPointerException from matches. Observers are notified before
        // the new text is stored, so one that calls getStreetValue during that notification still
        // sees the old text.
        setStreetValidated(!streetValue.matches(""));
        this.streetValue = streetValue;
    }
}
