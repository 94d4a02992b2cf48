/*
 * Plain holder for one item record. The full constructor or the setters fill ids, a quantity, a
 * JSONObject of parameters, a product name and a message, and the getters hand them back
 * unchanged. The quantity is taken as an int but kept as text.
 */
package com.lorvilia.mobikul.model.offlineCart;

import org.json.JSONObject;

public class OfflineCartItem {
    private int table_row_id;
    private int store_id;
    private int product_id;
    /**
     * Kept as a String although both the constructor and setQty accept an int: String.valueOf
     * turns 3 into "3", so callers reading getQty() get text and must parse it before doing
     * arithmetic.
     */
    private String qty;
    private int quote_id;
    private int customer_id;
    /**
     * Held by reference, so changes made to the passed JSONObject after construction also show up
     * here.
     */
    private JSONObject paramsObject;
    private String product_name;
    private String message;

    /**
     * Leaves every int field at 0, and qty, paramsObject, product_name and message null, until the
     * setters run.
     */
    public OfflineCartItem() {
    }

    public OfflineCartItem(int table_row_id, int store_id, int product_id, int quantity, int quote_id, int customer_id, JSONObject paramsObject, String product_name, String message) {
        this.table_row_id = table_row_id;
        this.store_id = store_id;
        this.product_id = product_id;
        this.qty = String.valueOf(quantity);
        this.quote_id = quote_id;
        this.customer_id = customer_id;
        this.paramsObject = paramsObject;
        this.product_name = product_name;
        this.message = message;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public String getMessage() {
        return message;
    }

    public JSONObject getParamsObject() {
        return paramsObject;
    }

    public int getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getQty() {
        return qty;
    }

    public int getQuote_id() {
        return quote_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public int getTable_row_id() {
        return table_row_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setParamsObject(JSONObject paramsObject) {
        this.paramsObject = paramsObject;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setQty(int quantity) {
        this.qty = String.valueOf(quantity);
    }

    public void setQuote_id(int quote_id) {
        this.quote_id = quote_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setTable_row_id(int table_row_id) {
        this.table_row_id = table_row_id;
    }
}
