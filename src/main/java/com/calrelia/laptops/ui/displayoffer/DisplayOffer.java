package com.calrelia.laptops.ui.displayoffer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calrelia.laptops.ConApplication;
import com.calrelia.laptops.R;
import com.calrelia.laptops.adapter.ProductListAdapterNew;
import com.calrelia.laptops.data.model.Product;
import com.facebook.shimmer.ShimmerFrameLayout;

import javax.inject.Inject;

import api.NotificationApi;
import app.util.AppDatabaseHelper;
import app.util.AppUtils;

/**
 * The offer screen of the Intent extra "product": its texts, buy, share, favourite, its store, and
 * related products. The ad containers stay empty.
 */
public class DisplayOffer extends AppCompatActivity {

    @Inject
    SharedPreferences preferences;
    @Inject
    SharedPreferences.Editor editor;
    @Inject
    NotificationApi notificationApi;
    @Inject
    Resources resources;

    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_source_desc)
    TextView tvSourceDesc;
    @BindView(R.id.rating_count)
    TextView ratingCount;
    @BindView(R.id.ratingProduct)
    AppCompatRatingBar ratingProduct;
    @BindView(R.id.store)
    ImageView store;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_related_product)
    RecyclerView rvRelatedProduct;
    @BindView(R.id.flipper_global)
    ViewFlipper flipperGlobal;
    @BindView(R.id.flipper)
    ViewFlipper flipper;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.tv_product_details)
    TextView tvProductDetails;
    @BindView(R.id.banner_shimmer)
    ShimmerFrameLayout bannerShimmer;
    @BindView(R.id.ad_mob_banner_container)
    LinearLayout adMobBannerContainer;
    @BindView(R.id.ad_mob_banner_container_bottom)
    LinearLayout adMobBannerContainerBottom;
    @BindView(R.id.facebook_banner_container)
    LinearLayout facebookBannerContainer;
    @BindView(R.id.store_title)
    TextView storeTitle;
    @BindView(R.id.rv_stores)
    RecyclerView rvStores;
    @BindView(R.id.tv_related_product_title)
    TextView tvRelatedProductTitle;

    private Product product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_offer);
        ButterKnife.bind(this);
        ((ConApplication) getApplication()).getAppComponent().inject(this);
        setSupportActionBar(toolbar);

        product = (Product) getIntent().getSerializableExtra("product");
        setTitle(product.getName());
        tvProduct.setText(product.getName());
        tvPrice.setText(product.getPrice());
        tvOldPrice.setText(product.getOldPrice());
        tvDiscount.setText(product.getDiscount());
        ratingProduct.setRating(product.getRating() == null ? 0 : product.getRating());
        ratingCount.setText(product.getRatingCount());
        tvSourceDesc.setText(product.getStore());

        rvRelatedProduct.setLayoutManager(new LinearLayoutManager(this));
        rvRelatedProduct.setAdapter(new ProductListAdapterNew(this, AppUtils.getRelated6Products(this)));
    }

    @OnClick({R.id.btn_buy, R.id.tv_product_details})
    void buy() {
        AppUtils.openUrlWithOptions(this, product.getProductUrl(), "", "", "", 0);
    }

    @OnClick(R.id.share)
    void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, product.getName() + " " + product.getPrice() + " " + product.getProductUrl());
        startActivity(Intent.createChooser(send, resources.getString(R.string.share_with)));
    }

    @OnClick(R.id.favorite)
    void favorite() {
        product.setIsFavorite(1);
        AppDatabaseHelper.getInstance(this).getProductDao().insert(product);
        // Read back by the notification chain of MyFireBaseMessagingService.
        editor.putString("favorite_product", product.getName());
        editor.apply();
        Toast.makeText(this, R.string.added_to_favorites, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.tv_source_desc)
    void tvSourceDescClick() {
        Toast.makeText(this, product.getStore(), Toast.LENGTH_SHORT).show();
    }
}
