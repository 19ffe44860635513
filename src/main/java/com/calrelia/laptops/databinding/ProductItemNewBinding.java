/*
 * Finds the name and price views once, at construction; subclasses inherit the lookups, and
 * ProductViewHolder sets their text directly.
 */
package com.calrelia.laptops.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.calrelia.laptops.R;

/**
 * Binding of the layout product_item_new (see RowBinding); the adapter fills its views.
 */
public class ProductItemNewBinding extends RowBinding {

    public final TextView productName;

    public final TextView productPrice;

    public ProductItemNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null when the layout lacks the id, so a missing view fails only
        // later, at setText.
        productName = root.findViewById(R.id.product_name);
        productPrice = root.findViewById(R.id.product_price);
    }
}
