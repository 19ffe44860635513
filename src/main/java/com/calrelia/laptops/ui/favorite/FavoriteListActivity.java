package com.calrelia.laptops.ui.favorite;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.laptops.R;
import com.calrelia.laptops.adapter.FavoriteProductListAdapter;

import app.util.AppDatabaseHelper;

/**
 * The favourite products kept in the database.
 */
public class FavoriteListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_list);
        setTitle(R.string.favorites);

        RecyclerView rvFavorites = findViewById(R.id.rv_favorites);
        rvFavorites.setLayoutManager(new LinearLayoutManager(this));
        rvFavorites.setAdapter(new FavoriteProductListAdapter(this,
                AppDatabaseHelper.getInstance(this).getProductDao().getFavoriteProducts()));
    }
}
