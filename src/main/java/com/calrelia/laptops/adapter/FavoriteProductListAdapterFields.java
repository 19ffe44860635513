package com.calrelia.laptops.adapter;

import android.content.SharedPreferences;

import api.NotificationApi;

/**
 * Writes FavoriteProductListAdapter fields directly. setRepository fills notificationApi, and
 * neither setter checks for null.
 */
public final class FavoriteProductListAdapterFields {
  public static void setRepository(FavoriteProductListAdapter instance, NotificationApi repository) {
    instance.notificationApi = repository;
  }

  public static void setPreferences(FavoriteProductListAdapter instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
