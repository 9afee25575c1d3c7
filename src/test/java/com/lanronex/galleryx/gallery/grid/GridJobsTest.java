/*
 * Drives each grid job end to end under Robolectric with native graphics. Every test starts the
 * app through GalleryHost over made media and acts on views, menus or broadcasts. It then calls
 * GalleryHost.settle so that posted work runs, and only after that reads the RecyclerView, the
 * toolbars, the navigation state or the started intents. media() gives five items over three days
 * and two folders; manyDays() gives forty photos, enough to scroll. The folders-sheet and trash
 * helpers of FoldersSheetTest are reused to switch views and to trash items.
 */
package com.lanronex.galleryx.gallery.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.TextView;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanronex.galleryx.R;
import com.lanronex.galleryx.about.AboutActivity;
import com.lanronex.galleryx.folders.FoldersSheetTest;
import com.lanronex.galleryx.settings.SettingsActivity;
import com.lanronex.galleryx.host.GalleryHost;
import com.lanronex.galleryx.testing.MediaFiles;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.Locale;

import app.gallery.grid.GridToolbarController;
import app.layout.LayoutInfo;

/** The grid's jobs (J07-J21), each run from the app's start over a folder of media of several days and folders. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridJobsTest {
    /** Closes the activities that the test started, so that none is still laid out when the next test sets up. */
    @After
    public void closeStartedActivities() {
        GalleryHost.closeAll();
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Milliseconds in one day, used to move items back by whole days.
     */
    static final long DAY = 24 * 3600_000L;
    /** The date of the oldest media: a day long ago, so that its label is the formatted date. */
    static final long OLD = LocalDateTime.of(2020, 3, 15, 12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();

    /** Camera/: two photos of today and a video of yesterday; Trips/: two photos of 15 March 2020. */
    File media() throws Exception {
        File root = folder.getRoot();
        // a and b are one minute apart, so both fall under Today unless the test runs in the first
        // minute after midnight.
        long now = System.currentTimeMillis();
        MediaFiles.image(new File(root, "Camera/a.jpg"), 80, 60, Color.RED, now);
        MediaFiles.image(new File(root, "Camera/b.png"), 60, 80, Color.GREEN, now - 60_000);
        // A video of 5 000 ms made exactly one day back, which gives the Yesterday group its only
        // item.
        MediaFiles.video(new File(root, "Camera/c.mp4"), 64, 36, 5_000, now - DAY);
        MediaFiles.image(new File(root, "Trips/d.webp"), 80, 40, Color.BLUE, OLD);
        MediaFiles.image(new File(root, "Trips/e.jpg"), 40, 40, Color.YELLOW, OLD - 60_000);
        return root;
    }

    /** Forty photos, two a day: more than a screen. */
    File manyDays() throws Exception {
        long now = System.currentTimeMillis();
        for (int i = 0; i < 40; i++) {
            // Moves each photo back i / 2 whole days and i % 2 ms more, so photos pair up by day.
            // p100 and p101 are today, p102 and p103 a day earlier, and so on down to p138 and
            // p139 nineteen days back. The one-millisecond offset keeps the two photos of a day
            // apart in time.
            MediaFiles.image(new File(folder.getRoot(), "Camera/p" + (100 + i) + ".png"), 40, 30, Color.GRAY, now - i / 2 * DAY - i % 2);
        }
        return folder.getRoot();
    }

    /**
     * Returns the first GridFragment among the nav host's child fragments, or null when none is
     * there.
     */
    static GridFragment grid(Activity activity) {
        NavHostFragment host = (NavHostFragment) ((androidx.fragment.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (fragment instanceof GridFragment) {
                return (GridFragment) fragment;
            }
        }
        return null;
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** The grid's visible children of a view type: 0 photo, 1 video, 2 date header (MediaGridAdapter). */
    /** The view that takes a grid item's taps: a tile's thumbnail, a header's whole row. */
    static View tile(RecyclerView list, int position) {
        // The position must be laid out on screen; for any other position
        // findViewHolderForAdapterPosition gives null.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        View thumbnail = item.findViewById(R.id.thumbnail);
        return thumbnail != null ? thumbnail : item;
    }

    /**
     * Counts only attached children, so items scrolled off screen are left out. With media(), all
     * eight items are attached, as J07 shows.
     */
    static int count(RecyclerView list, int type) {
        int found = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == type) {
                found++;
            }
        }
        return found;
    }

    // J07
    @Test
    public void gridShowsDayHeadersAndThumbnailsOfPhotosAndVideos() throws Exception {
        Activity activity = GalleryHost.start(media(), true);

        RecyclerView list = list(activity);
        List<String> texts = GalleryHost.texts(list);
        assertEquals("Today", texts.get(0));
        assertTrue(texts.toString(), texts.contains("Yesterday"));
        // Eight items: three day headers (Today, Yesterday and the old day) and five media, four
        // photos and one video.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(3, count(list, 2));
        assertEquals(4, count(list, 0));
        assertEquals(1, count(list, 1));
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView thumbnail = list.getChildAt(i).findViewById(R.id.thumbnail);
            // Headers have no thumbnail; every tile that has one must show a drawable.
            assertTrue(thumbnail == null || thumbnail.getDrawable() != null);
        }
        assertEquals(View.GONE, activity.findViewById(R.id.progressIndicator).getVisibility());
        // Compared with assertNotEquals, so either GONE or INVISIBLE passes.
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
    }

    // J07, with nothing to show
    @Test
    public void emptyFolderShowsTheEmptyView() throws Exception {
        // An empty root gives no items at all, not even a header.
        Activity activity = GalleryHost.start(folder.getRoot(), true);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }

    // J08
    @Test
    public void tapOnAThumbnailOpensTheViewerAtIt() throws Exception {
        Activity activity = GalleryHost.start(media(), true);
        GridFragment grid = grid(activity);
        RecyclerView list = list(activity);

        // Positions run 0 Today header, 1 a, 2 b, so position 2 is media index 1 once headers are
        // left out; the selected index checks this.
        tile(list, 2).performClick();
        GalleryHost.settle();

        assertEquals(2131362119, NavHostFragment.findNavController(grid).getCurrentDestination().getId());
        assertEquals(Integer.valueOf(1), grid.getMainViewModel().selectedIndex.getValue());
    }

    // J09
    @Test
    public void tapOnTheTitleScrollsToTheTop() throws Exception {
        Activity activity = GalleryHost.start(manyDays(), true);
        RecyclerView list = list(activity);
        // Scrolling to the last of the forty-odd items takes the first row off screen; the null
        // check below confirms this before the title tap.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        GalleryHost.settle();
        assertNull(list.findViewHolderForAdapterPosition(0));

        MaterialToolbar toolbar = activity.findViewById(R.id.toolbar);
        GridToolbarController.findTitleView(toolbar).performClick();
        GalleryHost.settle();

        assertNotNull(list.findViewHolderForAdapterPosition(0));
    }

    static void assertNull(Object o) {
        org.junit.Assert.assertNull(o);
    }

    // J10
    @Test
    public void fastScrollHandleDragsTheListShowsTheDateAndHides() throws Exception {
        Activity activity = GalleryHost.start(manyDays(), true);
        RecyclerView list = list(activity);
        View bar = activity.findViewById(R.id.scrollbar);
        View handle = activity.findViewById(R.id.fast_scroll_handle);
        View fab = activity.findViewById(R.id.fab);

        long down = SystemClock.uptimeMillis();
        int[] at = new int[2];
        bar.getLocationOnScreen(at);
        // A DOWN at the bar's vertical middle, in screen coordinates, moves the list away from the
        // top, so the scroll offset becomes positive.
        handle.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, at[1] + bar.getHeight() / 2f, 0));
        GalleryHost.settle();
        assertTrue(list.computeVerticalScrollOffset() > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.date_text).getVisibility());
        // While the handle is held, the date label shows and the FAB is hidden.
        assertFalse(fab.isShown());
        handle.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 10, at[1] + bar.getHeight() / 2f, 0));
        GalleryHost.settle();
        // Under Robolectric this advances the clock by 2.5 s, so the delayed hide comes due for
        // the next settle.
        SystemClock.sleep(2500);
        GalleryHost.settle();

        // The bar's first child is the part that hides; the bar itself is not checked.
        assertNotEquals(View.VISIBLE, ((ViewGroup) bar).getChildAt(0).getVisibility());
        assertTrue(fab.isShown());
    }

    // J11
    @Test
    public void longPressSelectsTapsToggleAndBackClears() throws Exception {
        Activity activity = GalleryHost.start(media(), true);
        RecyclerView list = list(activity);
        MaterialToolbar selection = activity.findViewById(R.id.selection_toolbar);

        // Position 1 is the first Today tile; the long press starts selection with it.
        tile(list, 1).performLongClick();
        GalleryHost.settle();
        assertTrue(selection.isShown());
        assertEquals("1 selected", selection.getTitle().toString());
        // In selection mode a tap toggles a tile instead of opening the viewer; tapping the same
        // tile twice adds it and then removes it.
        tile(list, 2).performClick();
        GalleryHost.settle();
        assertEquals("2 selected", selection.getTitle().toString());
        tile(list, 2).performClick();
        GalleryHost.settle();
        assertEquals("1 selected", selection.getTitle().toString());
        // on a header: the whole day
        tile(list, 5).performLongClick();
        GalleryHost.settle();
        assertEquals("3 selected", selection.getTitle().toString());
        assertTrue(selection.getMenu().findItem(R.id.select_toolbar_favorite).isVisible());

        ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        GalleryHost.settle();

        assertFalse(selection.isShown());
        assertTrue(grid(activity).getGridViewModel().getSelectedItems().isEmpty());
        assertTrue(activity.findViewById(R.id.toolbar).isShown());
    }

    // J12
    @Test
    public void configurationChangeReplansTheRowsForTheNewWidth() throws Exception {
        Activity activity = GalleryHost.start(media(), true);
        GridFragment grid = grid(activity);
        int portraitRight = widest(grid);

        // setQualifiers only changes the resources, so the new configuration is handed to the
        // activity explicitly.
        RuntimeEnvironment.setQualifiers("+w470dp-h320dp-land");
        activity.onConfigurationChanged(activity.getResources().getConfiguration());
        GalleryHost.settle();

        // 2 is Configuration.ORIENTATION_LANDSCAPE.
        assertEquals(Integer.valueOf(2), grid.getLayoutPlanner().orientation);
        assertTrue(widest(grid) > portraitRight);
    }

    /** The right edge of the planned rows: the width they fill. */
    static int widest(GridFragment grid) {
        // The largest right edge over all planned rects; at the wider landscape width it must
        // exceed the portrait value.
        int right = 0;
        for (Object info : grid.getLayoutPlanner().layoutInfos) {
            right = Math.max(right, ((LayoutInfo) info).rect.right);
        }
        return right;
    }

    /**
     * Looks only at the decor view's direct children, which is where the TapTargetView sits.
     */
    static boolean hasTip(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof taptarget.TapTargetView) {
                return true;
            }
        }
        return false;
    }

    // J13
    @Test
    public void folderButtonTipShowsOnTheFirstRunOnly() throws Exception {
        File media = media();
        Activity first = GalleryHost.start(media, true);
        assertTrue(hasTip(first));
        // The stored flag of 1 is what keeps the second start over the same media from showing the
        // tip again.
        assertEquals(1, first.getSharedPreferences("com.lanronex.galleryx.GRID_PREF", 0).getInt("pref_folders_fab_edu_shown", 0));

        Activity second = GalleryHost.start(media, true);

        assertFalse(hasTip(second));
    }

    // J14
    @Test
    public void dateLabelsAreRebuiltAfterALocaleChange() throws Exception {
        File media = media();
        Activity activity = GalleryHost.start(media, true);
        assertEquals(List.of("Today", "Yesterday", "00:05", "Sun, Mar 15, 2020"), GalleryHost.texts(list(activity)));

        Locale.setDefault(Locale.FRANCE);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        GalleryHost.settle();
        // the system starts the activity again in the new language
        Activity again = GalleryHost.start(media, true);

        // Only the formatted date follows the new default locale; Today, Yesterday and the 00:05
        // label that comes with the five-second video are expected unchanged.
        assertEquals(List.of("Today", "Yesterday", "00:05", "dim. 15 mars 2020"), GalleryHost.texts(list(again)));
    }

    static MaterialToolbar toolbar(Activity activity) {
        return activity.findViewById(R.id.toolbar);
    }

    /** Performs a main-menu item as a tap on it does; false when it is disabled or not handled. */
    static boolean menu(Activity activity, int id) {
        MenuItem item = toolbar(activity).getMenu().findItem(id);
        // Short-circuits, so a hidden or disabled item is never performed and counts as false.
        boolean done = item.isVisible() && item.isEnabled() && toolbar(activity).getMenu().performIdentifierAction(id, 0);
        GalleryHost.settle();
        return done;
    }

    // J15
    @Test
    public void cameraItemOpensTheCameraOrSaysThereIsNone() throws Exception {
        Activity activity = GalleryHost.start(media(), true);
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities on, starting an intent that no activity resolves fails, so the
        // first attempt takes the no-camera path and shows its message.
        shadowOf(app).checkActivities(true);

        assertTrue(menu(activity, R.id.action_camera));
        assertNotNull(GalleryHost.withText(activity.getWindow().getDecorView(), "No camera app found"));

        IntentFilter filter = new IntentFilter(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName camera = new ComponentName("camera", "camera.Still");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        // Registers an activity with a default-category still-image camera filter. The same intent
        // now resolves and is recorded as started.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, filter);
        assertTrue(menu(activity, R.id.action_camera));
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, shadowOf(app).getNextStartedActivity().getAction());
    }

    // J16
    @Test
    public void settingsItemOpensSettings() throws Exception {
        Activity activity = GalleryHost.start(media(), true);

        assertTrue(menu(activity, R.id.action_settings));

        assertEquals(SettingsActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    // J17
    @Test
    public void aboutItemOpensAbout() throws Exception {
        Activity activity = GalleryHost.start(media(), true);

        assertTrue(menu(activity, R.id.action_about));

        assertEquals(AboutActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    // J18
    @Test
    public void slideshowItemShowsTheViewAndNeedsPhotos() throws Exception {
        Activity activity = GalleryHost.start(media(), true);
        FoldersDialogFragment sheet = FoldersSheetTest.openSheet(activity);
        sheet.requireView().findViewById(R.id.filter_videos).performClick();
        GalleryHost.settle();
        // With only the video shown, the slideshow item is expected to be unavailable; after
        // switching back to All, it runs and navigates.
        assertFalse(menu(activity, R.id.action_slideshow));
        sheet.requireView().findViewById(R.id.filter_all).performClick();
        GalleryHost.settle();

        assertTrue(menu(activity, R.id.action_slideshow));

        NavHostFragment host = (NavHostFragment) ((androidx.fragment.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertEquals(R.id.slideshow_dest, host.getNavController().getCurrentDestination().getId());
    }

    /** Media of Camera/ in the trash (moved there by another app), then the Trash view picked in the folders sheet. */
    static void openTrash(Activity activity) {
        // image(1) is a.jpg and video id 3 is c.mp4, as the deleted files checked in J20 confirm.
        FoldersSheetTest.trashElsewhere(FoldersSheetTest.image(1));
        FoldersSheetTest.trashElsewhere(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 3));
        FoldersSheetTest.tile(FoldersSheetTest.openSheet(activity), "Trash").performClick();
        GalleryHost.settle();
    }

    // J19
    @Test
    public void trashInfoItemExplainsTheTrash() throws Exception {
        Activity activity = GalleryHost.start(media(), true);
        openTrash(activity);
        // In the Trash view the settings item is hidden.
        assertFalse(toolbar(activity).getMenu().findItem(R.id.action_settings).isVisible());

        assertTrue(menu(activity, R.id.action_trash_info));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(GalleryHost.withText(dialog.getWindow().getDecorView(), activity.getString(R.string.dialog_trash_description)));
    }

    // J20
    @Test
    public void emptyTrashDeletesEveryTrashedItemOnceConfirmed() throws Exception {
        File media = media();
        Activity activity = GalleryHost.start(media, true);
        openTrash(activity);

        assertTrue(menu(activity, R.id.action_empty_trash));
        Fragment confirm = grid(activity).getChildFragmentManager().findFragmentByTag("delete_confirm");
        // The confirmation is a child fragment of the grid tagged delete_confirm, and its count of
        // 2 covers the two trashed files.
        assertEquals("Delete 2 items", ((TextView) confirm.requireView().findViewById(R.id.delete_confirm_message)).getText().toString());
        confirm.requireView().findViewById(R.id.delete_confirm_message).performClick();
        GalleryHost.settle();
        // Grants the platform's delete request. reloadAfterChange then lets the one-second reload
        // come due, so the list reflects the deletion.
        GalleryHost.answerAccessRequest(activity, true);
        FoldersSheetTest.reloadAfterChange();

        assertFalse(new File(media, "Camera/a.jpg").exists());
        assertFalse(new File(media, "Camera/c.mp4").exists());
        assertTrue(new File(media, "Camera/b.png").exists());
        // The Trash view stays selected, so zero items means both trashed items are gone while the
        // untrashed b.png remains.
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }

    // J21
    @Test
    public void backArrowLeavesAFolderForAllMedia() throws Exception {
        Activity activity = GalleryHost.start(media(), true);
        FoldersSheetTest.tile(FoldersSheetTest.openSheet(activity), "Trips").performClick();
        GalleryHost.settle();
        assertEquals("Trips", toolbar(activity).getTitle().toString());
        // Trips holds one header and its two photos.
        assertEquals(3, list(activity).getAdapter().getItemCount());

        // Clicks every ImageButton child of the toolbar, among them the navigation arrow.
        for (int i = 0; i < toolbar(activity).getChildCount(); i++) {
            if (toolbar(activity).getChildAt(i) instanceof ImageButton) {
                toolbar(activity).getChildAt(i).performClick();
            }
        }
        GalleryHost.settle();

        // Back in All media: the app title, no navigation icon and all eight items again.
        assertEquals("GalleryX", toolbar(activity).getTitle().toString());
        assertNull(toolbar(activity).getNavigationIcon());
        assertEquals(8, list(activity).getAdapter().getItemCount());
    }
}
