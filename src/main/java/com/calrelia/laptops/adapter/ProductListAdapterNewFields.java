package com.calrelia.laptops.adapter;

import android.content.SharedPreferences;

import api.NotificationApi;

/**
 * Writes ProductListAdapterNew fields directly. Nothing ties the editor to the preferences passed
 * in separately.
 */
public final class ProductListAdapterNewFields {
  public static void setEditor(ProductListAdapterNew instance, SharedPreferences.Editor editor) {
    instance.editor = editor;
  }

  public static void setNotificationApi(ProductListAdapterNew instance, NotificationApi notificationApi) {
    instance.notificationApi = notificationApi;
  }

  public static void setPreferences(ProductListAdapterNew instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
