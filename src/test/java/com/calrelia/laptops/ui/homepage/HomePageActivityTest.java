/*
 * Opens the home page on a large screen and checks the category list built from the app's asset.
 * It also checks the query that a sub-category tap sends to the product list. A category tap must
 * store its name and open a list titled with that name. The size qualifier gives the rows room to
 * be laid out, so their view holders exist without any scrolling.
 */
package com.calrelia.laptops.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.laptops.R;
import com.calrelia.laptops.ui.productlist.ProductListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h2400dp")
public class HomePageActivityTest {

    private HomePageActivity home;
    private RecyclerView categories;

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        categories = home.findViewById(R.id.rv_categories);
    }

    private RecyclerView.ViewHolder category(int position) {
        return categories.findViewHolderForAdapterPosition(position);
    }

    /**
     * Finds the sub-category list inside the category row, clicks that row's sub_category view and
     * returns the intent the tap started; a row that was not laid out gives null and a
     * NullPointerException.
     */
    private Intent tapSubCategory(int category, int subCategory) {
        RecyclerView subCategories = category(category).itemView.findViewById(R.id.rv_sub_categories);
        subCategories.findViewHolderForAdapterPosition(subCategory).itemView.findViewById(R.id.sub_category).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homeShowsTheCategoriesOfTheAssetOverTheirSubCategories() {
        // Position 0 is Laptop and position 1 is Desktop PC, which the taps below rely on.
        assertEquals(8, categories.getAdapter().getItemCount());
        assertEquals("Desktop PC", ((TextView) category(1).itemView.findViewById(R.id.category_name)).getText().toString());
        RecyclerView subCategories = category(0).itemView.findViewById(R.id.rv_sub_categories);
        TextView title = subCategories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sub_cat_title);
        assertEquals("HP", title.getText().toString());
    }

    @Test
    public void aSubCategoryTapOpensTheProductListWithTheMappedQuery() {
        // HP under Desktop (id 2) depends on the category id; SSD falls to the default.
        Intent desktopHp = tapSubCategory(1, 0);
        assertEquals(ProductListActivity.class.getName(), desktopHp.getComponent().getClassName());
        assertEquals("jsoup", desktopHp.getStringExtra("from"));
        assertEquals("Desktop HP", desktopHp.getStringExtra("query"));
        assertEquals("SSD", tapSubCategory(5, 0).getStringExtra("query"));
    }

    @Test
    public void aCategoryTapStoresItsNameAndOpensItsProductList() {
        category(0).itemView.findViewById(R.id.category_name).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("Laptop", intent.getStringExtra("query"));
        // The name is kept under category_name, a key that the messaging service's local chain
        // also reads.
        assertEquals("Laptop", home.getSharedPreferences("com.example.laptops", Context.MODE_PRIVATE).getString("category_name", ""));

        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        // The product list takes its title from the query extra, here "Laptop".
        assertEquals("Laptop", list.getTitle().toString());
    }
}
