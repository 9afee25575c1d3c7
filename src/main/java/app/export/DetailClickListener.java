/*
 * Dispatches taps on the detail screen's buttons to one of several actions, chosen by an integer
 * code fixed at construction, all working through the shared DetailBackCallback. The branches
 * cover going up, closing and saving a rotation, setting or clearing a flag, an overflow popup,
 * rotating, deleting and the info sheet, and every other code shares the item. Rotation state
 * lives in two places: the page's lastOrientation in degrees, and mediaActions.current, which
 * holds the page under rotation. Rotate (6) sets both, while close (1) and a zero-degree save (2)
 * reset them. Most branches end by logging an analytics event, but only when the view model holds
 * an analytics instance.
 */
package app.export;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import androidx.navigation.fragment.NavHostFragment;
import com.lanronex.galleryx.R;
import app.analytics.AnalyticsLogger;
import app.toolbar.TopBarBinding;
import androidx.fragment.app.Fragment;
import app.binding.DetailBinding;
import app.binding.BottomBarBinding;
import kotlin.collections.MapsKt;
import app.delete.DeleteHelper;
import app.gallery.media2.MediaStoreRequester;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import app.media.model.MediaCommonData;
import app.media.model.MediaEntry;
import app.media.model.MediaOperation;
import app.media.model.PhotoEntry;
import app.nav.AnalyticsEvent;
import com.google.firebase.perf.FirebasePerformance;
import app.coroutines.AppScopes;
import app.transport.DispatchTask2;
import kotlin.collections.SetsKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.io.File;
import java.util.Set;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DetailClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Codes 0 to 7 and 9 have their own branches, and every other
     * value falls to the share branch.
     */
    public final int action;
    public final DetailBackCallback callback;

    public DetailClickListener(DetailBackCallback detailBackCallback, int action) {
        this.action = action;
        this.callback = detailBackCallback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Back runs the same call that SaveCallback.hide uses, then logs how
                // long the item was viewed.
                DetailBackCallback detailBackCallback = this.callback;
                NavHostFragment.findNavController(detailBackCallback.fragment).navigateUp();
                detailBackCallback.logEvent(AnalyticsEvent.DETAIL_BACK_BTN);
                return;
            case 1:
                DetailBackCallback detailBackCallback2 = this.callback;
                BottomBarBinding rotationBundle = detailBackCallback2.mediaActions;
                // mediaActions.current holds the page being rotated, which case 6 sets; null means
                // no rotation is in progress. The double cast assumes that page is a
                // PhotoViewFragment.
                RotatablePage currentPage = (RotatablePage) rotationBundle.current;
                if (currentPage != null) {
                    PhotoViewFragment photoViewFragment = (PhotoViewFragment) currentPage;
                    DetailBinding detailBinding = photoViewFragment.binding;
                    if (detailBinding != null) {
                        // Animates the preview from the accumulated angle back to 0 and hands
                        // animateRotation an OwnerAction built with code 3.
                        photoViewFragment.animateRotation((ImageView) detailBinding.rotationView, photoViewFragment.lastOrientation, 0, new OwnerAction(photoViewFragment, 3));
                    }
                    // Reset even when the binding is gone, so the next rotate tap starts from 0.
                    photoViewFragment.lastOrientation = 0;
                }
                // Clearing current ends rotation mode; cases 1 and 2 both test it for null before
                // acting.
                rotationBundle.current = null;
                detailBackCallback2.showNormalControls();
                FirebaseAnalytics firebaseAnalytics = detailBackCallback2.galleryViewModel.analytics;
                if (firebaseAnalytics != null) {
                    AnalyticsLogger.logEvent(firebaseAnalytics, AnalyticsEvent.DETAIL_ROTATION_CLOSE_BTN, MapsKt.emptyMap());
                    return;
                }
                return;
            case 2:
                DetailBackCallback detailBackCallback3 = this.callback;
                MediaEntry mediaEntryCurrentItem = detailBackCallback3.currentEntry();
                // Only photos can be saved rotated; for any other entry, or none, the tap does
                // nothing.
                PhotoEntry photoEntry = mediaEntryCurrentItem instanceof PhotoEntry ? (PhotoEntry) mediaEntryCurrentItem : null;
                if (photoEntry != null) {
                    SaveCallback saveCallback = new SaveCallback(detailBackCallback3);
                    BottomBarBinding saveBundle = detailBackCallback3.mediaActions;
                    RotatablePage rotatedPage = (RotatablePage) saveBundle.current;
                    if (rotatedPage != null) {
                        PhotoViewFragment photoViewFragment2 = (PhotoViewFragment) rotatedPage;
                        // lastOrientation drops by 90 on each rotate tap, so it is usually
                        // negative, and Java's % keeps the sign: four taps give -360 % 360 = 0,
                        // and three give -270 % 360 = -270.
                        int rotation = photoViewFragment2.lastOrientation % 360;
                        View view2 = detailBackCallback3.progressOverlay;
                        // A full turn or no turn needs no file write, so the page just returns to
                        // its normal view and rotation mode ends.
                        if (rotation == 0) {
                            view2.setVisibility(View.GONE);
                            detailBackCallback3.showNormalControls();
                            photoViewFragment2.switchPhotoView();
                            photoViewFragment2.lastOrientation = 0;
                            saveBundle.current = null;
                        } else {
                            // Bundles what the later save steps need: the SaveCallback, the
                            // bundle, the reduced angle and the page.
                            RotationSaveTracker rotationSaveTracker = new RotationSaveTracker(saveCallback, saveBundle, rotation, rotatedPage);
                            File file = new File(photoEntry.data.filePath);
                            FirebasePerformance.getInstance();
                            // The trace named save_image_exif is handed to whichever path performs
                            // the write.
                            Trace trace = FirebasePerformance.startTrace("save_image_exif");
                            // On API 30 and later, the app's write access to the item's uri is
                            // checked first. Older versions go straight to ExportCoroutine with
                            // the file.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                Uri uri = photoEntry.data.uri;
                                Context context = (Context) saveBundle.menuContext;
                                // Without write access to the item, request it before saving.
                                if (context.checkUriPermission(uri, android.os.Process.myPid(), android.os.Process.myUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
                                    // The start time and the visible overlay are set here only
                                    // because the write launches right away; the access-request
                                    // path sets neither at this point.
                                    rotationSaveTracker.startTimeMs = System.currentTimeMillis();
                                    view2.setVisibility(View.VISIBLE);
                                    // Launched on the app's background scope with default start,
                                    // so the click handler returns at once.
                                    BuildersKt.launch(AppScopes.background, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExportFileCoroutine(trace, saveBundle, photoEntry, rotationSaveTracker, rotatedPage, file, null));
                                } else {
                                    // requireActivity needs a Fragment, so a page that is not one
                                    // skips the save with no feedback.
                                    Fragment fragment = rotatedPage instanceof Fragment ? (Fragment) rotatedPage : null;
                                    if (fragment != null) {
                                        AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
                                        Set uris = SetsKt.setOf(photoEntry);
                                        MediaOperation mediaOperation = MediaOperation.WRITE;
                                        // Receives the result of the access request and carries
                                        // the same tracker, trace, bundle, entry, page and file,
                                        // so the save can continue after the user answers.
                                        SaveResultCallback saveResultCallback = new SaveResultCallback(rotationSaveTracker, trace, saveBundle, photoEntry, rotatedPage, file);
                                        ((MediaStoreRequester) saveBundle.deleteButton).requestAccess(activity, uris, mediaOperation, saveResultCallback);
                                    }
                                }
                            } else {
                                rotationSaveTracker.startTimeMs = System.currentTimeMillis();
                                view2.setVisibility(View.VISIBLE);
                                // The pre-API-30 path passes only the File and not the entry's
                                // uri.
                                BuildersKt.launch(AppScopes.background, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExportCoroutine(trace, file, rotationSaveTracker, saveBundle, rotatedPage, null));
                            }
                        }
                    }
                }
                return;
            case 3:
                DetailBackCallback detailBackCallback4 = this.callback;
                MediaEntry mediaEntryCurrentItem2 = detailBackCallback4.currentEntry();
                if (mediaEntryCurrentItem2 != null) {
                    // Cases 3 and 4 make the same updateFlag call, with true here and false in
                    // case 4; with no current item, nothing happens.
                    detailBackCallback4.updateFlag(mediaEntryCurrentItem2, true);
                    return;
                }
                return;
            case 4:
                DetailBackCallback detailBackCallback5 = this.callback;
                MediaEntry mediaEntryCurrentItem3 = detailBackCallback5.currentEntry();
                if (mediaEntryCurrentItem3 != null) {
                    detailBackCallback5.updateFlag(mediaEntryCurrentItem3, false);
                    return;
                }
                return;
            case 5:
                DetailBackCallback detailBackCallback6 = this.callback;
                MediaEntry mediaEntryCurrentItem4 = detailBackCallback6.currentEntry();
                boolean isPhoto = mediaEntryCurrentItem4 instanceof PhotoEntry;
                MediaEntry mediaEntryCurrentItem5 = detailBackCallback6.currentEntry();
                MediaCommonData itemData;
                // Trashed defaults to false when there is no current item or it has no data.
                // currentEntry is read twice, once for the type test and once for the data.
                boolean trashed = mediaEntryCurrentItem5 != null && (itemData = mediaEntryCurrentItem5.getData()) != null ? itemData.isTrashed : false;
                Context popupContext = detailBackCallback6.fragment.requireContext();
                // A fresh BottomBarBinding is built on each tap from the context and the tapped
                // view. Going by the casts below, its menuContext is the menu and its actionButton
                // the popup helper.
                BottomBarBinding popupBundle = new BottomBarBinding(popupContext, view);
                SupportMenuInflater menuInflater = new SupportMenuInflater(popupContext);
                MenuBuilder menu = (MenuBuilder) popupBundle.menuContext;
                menuInflater.inflate(R.menu.menu_detail_extra, menu);
                // Rename and info-edit are disabled for trashed items; open-info also needs the
                // item to be a photo.
                MenuItem menuItemFindItem = menu.findItem(R.id.detail_rename);
                if (menuItemFindItem != null) {
                    menuItemFindItem.setEnabled(!trashed);
                }
                MenuItem menuItemFindItem2 = menu.findItem(R.id.info_edit);
                if (menuItemFindItem2 != null) {
                    menuItemFindItem2.setEnabled(!trashed);
                }
                MenuItem menuItemFindItem3 = menu.findItem(R.id.open_detail_info);
                if (menuItemFindItem3 != null) {
                    menuItemFindItem3.setEnabled(isPhoto && !trashed);
                }
                // The bundle's current slot receives a DispatchTask2 built with code 11 and the
                // callback.
                popupBundle.current = new DispatchTask2(11, detailBackCallback6);
                MenuPopupHelper popupHelper = (MenuPopupHelper) popupBundle.actionButton;
                // Show the popup unless it is already open.
                if (!popupHelper.isShowing()) {
                    if (!popupHelper.tryShow()) {
                        // tryShow returns false when the popup has no anchor, and that is turned
                        // into an exception.
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                }
                FirebaseAnalytics firebaseAnalytics2 = detailBackCallback6.galleryViewModel.analytics;
                if (firebaseAnalytics2 != null) {
                    AnalyticsLogger.logEvent(firebaseAnalytics2, AnalyticsEvent.DETAIL_OVERFLOW_BTN, MapsKt.emptyMap());
                    return;
                }
                return;
            case 6:
                DetailBackCallback detailBackCallback7 = this.callback;
                MediaPageFragment hostPage = detailBackCallback7.currentPage;
                // Only pages that support rotation enter rotation mode; for any other page the tap
                // does nothing.
                RotatablePage rotatablePage = hostPage instanceof RotatablePage ? (RotatablePage) hostPage : null;
                if (rotatablePage != null) {
                    // Swaps the top bar to rotation controls: back, favorite, unfavorite and
                    // rotate are hidden, while cancel and confirm are shown.
                    TopBarBinding topBarBinding = detailBackCallback7.topBar;
                    ((ImageView) topBarBinding.backButton).setVisibility(View.GONE);
                    ((ImageView) topBarBinding.cancelButton).setVisibility(View.VISIBLE);
                    ((ImageView) topBarBinding.favoriteButton).setVisibility(View.GONE);
                    ((ImageView) topBarBinding.confirmButton).setVisibility(View.VISIBLE);
                    ((ImageView) topBarBinding.rotateButton).setVisibility(View.GONE);
                    ((ImageView) topBarBinding.unfavoriteButton).setVisibility(View.GONE);
                    // Bottom-bar buttons use INVISIBLE rather than GONE, so they keep their space
                    // in the layout.
                    BottomBarBinding bottomBar = detailBackCallback7.bottomBar;
                    ((ImageView) bottomBar.deleteButton).setVisibility(View.INVISIBLE);
                    ((ImageView) bottomBar.current).setVisibility(View.INVISIBLE);
                    // Swipe-to-dismiss and paging are turned off, so the page cannot change while
                    // it is being rotated.
                    detailBackCallback7.pullBackLayout.setEnabled(false);
                    detailBackCallback7.viewPager.setUserInputEnabled(false);
                    BottomBarBinding infoBundle = detailBackCallback7.mediaActions;
                    // Stores the page where cases 1 and 2 look it up.
                    infoBundle.current = rotatablePage;
                    PhotoViewFragment photoViewFragment3 = (PhotoViewFragment) rotatablePage;
                    DetailBinding detailBinding2 = photoViewFragment3.binding;
                    // The angle changes only once the main image has a drawable; without one, the
                    // controls still switch but the stored angle stays put.
                    if ((detailBinding2 != null ? ((ImageView) detailBinding2.imageView).getDrawable() : null) != null) {
                        photoViewFragment3.hideActiveView();
                        DetailBinding detailBinding3 = photoViewFragment3.binding;
                        if (detailBinding3 != null) {
                            ImageView imageView = (ImageView) detailBinding3.rotationView;
                            // The rotation view is filled from the main image only while it is
                            // empty, so later taps reuse the same drawable.
                            if (imageView.getDrawable() == null) {
                                DetailBinding detailBinding4 = photoViewFragment3.binding;
                                imageView.setImageDrawable(((ImageView) detailBinding4.imageView).getDrawable());
                            }
                            imageView.setVisibility(View.VISIBLE);
                            int fromDegrees = photoViewFragment3.lastOrientation;
                            // Each tap animates 90 degrees further from the stored angle, for
                            // example from -90 to -180 on the second tap.
                            photoViewFragment3.animateRotation(imageView, fromDegrees, fromDegrees - 90, null);
                        }
                        // Updated even when the binding is null, so the stored angle still counts
                        // every accepted tap.
                        photoViewFragment3.lastOrientation -= 90;
                    }
                    FirebaseAnalytics firebaseAnalytics3 = detailBackCallback7.galleryViewModel.analytics;
                    if (firebaseAnalytics3 != null) {
                        AnalyticsLogger.logEvent(firebaseAnalytics3, AnalyticsEvent.DETAIL_ROTATE_BTN, MapsKt.emptyMap());
                        return;
                    }
                    return;
                }
                return;
            case 7:
                DetailBackCallback detailBackCallback8 = this.callback;
                MediaEntry mediaEntryCurrentItem6 = detailBackCallback8.currentEntry();
                if (mediaEntryCurrentItem6 != null) {
                    // The single current entry, the delete button and a SaveCallback acting as
                    // progress host go to DeleteHelper. The event is logged as soon as
                    // confirmDelete returns.
                    DeleteHelper.confirmDelete(detailBackCallback8.mediaUpdater, detailBackCallback8.fragment, SetsKt.setOf(mediaEntryCurrentItem6), (ImageView) detailBackCallback8.bottomBar.deleteButton, new SaveCallback(detailBackCallback8));
                    FirebaseAnalytics firebaseAnalytics4 = detailBackCallback8.galleryViewModel.analytics;
                    if (firebaseAnalytics4 != null) {
                        AnalyticsLogger.logEvent(firebaseAnalytics4, AnalyticsEvent.DETAIL_DELETE_BTN, MapsKt.emptyMap());
                        return;
                    }
                    return;
                }
                return;
            case 9:
                // The bottom bar's info button opens the info sheet, which shows the gallery's
                // current item.
                NavHostFragment.findNavController(this.callback.fragment).navigate(R.id.info_dest);
                FirebaseAnalytics infoAnalytics = this.callback.galleryViewModel.analytics;
                if (infoAnalytics != null) {
                    AnalyticsLogger.logEvent(infoAnalytics, AnalyticsEvent.DETAIL_INFO_BTN, MapsKt.emptyMap());
                }
                return;
            default:
                // Every code not handled above, 8 included, shares the current item.
                DetailBackCallback detailBackCallback9 = this.callback;
                MediaEntry mediaEntryCurrentItem7 = detailBackCallback9.currentEntry();
                if (mediaEntryCurrentItem7 != null) {
                    Intent intent = new Intent();
                    // A standard send intent carries the item's uri as the stream and its MIME
                    // type. The chooser, with a null title, lets the user pick the target app.
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM", mediaEntryCurrentItem7.getData().uri);
                    intent.setType(mediaEntryCurrentItem7.getData().mimeType);
                    Intent intentCreateChooser = Intent.createChooser(intent, null);
                    detailBackCallback9.fragment.startActivity(intentCreateChooser);
                    FirebaseAnalytics firebaseAnalytics5 = detailBackCallback9.galleryViewModel.analytics;
                    if (firebaseAnalytics5 != null) {
                        AnalyticsLogger.logEvent(firebaseAnalytics5, AnalyticsEvent.DETAIL_SHARE_BTN, MapsKt.emptyMap());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
