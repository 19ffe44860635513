/*
 * Builds one row of the sub-category adapter outside any RecyclerView and checks that binding
 * writes the title and the count. It then checks that a ButterKnife binder made on the same holder
 * nulls its fields on unbind and throws on a second unbind.
 */
package com.calrelia.laptops.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.widget.FrameLayout;

import com.calrelia.laptops.data.model.SubCategory;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import butterknife.ButterKnife;
import butterknife.Unbinder;

@RunWith(RobolectricTestRunner.class)
public class SubCategoryListAdapterTest {

    @Test
    public void butterKnifeBindsTheRowThroughItsViewBindingAndASecondUnbindThrows() {
        Context context = RuntimeEnvironment.getApplication();
        SubCategory hp = new Gson().fromJson("{\"sub_cat\":\"Memory\",\"id_category\":5,\"count\":3}", SubCategory.class);
        SubCategoryListAdapter adapter = new SubCategoryListAdapter(context, Collections.singletonList(hp));
        SubCategoryListAdapter.CustomerViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Memory", holder.subCatTitle.getText().toString());
        assertEquals("3", holder.countSubCat.getText().toString());

        // A fresh ButterKnife binding over the holder's own view is made only to get an Unbinder
        // to test; unbind sets the bound fields to null, subCategory among them.
        Unbinder unbinder = ButterKnife.bind(holder, holder.itemView);
        unbinder.unbind();
        assertNull(holder.subCategory);
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }
}
