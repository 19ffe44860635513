package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calrelia.laptops.R;
import com.calrelia.laptops.data.model.CommonCodeParam;
import com.calrelia.laptops.ui.homepage.HomePageActivity;
import com.calrelia.laptops.util.MAJApp;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateAndRateTest {

    private HomePageActivity activity;
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        preferences = activity.getSharedPreferences("com.example.laptops", Context.MODE_PRIVATE);
        AppDatabaseHelper.setRateDialogShown(false);
    }

    private static CommonCodeParam param(int nbrMajApp, int appVersion) {
        return new Gson().fromJson("{\"nbr_maj_app\":" + nbrMajApp + ",\"app_version\":" + appVersion + "}", CommonCodeParam.class);
    }

    @Test
    public void theUpdateScreenOpensOnTheCallThatReachesTheCountWhenTheVersionsDiffer() {
        AppUtils.checkAppUpdate(activity, preferences, param(3, 2));
        AppUtils.checkAppUpdate(activity, preferences, param(3, 2));
        assertNull(shadowOf(activity).getNextStartedActivity());
        AppUtils.checkAppUpdate(activity, preferences, param(3, 2));
        Intent update = shadowOf(activity).getNextStartedActivity();
        assertEquals(MAJApp.class.getName(), update.getComponent().getClassName());
        assertEquals(0, preferences.getInt("nbr_maj_app", -1));

        MAJApp screen = Robolectric.buildActivity(MAJApp.class, update).setup().get();
        assertEquals("A new version of Laptops is available.", ((TextView) screen.findViewById(R.id.tv_new_version)).getText().toString());
        screen.findViewById(R.id.btn_update).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.calrelia.laptops", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void theSameVersionNeverOpensTheUpdateScreen() {
        for (int i = 0; i < 4; i++) {
            AppUtils.checkAppUpdate(activity, preferences, param(2, 1));
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theRateDialogShowsOnceAndRateRecordsTheClick() {
        AppUtils.scheduleRateDialog(activity, true);
        AppUtils.scheduleRateDialog(activity, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(preferences.getBoolean("is_rate_btn_click", false));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void laterAwayFromHomeAlsoClosesTheCallingScreen() {
        RateDialogHelper.showRateDialog(activity, false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
