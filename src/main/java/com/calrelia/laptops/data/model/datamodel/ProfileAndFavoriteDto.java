/*
 * Bundles the same six profile values with one Product so that both travel in a single Gson-mapped
 * object. The constructor sets all seven, but only name, mail, registration id and product can be
 * read or changed afterwards.
 */
package com.calrelia.laptops.data.model.datamodel;

import com.calrelia.laptops.data.model.Product;
import com.google.gson.annotations.SerializedName;

public class ProfileAndFavoriteDto {

    public ProfileAndFavoriteDto(String name, String mail, String gcmRegid, String lang, String vrs, String country, Product product) {
        this.name = name;
        this.mail = mail;
        this.gcmRegid = gcmRegid;
        this.lang = lang;
        this.vrs = vrs;
        this.country = country;
        this.product = product;
    }

    private String name;

    private String mail;

    @SerializedName("gcm_regid")
    private String gcmRegid;

    /**
     * lang, vrs and country have no accessors here, so the constructor is the only place their
     * values are set.
     */
    private String lang;

    private String vrs;

    private String country;

    @SerializedName("product")
    private Product product;


    public String getGcmRegid() {
        return gcmRegid;
    }

    public String getMail() {
        return mail;
    }

    public String getName() {
        return name;
    }

    public Product getProduct() {
        return product;
    }

    public void setGcmRegid(String gcmRegid) {
        this.gcmRegid = gcmRegid;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
