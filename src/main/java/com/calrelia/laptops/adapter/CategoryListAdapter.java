/*
 * Shows the home screen's categories as vertical rows, each with a translated title above a nested
 * horizontal list fed by a fresh SubCategoryListAdapter on every bind. Tapping a title stores the
 * untranslated category name in the shared preferences and then starts ProductListActivity with
 * that name as its query. The preferences and editor come from the application's component, so the
 * context must belong to a ConApplication.
 */
package com.calrelia.laptops.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.laptops.ConApplication;
import com.calrelia.laptops.R;
import com.calrelia.laptops.data.model.SubCategory;
import com.calrelia.laptops.ui.productlist.ProductListActivity;

import app.util.AppUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * One row per category of the home screen: its translated name over a horizontal list of its
 * sub-categories. Tapping the name opens the category's product list.
 */
public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.CategoryViewHolder> {

    @Inject
    SharedPreferences preferences;
    /**
     * Filled in by inject() in the constructor, so it is null until the constructor has finished.
     */
    @Inject
    SharedPreferences.Editor editor;

    private final Context context;
    /** Each category's untranslated name with its sub-categories. */
    private final List<Pair<String, List<SubCategory>>> categories;

    /**
     * The list is kept as given, not copied, so later changes show only after the caller notifies
     * the adapter.
     */
    public CategoryListAdapter(Context context, List<Pair<String, List<SubCategory>>> categories) {
        this.context = context;
        this.categories = categories;
        ((ConApplication) context.getApplicationContext()).getAppComponent().inject(this);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // Captured by the listener, so each row opens the category it was last bound with, even
        // after its holder is reused.
        final String categoryName = categories.get(position).first;
        // The title is translated only for display; the raw name is what gets stored and sent as
        // the query.
        holder.categoryName.setText(AppUtils.translateCategoryName(context, categoryName));
        holder.categoryName.setOnClickListener(view -> openProductList(categoryName));
        // A new nested adapter on each bind replaces the previous row's sub-categories when a
        // holder is recycled; the layout manager was set once in the holder.
        holder.subCategories.setAdapter(new SubCategoryListAdapter(context, categories.get(position).second));
    }

    private void openProductList(String categoryName) {
        // Read back by the notification chain of MyFireBaseMessagingService.
        editor.putString("category_name", categoryName);
        // apply() updates the in-memory preferences at once, so the value is readable before the
        // activity starts even if it is not yet on disk.
        editor.apply();
        Intent intent = new Intent(context, ProductListActivity.class);
        intent.putExtra("from", "jsoup");
        // The query is the untranslated name, the same value just stored under category_name.
        intent.putExtra("query", categoryName);
        context.startActivity(intent);
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {

        final TextView categoryName;
        final RecyclerView subCategories;

        CategoryViewHolder(View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.category_name);
            subCategories = itemView.findViewById(R.id.rv_sub_categories);
            // Set once per holder because the horizontal layout manager stays with the nested list
            // for the holder's whole life; binding only swaps the adapter.
            subCategories.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
