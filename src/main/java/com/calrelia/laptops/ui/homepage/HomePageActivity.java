package com.calrelia.laptops.ui.homepage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.laptops.R;
import com.calrelia.laptops.adapter.CategoryListAdapter;
import com.calrelia.laptops.data.model.SubCategory;
import com.calrelia.laptops.data.model.datamodel.CategoryDataModel;
import com.google.gson.Gson;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the categories of the asset categories.json, each over its sub-categories.
 */
public class HomePageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);

        CategoryDataModel data = new Gson().fromJson(AppUtils.readAssetFile(this, "categories.json"), CategoryDataModel.class);
        // The names are those that AppUtils.translateCategoryName knows.
        List<Pair<String, List<SubCategory>>> categories = new ArrayList<>();
        categories.add(new Pair<>("Laptop", data.getCatLaptop()));
        categories.add(new Pair<>("Desktop", data.getCatDesktopPc()));
        categories.add(new Pair<>("Gaming equipment", data.getCatGamingEquipment()));
        categories.add(new Pair<>("Screens", data.getCatPcScreens()));
        categories.add(new Pair<>("Accessories", data.getCatAccessories()));
        categories.add(new Pair<>("Storage", data.getCatStorage()));
        categories.add(new Pair<>("Network", data.getCatNetworkAndWifi()));
        categories.add(new Pair<>("Printers", data.getCatPrintersAndScanners()));

        RecyclerView rvCategories = findViewById(R.id.rv_categories);
        rvCategories.setLayoutManager(new LinearLayoutManager(this));
        rvCategories.setAdapter(new CategoryListAdapter(this, categories));
    }
}
