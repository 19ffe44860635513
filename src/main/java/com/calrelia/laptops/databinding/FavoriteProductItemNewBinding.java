/*
 * Inherits the productName and productPrice lookups, so favorite_product_item_new needs views with
 * the ids product_name and product_price.
 */
package com.calrelia.laptops.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout favorite_product_item_new, which holds the views of a product row.
 */
public class FavoriteProductItemNewBinding extends ProductItemNewBinding {

    public FavoriteProductItemNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
