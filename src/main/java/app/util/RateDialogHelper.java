/*
 * Builds and shows the rate-the-app alert. Its positive button stores a flag in the app's private
 * preferences and then opens the store page. openStorePage can also be called on its own.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.calrelia.laptops.R;

/**
 * The dialog that asks the user to rate the app.
 */
public class RateDialogHelper {

    /**
     * "Rate" records the click (AppUtils.scheduleRateDialog then never shows the dialog again) and
     * opens the store page; "Later" closes the dialog, and away from the home screen the calling
     * activity too.
     */
    public static void showRateDialog(Context context, boolean isHome) {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.rate_title, context.getString(R.string.app_name)))
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate, (dialog, which) -> {
                    // Written with apply(), so the in-memory preferences change at once and the
                    // store page opens without waiting for the disk write.
                    context.getSharedPreferences(AppUtils.getAppPackageName(), Context.MODE_PRIVATE).edit()
                            .putBoolean("is_rate_btn_click", true)
                            .apply();
                    openStorePage(context);
                })
                .setNegativeButton(R.string.later, (dialog, which) -> {
                    dialog.dismiss();
                    // The instanceof check lets a non-activity context through without a failed
                    // cast; in that case only the dialog closes.
                    if (!isHome && context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                })
                .show();
    }

    /** Opens the app's page of the store in the browser. */
    public static void openStorePage(Context context) {
        // The link is built from context.getPackageName(), so it always points at the installed
        // app's own page.
        AppUtils.openUrlWithOptions(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName(), "", "", "", 1);
    }
}
