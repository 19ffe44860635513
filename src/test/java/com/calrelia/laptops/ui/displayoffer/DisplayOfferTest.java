/*
 * Opens the offer screen under Robolectric with a product passed as the "product" extra. The tests
 * check what the screen shows, which intents its buttons start, and how taps on a related product
 * and on the favourite button are remembered in the preferences and the database. Clicks go
 * through click, which idles the main looper so that the next click is not swallowed. The
 * favourite test also opens the favourites list, where the stored product must appear as a row
 * whose tap reopens the offer.
 */
package com.calrelia.laptops.ui.displayoffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.laptops.R;
import com.calrelia.laptops.data.model.Product;
import com.calrelia.laptops.ui.favorite.FavoriteListActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.AppDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class DisplayOfferTest {

    private DisplayOffer offer;

    @Before
    public void setUp() {
        // The favourites list reads this shared database, so tables are cleared first to keep
        // other tests' favourites out of row 0.
        AppDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        // Gson fills the product from JSON keys such as old_price and rating_count; the rating is
        // a number while the prices stay strings.
        Product product = new Gson().fromJson("{\"name\":\"Dell XPS 13\",\"price\":\"999\",\"old_price\":\"1199\","
                + "\"discount\":\"-17%\",\"rating\":4.5,\"rating_count\":\"120\",\"store\":\"Amazon\","
                + "\"product_url\":\"https://shop.example/xps-13\"}", Product.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayOffer.class).putExtra("product", product);
        // setup takes the activity through create, start and resume, so its views are bound and
        // filled before each test.
        offer = Robolectric.buildActivity(DisplayOffer.class, intent).setup().get();
    }

    private void click(int id) {
        offer.findViewById(id).performClick();
        // ButterKnife lets the next click through once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theOfferScreenShowsTheProductAndRelatedProducts() {
        assertEquals("Dell XPS 13", offer.tvProduct.getText().toString());
        assertEquals("999", offer.tvPrice.getText().toString());
        assertEquals("1199", offer.tvOldPrice.getText().toString());
        assertEquals("-17%", offer.tvDiscount.getText().toString());
        assertEquals("120", offer.ratingCount.getText().toString());
        assertEquals(4.5f, offer.ratingProduct.getRating(), 0f);
        assertEquals("Amazon", offer.tvSourceDesc.getText().toString());
        // The related list must hold three items; the first is the shown product itself, as the
        // related-tap test finds its name at position 0.
        assertEquals(3, offer.rvRelatedProduct.getAdapter().getItemCount());
        click(R.id.tv_source_desc);
        // A tap on the store name shows the store as a toast.
        assertEquals("Amazon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyAndShareStartTheirIntents() {
        click(R.id.btn_buy);
        // getNextStartedActivity removes the intent it returns, so each call sees the next
        // activity started.
        Intent view = shadowOf(offer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://shop.example/xps-13", view.getDataString());
        // The details text opens the same product URL as the buy button.
        click(R.id.tv_product_details);
        assertEquals("https://shop.example/xps-13", shadowOf(offer).getNextStartedActivity().getDataString());

        click(R.id.share);
        Intent chooser = shadowOf(offer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text joins the name, the price and the URL with single spaces.
        assertEquals("Dell XPS 13 999 https://shop.example/xps-13", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aRelatedProductTapRemembersItAndOpensItsOffer() {
        RecyclerView related = offer.rvRelatedProduct;
        // The list must be measured and laid out before it creates view holders; without this,
        // findViewHolderForAdapterPosition gives null.
        related.measure(0, 0);
        related.layout(0, 0, 1000, 2000);
        related.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(offer).getNextStartedActivity();
        assertEquals("Dell XPS 13", ((Product) intent.getSerializableExtra("product")).getName());
        // The tap stores the product's name under product_list_item_click, the key that the
        // messaging service's local chain later reads.
        assertEquals("Dell XPS 13", offer.getSharedPreferences("com.example.laptops", Context.MODE_PRIVATE).getString("product_list_item_click", ""));
    }

    @Test
    public void aFavouriteIsStoredListedAndOpensItsOffer() {
        click(R.id.favorite);
        // The tap stores the name under favorite_product and also saves the product in the
        // database, which the list below reads.
        assertEquals("Dell XPS 13", offer.getSharedPreferences("com.example.laptops", Context.MODE_PRIVATE).getString("favorite_product", ""));

        FavoriteListActivity favorites = Robolectric.buildActivity(FavoriteListActivity.class).setup().get();
        RecyclerView list = favorites.findViewById(R.id.rv_favorites);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Dell XPS 13", ((TextView) row.itemView.findViewById(R.id.product_name)).getText().toString());
        row.itemView.performClick();
        Intent intent = shadowOf(favorites).getNextStartedActivity();
        assertEquals(DisplayOffer.class.getName(), intent.getComponent().getClassName());
        // The product comes back from the list row with isFavorite set to 1.
        assertTrue(((Product) intent.getSerializableExtra("product")).getIsFavorite() == 1);
    }
}
