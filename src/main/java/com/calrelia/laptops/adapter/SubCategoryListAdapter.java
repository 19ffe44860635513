/*
 * Shows sub-categories in a RecyclerView and turns a tap on one into a product search.
 * onCreateViewHolder inflates sub_category_item through data binding, and the holder also gets
 * ButterKnife view fields from the same root. onBindViewHolder then pushes the SubCategory into
 * the binding, loads its picture with Glide, sets a translated title and installs a click
 * listener. A click goes through openProductList, which maps the sub-category name, and for some
 * names its parent category id, to a query string for ProductListActivity. The list reference
 * given to the constructor is read on every count and bind, so the caller must notify the adapter
 * after changing it.
 */
package com.calrelia.laptops.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrelia.laptops.BR;
import com.calrelia.laptops.R;
import com.calrelia.laptops.data.model.SubCategory;
import com.calrelia.laptops.ui.productlist.ProductListActivity;
import com.bumptech.glide.Glide;

import app.util.AppUtils;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class SubCategoryListAdapter extends RecyclerView.Adapter<SubCategoryListAdapter.CustomerViewHolder> {

    /**
     * Used for Glide, text translation and starting ProductListActivity, so it must stay valid
     * while the adapter is attached.
     */
    private final Context context;
    private List<SubCategory> subCategories;


    public SubCategoryListAdapter(Context context, List<SubCategory> subCategories) {
        this.context = context;
        this.subCategories = subCategories;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so onBindViewHolder, which reads the list without a null
        // check, is never reached for it.
        if (subCategories != null) {
            return subCategories.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(CustomerViewHolder holder, final int position) {
        // position comes from RecyclerView and is within 0..getItemCount()-1, so get does not go
        // out of range while the list is unchanged.
        final SubCategory subCategory = subCategories.get(position);

        holder.binding.setVariable(BR.subCategory, subCategory);
        // Applies the new variable at once rather than on the next frame, so a recycled holder
        // does not briefly show the previous sub-category.
        holder.binding.executePendingBindings();

        // DiskCacheStrategy.ALL keeps both the original download and the resized result on disk,
        // so scrolling back does not refetch the picture.
        Glide.with(context)
                .load(subCategory.getSubCatPictureUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.roundedImage);

        // Runs after executePendingBindings, so this translated title is the text left in
        // subCatTitle whatever the binding wrote there.
        holder.subCatTitle.setText(AppUtils.translateCategoryName(context, subCategory.getSubCat()));

        // The listener captures this position's subCategory; rebinding a recycled holder replaces
        // it, so a tap always uses the item currently shown.
        holder.subCategory.setOnClickListener(view -> openProductList(subCategory, view));
    }

    @Override
    public SubCategoryListAdapter.CustomerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the item view to parent itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.sub_category_item, parent, false);
        return new CustomerViewHolder(binding);

    }

    /**
     * Works out a search query from the sub-category and starts ProductListActivity with it,
     * always passing from="jsoup" as the source marker.
     */
    private void openProductList(SubCategory subCategory, View view) {
        // Search query depends on the sub-category and, for some brands, on the parent category id
        String query = "Laptop";
        // The switch compares exact, case-sensitive names, and a null getSubCat() throws
        // NullPointerException here. Brand cases test getIdCategory() and keep the initial
        // "Laptop" when no id matches; for example "Lenovo" with id 4 gives "Lenovo monitor", but
        // with id 3 gives "Laptop".
        switch (subCategory.getSubCat()) {
            case "Lenovo":
                // The id checks are separate ifs, not else-ifs, but the ids are distinct so at
                // most one of them can match.
                if (subCategory.getIdCategory() == 1) {
                    query = "Laptop Lenovo";
                }
                if (subCategory.getIdCategory() == 2) {
                    query = "Desktop Lenovo";
                }
                if (subCategory.getIdCategory() == 4) {
                    query = "Lenovo monitor";
                }
                break;
            case "Memory":
                query = "gaming memory";
                break;
            // Only ids 3 and 5 change the query; any other id leaves "Laptop" even though the name
            // is "Motherboard".
            case "Motherboard":
                if (subCategory.getIdCategory() == 3) {
                    query = "Gaming motherboard";
                }
                if (subCategory.getIdCategory() == 5) {
                    query = "Computer motherboard";
                }
                break;
            case "Scanners":
                query = "Computer scanners";
                break;
            case "Samsung":
                if (subCategory.getIdCategory() == 1) {
                    query = "Laptop samsung";
                }
                if (subCategory.getIdCategory() == 4) {
                    query = "samsung monitor";
                }
                break;
            case "Storage":
                query = "gaming ssd";
                break;
            case "HP":
                if (subCategory.getIdCategory() == 1) {
                    query = "Laptop HP";
                }
                if (subCategory.getIdCategory() == 2) {
                    query = "Desktop HP";
                }
                if (subCategory.getIdCategory() == 4) {
                    query = "HP monitor";
                }
                break;
            case "LG":
                query = "Computer screen LG";
                break;
            case "CPU":
                query = "cpu";
                break;
            case "MSI":
                if (subCategory.getIdCategory() == 1) {
                    query = "Laptop MSI";
                }
                if (subCategory.getIdCategory() == 2) {
                    query = "Desktop MSI";
                }
                if (subCategory.getIdCategory() == 4) {
                    query = "MSI monitor";
                }
                break;
            case "USB":
                query = "usb storage";
                break;
            case "Acer":
                if (subCategory.getIdCategory() == 1) {
                    query = "Laptop acer";
                }
                if (subCategory.getIdCategory() == 2) {
                    query = "Desktop acer";
                }
                if (subCategory.getIdCategory() == 4) {
                    query = "acer monitor";
                }
                break;
            case "Asus":
                if (subCategory.getIdCategory() == 1) {
                    query = "Laptop Asus";
                }
                if (subCategory.getIdCategory() == 4) {
                    query = "Asus monitor";
                }
                break;
            case "BenQ":
                query = "Computer screen BenQ";
                break;
            case "Case":
                query = "Gaming case";
                break;
            case "Dell":
                if (subCategory.getIdCategory() == 1) {
                    query = "Laptop dell";
                }
                if (subCategory.getIdCategory() == 2) {
                    query = "Desktop dell";
                }
                if (subCategory.getIdCategory() == 4) {
                    query = "dell monitor";
                }
                break;
            case "SONY":
                query = "Laptop SONY";
                break;
            case "Apple":
                if (subCategory.getIdCategory() == 1) {
                    query = "Laptop apple";
                }
                if (subCategory.getIdCategory() == 2) {
                    query = "Desktop apple";
                }
                break;
            case "Mouse":
                query = "Gaming mouse";
                break;
            case "Razer":
                query = "Laptop razer";
                break;
            case "Video Card":
                if (subCategory.getIdCategory() == 3) {
                    query = "gaming card video";
                }
                if (subCategory.getIdCategory() == 5) {
                    query = "Computer card video";
                }
                break;
            case "Keyboards":
                query = "Gaming keyboards";
                break;
            case "Toshiba":
                query = "Laptop toshiba";
                break;
            case "Philips":
                query = "Computer screen Philips";
                break;
            case "Microsoft":
                query = "Laptop Microsoft";
                break;
            case "Power Supply":
                query = "Gaming power supply";
                break;
            // Any name not listed above, for example "Printers", becomes the query as it stands.
            default:
                query = subCategory.getSubCat();

        }
        // ProductListActivity reads the "from" and "query" extras under exactly these keys, so
        // renaming them here breaks the search.
        Intent intent = new Intent(context, ProductListActivity.class);
        intent.putExtra("from", "jsoup");
        intent.putExtra("query", query);
        context.startActivity(intent);
    }

    /**
     * Holds both the data binding and ButterKnife fields for one sub_category_item row.
     */
    public static class CustomerViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.rounded_image)
        ImageView roundedImage;
        @BindView(R.id.sub_cat_title)
        TextView subCatTitle;
        @BindView(R.id.count_sub_cat)
        TextView countSubCat;
        @BindView(R.id.sub_category)
        LinearLayout subCategory;

        /**
         * Kept so onBindViewHolder can set the subCategory variable on the same binding the row
         * view was inflated from.
         */
        private ViewDataBinding binding;

        /**
         * Passes the binding root to super and to ButterKnife.bind, so the annotated fields and
         * the binding both point at the one view tree.
         */
        CustomerViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            ButterKnife.bind(this, binding.getRoot());
            this.binding = binding;
        }
    }
}
