/*
 * Static setters that assign a SharedPreferences and its Editor to an existing CategoryListAdapter
 * after it has been constructed.
 */
package com.calrelia.laptops.adapter;

import android.content.SharedPreferences;

public final class CategoryListAdapterFields {
  public static void setEditor(CategoryListAdapter instance, SharedPreferences.Editor editor) {
    instance.editor = editor;
  }

  public static void setPreferences(CategoryListAdapter instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
