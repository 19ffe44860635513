/*
 * Gson model of a list of name entries; getAutoCompleteList returns null when auto_complete_list
 * is missing from the JSON.
 */
package com.calrelia.laptops.data.model.datamodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The asset compare_auto_complete.json: the product names offered while typing a comparison.
 */
public class CompareAutoCompleteModel {

    @SerializedName("auto_complete_list")
    private List<CompareName> autoCompleteList;

    public List<CompareName> getAutoCompleteList() {
        return autoCompleteList;
    }

    /**
     * Static, so Gson can build entries without an enclosing instance.
     */
    public static class CompareName {

        @SerializedName("name")
        private String name;
    }
}
