/*
 * Binds products into rows of name and price. A tap stores the product's name under
 * product_list_item_click and then opens DisplayOffer with the whole product as a Serializable
 * extra. The nested ProductViewHolder and the static openOffer are shared with
 * FavoriteProductListAdapter, so changing them changes both lists. The editor is injected in the
 * constructor from the application's component.
 */
package com.calrelia.laptops.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.laptops.ConApplication;
import com.calrelia.laptops.R;
import com.calrelia.laptops.data.model.Product;
import com.calrelia.laptops.databinding.ProductItemNewBinding;
import com.calrelia.laptops.ui.displayoffer.DisplayOffer;

import java.util.List;

import javax.inject.Inject;

import api.NotificationApi;

/**
 * Product rows (name and price); a tap opens the offer screen and remembers the product's name for
 * the notification chain.
 */
public class ProductListAdapterNew extends RecyclerView.Adapter<ProductListAdapterNew.ProductViewHolder> {

    @Inject
    SharedPreferences preferences;
    @Inject
    SharedPreferences.Editor editor;
    @Inject
    NotificationApi notificationApi;

    private final Context context;
    private final List<Product> products;

    /**
     * Keeps the caller's list as is; a null list is accepted and shows no rows.
     */
    public ProductListAdapterNew(Context context, List<Product> products) {
        this.context = context;
        this.products = products;
        ((ConApplication) context.getApplicationContext()).getAppComponent().inject(this);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows instead of an exception.
        return products == null ? 0 : products.size();
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.product_item_new, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        final Product product = products.get(position);
        holder.bind(product);
        holder.itemView.setOnClickListener(view -> {
            // Written before the activity starts; apply() updates the in-memory preferences at
            // once, so the next screen can read the name.
            editor.putString("product_list_item_click", product.getName());
            editor.apply();
            context.startActivity(openOffer(context, product));
        });
    }

    /** The intent that opens the offer screen on this product. */
    static Intent openOffer(Context context, Product product) {
        // Package-private and static so FavoriteProductListAdapter builds the same intent; the
        // receiving screen must read the product under the same key.
        return new Intent(context, DisplayOffer.class).putExtra("product", product);
    }

    /** A product row, of product_item_new or favorite_product_item_new. */
    static class ProductViewHolder extends RecyclerView.ViewHolder {

        /**
         * Typed as ProductItemNewBinding, so it also takes FavoriteProductItemNewBinding, its
         * subclass.
         */
        private final ProductItemNewBinding binding;

        ProductViewHolder(ProductItemNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sets the texts directly rather than through a layout variable, so nothing waits for
         * executeBindings; a null name or price shows empty text.
         */
        void bind(Product product) {
            binding.productName.setText(product.getName());
            binding.productPrice.setText(product.getPrice());
        }
    }
}
