/*
 * Holds a target, an argument and a kind number; run switches on kind to perform one of 28
 * unrelated bodies. Kinds 0 through 26 each have their own case, and every other value falls to
 * the default. Each body casts target and arg to the types it needs, so a task built with
 * mismatched objects fails with ClassCastException only when it runs. The bodies cover ExoPlayer
 * playback-info updates, player messages, audio and video events, surface swaps, Firebase
 * provider, performance and Crashlytics work, transport uploads, serial executor chaining,
 * fragment transition state, font and network callbacks, and bitmap display. The class keeps no
 * state beyond its three final fields.
 */
package app.transport;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransitionImpl;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media3.common.C;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.ExoPlayerImplInternal;
import androidx.media3.exoplayer.PlaybackInfo;
import androidx.media3.exoplayer.PlayerEvent;
import androidx.media3.exoplayer.PlayerFunction;
import androidx.media3.exoplayer.PlayerMessage;
import androidx.media3.exoplayer.PlaylistTimeline;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioRendererEventTask;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaPeriod;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.extractor.SeekMap;
import androidx.media3.ui.PlayerView;

import app.fragment.DefaultSpecialEffects;
import app.fragment.SpecialEffectsInfo;
import app.fragment.TransitionBounds;
import app.holder.TripleHolder;
import app.util.SerialExecutor;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportImpl;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.components.LazySet;
import com.google.firebase.concurrent.CustomThreadFactory;
import com.google.firebase.components.OptionalProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.config.DeviceCacheManager;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.common.CrashlyticsUncaughtExceptionHandler;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.send.ReportQueue;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import app.gallery.dao.DispatchHolder;



/**
 * Runnable that runs one of several bodies, chosen by kind.
 */
public final class DispatchTask implements Runnable {
    /**
     * Chooses the case in run. The FragmentTransitionImpl constructor fixes it at 17, and any
     * value outside 0 to 26 reaches the default branch.
     */
    public final int kind;
    public final Object target;
    /**
     * The second operand, cast per case. In case 16 it is the command being run, while in case 8
     * that role belongs to target.
     */
    public final Object arg;

    /**
     * Builds the on-screen bounds task. impl is not kept; only the view and the Rect handed to
     * getBoundsOnScreen are stored.
     */
    public DispatchTask(FragmentTransitionImpl impl, View view, Rect bounds) {
        kind = 17;
        target = view;
        arg = bounds;
    }

    /**
     * Body of case 3. Taking and releasing the DecoderCounters monitor makes writes done under
     * that lock visible here. It then sends event 1013 with a PlayerEvent of 23, timed at the
     * reading media period.
     */
    private final void sendListenerEvent() {
        AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) target;
        DecoderCounters eventData = (DecoderCounters) this.arg;
        synchronized (eventData) {}
        ExoPlayerImpl.ComponentListener component = eventDispatcher.listener;
        DefaultAnalyticsCollector collector = component.player.analyticsCollector;
        collector.sendEvent(collector.generateEventTime(collector.mediaPeriodQueueTracker.readingMediaPeriod), 1013, new PlayerEvent(23));
    }

    /**
     * Body of case 10. It takes the same lock step, then computes the event time once and shares
     * it between sendEvent and the PlayerFunction that carries the counters, using event id 1020.
     */
    private final void sendListenerEventWithData() {
        AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) target;
        DecoderCounters eventData = (DecoderCounters) this.arg;
        synchronized (eventData) {}
        ExoPlayerImpl.ComponentListener component = eventDispatcher.listener;
        DefaultAnalyticsCollector collector = component.player.analyticsCollector;
        AnalyticsListener.EventTime eventTime = collector.generateEventTime(collector.mediaPeriodQueueTracker.readingMediaPeriod);
        collector.sendEvent(eventTime, 1020, new PlayerFunction(eventTime, eventData, 8));
    }

    /**
     * Body of case 19. It installs arg as the slot's delegate at most once and then passes it to
     * the handler that was stored before.
     */
    private final void provide() {
        OptionalProvider slot = (OptionalProvider) target;
        Provider provider = (Provider) this.arg;
        // After one call delegate holds the provider, so a second call throws before anything
        // changes.
        if (slot.delegate != OptionalProvider.EMPTY_PROVIDER) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        Deferred.DeferredHandler pending;
        // handler is taken and cleared under the lock, but handle runs after the lock is released.
        synchronized (slot) {
            pending = slot.handler;
            slot.handler = null;
            slot.delegate = provider;
        }
        pending.handle(provider);
    }

    /**
     * Body of case 20. Both branches run while holding the set's own monitor.
     */
    private final void addProvider() {
        LazySet set = (LazySet) target;
        Provider provider = (Provider) this.arg;
        synchronized (set) {
            // Until actualSet is set, providers are queued in providers; afterwards each is
            // resolved with get at once.
            if (set.actualSet == null) {
                set.providers.add(provider);
            } else {
                // provider.get() is called while the set's lock is still held.
                set.actualSet.add(provider.get());
            }
        }
    }

    @Override
    public final void run() {
        // C.TIME_UNSET; kept unless case 0 computes a position.
        long position = C.TIME_UNSET;
        // Only case 6 sets this to true, as the result of its live check.
        boolean unset = false;
        // Starts at 1. Case 0 clears it to report no discontinuity, and case 6 uses it as the data
        // type of a source that is not live.
        int flag = 1;
        switch (kind) {
            case 0:
                {
                    ExoPlayerImpl player = (ExoPlayerImpl) target;
                    ExoPlayerImplInternal.PlaybackInfoUpdate update = (ExoPlayerImplInternal.PlaybackInfoUpdate) this.arg;
                    // pendingOperationAcks falls by update.operationAcks; the body runs only when it
                    // reaches exactly zero.
                    int pending = player.pendingOperationAcks -= update.operationAcks;
                    // The reason is latched even while acks are still outstanding. A later update
                    // that brings the count to zero therefore still reports it.
                    if (update.positionDiscontinuity) {
                        player.pendingDiscontinuityReason = update.discontinuityReason;
                        player.pendingDiscontinuity = true;
                    }
                    if (pending == 0) {
                        Timeline timeline = update.playbackInfo.timeline;
                        // When the timeline goes from non-empty to empty, the masking window index
                        // resets to -1 and the masking position to 0.
                        if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                            player.maskingWindowIndex = -1;
                            player.maskingWindowPositionMs = 0L;
                        }
                        if (!timeline.isEmpty()) {
                            // The cast assumes every non-empty update timeline is a
                            // PlaylistTimeline; any other type throws ClassCastException.
                            List list = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                            // Entries are paired with mediaSourceHolderSnapshots by index, so both lists
                            // must have the same length.
                            Assertions.checkState(list.size() == player.mediaSourceHolderSnapshots.size());
                            for (int index = 0; index < list.size(); index++) {
                                ((ExoPlayerImpl.MediaSourceHolderSnapshot) player.mediaSourceHolderSnapshots.get(index)).timeline = (Timeline) list.get(index);
                            }
                        }
                        if (player.pendingDiscontinuity) {
                            // Matching period and start position clear flag, so updatePlaybackInfo
                            // receives false and position keeps its initial value.
                            if (update.playbackInfo.periodId.equals(player.playbackInfo.periodId) && update.playbackInfo.requestedContentPositionUs == player.playbackInfo.positionUs) {
                                flag = 0;
                            }
                            if (flag != 0) {
                                if (!timeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                    PlaybackInfo info = update.playbackInfo;
                                    MediaSource.MediaPeriodId periodId = info.periodId;
                                    long startPosition = info.requestedContentPositionUs;
                                    Object periodUid = periodId.periodUid;
                                    // getPeriodByUid fills player.period, a reused object, and
                                    // that object supplies positionInWindowUs on the next step.
                                    Timeline.Period period = player.period;
                                    timeline.getPeriodByUid(periodUid, period);
                                    // Start position plus the period's positionInWindowUs, e.g. 2,000 plus
                                    // 500 gives 2,500.
                                    position = startPosition + period.positionInWindowUs;
                                } else {
                                    // Ad periods and empty timelines pass the requested content
                                    // position through without window adjustment.
                                    position = update.playbackInfo.requestedContentPositionUs;
                                }
                            }
                        } else {
                            // With no pending discontinuity, none is reported and the position
                            // stays unset.
                            position = C.TIME_UNSET;
                            flag = 0;
                        }
                        // Cleared before updatePlaybackInfo so the next batch starts with
                        // pendingDiscontinuity unset.
                        player.pendingDiscontinuity = false;
                        // This is reached only when pending acks hit zero. Updates before that
                        // only adjust the counter and latch discontinuity data.
                        player.updatePlaybackInfo(update.playbackInfo, 1, flag != 0, player.pendingDiscontinuityReason, position, -1, false);
                    }
                    return;
                }
            case 1:
                {
                    PlayerMessage message = (PlayerMessage) this.arg;
                    try {
                        if (false) {
                            throw (ExoPlaybackException) null;
                        }
                        // Taking and releasing the message's monitor makes its fields, as written
                        // under that lock, visible on this thread.
                        synchronized (message) {}
                        try {
                            // markAsProcessed(true) sits in finally, so the message is marked
                            // processed even when handleMessage throws.
                            message.target.handleMessage(message.type, message.payload);
                        } finally {
                            message.markAsProcessed(true);
                        }
                        return;
                    } catch (ExoPlaybackException error) {
                        // The checked playback exception is logged and rethrown unchecked, because
                        // run cannot declare checked exceptions.
                        Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error);
                        throw new RuntimeException(error);
                    }
                }
            case 2:
                {
                    ReportQueue sender = (ReportQueue) target;
                    // Any Exception from the upload is swallowed, so the latch below is still
                    // counted down and a thread waiting on it is released.
                    try {
                        TransportImpl transport = sender.transport;
                        Priority priority = Priority.HIGHEST;
                        TransportContext context = transport.transportContext.withPriority(priority);
                        TransportRuntime.getInstance().uploader.logAndUpdateState(context, 1);
                    } catch (Exception ignored) {}
                    ((CountDownLatch) this.arg).countDown();
                    return;
                }
            case 3:
                sendListenerEvent();
                return;
            case 4:
                {
                    AudioSink.AudioTrackConfig config = (AudioSink.AudioTrackConfig) this.arg;
                    // target is a DispatchHolder whose inner target is the audio renderer. The
                    // config event is posted to that renderer's handler, or dropped when the
                    // handler is null.
                    AudioRendererEventListener.EventDispatcher eventDispatcher = ((MediaCodecAudioRenderer) ((DispatchHolder) target).target).eventDispatcher;
                    Handler handler = eventDispatcher.handler;
                    if (handler != null) {
                        handler.post(new AudioRendererEventTask(eventDispatcher, config, 2));
                    }
                    return;
                }
            case 5:
                ((Consumer) target).accept(this.arg);
                return;
            case 6:
                {
                    ProgressiveMediaPeriod source = (ProgressiveMediaPeriod) target;
                    SeekMap seekMap = (SeekMap) this.arg;
                    // When icyHeaders is present, the stored seek map becomes an unseekable one
                    // with unset duration. durationUs is still read from the extracted map either
                    // way.
                    source.seekMap = source.icyHeaders == null ? seekMap : new SeekMap.Unseekable(C.TIME_UNSET);
                    source.durationUs = seekMap.getDurationUs();
                    // isLive is true only when isLengthKnown is false and getDurationUs() is
                    // C.TIME_UNSET; dataType then becomes 7, else 1.
                    if (!source.isLengthKnown && seekMap.getDurationUs() == C.TIME_UNSET) {
                        unset = true;
                    }
                    source.isLive = unset;
                    source.dataType = unset ? 7 : flag;
                    // Before preparation the new map only feeds maybeFinishPrepare. After
                    // preparation the listener receives the duration, the extracted map's
                    // seekability and the live flag.
                    if (source.prepared) {
                        long duration = source.durationUs;
                        boolean seekable = seekMap.isSeekable();
                        boolean live = source.isLive;
                        source.listener.onSourceInfoRefreshed(duration, seekable, live);
                    } else {
                        source.maybeFinishPrepare();
                    }
                    return;
                }
            case 7:
                ((androidx.core.content.res.ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) this.arg);
                return;
            case 8:
                {
                    Runnable command = (Runnable) target;
                    androidx.room.TransactionExecutor executor = (androidx.room.TransactionExecutor) this.arg;
                    try {
                        // In case 8, target is the command and arg is the executor, the reverse of
                        // case 16.
                        command.run();
                    } finally {
                        // scheduleNext runs in finally, so the next queued task still starts if
                        // this command throws.
                        executor.scheduleNext();
                    }
                    return;
                }
            case 9:
                {
                    AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) target;
                    ExoPlayerImpl player = eventDispatcher.listener.player;
                    // The size is stored on the player before listeners are notified, so a
                    // listener reading player.videoSize sees the new value; the event id is 25.
                    VideoSize size = player.videoSize = (VideoSize) this.arg;
                    DescriptorCallback callback = new DescriptorCallback(size);
                    player.listenerSet.sendEvent(25, callback);
                    return;
                }
            case 10:
                sendListenerEventWithData();
                return;
            case 11:
                {
                    SphericalGLSurfaceView renderer = (SphericalGLSurfaceView) target;
                    SurfaceTexture oldTexture = renderer.surfaceTexture;
                    Surface oldSurface = renderer.surface;
                    SurfaceTexture newTexture = (SurfaceTexture) this.arg;
                    // The incoming texture is wrapped in a new Surface. Each registered listener's
                    // player switches to it before the old texture and surface are released, which
                    // moves the players off the old surface first.
                    Surface surface = new Surface(newTexture);
                    renderer.surfaceTexture = newTexture;
                    renderer.surface = surface;
                    for (ExoPlayerImpl.ComponentListener listener : (CopyOnWriteArrayList<ExoPlayerImpl.ComponentListener>) renderer.videoSurfaceListeners) {
                        listener.player.setVideoOutputInternal(surface);
                    }
                    // On the first swap there is no previous texture or surface to release.
                    if (oldTexture != null) {
                        oldTexture.release();
                    }
                    if (oldSurface != null) {
                        oldSurface.release();
                    }
                    return;
                }
            // Passing false to jobFinished tells JobScheduler not to reschedule this job.
            case 12:
                {
                    ((JobInfoSchedulerService) target).jobFinished((JobParameters) this.arg, false);
                    return;
                }
            case 13:
                {
                    DeviceCacheManager store = (DeviceCacheManager) target;
                    Context context = (Context) this.arg;
                    // Loaded at most once; a null context leaves sharedPref unset.
                    if (store.sharedPref == null && context != null) {
                        // MODE_PRIVATE limits the preferences file to this app's own user id.
                        store.sharedPref = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
                    }
                    return;
                }
            case 14:
                {
                    AppStartTrace trace = (AppStartTrace) target;
                    // The session comes from arg and is always paired with the fixed
                    // FOREGROUND_BACKGROUND state.
                    PerfSession perfSession = (PerfSession) ((i5.x_2) this.arg).j();
                    ApplicationProcessState state = ApplicationProcessState.FOREGROUND_BACKGROUND;
                    trace.t.c(perfSession, state);
                    return;
                }
            case 15:
                {
                    g5.f_2 gauge = (g5.f_2) target;
                    g5.b_2 sample = (g5.b_2) this.arg;
                    gauge.d(sample.a, sample.b);
                    return;
                }
            case 16:
                {
                    Runnable command = (Runnable) this.arg;
                    SerialExecutor executor = (SerialExecutor) target;
                    try {
                        // In case 16, arg is the command and target is the executor; as in case 8,
                        // scheduleNext runs in finally.
                        command.run();
                    } finally {
                        executor.scheduleNext();
                    }
                    return;
                }
            case 17:
                {
                    Rect bounds = (Rect) this.arg;
                    TransitionBounds.getBoundsOnScreen((View) target, bounds);
                    return;
                }
            case 18:
                {
                    DefaultSpecialEffects controller = (DefaultSpecialEffects) target;
                    ViewGroup container = (ViewGroup) this.arg;
                    // Each operation's final state is applied to its fragment's view. Fragments
                    // whose view is null are skipped.
                    Iterator iterator = controller.infos.iterator();
                    while (iterator.hasNext()) {
                        SpecialEffectsController.Operation operation = ((SpecialEffectsInfo) iterator.next()).operation;
                        View view = operation.getFragment().getView();
                        if (view != null) {
                            operation.getFinalState().applyState(view);
                        }
                    }
                    return;
                }
            case 19:
                provide();
                return;
            case 20:
                addProvider();
                return;
            case 21:
                {
                    CustomThreadFactory factory = (CustomThreadFactory) target;
                    // The thread priority and any StrictMode policy apply to the current thread
                    // before the wrapped runnable starts, so they cover all of its work here.
                    android.os.Process.setThreadPriority(factory.priority);
                    StrictMode.ThreadPolicy threadPolicy = factory.policy;
                    if (threadPolicy != null) {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    ((Runnable) this.arg).run();
                    return;
                }
            case 22:
                {
                    Callable callable = (Callable) target;
                    w.h_2 future = (q4.h_2) ((p5.k_2) this.arg).t;
                    try {
                        // An Exception thrown by call() goes to k instead of escaping run;
                        // otherwise the returned value goes to j.
                        future.j(callable.call());
                    } catch (Exception error) {
                        future.k(error);
                    }
                    return;
                }
            case 23:
                ((CrashlyticsController) target).c((String) this.arg, Boolean.FALSE);
                return;
            case 24:
                {
                    CrashlyticsController controller = ((CrashlyticsCore) target).controller;
                    Thread thread = Thread.currentThread();
                    long currentTimeMillis = System.currentTimeMillis();
                    CrashlyticsUncaughtExceptionHandler handler = controller.crashHandler;
                    // Nothing is written when a handler exists and isHandlingException is true.
                    if (handler == null || !handler.isHandlingException.get()) {
                        // The timestamp is truncated to whole seconds, e.g. 5,999 ms gives 5.
                        long timestampSeconds = currentTimeMillis / 1000L;
                        String sessionId = controller.getCurrentSessionId();
                        // With no open session, the exception is only logged as a warning and
                        // nothing is persisted.
                        if (sessionId == null) {
                            Log.w("FirebaseCrashlytics",
                                    "Tried to write a non-fatal exception while no session was open.", null);
                        } else {
                            SessionReportingCoordinator reporter = controller.reportingCoordinator;
                            String logMessage = "Persisting non-fatal event for session ".concat(sessionId);
                            // The message is logged only when VERBOSE is enabled.
                            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                                Log.v("FirebaseCrashlytics", logMessage, null);
                            }
                            // arg is persisted as a non-fatal event of type error. The thread and
                            // time recorded are those of this run, not of when the task was built.
                            reporter.persistEvent((Exception) this.arg, thread, sessionId, "error", timestampSeconds, false);
                        }
                    }
                    return;
                }
            case 25:
                {
                    // The network type is read when the task runs, not when it was created.
                    int value = ((NetworkTypeObserver) target).getNetworkType();
                    ((NetworkTypeObserver.Listener) this.arg).onNetworkTypeChanged(value);
                    return;
                }
            case 26:
                {
                    TripleHolder pair = (TripleHolder) target;
                    ((x4.g_2) pair.first).i((String) pair.third, (List) this.arg);
                    return;
                }
            default:
                // Any kind outside 0 to 26 displays arg as a Bitmap in the PlayerView held in
                // target.
                PlayerView.showImage((PlayerView) target, (Bitmap) this.arg);
                return;
        }
    }

    /**
     * General constructor. kind must match the types of target and arg that the chosen case in run
     * casts to.
     */
    public DispatchTask(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }
}
