package com.lanronex.galleryx.slideshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanronex.galleryx.R;
import com.lanronex.galleryx.gallery.slideshow.SlideshowFragment;
import com.lanronex.galleryx.host.GalleryHost;
import com.lanronex.galleryx.testing.MediaFiles;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.media.model.MediaEntry;
import app.slideshow.EdgeGradientViewHolder;

/**
 * J42-J47: the slideshow, opened from the grid's menu after the app's start, over photos a.png,
 * b.png, ... made a minute apart (a the oldest), narrower than the screen. The app's clock is moved
 * on by hand, so that the pace of the pages can be measured.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideshowJobsTest {
    /** Closes the activities that the test started, so that none is still laid out when the next test sets up. */
    @After
    public void closeStartedActivities() {
        GalleryHost.closeAll();
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FragmentActivity activity;

    /**
     * Frames come as the test moves the clock on (run). By default Robolectric moves the clock on
     * with each frame asked for, and the slideshow animates without pause (page turns, the zoom),
     * so one step of the test would run the whole show.
     */
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    /** The stored slideshow settings (music off unless a test turns it on). */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.lanronex.galleryx.SLIDESHOW_PREF", 0);
    }

    void photos(int count) throws Exception {
        long now = System.currentTimeMillis();
        for (int i = 0; i < count; i++) {
            MediaFiles.image(new File(folder.getRoot(), (char) ('a' + i) + ".png"), 32, 64, Color.rgb(40 * i, 90, 200), now - (count - i) * 60_000L);
        }
    }

    /** Starts the app and taps the grid's Slideshow menu item. */
    SlideshowFragment open() {
        activity = (FragmentActivity) GalleryHost.start(folder.getRoot(), true);
        return openAgain();
    }

    SlideshowFragment openAgain() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_slideshow, 0));
        run(100);
        return shown();
    }

    /** The slideshow on screen, or null when the grid is back. */
    SlideshowFragment shown() {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
                if (fragment instanceof SlideshowFragment) {
                    return (SlideshowFragment) fragment;
                }
            }
        }
        return null;
    }

    boolean gridShown() {
        run(1000);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getFragments().get(0);
        return shown() == null && host.getNavController().getCurrentDestination().getId() == R.id.grid_dest;
    }

    /** Moves the app's clock on by ms a frame (16 ms) at a time, running what comes due. */
    static void run(long ms) {
        long left = ms;
        do {
            long step = Math.min(16, left);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            left -= step;
        } while (left > 0);
    }

    /** Runs the app until the next page turn begins; returns the app's time it took. */
    static long untilTurn(SlideshowFragment slideshow) {
        long waited = 0;
        while (slideshow.binding.pager.isFakeDragging()) {
            run(10);
            waited += 10;
        }
        while (!slideshow.binding.pager.isFakeDragging() && waited < 20_000) {
            run(10);
            waited += 10;
        }
        return waited;
    }

    /** The names of the photos in the pager's order. */
    static List<String> pages(SlideshowFragment slideshow) {
        List<MediaEntry> items = slideshow.pagerAdapter.viewModel.getItems();
        List<String> names = new ArrayList<>();
        for (int position = 0; position < slideshow.pagerAdapter.getItemCount(); position++) {
            names.add(items.get(slideshow.pagerAdapter.positionMapper.invoke(position)).getData().displayName);
        }
        return names;
    }

    static ImageView currentImage(SlideshowFragment slideshow) {
        RecyclerView pages = (RecyclerView) slideshow.binding.pager.getChildAt(0);
        return ((EdgeGradientViewHolder) pages.findViewHolderForAdapterPosition(slideshow.binding.pager.getCurrentItem())).imageView;
    }

    static void touch(View view, int action, float x, float y, long downTime) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void tap(View view) {
        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, down);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, down);
        run(400);
    }

    /** The analytics event logged under the name, as the log shows it; null when none was. */
    static String logged(String name) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            if (item.msg.startsWith("event " + name + " ")) {
                return item.msg;
            }
        }
        return null;
    }

    static boolean visible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * J42: photos only, the bands beside a photo fading into the black, pages turning by themselves,
     * the end overlay; Exit logs the watch statistics.
     */
    @Test
    public void slideshowTurnsThePhotosAndEndsWithTheOverlay() throws Exception {
        photos(3);
        MediaFiles.video(new File(folder.getRoot(), "clip.mp4"), 320, 240, 4_000, System.currentTimeMillis());
        prefs().edit().putBoolean("pref_music_enabled", false).putInt("pref_order", 2).commit();
        SlideshowFragment slideshow = open();

        assertEquals(Arrays.asList("c.png", "b.png", "a.png"), pages(slideshow));
        assertEquals(0, slideshow.binding.pager.getCurrentItem());
        untilTurn(slideshow);
        run(1000);
        assertEquals(1, slideshow.binding.pager.getCurrentItem());
        View leftBand = ((View) currentImage(slideshow).getParent()).findViewById(R.id.left_fade_edge);
        for (int i = 0; i < 100 && !(leftBand.getBackground() instanceof GradientDrawable); i++) {
            Thread.sleep(50);
            run(0);
        }
        assertEquals(Color.BLACK, ((GradientDrawable) leftBand.getBackground()).getColors()[0]);
        assertFalse(visible(slideshow.binding.overlay));
        run(3500);
        assertEquals(2, slideshow.binding.pager.getCurrentItem());
        assertTrue(visible(slideshow.binding.overlay));
        assertTrue(GalleryHost.texts(slideshow.binding.root).containsAll(Arrays.asList("Start over", "Exit")));

        slideshow.binding.primaryButton.performClick();
        assertTrue(gridShown());
        assertTrue(logged("slideshow_exit_button").matches(".*slideshow_watch_time_sec=\\d+, slideshow_watched_slides=4}"));
    }

    /** J42 without a photo: the notice shows, and the slideshow closes 3 s later. */
    @Test
    public void withoutPhotosANoticeShowsAndTheSlideshowCloses() throws Exception {
        MediaFiles.video(new File(folder.getRoot(), "clip.mp4"), 320, 240, 4_000, System.currentTimeMillis());
        activity = (FragmentActivity) GalleryHost.start(folder.getRoot(), true);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // the menu item is off without a photo; the slideshow is opened as the item would open it
        assertFalse(toolbar.getMenu().findItem(R.id.action_slideshow).isEnabled());
        ((NavHostFragment) activity.getSupportFragmentManager().getFragments().get(0)).getNavController().navigate(R.id.slideshow_dest);
        run(500);

        assertNotNull(shown());
        assertTrue(GalleryHost.texts(activity.getWindow().getDecorView()).contains("No photos to show in a slideshow"));
        run(2000);
        assertNotNull(shown());
        assertTrue(gridShown());
    }

    /** J43: choosing Oldest first saves it and starts the run over in that order. */
    @Test
    public void orderChoiceIsSavedAndRestartsTheRun() throws Exception {
        photos(3);
        prefs().edit().putBoolean("pref_music_enabled", false).putInt("pref_order", 2).commit();
        SlideshowFragment slideshow = open();
        assertEquals(Arrays.asList("c.png", "b.png", "a.png"), pages(slideshow));
        untilTurn(slideshow);
        run(1000);
        assertEquals(1, slideshow.binding.pager.getCurrentItem());

        slideshow.binding.endIcon.performClick();
        slideshow.binding.chronologicalButton.performClick();
        run(1000);
        assertEquals(1, prefs().getInt("pref_order", -1));
        assertEquals(Arrays.asList("a.png", "b.png", "c.png"), pages(slideshow));
        assertEquals(0, slideshow.binding.pager.getCurrentItem());
    }

    /** J44: the slider's Slow level is saved and a slide then stays 6 s instead of 2 s. */
    @Test
    public void speedSliderSetsThePace() throws Exception {
        photos(3);
        prefs().edit().putBoolean("pref_music_enabled", false).commit();
        SlideshowFragment slideshow = open();
        assertEquals(2f, slideshow.binding.speedSlider.getValue(), 0f);

        slideshow.binding.endIcon.performClick();
        slideshow.binding.speedSlider.setValue(0);
        assertEquals(0, prefs().getInt("pref_speed", -1));
        untilTurn(slideshow);
        assertEquals(6000, untilTurn(slideshow), 20);
    }

    /** J45: with the motion effect on the shown photo zooms; switched off, the next one stays still. */
    @Test
    public void motionEffectSwitchDecidesThePageZoom() throws Exception {
        photos(3);
        prefs().edit().putBoolean("pref_music_enabled", false).commit();
        SlideshowFragment slideshow = open();
        assertTrue(slideshow.binding.motionEffectSwitch.isChecked());
        run(1000);
        assertTrue(currentImage(slideshow).getScaleX() > 1.01f);

        slideshow.binding.endIcon.performClick();
        slideshow.binding.motionEffectSwitch.performClick();
        assertFalse(prefs().getBoolean("pref_motion_effect_enabled", true));
        untilTurn(slideshow);
        run(1500);
        assertEquals(1, slideshow.binding.pager.getCurrentItem());
        assertEquals(1f, currentImage(slideshow).getScaleX(), 0f);
    }

    /** J46: music on plays a bundled track and paces the slides by its beat; off stops it. */
    @Test
    public void musicPlaysABundledTrackAndPacesTheSlides() throws Exception {
        // Robolectric's MediaPlayer plays only a data source it is told about: each bundled track as
        // MediaPlayer.create(context, id) names it. A track is given three minutes, as a song has: at
        // each end of a looping track Robolectric 4.18.1 queues its next end twice, so a short
        // track would fill the main looper without end.
        Map<Integer, Long> beats = SlideshowFragment.TRACK_BEATS;
        for (int track : beats.keySet()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + track),
                    new ShadowMediaPlayer.MediaInfo(180_000, 0));
        }
        photos(5);
        SlideshowFragment slideshow = open();
        for (int i = 0; i < 100 && slideshow.musicPlayer == null; i++) {
            Thread.sleep(50);
            run(0);
        }
        MediaPlayer player = slideshow.musicPlayer;
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        int track = shadowOf(player).getSourceResId();
        try (InputStream wav = activity.getResources().openRawResource(track)) {
            assertEquals("RIFF", new String(wav.readNBytes(4), "US-ASCII"));
        }
        untilTurn(slideshow);
        assertEquals(beats.get(track), untilTurn(slideshow), 20);

        slideshow.binding.endIcon.performClick();
        slideshow.binding.musicSwitch.performClick();
        assertFalse(prefs().getBoolean("pref_music_enabled", true));
        assertNull(slideshow.musicPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        untilTurn(slideshow);
        assertEquals(2000, untilTurn(slideshow), 20);
    }

    /** J47: start over, the settings panel, back, pulling down and system Back. */
    @Test
    public void controlsStartOverAndClose() throws Exception {
        photos(2);
        prefs().edit().putBoolean("pref_music_enabled", false).commit();
        SlideshowFragment slideshow = open();
        run(5000);
        assertTrue(visible(slideshow.binding.overlay));
        slideshow.binding.secondaryButton.performClick();
        run(1000);
        assertFalse(visible(slideshow.binding.overlay));
        assertEquals(0, slideshow.binding.pager.getCurrentItem());
        assertNotNull(logged("slideshow_start_over_button"));
        untilTurn(slideshow);
        run(1000);
        assertEquals(1, slideshow.binding.pager.getCurrentItem());

        slideshow.binding.endIcon.performClick();
        assertTrue(visible(slideshow.binding.settingsPanel));
        slideshow.binding.endIcon.performClick();
        assertFalse(visible(slideshow.binding.settingsPanel));
        slideshow.binding.startIcon.performClick();
        assertTrue(gridShown());
        assertNotNull(logged("slideshow_back_button"));

        slideshow = openAgain();
        View root = slideshow.binding.root;
        long down = SystemClock.uptimeMillis();
        float x = root.getWidth() / 2f;
        touch(root, MotionEvent.ACTION_DOWN, x, 100, down);
        for (int y = 200; y <= root.getHeight() - 20; y += 100) {
            run(16);
            touch(root, MotionEvent.ACTION_MOVE, x, y, down);
        }
        touch(root, MotionEvent.ACTION_UP, x, root.getHeight() - 20, down);
        assertTrue(gridShown());
        assertNotNull(logged("slideshow_pull_back"));

        openAgain();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(gridShown());
        assertNotNull(logged("slideshow_nav_back"));
    }

    /**
     * The idle timeout: the controls a tap shows hide 5 s after the last touch (closing the settings
     * panel 2 s later pushes it back), but stay while the end overlay shows.
     */
    @Test
    public void controlsHideFiveSecondsAfterTheLastTouch() throws Exception {
        photos(2);
        prefs().edit().putBoolean("pref_music_enabled", false).putInt("pref_speed", 0).commit();
        SlideshowFragment slideshow = open();
        assertFalse(visible(slideshow.binding.controlsPanel));
        long touched = System.currentTimeMillis();
        tap(slideshow.binding.root);
        assertTrue(visible(slideshow.binding.controlsPanel));
        // the timeout runs on the real clock
        while (System.currentTimeMillis() - touched < 2000) {
            Thread.sleep(100);
            run(100);
        }
        slideshow.binding.endIcon.performClick();
        slideshow.binding.endIcon.performClick();
        long lastTouch = System.currentTimeMillis();
        while (visible(slideshow.binding.controlsPanel) && System.currentTimeMillis() - lastTouch < 10_000) {
            Thread.sleep(100);
            run(100);
        }
        assertFalse(visible(slideshow.binding.controlsPanel));
        assertTrue(System.currentTimeMillis() - lastTouch >= 5000);

        run(12_000);
        assertTrue(visible(slideshow.binding.overlay));
        assertTrue(visible(slideshow.binding.controlsPanel));
        long ended = System.currentTimeMillis();
        while (System.currentTimeMillis() - ended < 5500) {
            Thread.sleep(100);
            run(100);
        }
        assertTrue(visible(slideshow.binding.controlsPanel));
    }
}
