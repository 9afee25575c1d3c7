/*
 * Robolectric tests that start the gallery on files written into a temporary folder, open an item
 * in the viewer, click its views and settle between steps, then check view visibility, the files
 * on disk, fragment results and sensor listeners. Screen and sensor helpers come from
 * ViewerJobsTest and FoldersSheetTest, so these tests depend on them. Two @After methods run after
 * each test: one closes the activities that were started and the other clears a Robolectric system
 * property.
 */
package com.lanronex.galleryx.detail;

import static com.lanronex.galleryx.detail.ViewerJobsTest.detail;
import static com.lanronex.galleryx.detail.ViewerJobsTest.drawScreen;
import static com.lanronex.galleryx.detail.ViewerJobsTest.menuItem;
import static com.lanronex.galleryx.detail.ViewerJobsTest.open;
import static com.lanronex.galleryx.detail.ViewerJobsTest.pageView;
import static com.lanronex.galleryx.detail.ViewerJobsTest.shown;
import static com.lanronex.galleryx.detail.ViewerJobsTest.tilt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.graphics.PointF;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;

import com.lanronex.galleryx.R;
import com.lanronex.galleryx.common.DeleteConfirmDialogFragment;
import com.lanronex.galleryx.folders.FoldersSheetTest;
import com.lanronex.galleryx.gallery.detail.panorama.ZoomableImageView;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The rules the viewer's jobs rest on: trashed items, the delete branches and sheet, tilt-to-pan's conditions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerRulesTest {
    /** Closes the activities that the test started, so that none is still laid out when the next test sets up. */
    @After
    public void closeStartedActivities() {
        GalleryHost.closeAll();
    }

    /**
     * JUnit gives each test a fresh directory and deletes it afterwards, so media written there
     * never carries over from one test to the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A trashed item shows no rotate row and no heart, and its extra menu has nothing enabled. */
    @Test
    public void trashedItemOffersNoRotateFavoriteOrMenuAction() throws Exception {
        Activity activity = GalleryHost.start(FoldersSheetTest.makeMedia(folder.getRoot()), true);
        FoldersSheetTest.trashElsewhere(FoldersSheetTest.image(4));
        // Tapping the Trash tile on the folders sheet switches the listing to trashed items, so
        // the item opened below is a trashed one.
        FoldersSheetTest.tile(FoldersSheetTest.openSheet(activity), "Trash").performClick();
        GalleryHost.settle();
        open(activity, 0);

        assertEquals(View.GONE, activity.findViewById(R.id.detail_info_row).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.detail_favorite_button).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.detail_unfavorite_button).getVisibility());
        // The edit button opens the extra menu, and the details entry is checked to be disabled.
        activity.findViewById(R.id.detail_edit_button).performClick();
        GalleryHost.settle();
        assertFalse(menuItem(activity.getString(R.string.detail_details)).isEnabled());
    }

    /** A system refusal shows the failure and keeps the item; an allowed delete with another item left stays in the viewer on it. */
    @Test
    public void deniedDeleteShowsTheFailureAndAllowedOneStaysOnTheItemLeft() throws Exception {
        long now = System.currentTimeMillis();
        // b.png is stamped 60_000 ms, or one minute, earlier than a.jpg, so position 0 opens
        // a.jpg, as the later file checks confirm.
        File jpeg = MediaFiles.image(new File(folder.getRoot(), "a.jpg"), 64, 48, Color.RED, now);
        MediaFiles.image(new File(folder.getRoot(), "b.png"), 40, 80, Color.BLUE, now - 60_000);
        Activity activity = GalleryHost.start(folder.getRoot(), true);
        open(activity, 0);
        View overlay = activity.findViewById(R.id.progress_overlay);

        confirmDelete(activity);
        // Answering false simulates the system refusing the delete, so the failure text must
        // appear, the progress overlay must be hidden again and the file must still exist.
        GalleryHost.answerAccessRequest(activity, false);
        assertNotNull(shown(activity.getString(R.string.delete_failed)));
        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue(jpeg.exists());

        confirmDelete(activity);
        // The same confirmation is then granted, and the media store change lets the viewer reload
        // its list before the assertions run.
        GalleryHost.answerAccessRequest(activity, true);
        ViewerJobsTest.mediaStoreChanged();
        assertFalse(jpeg.exists());
        assertNotNull(detail(activity));
        // With one of two items gone, the pager holds exactly one page, and that page is b.png.
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.view_pager)).getAdapter().getItemCount());
        assertTrue(ViewerJobsTest.pageEntry(activity).getData().filePath.endsWith("b.png"));
        assertEquals(View.GONE, overlay.getVisibility());
    }

    /**
     * Package-private and static so other tests can reuse it; each settle lets the previous click
     * finish before the next view is looked up, so the confirm row exists when it is found.
     */
    static void confirmDelete(Activity activity) {
        activity.findViewById(R.id.detail_delete_button).performClick();
        GalleryHost.settle();
        shown("Delete this item").performClick();
        GalleryHost.settle();
    }

    /** The delete sheet names the count of several items, and only its delete row confirms. */
    @Test
    public void deleteSheetCountsTheItemsAndOnlyItsDeleteRowConfirms() throws Exception {
        FragmentActivity activity = (FragmentActivity) GalleryHost.start(folder.getRoot(), true);
        FragmentManager manager = activity.getSupportFragmentManager();
        List<Bundle> results = new ArrayList<>();
        // The listener is registered before the sheet is shown, so any result the sheet sets is
        // collected in results.
        manager.setFragmentResultListener("delete_confirm_request", activity, (key, result) -> results.add(result));
        Bundle args = new Bundle();
        args.putInt("com.lanronex.galleryx.gallery.detail.delete.MSG_RES_ID", R.string.delete_confirm_msg);
        // NUM_FILES of 3 is what produces the row text "Delete 3 items".
        args.putInt("com.lanronex.galleryx.gallery.detail.delete.NUM_FILES", 3);
        DeleteConfirmDialogFragment sheet = new DeleteConfirmDialogFragment();
        sheet.setArguments(args);
        sheet.show(manager, "delete_confirm");
        GalleryHost.settle();
        View view = sheet.requireDialog().getWindow().getDecorView();
        String title = activity.getString(R.string.delete_confirm_title);
        // The sheet shows exactly these two texts, in this order, and nothing else.
        assertEquals(List.of(title, "Delete 3 items"), GalleryHost.texts(view));

        // Clicking the title must not send a result; only the delete row does.
        GalleryHost.withText(view, title).performClick();
        GalleryHost.settle();
        assertTrue(results.isEmpty());
        GalleryHost.withText(view, "Delete 3 items").performClick();
        GalleryHost.settle();
        assertEquals(1, results.size());
        // The single result reports that the user confirmed.
        assertTrue(results.get(0).getBoolean("is_user_confirmed"));
    }

    /** Tilt pans nothing while the photo fits; once the tip was shown it does not come again; turned off, no sensor is heard. */
    @After
    public void plainActivityContexts() {
        // Clears the property after each test so it is unset for the tests that follow.
        System.clearProperty("robolectric.createActivityContexts");
    }

    @Test
    public void tiltPansOnlyAZoomedPhotoTipsOnceAndStopsWhenTurnedOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = ViewerJobsTest.withGyroscope();
        // Stores 1 under the tip key before the viewer starts; with that value the snackbar's ok
        // button is later expected to be absent.
        app.getSharedPreferences("com.lanronex.galleryx.PHOTO_VIEW_PREF", 0).edit().putInt("pref_tilt_to_pan_edu_shown", 1).commit();
        // An 800 by 600 photo fits the screen when first shown, so at first there is no room to
        // pan.
        MediaFiles.image(new File(folder.getRoot(), "wide.jpg"), 800, 600, Color.GRAY, System.currentTimeMillis());
        Activity activity = GalleryHost.start(folder.getRoot(), true);
        open(activity, 0);
        ZoomableImageView zoomable = pageView(activity, R.id.zoomable_view);
        drawScreen(activity);
        // The centre at fitted scale is the baseline that the first tilt must leave unchanged.
        PointF fitted = zoomable.getCenter();

        tilt(sensors, 5f, 5f);
        drawScreen(activity);
        assertEquals(fitted, zoomable.getCenter());
        assertEquals(View.GONE, pageView(activity, R.id.view_tilt_hint).getVisibility());

        // A double tap zooms in, so the same tilt now moves the centre and shows the tilt hint.
        ViewerJobsTest.doubleTap(zoomable);
        drawScreen(activity);
        PointF zoomed = zoomable.getCenter();
        tilt(sensors, 5f, 5f);
        drawScreen(activity);
        assertNotEquals(zoomed, zoomable.getCenter());
        assertEquals(View.VISIBLE, pageView(activity, R.id.view_tilt_hint).getVisibility());
        assertNull(activity.findViewById(R.id.snackbar_tilt_to_pan_ok));

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("tilt_to_pan_photo", false).commit();
        // Pausing and resuming makes the viewer read the turned-off preference again, after which
        // no sensor listener may remain registered.
        GalleryHost.controllerOf(activity).pause().resume();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }
}
