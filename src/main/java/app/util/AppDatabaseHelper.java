/*
 * Keeps one Room database per process, built lazily on the first getInstance call, beside two
 * process-wide values: the parsed init data and whether the rate dialog has been shown. Those two
 * are plain static fields, so they start over as null and false whenever the process restarts. It
 * also turns the stores JSON in a given preferences file back into objects.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;

import com.calrelia.laptops.data.config.AppDatabase;
import com.calrelia.laptops.data.model.InitData;
import com.calrelia.laptops.data.model.Store;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Holds the app's one database, and the values kept for the life of the process.
 */
public class AppDatabaseHelper {

    /**
     * Volatile so the unlocked first read in getInstance never sees a half-built database.
     */
    private static volatile AppDatabase database;

    private static InitData initData;

    private static boolean rateDialogShown;

    public static AppDatabase getInstance(Context context) {
        if (database == null) {
            synchronized (AppDatabaseHelper.class) {
                // Checked again inside the lock so that two threads passing the first check
                // together still build only one database.
                if (database == null) {
                    // Room finds AppDatabase_Impl beside AppDatabase. The offer screen
                    // saves favourites from its click handler, on the main thread.
                    database = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "laptops.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return database;
    }

    /**
     * True only after some caller has gone through getInstance; this check never builds the
     * database itself.
     */
    public static boolean isDatabaseEnabled() {
        return database != null;
    }

    /** The stores kept as JSON under "stores" in the given preferences; null when there are none. */
    public static List<Store> getStores(SharedPreferences sharedPreferences) {
        String json = sharedPreferences.getString("stores", null);
        // A missing key gives null rather than an empty list, so callers must check for null.
        if (json == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the List<Store> element type that erasure would
        // lose, so Gson builds Store objects rather than generic maps.
        return new Gson().fromJson(json, new TypeToken<List<Store>>() {
        }.getType());
    }

    public static InitData getInitData() {
        return initData;
    }

    public static void setInitData(InitData initData) {
        AppDatabaseHelper.initData = initData;
    }

    public static boolean isRateDialogShown() {
        return rateDialogShown;
    }

    public static void setRateDialogShown(boolean rateDialogShown) {
        AppDatabaseHelper.rateDialogShown = rateDialogShown;
    }
}
