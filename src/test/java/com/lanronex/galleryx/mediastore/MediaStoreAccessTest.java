package com.lanronex.galleryx.mediastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;

import app.gallery.media2.MediaStoreRequester;
import app.media.model.MediaEntry;
import app.media.model.MediaOperation;
import app.nav.DeleteConfirmLauncher;
import app.nav.DeleteProgressHost;

import com.lanronex.galleryx.gallery.GalleryActivity;
import com.lanronex.galleryx.host.GalleryHost;
import com.lanronex.galleryx.testing.MediaFiles;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** J59: MediaStore access requests (trash, restore, delete, write) and their answers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaStoreAccessTest {
    /** Closes the activities that the test started, so that none is still laid out when the next test sets up. */
    @After
    public void closeStartedActivities() {
        GalleryHost.closeAll();
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The caller's callback: records each answer. */
    static final class Answers extends Lambda<Unit> implements Function1<Boolean, Unit> {
        final List<Boolean> given = new ArrayList<>();

        Answers() {
            super(1);
        }

        @Override
        public Unit invoke(Boolean granted) {
            given.add(granted);
            return Unit.INSTANCE;
        }
    }

    private File older;
    private File newer;

    private GalleryActivity start() throws Exception {
        long now = System.currentTimeMillis();
        older = MediaFiles.image(new File(folder.getRoot(), "a.png"), 32, 24, Color.RED, now - 60_000);
        newer = MediaFiles.image(new File(folder.getRoot(), "b.png"), 24, 32, Color.BLUE, now);
        return (GalleryActivity) GalleryHost.start(folder.getRoot(), true);
    }

    /** The requester that GalleryActivity hands its activity results to. */
    private static MediaStoreRequester requester(GalleryActivity gallery) {
        for (Object handler : gallery.activityResultHandlers) {
            if (handler instanceof MediaStoreRequester) {
                return (MediaStoreRequester) handler;
            }
        }
        throw new AssertionError("no MediaStoreRequester among " + gallery.activityResultHandlers);
    }

    @SuppressWarnings("unchecked")
    private static List<MediaEntry> media(GalleryActivity gallery) {
        return (List<MediaEntry>) gallery.getViewModel().mediaItems.getValue();
    }

    /** A delete request, allowed by the user, deletes the photo, answers true, and the gallery drops it. */
    @Test
    public void allowedDeleteRequestDeletesThePhoto() throws Exception {
        GalleryActivity gallery = start();
        Answers answers = new Answers();

        requester(gallery).requestAccess(gallery, Set.of(media(gallery).get(0)), MediaOperation.DELETE, answers);
        assertEquals(74328, shadowOf(gallery).getLastIntentSenderRequest().requestCode);
        GalleryHost.answerAccessRequest(gallery, true);
        // MediaStore's change notice reloads the gallery once a second has passed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GalleryHost.settle();

        assertEquals(List.of(true), answers.given);
        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertEquals(List.of("a.png"), names(media(gallery)));
    }

    /**
     * Each operation asks the system for its own request (trash and restore set is_trashed 1 and 0); a
     * denied request answers false and changes nothing; a result under another request code is ignored
     * and the callback waits; an answered callback is not answered again.
     */
    @Test
    public void operationsMapToTheirRequestsAndAnswersFollowTheResult() throws Exception {
        GalleryActivity gallery = start();
        MediaStoreRequester requester = requester(gallery);
        Set<MediaEntry> both = Set.copyOf(media(gallery));
        String[] actions = new String[4];
        Integer[] trashed = new Integer[4];
        for (MediaOperation operation : MediaOperation.values()) {
            requester.requestAccess(gallery, both, operation, new Answers());
            Intent request = consentOf(gallery);
            actions[operation.ordinal()] = request.getAction();
            ContentValues values = request.getParcelableExtra(MediaStore.EXTRA_CONTENT_VALUES, ContentValues.class);
            trashed[operation.ordinal()] = values == null ? null : values.getAsInteger(MediaStore.MediaColumns.IS_TRASHED);
            assertEquals(2, request.getParcelableExtra(MediaStore.EXTRA_CLIP_DATA, ClipData.class).getItemCount());
        }
        assertEquals(Arrays.asList("create_trash_request", "create_trash_request", "create_delete_request",
                "create_write_request"), Arrays.asList(actions));
        assertEquals(Arrays.asList(1, 0, null, null), Arrays.asList(trashed));

        Answers denied = new Answers();
        requester.requestAccess(gallery, both, MediaOperation.DELETE, denied);
        gallery.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(Collections.emptyList(), denied.given);
        GalleryHost.answerAccessRequest(gallery, false);
        gallery.onActivityResult(74328, Activity.RESULT_OK, null);
        assertEquals(List.of(false), denied.given);
        assertTrue(newer.exists() && older.exists());
    }

    /** A request the system cannot start answers false at once and reaches Crashlytics as a non-fatal. */
    @Test
    public void requestThatCannotStartAnswersFalse() throws Exception {
        GalleryActivity gallery = start();
        shadowOf(gallery).setThrowIntentSenderException(true);
        Answers answers = new Answers();

        requester(gallery).requestAccess(gallery, Set.of(media(gallery).get(0)), MediaOperation.WRITE, answers);

        assertEquals(List.of(false), answers.given);
        ShadowLog.LogItem report = null;
        for (int wait = 0; wait < 200 && report == null; wait++) {
            Thread.sleep(10); // the report is written on Crashlytics' worker
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseCrashlytics")) {
                report = item.msg.startsWith("non-fatal error in session ") ? item : report;
            }
        }
        assertTrue(report.throwable instanceof IntentSender.SendIntentException);
    }

    /**
     * The delete below API 30 (DeleteConfirmLauncher): once confirmed, the screen shows its progress,
     * the media go straight through the ContentResolver and the screen hears that some went; a delete
     * that removes nothing ends quietly; an unconfirmed one does nothing. MediaStore's notice reloads.
     */
    @Test
    public void directDeleteShowsProgressThenEndsByWhatWent() throws Exception {
        GalleryActivity gallery = start();
        List<String> heard = new ArrayList<>();
        DeleteProgressHost screen = new DeleteProgressHost() {
            public void show() { heard.add("show"); }
            public void hide() { heard.add("hide"); }
            public void hideQuietly() { heard.add("hideQuietly"); }
        };
        DeleteConfirmLauncher launcher = new DeleteConfirmLauncher(requester(gallery), Set.of(media(gallery).get(0)), screen);
        Bundle confirmed = new Bundle();
        confirmed.putBoolean("is_user_confirmed", true);

        launcher.invoke("delete_confirm_request", new Bundle());
        launcher.invoke("delete_confirm_request", confirmed);
        GalleryHost.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GalleryHost.settle();
        assertEquals(List.of("show", "hide"), heard);
        assertFalse(newer.exists());
        assertEquals(List.of("a.png"), names(media(gallery)));

        launcher.invoke("delete_confirm_request", confirmed);
        GalleryHost.settle();
        assertEquals(List.of("show", "hide", "show", "hideQuietly"), heard);
    }

    private static Intent consentOf(Activity activity) {
        RoboIntentSender sender = (RoboIntentSender) shadowOf(activity).getLastIntentSenderRequest().intentSender;
        return shadowOf(sender.getPendingIntent()).getSavedIntent();
    }

    private static List<String> names(List<MediaEntry> entries) {
        List<String> names = new ArrayList<>();
        for (MediaEntry entry : entries) {
            names.add(entry.getData().displayName);
        }
        return names;
    }
}
