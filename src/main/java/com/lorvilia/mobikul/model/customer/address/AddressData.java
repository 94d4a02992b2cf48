/*
 * Carries one customer address between the JSON and the address form. Gson maps each field by key,
 * and user edits are written back through the setters. Several fields can only be read here:
 * prefix, regionId, countryId and the two default flags keep whatever the reply held.
 */
package com.lorvilia.mobikul.model.customer.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Customer address edited in the address form, with its default billing/shipping flags.
 */
public class AddressData {

    /**
     * Keys are lower-case as in the reply (firstname, not firstName). Renaming a field is safe
     * only while its SerializedName stays the same.
     */
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("middlename")
    @Expose
    private String middlename;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("prefix")
    @Expose
    private String prefix;
    @SerializedName("suffix")
    @Expose
    private String suffix;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("telephone")
    @Expose
    private String telephone;
    @SerializedName("fax")
    @Expose
    private String fax;
    /**
     * A list, so one address can have several street lines. setStreet stores the list it is given,
     * so later changes to that list show here.
     */
    @SerializedName("street")
    @Expose
    private List<String> street = null;
    @SerializedName("city")
    @Expose
    private String city;
    /**
     * region and regionId are kept apart, and only region has a setter, so editing the region text
     * leaves regionId as parsed.
     */
    @SerializedName("region")
    @Expose
    private String region;
    @SerializedName("regionId")
    @Expose
    private String regionId;
    @SerializedName("postcode")
    @Expose
    private String postcode;
    @SerializedName("countryId")
    @Expose
    private String countryId;
    /**
     * Primitive, so an absent key reads as false rather than null.
     */
    @SerializedName("isDefaultBilling")
    @Expose
    private boolean isDefaultBilling;
    @SerializedName("isDefaultShipping")
    @Expose
    private boolean isDefaultShipping;

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getMiddlename() {
        return middlename;
    }

    public void setMiddlename(String middlename) {
        this.middlename = middlename;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    /**
     * There is no setPrefix, so the prefix can only come from the parsed reply.
     */
    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public List<String> getStreet() {
        return street;
    }

    public void setStreet(List<String> street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getCountryId() {
        return countryId;
    }

    public boolean isIsDefaultBilling() {
        return isDefaultBilling;
    }

    public boolean isIsDefaultShipping() {
        return isDefaultShipping;
    }
}
