/*
 * Adds nothing to RowBinding, so no views or variables of brand_item are reachable through this
 * binding.
 */
package com.calrelia.laptops.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout brand_item (see RowBinding).
 */
public class BrandItemBinding extends RowBinding {

    public BrandItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
