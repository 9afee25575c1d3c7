package com.lanronex.galleryx.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanronex.galleryx.R;
import com.lanronex.galleryx.host.GalleryHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.settings.ThumbSize;
import preference.PreferenceNames;
import theme.AppTheme;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SettingsScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * J48: the grid's Settings item opens the settings screen; what the user picks there lands
     * where the app's readers look (GalleryXApp, LayoutPlanner, PhotoViewFragment), in their types.
     */
    @Test
    public void settingsFromTheGridMenuWriteTheKeysTheirReadersRead() {
        Application app = RuntimeEnvironment.getApplication();
        Activity grid = GalleryHost.start(folder.getRoot(), true);
        ((MaterialToolbar) grid.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_settings, 0);
        Activity settings = GalleryHost.launch(shadowOf(app).getNextStartedActivity());

        assertEquals(SettingsActivity.class, settings.getClass());
        View root = settings.getWindow().getDecorView();
        List<String> texts = GalleryHost.texts(root);
        assertTrue(texts.toString(), texts.containsAll(List.of("Settings", "Theme", "System default",
                "Thumbnail size", "Tilt to pan zoomed photos")));

        GalleryHost.row(root, "Theme").performClick();
        GalleryHost.settle();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(null, 1, 1); // "Dark"
        GalleryHost.settle();
        // the thumbnail size is a slider: a tap at its right end picks large
        View slider = GalleryHost.row(root, "Thumbnail size").findViewById(R.id.seekbar);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, slider.getWidth() - 1, slider.getHeight() / 2f, 0));
        }
        GalleryHost.row(root, "Tilt to pan zoomed photos").performClick();
        GalleryHost.settle();

        SharedPreferences prefs = app.getSharedPreferences(PreferenceNames.defaultName(app), 0);
        assertEquals(AppTheme.DARK, AppTheme.BY_KEY.get(prefs.getString("theme_pref", null)));
        assertEquals(ThumbSize.LARGE, ThumbSize.BY_VALUE.get(prefs.getInt("gallery_thumb_size", -1)));
        assertFalse(prefs.getBoolean("tilt_to_pan_photo", true));
        assertTrue(GalleryHost.texts(root).contains("Dark"));
    }
}
