package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.calrelia.laptops.ui.homepage.HomePageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    private static final String URL = "https://shop.example/item?id=7";
    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        preferences = app.getSharedPreferences("com.example.laptops", Context.MODE_PRIVATE);
        preferences.edit().putString("stores", "[{\"name\":\"Amazon\",\"affiliate_enabled\":1,\"exclude_aff_country\":\"MA,DZ\"},"
                + "{\"name\":\"eBay\",\"affiliate_enabled\":0}]").commit();
        AppDatabaseHelper.setInitData(null);
    }

    private void country(String code) {
        preferences.edit().putString("current_country", code).commit();
    }

    @Test
    public void affiliateUrls() {
        String tail = "&campid=YOUR_CAMPAIGN_ID&customid=laptop_shop&toolid=10001&mkevt=1";
        country("FR");
        assertEquals("https://alitems.com/g/YOUR_AFFILIATE_ID/?subid=laptops&ulp=https%3A%2F%2Fshop.example%2Fitem%3Fid%3D7",
                AppUtils.buildAffiliateUrl(app, preferences, URL, "Amazon"));
        assertEquals(URL + "&mkcid=1&mkrid=709-53476-19255-0&siteid=71" + tail, AppUtils.buildCountryAffiliateUrl(app, preferences, URL, "Amazon"));
        assertEquals(URL, AppUtils.buildCountryAffiliateUrl(app, preferences, URL, "eBay"));
        country("GB");
        assertEquals(URL + "&mkcid=1&mkrid=710-53481-19255-0&siteid=3" + tail, AppUtils.buildCountryAffiliateUrl(app, preferences, URL, "Amazon"));
        country("JP");
        assertEquals(URL + "&mkcid=1&mkrid=711-53200-19255-0&siteid=0" + tail, AppUtils.buildCountryAffiliateUrl(app, preferences, URL, "Amazon"));
        country("MA");
        assertEquals(URL, AppUtils.buildAffiliateUrl(app, preferences, URL, "Amazon"));
        assertEquals(URL, AppUtils.buildCountryAffiliateUrl(app, preferences, URL, "Amazon"));
        assertEquals("eBay", AppUtils.findStoreByName("EB", preferences).getName());
    }

    @Test
    public void theCountryComesFromTheSimThenTheNetworkElseXxAndIsTriedAgain() {
        ShadowTelephonyManager telephony = shadowOf(app.getSystemService(TelephonyManager.class));
        telephony.setSimCountryIso("fr");
        assertEquals("FR", AppUtils.getCurrentCountry(app));
        country("");
        telephony.setSimCountryIso("");
        telephony.setNetworkCountryIso("de");
        assertEquals("DE", AppUtils.getCurrentCountry(app));
        country("");
        telephony.setNetworkCountryIso("");
        assertEquals("XX", AppUtils.getCurrentCountry(app));
        assertEquals("", preferences.getString("current_country", null));
        telephony.setSimCountryIso("ma");
        assertEquals("MA", AppUtils.getCurrentCountry(app));
    }

    @Test
    public void theCountrysCurrencyIsSavedAndNoMatchKeepsTheStoredRate() {
        AppUtils.saveCurrencyForCountry(app, "fr");
        AppUtils.saveCurrencyForCountry(app, "JP");
        assertEquals("EUR", preferences.getString("currency", ""));
        assertEquals(0.92f, preferences.getFloat("currency_rate", 0), 0.0001f);
    }

    @Test
    public void pricesAreConvertedAndGroupedAndOtherTextIsKept() {
        assertEquals("2 500 USD", AppUtils.formatConvertedPrice("1,250.00", "USD", 2));
        assertEquals("9.25 EUR", AppUtils.formatConvertedPrice("US $18.5", "EUR", 0.5f));
        assertEquals("N/A", AppUtils.formatConvertedPrice("N/A", "USD", 1));
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.FRANCE);
        try {
            assertEquals("2 500,5 EUR", AppUtils.formatConvertedPrice("1,250.25", "EUR", 2));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void theAssetsAreReadAndTheInitDataIsKeptAfterTheFirstRead() {
        assertEquals(3, AppUtils.loadCompareAutoCompleteList(app).size());
        assertEquals("HP Pavilion 15", AppUtils.getRelated2Products(app).get(1).getName());
        assertSame(AppDatabaseHelper.getInitData().getRelated6Products(), AppUtils.getRelated6Products(app));
        assertEquals(3, AppUtils.getRelated6Products(app).size());
    }

    @Test
    public void adsNeedAPlayStoreInstallAndACountryOtherThanMorocco() {
        country("FR");
        AppUtils.checkInstallSource(app);
        assertTrue(preferences.getBoolean("app_install_verify_executed", false));
        assertFalse(AppUtils.isAdsAllowed(app));
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        AppUtils.checkInstallSource(app);
        assertTrue(AppUtils.isAdsAllowed(app));
        country("MA");
        assertFalse(AppUtils.isAdsAllowed(app));
    }

    @Test
    public void aClickIsDueUnlessOneWasRecordedToday() {
        int today = AppUtils.getDayOfMonth();
        assertTrue(AppUtils.isYandexClickDue(preferences));
        preferences.edit().putInt("ad_mob_click_day", today).putInt("facebook_click_day", today % 28 + 1).commit();
        assertFalse(AppUtils.isAdMobClickDue(preferences));
        assertTrue(AppUtils.isFacebookClickDue(preferences));
    }

    @Test
    public void theBadgeCountIsBroadcastForTheLauncherAndKept() {
        AppUtils.updateBadgeCount(app, 4);
        assertEquals(4, AppUtils.getBadgeCount(app));
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(HomePageActivity.class.getName(), broadcast.getStringExtra("badge_count_class_name"));
    }

    @Test
    public void urlsOpenInTheBrowserOrACustomTabAndAnEmptyUrlShowsTheSnackbar() {
        HomePageActivity activity = Robolectric.setupActivity(HomePageActivity.class);
        AppUtils.openCustomTabUrl(activity, URL);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(URL, browser.getDataString());
        assertFalse(browser.hasExtra(CustomTabsIntent.EXTRA_SESSION));

        // A browser that offers the Custom Tabs service.
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ResolveInfo view = new ResolveInfo();
        view.activityInfo = new ActivityInfo();
        view.activityInfo.packageName = "com.browser";
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://google.com")), view);
        ResolveInfo tabs = new ResolveInfo();
        tabs.serviceInfo = new ServiceInfo();
        tabs.serviceInfo.packageName = "com.browser";
        packages.addResolveInfoForIntent(new Intent("android.support.customtabs.action.CustomTabsService").setPackage("com.browser"), tabs);
        AppUtils.openUrlWithOptions(activity, URL, "", "", "", 0);
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(URL, tab.getDataString());
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));

        AppUtils.openCustomTabUrl(activity, "");
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("No internet connection", text.getText().toString());
    }

    @Test
    public void knownCategoryNamesAreTranslatedAndOthersKept() {
        assertEquals("Desktop PC", AppUtils.translateCategoryName(app, "Desktop"));
        assertEquals("Tablets", AppUtils.translateCategoryName(app, "Tablets"));
    }
}
