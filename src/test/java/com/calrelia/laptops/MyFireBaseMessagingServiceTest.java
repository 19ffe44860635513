/*
 * Drives the push messaging service with Robolectric against a small HTTP server bound to the
 * loopback port taken from notification_base_url, so its network calls can be recorded. Each test
 * feeds data messages through receive, then reads back the posted notifications, the intents
 * behind their taps, the shared preferences and the app database. Requests reach the server on its
 * own thread, so awaitRequests polls the thread-safe list before counting. setUp clears the
 * database's tables so every test starts with no stored products.
 */
package com.calrelia.laptops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.calrelia.laptops.data.config.AppDatabase;
import com.calrelia.laptops.data.model.Product;
import com.calrelia.laptops.ui.displayoffer.DisplayOffer;
import com.calrelia.laptops.ui.favorite.FavoriteListActivity;
import com.calrelia.laptops.ui.homepage.HomePageActivity;
import com.calrelia.laptops.ui.productlist.ProductListActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.util.AppDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class MyFireBaseMessagingServiceTest {

    /** Each request to the backend, as "path body". */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer backend;
    private MyFireBaseMessagingService service;
    private SharedPreferences preferences;
    private NotificationManager notifications;
    private AppDatabase database;

    @Before
    public void setUp() throws IOException {
        service = Robolectric.setupService(MyFireBaseMessagingService.class);
        // A local backend where notification_base_url points.
        int port = Uri.parse(service.getString(R.string.notification_base_url)).getPort();
        // Uri.getPort gives -1 when the URL names no port, and InetSocketAddress then throws, so
        // the resource must carry an explicit port for setUp to work.
        backend = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.createContext("/", exchange -> {
            // Each request is kept as its path, a space and the raw body, which is why the token
            // test strips a fixed-length prefix.
            requests.add(exchange.getRequestURI().getPath() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Every path gets the same success JSON with status 200, so the service never sees a
            // failed call in these tests.
            byte[] answer = "{\"success\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        backend.start();
        preferences = service.getSharedPreferences("com.example.laptops", Context.MODE_PRIVATE);
        notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // This database is the one the service reads, as the random-offer test relies on; clearing
        // its tables keeps products stored in one test out of the next.
        database = AppDatabaseHelper.getInstance(service);
        database.clearAllTables();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, which lets the next test's setUp bind the same
        // port again.
        backend.stop(0);
    }

    /**
     * pairs alternates key and value, so receive("title_en", "hello") adds one data entry; an odd
     * count throws ArrayIndexOutOfBoundsException on the last key.
     */
    private void receive(String... pairs) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("test@fcm.googleapis.com");
        for (int i = 0; i < pairs.length; i += 2) {
            message.addData(pairs[i], pairs[i + 1]);
        }
        service.onMessageReceived(message.build());
    }

    /**
     * Polls every 20 ms for up to 10 seconds, then waits 200 ms more so that an extra, unexpected
     * request would also arrive and make the exact count fail.
     */
    private void awaitRequests(int count) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (requests.size() < count && System.nanoTime() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
        assertEquals(count, requests.size());
    }

    /**
     * Returns the intent saved in the PendingIntent of the notification with this id, which is
     * what a tap would start; an id that was never posted gives a null notification and a
     * NullPointerException here.
     */
    private Intent tapOf(int id) {
        return shadowOf(shadowOf(notifications).getNotification(id).contentIntent).getSavedIntent();
    }

    /**
     * Each call builds a fresh product carrying both an English and an Arabic name, so a test can
     * change it without touching other tests.
     */
    private Product promo() {
        return new Gson().fromJson("{\"name\":\"Dell XPS\",\"name_ar\":\"ديل\",\"price\":\"999\",\"store\":\"Amazon\"}", Product.class);
    }

    @Test
    public void aNewTokenIsStoredWithTheOldOneKeptAndRegistered() throws InterruptedException {
        // The current token is seeded so that onNewToken has an old one to move into
        // old_fcm_token.
        preferences.edit().putString("fcm_token", "old-token").commit();
        service.onNewToken("new-token");

        assertEquals("new-token", preferences.getString("fcm_token", ""));
        assertEquals("old-token", preferences.getString("old_fcm_token", ""));
        // The registration request can arrive after onNewToken returns, so it is awaited rather
        // than read at once.
        awaitRequests(1);
        assertTrue(requests.get(0).startsWith("/register_token "));
        // 16 is the length of "/register_token " with its trailing space, which leaves only the
        // User JSON body.
        JsonObject user = new Gson().fromJson(requests.get(0).substring(16), JsonObject.class);
        assertEquals("new-token", user.get("gcm_regid").getAsString());
        assertEquals("old-token", user.get("old_gcm_regid").getAsString());
        // This test has no locale qualifier, and the language sent is then "en".
        assertEquals("en", user.get("lang").getAsString());
    }

    @Test
    public void aProductMessagePostsThePromoThatOpensTheOffer() {
        // Without display_notification the product is not shown; the local chain takes the message.
        receive("product", new Gson().toJson(promo()), "title_en", "Deal");
        // Id 99 is the promo's notification, as the second half shows; id 0 is the ordinary one,
        // here the first step of the local chain, which opens the home page.
        assertNull(shadowOf(notifications).getNotification(99));
        assertEquals(HomePageActivity.class.getName(), tapOf(0).getComponent().getClassName());

        // With display_notification set to "yes", the same product is posted as a promo that
        // carries both titles.
        receive("product", new Gson().toJson(promo()), "display_notification", "yes", "title_en", "Deal", "title_ar", "عرض");

        Notification notification = shadowOf(notifications).getNotification(99);
        assertEquals("Deal", notification.extras.getString(Notification.EXTRA_TITLE));
        // The notification must name a channel to be shown on Android 8 and later; the service
        // uses "channel-01".
        assertEquals("channel-01", notification.getChannelId());
        Intent tap = tapOf(99);
        assertEquals(DisplayOffer.class.getName(), tap.getComponent().getClassName());
        // The product reaches the offer screen as the Serializable extra under the key "product".
        assertEquals("Dell XPS", ((Product) tap.getSerializableExtra("product")).getName());
    }

    @Test
    @Config(qualifiers = "ar")
    public void inArabicThePromoTakesTheArabicTitleAndName() {
        // The ar qualifier runs this test with Arabic resources, and the promo then takes title_ar
        // for its title and name_ar for its text.
        receive("product", new Gson().toJson(promo()), "display_notification", "yes", "title_en", "Deal", "title_ar", "عرض");

        Notification notification = shadowOf(notifications).getNotification(99);
        assertEquals("عرض", notification.extras.getString(Notification.EXTRA_TITLE));
        // The big text begins with the Arabic name, a space and the price 999.
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString().startsWith("ديل 999"));
    }

    @Test
    public void messagesRaiseTheOpenCounterAndTheReportIsSentFromTheFifth() throws InterruptedException {
        // A token is stored so that the report can send it as gcm_regid.
        preferences.edit().putString("fcm_token", "device-1").commit();
        for (int i = 0; i < 5; i++) {
            receive("title_en", "hello");
        }
        // Each received message adds one to nbr_open_notification, so five messages leave 5.
        assertEquals(5, preferences.getInt("nbr_open_notification", 0));
        // Only the fifth message reports.
        awaitRequests(1);
        // The report is form-encoded and carries notification id 0.
        assertEquals("/open_notification gcm_regid=device-1&id_notification=0", requests.get(0));
    }

    @Test
    public void theLocalChainGoesInItsOrderAndClearsEachKey() {
        // Each string key feeds one step of the chain; brand_id is stored next to brand_name but
        // is not checked here.
        preferences.edit()
                .putString("home_search_product", "Gaming laptop")
                .putString("compare_search_product", "MacBook Air")
                .putString("favorite_product", "Dell XPS")
                .putString("brand_name", "Samsung")
                .putInt("brand_id", 3)
                .putString("category_name", "Laptop")
                .putString("product_list_item_click", "HP Pavilion")
                .commit();
        // Lists the expected tap targets in order, each with the query extra it should carry. The
        // first message gives the welcome notification on the home page, then each seeded key
        // takes its turn. Steps 4 and 5 carry no query, so getStringExtra gives null.
        String[][] expected = {
                {HomePageActivity.class.getName(), null},
                {ProductListActivity.class.getName(), "Gaming laptop"},
                {ProductListActivity.class.getName(), "MacBook Air"},
                {FavoriteListActivity.class.getName(), null},
                {HomePageActivity.class.getName(), null},
                {ProductListActivity.class.getName(), "Laptop"},
                {ProductListActivity.class.getName(), "HP Pavilion"},
        };
        for (String[] step : expected) {
            receive("title_en", "hello");
            // The array is compared by reference, so only the first step checks the welcome title.
            if (step == expected[0]) {
                assertEquals("Welcome to Laptops", shadowOf(notifications).getNotification(0).extras.getString(Notification.EXTRA_TITLE));
            }
            Intent tap = tapOf(0);
            assertEquals(step[0], tap.getComponent().getClassName());
            assertEquals(step[1], tap.getStringExtra("query"));
        }
        // After seven messages every seeded string key reads back empty, which shows that each
        // step cleared the key it used.
        for (String key : new String[] {"home_search_product", "compare_search_product", "favorite_product", "brand_name", "category_name", "product_list_item_click"}) {
            assertEquals("", preferences.getString(key, ""));
        }
    }

    @Test
    public void theRandomOfferComesFromTheDatabaseAndItsRowIsDeleted() {
        // With the welcome already shown, no keys seeded and an empty database, a message posts
        // nothing at all.
        preferences.edit().putBoolean("welcome_notification_displayed", true).commit();
        receive("title_en", "hello");
        assertEquals(0, shadowOf(notifications).size());

        Product stored = promo();
        stored.setName("Lenovo ThinkPad X1 Carbon Gen 11 14 inch");
        // The name is longer than 30 characters, so the cut in the title shows.
        database.getProductDao().insert(stored);
        receive("title_en", "hello");

        Intent tap = tapOf(0);
        assertEquals(DisplayOffer.class.getName(), tap.getComponent().getClassName());
        assertEquals("Lenovo ThinkPad X1 Carbon Gen 11 14 inch", ((Product) tap.getSerializableExtra("product")).getName());
        // The title takes the name's first 30 characters.
        assertEquals("Offer: Lenovo ThinkPad X1 Carbon Gen ", shadowOf(notifications).getNotification(0).extras.getString(Notification.EXTRA_TITLE));
        // The shown product's row is deleted, and as it was the only row, the next random pick is
        // null.
        assertNull(database.getProductDao().getRandomProduct());
    }
}
