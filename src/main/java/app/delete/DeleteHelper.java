package app.delete;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lanronex.galleryx.R;
import com.lanronex.galleryx.common.DeleteConfirmDialogFragment;

import java.util.Set;

import app.gallery.media2.MediaStoreRequester;
import app.media.model.MediaOperation;
import app.nav.DeleteConfirmLauncher;
import app.nav.DeleteProgressHost;

/** Deletion of the media shown on the detail screen. */
public final class DeleteHelper {
    private DeleteHelper() {
    }

    /**
     * Asks the user to confirm, then deletes the entries for good: from API 30 through MediaStore's
     * delete request, which the system confirms once more (a refusal shows a message on anchor),
     * below it straight through the ContentResolver. host shows the progress and hears the end.
     */
    public static void confirmDelete(MediaStoreRequester requester, Fragment fragment, Set entries, View anchor, DeleteProgressHost host) {
        Bundle args = new Bundle();
        args.putInt("com.lanronex.galleryx.gallery.detail.delete.MSG_RES_ID", R.string.delete_confirm_msg);
        args.putInt("com.lanronex.galleryx.gallery.detail.delete.NUM_FILES", entries.size());
        FragmentManager manager = fragment.getChildFragmentManager();
        // The dialog sets this result on the manager that shows it.
        manager.setFragmentResultListener("delete_confirm_request", fragment.getViewLifecycleOwner(), (key, result) -> {
            if (Build.VERSION.SDK_INT < 30) {
                new DeleteConfirmLauncher(requester, entries, host).invoke(key, result);
            } else if (result.getBoolean("is_user_confirmed")) {
                host.show();
                AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
                requester.requestAccess(activity, entries, MediaOperation.DELETE, new DeleteAccessCallback(host, 3, anchor));
            }
        });
        DeleteConfirmDialogFragment dialog = new DeleteConfirmDialogFragment();
        dialog.setArguments(args);
        dialog.show(manager, "delete_confirm");
    }
}
