/*
 * Runs one of several click actions picked by kind, casting target to the type that branch needs:
 * flipping detail controls, dismissing a snackbar, navigating from the grid, toggling grid
 * selection or opening the detail view, confirming a delete, and driving media player controls and
 * settings. The kind and target are final, so the pairing chosen at construction decides what
 * every click does. Kinds 5 to 7, negative kinds and kinds above 14 all reach the default branch,
 * which casts target to PlayerControlViewLayoutManager. A target of the wrong type for its kind
 * fails with ClassCastException only when the view is clicked.
 */
package app.export;

import androidx.core.os.BundleKt;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerControlViewLayoutManager;
import androidx.navigation.fragment.NavHostFragment;
import app.analytics.AnalyticsLogger;
import app.gallery.grid.BaseViewHolder;
import app.gallery.grid.GridController;
import app.gallery.grid.MediaItem;
import app.gallery.grid.SectionHeader;
import app.gallery.grid.ViewWrapper;
import app.gallery.media.GalleryViewModel;
import app.media.model.MediaEntry;
import app.nav.AnalyticsEvent;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.holder.TripleHolder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanronex.galleryx.R;
import com.lanronex.galleryx.about.AboutBrandPreference;
import com.lanronex.galleryx.common.DeleteConfirmDialogFragment;
import com.lanronex.galleryx.gallery.detail.panorama.ZoomableImageView;
import com.lanronex.galleryx.gallery.grid.GridFragment;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler
 */
public final class ClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick, and with it the runtime type that target is cast to.
     */
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        SectionHeader sectionHeader = null;
        switch (kind) {
            case 0: {
                PhotoViewFragment fragment = (PhotoViewFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                androidx.lifecycle.MutableLiveData toggleState = fragment.getDetailViewModel().controlsShown;
                Boolean bool = (Boolean) toggleState.getValue();
                // The controlsShown value flips on each click, and a null value is read as TRUE,
                // so the first click on an unset value stores false: null gives false, true gives
                // false, false gives true.
                toggleState.setValue(!(bool == null ? Boolean.TRUE : bool));
                return;
            }
            case 1: {
                com.google.android.material.snackbar.Snackbar snackbar = (com.google.android.material.snackbar.Snackbar) target;
                Intrinsics.checkNotNullParameter(snackbar, "$snackbar");

                snackbar.dismiss();
                return;
            }
            case 2: {
                ZoomableImageView zoomableImageView = (ZoomableImageView) target;
                Intrinsics.checkNotNullParameter(zoomableImageView, "this$0");

                zoomableImageView.showTiltToPanEdu();
                return;
            }
            case 3: {
                GridFragment gridFragment = (GridFragment) target;
                Intrinsics.checkNotNullParameter(gridFragment, "this$0");

                // Navigation to folders_dest happens first; the analytics event is then logged
                // with an empty parameter map, and logging is skipped when the view model has no
                // analytics instance.
                NavHostFragment.findNavController(gridFragment).navigate(R.id.folders_dest);
                FirebaseAnalytics firebaseAnalytics = gridFragment.getMainViewModel().analytics;
                if (firebaseAnalytics != null) {
                    AnalyticsLogger.logEvent(firebaseAnalytics, AnalyticsEvent.GRID_SHOW_FOLDERS_FAB, kotlin.collections.MapsKt.emptyMap());
                }
                return;
            }
            case 4: {
                BaseViewHolder viewHolder = (BaseViewHolder) target;
                // The wrapper carries the clicked position's uri, item, media entry and holder,
                // which both branches below read.
                ViewWrapper info = viewHolder.createInfo();
                TripleHolder listener = viewHolder.listener;
                listener.getClass();
                // The controller comes from the third slot of the holder's listener triple;
                // listener.getClass() above throws NullPointerException first if the listener is
                // null.
                GridController controller = (GridController) listener.third;
                // While any selection exists, every grid click toggles selection instead of
                // opening the detail view.
                boolean selectionMode = controller.gridViewModel.hasSelection();
                BaseViewHolder holder = info.holder;
                if (selectionMode) {
                    // The controller's set is changed in place, so notifySelectionChanged and
                    // refresh below see the new contents.
                    Set selectedUris = (LinkedHashSet) controller.selectedUris;
                    Uri uri = info.uri;
                    // A null uri skips the single-item toggle, but a header item can still change
                    // its section below; an item with both a uri and a header type gets both
                    // updates, the toggle first.
                    if (uri != null) {
                        if (selectedUris.contains(uri)) {
                            selectedUris.remove(uri);
                        } else {
                            selectedUris.add(uri);
                        }
                    }
                    MediaItem item = info.item;
                    if (item instanceof SectionHeader) {
                        sectionHeader = (SectionHeader) item;
                    }
                    if (sectionHeader != null) {
                        // A checked header deselects its whole section, otherwise the section gets selected
                        boolean checked = Intrinsics.areEqual((Boolean) holder.checkMark.getTag(R.id.header_checked_tag), Boolean.TRUE);
                        List uris = sectionHeader.sectionUris;
                        // A null or FALSE tag leads to addAll, and because the target is a set,
                        // uris already selected are not added twice.
                        if (checked) {
                            selectedUris.removeAll((Collection) uris);
                        } else {
                            selectedUris.addAll((Collection) uris);
                        }
                    }
                    // Listeners hear about the selection change before the clicked position is
                    // redrawn.
                    controller.notifySelectionChanged();
                    controller.refresh(info);
                } else {
                    // Outside selection mode, a click with no media entry or no image view does
                    // nothing.
                    MediaEntry entry = info.mediaEntry;
                    if (entry != null) {
                        View sharedView = holder.getImageView();
                        if (sharedView != null) {
                            GalleryViewModel galleryViewModel = (GalleryViewModel) controller.galleryViewModel;
                            int index = galleryViewModel.indexOfMedia(entry);
                            // An entry not found in the gallery (index -1) leaves selectedIndex
                            // unchanged, yet navigation to the detail view still happens.
                            if (index != -1) {
                                Integer integer = index;
                                galleryViewModel.selectedIndex.setValue(integer);
                                Intrinsics.checkNotNullParameter("clicked the media #" + index + ": " + info + ".mediaEntry", "msg");
                            }
                            // Left and right padding become 1 while top and bottom keep their
                            // current values.
                            sharedView.setPadding(1, sharedView.getPaddingTop(), 1, sharedView.getPaddingBottom());
                            // The exit Fade is built and installed on the grid fragment before
                            // navigate runs, with its duration read from the
                            // shared_element_duration integer resource.
                            androidx.transition.Fade transition = new androidx.transition.Fade(androidx.transition.Fade.IN);
                            androidx.fragment.app.Fragment fragment = (GridFragment) controller.fragment;
                            transition.setDuration(fragment.getResources().getInteger(R.integer.shared_element_duration));
                            fragment.setExitTransition(transition);
                            String transitionName = sharedView.getTransitionName();
                            // The single pair of image view and transition name becomes the
                            // shared-element map passed as navigator extras; a null transition
                            // name fails the name check before navigate is reached.
                            kotlin.Pair[] pairs = {new kotlin.Pair(sharedView, transitionName)};
                            LinkedHashMap map = new LinkedHashMap<>();
                            kotlin.Pair pair = pairs[0];
                            View element = (View) pair.getFirst();
                            String name = (String) pair.getSecond();
                            Intrinsics.checkNotNullParameter(element, "sharedElement");
                            Intrinsics.checkNotNullParameter(name, "name");
                            map.put(element, name);
                            // No arguments or navigation options are passed with the detail
                            // destination.
                            NavHostFragment.findNavController(fragment).navigate(R.id.detail_dest, null, null, new androidx.navigation.fragment.FragmentNavigator.Extras(map));
                        }
                    }
                }
                return;
            }
            case 8:
                ((com.google.android.material.datepicker.PickerClickTarget) target).onPickerClick();
                throw null;
            case 9: {
                AboutBrandPreference preference = (AboutBrandPreference) target;
                Intrinsics.checkNotNullParameter(preference, "this$0");

                preference.startLogoAnimation();
                return;
            }
            case 10: {
                DeleteConfirmDialogFragment fragment = (DeleteConfirmDialogFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                Boolean bool2 = Boolean.TRUE;
                // The result bundle holds one entry, is_user_confirmed set to true, sent under the
                // request key delete_confirm_request.
                Bundle bundle = BundleKt.bundleOf(new kotlin.Pair("is_user_confirmed", bool2));
                androidx.fragment.app.FragmentManager fragmentManager = fragment.getParentFragmentManager();
                // Deliver right away to a started listener, otherwise keep the result for later
                fragmentManager.setFragmentResult("delete_confirm_request", bundle);
                // The verbose log line is written only when the FragmentManager tag is loggable at
                // VERBOSE.
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager",
                            "Setting fragment result with key delete_confirm_request and result " + bundle);
                }
                // The dialog is dismissed only after the result has been set, so the result is
                // already recorded when it closes.
                fragment.dismiss();
                return;
            }
            case 11: {
                PlayerControlView controlView = (PlayerControlView) target;
                // Each click flips the current isFullscreen state.
                controlView.updateIsFullscreen(!controlView.isFullscreen);
                return;
            }
            case 12: {
                PlayerControlView controlView = ((PlayerControlView.TrackSelectionAdapter) target).controlView;
                // Nothing happens when there is no player or when isCommandAvailable(29) reports false.
                if (controlView.player != null && controlView.player.isCommandAvailable(29)) {
                    // The current parameters are copied into a builder, type 1 overrides are
                    // cleared, type 1 is disabled, and the rebuilt parameters are applied to the
                    // player.
                    TrackSelectionParameters parameters = ((ExoPlayerImpl) controlView.player).getTrackSelectionParameters();
                    androidx.media3.common.Player player = controlView.player;
                    parameters.getClass();
                    TrackSelectionParameters.Builder builder = new TrackSelectionParameters.Builder(parameters);
                    builder.clearOverridesOfType(1);
                    builder.setTrackTypeDisabled(1);
                    ((ExoPlayerImpl) player).setTrackSelectionParameters(new TrackSelectionParameters(builder));
                    // The subtext at index 1 of the settings adapter is replaced with this string
                    // resource and the settings window closes; both happen only inside the guard.
                    String string = controlView.getResources().getString(2132017292);
                    controlView.settingsAdapter.subTexts[1] = string;
                    controlView.settingsWindow.dismiss();
                }
                return;
            }
            case 13: {
                PlayerControlView.SettingViewHolder holder = (PlayerControlView.SettingViewHolder) target;
                int position = holder.getBindingAdapterPosition();
                PlayerControlView controlView = holder.controlView;
                View view = controlView.settingsButton;
                // Positions 0 and 1 pass playbackSpeedAdapter or audioTrackSelectionAdapter to
                // displaySettingsWindow() together with settingsButton; every other position,
                // including a negative one, dismisses settingsWindow.
                if (position == 0) {
                    // getClass() throws NullPointerException when settingsButton is null, before
                    // displaySettingsWindow() runs.
                    view.getClass();
                    controlView.displaySettingsWindow(controlView.playbackSpeedAdapter, view);
                    return;
                } else if (position == 1) {
                    view.getClass();
                    controlView.displaySettingsWindow(controlView.audioTrackSelectionAdapter, view);
                    return;
                } else {
                    controlView.settingsWindow.dismiss();
                    return;
                }
            }
            case 14: {
                PlayerControlView controlView = ((PlayerControlView.TrackSelectionAdapter) target).controlView;
                // Same guard as kind 12: no player, or isCommandAvailable(29) false, leaves everything
                // unchanged and settingsWindow open.
                if (controlView.player != null && controlView.player.isCommandAvailable(29)) {
                    TrackSelectionParameters parameters = ((ExoPlayerImpl) controlView.player).getTrackSelectionParameters();
                    androidx.media3.common.Player player = controlView.player;
                    parameters.getClass();
                    TrackSelectionParameters.Builder builder = new TrackSelectionParameters.Builder(parameters);
                    // Type 3 overrides are cleared and the text preferences are reset:
                    // ignoredTextSelectionFlags becomes -3, the preferred languages become empty
                    // and the preferred role flags become 0, all before the rebuilt parameters are
                    // applied.
                    builder.clearOverridesOfType(3);
                    builder.ignoredTextSelectionFlags = -3;
                    builder.setPreferredTextLanguages(new String[0]);
                    builder.preferredTextRoleFlags = 0;
                    ((ExoPlayerImpl) player).setTrackSelectionParameters(new TrackSelectionParameters(builder));
                    controlView.settingsWindow.dismiss();
                    return;
                }
                return;
            }
            default: {
                PlayerControlViewLayoutManager layoutManager = (PlayerControlViewLayoutManager) target;
                layoutManager.resetHideCallbacks();
                // resetHideCallbacks() runs for every view; only these two ids then start
                // overflowShowAnimator or overflowHideAnimator.
                if (v.getId() == 2131362048) {
                    layoutManager.overflowShowAnimator.start();
                } else if (v.getId() == 2131362047) {
                    layoutManager.overflowHideAnimator.start();
                }
                return;
            }
        }
    }
}
