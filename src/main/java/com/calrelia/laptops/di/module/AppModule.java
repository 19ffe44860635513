package com.calrelia.laptops.di.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.calrelia.laptops.ConApplication;
import com.calrelia.laptops.R;

import api.NotificationApi;
import app.util.AppUtils;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * What the graph provides: the app's preferences (the file that AppUtils uses) and their editor,
 * the resources, and the notifications backend.
 */
public class AppModule {

    private final ConApplication application;

    public AppModule(ConApplication application) {
        this.application = application;
    }

    public SharedPreferences providePreferences() {
        return application.getSharedPreferences(AppUtils.getAppPackageName(), Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor provideEditor(SharedPreferences preferences) {
        return preferences.edit();
    }

    public Resources provideResources() {
        return application.getResources();
    }

    public NotificationApi provideNotificationApi() {
        return new Retrofit.Builder()
                .baseUrl(application.getString(R.string.notification_base_url))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(NotificationApi.class);
    }
}
