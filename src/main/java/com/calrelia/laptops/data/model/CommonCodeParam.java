/*
 * Read-only Gson model; both fields stay 0 when the JSON lacks them, since Gson leaves missing
 * primitives at their defaults.
 */
package com.calrelia.laptops.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Parameters shared by the app's versions: the latest version code, and after how many checks the
 * update screen is shown.
 */
public class CommonCodeParam {

    @SerializedName("nbr_maj_app")
    private int nbrMajApp;

    @SerializedName("app_version")
    private int appVersion;

    public int getNbrMajApp() {
        return nbrMajApp;
    }

    public int getAppVersion() {
        return appVersion;
    }
}
