package com.lanronex.galleryx.onboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.lanronex.galleryx.gallery.GalleryActivity;
import com.lanronex.galleryx.gallery.SplashActivity;
import com.lanronex.galleryx.host.GalleryHost;
import com.lanronex.galleryx.testing.MediaFiles;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.List;

/** J02 (launch through the splash) and J03 (media-permission onboarding). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PermissionsOnboardingTest {
    /** Closes the activities that the test started, so that none is still laid out when the next test sets up. */
    @After
    public void closeStartedActivities() {
        GalleryHost.closeAll();
    }

    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The launcher's activity is the splash, which opens the gallery and leaves the back stack. */
    @Test
    public void launcherOpensTheGalleryThroughTheSplash() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        assertEquals(SplashActivity.class.getName(), launcher.activityInfo.name);

        Activity splash = GalleryHost.launch(new Intent(app, SplashActivity.class));

        assertTrue(splash.isFinishing());
        assertEquals(GalleryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Without media access the gallery opens the onboarding screen; its button asks the system for
     * the missing permissions; once they are granted the screen closes and the gallery loads.
     */
    @Test
    public void onboardingAsksForAccessThenTheGalleryLoads() throws Exception {
        MediaFiles.image(new File(folder.getRoot(), "a.png"), 20, 20, Color.RED, System.currentTimeMillis());

        Activity shown = GalleryHost.start(folder.getRoot(), false);
        assertEquals(PermissionsActivity.class, shown.getClass());
        assertArrayEquals(MEDIA, shown.getIntent().getStringArrayExtra("missing_permissions"));
        View allow = GalleryHost.withText(shown.getWindow().getDecorView(), "Allow access");
        allow.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(shown).getLastRequestedPermission();
        assertArrayEquals(MEDIA, request.requestedPermissions);
        assertEquals(6319342, request.requestCode);

        shadowOf(app).grantPermissions(MEDIA);
        shown.onRequestPermissionsResult(request.requestCode, MEDIA, new int[]{0, 0, 0});
        assertTrue(shown.isFinishing());
        GalleryActivity gallery = GalleryHost.returnTo(GalleryActivity.class);

        assertEquals(1, ((List<?>) gallery.getViewModel().mediaItems.getValue()).size());
    }

    /**
     * When the system wants a rationale, the screen offers the app's settings instead of a request;
     * a request refused in full or in part keeps the screen; Back with access still missing sends
     * the task back.
     */
    @Test
    public void rationaleRefusalAndBackWhileMissing() {
        Intent intent = new Intent(app, PermissionsActivity.class).putExtra("missing_permissions", MEDIA);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(MEDIA[0], true);
        PermissionsActivity rationale = (PermissionsActivity) GalleryHost.launch(intent);
        GalleryHost.settle();
        View root = rationale.getWindow().getDecorView();
        assertNull(GalleryHost.withText(root, "Allow access"));
        GalleryHost.withText(root, "Open settings").performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());
        assertNull(shadowOf(rationale).getLastRequestedPermission());

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(MEDIA[0], false);
        PermissionsActivity refused = (PermissionsActivity) GalleryHost.launch(intent);
        refused.onRequestPermissionsResult(6319342, MEDIA, new int[]{-1, -1, -1});
        assertFalse(refused.isFinishing());
        shadowOf(app).grantPermissions(MEDIA[0]);
        refused.onRequestPermissionsResult(6319342, MEDIA, new int[]{0, -1, -1});
        assertFalse(refused.isFinishing());
        refused.onBackPressed(); // the system's Back key
        assertTrue(refused.isFinishing());
        assertTrue(shadowOf(refused).isTaskMovedToBack());
    }
}
