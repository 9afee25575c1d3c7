/*
 * Holds one object in target and, for each interface it serves, casts target to the type that role
 * expects: a component with a provider view or a toolbar controller for show and hide, a
 * profile-install receiver, a JSON encoder config, a media3 video or audio renderer, a DRM
 * exception, a Task continuation, a folder adapter or dialog, a Crashlytics time provider, or a
 * settings file. kind only matters in methods with more than one branch. The constructors pair a
 * kind with its target, so a caller must invoke only the methods that match what it passed in; any
 * other call fails with ClassCastException. validateMediaTables stands apart and checks three Room
 * tables against their expected schema.
 */
package app.gallery.dao;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.gallery.grid.FolderAdapter;
import app.gallery.grid.GridToolbarController;
import app.gallery.grid.ViewMode;
import app.gallery.media.BucketView;
import app.gallery.media.ExcludeFolderTask;
import app.gallery.media.GalleryViewModel;
import app.media.model.Bucket;
import app.nav.AnalyticsEvent;
import app.nav.DeleteProgressHost;
import app.coroutines.AppScopes;

import app.receiver.ProfileInstallDiagnostics;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;


import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;
import androidx.media3.decoder.CryptoConfig;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioRendererEventTask;
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.image.ImageDecoder;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;
import androidx.media3.exoplayer.video.RenderedFirstFrameTask;
import androidx.media3.exoplayer.video.VideoSink;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanronex.galleryx.gallery.grid.FoldersDialogFragment;



import java.util.Objects;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


import kotlin.ResultKt;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.settings.Settings;
import com.google.firebase.crashlytics.internal.settings.SettingsJsonTransform;
import com.google.firebase.crashlytics.internal.settings.SettingsJsonTransforms;
import app.json.JsonValueWriter;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class DispatchHolder implements DrmSession, DeleteProgressHost, OnCompleteListener, ImageDecoder.Factory, ProfileInstallDiagnostics, VideoSink.Listener {
    // Selects which behaviour the shared methods run for this instance.
    public final int kind;
    /**
     * The object each role method casts to its own type. It is not final, and the kind-only
     * constructor leaves it null for kinds 16 and 23.
     */
    public Object target;

    public DispatchHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds the expected TableInfo for MediaRecord, VideoOrientation and ExcludedFolder in that
     * order and reads each table's real schema from connection. It stops at the first mismatch and
     * returns an invalid result whose message prints both schemas; if all three match, the result
     * is valid with a null message. None of the three tables has foreign keys or indices.
     */
    public static RoomOpenHelper.ValidationResult validateMediaTables(SupportSQLiteDatabase connection) {
        Map<String, TableInfo.Column> recordColumns = new HashMap<>(2);
        // uri is a non-null TEXT column at primary-key position 1; isFavorite is a non-null
        // INTEGER outside the key (position 0).
        recordColumns.put("uri", new TableInfo.Column("uri", "TEXT", true, 1, null, 1));
        recordColumns.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
        HashSet recordForeignKeys = new HashSet<>(0);
        HashSet recordIndices = new HashSet<>(0);
        TableInfo expectedRecord = new TableInfo("MediaRecord", recordColumns, recordForeignKeys, recordIndices);
        TableInfo foundRecord = TableInfo.read(connection, "MediaRecord");
        if (!expectedRecord.equals(foundRecord)) {
            return new RoomOpenHelper.ValidationResult(false, "MediaRecord(com.lanronex.galleryx.data.room.MediaRecord).\n Expected:\n" + expectedRecord + "\n Found:\n" + foundRecord);
        }
        Map<String, TableInfo.Column> orientationColumns = new HashMap<>(2);
        orientationColumns.put("uri", new TableInfo.Column("uri", "TEXT", true, 1, null, 1));
        orientationColumns.put("orientation", new TableInfo.Column("orientation", "INTEGER", true, 0, null, 1));
        HashSet orientationForeignKeys = new HashSet<>(0);
        HashSet orientationIndices = new HashSet<>(0);
        TableInfo expectedOrientation = new TableInfo("VideoOrientation", orientationColumns, orientationForeignKeys, orientationIndices);
        TableInfo foundOrientation = TableInfo.read(connection, "VideoOrientation");
        if (!expectedOrientation.equals(foundOrientation)) {
            return new RoomOpenHelper.ValidationResult(false, "VideoOrientation(com.lanronex.galleryx.data.room.VideoOrientation).\n Expected:\n" + expectedOrientation + "\n Found:\n" + foundOrientation);
        }
        Map<String, TableInfo.Column> folderColumns = new HashMap<>(1);
        // ExcludedFolder has a single column, and bucketId alone forms its key.
        folderColumns.put("bucketId", new TableInfo.Column("bucketId", "INTEGER", true, 1, null, 1));
        HashSet folderForeignKeys = new HashSet<>(0);
        HashSet folderIndices = new HashSet<>(0);
        TableInfo expectedFolder = new TableInfo("ExcludedFolder", folderColumns, folderForeignKeys, folderIndices);
        TableInfo foundFolder = TableInfo.read(connection, "ExcludedFolder");
        if (!expectedFolder.equals(foundFolder)) {
            return new RoomOpenHelper.ValidationResult(false, "ExcludedFolder(com.lanronex.galleryx.data.room.ExcludedFolder).\n Expected:\n" + expectedFolder + "\n Found:\n" + foundFolder);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override
    public void show() {
        // Kind 13 drives the provider view; every other kind is taken to wrap a
        // GridToolbarController.
        switch (this.kind) {
            case 13: {
                ((View) ((GalleryComponent) this.target).provider).setVisibility(View.VISIBLE);
                return;
            }
            default: {
                ((GridToolbarController) this.target).rootView.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    @Override
    public void hide() {
        switch (this.kind) {
            case 13:
                ((View) ((GalleryComponent) this.target).provider).setVisibility(View.GONE);
                return;
            default:
                // Unlike hideQuietly, this also pushes EmptySet.INSTANCE into the grid selection
                // after hiding.
                GridToolbarController controller_ = (GridToolbarController) this.target;
                controller_.rootView.setVisibility(View.GONE);
                // Observers of selectedUris see an empty set as soon as the toolbar is gone; kind
                // 13 has no selection to clear.
                controller_.gridViewModel.selectedUris.setValue(EmptySet.INSTANCE);
                return;
        }
    }

    /**
     * Hides the same view as hide() but leaves the grid selection untouched, so a caller can hide
     * the toolbar and keep the selected uris.
     */
    @Override
    public void hideQuietly() {
        switch (this.kind) {
            case 13:
                ((View) ((GalleryComponent) this.target).provider).setVisibility(View.GONE);
                return;
            default:
                ((GridToolbarController) this.target).rootView.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * Does nothing, like release(). With getState() fixed at the error state, this session has
     * nothing to reference-count.
     */
    public void acquire(DrmSessionEventListener.EventDispatcher eventDispatcher) {}

    /**
     * Maps the install result code to the name of its ProfileInstaller constant, logs that name,
     * and passes the code on to the ProfileInstallReceiver in target as its result code. A code
     * not listed here logs an empty message but is still forwarded.
     */
    @Override
    public void onResultReceived(int i, Serializable serializable) {
        String temp = "";

        if (i == ProfileInstaller.RESULT_INSTALL_SUCCESS) {
            temp = "RESULT_INSTALL_SUCCESS";
        } else if (i == ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS) {
            temp = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
        } else if (i == ProfileInstaller.RESULT_ALREADY_INSTALLED) {
            temp = "RESULT_ALREADY_INSTALLED";
        } else if (i == ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION) {
            temp = "RESULT_UNSUPPORTED_ART_VERSION";
        } else if (i == ProfileInstaller.RESULT_NOT_WRITABLE) {
            temp = "RESULT_NOT_WRITABLE";
        } else if (i == ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED) {
            temp = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
        } else if (i == ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND) {
            temp = "RESULT_BASELINE_PROFILE_NOT_FOUND";
        } else if (i == ProfileInstaller.RESULT_IO_EXCEPTION) {
            temp = "RESULT_IO_EXCEPTION";
        } else if (i == ProfileInstaller.RESULT_PARSE_EXCEPTION) {
            temp = "RESULT_PARSE_EXCEPTION";
        } else if (i == ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS) {
            temp = "RESULT_DELETE_SKIP_FILE_SUCCESS";
        }

        // These three codes log at error level with serializable cast to Throwable, so for them
        // the caller must pass a Throwable or the cast fails. Every other code logs at debug level
        // and ignores serializable.
        if (i == ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND || i == ProfileInstaller.RESULT_IO_EXCEPTION || i == ProfileInstaller.RESULT_PARSE_EXCEPTION) {
            Log.e("ProfileInstaller", temp, (Throwable) serializable);
        } else {
            Log.d("ProfileInstaller", temp);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public void onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Serializes obj to a JSON string with the object encoders, value encoders, fallback encoder
     * and null-value setting of the JsonDataEncoderBuilder in target. A new JsonValueWriter is
     * made on each call, so calls share no writer state.
     */
    public String g(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonDataEncoderBuilder config_ = (JsonDataEncoderBuilder) this.target;
            JsonValueWriter encoder_ = new JsonValueWriter(stringWriter, config_.objectEncoders, config_.valueEncoders, config_.fallbackEncoder, config_.ignoreNullValues);
            encoder_.encodeValue(obj);
            // Pushes buffered output into the StringWriter before it is read. An IOException is
            // swallowed, and the caller gets whatever text had been written up to that point.
            encoder_.writer.flush();
        } catch (IOException ignored) {

        }
        return stringWriter.toString();
    }

    public CryptoConfig getCryptoConfig() {
        return null;
    }

    /**
     * Acts only once a surface is set. The timestamp is taken now, before posting, and
     * haveReportedFirstFrameRenderedForCurrentSurface is set to true even when there is no handler to
     * post to.
     */
    @Override
    public void onFirstFrameRendered() {
        MediaCodecVideoRenderer player_ = (MediaCodecVideoRenderer) this.target;
        Surface surface = player_.displaySurface;
        // With no display surface there is nothing to report, and the flag stays as it was, so a
        // later frame on a surface still reports.
        if (surface != null) {
            AudioRendererEventListener.EventDispatcher renderer_ = player_.eventDispatcher;
            Handler handler = renderer_.handler;
            if (handler != null) {
                long j = SystemClock.elapsedRealtime();
                handler.post(new RenderedFirstFrameTask(renderer_, surface, j));
            }
            player_.haveReportedFirstFrameRenderedForCurrentSurface = true;
        }
    }

    /**
     * Pairs with getState(): callers that see the error state read the failure from here, which is
     * target cast to DrmSessionException.
     */
    public DrmSession.DrmSessionException getError() {
        return (DrmSession.DrmSessionException) this.target;
    }

    /**
     * C.UUID_NIL: the session is bound to no DRM scheme, and getCryptoConfig() returns null to
     * match.
     */
    public UUID getSchemeUuid() {
        return C.UUID_NIL;
    }

    @Override
    public void onComplete(Task task) {
        // An exception wins over task.canceled; only a task with neither reaches getResult().
        Exception exceptionTask = task.getException();
        if (exceptionTask != null)
            ((kotlinx.coroutines.CancellableContinuation) this.target).resumeWith(ResultKt.createFailure(exceptionTask));
        else if (task.canceled)
            ((kotlinx.coroutines.CancellableContinuation) this.target).cancel(null);
        else
            ((kotlinx.coroutines.CancellableContinuation) this.target).resumeWith(task.getResult());
    }

    @Override
    public void onFrameDropped() {
        MediaCodecVideoRenderer player_ = (MediaCodecVideoRenderer) this.target;
        // A dropped frame is counted only while a display surface is set; with no surface, nothing
        // is recorded.
        if (player_.displaySurface != null) {
            player_.updateDroppedBufferCounters(0, 1);
        }
    }

    /**
     * 1 is DrmSession.STATE_ERROR in media3, so this holder always acts as a session that has
     * already failed.
     */
    public int getState() {
        return 1;
    }

    /**
     * Logs the audio sink error, then posts it to the audio renderer's event handler as an
     * AudioRendererEventTask carrying e. If the dispatcher has no handler, the error is only
     * logged.
     */
    public void o(Exception e) {
        Log.e("MediaCodecAudioRenderer", "Audio sink error", e);
        AudioRendererEventListener.EventDispatcher renderer_ = ((MediaCodecAudioRenderer) this.target).eventDispatcher;
        Handler handler = renderer_.handler;
        if (handler != null) {
            handler.post(new AudioRendererEventTask(renderer_, e, 4));
        }
    }

    /**
     * Kind 11 handles a tap in the folder grid; any other kind dismisses the dialog.
     */
    public void onFolderSelected(int folderId) {
        switch (this.kind) {
            case 11: {
                FolderAdapter adapter_ = (FolderAdapter) this.target;
                // Edit mode toggles the folder's exclusion instead of opening it. A new Bucket
                // with isExcluded flipped is put into the map from toMutableMap, that map is published,
                // and ExcludeFolderTask gets the same flag on AppScope. If the live data holds no
                // map, or no bucket for folderId, nothing happens.
                if (adapter_.mode == ViewMode.EDIT) {
                    GalleryViewModel viewModel_ = adapter_.galleryViewModel;
                    MutableLiveData bucketsLiveData_ = viewModel_.buckets;
                    Map<Integer, Bucket> buckets_ = (Map<Integer, Bucket>) bucketsLiveData_.getValue();
                    if (buckets_ != null) {
                        Bucket temp = (Bucket) buckets_.get(folderId);
                        if (temp != null) {
                            // The new Bucket copies every field of temp except isExcluded, which
                            // is flipped. Each null check throws at once if that string field is
                            // null, so no partial bucket is built.
                            boolean excluded_ = !temp.isExcluded;
                            String displayName_ = temp.displayName;
                            Intrinsics.checkNotNullParameter(displayName_, "displayName");
                            String volumeName_ = temp.volumeName;
                            Intrinsics.checkNotNullParameter(volumeName_, "volumeName");
                            String relativePath_ = temp.relativePath;
                            Intrinsics.checkNotNullParameter(relativePath_, "relativePath");
                            Bucket updatedBucket_ = new Bucket(temp.bucketId, displayName_, temp.isOnSdCard, volumeName_, relativePath_, excluded_);
                            Map<Integer, Bucket> allBuckets_ = (Map<Integer, Bucket>) bucketsLiveData_.getValue();
                            if (allBuckets_ != null) {
                                // A copy of the map is published instead of changing the held map,
                                // so observers receive a new map instance and the previous value
                                // stays unchanged.
                                Map bucketsDup_ = MapsKt.toMutableMap(allBuckets_);
                                bucketsDup_.put(folderId, updatedBucket_);
                                bucketsLiveData_.setValue(bucketsDup_);
                                // The write to the database is launched on AppScopes.io after the
                                // live data already holds the toggled bucket, so the grid shows
                                // the new state before it is saved. Example: a bucket with
                                // isExcluded false becomes true both in the map and in the task.
                                BuildersKt.launch(AppScopes.io, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExcludeFolderTask(viewModel_, excluded_, folderId));
                            }
                        }
                    }
                } else {
                    // Outside edit mode, the code finds the first folder pair whose Bucket has
                    // this bucketId. If none matches, NoSuchElementException is thrown, so
                    // folderId must be one the adapter currently lists.
                    Iterator<kotlin.Pair> iterator2 = ((Iterable) adapter_.folders).iterator();
                    while (true) {
                        if (!iterator2.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        Bucket bucket_ = (Bucket) ((kotlin.Pair) iterator2.next()).getFirst();
                        if (bucket_.bucketId == folderId) {
                            // Switches the gallery to this bucket before notifying callbacks and
                            // logging the event.
                            adapter_.galleryViewModel.viewOption.setValue(new BucketView(bucket_));
                            // callbacks is another DispatchHolder, and its own kind decides the
                            // action: any kind but 11 dismisses the FoldersDialogFragment in its
                            // target.
                            DispatchHolder mediaView_ = adapter_.callbacks;
                            if (mediaView_ != null) {
                                mediaView_.onFolderSelected(folderId);
                            }
                            FirebaseAnalytics analytics_ = adapter_.galleryViewModel.analytics;
                            if (analytics_ != null) {
                                // The GRID_FOLDER_THUMB event is logged with no parameters, and
                                // only when the view model has an analytics instance.
                                app.analytics.AnalyticsLogger.logEvent(analytics_, AnalyticsEvent.GRID_FOLDER_THUMB, kotlin.collections.MapsKt.emptyMap());
                            }
                            break;
                        }
                    }
                }
                return;
            }
            default: {
                ((FoldersDialogFragment) this.target).dismiss();
            }
        }

    }

    /**
     * Asks the FoldersDialogFragment in target to recompute its empty state.
     */
    public void refresh() {
        ((FoldersDialogFragment) this.target).updateEmptyState();
    }

    /**
     * Only settings_version 3 has a matching transform; any other version logs and falls back to
     * the default transform. A missing settings_version key throws JSONException from getInt.
     */
    public Settings parseSettings(JSONObject settingsJson) throws JSONException {
        SettingsJsonTransform transform_;
        int settingsVersion_ = settingsJson.getInt("settings_version");
        if (settingsVersion_ != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + settingsVersion_ + ". Using default settings values.", null);
            transform_ = new SettingsJsonTransforms(0);
        } else {
            transform_ = new SettingsJsonTransforms(3);
        }
        // target must be a CurrentTimeProvider here; it is handed to the chosen transform together
        // with the raw JSON.
        return transform_.buildFromJson((CurrentTimeProvider) this.target, settingsJson);
    }

    /**
     * Reads the settings file in target and parses it into a JSONObject. It returns null when the
     * file does not exist or when reading or parsing throws; that failure is logged rather than
     * rethrown.
     */
    public JSONObject readCachedSettings() {
        FileInputStream fis = null;
        try {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
            }

            File file_ = (File) this.target;
            if (file_.exists()) {
                fis = new FileInputStream(file_);
                String result_ = CommonUtils.streamToString(fis);
                return new JSONObject(result_);
            }
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        }
        finally {
            // closeOrLog runs on every path, including the return from inside try. fis is still
            // null when the file was never opened.
            CommonUtils.closeOrLog(fis, "Error while closing settings cache file.");
        }
        return null;
    }

    public void release(DrmSessionEventListener.EventDispatcher eventDispatcher) {}

    /**
     * No mime type requires a secure decoder for this session.
     */
    public boolean requiresSecureDecoder(String mimeType) {
        return false;
    }

    /**
     * A missing or non-image mime type gives 0. AVIF gets 4 only when Util.SDK_INT is at least 34 and
     * HEIC/HEIF at 26, else 1; JPEG, WebP, BMP and PNG always get 4, and other image types get 1.
     */
    public int supportsFormat(Format format) {
        String mediaType_ = format.sampleMimeType;
        if (mediaType_ != null && MimeTypes.isImage(mediaType_)) {
            switch (format.sampleMimeType) {
                case "image/avif" -> {
                    // In RendererCapabilities.create, 4 is C.FORMAT_HANDLED and 1 is
                    // C.FORMAT_UNSUPPORTED_SUBTYPE. For example, an AVIF format on SDK 33 reports
                    // the subtype as unsupported, and on SDK 34 it reports it as handled.
                    return Util.SDK_INT >= 34 ? RendererCapabilities.create(4, 0, 0, 0) : RendererCapabilities.create(1, 0, 0, 0);
                }
                case "image/heic", "image/heif" -> {
                    return Util.SDK_INT >= 26 ? RendererCapabilities.create(4, 0, 0, 0) : RendererCapabilities.create(1, 0, 0, 0);
                }
                case "image/jpeg", "image/webp", "image/bmp", "image/png" -> {
                    return RendererCapabilities.create(4, 0, 0, 0);
                }
                default -> {
                    return RendererCapabilities.create(1, 0, 0, 0);
                }
            }
        } else {
            // 0 is C.FORMAT_UNSUPPORTED_TYPE, returned for a null mime type and for any non-image
            // type.
            return RendererCapabilities.create(0, 0, 0, 0);
        }
    }

    // constructors
    public DispatchHolder(SessionReportingCoordinator store) {
        // Kind 5 targets com.crashlytics.settings.json inside the directory store.filesDir, the file
        // readCachedSettings reads.
        this(5, new File(store.filesDir, "com.crashlytics.settings.json"));
    }

    /**
     * Creates a holder from its kind alone and seeds target as that kind needs: kind 19 gets a
     * room.DaoHelper(24), kind 25 an empty CopyOnWriteArrayList, kinds 16 and 23 get nothing, and
     * every other kind gets a C0.c_2(23).
     */
    public DispatchHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 16: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                }
                else {
                }
                return;
            }
            case 19: {
                this.target = new room.DaoHelper(24);
                return;
            }
            case 23: {
                return;
            }
            case 25: {
                // A CopyOnWriteArrayList can be iterated while other threads add or remove
                // entries, and an iterator works on a snapshot of the list.
                this.target = new CopyOnWriteArrayList<>();
                return;
            }
            default: {
                this.target = new C0.c_2(23);
            }
        }
    }

    /**
     * Kind 22 holds the view's overlay rather than the view itself.
     */
    public DispatchHolder(View view) {
        this(22, view.getOverlay());
    }
}
