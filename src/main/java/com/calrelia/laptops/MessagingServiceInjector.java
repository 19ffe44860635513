package com.calrelia.laptops;

import android.content.SharedPreferences;

import api.NotificationApi;

/**
 * These setters write package-private fields directly, so this class must stay in the same package
 * as the service. Each call overwrites any earlier value.
 */
public final class MessagingServiceInjector {
    /**
     * Injects the target instance properties.
     *
     * @param instance the target instance.
     * @param value    the value to be injected in the instance property
     */

    public static void injectEditor(MyFireBaseMessagingService instance, SharedPreferences.Editor value) {

        instance.editor = value;

    }

    /**
     * Injects the target instance properties.
     *
     * @param instance the target instance.
     * @param value    the value to be injected in the instance property
     */

    public static void injectApi(MyFireBaseMessagingService instance, NotificationApi value) {

        instance.api = value;

    }

    /**
     * Injects the target instance properties.
     *
     * @param instance the target instance.
     * @param value    the value to be injected in the instance property
     */

    public static void injectPreferences(MyFireBaseMessagingService instance,
            SharedPreferences value) {

        instance.preferences = value;

    }
}
