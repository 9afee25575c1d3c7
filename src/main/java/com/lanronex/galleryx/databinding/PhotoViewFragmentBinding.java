/*
 * Inflates a photo page and binds its views: inflate builds the tree and optionally attaches it,
 * and the private constructor looks up each child with find, which throws when one is missing.
 */
package com.lanronex.galleryx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;
import com.lanronex.galleryx.R;
import com.lanronex.galleryx.gallery.detail.panorama.ZoomableImageView;

/**
 * View binding of a photo page (R.layout.photo_view_fragment), as PhotoViewFragment reads it.
 * hintView is the rotation preview, which the viewer's handlers read as DetailBinding.rotationView.
 */
public final class PhotoViewFragmentBinding {
    public final FrameLayout root;
    public final FrameLayout photoContainer;
    public final ImageView thumbnailView;
    public final ZoomableImageView zoomableView;
    public final PhotoView photoView;
    public final ImageView hintView;

    private PhotoViewFragmentBinding(FrameLayout root) {
        this.root = root;
        // The root FrameLayout itself serves as the container, so no lookup is needed.
        this.photoContainer = root;
        this.thumbnailView = find(root, R.id.thumbnail_view);
        this.zoomableView = find(root, R.id.zoomable_view);
        this.photoView = find(root, R.id.photo_view);
        this.hintView = find(root, R.id.rotation_view);
    }

    public static PhotoViewFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the layout's own root, which the constructor casts to
        // FrameLayout; adding it to parent afterwards keeps that root.
        View root = inflater.inflate(R.layout.photo_view_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PhotoViewFragmentBinding((FrameLayout) root);
    }

    /**
     * Generic, so each field gets its own view type without a cast; a missing ID throws with the
     * resource name.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
