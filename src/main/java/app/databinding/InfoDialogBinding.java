/*
 * Inflates the info sheet layout and looks up each of its views once, keeping them in final fields
 * for the sheet's code to fill. inflate is the only way to get an instance. The constructor
 * resolves every id at once, so a layout without one of them fails during inflation rather than
 * later.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanronex.galleryx.R;

/** View binding of the info sheet (R.layout.info_dialog). */
public final class InfoDialogBinding {
    public final View root;
    public final TextView date;
    public final TextView size;
    public final TextView resolution;
    public final TextView bucket;
    public final TextView path;
    public final TextView camera;
    public final TextView exposure;
    public final TextView focalLength;
    public final TextView iso;
    public final View durationRow;
    public final TextView durationLabel;
    public final TextView duration;

    /**
     * root is what inflate returned: with attachToParent true that is the parent, and findViewById
     * searches through it.
     */
    private InfoDialogBinding(View root) {
        this.root = root;
        this.date = find(root, R.id.date);
        this.size = find(root, R.id.size);
        this.resolution = find(root, R.id.resolution);
        this.bucket = find(root, R.id.bucket);
        this.path = find(root, R.id.path);
        this.camera = find(root, R.id.camera);
        this.exposure = find(root, R.id.exposure);
        this.focalLength = find(root, R.id.focal_length);
        this.iso = find(root, R.id.iso);
        this.durationRow = find(root, R.id.duration_row);
        this.durationLabel = find(root, R.id.duration_label);
        this.duration = find(root, R.id.duration);
    }

    public static InfoDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new InfoDialogBinding(inflater.inflate(R.layout.info_dialog, parent, attachToParent));
    }

    /**
     * The result is cast to each field's type on assignment, so a view of another class under a
     * listed id throws ClassCastException in the constructor.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
