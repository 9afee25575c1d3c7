/*
 * Shows one video page of the detail pager and drives its playback through a
 * VideoPlayerController. onCreateView inflates the layout, picks the freshest VideoEntry for the
 * URI passed in the arguments, chooses a thumbnail size, creates the controller and starts the
 * thumbnail load. onResume then builds a new ExoPlayer around that controller, and onPause and
 * onDestroyView release it. onEnd hides the player controls when they are fully shown, and
 * onCancel shows them again. onPause, onResume, onDestroyView, onCancel and onEnd throw while
 * playerController is unset, so they rely on onCreateView having run first.
 */
package app.export;

import androidx.viewbinding.ViewBindings;
import app.analytics.AnalyticsLogger;
import app.gallery.dao.ExcludedFolderDao;
import app.gallery.dao.GalleryComponent;
import app.gallery.media.GalleryViewModel;
import app.gallery.media.ObserverAdapter;
import app.coroutines.AppScopes;
import app.layout.LayoutPlanner;
import app.media.model.MediaEntry;
import app.media.model.VideoEntry;
import app.nav.GestureListener;
import app.nav.ViewUtils;
import app.photo.PhotoThumbnailLoader;
import app.provider.SwitchSupplier;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import photo.PhotoLoaderFactory;
import flow.core.DispatchHandler;


import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.IllegalSeekPositionException;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.ExoPlayerImplInternal;
import androidx.media3.exoplayer.MediaSourceList;
import androidx.media3.exoplayer.PlaybackInfo;
import androidx.media3.exoplayer.PlayerFunction;
import androidx.media3.exoplayer.PlaylistTimeline;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.ShuffleOrder;
import androidx.media3.exoplayer.upstream.DefaultAllocator;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.PlayerView;

import com.google.common.collect.ImmutableList;
import com.lanronex.galleryx.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;
import com.google.firebase.crashlytics.internal.settings.SettingsJsonTransforms;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VideoFragment extends HiltVideoFragment<VideoEntry> implements GestureListener {
    /**
     * View binding holding the root, thumbnail and player view; it is set in onCreateView and
     * cleared in onDestroyView.
     */
    public ExcludedFolderDao binding;
    /**
     * Lazy holder for the ButtonStateViewModel, whose owner is resolved through ownerLazy.
     */
    public final GalleryComponent detailViewModel;
    /**
     * Must be assigned before onCreateView, which throws an uninitialized-property exception when
     * it is null.
     */
    public LayoutPlanner layoutPlanner;
    /**
     * Lazy holder for the GalleryViewModel; nothing is created until getValue is first called.
     */
    public final GalleryComponent viewModel;
    /**
     * Thumbnail size used both for the thumbnail load and for the controller's width and height.
     */
    public Size thumbSize;
    /**
     * Created in onCreateView; the lifecycle and gesture methods throw while it is null.
     */
    public VideoPlayerController playerController;
    /**
     * Entry being shown, which onCreateView may replace with the gallery's copy for the same URI.
     */
    public VideoEntry videoEntry;

    public VideoFragment() {
        final kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(GalleryViewModel.class);
        this.viewModel = new GalleryComponent(viewModelClass, new DetailValueProvider(this, 1), new DetailValueProvider(this, 3), new DetailValueProvider(this, 2));
        final DetailValueProvider detailValueProvider = new DetailValueProvider(this, 0);
        // LazyThreadSafetyMode.NONE does no locking, so the owner must be resolved from a single
        // thread.
        final kotlin.Lazy ownerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SwitchSupplier(3, detailValueProvider));
        this.detailViewModel = new GalleryComponent(Reflection.getOrCreateKotlinClass(ButtonStateViewModel.class), new LifecycleStoreProvider(4, ownerLazy), new DetailStoreProvider(this, 2, ownerLazy), new LifecycleStoreProvider(5, ownerLazy));
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        final View inflate = layoutInflater.inflate(R.layout.fragment_video, viewGroup, false);
        // id names the view currently being looked up, so the error at the end reports the first
        // missing one; a missing thumbnail leaves it at video_thumbnail.
        int id = R.id.video_thumbnail;
        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.video_thumbnail);
        if (imageView != null) {
            id = R.id.video_player_view;
            final PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(inflate, R.id.video_player_view);
            if (playerView != null) {
                this.binding = new ExcludedFolderDao((FrameLayout) inflate, imageView, playerView, 5);
                // Keeps the player view's layout transitions from also animating its parent views.
                playerView.getLayoutTransition().setAnimateParentHierarchy(false);
                final Bundle arguments = this.requireArguments();
                Object parcelable;
                // API 34 and later use the typed getParcelable; older releases use the untyped
                // call and turn a value of any other type into null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    parcelable = arguments.getParcelable("com.lanronex.galleryx.gallery.detail.video.key.VIDEO", VideoEntry.class);
                }
                else {
                    parcelable = arguments.getParcelable("com.lanronex.galleryx.gallery.detail.video.key.VIDEO");
                    if (!VideoEntry.class.isInstance(parcelable)) {
                        parcelable = null;
                    }
                }
                // A missing or mistyped video argument throws here.
                Intrinsics.checkNotNull(parcelable);
                VideoEntry videoEntry = (VideoEntry) parcelable;
                final GalleryViewModel galleryViewModel = (GalleryViewModel) this.viewModel.getValue();
                final Uri uri = videoEntry.data.uri;
                Intrinsics.checkNotNullParameter(uri, "uri");
                // combinedMedia maps URIs to entries; a null map yields no cached entry, and the
                // entry from the arguments is kept.
                final Map mediaByUri = (Map) galleryViewModel.combinedMedia.getValue();
                MediaEntry cachedEntry;
                if (mediaByUri != null) {
                    cachedEntry = (MediaEntry) mediaByUri.get(uri);
                }
                else {
                    cachedEntry = null;
                }
                VideoEntry cachedVideo;
                // An entry under this URI that is not a VideoEntry is ignored.
                if (cachedEntry instanceof VideoEntry) {
                    cachedVideo = (VideoEntry) cachedEntry;
                }
                else {
                    cachedVideo = null;
                }
                // Prefer the up-to-date entry from the gallery over the one passed in the arguments
                if (cachedVideo != null) {
                    videoEntry = cachedVideo;
                }
                this.videoEntry = videoEntry;
                final GalleryViewModel indexViewModel = (GalleryViewModel) this.viewModel.getValue();
                final VideoEntry currentEntry = this.videoEntry;
                VideoEntry fallbackEntry = currentEntry;
                if (currentEntry == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoEntry");
                    throw null;
                }
                // The entry's position in the gallery selects the planner's thumbnail size.
                final int indexofMedia = indexViewModel.indexOfMedia(currentEntry);
                final LayoutPlanner layoutPlanner = this.layoutPlanner;
                Size thumbSize;
                if (layoutPlanner != null) {
                    // A planner size takes precedence; when the planner returns null, the entry's
                    // own thumbnail size is used.
                    thumbSize = layoutPlanner.getThumbSize(indexofMedia);
                    if (thumbSize == null) {
                        if ((fallbackEntry = this.videoEntry) != null) {
                            thumbSize = fallbackEntry.getThumbnailSize();
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("videoEntry");
                            throw null;
                        }
                    }
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutPlanner");
                    throw null;
                }
                this.thumbSize = thumbSize;
                final ExcludedFolderDao binding = this.binding;
                Intrinsics.checkNotNull(binding);
                final VideoEntry namedEntry = this.videoEntry;
                if (namedEntry != null) {
                    // The URI string becomes the thumbnail's transition name, giving each video
                    // its own name.
                    final String transitionName = namedEntry.data.uri.toString();
                    androidx.core.view.ViewCompat.setTransitionName(binding.thumbnailView, transitionName);
                    final Context context = this.requireContext();
                    final ExcludedFolderDao controllerBinding = this.binding;
                    Intrinsics.checkNotNull(controllerBinding);
                    // bottom_bar is looked up in the parent fragment's view; requireParentFragment
                    // throws if this fragment has no parent fragment.
                    final View viewById = this.requireParentFragment().requireView().findViewById(R.id.bottom_bar);
                    Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
                    final ButtonStateViewModel viewModel = (ButtonStateViewModel) this.detailViewModel.getValue();
                    final PhotoThumbnailLoader loader = PhotoLoaderFactory.create(this, R.style.Theme_GalleryX_Viewer);
                    final VideoEntry loadEntry = this.videoEntry;
                    if (loadEntry != null) {
                        final Uri videoUri = loadEntry.data.uri;
                        final Size widthSize = this.thumbSize;
                        if (widthSize != null) {
                            final int width = widthSize.getWidth();
                            final Size heightSize = this.thumbSize;
                            if (heightSize != null) {
                                // Width and height are both read from thumbSize, each behind its
                                // own null check.
                                final VideoPlayerController playerController = new VideoPlayerController(context, controllerBinding, viewById, viewModel, loader, videoUri, width, heightSize.getHeight());
                                this.playerController = playerController;
                                // The thumbnail load targets the controller's thumbnailView, so it
                                // can only start once the controller exists.
                                loader.loadVideo(videoUri, width, heightSize.getHeight(), playerController.thumbnailView, new LoadResultHandler(new DispatchHandler(2, this), 1, playerController));
                                final ExcludedFolderDao rootBinding = this.binding;
                                Intrinsics.checkNotNull(rootBinding);
                                final FrameLayout root = (FrameLayout) rootBinding.root;
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                // Only this path returns; every failed check above throws.
                                return root;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("thumbSize");
                            throw null;
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("thumbSize");
                            throw null;
                        }
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("videoEntry");
                        throw null;
                    }
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("videoEntry");
                    throw null;
                }
            }
        }
        // Reached only when a required child view is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        final VideoPlayerController playerController = this.playerController;
        if (playerController != null) {
            // Releases with true, whereas onPause passes the result of isAdded().
            playerController.release(true);
            // Clears the image loader's request on the thumbnail before the binding is dropped.
            playerController.imageLoader.clear(playerController.thumbnailView);
            this.binding = null;
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("videoPlayerController");
            throw null;
        }
    }

    @Override
    public final void onPause() {
        // Releases the player, passing through the value of isAdded(). onResume builds a new
        // player afterwards.
        super.onPause();
        final VideoPlayerController playerController = this.playerController;
        if (playerController != null) {
            playerController.release(this.isAdded());
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("videoPlayerController");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        final VideoPlayerController playerController = this.playerController;
        if (playerController != null) {
            // Builder over the controller's context; each setter below checks that build has not
            // run yet.
            final ExoPlayer.Builder builder = new ExoPlayer.Builder(playerController.context);
            // These checks mirror the load-control limits: 500 ms to start, or to resume after a
            // rebuffer, must be at least 0; the 1000 ms minimum buffer must be at least 500; and
            // the 1000 ms maximum must be at least the minimum.
            DefaultLoadControl.assertGreaterOrEqual(500, 0, "bufferForPlaybackMs", "0");
            DefaultLoadControl.assertGreaterOrEqual(500, 0, "bufferForPlaybackAfterRebufferMs", "0");
            DefaultLoadControl.assertGreaterOrEqual(1000, 500, "minBufferMs", "bufferForPlaybackMs");
            DefaultLoadControl.assertGreaterOrEqual(1000, 500, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            DefaultLoadControl.assertGreaterOrEqual(1000, 1000, "maxBufferMs", "minBufferMs");
            final DefaultAllocator allocator = new DefaultAllocator();
            // Minimum and maximum buffer are both 1000 ms, so the buffer target is one second, and
            // 500 ms of media is enough to start or resume.
            final DefaultLoadControl loadControl = new DefaultLoadControl(allocator, 1000, 1000, 500, 500);
            Assertions.checkState(builder.buildCalled ^ true);
            builder.loadControlSupplier = new PlayerFunction(0, loadControl);
            final AudioAttributes attributes = new AudioAttributes(3);
            Assertions.checkState(builder.buildCalled ^ true);
            builder.audioAttributes = attributes;
            final Looper mainLooper = Looper.getMainLooper();
            Assertions.checkState(builder.buildCalled ^ true);
            mainLooper.getClass();
            // Player calls must then come from the main thread, and the verifyApplicationThread
            // calls below check this.
            builder.looper = mainLooper;
            Assertions.checkState(true ^ builder.buildCalled);
            // Marking the builder as used makes any later setter or second build fail its state
            // check.
            builder.buildCalled = true;
            final ExoPlayerImpl player = new ExoPlayerImpl(builder);
            final ControllerVisibilityBridge controllerVisibilityBridge = new ControllerVisibilityBridge(playerController);
            final DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            final PlayerFunction mediaPeriodFactory = new PlayerFunction(15, extractorsFactory);
            final SettingsJsonTransforms createMediaSourceDelegate = new SettingsJsonTransforms(8);
            final Uri videoUri = playerController.videoUri;
            final MediaItem.ClippingConfiguration.Builder createMediaSourceDelegate2 = new MediaItem.ClippingConfiguration.Builder(29);
            final ImmutableList emptyImmutableList = ImmutableList.of();
            final List emptyMetadata = Collections.emptyList();
            final MediaItem.RequestMetadata metadata = MediaItem.RequestMetadata.EMPTY;
            MediaItem.LocalConfiguration localConfig = null;
            // A null videoUri leaves configuration null, and the getClass() call below then throws
            // a NullPointerException.
            if (videoUri != null) {
                localConfig = new MediaItem.LocalConfiguration(videoUri, emptyMetadata, emptyImmutableList, C.TIME_UNSET);
            }
            final MediaItem.LocalConfiguration configuration = localConfig;
            final MediaItem mediaItem = new MediaItem("", new MediaItem.ClippingProperties(createMediaSourceDelegate2), configuration, new MediaItem.LiveConfiguration(), MediaMetadata.EMPTY, metadata);
            configuration.getClass();
            // Builds a progressive source for the single file at videoUri.
            final ProgressiveMediaSource mediaSource = new ProgressiveMediaSource(mediaItem, controllerVisibilityBridge, mediaPeriodFactory, createMediaSourceDelegate);
            // Replaces the player's media sources with the single progressive source
            player.verifyApplicationThread();
            final List singletonList = Collections.singletonList(mediaSource);
            player.verifyApplicationThread();
            player.verifyApplicationThread();
            player.getCurrentWindowIndexInternal(player.playbackInfo);
            player.getCurrentPosition();
            // Counts one more pending operation, which is acknowledged once the internal player
            // handles the update posted below.
            ++player.pendingOperationAcks;
            final ArrayList holders = player.mediaSourceHolderSnapshots;
            // Drops every existing holder from the end backwards, then removes their indices from
            // the shuffle order.
            if (!holders.isEmpty()) {
                final int size = holders.size();
                for (int i = size - 1; i >= 0; --i) {
                    holders.remove(i);
                }
                final ShuffleOrder.DefaultShuffleOrder oldShuffle = player.shuffleOrder;
                final int[] shuffled = oldShuffle.shuffled;
                final int[] array = new int[shuffled.length - size];
                int removed = 0;
                // Indices in [0, size) belong to removed holders and are dropped, and the others
                // move down by size; for example, size 2 with shuffled [1, 0] drops both entries
                // and leaves an empty array.
                for (int j = 0; j < shuffled.length; ++j) {
                    final int index = shuffled[j];
                    if (index >= 0 && index < size) {
                        ++removed;
                    }
                    else {
                        int shiftedIndex = index;
                        if (index >= 0) {
                            shiftedIndex = index - size;
                        }
                        array[j - removed] = shiftedIndex;
                    }
                }
                // The new Random is seeded from the old one, so the shuffle sequence continues
                // from the previous generator.
                player.shuffleOrder = new ShuffleOrder.DefaultShuffleOrder(array, new Random(oldShuffle.random.nextLong()));
            }
            final ArrayList newHolders = new ArrayList();
            // singletonList holds one source, so one holder is added at index 0.
            for (int k = 0; k < singletonList.size(); ++k) {
                final MediaSourceList.MediaSourceHolder holder = new MediaSourceList.MediaSourceHolder((BaseMediaSource) singletonList.get(k), player.useLazyPreparation);
                newHolders.add(holder);
                holders.add(k, new ExoPlayerImpl.MediaSourceHolderSnapshot(holder.uid, holder.mediaSource));
            }
            // The shuffle order grows by the number of new holders, here one.
            player.shuffleOrder = player.shuffleOrder.cloneAndInsert(newHolders.size());
            final PlaylistTimeline timeline = new PlaylistTimeline(holders, player.shuffleOrder);
            final boolean empty = timeline.isEmpty();
            final int windowCount = timeline.windowCount;
            if (!empty && -1 >= windowCount) {
                throw new IllegalSeekPositionException();
            }
            // The first window follows the shuffle mode; a one-window timeline gives index 0.
            final int startWindow = timeline.getFirstWindowIndex(player.shuffleModeEnabled);
            // Masks the change: the player's state is computed as if the update had already
            // applied, before the internal thread processes it.
            final PlaybackInfo playbackInfo = player.maskTimelineAndPosition(player.playbackInfo, timeline, player.maskWindowPositionMsOrGetPeriodPositionUs(timeline, startWindow, C.TIME_UNSET));
            int state;
            // With a start window and a state other than idle, the state becomes buffering while the
            // window lies inside a non-empty timeline, and ended otherwise.
            if (startWindow != -1) {
                state = playbackInfo.playbackState;
                if (state != Player.STATE_IDLE) {
                    if (!timeline.isEmpty() && startWindow < windowCount) {
                        state = Player.STATE_BUFFERING;
                    }
                    else {
                        state = Player.STATE_ENDED;
                    }
                }
            }
            else {
                state = playbackInfo.playbackState;
            }
            final PlaybackInfo newPlaybackInfo = playbackInfo.copyWithPlaybackState(state);
            // Util.msToUs returns TIME_UNSET unchanged, so no explicit start position is passed.
            final long startPositionUs = Util.msToUs(C.TIME_UNSET);
            final ShuffleOrder.DefaultShuffleOrder shuffle = player.shuffleOrder;
            final ExoPlayerImplInternal.MediaSourceListUpdateMessage setMediaSources = new ExoPlayerImplInternal.MediaSourceListUpdateMessage(newHolders, shuffle, startWindow, startPositionUs);
            // Posts the new source list to the internal player's handler, which processes it on
            // the playback thread.
            player.internalPlayer.handler.obtainMessage(17, setMediaSources).sendToTarget();
            boolean mediaItemChanged = false;
            // A media-item change is reported only when the period differs and the old timeline
            // was not empty, so a first load into an empty player is not reported as one.
            if (!player.playbackInfo.periodId.periodUid.equals(newPlaybackInfo.periodId.periodUid)) {
                if (!player.playbackInfo.timeline.isEmpty()) {
                    mediaItemChanged = true;
                }
            }
            player.updatePlaybackInfo(newPlaybackInfo, 0, mediaItemChanged, 4, player.getCurrentPositionUsInternal(newPlaybackInfo), -1, false);
            // REPEAT_MODE_ONE loops the single video.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            player.prepare();
            // Seeks to the controller's saved position in milliseconds; the message built below
            // reports the same value.
            player.seekTo(player.getCurrentMediaItemIndex(), playerController.position, false);
            final PlayerEventAdapter playerListener = playerController.playerListener;
            playerListener.getClass();
            // The controller's listener is attached only after preparing and seeking.
            player.listenerSet.add(playerListener);
            playerController.playerView.setPlayer(player);
            final Object controlsVisible = playerController.detailViewModel.controlsShown.getValue();
            // Controls are shown only when controlsShown is TRUE, and false or null hides them;
            // showing them also launches HideHintSuspend on the main app scope.
            if (Intrinsics.areEqual(controlsVisible, Boolean.TRUE)) {
                final PlayerView playerView = playerController.playerView;
                playerView.showController();
                BuildersKt.launch(AppScopes.main, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideHintSuspend(playerController, null));
            }
            else {
                playerController.playerView.hideController();
            }
            // The overlay's margin comes from the container's height, which is 0 if the container
            // has not been laid out yet.
            ViewUtils.setMargins(playerController.overlayView, 0, playerController.containerView.getHeight(), 1);
            playerController.playerView.setControllerAnimationEnabled(false);
            playerController.playerView.setControllerVisibilityListener(new ControllerVisibilityBridge(playerController));
            playerController.playerPrepared = true;
            // The player view is made visible here only if the enter animation has finished or the
            // controller was released; otherwise its visibility is left as it is.
            if (playerController.enterAnimationDone || playerController.released) {
                playerController.playerView.setVisibility(View.VISIBLE);
            }
            playerController.maybeStartPlayback();
            final StringBuilder sb = new StringBuilder();
            sb.append(playerController.position);
            sb.append(" ms");
            final String string = sb.toString();
            Intrinsics.checkNotNullParameter("player has been prepared at position ".concat(string), "msg");
            // The screen-view event is logged only when the gallery view model holds an analytics
            // instance.
            final FirebaseAnalytics analytics = ((GalleryViewModel) this.viewModel.getValue()).analytics;
            if (analytics != null) {
                AnalyticsLogger.logScreenView(analytics, "video_screen", "VideoViewFragment");
            }
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("videoPlayerController");
            throw null;
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        // Both observers below use the view lifecycle owner, so they stop when the view is
        // destroyed and are not duplicated when it is recreated.
        Intrinsics.checkNotNullParameter(view, "view");
        ((ButtonStateViewModel) this.detailViewModel.getValue()).visible.observe(this.getViewLifecycleOwner(), new ObserverAdapter(3, new VideoEntryCallback(this, 0)));
        ((GalleryViewModel) this.viewModel.getValue()).combinedMedia.observe(this.getViewLifecycleOwner(), new ObserverAdapter(3, new VideoEntryCallback(this, 1)));
    }

    @Override
    public final MediaEntry getMediaEntry() {
        final VideoEntry videoEntry = this.videoEntry;
        if (videoEntry != null) {
            return videoEntry;
        }
        Intrinsics.throwUninitializedPropertyAccessException("videoEntry");
        throw null;
    }

    @Override
    public final void onCancel() {
        final VideoPlayerController playerController = this.playerController;
        if (playerController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoPlayerController");
            throw null;
        }
        // pendingPlay is true only if onEnd found the controls fully visible, so a cancel shows
        // them again only in that case.
        if (playerController.pendingPlay) {
            final PlayerView playerView = playerController.playerView;
            playerView.showController();
        }
    }

    @Override
    public final void onEnd() {
        final VideoPlayerController playerController = this.playerController;
        if (playerController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoPlayerController");
            throw null;
        }
        final PlayerView playerView = playerController.playerView;
        // Records whether the controls were fully visible before hiding them, so that onCancel can
        // restore them.
        final boolean showing = playerView.isControllerFullyVisible();
        playerController.pendingPlay = showing;
        if (showing) {
            playerView.hideController();
        }
    }

    /**
     * Scroll progress needs no work in this page.
     */
    @Override
    public final void onScroll(final float n) {
    }

    @Override
    public final void onStart() {
        // GestureListener.onStart (a pull-back begins: nothing to do here) is also Fragment.onStart,
        // whose super call the fragment lifecycle requires; Fragment.onStart only records that call.
        super.onStart();
    }
}
