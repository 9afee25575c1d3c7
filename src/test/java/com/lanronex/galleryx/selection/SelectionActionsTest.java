/*
 * Tests of the grid's selection toolbar, run under Robolectric. Each test starts the gallery over
 * the media that FoldersSheetTest.makeMedia writes into the temporary folder. It then builds a
 * selection by pressing grid tiles and fires toolbar items through their menu ids. Finally it
 * checks the outcome in Room's columns, the intent that was started, the navigation fragment
 * shown, or the folders sheet's tiles. The press and perform helpers settle the host before they
 * return, so the next assertion sees the updated toolbar and list.
 */
package com.lanronex.galleryx.selection;

import static com.lanronex.galleryx.folders.FoldersSheetTest.column;
import static com.lanronex.galleryx.folders.FoldersSheetTest.gridItems;
import static com.lanronex.galleryx.folders.FoldersSheetTest.image;
import static com.lanronex.galleryx.folders.FoldersSheetTest.makeMedia;
import static com.lanronex.galleryx.folders.FoldersSheetTest.openSheet;
import static com.lanronex.galleryx.folders.FoldersSheetTest.tile;
import static com.lanronex.galleryx.folders.FoldersSheetTest.tiles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanronex.galleryx.R;
import com.lanronex.galleryx.folders.FoldersSheetTest;
import com.lanronex.galleryx.gallery.slideshow.SlideshowFragment;
import com.lanronex.galleryx.host.GalleryHost;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import app.gallery.grid.BaseViewHolder;

/** J25-J28: actions on a selection of the grid, from the app's start, over FoldersSheetTest's media. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectionActionsTest {
    /** Closes the activities that the test started, so that none is still laid out when the next test sets up. */
    @After
    public void closeStartedActivities() {
        GalleryHost.closeAll();
    }

    /**
     * Each test gets a fresh root folder for makeMedia's files, which JUnit deletes after the
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Long-presses (or taps) the grid tile of the item, as the user does. */
    static void press(Activity activity, Uri uri, boolean longPress) {
        // Only the grid's attached children are scanned, so the item's tile must be laid out on
        // screen; otherwise the AssertionError below is thrown.
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < grid.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = grid.getChildViewHolder(grid.getChildAt(i));
            // The instanceof check skips holders of other types, such as date headers, and a tile
            // is matched by the uri in its createInfo().
            if (holder instanceof BaseViewHolder && uri.equals(((BaseViewHolder) holder).createInfo().uri)) {
                // The press goes to the holder's image view, not to its itemView.
                View target = ((BaseViewHolder) holder).getImageView();
                if (longPress) {
                    target.performLongClick();
                } else {
                    target.performClick();
                }
                // Settling here lets the selection, toolbar title and menu visibility update
                // before the caller asserts on them.
                GalleryHost.settle();
                return;
            }
        }
        throw new AssertionError("no tile for " + uri);
    }

    static Toolbar selectionToolbar(Activity activity) {
        return activity.findViewById(R.id.selection_toolbar);
    }

    static boolean perform(Activity activity, int itemId) {
        // Menu.performIdentifierAction returns false for a disabled or unhandled item, which
        // slideshowOfTheSelection relies on.
        boolean done = selectionToolbar(activity).getMenu().performIdentifierAction(itemId, 0);
        GalleryHost.settle();
        return done;
    }

    /**
     * The uri is built by appending the id to the video collection, so video(3) is the external
     * video uri ending in /3.
     */
    static Uri video(long id) {
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
    }

    /**
     * J25: Favorite / Unfavorite change the flags at once and store them in Room; the changed media end the
     * selection (GridFragment clears it on every new media list); the menu offers Unfavorite once all are favorites.
     */
    @Test
    public void favoriteAndUnfavoriteTheSelection() throws Exception {
        Activity activity = GalleryHost.start(makeMedia(folder.getRoot()), true);
        // A long press starts the selection and a plain tap then adds a second item, which gives
        // the "2 selected" title.
        press(activity, image(2), true);
        press(activity, image(1), false);
        Menu menu = selectionToolbar(activity).getMenu();
        assertEquals("2 selected", selectionToolbar(activity).getTitle().toString());
        assertTrue(menu.findItem(R.id.select_toolbar_favorite).isVisible());
        assertFalse(menu.findItem(R.id.select_toolbar_unfavorite).isVisible());

        assertTrue(perform(activity, R.id.select_toolbar_favorite));

        // The toolbar is hidden because the changed media ended the selection.
        assertEquals(View.GONE, selectionToolbar(activity).getVisibility());
        // The column helper returns each value as a string, one row per uri, so both items
        // favorited read "1", "1".
        String favorites = "SELECT isFavorite FROM MediaRecord WHERE uri IN ('" + image(1) + "', '" + image(2) + "')";
        assertEquals(Arrays.asList("1", "1"), column(favorites));
        // The menu fetched above is the same object, so its items now reflect the reselected,
        // all-favorite state.
        press(activity, image(2), true);
        press(activity, image(1), false);
        assertFalse(menu.findItem(R.id.select_toolbar_favorite).isVisible());
        assertTrue(menu.findItem(R.id.select_toolbar_unfavorite).isVisible());

        assertTrue(perform(activity, R.id.select_toolbar_unfavorite));

        assertEquals(Arrays.asList("0", "0"), column(favorites));
        // Matching the list exactly also shows that no Favorites tile remains once both items are
        // unfavorited.
        assertEquals(Arrays.asList("Camera 3", "Screenshots 1", "Travel 2"), tiles(openSheet(activity)));
    }

    /** J26: Share sends the selected items' uris to other apps through the chooser. */
    @Test
    public void shareTheSelection() throws Exception {
        Activity activity = GalleryHost.start(makeMedia(folder.getRoot()), true);
        // A photo and a video are selected together, so the shared streams mix media types.
        press(activity, image(4), true);
        press(activity, video(3), false);

        assertTrue(perform(activity, R.id.select_toolbar_share));

        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        List<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals(2, streams.size());
        assertTrue(streams.containsAll(Arrays.asList(image(4), video(3))));
        // With both kinds of media in the selection, the send intent carries the wildcard type.
        assertEquals("*/*", send.getType());
    }

    /** J27: Slideshow is enabled only with a photo selected, and shows the selected photos. */
    @Test
    public void slideshowOfTheSelection() throws Exception {
        Activity activity = GalleryHost.start(makeMedia(folder.getRoot()), true);
        // With only a video selected, the Slideshow item is disabled, so perform returns false.
        press(activity, video(3), true);
        assertFalse(selectionToolbar(activity).getMenu().findItem(R.id.select_toolbar_slideshow).isEnabled());
        assertFalse(perform(activity, R.id.select_toolbar_slideshow));

        press(activity, image(1), false);
        press(activity, image(2), false);
        assertTrue(perform(activity, R.id.select_toolbar_slideshow));

        // The fragment shown is the primary navigation fragment of the nav host's child fragment
        // manager.
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof SlideshowFragment);
        // Order is not checked; the size and containsAll together pin the list to exactly the two
        // photos.
        List<Uri> uris = shown.requireArguments().getParcelableArrayList("selected_uris", Uri.class);
        assertEquals(2, uris.size());
        assertTrue(uris.containsAll(Arrays.asList(image(1), image(2))));
    }

    /** J28: in the trash view, Restore asks MediaStore's consent and, once allowed, the items leave the trash. */
    @Test
    public void restoreFromTrash() throws Exception {
        Activity activity = GalleryHost.start(makeMedia(folder.getRoot()), true);
        // With image(4) trashed through FoldersSheetTest's helper, the sheet's Trash tile opens
        // the trash view holding it.
        FoldersSheetTest.trashElsewhere(image(4));
        tile(openSheet(activity), "Trash").performClick();
        GalleryHost.settle();
        press(activity, image(4), true);
        Menu menu = selectionToolbar(activity).getMenu();
        assertTrue(menu.findItem(R.id.select_toolbar_restore).isVisible());
        // In the trash view, Restore is offered and Favorite is hidden.
        assertFalse(menu.findItem(R.id.select_toolbar_favorite).isVisible());

        assertTrue(perform(activity, R.id.select_toolbar_restore));
        // The pending MediaStore consent is answered as allowed, then FoldersSheetTest waits for
        // the change notice to reload the list.
        GalleryHost.answerAccessRequest(activity, true);
        FoldersSheetTest.reloadAfterChange();

        // The restored item has left the trash view, and with it the selection ended.
        assertEquals(0, gridItems(activity));
        assertEquals(View.GONE, selectionToolbar(activity).getVisibility());
        ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        GalleryHost.settle();
        // After Back leaves the trash view, the sheet lists the favorites test's three folders
        // plus a Favorites tile of one item.
        assertEquals(Arrays.asList("Camera 3", "Screenshots 1", "Travel 2", "Favorites 1"), tiles(openSheet(activity)));
    }
}
