/*
 * Carries a user's name, mail, registration id, language, vrs and country as one Gson-mapped
 * object. The constructor sets all six values together, and each can later be read or replaced
 * through its accessor, with no checks on any value.
 */
package com.calrelia.laptops.data.model.datamodel;

import com.google.gson.annotations.SerializedName;

public class Profile {

    public Profile(String name, String mail, String gcmRegid, String lang, String vrs, String country) {
        this.name = name;
        this.mail = mail;
        this.gcmRegid = gcmRegid;
        this.lang = lang;
        this.vrs = vrs;
        this.country = country;
    }

    private String name;

    private String mail;

    /**
     * Serialized under gcm_regid, while the unannotated fields use their own names as keys under
     * Gson's default naming.
     */
    @SerializedName("gcm_regid")
    private String gcmRegid;

    private String lang;

    private String vrs;

    private String country;

    public String getCountry() {
        return country;
    }

    public String getGcmRegid() {
        return gcmRegid;
    }

    public String getLang() {
        return lang;
    }

    public String getMail() {
        return mail;
    }

    public String getName() {
        return name;
    }

    public String getVrs() {
        return vrs;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setGcmRegid(String gcmRegid) {
        this.gcmRegid = gcmRegid;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVrs(String vrs) {
        this.vrs = vrs;
    }
}
