/*
 * Checks with Robolectric that the application's component can inject a messaging service built by
 * the test. The api field must be filled, and the injected editor and preferences must act on the
 * same shared preferences file that the app opens by name.
 */
package com.calrelia.laptops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConApplicationTest {

    @Test
    public void theAppStartsAndItsGraphInjectsTheServiceFields() {
        ConApplication app = (ConApplication) RuntimeEnvironment.getApplication();
        MyFireBaseMessagingService service = Robolectric.buildService(MyFireBaseMessagingService.class).create().get();
        app.getAppComponent().inject(service);

        assertNotNull(service.api);
        // commit writes synchronously, so both reads below see "t1" at once.
        service.editor.putString("fcm_token", "t1").commit();
        // The injected preferences are the file that AppUtils uses.
        assertEquals("t1", app.getSharedPreferences("com.example.laptops", Context.MODE_PRIVATE).getString("fcm_token", ""));
        assertEquals("t1", service.preferences.getString("fcm_token", ""));
    }
}
