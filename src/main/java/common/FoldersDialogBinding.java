package common;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * The views of the folders sheet's content (R.layout.fragment_folders_dialog) that the sheet reads:
 * the edit button (starts editing), the done button (ends it), the folder list, the
 * all/images/videos toggle group and the empty-state text.
 */
public final class FoldersDialogBinding {
    public final MaterialButton doneButton;
    public final MaterialButton editButton;
    public final RecyclerView folderList;
    public final MaterialButtonToggleGroup toggleGroup;
    public final TextView emptyText;

    public FoldersDialogBinding(MaterialButton doneButton, MaterialButton editButton, RecyclerView folderList,
            MaterialButtonToggleGroup toggleGroup, TextView emptyText) {
        this.doneButton = doneButton;
        this.editButton = editButton;
        this.folderList = folderList;
        this.toggleGroup = toggleGroup;
        this.emptyText = emptyText;
    }
}
