/*
 * Describes a device registration as a Gson-mapped object that holds the current and previous
 * registration ids together with language, vrs and country. The constructor sets all five values,
 * and each can be read or replaced through its own accessor without checks.
 */
package com.calrelia.laptops.data.model.datamodel;

import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("gcm_regid")
    private String gcmRegId;

    /**
     * Serialized as old_gcm_regid beside gcm_regid, so one object carries both the previous and
     * the current id.
     */
    @SerializedName("old_gcm_regid")
    private String oldGcmRegId;

    private String lang;

    private String vrs;

    private String country;


    public User(String gcmRegId, String oldGcmRegId, String lang, String vrs, String country) {
        this.gcmRegId = gcmRegId;
        this.oldGcmRegId = oldGcmRegId;
        this.lang = lang;
        this.vrs = vrs;
        this.country = country;
    }


    public String getCountry() {
        return country;
    }

    public String getGcmRegId() {
        return gcmRegId;
    }

    public String getLang() {
        return lang;
    }

    public String getOldGcmRegId() {
        return oldGcmRegId;
    }

    public String getVrs() {
        return vrs;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setGcmRegId(String gcmRegId) {
        this.gcmRegId = gcmRegId;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setOldGcmRegId(String oldGcmRegId) {
        this.oldGcmRegId = oldGcmRegId;
    }

    public void setVrs(String vrs) {
        this.vrs = vrs;
    }
}
