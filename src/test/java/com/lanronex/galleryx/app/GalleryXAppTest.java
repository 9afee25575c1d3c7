/*
 * Checks under Robolectric that the application's onCreate reads theme_pref from the default
 * shared preferences and sets AppCompat's default night mode from it.
 */
package com.lanronex.galleryx.app;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryXAppTest {

    /** J01: the night mode stored in theme_pref applies at start; an unknown key gives the default theme's. */
    @Test
    public void startAppliesTheChosenNightMode() {
        GalleryXApp app = (GalleryXApp) RuntimeEnvironment.getApplication();
        // commit, unlike apply, returns only after the write, so the onCreate called by hand below
        // reads the new key.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("theme_pref", "dark").commit();
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("theme_pref", "no-such-theme").commit();
        app.onCreate();
        // The expected mode is that of AppTheme.DEFAULT, which is SYSTEM.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }
}
