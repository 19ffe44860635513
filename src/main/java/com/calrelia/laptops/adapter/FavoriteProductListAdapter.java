/*
 * Lists the stored favourite products, reusing ProductListAdapterNew's row holder and offer
 * intent, so both lists show and open products alike. Unlike that adapter, this one records
 * nothing on tap. The layout favorite_product_item_new inflates to a binding that extends
 * ProductItemNewBinding, which is why the shared holder accepts it. Injection needs the context to
 * belong to a ConApplication.
 */
package com.calrelia.laptops.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.laptops.ConApplication;
import com.calrelia.laptops.R;
import com.calrelia.laptops.data.model.Product;

import java.util.List;

import javax.inject.Inject;

import api.NotificationApi;

/**
 * The favourite products' rows; a tap opens the offer screen.
 */
public class FavoriteProductListAdapter extends RecyclerView.Adapter<ProductListAdapterNew.ProductViewHolder> {

    @Inject
    SharedPreferences preferences;
    @Inject
    NotificationApi notificationApi;

    private final Context context;
    private final List<Product> products;

    public FavoriteProductListAdapter(Context context, List<Product> products) {
        this.context = context;
        this.products = products;
        ((ConApplication) context.getApplicationContext()).getAppComponent().inject(this);
    }

    @Override
    public int getItemCount() {
        // The list passed in must be non-null; a null list throws here.
        return products.size();
    }

    @Override
    public ProductListAdapterNew.ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductListAdapterNew.ProductViewHolder(DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.favorite_product_item_new, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductListAdapterNew.ProductViewHolder holder, int position) {
        final Product product = products.get(position);
        holder.bind(product);
        // The listener is set again on every bind, so a recycled row opens the product it now
        // shows.
        holder.itemView.setOnClickListener(view -> context.startActivity(ProductListAdapterNew.openOffer(context, product)));
    }
}
