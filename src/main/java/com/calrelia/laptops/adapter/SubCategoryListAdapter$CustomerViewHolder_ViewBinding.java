/*
 * Fills the four view fields of a SubCategoryListAdapter.CustomerViewHolder by finding their ids
 * in a source view, and clears them again on unbind.
 */
package com.calrelia.laptops.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrelia.laptops.R;

public class SubCategoryListAdapter$CustomerViewHolder_ViewBinding implements Unbinder {
  private SubCategoryListAdapter.CustomerViewHolder target;

  /**
   * Each lookup throws an exception naming the field when the id is absent from source or the view
   * has another type, so the layout must contain all four views.
   */
  public SubCategoryListAdapter$CustomerViewHolder_ViewBinding(SubCategoryListAdapter.CustomerViewHolder target,
      View source) {
    this.target = target;

    target.subCategory = Utils.findRequiredViewAsType(source, R.id.sub_category, "field 'subCategory'", LinearLayout.class);
    target.roundedImage = Utils.findRequiredViewAsType(source, R.id.rounded_image, "field 'roundedImage'", ImageView.class);
    target.subCatTitle = Utils.findRequiredViewAsType(source, R.id.sub_cat_title, "field 'subCatTitle'", TextView.class);
    target.countSubCat = Utils.findRequiredViewAsType(source, R.id.count_sub_cat, "field 'countSubCat'", TextView.class);
  }

  @Override
  public void unbind() {
    SubCategoryListAdapter.CustomerViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subCategory = null;
    target.roundedImage = null;
    target.subCatTitle = null;
    target.countSubCat = null;
  }
}
