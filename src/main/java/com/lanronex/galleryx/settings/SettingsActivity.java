/*
 * Settings screen hosted by NavHostActivity, which reads the layout and nav-host ids through the
 * two getters. onCreate fetches the analytics instance after the base setup.
 */
package com.lanronex.galleryx.settings;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanronex.galleryx.R;

import kotlin.jvm.internal.Intrinsics;

import analytics.AnalyticsProvider;

import app.nav.NavHostActivity;

public final class SettingsActivity extends NavHostActivity {
    public final int layoutId = R.layout.activity_settings;
    public final int navHostId = R.id.settings_nav_host;
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.firebaseAnalytics = AnalyticsProvider.get();
    }

    @Override
    public final int getNavHostId() {
        return this.navHostId;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    /**
     * Throws an uninitialized-property error if called before onCreate has assigned the instance.
     */
    public final FirebaseAnalytics getFirebaseAnalytics() {
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            return firebaseAnalytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }
}
