/*
 * A ListenerSet event that carries a VideoSize and does one of two things, depending on which
 * constructor built it. One form passes the size to a Player.Listener. The other fixes up a
 * MediaMetricsListener's pending video format. In that second form, a pending format whose width
 * is still -1 is rebuilt with the new width and height and stored in a fresh TripleHolder.
 */
package app.transport;

import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import app.holder.TripleHolder;

public final class DescriptorCallback implements ListenerSet.Event {
    public final int kind;
    public final VideoSize size;

    public DescriptorCallback(AnalyticsListener.EventTime eventTime, VideoSize size) {
        // kind 1 selects the MediaMetricsListener branch in invoke. The eventTime argument is not
        // stored anywhere.
        this.kind = 1;
        this.size = size;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Player.Listener) obj).onVideoSizeChanged(this.size);
                return;
            default:
                // Any kind other than 0 lands here, so obj must be a MediaMetricsListener.
                MediaMetricsListener listener = (MediaMetricsListener) obj;
                // With no pending holder there is no format to patch, and the event does nothing.
                TripleHolder pending = listener.pendingVideoFormat;
                VideoSize size = this.size;
                if (pending != null) {
                    Format format = (Format) pending.second;
                    // Only fills in the dimensions when they are still unset.
                    if (format.width == -1) {
                        Format.Builder builder = format.buildUpon();
                        builder.width = size.width;
                        // Height is overwritten together with width whenever width was -1,
                        // whatever height held before.
                        builder.height = size.height;
                        Format updated = new Format(builder);
                        // A new holder replaces the old one. It is built from the rebuilt format,
                        // the value 7 and the old holder's third value.
                        listener.pendingVideoFormat = new TripleHolder(updated, 7, (String) pending.third);
                    }
                }
                return;
        }
    }

    public DescriptorCallback(VideoSize size) {
        // kind 0 selects plain forwarding to onVideoSizeChanged.
        this.kind = 0;
        this.size = size;
    }
}
