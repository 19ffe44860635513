package com.calrelia.laptops.ui.productlist;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The product list of a search: opened with the extras "from" and "query", it shows the query as
 * its title.
 */
public class ProductListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("query"));
    }
}
