/*
 * Lets code outside FavoriteProductListAdapter supply its NotificationApi and SharedPreferences
 * after construction, one field per static call.
 */
package com.calrelia.laptops.adapter;

import android.content.SharedPreferences;

import api.NotificationApi;

/**
 * Writes FavoriteProductListAdapter fields directly; neither setter checks for null.
 */
public final class FavoriteProductListAdapterFields {
  /**
   * Each call overwrites whatever value the adapter already held, so the last call wins.
   */
  public static void setNotificationApi(FavoriteProductListAdapter instance, NotificationApi notificationApi) {
    instance.notificationApi = notificationApi;
  }

  public static void setPreferences(FavoriteProductListAdapter instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
