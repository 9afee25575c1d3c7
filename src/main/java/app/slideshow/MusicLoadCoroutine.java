package app.slideshow;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.lanronex.galleryx.gallery.slideshow.SlideshowFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs on the IO scope when the music switch turns on: prepares one of the bundled tracks, chosen
 * at random, as a looping player, and on the main thread hands it to the fragment with the
 * track's beat as the slide duration. A player that arrives after the music was turned off or the
 * view was gone is released.
 */
public final class MusicLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SlideshowFragment fragment;

    public MusicLoadCoroutine(SlideshowFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MusicLoadCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        MusicLoadCoroutine coroutine = (MusicLoadCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SlideshowFragment fragment = this.fragment;
        if (fragment.getContext() == null) {
            return Unit.INSTANCE;
        }
        Map<Integer, Long> beats = SlideshowFragment.TRACK_BEATS;
        List<Integer> tracks = new ArrayList<>(beats.keySet());
        int track = tracks.get(new Random().nextInt(tracks.size()));
        MediaPlayer player = MediaPlayer.create(fragment.requireContext().getApplicationContext(), track);
        if (player == null) {
            return Unit.INSTANCE;
        }
        player.setLooping(true);
        long beat = beats.get(track);
        new Handler(Looper.getMainLooper()).post(() -> {
            SlideshowViewModel viewModel = fragment.getSettingsViewModel();
            if (fragment.getView() == null || !Boolean.TRUE.equals(viewModel.musicEnabled.getValue())) {
                player.release();
                return;
            }
            if (fragment.musicPlayer != null) {
                fragment.musicPlayer.release();
            }
            fragment.musicPlayer = player;
            viewModel.slideDurationMillis.setValue(beat);
            if (fragment.isResumed()) {
                player.start();
            }
        });
        return Unit.INSTANCE;
    }
}
