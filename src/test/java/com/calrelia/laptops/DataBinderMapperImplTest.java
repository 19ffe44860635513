/*
 * Exercises the data-binding mapper through DataBindingUtil. Each of five row layouts must inflate
 * into its own binding class, and a binding variable must reach its view once pending bindings
 * run. getDataBinder must refuse a root view whose tag names another layout, and one that has no
 * tag at all.
 */
package com.calrelia.laptops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.calrelia.laptops.data.model.SubCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.calrelia.laptops.databinding.BrandItemBinding;
import com.calrelia.laptops.databinding.FavoriteProductItemNewBinding;
import com.calrelia.laptops.databinding.ProductItemNewBinding;
import com.calrelia.laptops.databinding.StoreItemBinding;
import com.calrelia.laptops.databinding.SubCategoryItemBinding;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private ViewDataBinding inflate(int layout) {
        // Passing a parent with attachToParent false lets layout params resolve while leaving the
        // row unattached, so the returned binding belongs to the row's own root.
        return DataBindingUtil.inflate(LayoutInflater.from(context), layout, new FrameLayout(context), false);
    }

    @Test
    public void theFiveRowLayoutsInflateIntoTheirBindings() {
        assertTrue(inflate(R.layout.brand_item) instanceof BrandItemBinding);
        assertTrue(inflate(R.layout.store_item) instanceof StoreItemBinding);
        // This is an exact class check rather than instanceof, so a subclass of
        // ProductItemNewBinding coming back would fail here.
        assertEquals(ProductItemNewBinding.class, inflate(R.layout.product_item_new).getClass());
        assertTrue(inflate(R.layout.favorite_product_item_new) instanceof FavoriteProductItemNewBinding);

        SubCategoryItemBinding subCategory = (SubCategoryItemBinding) inflate(R.layout.sub_category_item);
        // Gson fills the SubCategory from its JSON keys; its count of 12 must appear as the text
        // "12" only after executePendingBindings has run.
        subCategory.setVariable(BR.subCategory, new Gson().fromJson("{\"sub_cat\":\"HP\",\"count\":12}", SubCategory.class));
        subCategory.executePendingBindings();
        assertEquals("12", subCategory.countSubCat.getText().toString());
    }

    @Test
    public void aViewWhoseTagIsWrongIsRefused() {
        LinearLayout view = new LinearLayout(context);
        // The tag names the store row while the brand row's id is asked for, so the mapper sees a
        // mismatch; the second call below passes a view with no tag.
        view.setTag("layout/store_item_0");
        assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, view, R.layout.brand_item));
        assertThrows(RuntimeException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, new LinearLayout(context), R.layout.brand_item));
    }
}
