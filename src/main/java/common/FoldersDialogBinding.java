package common;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * The views of the folders sheet's content (R.layout.fragment_folders_dialog) that the sheet reads:
 * the edit button (primary, starts editing), the done button (secondary, ends it), the folder list,
 * the all/images/videos toggle group and the empty-state text.
 */
public final class FoldersDialogBinding {
    public final MaterialButton secondaryButton;
    public final MaterialButton primaryButton;
    public final RecyclerView folderList;
    public final MaterialButtonToggleGroup toggleGroup;
    public final TextView emptyText;

    public FoldersDialogBinding(MaterialButton doneButton, MaterialButton editButton, RecyclerView folderList,
            MaterialButtonToggleGroup toggleGroup, TextView emptyText) {
        this.secondaryButton = doneButton;
        this.primaryButton = editButton;
        this.folderList = folderList;
        this.toggleGroup = toggleGroup;
        this.emptyText = emptyText;
    }

    /** The edit button, under the name the folder listeners read it by. */
    public MaterialButton getTarget() {
        return primaryButton;
    }

    /** The done button, under the name the folder listeners read it by. */
    public MaterialButton getComponent() {
        return secondaryButton;
    }

    /** The folder list, under the name the folder listeners read it by. */
    public RecyclerView getSource() {
        return folderList;
    }
}
