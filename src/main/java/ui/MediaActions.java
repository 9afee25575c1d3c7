package ui;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.lanronex.galleryx.R;
import com.lanronex.galleryx.common.DeleteConfirmDialogFragment;
import com.lanronex.galleryx.gallery.grid.GridFragment;

import java.util.Set;

import app.gallery.media2.MediaStoreRequester;
import app.nav.DeleteConfirmLauncher;
import app.nav.DeleteConfirmResultHandler;
import app.nav.DeleteProgressHost;
import kotlin.jvm.functions.Function2;

/** Media actions of the grid screen. */
public final class MediaActions {
    private MediaActions() {
    }

    /**
     * Asks the user to confirm the deletion of the selected media, then deletes them for good: from
     * API 30 through MediaStore's delete request, which the system confirms once more, below it
     * straight through the ContentResolver. The grid deletes only from the trash, so permanent is
     * always true. host hears when the deletion starts and whether it worked.
     */
    public static void confirmDelete(MediaStoreRequester requester, GridFragment fragment, Set selection,
            Toolbar toolbar, boolean permanent, DeleteProgressHost host) {
        Bundle args = new Bundle();
        args.putInt("com.lanronex.galleryx.gallery.detail.delete.MSG_RES_ID", R.string.delete_confirm_msg);
        args.putInt("com.lanronex.galleryx.gallery.detail.delete.NUM_FILES", selection.size());
        Function2 onConfirmed = Build.VERSION.SDK_INT >= 30
                ? new DeleteConfirmResultHandler(host, fragment, requester, selection, toolbar)
                : new DeleteConfirmLauncher(requester, selection, host);
        FragmentManager manager = fragment.getChildFragmentManager();
        // The dialog sets this result on the manager that shows it.
        manager.setFragmentResultListener("delete_confirm_request", fragment.getViewLifecycleOwner(),
                onConfirmed::invoke);
        DeleteConfirmDialogFragment dialog = new DeleteConfirmDialogFragment();
        dialog.setArguments(args);
        dialog.show(manager, "delete_confirm");
    }
}
