/*
 * Drives the photo viewer's rotate mode under Robolectric, with shadows for file descriptors and
 * the media scanner. rotateOnce makes a JPEG with EXIF orientation 1, opens it from the grid and
 * taps rotate once, checking the controls of rotate mode; each test then confirms, cancels, or
 * confirms after the file has been overwritten. Results are read from the file's EXIF, from the
 * paths ShadowMediaScannerConnection records, from view visibilities and from log lines under the
 * FirebaseAnalytics and FirebasePerformance tags. The fields photo and viewer are set only by
 * rotateOnce, so each test calls it before any helper that reads viewer.
 */
package com.lanronex.galleryx.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.exifinterface.media.ExifInterface;
import androidx.viewpager2.widget.ViewPager2;

import com.lanronex.galleryx.R;
import com.lanronex.galleryx.gallery.detail.panorama.ZoomableImageView;
import com.lanronex.galleryx.host.AndroidFileDescriptors;
import com.lanronex.galleryx.host.GalleryHost;
import com.lanronex.galleryx.host.MediaScanner;
import com.lanronex.galleryx.testing.MediaFiles;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** J38: rotating a photo in the viewer, then saving the turn into its EXIF orientation or closing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {AndroidFileDescriptors.class, MediaScanner.class})
public class RotatePhotoTest {
    /** Closes the activities that the test started, so that none is still laid out when the next test sets up. */
    @After
    public void closeStartedActivities() {
        GalleryHost.closeAll();
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // Null until rotateOnce runs.
    private File photo;
    private Activity viewer;

    /** Opens an upright JPEG photo with EXIF from the grid of the started app and taps rotate once. */
    private void rotateOnce() throws Exception {
        // The only file in the media root, so the first thumbnail found in the window is this
        // photo.
        photo = MediaFiles.image(new File(folder.getRoot(), "photo.jpg"), 64, 48, Color.RED, System.currentTimeMillis());
        // Orientation 1 is ORIENTATION_NORMAL, the upright start; the Make tag lets the save test
        // prove that other tags are kept.
        MediaFiles.exif(photo, ExifInterface.TAG_ORIENTATION, "1", ExifInterface.TAG_MAKE, "Maker");
        viewer = GalleryHost.start(folder.getRoot(), true);
        first(viewer.getWindow().getDecorView(), R.id.thumbnail).performClick();
        GalleryHost.settle();
        // One tap on this button enters rotate mode and turns the preview by -90 degrees.
        tap(R.id.detail_action_button);

        assertEquals(View.VISIBLE, visibility(R.id.detail_cancel_button));
        assertEquals(View.VISIBLE, visibility(R.id.detail_confirm_button));
        assertEquals(View.GONE, visibility(R.id.detail_back_button));
        assertEquals(View.INVISIBLE, visibility(R.id.detail_delete_button));
        // Paging and the pull-back gesture are off while rotating; assertNormal checks that both
        // come back.
        assertFalse(((ViewPager2) viewer.findViewById(R.id.view_pager)).isUserInputEnabled());
        assertFalse(viewer.findViewById(R.id.pull_back_layout).isEnabled());
        assertEquals(View.VISIBLE, visibility(R.id.rotation_view));
        assertEquals(-90f, viewer.findViewById(R.id.rotation_view).getRotation(), 0f);
        assertTrue(logged("FirebaseAnalytics", "event detail_rotate_button"));
    }

    /** Save writes the turn into the file's EXIF, keeps its other tags, has it scanned and returns to normal on the photo as saved. */
    @Test
    public void saveWritesTheOrientationAndReturnsToNormal() throws Exception {
        rotateOnce();
        tap(R.id.detail_confirm_button);

        ExifInterface saved = new ExifInterface(photo);
        // The preview's -90 degrees is stored as a clockwise turn: 360 - 90 = 270,
        // ORIENTATION_ROTATE_270.
        assertEquals(ExifInterface.ORIENTATION_ROTATE_270, saved.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
        assertEquals("Maker", saved.getAttribute(ExifInterface.TAG_MAKE));
        // The saved file's path was handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(photo.getPath()));
        assertNormal();
        // the gallery reloads the scanned file a second later, and the page loads it as the screen draws
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GalleryHost.settle();
        // ViewerJobsTest.drawScreen draws one frame, and the reloaded page loads its image only
        // while drawing.
        ViewerJobsTest.drawScreen(viewer);
        GalleryHost.settle();
        assertEquals(View.GONE, visibility(R.id.rotation_view));
        assertEquals(View.VISIBLE, visibility(R.id.zoomable_view));
        // The zoomable view now shows the photo with the 270 degrees read from its saved EXIF, so
        // the temporary rotation view is no longer needed.
        assertEquals(270, ((ZoomableImageView) viewer.findViewById(R.id.zoomable_view)).getAppliedOrientation());
        assertTrue(logged("FirebasePerformance", "trace save_image_exif"));
        // The execution time differs from run to run, so only the text up to its key is matched.
        assertTrue(logged("FirebaseAnalytics", "event detail_rotation_done_button {execution_time_ms="));
        assertTrue(logged("FirebaseAnalytics", "rotation_degrees=-90"));
    }

    /** Close turns the preview back and leaves the file as it was. */
    @Test
    public void closeTurnsBackAndKeepsTheFile() throws Exception {
        rotateOnce();
        tap(R.id.detail_cancel_button);

        assertEquals(View.GONE, visibility(R.id.rotation_view));
        // Cancel resets the preview's turn as well as hiding it.
        assertEquals(0f, viewer.findViewById(R.id.rotation_view).getRotation(), 0f);
        assertEquals(ExifInterface.ORIENTATION_NORMAL, new ExifInterface(photo).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
        // No scan is requested when nothing was written.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        assertNormal();
        assertTrue(logged("FirebaseAnalytics", "event detail_rotation_close_button"));
    }

    /** A file that can no longer take EXIF (another app replaced it) fails the save: the message shows, nothing is scanned. */
    @Test
    public void failedSaveHidesTheProgressAndTellsTheUser() throws Exception {
        rotateOnce();
        // Text in place of the image leaves ExifInterface nothing it can write into, so the
        // confirm below fails.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write("no longer an image".getBytes(StandardCharsets.US_ASCII));
        }
        tap(R.id.detail_confirm_button);

        assertEquals(View.GONE, visibility(R.id.progress_overlay));
        assertTrue(GalleryHost.texts(viewer.getWindow().getDecorView()).contains(viewer.getString(2132017248)));
        // A failed save requests no scan either.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }

    // The state after rotate mode ends, the mirror of rotateOnce's checks, including that the
    // progress overlay is hidden again.
    private void assertNormal() {
        assertEquals(View.GONE, visibility(R.id.detail_cancel_button));
        assertEquals(View.GONE, visibility(R.id.detail_confirm_button));
        assertEquals(View.VISIBLE, visibility(R.id.detail_back_button));
        assertEquals(View.VISIBLE, visibility(R.id.detail_delete_button));
        assertEquals(View.GONE, visibility(R.id.progress_overlay));
        assertTrue(((ViewPager2) viewer.findViewById(R.id.view_pager)).isUserInputEnabled());
        assertTrue(viewer.findViewById(R.id.pull_back_layout).isEnabled());
    }

    // settle runs the work the click posted, so the assertions see its result.
    private void tap(int id) {
        viewer.findViewById(id).performClick();
        GalleryHost.settle();
    }

    private int visibility(int id) {
        return viewer.findViewById(id).getVisibility();
    }

    // Matches a substring of any message under the tag, so a prefix such as the one with
    // execution_time_ms is enough.
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    // Depth-first in child order, returning the first view with the id whether or not it is
    // visible, or null if none has it.
    private static View first(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
