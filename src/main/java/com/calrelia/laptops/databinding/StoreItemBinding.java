/*
 * Adds nothing to RowBinding, so setVariable returns false for every id and no bindings run.
 */
package com.calrelia.laptops.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout store_item (see RowBinding).
 */
public class StoreItemBinding extends RowBinding {

    public StoreItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
