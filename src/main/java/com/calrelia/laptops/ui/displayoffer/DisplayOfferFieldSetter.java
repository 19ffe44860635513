/*
 * Assigns four DisplayOffer fields from outside that class: the editor, the notification API, the
 * resources and the preferences. Each method is a bare assignment with no checks, and a null
 * instance throws NullPointerException.
 */
package com.calrelia.laptops.ui.displayoffer;

import android.content.SharedPreferences;
import android.content.res.Resources;

import api.NotificationApi;

public final class DisplayOfferFieldSetter {
public static void setEditor(DisplayOffer instance, SharedPreferences.Editor value) {
instance.editor=value;
}
public static void setNotificationApi(DisplayOffer instance, NotificationApi value) {
instance.notificationApi=value;
}
public static void setResources(DisplayOffer instance, Resources value) {
instance.resources=value;
}
public static void setPreferences(DisplayOffer instance, SharedPreferences value) {
instance.preferences=value;
}
}
