/*
 * Gson-mapped country entry with no setters; each field is filled from the JSON key named in its
 * @SerializedName and read back through its getter.
 */
package com.lorvilia.mobikul.model.customer.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Country offered in an address form: its id, name and states.
 */
public class CountryData {

    @SerializedName("countryId")
    @Expose
    private String countryId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Null, not empty, when the reply has no "states" key, so check it before iterating.
     */
    @SerializedName("states")
    @Expose
    private List<State> states = null;

    public String getCountryId() {
        return countryId;
    }

    public String getName() {
        return name;
    }

    public List<State> getStates() {
        return states;
    }
}
