/*
 * Serializes the request bodies with plain Gson and checks the JSON keys the backend receives, so
 * renaming a field or its serialized name makes these tests fail. The last test goes the other way
 * and reads CategoryDataModel from its JSON keys.
 */
package com.calrelia.laptops.data.model.datamodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calrelia.laptops.data.model.Product;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

public class RequestBodiesTest {

    private final Gson gson = new Gson();

    /**
     * getAsJsonObject works only for bodies that serialize to a JSON object; default Gson leaves
     * out fields whose value is null.
     */
    private JsonObject json(Object body) {
        return gson.toJsonTree(body).getAsJsonObject();
    }

    @Test
    public void requestBodiesUseTheBackendsKeys() {
        // The first two arguments land in gcm_regid and old_gcm_regid, and the fifth lands in
        // country.
        JsonObject user = json(new User("new", "old", "en", "3", "FR"));
        assertEquals("new", user.get("gcm_regid").getAsString());
        assertEquals("old", user.get("old_gcm_regid").getAsString());
        assertEquals("FR", user.get("country").getAsString());

        JsonObject profile = json(new Profile("Ann", "ann@mail.example", "id-1", "en", "3", "FR"));
        assertEquals("id-1", profile.get("gcm_regid").getAsString());
        assertEquals("ann@mail.example", profile.get("mail").getAsString());

        Product product = new Product();
        product.setName("Dell XPS 13");
        JsonObject favorite = json(new ProfileAndFavoriteDto("Ann", "ann@mail.example", "id-1", "ar", "3", "FR", product));
        assertEquals("id-1", favorite.get("gcm_regid").getAsString());
        assertEquals("ar", favorite.get("lang").getAsString());
        assertEquals("Dell XPS 13", favorite.getAsJsonObject("product").get("name").getAsString());
    }

    @Test
    public void categoriesAreReadFromTheirJsonKeys() {
        CategoryDataModel model = gson.fromJson("{\"cat_screens\":[{\"sub_cat\":\"LG\",\"id_category\":4}]}", CategoryDataModel.class);
        assertEquals("LG", model.getCatPcScreens().get(0).getSubCat());
        assertEquals(4, model.getCatPcScreens().get(0).getIdCategory());
        // A key absent from the JSON leaves its list null, not empty.
        assertNull(model.getCatLaptop());
    }
}
