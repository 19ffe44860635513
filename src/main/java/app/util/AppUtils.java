/*
 * Static helpers for a shopping app: they read bundled JSON assets and parse them with Gson, open
 * links in a Custom Tab or an external browser, append affiliate parameters to store links, show
 * coloured status snackbars and size adaptive banner ads. Most state lives in the
 * "com.example.laptops" SharedPreferences file, where detected facts (installer, country, Custom
 * Tabs support, badge count) are cached so later calls skip the detection. getCurrentCountry feeds
 * isAdsAllowed, isExcludedAffiliate and buildCountryAffiliateUrl. checkInstallSource must have run
 * before isAdsAllowed, whose install flag otherwise reads false. Store lists and parsed init data
 * come from AppDatabaseHelper.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calrelia.laptops.R;
import com.calrelia.laptops.data.model.CommonCodeParam;
import com.calrelia.laptops.data.model.InitData;
import com.calrelia.laptops.data.model.MyCurrency;
import com.calrelia.laptops.data.model.Product;
import com.calrelia.laptops.data.model.Store;
import com.calrelia.laptops.data.model.datamodel.CompareAutoCompleteModel;
import com.calrelia.laptops.util.MAJApp;
import com.google.android.gms.ads.AdSize;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Holds no fields; every member is static, and state persists only through SharedPreferences and
 * AppDatabaseHelper.
 */
public class AppUtils {


    //get compare list of autocomplete
    public static List<CompareAutoCompleteModel.CompareName> loadCompareAutoCompleteList(Context context) {
        // An asset that is present but empty yields null here rather than an empty list, so
        // callers must handle null.
        String jsonFileString = AppUtils.readAssetFile(context, "compare_auto_complete.json");
        if (!jsonFileString.equals("")) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass captures the target type for Gson; for this
            // non-generic model it is equivalent to passing the class itself.
            Type modelType = new TypeToken<CompareAutoCompleteModel>() {
            }.getType();
            CompareAutoCompleteModel compareAutoCompleteModel = gson.fromJson(jsonFileString, modelType);
            // Gson can return null, for example when the text holds only whitespace or the JSON
            // literal null, so the model is checked before use.
            if (compareAutoCompleteModel != null) {
                return compareAutoCompleteModel.getAutoCompleteList();
            } else {
                return null;
            }

        }
        return null;
    }

    //util pick random keyword from list
    public static String pickRandomKeyword(String urlKeywords) {
        if (urlKeywords != null) {
            // split drops trailing empty strings, so "a;b;" gives two keywords, while "a;;b" keeps
            // an empty middle entry that can be picked. An input of only separators such as ";"
            // gives an empty array, and nextInt(0) then throws IllegalArgumentException.
            String[] arrOfUrlKeywords = urlKeywords.split(";");
            Random rand = new Random();
            // nextInt(n) returns 0..n-1; for "tv;phone;laptop", n is 3, and each keyword has the
            // same chance.
            int randomIndex = rand.nextInt(arrOfUrlKeywords.length);
            return arrOfUrlKeywords[randomIndex];
        } else {
            // A null list falls back to the fixed keyword "noun" instead of throwing.
            return "noun";
        }
    }

    //find store by name
    public static Store findStoreByName(String sname, SharedPreferences sharedPreferences) {
        // The match is a case-insensitive substring test in list order, so "dell" finds a store
        // named "Dell Outlet", and the first matching store wins. sname must be non-null.
        if (AppDatabaseHelper.getStores(sharedPreferences) != null) {
            for (Store store : AppDatabaseHelper.getStores(sharedPreferences)) {
                if (store.getName().toUpperCase().contains(sname.toUpperCase())) {
                    return store;
                }
            }
        }
        return null;
    }

    //is affiliate enabled in some store
    private static int getStoreAffiliateEnabled(SharedPreferences sharedPreferences, String sname) {
        // Unlike findStoreByName, this needs an exact, case-insensitive name match. An unknown
        // store returns 1, which buildCountryAffiliateUrl treats as affiliate-enabled.
        for (Store store : AppDatabaseHelper.getStores(sharedPreferences)) {
            if (store.getName().equalsIgnoreCase(sname)) {
                return store.getAffiliateEnabled();
            }
        }
        return 1;
    }


    //translate category
    public static String translateCategoryName(Context mContext, String category) {
        // A String switch compares with equals, so matching is exact and case-sensitive ("laptop"
        // does not match "Laptop"), and a null category throws NullPointerException. Any unlisted
        // name is returned unchanged.
        switch (category) {
            case "Laptop":
                return mContext.getString(R.string.laptop);
            case "Memory":
                return mContext.getString(R.string.memory);
            case "PC Gamer":
                return mContext.getString(R.string.pc_gamer);
            case "Gaming equipment":
                return mContext.getString(R.string.gaming_equipment);
            case "Network cards":
                return mContext.getString(R.string.network_cards);
            case "Network tools":
                return mContext.getString(R.string.network_tools);
            case "3G modems":
                return mContext.getString(R.string.modems_3g);
            case "Motherboard":
                return mContext.getString(R.string.motherboard);
            case "Printers":
                return mContext.getString(R.string.printers);
            case "Desktop":
                return mContext.getString(R.string.desktop_pc);
            case "3d printing material":
                return mContext.getString(R.string.printing_material_3d);
            case "Scanners":
                return mContext.getString(R.string.scanners);
            case "Network":
                return mContext.getString(R.string.network);
            case "Wireless routers":
                return mContext.getString(R.string.wireless_routers);
            case "Screens":
                return mContext.getString(R.string.screens);
            case "CPU Cooler":
                return mContext.getString(R.string.cpu_cooler);
            case "Memory cards":
                return mContext.getString(R.string.memory_cards);
            case "External hard drives":
                return mContext.getString(R.string.external_hard_drives);
            case "Storage":
                return mContext.getString(R.string.storage);
            case "Printer parts":
                return mContext.getString(R.string.printer_parts);
            case "CPU":
                return mContext.getString(R.string.cpu);
            case "SSD":
                return mContext.getString(R.string.ssd);
            case "USB":
                return mContext.getString(R.string.usb);
            case "Case":
                return mContext.getString(R.string.case_string);
            case "Mouse":
                return mContext.getString(R.string.mouse);
            case "Video Card":
                return mContext.getString(R.string.video_card);
            case "Keyboards":
                return mContext.getString(R.string.keyboards);
            case "Accessories":
                return mContext.getString(R.string.accessories);
            case "Modem Router":
                return mContext.getString(R.string.modem_router);
            case "HDD Enclosures":
                return mContext.getString(R.string.hdd_enclosures);
            case "3d printers":
                return mContext.getString(R.string.printers_3d);
            case "Ink cartridges":
                return mContext.getString(R.string.ink_cartridges);
            case "Power Supply":
                return mContext.getString(R.string.power_supply);
        }
        return category;
    }


    //util check install source
    public static void checkInstallSource(Context context) {
        String app_source;
        // Stays false when the lookup throws, so a failed check is stored as "not from the store".
        boolean appInstalledFromGooglePlay = false;
        try {
            app_source = context.getPackageManager()
                    .getInstallerPackageName(context.getPackageName());
            // Both a null and an empty installer name (for example, a sideloaded install) count as
            // not installed from the store.
            if (!TextUtils.isEmpty(app_source)) {
                Log.i("myDebug", "install_from: " + app_source);
                // Only an installer package name containing "vending" sets the flag; every other
                // installer leaves it false.
                if (app_source.contains("vending")) {
                    appInstalledFromGooglePlay = true;
                } else {
                    appInstalledFromGooglePlay = false;
                }
            } else {
                appInstalledFromGooglePlay = false;
                Log.i("myDebug", "install_from: " + "not from google play");
            }
        } catch (Exception e) {
            Log.e("exception: ", e.getMessage());
        }
        // Runs after the try, even on an exception, so "app_install_verify_executed" always
        // records that the check ran. isAdsAllowed reads the install flag.
        SharedPreferences.Editor editor = context.getSharedPreferences("com.example.laptops", Context.MODE_PRIVATE).edit();
        editor.putBoolean("app_install_verify_executed", true);
        editor.putBoolean("is_app_installed_from_google_play", appInstalledFromGooglePlay);
        editor.apply();
    }

    //Function to check if running on emulator
    public static boolean isRunningOnEmulator() {
        // Heuristic: the first pair needs both BRAND and DEVICE to start with "generic", because
        // && binds tighter than ||. Any other single match among the FINGERPRINT, HARDWARE, MODEL,
        // MANUFACTURER, PRODUCT or HOST checks is enough to return true.
        return Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown"))
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.PRODUCT.contains("sdk_google")
                || Build.PRODUCT.contains("google_sdk")
                || Build.PRODUCT.contains("sdk")
                || Build.PRODUCT.contains("sdk_x86")
                || Build.PRODUCT.contains("vbox86p")
                || Build.PRODUCT.contains("emulator")
                || Build.PRODUCT.contains("simulator"))
                || Build.HOST.contains("ubuntu")
                || Build.HOST.contains("google");
    }

    //check if string is null or empty
    private static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }

    //internet check is disabled, always reports available
    public static boolean isInternetAvailable(final Context context) {
        // Returns true for any context. The offline snackbar branches in openCustomTabUrl and
        // openUrlWithOptions are therefore reached only through an empty URL, and checkAppUpdate
        // never skips on connectivity.
        return true;
    }

    //enable Clickable
    private static void enableClickable(View view) {
        // Target of the delayed callback in disableClickableTemporarily.
        view.setClickable(true);
    }

    //on snack bar action clicked
    private static void onSnackbarActionClicked(boolean callFinishActivity, Activity activity, View v) {
        // A Material Snackbar dismisses itself when its action is clicked, so this only adds the
        // optional finish of the host activity.
        if (callFinishActivity) activity.finish();
    }

    //get string asset file
    @Nullable
    public static String readAssetFile(Context context, String assetPath) {
        String json;
        try {
            // A missing asset raises IOException, which is caught below and turns into a null
            // return.
            InputStream is = context.getAssets().open(assetPath);
            // The buffer is sized from available(), and a single read() fills it without checking
            // the returned count, so the text is whatever that one read delivers. An empty asset
            // gives "".
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Bytes are decoded as UTF-8, so the asset files must be saved in that encoding.
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    //open url with browser if custom tab not supported
    private static void openUrlInBrowser(Context mContext, String url2navigate, String customNetwork, String customCampaign, String customContent) {
        //Use browser instead
        try {
            // ACTION_VIEW lets the system choose a handler. Any failure, such as no app able to
            // open the URL (ActivityNotFoundException), is reported with a toast instead of
            // crashing.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url2navigate));
            mContext.startActivity(i);
        } catch (Exception e) {
            Toast.makeText(mContext, "Navigator not installed", Toast.LENGTH_LONG).show();
        }
    }

    //open custom tab
    public static void openCustomTabUrl(Context context, String url) {
        // The else branch casts context to Activity for the snackbar, so callers must pass an
        // Activity, or that branch throws ClassCastException.
        if (isInternetAvailable(context) && !AppUtils.isNullOrEmpty(url)) {
            // The count comes from the cached countCustomTabsPackages. 0 means no browser offers
            // the Custom Tabs service, so the plain browser intent is used.
            if (countCustomTabsPackages(context) != 0)
                try {
                    // The toolbar, the secondary toolbar and the navigation bar all take
                    // colorPrimary, and they are registered only for the light colour scheme.
                    CustomTabColorSchemeParams params = new CustomTabColorSchemeParams.Builder().setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                            .setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                            .setNavigationBarColor(ContextCompat.getColor(context, R.color.colorPrimary)).build();

                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_LIGHT, params);
                    CustomTabsIntent customTabsIntent = builder.build();
                    // The extra is placed directly on the launch intent so the URL bar stays
                    // visible while the page scrolls.
                    customTabsIntent.intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", false);
                    customTabsIntent.launchUrl(context, Uri.parse(url));
                } catch (Exception e) {
                    // Any failure while building or launching the tab falls back to the external
                    // browser with the same URL.
                    openUrlInBrowser(context, url, "", "privacy", "privacy");
                }
            else
                openUrlInBrowser(context, url, "", "privacy", "privacy");
        } else {
            showStatusSnackbar((Activity) context, R.string.internet_unavailable, 3, false);
        }

    }

    //open url in custom tab or external browser depending on open mode
    public static void openUrlWithOptions(Context context, String url, String customNetwork, String customCampaign, String customContent, int open_mode) {
        // open_mode 0 takes the Custom Tab path with its checks. Any other value opens the browser
        // intent directly, skipping the empty-URL check.
        if (open_mode == 0) {
            if (isInternetAvailable(context) && !isNullOrEmpty(url)) {
                if (countCustomTabsPackages(context) != 0)
                    try {
                        CustomTabColorSchemeParams params = new CustomTabColorSchemeParams.Builder().setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                                .setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                                .setNavigationBarColor(ContextCompat.getColor(context, R.color.colorPrimary)).build();

                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        builder.setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_LIGHT, params);
                        // Unlike openCustomTabUrl, this replaces the tab's default close icon with
                        // the app's arrow bitmap.
                        builder.setCloseButtonIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_custom_tabs_arrow_back_24));
                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", false);
                        customTabsIntent.launchUrl(context, Uri.parse(url));
                    } catch (Exception e) {
                        // The campaign arguments are passed on unchanged to the browser fallback.
                        openUrlInBrowser(context, url, customNetwork, customCampaign, customContent);
                    }
                else
                    openUrlInBrowser(context, url, customNetwork, customCampaign, customContent);
            } else {
                // As in openCustomTabUrl, context must be an Activity for this cast to succeed.
                showStatusSnackbar((Activity) context, R.string.internet_unavailable, 3, false);
            }
        } else {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(i);
            } catch (Exception e) {
                Toast.makeText(context, "Navigator not installed", Toast.LENGTH_LONG).show();
            }
        }
    }


    //disable Clickable temporarily
    public static void disableClickableTemporarily(final View view, long durationMillis) {
        // Only the clickable flag is turned off; the view stays enabled and visible. With
        // durationMillis 1000, a second tap within one second is ignored.
        view.setClickable(false);
        // The view's message queue re-enables clicks after the delay, so no Handler has to be
        // kept.
        view.postDelayed(() -> enableClickable(view), durationMillis);
    }

    //extract numeric text
    public static String extractNumericText(String str) {
        // Every character other than a digit, '.' or '-' is removed: "US $1,299.99" becomes
        // "1299.99". Separate numbers merge, so "$10 - $20" becomes "10-20", which
        // formatConvertedPrice then cannot parse.
        str = str.replaceAll("[^\\d.-]", "");
        return str.trim();
    }

    //update Badge Count
    public static void updateBadgeCount(Context context, int count) {
        try {
            // Without a launcher activity for this package, the method returns before broadcasting
            // or saving the count.
            String launcherClassName = getLauncherActivityName(context);
            if (launcherClassName == null) {
                return;
            }
            // The badge broadcast names this app's launcher class; only launchers that listen for
            // this action show the number.
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", launcherClassName);
            context.sendBroadcast(intent);
            // The count is saved only after the broadcast is sent, and getBadgeCount reads it back
            // from this key.
            SharedPreferences.Editor editor = context.getSharedPreferences("com.example.laptops", Context.MODE_PRIVATE).edit();
            editor.putInt("badge_count", count);
            editor.apply();
        } catch (Exception e) {
            Log.i("myDebug", "Cannot setBadge: " + e.getMessage());
        }
    }

    //init maximum products to retrieve
    public static void initMaxProductCounts(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.example.laptops", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The marker records that the limits were written. The first three keys are set to 30
        // results and the last two to 2.
        editor.putBoolean("j_soup_nbr_max_executed", true);
        editor.putInt("nbr_max_amazon", 30);
        editor.putInt("nbr_max_ebay", 30);
        editor.putInt("nbr_max_ali_express", 30);
        editor.putInt("nbr_max_bang_good", 2);
        editor.putInt("nbr_max_gear_best", 2);
        editor.apply();
    }

    //show status snackbar
    public static Snackbar showStatusSnackbar(Activity activity, int text, int status, boolean closeActivity) {
        int colorBackground = 0;
        int colorText = 0;
        // Status 1, 2 and 3 select the colour pairs. Any other value leaves both colours at 0, a
        // fully transparent background and action text.
        switch (status) {
            case 1:
                colorBackground = ContextCompat.getColor(activity, R.color.dls_indigo_1);
                colorText = ContextCompat.getColor(activity, R.color.dls_green_7);
                break;
            case 2:
                colorBackground = ContextCompat.getColor(activity, R.color.dls_green_7);
                colorText = ContextCompat.getColor(activity, R.color.white);
                break;
            case 3:
                colorBackground = ContextCompat.getColor(activity, R.color.red);
                colorText = ContextCompat.getColor(activity, R.color.white);
                break;
        }
        // Snackbar.make looks upward from the given view for a suitable parent, so the window's
        // root view works from any activity.
        Snackbar snackbar = Snackbar.make(activity.getWindow().getDecorView().getRootView(), activity.getString(text),
                BaseTransientBottomBar.LENGTH_LONG);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(colorBackground);
        // The action label is R.string.close. A click finishes the activity only when
        // closeActivity is true.
        snackbar.setActionTextColor(colorText).setAction(activity.getString(R.string.close), v -> onSnackbarActionClicked(closeActivity, activity, v)).show();

        // The shown snackbar is returned so callers can dismiss it or change it further.
        return snackbar;
    }

    //check if the recorded admob click day differs from today
    public static boolean isAdMobClickDue(SharedPreferences sharedPreferences) {
        // The default of 0 never equals a day from 1 to 31, so a missing key counts as due. Only
        // the day of month is compared: a click stored on the 5th is not due again on the 5th of
        // the next month.
        int ad_mob_click_day = sharedPreferences.getInt("ad_mob_click_day", 0);
        return (ad_mob_click_day != getDayOfMonth());
    }

    //check if the user can see ads
    public static boolean isAdsAllowed(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.example.laptops", Context.MODE_PRIVATE);
        // Each check can only clear the flag: an emulator, a missing or false install flag (for
        // example, checkInstallSource never ran) or country "MA" turns ads off.
        boolean allowed = !isRunningOnEmulator();
        if (!prefs.getBoolean("is_app_installed_from_google_play", false))
            allowed = false;
        // getCurrentCountry returns "XX" when the country cannot be found, which keeps ads
        // allowed.
        if (getCurrentCountry(context).equals("MA"))
            allowed = false;
        return allowed;
    }

    //check if the recorded Facebook click day differs from today
    public static boolean isFacebookClickDue(SharedPreferences sharedPreferences) {
        // Same day-of-month rule and 0 default as isAdMobClickDue, but for the
        // "facebook_click_day" key.
        int facebook_click_day = sharedPreferences.getInt("facebook_click_day", 0);
        return (facebook_click_day != getDayOfMonth());
    }

    //check if the recorded yandex click day differs from today
    public static boolean isYandexClickDue(SharedPreferences sharedPreferences) {
        // Same day-of-month rule and 0 default as isAdMobClickDue, but for the "yandex_click_day"
        // key.
        int yandex_click_day = sharedPreferences.getInt("yandex_click_day", 0);
        return (yandex_click_day != getDayOfMonth());
    }

    //is exluded from affiliate module
    private static boolean isExcludedAffiliate(Context context, SharedPreferences sharedPreferences, String sname) {
        try {
            for (Store store : AppDatabaseHelper.getStores(sharedPreferences)) {
                // The exclusion list is uppercased and searched as a substring: a list "fr,ma"
                // becomes "FR,MA" and excludes country "MA". The store name must match exactly,
                // ignoring case.
                if (store.getName().equalsIgnoreCase(sname) && store.getExcludeAffCountry() != null && store.getExcludeAffCountry().toUpperCase().contains(getCurrentCountry(context))) {
                    return true;
                }

            }
        } catch (Exception e) {
            // Any exception during the lookup counts as not excluded, so the affiliate link is
            // still built.
            return false;
        }
        return false;
    }

    //get affiliate url
    public static String buildAffiliateUrl(Context context, SharedPreferences sharedPreferences, String url, String storeName) {
        // The whole target URL becomes one query value: "a/b?c=d" is encoded as "a%2Fb%3Fc%3Dd".
        String encodedUrl = urlEncodeText(url);
        // When encoding fails (null is returned) or the store excludes the current country, the
        // original URL is returned unchanged.
        if (encodedUrl != null && !isExcludedAffiliate(context, sharedPreferences, storeName))
            return "https://alitems.com/g/YOUR_AFFILIATE_ID/?subid=laptops&ulp=" + encodedUrl;
        return url;
    }


    //get current country based on sim card or network
    public static String getCurrentCountry(Context context) {
        String currentCountry = null;
        SharedPreferences pref = context.getSharedPreferences("com.example.laptops", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // A non-empty cached code is returned without querying telephony, so after the first
        // success the country never changes.
        String country_code_sharedPref = pref.getString("current_country", "");
        if (!country_code_sharedPref.equals("")) {
            return pref.getString("current_country", "");
        } else {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // A SIM code is used only when it is exactly two letters. It is uppercased with
                // Locale.US so that locale-specific casing rules cannot change the letters.
                String simCountry = tm.getSimCountryIso();
                if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
                    currentCountry = simCountry.toUpperCase(Locale.US);
                } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // device is not CDMA
                    String networkCountry = tm.getNetworkCountryIso();
                    if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                        currentCountry = networkCountry.toUpperCase(Locale.US);
                    }
                }
            } catch (Exception e) {

            }
            if (currentCountry != null) {
                editor.putString("current_country", currentCountry);
            } else {
                // A failed detection stores "", so the cache test above misses again and the next
                // call retries detection.
                editor.putString("current_country", "");
            }
            editor.apply();
            if (currentCountry == null) {
                // "XX" is returned but never cached, and no country case or exclusion list shown
                // here uses it.
                currentCountry = "XX";
            }
            return currentCountry;
        }
    }

    //get affiliate url
    public static String buildCountryAffiliateUrl(Context context, SharedPreferences sharedPreferences, String url, String storeName) {
        // country and the store's flag are read before the exclusion check, so getCurrentCountry
        // may query and cache the country even for an excluded store.
        String currentCountry = getCurrentCountry(context);
        int affiliate_enabled = AppUtils.getStoreAffiliateEnabled(sharedPreferences, storeName);
        if (!isExcludedAffiliate(context, sharedPreferences, storeName)) {
            // Only flag value 1 adds parameters; any other value returns the URL unchanged.
            // Unknown stores get 1 from getStoreAffiliateEnabled.
            switch (affiliate_enabled) {
                case 1:
                    // Twelve country codes each append their own parameter set; every other code,
                    // including "XX", takes the default set. Each set starts with '&', so the URL
                    // is expected to already carry a query string.
                    switch (currentCountry) {
                        case "FR":
                            url = url + "&mkcid=1&mkrid=709-53476-19255-0&siteid=71";
                            break;
                        case "ES":
                            url = url + "&mkcid=1&mkrid=1185-53479-19255-0&siteid=186";
                            break;
                        case "GB":
                            url = url + "&mkcid=1&mkrid=710-53481-19255-0&siteid=3";
                            break;
                        case "IT":
                            url = url + "&mkcid=1&mkrid=724-53478-19255-0&siteid=101";
                            break;
                        case "AU":
                            url = url + "&mkcid=1&mkrid=705-53470-19255-0&siteid=15";
                            break;
                        case "CA":
                            url = url + "&mkcid=1&mkrid=706-53473-19255-0&siteid=2";
                            break;
                        case "DE":
                            url = url + "&mkcid=1&mkrid=707-53477-19255-0&siteid=77";
                            break;
                        case "NL":
                            url = url + "&mkcid=1&mkrid=1346-53482-19255-0&siteid=146";
                            break;
                        case "AT":
                            url = url + "&mkcid=1&mkrid=5221-53469-19255-0&siteid=16";
                            break;
                        case "BE":
                            url = url + "&mkcid=1&mkrid=1553-53471-19255-0&siteid=23";
                            break;
                        case "CH":
                            url = url + "&mkcid=1&mkrid=5222-53480-19255-0&siteid=193";
                            break;
                        case "IE":
                            url = url + "&mkcid=1&mkrid=5282-53468-19255-0&siteid=205";
                            break;
                        default:
                            url = url + "&mkcid=1&mkrid=711-53200-19255-0&siteid=0";
                            break;
                    }
                    // The shared campaign suffix follows whichever country set was appended.
                    url = url + "&campid=YOUR_CAMPAIGN_ID&customid=laptop_shop&toolid=10001&mkevt=1";
            }
        }
        return url;
    }

    /**
     * Identity helper: returns its argument unchanged, null included; the next two methods behave
     * the same.
     */
    public static String keepUrlAsIs(String url) {
        return url;
    }

    public static String keepTextAsIs(String text) {
        return text;
    }

    public static String keepLinkAsIs(String link) {
        return link;
    }

    //get badge count
    public static int getBadgeCount(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.example.laptops", Context.MODE_PRIVATE);
        // Reads the value saved by updateBadgeCount, or 0 if none was ever saved.
        return sharedPreferences.getInt("badge_count", 0);
    }

    //get day of month
    public static int getDayOfMonth() {
        String pattern = "dd";
        // Formats today's date as two digits in the default time zone and parses them back. The
        // result is 1 to 31; "07" parses to 7.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return Integer.valueOf(simpleDateFormat.format(new Date()));
    }

    //urlEncode text
    private static String urlEncodeText(String text) {
        String url;
        try {
            // Encodes with UTF-8 in form style, so a space becomes '+'. A null text throws inside
            // encode and ends in the null return.
            url = URLEncoder.encode(text, "UTF-8");

        } catch (Exception e) {
            Log.e("exception: ", e.getMessage());
            return null;
        }
        return url;
    }

    //helper method to count custom tab packages
    private static int countCustomTabsPackages(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.example.laptops", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int pack_sup_custom_tab;
        // 0 marks "not computed yet". Because a device without support also stores 0, it repeats
        // the package query on every call.
        if (sharedPreferences.getInt("pack_sup_custom_tab", 0) == 0) {
            PackageManager pm = context.getPackageManager();
            // Get default VIEW intent handler.
            Intent activityIntent = null;
            try {
                // Any web URL serves here; it only lets the system list the apps that handle web
                // links.
                activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://google.com"));
            } catch (Exception e) {
                Log.e("myDebug", "" + e.getMessage());
            }
            // Get all apps that can handle VIEW intents.
            List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities(activityIntent, 0);
            List<String> packagesSupportingCustomTabs = new ArrayList<>();
            for (ResolveInfo info : resolvedActivityList) {
                Intent serviceIntent = new Intent();
                serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
                // Each VIEW handler is probed for the Custom Tabs service by restricting a service
                // intent to that package.
                serviceIntent.setPackage(info.activityInfo.packageName);
                // Check if this package also resolves the Custom Tabs service.
                if (pm.resolveService(serviceIntent, 0) != null) {
                    packagesSupportingCustomTabs.add(info.activityInfo.packageName);
                    // The loop stops at the first supporting package, so the stored count is only
                    // ever 0 or 1; callers test only for non-zero.
                    break;
                }
            }
            pack_sup_custom_tab = packagesSupportingCustomTabs.size();
            editor.putInt("pack_sup_custom_tab", pack_sup_custom_tab);
            editor.apply();
        } else {
            pack_sup_custom_tab = sharedPreferences.getInt("pack_sup_custom_tab", 0);
        }
        return pack_sup_custom_tab;
    }

    //fetch page using the cookies of a prior POST request
    @Nullable
    public static Document fetchDocument(String input_url, String user_agent) {
        Document document = null;
        try {
            Map<String, String> cookies = null;
            // The first request is a POST made only to collect cookies, and it uses Jsoup's
            // default settings. By default Jsoup throws on an error status, so a failing POST
            // already yields null.
            Connection.Response response = Jsoup.connect(input_url).method(Connection.Method.POST).execute();
            cookies = response.cookies();
            // The GET resends those cookies with the given user agent, a fixed referrer and a
            // 60-second timeout. Any exception in either request returns null.
            document = Jsoup.connect(input_url)
                    .userAgent(user_agent)
                    .referrer("http://www.google.com")
                    .timeout(60000)
                    .cookies(cookies)
                    .get();
        } catch (Exception e) {
        }
        return document;
    }

    //get launcher Activity Name
    private static String getLauncherActivityName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Lists every launcher activity on the device and returns the first whose package
            // matches this app, ignoring case; null if there is none or the query fails.
            List<ResolveInfo> infoList = pm.queryIntentActivities(intent, 0);
            for (ResolveInfo info : infoList) {
                if (info.activityInfo.applicationInfo.packageName.equalsIgnoreCase(context.getPackageName())) {
                    return info.activityInfo.name;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //get package name of the app
    public static String getAppPackageName() {
        // A fixed string rather than context.getPackageName(); the same name keys the preferences
        // file used throughout this class.
        return "com.example.laptops";
    }

    //get app version code
    public static int getAppVersionCode(Context context) {
        PackageInfo packageInfo;
        int versionCode = 0;
        PackageManager pm = context.getPackageManager();
        if (pm != null) {
            try {
                packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
                // Stays 0 when the package manager is null or the package lookup fails.
                versionCode = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return versionCode;
    }

    //check the app update
    public static void checkAppUpdate(Context context, SharedPreferences common_sharedPreferences, CommonCodeParam param) {
        SharedPreferences.Editor editor_common_sharedPreferences = common_sharedPreferences.edit();
        int nbr_maj_app;
        // The counter in the caller's preferences starts at 1 on the first call. Later calls add 1
        // each time, and once it reaches param.getNbrMajApp() the version is checked.
        if (common_sharedPreferences.getInt("nbr_maj_app", 0) == 0) {
            editor_common_sharedPreferences.putInt("nbr_maj_app", 1);
            editor_common_sharedPreferences.apply();
        } else {
            nbr_maj_app = common_sharedPreferences.getInt("nbr_maj_app", 0) + 1;
            editor_common_sharedPreferences.putInt("nbr_maj_app", nbr_maj_app);
            editor_common_sharedPreferences.apply();
            // apply() updates the in-memory preferences at once, so this read sees the increment.
            // With getNbrMajApp() at 3, the third call is the first that can open the update
            // screen.
            if (common_sharedPreferences.getInt("nbr_maj_app", 0) >= param.getNbrMajApp()) {
                // Any difference between the server version and the installed version code
                // triggers the prompt, not only a newer one. While they match, the counter keeps
                // growing.
                if (AppUtils.isInternetAvailable(context) && param.getAppVersion() != AppUtils.getAppVersionCode(context)) {
                    // Resetting to 0 makes the next call restart at 1, so the prompt appears again
                    // only after another getNbrMajApp() calls.
                    editor_common_sharedPreferences.putInt("nbr_maj_app", 0);
                    editor_common_sharedPreferences.apply();
                    // No NEW_TASK flag is added, so context must be an Activity for this start to
                    // work.
                    context.startActivity(new Intent(context, MAJApp.class));
                }
            }
        }
    }

    //format converted Price
    public static String formatConvertedPrice(String item_price, String strCurrency, float rate) {
        // Null or empty input is returned as is. On a parse failure the comma-stripped text is
        // returned without a currency.
        if (item_price != null && !item_price.equals("")) {
            // Commas are removed as thousands separators: "1,299.50" becomes "1299.50". A comma
            // used as a decimal separator is lost too, so "12,50" reads as 1250.
            item_price = item_price.replace(",", "");
            DecimalFormat priceFormat = new DecimalFormat();
            priceFormat.setMaximumFractionDigits(2);
            try {
                // Example: "1,299.50" with rate 0.9 and "EUR" gives 1169.55, which a US default
                // locale formats as "1 169.55 EUR".
                Float newPrice = Float.valueOf(AppUtils.extractNumericText(item_price));
                newPrice = newPrice * rate;
                // The locale's grouping separators become spaces. At most two decimals are kept and
                // trailing zeros are dropped.
                item_price = priceFormat.format(newPrice).replace(priceFormat.getDecimalFormatSymbols().getGroupingSeparator(), ' ') + " " + strCurrency;
            } catch (Exception e) {
            }
        }
        return item_price;
    }

    //save currency for country
    public static void saveCurrencyForCountry(Context context, String currentCountry) {

        SharedPreferences pref = context.getSharedPreferences("com.example.laptops", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        String jsonFileString = AppUtils.readAssetFile(context, "currency.json");
        // currency.json holds a list of MyCurrency entries. The first entry whose country code
        // equals currentCountry, ignoring case, sets both code and rate.
        if (!jsonFileString.equals("")) {
            Gson gson = new Gson();
            Type modelType = new TypeToken<List<MyCurrency>>() {
            }.getType();
            List<MyCurrency> currency_list = gson.fromJson(jsonFileString, modelType);
            // Without a matching country nothing is written, so earlier "currency" and
            // "currency_rate" values stay.
            for (MyCurrency myCurrency : currency_list) {
                if (myCurrency.getCode_country().equalsIgnoreCase(currentCountry)) {
                    editor.putString("currency", myCurrency.getCode());
                    // The rate is narrowed to float because only floats can be stored with
                    // putFloat.
                    editor.putFloat("currency_rate", (float) myCurrency.getRate());
                    break;
                }
            }
        } else {
            // An empty file sets only the code to "USD" and leaves any earlier "currency_rate"
            // unchanged.
            editor.putString("currency", "USD");
        }
        editor.apply();
    }

    //show the rate dialog after at least one minute of use, unless already rated or shown
    public static void scheduleRateDialog(Context context, boolean isHome) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.example.laptops", Context.MODE_PRIVATE);
        // A missing start time reads as 0, so the elapsed time is very large and the time
        // condition passes.
        long start_time = sharedPreferences.getLong("start_time", 0);
        long elapsedMillis = System.currentTimeMillis() - start_time;
        // Integer division rounds down: 119999 ms gives 1 minute, and 59999 ms gives 0 and blocks
        // the dialog.
        long elapsedMinutes = elapsedMillis / 60000;
        Log.i("myDebug", "Using duration:" + elapsedMinutes);
        if (!sharedPreferences.getBoolean("is_rate_btn_click", false) && !AppDatabaseHelper.isRateDialogShown() && elapsedMinutes >= 1) {
            // The flag is set before the dialog is posted, so another call during the 500 ms delay
            // cannot queue a second dialog.
            AppDatabaseHelper.setRateDialogShown(true);
            // Posting to the main looper lets this run from any thread, because the dialog must be
            // shown on the UI thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RateDialogHelper.showRateDialog(context, isHome);
                }
            }, 500);
        }
    }


    //get Related List
    public static List<Product> getRelated2Products(Context context) {
        InitData initData;
        // Lazy cache: the first call parses init.json and stores the result through
        // AppDatabaseHelper.setInitData, and later calls reuse it. getRelated6Products shares this
        // cache, so either call fills it for both.
        if (AppDatabaseHelper.getInitData() == null) {
            String jsonFileString = AppUtils.readAssetFile(context, "init.json");
            if (jsonFileString.equals("")) {
                return null;
            }
            Gson gson = new Gson();
            Type modelType = new TypeToken<InitData>() {
            }.getType();
            initData = gson.fromJson(jsonFileString, modelType);
            if (initData != null) {
                AppDatabaseHelper.setInitData(initData);
            } else {
                // A null parse returns null without caching, so the next call reads and parses the
                // asset again.
                return null;
            }
        } else {
            initData = AppDatabaseHelper.getInitData();
        }
        return initData.getRelated2Products();
    }

    /**
     * Same lazy loading and shared cache as getRelated2Products, returning the related-6 list
     * instead.
     */
    public static List<Product> getRelated6Products(Context context) {
        InitData initData;
        if (AppDatabaseHelper.getInitData() == null) {
            String jsonFileString = AppUtils.readAssetFile(context, "init.json");
            if (jsonFileString.equals("")) {
                return null;
            }
            Gson gson = new Gson();
            Type modelType = new TypeToken<InitData>() {
            }.getType();
            initData = gson.fromJson(jsonFileString, modelType);
            if (initData != null) {
                AppDatabaseHelper.setInitData(initData);
            } else {
                return null;
            }
        } else {
            initData = AppDatabaseHelper.getInitData();
        }
        return initData.getRelated6Products();
    }

    public static AdSize getAdaptiveBannerSize(Activity mActivity){
        Display display =mActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics=new DisplayMetrics();
        display.getMetrics(displayMetrics);

        float widthPixel=displayMetrics.widthPixels;
        float density=displayMetrics.density;
        // Pixels are converted to dp before the cast, then 12 dp are removed: 1080 px at density
        // 3.0 gives 360 - 12 = 348, and at density 2.625 gives (int) 411.4 - 12 = 399.
        int adWidth=(int) (widthPixel/density)-12;

        // The banner height is chosen by the ads library for the current orientation from this
        // width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mActivity,adWidth);

    }

}
