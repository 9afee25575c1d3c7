/*
 * Application entry point that builds the injected app component once, then applies the saved
 * night mode at startup. onCreate first calls inject, which requests the component from
 * componentHolder and then runs Application.onCreate. It then opens the preferences file named by
 * PreferenceNames and hands it to applyTheme.
 */
package com.lanronex.galleryx.app;

import preference.PreferenceNames;

import hilt.ApplicationComponentManager;

import supplier.AppComponentSupplier;

import generated.GeneratedComponentOwner;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.jvm.internal.Intrinsics;

import injection.AppInjector;

import theme.AppTheme;

public final class GalleryXApp extends Application implements GeneratedComponentOwner {
    /**
     * Keeps repeated inject calls from requesting the component more than once.
     */
    public boolean injected = false;

    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new AppComponentSupplier(this));

    public final void inject() {
        if (!injected) {
            injected = true;
            // Requesting the component creates it; getClass() only checks it is not null.
            ((AppInjector) componentHolder.generatedComponent()).getClass();
        }
        // Runs on every inject call, after the component exists, even when injected was already
        // true.
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentHolder.generatedComponent();
    }

    @Override
    public final void onCreate() {
        inject();
        SharedPreferences sharedPreferences = getSharedPreferences(PreferenceNames.defaultName(this), MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
        applyTheme(sharedPreferences);
    }

    /** Applies the night mode of the stored theme: at app start, and when the Theme setting changes. */
    public static void applyTheme(SharedPreferences sharedPreferences) {
        AppTheme.Companion.getClass();
        AppTheme defaultTheme = AppTheme.DEFAULT;
        // Returns the default theme's key when theme_pref has never been saved.
        String string = sharedPreferences.getString("theme_pref", defaultTheme.key);
        Intrinsics.checkNotNull(string);
        // An unknown key, such as a value stored by an older theme list, maps to null and falls
        // back to DEFAULT below.
        AppTheme theme = (AppTheme) AppTheme.BY_KEY.get(string);
        if (theme == null) {
            theme = defaultTheme;
        }
        // Sets the night mode for the whole app, not only for the current activity.
        AppCompatDelegate.setDefaultNightMode(theme.nightMode);
    }
}
