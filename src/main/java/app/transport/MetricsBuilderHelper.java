/*
 * Static helpers that each apply one setter to an android.media.metrics TrackChangeEvent.Builder
 * or PlaybackMetrics.Builder, or create a TrackChangeEvent.Builder for a track type. These
 * platform classes exist only from Android API level 31, so callers must guard the calls by SDK
 * level. The TrackChangeEvent setters return nothing here. The two PlaybackMetrics helpers return
 * the builder so calls can be chained. Player name and version are fixed literals rather than
 * parameters.
 */
package app.transport;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

/** Wrappers around the android.media.metrics builders. */
public abstract class MetricsBuilderHelper {

  public static void applyTrackWidth(TrackChangeEvent.Builder builder, int trackWidth) {
    builder.setWidth(trackWidth);
  }

  public static void applyCodecName(TrackChangeEvent.Builder builder, String codecName) {
    builder.setCodecName(codecName);
  }

  public static void applyTrackHeight(TrackChangeEvent.Builder builder, int trackHeight) {
    builder.setHeight(trackHeight);
  }

  public static void applyChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
    builder.setChannelCount(channelCount);
  }

  /**
   * The player name is a fixed literal, and the builder returned by setPlayerName is passed back
   * to the caller.
   */
  public static PlaybackMetrics.Builder applyPlayerName(PlaybackMetrics.Builder builder) {
    return builder.setPlayerName("AndroidXMedia3");
  }

  /**
   * trackType is the platform builder constructor's only argument and cannot be changed on the
   * builder afterwards.
   */
  public static TrackChangeEvent.Builder newTrackChangeBuilder(int trackType) {
    return new TrackChangeEvent.Builder(trackType);
  }

  public static void applyDrmType(PlaybackMetrics.Builder builder, int drmType) {
    builder.setDrmType(drmType);
  }

  public static void markTrackStateOff(TrackChangeEvent.Builder builder) {
    // markTrackStateOn sets the track on.
    builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
  }

  public static void applyVideoFrameRate(TrackChangeEvent.Builder builder, float videoFrameRate) {
    builder.setVideoFrameRate(videoFrameRate);
  }

  public static void applyTrackChangeReason(TrackChangeEvent.Builder builder, int trackChangeReason) {
    builder.setTrackChangeReason(trackChangeReason);
  }

  public static void applyContainerMimeType(TrackChangeEvent.Builder builder, String containerMimeType) {
    builder.setContainerMimeType(containerMimeType);
  }

  public static PlaybackMetrics.Builder applyPlayerVersion(PlaybackMetrics.Builder builder) {
    // The version is a hard-coded string literal, not read from any build constant.
    return builder.setPlayerVersion("1.5.1");
  }

  /**
   * Only this method and markTrackStateOff set the track state; whichever of the two is called
   * last decides the value.
   */
  public static void markTrackStateOn(TrackChangeEvent.Builder builder) {
    builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
  }

  public static void applyBitrate(TrackChangeEvent.Builder builder, int bitrate) {
    builder.setBitrate(bitrate);
  }

  public static void applySampleMimeType(TrackChangeEvent.Builder builder, String sampleMimeType) {
    builder.setSampleMimeType(sampleMimeType);
  }
}
