/*
 * Base for the row bindings: it tells ViewDataBinding there are no observable fields, and every
 * hook returns false or does nothing. Subclasses override only what their layout uses.
 */
package com.calrelia.laptops.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Written by hand in the shape of the data-binding compiler's output (no compiler runs in this
 * build): the part that the row bindings share. A row binding binds no variable unless it says so.
 */
abstract class RowBinding extends ViewDataBinding {

    RowBinding(DataBindingComponent bindingComponent, View root) {
        // 0 means no observable fields are tracked, which is why onFieldChange can always return
        // false.
        super(bindingComponent, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
