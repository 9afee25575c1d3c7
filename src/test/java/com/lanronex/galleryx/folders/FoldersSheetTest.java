package com.lanronex.galleryx.folders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.material.button.MaterialButton;
import com.lanronex.galleryx.R;
import com.lanronex.galleryx.app.GalleryXApp;
import com.lanronex.galleryx.data.room.MediaDatabase;
import com.lanronex.galleryx.gallery.grid.FoldersDialogFragment;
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
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import di.SingletonComponentImpl;

import static org.robolectric.Shadows.shadowOf;

/** J22-J24: the folders sheet, from the app's start, over folders of made media. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FoldersSheetTest {
    /** Closes the activities that the test started, so that none is still laid out when the next test sets up. */
    @After
    public void closeStartedActivities() {
        GalleryHost.closeAll();
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Camera (2 JPEGs, 1 video), Screenshots (1 PNG), Travel (1 WEBP, 1 JPEG); the stand-in numbers
     * them 1-6 in that order. The first JPEG is a favorite in Room before the app starts.
     */
    public static File makeMedia(File root) throws Exception {
        long day = 86_400_000L;
        long now = System.currentTimeMillis();
        MediaFiles.image(new File(root, "Camera/c1.jpg"), 40, 30, Color.RED, now - day);
        MediaFiles.image(new File(root, "Camera/c2.jpg"), 30, 40, Color.GREEN, now - day);
        MediaFiles.video(new File(root, "Camera/clip.mp4"), 64, 48, 3_000, now - 2 * day);
        MediaFiles.image(new File(root, "Screenshots/s1.png"), 20, 40, Color.BLUE, now);
        MediaFiles.image(new File(root, "Travel/t1.webp"), 50, 50, Color.YELLOW, now - 3 * day);
        MediaFiles.image(new File(root, "Travel/t2.jpg"), 50, 20, Color.CYAN, now - 3 * day);
        database().execSQL("INSERT INTO MediaRecord (uri, isFavorite) VALUES (?, 1)", new Object[]{image(1).toString()});
        return root;
    }

    public static Uri image(long id) {
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    /** The app's own Room database (media_db), as its component holds it. */
    public static SupportSQLiteDatabase database() {
        GalleryXApp app = (GalleryXApp) RuntimeEnvironment.getApplication();
        MediaDatabase db = (MediaDatabase) ((SingletonComponentImpl) app.generatedComponent()).mediaDatabase.get();
        return db.getOpenHelper().getWritableDatabase();
    }

    public static List<String> column(String sql) {
        List<String> values = new ArrayList<>();
        try (Cursor cursor = database().query(sql)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }

    /** Another app moves the item to the trash: the stand-in keeps the flag and notifies observers. */
    public static void trashElsewhere(Uri uri) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.IS_TRASHED, 1);
        RuntimeEnvironment.getApplication().getContentResolver().update(uri, values, null, null);
        reloadAfterChange();
    }

    /** MediaChangeTask reloads one second after a MediaStore change (more than settle waits): let it come due. */
    public static void reloadAfterChange() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GalleryHost.settle();
    }

    public static FoldersDialogFragment sheet(Activity activity) {
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (fragment instanceof FoldersDialogFragment && fragment.isAdded()) {
                return (FoldersDialogFragment) fragment;
            }
        }
        return null;
    }

    public static FoldersDialogFragment openSheet(Activity activity) {
        activity.findViewById(R.id.fab).performClick();
        GalleryHost.settle();
        return sheet(activity);
    }

    /** Each tile of the sheet as "name count". */
    public static List<String> tiles(FoldersDialogFragment sheet) {
        RecyclerView list = sheet.requireView().findViewById(R.id.folders_list);
        List<String> tiles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View tile = list.findViewHolderForAdapterPosition(i).itemView;
            tiles.add(((TextView) tile.findViewById(R.id.folder_name)).getText() + " "
                    + ((TextView) tile.findViewById(R.id.folder_entry_count)).getText());
        }
        return tiles;
    }

    public static View tile(FoldersDialogFragment sheet, String name) {
        RecyclerView list = sheet.requireView().findViewById(R.id.folders_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View tile = list.getChildAt(i);
            if (name.contentEquals(((TextView) tile.findViewById(R.id.folder_name)).getText())) {
                return tile;
            }
        }
        throw new AssertionError("no tile " + name + " in " + tiles(sheet));
    }

    public static int gridItems(Activity activity) {
        return countThumbnails(activity.findViewById(R.id.recyclerView));
    }

    /** Thumbnails the user sees: an emptied grid is hidden behind its empty view but may keep its old children. */
    private static int countThumbnails(View view) {
        int found = view.getId() == R.id.thumbnail && view.isShown() ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found += countThumbnails(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    /** J22: the FAB opens the sheet; tiles in ItemComparator's order with cover and count; a tap filters the grid and closes it. */
    @Test
    public void pickAFolderFromTheSheet() throws Exception {
        Activity activity = GalleryHost.start(makeMedia(folder.getRoot()), true);
        trashElsewhere(image(4));
        assertEquals(5, gridItems(activity));

        FoldersDialogFragment sheet = openSheet(activity);

        // Screenshots holds only the trashed item: no tile of its own
        assertEquals(Arrays.asList("Camera 3", "Travel 2", "Favorites 1", "Trash 1"), tiles(sheet));
        View favorites = tile(sheet, "Favorites");
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.folder_lock_icon).getVisibility());
        assertEquals(View.VISIBLE, tile(sheet, "Trash").findViewById(R.id.folder_selected_icon).getVisibility());
        assertTrue(((ImageView) favorites.findViewById(R.id.folder_thumbnail)).getDrawable() instanceof BitmapDrawable);

        tile(sheet, "Travel").performClick();
        GalleryHost.settle();

        assertNull(sheet(activity));
        assertEquals("Travel", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(2, gridItems(activity));
    }

    /** J22 empty state: a library with no media gives the "empty" text, not the list. */
    @Test
    public void sheetOverNoMediaSaysSo() throws Exception {
        Activity activity = GalleryHost.start(folder.getRoot(), true);

        FoldersDialogFragment sheet = openSheet(activity);

        TextView empty = sheet.requireView().findViewById(R.id.folders_empty_text);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(activity.getString(R.string.folders_empty), empty.getText().toString());
        assertEquals(View.GONE, sheet.requireView().findViewById(R.id.folders_list).getVisibility());
    }

    /** J22: the sheet closed before its content has come closes cleanly; it opens again with its tiles. */
    @Test
    public void closedBeforeTheContentCame() throws Exception {
        Activity activity = GalleryHost.start(makeMedia(folder.getRoot()), true);
        FragmentManager sheets = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();

        // no turn of the main looper in between: the content, inflated off it, has not come yet
        activity.findViewById(R.id.fab).performClick();
        sheets.executePendingTransactions();
        FoldersDialogFragment sheet = sheet(activity);
        assertNull(sheet.getBinding());
        sheet.dismiss();
        sheets.executePendingTransactions();
        GalleryHost.settle();

        assertNull(sheet(activity));
        assertEquals(Arrays.asList("Camera 3", "Screenshots 1", "Travel 2", "Favorites 1"), tiles(openSheet(activity)));
    }

    /** J23: Videos / Images filter the grid, the counts and the subtitle; a tap on the subtitle reopens the sheet. */
    @Test
    public void filterByMediaType() throws Exception {
        Activity activity = GalleryHost.start(makeMedia(folder.getRoot()), true);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        FoldersDialogFragment sheet = openSheet(activity);

        sheet.requireView().findViewById(R.id.filter_videos).performClick();
        GalleryHost.settle();
        assertEquals(Arrays.asList("Camera 1", "Screenshots 0", "Travel 0", "Favorites 0"), tiles(sheet));
        assertEquals(1, gridItems(activity));
        assertEquals("Videos", toolbar.getSubtitle().toString());

        sheet.requireView().findViewById(R.id.filter_images).performClick();
        GalleryHost.settle();
        assertEquals(Arrays.asList("Camera 2", "Screenshots 1", "Travel 2", "Favorites 1"), tiles(sheet));
        assertEquals(5, gridItems(activity));

        tile(sheet, "Camera").performClick();
        GalleryHost.settle();
        assertEquals(2, gridItems(activity));
        GalleryHost.withText(toolbar, "Images").performClick();
        GalleryHost.settle();
        assertTrue(((MaterialButton) sheet(activity).requireView().findViewById(R.id.filter_images)).isChecked());
    }

    /** J24: Edit lists every folder, a tap hides one (a Room row), Done returns; its media leave every view, Favorites too. */
    @Test
    public void hideAndShowAFolder() throws Exception {
        Activity activity = GalleryHost.start(makeMedia(folder.getRoot()), true);
        FoldersDialogFragment sheet = openSheet(activity);
        View view = sheet.requireView();

        view.findViewById(R.id.folders_edit_button).performClick();
        GalleryHost.settle();
        tile(sheet, "Camera").performClick();
        GalleryHost.settle();
        assertEquals(View.VISIBLE, tile(sheet, "Camera").findViewById(R.id.folder_drag_handle).getVisibility());
        assertEquals(View.VISIBLE, tile(sheet, "Travel").findViewById(R.id.folder_edit_badge).getVisibility());
        assertEquals(List.of(String.valueOf(bucketId("Camera"))), column("SELECT bucketId FROM ExcludedFolder"));
        assertEquals(3, gridItems(activity));

        view.findViewById(R.id.folders_done_button).performClick();
        GalleryHost.settle();
        assertEquals(View.VISIBLE, view.findViewById(R.id.folders_edit_button).getVisibility());
        assertFalse(tiles(sheet).contains("Camera 3"));
        tile(sheet, "Favorites").performClick();
        GalleryHost.settle();
        assertEquals(0, gridItems(activity));

        sheet = openSheet(activity);
        sheet.requireView().findViewById(R.id.folders_edit_button).performClick();
        GalleryHost.settle();
        tile(sheet, "Camera").performClick();
        GalleryHost.settle();
        assertTrue(column("SELECT bucketId FROM ExcludedFolder").isEmpty());
        assertEquals(1, gridItems(activity));
    }

    /** MediaStore's bucket id of a subfolder, as the stand-in gives it. */
    private int bucketId(String name) {
        return new File(folder.getRoot(), name).getAbsolutePath().toLowerCase(Locale.ROOT).hashCode();
    }
}
