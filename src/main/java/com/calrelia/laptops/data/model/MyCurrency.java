/*
 * Read-only; a missing code_country or code stays null and a missing rate stays 0. With a rate of
 * 0.9, a price of 100 dollars is 90 in this currency.
 */
package com.calrelia.laptops.data.model;

/**
 * One entry of the asset currency.json; Gson reads the fields under their own names.
 */
public class MyCurrency {

    private String code_country;

    private String code;

    /** Price in this currency of one US dollar. */
    private double rate;

    public String getCode_country() {
        return code_country;
    }

    public String getCode() {
        return code;
    }

    public double getRate() {
        return rate;
    }
}
