/*
 * Handles two signals for one video fragment, chosen by kind. Kind 0 takes a Boolean and, on true,
 * marks the enter animation as done on the fragment's player controller, showing the player view
 * first if the player is already prepared, and then tries to start playback. Any other kind takes
 * a map keyed by uri and swaps in the fragment's updated video entry when one is present.
 */
package app.export;

import android.view.View;
import app.media.model.VideoEntry;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoEntryCallback extends Lambda implements Function1 {
    public final int kind;
    public final VideoFragment owner;

    public VideoEntryCallback(VideoFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        VideoFragment fragment = this.owner;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNull((Boolean) obj);
                if (((Boolean) obj).booleanValue()) {
                    VideoPlayerController videoPlayerController = fragment.playerController;
                    // playerController must be created before the first true signal, because
                    // reading it unset throws.
                    if (videoPlayerController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoPlayerController");
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter("enter animation is done, playerPrepared=" + videoPlayerController.playerPrepared, "msg");
                    if (videoPlayerController.playerPrepared) {
                        videoPlayerController.playerView.setVisibility(View.VISIBLE);
                    }
                    videoPlayerController.enterAnimationDone = true;
                    // The flag is set before the call, so the gate can pass when the first frame
                    // was already rendered. A false signal changes nothing.
                    videoPlayerController.maybeStartPlayback();
                }
                return Unit.INSTANCE;
            default:
                Map map = (Map) obj;
                VideoEntry videoEntry = fragment.videoEntry;
                if (videoEntry == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoEntry");
                    throw null;
                }
                Object value = map.get(videoEntry.getData().uri);
                VideoEntry videoEntry2 = value instanceof VideoEntry ? (VideoEntry) value : null;
                if (videoEntry2 != null) {
                    fragment.videoEntry = videoEntry2;
                }
                return Unit.INSTANCE;
        }
    }
}
