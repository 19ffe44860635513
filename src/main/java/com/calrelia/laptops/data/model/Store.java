/*
 * Read-only Gson model of a shop's name and affiliate settings; affiliateEnabled reads 0 and
 * excludeAffCountry null when their keys are missing.
 */
package com.calrelia.laptops.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A shop, as AppDatabaseHelper.getStores reads it from the stores JSON kept in the preferences.
 */
public class Store {

    @SerializedName("name")
    private String name;

    /** 1 adds the affiliate parameters to the shop's URLs; any other value leaves them out. */
    @SerializedName("affiliate_enabled")
    private int affiliateEnabled;

    /** Countries, such as "FR,ES", whose users get the shop's URLs without affiliate wrapping. */
    @SerializedName("exclude_aff_country")
    private String excludeAffCountry;

    public String getName() {
        return name;
    }

    public int getAffiliateEnabled() {
        return affiliateEnabled;
    }

    public String getExcludeAffCountry() {
        return excludeAffCountry;
    }
}
