package com.calrelia.laptops.webservice.response;

import com.google.gson.annotations.SerializedName;

/**
 * The notifications backend's answer: whether the call succeeded, and the data it carries.
 */
public class ResponseObject<T> {

    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private T data;

    public boolean isSuccess() {
        return success;
    }
}
