package com.calrelia.laptops.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.laptops.ConApplication;
import com.calrelia.laptops.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {

    @Test
    public void appStartsAndHomeShowsTheCategories() {
        ConApplication app = (ConApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getAppComponent());
        HomePageActivity home = Robolectric.setupActivity(HomePageActivity.class);
        RecyclerView rv = home.findViewById(R.id.rv_categories);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        TextView first = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.category_name);
        assertEquals("Laptop", first.getText().toString());
        assertEquals(8, rv.getAdapter().getItemCount());
    }
}
