/*
 * Hosts the About screen's navigation graph and holds the analytics instance its fragments log
 * through. The base class reads the layout and nav host ids through the two getters. onCreate
 * fills firebaseAnalytics from AnalyticsProvider, and getFirebaseAnalytics throws if it is read
 * before that.
 */
package com.lanronex.galleryx.about;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanronex.galleryx.R;

import kotlin.jvm.internal.Intrinsics;

import analytics.AnalyticsProvider;

import app.nav.NavHostActivity;

public final class AboutActivity extends NavHostActivity {

    public final int navHostId = R.id.nav_host;
    public final int layoutId = R.layout.activity_about;

    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = AnalyticsProvider.get();
    }

    @Override
    public final int getNavHostId() {
        return navHostId;
    }

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    public final FirebaseAnalytics getFirebaseAnalytics() {
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            return firebaseAnalytics;
        }
        // Reached only when onCreate has not yet assigned the field; this call always throws.
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        // Never runs, because the call above always throws; it only lets the method end without a
        // return value.
        throw null;
    }
}
