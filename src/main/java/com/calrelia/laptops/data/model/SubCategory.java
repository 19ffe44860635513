/*
 * Read-only Gson model; count and idCategory read 0 and the strings read null when their keys are
 * missing. SubCategoryItemBinding shows count as text, so a missing count shows 0.
 */
package com.calrelia.laptops.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A sub-category of the categories asset (a brand or a kind of part) with its parent category id.
 */
public class SubCategory {

    @SerializedName("sub_cat")
    private String subCat;

    @SerializedName("sub_cat_picture_url")
    private String subCatPictureUrl;

    @SerializedName("id_category")
    private int idCategory;

    /** Number of offers, shown under the sub-category's title. */
    @SerializedName("count")
    private int count;

    public String getSubCat() {
        return subCat;
    }

    public String getSubCatPictureUrl() {
        return subCatPictureUrl;
    }

    public int getIdCategory() {
        return idCategory;
    }

    public int getCount() {
        return count;
    }
}
