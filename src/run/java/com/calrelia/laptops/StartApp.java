package com.calrelia.laptops;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrelia.laptops.ui.homepage.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the app as its host does (the application of the manifest, then the launcher activity)
 * and prints the texts that the home screen shows. Run: see README.md.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h2400dp")
public class StartApp {

    @Test
    public void start() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        System.out.println("== " + home.getApplication().getClass().getName() + " started " + home.getClass().getName());
        print(home.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), view instanceof androidx.recyclerview.widget.RecyclerView ? indent + "  " : indent);
            }
        }
    }
}
