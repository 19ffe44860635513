/*
 * Accepts only the subCategory variable. Setting it marks the binding dirty and asks the runtime
 * to rebind; executeBindings later writes the count and clears the flag.
 */
package com.calrelia.laptops.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.calrelia.laptops.BR;
import com.calrelia.laptops.R;
import com.calrelia.laptops.data.model.SubCategory;

/**
 * Binding of the layout sub_category_item (see RowBinding). BR.subCategory is the row's
 * SubCategory; the binding writes its offer count, and SubCategoryListAdapter fills the other
 * views.
 */
public class SubCategoryItemBinding extends RowBinding {

    public final TextView countSubCat;

    private SubCategory subCategory;

    private boolean dirty;

    public SubCategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        countSubCat = root.findViewById(R.id.count_sub_cat);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller that the layout has no such variable.
        if (variableId != BR.subCategory) {
            return false;
        }
        // A value that is not a SubCategory throws ClassCastException here; null is accepted and
        // later shows an empty count.
        subCategory = (SubCategory) variable;
        dirty = true;
        // Schedules executeBindings instead of setting the text now, so the count appears on the
        // next binding pass.
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared first, so hasPendingBindings reports false once the write is under way.
        dirty = false;
        // A count of 12 shows the text 12; a null subCategory clears the text.
        countSubCat.setText(subCategory == null ? "" : String.valueOf(subCategory.getCount()));
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
