/*
 * Plain holder filled through its setters. It is not observable, so changing a value after it is
 * shown does not refresh a bound view.
 */
package com.lorvilia.mobikul.model.customer;

/**
 * Customer name and email shown in the account drawer.
 */
public class NavDrawerEndData {

    private String customerName;
    private String customerEmail;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }
}
