/*
 * Starts the app through GalleryHost as the launcher does, over a temporary folder holding two
 * made PNG images. It then checks that GalleryActivity comes up and that both images appear in its
 * grid as thumbnails with a drawable. The After hook closes every activity that was started, so
 * each test begins with none laid out.
 */
package com.lanronex.galleryx.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanronex.galleryx.R;
import com.lanronex.galleryx.host.GalleryHost;
import com.lanronex.galleryx.testing.MediaFiles;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    /** Closes the activities that the test started, so that none is still laid out when the next test sets up. */
    @After
    public void closeStartedActivities() {
        GalleryHost.closeAll();
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The app, started as the launcher starts it, shows the folder's two images in the grid. */
    @Test
    public void launcherStartShowsTheGridOfTheImages() throws Exception {
        long now = System.currentTimeMillis();
        // Both images share the same time and differ only in size and colour.
        MediaFiles.image(new File(folder.getRoot(), "a.png"), 64, 48, Color.RED, now);
        MediaFiles.image(new File(folder.getRoot(), "b.png"), 40, 80, Color.BLUE, now);

        Activity shown = GalleryHost.start(folder.getRoot(), true);

        assertEquals(GalleryActivity.class, shown.getClass());
        RecyclerView grid = shown.findViewById(R.id.recyclerView);
        List<ImageView> thumbnails = new ArrayList<>();
        // Collects every visible thumbnail under the grid at any depth, so header rows and hidden
        // children are not counted.
        collectThumbnails(grid, thumbnails);
        assertEquals(2, thumbnails.size());
        for (ImageView thumbnail : thumbnails) {
            // A null drawable would mean the tile was laid out but its image never set.
            assertNotNull(thumbnail.getDrawable());
        }
    }

    /**
     * Walks the tree depth first and keeps each view with the thumbnail id whose own visibility is
     * VISIBLE. Unlike isShown, this check does not look at parents, so a visible thumbnail inside
     * a hidden parent still counts.
     */
    static void collectThumbnails(View view, List<ImageView> found) {
        if (view.getId() == R.id.thumbnail && view.getVisibility() == View.VISIBLE) {
            found.add((ImageView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectThumbnails(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
