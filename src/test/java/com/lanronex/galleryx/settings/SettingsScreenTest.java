package com.lanronex.galleryx.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanronex.galleryx.R;
import com.lanronex.galleryx.host.GalleryHost;
import com.lanronex.galleryx.testing.MediaFiles;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import app.settings.ThumbSize;
import preference.PreferenceNames;
import theme.AppTheme;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SettingsScreenTest {
    /** Closes the activities that the test started, so that none is still laid out when the next test sets up. */
    @After
    public void closeStartedActivities() {
        GalleryHost.closeAll();
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The grid's Settings item, as the user taps it; returns the settings screen it opens. */
    static Activity openSettings(Activity grid) {
        ((MaterialToolbar) grid.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_settings, 0);
        return GalleryHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The height of the grid's first photo (after the date header). */
    static int rowHeight(Activity grid) {
        return ((RecyclerView) grid.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView.getHeight();
    }

    /**
     * J48: the grid's Settings item opens the settings screen; what the user picks there lands
     * where the app's readers look (GalleryXApp, LayoutPlanner, PhotoViewFragment), in their types,
     * takes effect at once and logs its event.
     */
    @Test
    public void settingsFromTheGridMenuTakeEffectAtOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaFiles.image(new File(folder.getRoot(), "a.png"), 40, 30, Color.GRAY, System.currentTimeMillis());
        Activity grid = GalleryHost.start(folder.getRoot(), true);
        int mediumRows = rowHeight(grid);
        Activity settings = openSettings(grid);

        assertEquals(SettingsActivity.class, settings.getClass());
        View root = settings.getWindow().getDecorView();
        List<String> texts = GalleryHost.texts(root);
        assertTrue(texts.toString(), texts.containsAll(List.of("Settings", "Theme", "System default",
                "Thumbnail size", "Tilt to pan zoomed photos")));

        // the thumbnail size is a slider: a tap at its left end picks small
        View slider = GalleryHost.row(root, "Thumbnail size").findViewById(R.id.seekbar);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, slider.getHeight() / 2f, 0));
        }
        GalleryHost.row(root, "Tilt to pan zoomed photos").performClick();
        GalleryHost.settle();
        grid = GalleryHost.returnTo(grid.getClass());
        assertTrue(rowHeight(grid) < mediumRows);

        root = openSettings(grid).getWindow().getDecorView();
        GalleryHost.row(root, "Theme").performClick();
        GalleryHost.settle();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(null, 1, 1); // "Dark"
        GalleryHost.settle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        grid = GalleryHost.returnTo(grid.getClass());
        assertTrue(Color.luminance(((ColorDrawable) grid.getWindow().getDecorView().getBackground()).getColor()) < 0.1f);

        SharedPreferences prefs = app.getSharedPreferences(PreferenceNames.defaultName(app), 0);
        assertEquals(AppTheme.DARK, AppTheme.BY_KEY.get(prefs.getString("theme_pref", null)));
        assertEquals(ThumbSize.SMALL, ThumbSize.BY_VALUE.get(prefs.getInt("gallery_thumb_size", -1)));
        assertFalse(prefs.getBoolean("tilt_to_pan_photo", true));
        String log = ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(item -> item.msg).collect(Collectors.joining("\n"));
        for (String event : List.of("setting_thumb_size_pref", "setting_tilt_to_pan_pref", "setting_theme_pref")) {
            assertTrue(log, log.contains("event " + event + " {}"));
        }
    }
}
