/*
 * Gson model whose two lists are filled from related_2_products and related_6_products; either
 * list is null when its key is missing from the JSON.
 */
package com.calrelia.laptops.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The asset init.json: the related products that the notifications and the offer screen use.
 */
public class InitData {

    @SerializedName("related_2_products")
    private List<Product> related2Products;

    @SerializedName("related_6_products")
    private List<Product> related6Products;

    public List<Product> getRelated2Products() {
        return related2Products;
    }

    public List<Product> getRelated6Products() {
        return related6Products;
    }
}
