package com.lanronex.galleryx.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.chrisbanes.photoview.PhotoView;
import com.lanronex.galleryx.R;
import com.lanronex.galleryx.folders.FoldersSheetTest;
import com.lanronex.galleryx.gallery.detail.DetailFragment;
import com.lanronex.galleryx.gallery.detail.InfoDialogFragment;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.export.VideoFragment;
import app.format.FileSizeFormatter;
import app.media.model.MediaEntry;
import app.media.model.PhotoEntry;
import app.media.model.VideoEntry;

/** J30-J37, J39-J41: the viewer, opened from the grid of the started app, over media made here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerJobsTest {
    /** Closes the activities that the test started, so that none is still laid out when the next test sets up. */
    @After
    public void closeStartedActivities() {
        GalleryHost.closeAll();
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    File jpeg;
    File video;

    /** Camera/a.jpg (newest, with EXIF), b.png, c.webp, d.mp4 (oldest): the grid and the pager show them in that order. */
    Activity startWithMedia() throws Exception {
        long now = System.currentTimeMillis();
        File root = folder.getRoot();
        jpeg = MediaFiles.image(new File(root, "Camera/a.jpg"), 64, 48, Color.RED, now);
        MediaFiles.exif(jpeg, ExifInterface.TAG_MAKE, "Maker", ExifInterface.TAG_MODEL, "M1", ExifInterface.TAG_F_NUMBER, "2.8",
                ExifInterface.TAG_EXPOSURE_TIME, "0.01", ExifInterface.TAG_FOCAL_LENGTH, "50/1",
                ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY, "200");
        MediaFiles.image(new File(root, "Camera/b.png"), 40, 80, Color.BLUE, now - 60_000);
        MediaFiles.image(new File(root, "Camera/c.webp"), 50, 50, Color.GREEN, now - 120_000);
        video = MediaFiles.video(new File(root, "Camera/d.mp4"), 64, 48, 5_000, now - 180_000);
        return GalleryHost.start(root, true);
    }

    /** Taps the grid's index-th thumbnail; after the app's work the screen draws (the zoomable view loads in onDraw). */
    static void open(Activity activity, int index) {
        List<View> thumbnails = new ArrayList<>();
        collect(activity.findViewById(R.id.recyclerView), R.id.thumbnail, thumbnails);
        thumbnails.get(index).performClick();
        GalleryHost.settle();
        drawScreen(activity);
        GalleryHost.settle();
    }

    static void collect(View view, int id, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /** The viewer when it is the screen shown, else null. */
    static DetailFragment detail(Activity activity) {
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown instanceof DetailFragment ? (DetailFragment) shown : null;
    }

    static Fragment page(Activity activity) {
        return DetailFragment.findCurrentFragment(detail(activity), activity.findViewById(R.id.view_pager));
    }

    static <T extends View> T pageView(Activity activity, int id) {
        return page(activity).requireView().findViewById(id);
    }

    static MediaEntry pageEntry(Activity activity) {
        return detail(activity).backCallback.currentEntry();
    }

    /** The finger swipes the pager page by page to the index; the screen then draws. */
    static void swipeTo(Activity activity, int index) {
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        for (int swipes = 0; swipes < 8 && pager.getCurrentItem() != index; swipes++) {
            float step = (index > pager.getCurrentItem() ? -0.1f : 0.1f) * pager.getWidth();
            pager.beginFakeDrag();
            for (int i = 0; i < 6; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                pager.fakeDragBy(step);
            }
            pager.endFakeDrag();
            GalleryHost.settle();
        }
        drawScreen(activity);
        GalleryHost.settle();
    }

    static void back(Activity activity) {
        ((FragmentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        GalleryHost.settle();
    }

    /** The first view of any window (activity, dialogs, popups, snackbars) that shows the text. */
    static View shown(String text) {
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View found = GalleryHost.withText(WindowManagerGlobal.getInstance().getRootView(name), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The screen draws a frame, as the display does after the app's work (the zoomable view moves in onDraw). */
    static void drawScreen(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    static void touch(View view, long down, long at, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, at, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        touch(view, t, t, MotionEvent.ACTION_DOWN, x, y);
        touch(view, t, t + 50, MotionEvent.ACTION_UP, x, y);
        GalleryHost.settle();
    }

    static void doubleTap(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        touch(view, t, t, MotionEvent.ACTION_DOWN, x, y);
        touch(view, t, t + 50, MotionEvent.ACTION_UP, x, y);
        touch(view, t + 150, t + 150, MotionEvent.ACTION_DOWN, x, y);
        touch(view, t + 150, t + 200, MotionEvent.ACTION_UP, x, y);
        GalleryHost.settle();
    }

    /** A finger pulls the view down by dy pixels over 300 ms and lets go. */
    static void pullDown(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 4f;
        touch(view, t, t, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 10; i++) {
            touch(view, t, t + 30 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f);
        }
        touch(view, t, t + 330, MotionEvent.ACTION_UP, x, y + dy);
        GalleryHost.settle();
    }

    /** Taps an item of the open popup menu. */
    static void tapMenuItem(String title) {
        View item = menuItem(title);
        ListView list = (ListView) item.getParent();
        list.performItemClick(item, list.getPositionForView(item), 0);
        GalleryHost.settle();
    }

    static View menuItem(String title) {
        View view = shown(title);
        while (!(view instanceof ListMenuItemView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The gallery reloads what MediaStore tells it changed, a second after the change. */
    static void mediaStoreChanged() {
        RuntimeEnvironment.getApplication().getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GalleryHost.settle();
    }

    /** J30: a tap opens the item's page; a swipe selects the next ones, photo or video pages, each with its bottom bar state. */
    @Test
    public void swipingPagesThroughTheItemsWithTheirBars() throws Exception {
        Activity activity = startWithMedia();
        open(activity, 0);

        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getItemCount());
        PhotoEntry photo = page(activity).requireArguments().getParcelable("com.lanronex.galleryx.gallery.detail.photo.key.PHOTO", PhotoEntry.class);
        assertEquals(jpeg.getAbsolutePath(), photo.data.filePath);
        View rotate = activity.findViewById(R.id.detail_action_button);
        assertTrue(rotate.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_favorite_button).getVisibility());

        swipeTo(activity, 3);

        assertTrue(page(activity) instanceof VideoFragment);
        VideoEntry shownVideo = page(activity).requireArguments().getParcelable("com.lanronex.galleryx.gallery.detail.video.key.VIDEO", VideoEntry.class);
        assertEquals(video.getAbsolutePath(), shownVideo.data.filePath);
        assertEquals(Integer.valueOf(3), detail(activity).getViewModel().getSelectedIndex());
        assertFalse(rotate.isEnabled());
    }

    /** J31: a tap on the photo hides the bars, another shows them again. */
    @Test
    public void tapOnThePhotoHidesAndShowsTheControls() throws Exception {
        Activity activity = startWithMedia();
        open(activity, 0);
        View bars = activity.findViewById(R.id.bars_container);

        pageView(activity, R.id.zoomable_view).performClick();
        GalleryHost.settle();
        assertEquals(View.GONE, bars.getVisibility());

        pageView(activity, R.id.zoomable_view).performClick();
        GalleryHost.settle();
        assertEquals(View.VISIBLE, bars.getVisibility());
    }

    /**
     * J32: the thumbnail first, then the full JPEG or PNG in the zoomable view (J33 zooms it) or the WebP in PhotoView,
     * which a double tap zooms; a photo rewritten with a newer date is loaded again, in either view.
     */
    @Test
    public void photoShowsItsThumbnailThenTheFullImageAndReloadsWhenChanged() throws Exception {
        Activity activity = startWithMedia();
        open(activity, 0);

        ImageView thumbnail = pageView(activity, R.id.thumbnail_view);
        ZoomableImageView zoomable = pageView(activity, R.id.zoomable_view);
        assertNotNull(thumbnail.getDrawable());
        assertEquals(View.INVISIBLE, thumbnail.getVisibility());
        assertEquals(View.VISIBLE, zoomable.getVisibility());
        assertTrue(zoomable.isImageLoaded());
        assertEquals(64, zoomable.getSWidth());
        assertEquals(View.GONE, pageView(activity, R.id.photo_view).getVisibility());

        MediaFiles.image(jpeg, 96, 48, Color.YELLOW, System.currentTimeMillis() + 60_000);
        mediaStoreChanged();
        assertEquals(96, ((ZoomableImageView) pageView(activity, R.id.zoomable_view)).getSWidth());

        swipeTo(activity, 1);
        ZoomableImageView png = pageView(activity, R.id.zoomable_view);
        assertTrue(png.isImageLoaded());
        assertEquals(40, png.getSWidth());

        swipeTo(activity, 2);
        PhotoView webp = pageView(activity, R.id.photo_view);
        assertEquals(View.VISIBLE, webp.getVisibility());
        assertNotNull(webp.getDrawable());
        assertEquals(View.GONE, pageView(activity, R.id.zoomable_view).getVisibility());
        doubleTap(webp);
        assertTrue(webp.getAttacher().getScale() > 1f);

        // an edit keeps the photo's taken date (on a device its EXIF date), only date_modified gets newer
        MediaEntry webpEntry = pageEntry(activity);
        MediaFiles.image(new File(folder.getRoot(), "Camera/c.webp"), 70, 50, Color.GREEN, System.currentTimeMillis() + 60_000);
        ContentValues taken = new ContentValues();
        taken.put(MediaStore.MediaColumns.DATE_TAKEN, webpEntry.getData().dateTaken.toEpochMilli());
        RuntimeEnvironment.getApplication().getContentResolver().update(webpEntry.getData().uri, taken, null, null);
        mediaStoreChanged();
        assertEquals(70, ((PhotoView) pageView(activity, R.id.photo_view)).getDrawable().getIntrinsicWidth());
    }

    /**
     * A device with a gyroscope. The page reads its activity's display, which a device's activity context has;
     * Robolectric gives activities such a context only when this property asks for it.
     */
    static SensorManager withGyroscope() {
        System.setProperty("robolectric.createActivityContexts", "true");
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        return sensors;
    }

    @After
    public void plainActivityContexts() {
        System.clearProperty("robolectric.createActivityContexts");
    }

    /** J33: the gyroscope pans a zoomed photo, shows the tilt hint's icon and, the first time, the tip, which OK dismisses. */
    @Test
    public void tiltingPansAZoomedPhotoWithTheFirstUseTip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = withGyroscope();
        MediaFiles.image(new File(folder.getRoot(), "Camera/wide.jpg"), 800, 600, Color.GRAY, System.currentTimeMillis());
        Activity activity = GalleryHost.start(folder.getRoot(), true);
        open(activity, 0);
        ZoomableImageView zoomable = pageView(activity, R.id.zoomable_view);
        float fitted = zoomable.getScale();
        doubleTap(zoomable);
        drawScreen(activity);
        assertTrue(zoomable.getScale() > fitted);
        PointF before = zoomable.getCenter();

        tilt(sensors, 5f, 5f);
        drawScreen(activity);
        GalleryHost.settle();

        PointF after = zoomable.getCenter();
        assertTrue(before + " -> " + after, Math.abs(after.x - before.x) > 50);
        ImageView hint = pageView(activity, R.id.view_tilt_hint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertTrue(hint.getDrawable() != null && hint.getWidth() > 0 && hint.getHeight() > 0);
        SharedPreferences prefs = app.getSharedPreferences("com.lanronex.galleryx.PHOTO_VIEW_PREF", 0);
        assertEquals(1, prefs.getInt("pref_tilt_to_pan_edu_shown", 0));
        View ok = activity.findViewById(R.id.snackbar_tilt_to_pan_ok);
        assertNotNull(ok);
        ok.performClick();
        GalleryHost.settle();
        assertNull(activity.findViewById(R.id.snackbar_tilt_to_pan_ok));
    }

    /**
     * The phone turns at x and y radians a second: the gyroscope reports it every 20 ms for 300 ms (the view
     * ignores readings within 100 ms of its last move, so the first ones only start the stream).
     */
    static void tilt(SensorManager sensors, float x, float y) throws InterruptedException {
        Sensor gyroscope = sensors.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        long start = SystemClock.elapsedRealtimeNanos();
        for (int i = 0; i <= 15; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(gyroscope).setTimestamp(start + i * 20_000_000L).setValues(new float[]{x, y, 0f}).build());
            Thread.sleep(20);
        }
    }

    /** J34: the back button, system Back (which first leaves rotation mode) and a long pull down return to the grid; a short pull does not. */
    @Test
    public void backButtonSystemBackAndPullingDownReturnToTheGrid() throws Exception {
        Activity activity = startWithMedia();
        open(activity, 0);
        activity.findViewById(R.id.detail_back_button).performClick();
        GalleryHost.settle();
        assertNull(detail(activity));

        open(activity, 0);
        activity.findViewById(R.id.detail_action_button).performClick();
        GalleryHost.settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_cancel_button).getVisibility());
        back(activity);
        assertNotNull(detail(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.detail_cancel_button).getVisibility());
        back(activity);
        assertNull(detail(activity));

        open(activity, 0);
        View pullBack = activity.findViewById(R.id.pull_back_layout);
        pullDown(pullBack, 60);
        assertNotNull(detail(activity));
        assertEquals(0, activity.findViewById(R.id.view_pager).getTop());
        pullDown(pullBack, 300);
        assertNull(detail(activity));
    }

    /** J35: the heart marks the item a favorite: the hearts swap, Room keeps the flag and the Favorites folder counts it;
     *  opened again on it, the unfavorite heart shows and a tap on it takes the mark back. */
    @Test
    public void favoriteButtonMarksTheItemInRoomAndTheFavoritesFolder() throws Exception {
        Activity activity = startWithMedia();
        tap(activity.getWindow().getDecorView(), 1, 200); // the user dismisses the first-run tip
        open(activity, 0);
        Uri uri = pageEntry(activity).getData().uri;

        activity.findViewById(R.id.detail_favorite_button).performClick();
        GalleryHost.settle();

        assertEquals(View.GONE, activity.findViewById(R.id.detail_favorite_button).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_unfavorite_button).getVisibility());
        assertEquals(List.of("1"), FoldersSheetTest.column("SELECT isFavorite FROM MediaRecord WHERE uri = '" + uri + "'"));
        back(activity);
        assertTrue(FoldersSheetTest.tiles(FoldersSheetTest.openSheet(activity)).contains("Favorites 1"));

        // Opened from Favorites, the unfavorite heart has its 48dp, and a finger's tap there unfavorites it.
        FoldersSheetTest.tile(FoldersSheetTest.sheet(activity), "Favorites").performClick();
        GalleryHost.settle();
        open(activity, 0);
        View unfavorite = activity.findViewById(R.id.detail_unfavorite_button);
        assertEquals(Math.round(48 * activity.getResources().getDisplayMetrics().density), unfavorite.getWidth());
        int[] at = new int[2];
        unfavorite.getLocationInWindow(at);
        tap(activity.getWindow().getDecorView(), at[0] + unfavorite.getWidth() / 2f, at[1] + unfavorite.getHeight() / 2f);
        assertEquals(List.of("0"), FoldersSheetTest.column("SELECT isFavorite FROM MediaRecord WHERE uri = '" + uri + "'"));
        // The viewer now has no page; Back leaves it to the empty Favorites grid.
        back(activity);
        assertNull(detail(activity));
        List<View> thumbnails = new ArrayList<>();
        collect(activity.findViewById(R.id.recyclerView), R.id.thumbnail, thumbnails);
        assertTrue(thumbnails.isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
    }

    /** J36: share sends the item's uri and MIME type through the chooser. */
    @Test
    public void shareSendsTheItemThroughTheChooser() throws Exception {
        Activity activity = startWithMedia();
        open(activity, 0);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();

        activity.findViewById(R.id.detail_share_button).performClick();
        GalleryHost.settle();

        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(pageEntry(activity).getData().uri, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
    }

    /** J37: delete, confirmed on the sheet and by the system, removes the last item and returns to the empty grid. */
    @Test
    public void deletingTheLastItemRemovesItsFileAndReturnsToTheGrid() throws Exception {
        jpeg = MediaFiles.image(new File(folder.getRoot(), "Camera/a.jpg"), 64, 48, Color.RED, System.currentTimeMillis());
        Activity activity = GalleryHost.start(folder.getRoot(), true);
        open(activity, 0);

        activity.findViewById(R.id.detail_delete_button).performClick();
        GalleryHost.settle();
        DialogFragment sheet = (DialogFragment) detail(activity).getChildFragmentManager().findFragmentByTag("delete_confirm");
        View sheetView = sheet.requireDialog().getWindow().getDecorView();
        assertEquals(List.of(activity.getString(R.string.delete_confirm_title), "Delete this item"), GalleryHost.texts(sheetView));
        GalleryHost.withText(sheetView, "Delete this item").performClick();
        GalleryHost.settle();
        GalleryHost.answerAccessRequest(activity, true);
        mediaStoreChanged();

        assertFalse(jpeg.exists());
        assertNull(detail(activity));
        List<View> thumbnails = new ArrayList<>();
        collect(activity.findViewById(R.id.recyclerView), R.id.thumbnail, thumbnails);
        assertTrue(thumbnails.isEmpty());
    }

    /** J39: the extra menu holds only Details, which opens a photo's info sheet and is disabled for a video. */
    @Test
    public void extraMenuEnablesItsItemsAndDetailsOpensTheInfoSheet() throws Exception {
        Activity activity = startWithMedia();
        open(activity, 0);
        String details = activity.getString(R.string.detail_details);

        activity.findViewById(R.id.detail_edit_button).performClick();
        GalleryHost.settle();
        assertEquals(1, ((ListView) menuItem(details).getParent()).getCount());
        tapMenuItem(details);
        assertNotNull(infoSheet(activity));
        infoSheet(activity).dismiss();

        swipeTo(activity, 3);
        activity.findViewById(R.id.detail_edit_button).performClick();
        GalleryHost.settle();
        assertFalse(menuItem(details).isEnabled());
    }

    static InfoDialogFragment infoSheet(Activity activity) {
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (fragment instanceof InfoDialogFragment && fragment.isAdded()) {
                return (InfoDialogFragment) fragment;
            }
        }
        return null;
    }

    /** J40: the info sheet of a photo shows date, size, resolution, folder, path and EXIF; a video's shows its duration. */
    @Test
    public void infoSheetShowsTheFileWithItsExifOrDuration() throws Exception {
        Activity activity = startWithMedia();
        open(activity, 0);
        activity.findViewById(R.id.detail_edit_button).performClick();
        GalleryHost.settle();
        tapMenuItem(activity.getString(R.string.detail_details));

        InfoDialogFragment sheet = infoSheet(activity);
        List<String> texts = GalleryHost.texts(sheet.requireDialog().getWindow().getDecorView());
        String date = InfoDialogFragment.Companion.getDateTimeFormat().format(new Date(jpeg.lastModified()));
        for (String expected : List.of(date, FileSizeFormatter.format(jpeg.length()), "64 x 48", "Camera",
                jpeg.getAbsolutePath(), "Maker M1", "f/2.8, 0.01s", "50.0 mm", "ISO 200")) {
            assertTrue(expected + " in " + texts, texts.contains(expected));
        }
        sheet.dismiss();
        GalleryHost.settle();

        swipeTo(activity, 3);
        activity.findViewById(R.id.detail_info_button).performClick();
        GalleryHost.settle();
        texts = GalleryHost.texts(infoSheet(activity).requireDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("64 x 48") && texts.contains("00:05"));
    }

    /**
     * J41: the video page starts playing once its first frame and the enter animation are in, showing the player
     * over the thumbnail; leaving the app keeps the position, and back in it the page shows the controls with the
     * viewer's bars and plays on from there; the clip, its length read from the file, loops. A clip recorded
     * upright (J04: turned 90 degrees in its track header) is laid out upright in the grid and the viewer.
     */
    @Test
    public void videoPlaysAndResumesWhereItWasPaused() throws Exception {
        video = MediaFiles.video(new File(folder.getRoot(), "Camera/d.mp4"), 64, 48, 90, 60_000, System.currentTimeMillis());
        Activity activity = GalleryHost.start(folder.getRoot(), true);
        List<View> tiles = new ArrayList<>();
        collect(activity.findViewById(R.id.recyclerView), R.id.thumbnail, tiles);
        assertTrue(tiles.get(0).getHeight() > tiles.get(0).getWidth());
        open(activity, 0);

        VideoFragment page = (VideoFragment) page(activity);
        assertTrue(page.thumbSize.getHeight() > page.thumbSize.getWidth());
        PlayerView playerView = pageView(activity, R.id.video_player_view);
        View thumbnail = pageView(activity, R.id.video_thumbnail);
        assertEquals(View.VISIBLE, playerView.getVisibility());
        assertEquals(View.INVISIBLE, thumbnail.getVisibility());
        assertTrue(playerView.getPlayer().isPlaying());
        // J31: the viewer's bars follow the controls, which hid a second after the start and which a tap shows or hides
        View bars = activity.findViewById(R.id.bars_container);
        assertEquals(View.GONE, bars.getVisibility());
        playerView.performClick();
        assertEquals(View.VISIBLE, bars.getVisibility());
        playerView.performClick();
        assertEquals(View.GONE, bars.getVisibility());
        playerView.performClick();

        ActivityController<? extends Activity> controller = GalleryHost.controllerOf(activity);
        controller.pause();
        long kept = page.playerController.position;
        assertTrue(kept > 0);
        assertNull(playerView.getPlayer());
        assertEquals(View.VISIBLE, thumbnail.getVisibility());

        controller.resume();
        assertTrue(playerView.isControllerFullyVisible());
        assertEquals(View.VISIBLE, bars.getVisibility());
        GalleryHost.settle();
        Player player = playerView.getPlayer();
        assertTrue(player.isPlaying());
        assertTrue(player.getCurrentPosition() >= kept);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(player.isPlaying());
        assertTrue(player.getCurrentPosition() < 60_000);
        playerView.performClick();
        assertTrue(GalleryHost.texts(playerView).toString(), GalleryHost.texts(playerView).toString().contains(" / 1:00"));
    }
}
