/*
 * Runs the database that AppDatabaseHelper hands out under Robolectric. The tests check that it is
 * AppDatabase_Impl, that its schema opens, and how ProductDao picks, deletes and replaces product
 * rows. setUp clears all tables first, so rows from earlier tests do not change the counts.
 */
package com.calrelia.laptops.data.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calrelia.laptops.data.dao.ProductDao;
import com.calrelia.laptops.data.model.Product;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.AppDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private AppDatabase database;

    @Before
    public void setUp() {
        database = AppDatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        database.clearAllTables();
    }

    /**
     * The URL is built from the name, so two products with one name share a URL; isFavorite is 1
     * for a favourite and 0 otherwise.
     */
    static Product product(String name, int isFavorite) {
        Product product = new Product();
        product.setName(name);
        product.setPrice("10");
        product.setProductUrl("https://shop.example/" + name);
        product.setStore("Amazon");
        product.setIsFavorite(isFavorite);
        return product;
    }

    @Test
    public void opensThroughAppDatabaseImplAndItsSchemaValidates() {
        assertTrue(database instanceof AppDatabase_Impl);
        // Opening runs createAllTables and onValidateSchema, which throws on a mismatch.
        assertTrue(database.getOpenHelper().getWritableDatabase().isOpen());
        assertTrue(AppDatabaseHelper.isDatabaseEnabled());
    }

    @Test
    public void randomProductIsAStoredRowThatIsNoFavouriteAndDeleteRemovesIt() {
        ProductDao dao = database.getProductDao();
        dao.insert(product("Dell", 0));
        dao.insert(product("Liked", 1));

        // With one non-favourite row, the random pick can only be "Dell"; the favourite row is
        // never chosen.
        Product random = dao.getRandomProduct();
        assertEquals("Dell", random.getName());
        assertEquals("https://shop.example/Dell", random.getProductUrl());

        dao.delete(random);
        assertNull(dao.getRandomProduct());
        assertEquals("Liked", dao.getFavoriteProducts().get(0).getName());
    }

    @Test
    public void aProductWithTheSameUrlReplacesTheStoredOne() {
        ProductDao dao = database.getProductDao();
        dao.insert(product("Dell", 1));
        // The second insert has the same URL, so it replaces the first row instead of adding one,
        // which leaves a single favourite.
        dao.insert(product("Dell", 1));
        assertEquals(1, dao.getFavoriteProducts().size());
    }
}
