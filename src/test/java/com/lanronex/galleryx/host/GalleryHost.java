package com.lanronex.galleryx.host;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mediastore.ConsentActivity;
import mediastore.MediaStoreProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run under Robolectric: serves the media of a folder through the MediaStore
 * stand-in, grants the media permissions (unless -Dgalleryx.permissions=deny), starts the manifest's
 * launcher activity as the launcher does, follows each activity that is started, lets the app work,
 * printing the app's log, then saves the screen as a PNG (-Dgalleryx.png, default target/galleryx.png) and prints its texts.
 *
 *     mvn -B test -Dtest=GalleryHost -Dgalleryx.folder=/path/to/photos
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class GalleryHost {
    /** The activities that start(), launch() and answerAccessRequest() started, in order. */
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Test
    public void run() throws Exception {
        String folder = System.getProperty("galleryx.folder");
        if (folder == null) {
            throw new IllegalArgumentException("give the media folder as -Dgalleryx.folder=DIR");
        }
        ShadowLog.stream = System.out;
        Activity shown = start(new File(folder), !"deny".equals(System.getProperty("galleryx.permissions")));
        File png = new File(System.getProperty("galleryx.png", "target/galleryx.png"));
        savePng(shown, png);
        System.out.println("Screen: " + shown.getClass().getName() + ", saved as " + png.getAbsolutePath());
        for (String text : texts(shown.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }

    /** Starts the app from its launcher activity over the media of the folder; returns the activity on top. */
    public static Activity start(File folder, boolean grantPermissions) {
        Application app = RuntimeEnvironment.getApplication();
        MediaStoreProvider provider = new MediaStoreProvider(folder);
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        provider.attachInfo(app, info);
        ShadowContentResolver.registerProviderInternal("media", provider);
        if (grantPermissions) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(app, launcher.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity top = launch(launch);
        for (Intent next = nextStarted(app); next != null; next = nextStarted(app)) {
            top = launch(next);
        }
        return top;
    }

    /** Starts the activity that an intent the app started names, as the system does, and lets it work. */
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The user is back on the started activity of the type, as when the ones above it have finished:
     * it goes through pause and stop (which Robolectric skipped when it started the others) and comes
     * back to the front; then the app works.
     */
    public static <T extends Activity> T returnTo(Class<T> type) {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (type.isInstance(started.get(i).get())) {
                started.get(i).pause().stop().restart().start().resume();
                settle();
                return type.cast(started.get(i).get());
            }
        }
        throw new IllegalStateException("no " + type.getName() + " was started");
    }

    /** The controller that started the activity, to take it through pause and resume as the system does. */
    public static ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new IllegalStateException(activity + " was not started by start()");
    }

    /** Closes the activities that this host started, newest first. */
    public static void closeAll() {
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).close();
        }
        started.clear();
    }

    /** The next activity the app started, after letting it work; null when it started none. */
    private static Intent nextStarted(Application app) {
        settle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Runs the main looper until the app's background work has come back and nothing is left. */
    public static void settle() {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 20_000;
        while (System.currentTimeMillis() < deadline) {
            boolean ran = !shadowOf(Looper.getMainLooper()).isIdle();
            // the app's clock moves on with the real one, so that its delayed work comes due
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (ran) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 1_000) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * The system's part of a MediaStore access request (MediaStore.createDeleteRequest, createTrashRequest,
     * createWriteRequest): takes the activity's last intent-sender request, opens its consent screen
     * (stubs/mediastore/ConsentActivity), taps Allow or Deny as the user answers, and delivers the result
     * to the activity's onActivityResult with the request's code; then lets the app work.
     */
    public static void answerAccessRequest(Activity requester, boolean allow) {
        ShadowActivity.IntentSenderRequest request = shadowOf(requester).getLastIntentSenderRequest();
        Intent intent = shadowOf(((RoboIntentSender) request.intentSender).getPendingIntent()).getSavedIntent();
        Application app = RuntimeEnvironment.getApplication();
        if (intent.filterEquals(shadowOf(app).peekNextStartedActivity())) {
            shadowOf(app).getNextStartedActivity(); // the system shows it, not the app
        }
        ActivityController<ConsentActivity> consentController = Robolectric.buildActivity(ConsentActivity.class, intent).setup();
        started.add(consentController);
        Activity consent = consentController.get();
        withText(consent.getWindow().getDecorView(), allow ? "Allow" : "Deny").performClick();
        shadowOf(requester).callOnActivityResult(request.requestCode, shadowOf(consent).getResultCode(),
                shadowOf(consent).getResultIntent());
        settle();
    }

    /** The first visible view under the root that shows the text; null when none does. */
    public static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of a list (a RecyclerView's child) that shows the text, to tap as the user does. */
    public static View row(View root, String text) {
        View view = withText(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static void savePng(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The texts that the visible TextViews under the view show, in layout order. */
    public static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(texts(group.getChildAt(i)));
            }
        }
        return found;
    }
}
