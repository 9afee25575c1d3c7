/*
 * Bundles many unrelated callback interfaces into one object whose integer kind and untyped target
 * decide what each entry point does and what the target is cast to. The covered jobs are: scoring
 * media codecs, clearing or summarising stored event rows, forwarding player events to listeners,
 * converting FLAC seek times and corner sizes, posting gzip-compressed JSON over HTTP, passing IME
 * content to a view, building track info, applying window insets to fragments, and formatting
 * slider labels. No state is shared between entry points; each one reads only its own target. A
 * caller must pair each kind with the target type that branch expects, or the cast throws
 * ClassCastException.
 */
package app.transport

import android.content.ClipData
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.NavHostFragment
import app.export.DetailBackCallback
import com.lanronex.galleryx.R
import android.database.Cursor
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.common.collect.ImmutableList
import com.lanronex.galleryx.gallery.detail.DetailFragment
import com.lanronex.galleryx.gallery.grid.GridFragment
import com.lanronex.galleryx.gallery.slideshow.SlideshowFragment
import app.binding.BottomBarBinding
import app.gallery.grid.GridLayoutChangeListener
import app.nav.setMargins
import binding.Holder
import callbacks.CallbackTask
import com.google.android.datatransport.cct.CctTransportBackend
import com.google.android.datatransport.cct.CctTransportBackend.HttpRequest
import com.google.android.datatransport.cct.CctTransportBackend.HttpResponse
import com.google.firebase.inject.Provider
import compat.ContentBuilder
import compat.ContentBuilderCompat
import compat.ContentBuilderImpl
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.firebase.encoders.EncodingException
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.ContentInfoCompat
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import app.json.JsonValueWriter
import androidx.media3.common.Format
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.ExoPlayerImpl
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import app.toolbar.TopBarBinding
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.cct.internal.LogResponse
import query.ContextQuery
import retry.RetryableCall
import runtime.EventContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider
import app.speed.SpeedResolver
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

// Shared callback object; [kind] selects which behaviour each entry point runs.
class DispatchTask2(val kind: Int, val target: Any?) :
    Provider,
    ListenerSet.Event,
    OnApplyWindowInsetsListener,
    MediaCodecUtil.ScoreProvider,
    RetryableCall,
    DefaultTrackSelector.TrackInfo.Factory,
    SynchronizationGuard.CriticalSection,
    SQLiteEventStore.Function,
    BinarySearchSeeker.SeekTimestampConverter,
    LabelFormatter,
    PopupMenu.OnMenuItemClickListener,
    CornerSizeUnaryOperator {

    /**
     * The event time is not stored; only kind and target are kept.
     */
    constructor(source: AnalyticsListener.EventTime, target: Any?, kind: Int) : this(kind, target)

    /**
     * Fixes kind 29 and keeps the callback as target so that onResult can invoke it.
     */
    constructor(callback: (String, Bundle) -> Unit) : this(29, callback)

    /**
     * Scores a candidate codec for the Format held in target: 1 when it fits and 0 when it does
     * not.
     */
    override fun getScore(item: Any?): Int {
        val codecInfo = item as MediaCodecInfo
        val format = target as Format
        val sampleMimeType = format.sampleMimeType
        val mimeType = codecInfo.mimeType
        // A codec fits when its MIME type equals the format's sample MIME type or its alternative
        // MIME type, and it also supports the format; isFormatSupported is called with false. For
        // example, a codec whose type matches but which rejects the format still scores 0.
        return if ((mimeType == sampleMimeType || mimeType == MediaCodecUtil.getAlternativeCodecMimeType(format)) &&
            codecInfo.isFormatSupported(format, false)
        ) {
            1
        } else {
            0
        }
    }

    /**
     * Kind 24: reads each row as (count, transport name) and records that many drops with reason
     * MESSAGE_TOO_OLD on the store in target, then returns null.
     */
    override fun apply(any: Any?): Any? {
        val cursor: Cursor = any as Cursor
        val store: SQLiteEventStore = target as SQLiteEventStore
        while (cursor.moveToNext()) {
            val count: Int = cursor.getInt(0)
            store.recordDroppedEvents(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, cursor.getString(1))
        }
        return null
    }

    /**
     * Each database branch runs inside one transaction and commits it only if every step before
     * setTransactionSuccessful completes. If a step throws, endTransaction in finally rolls the
     * work back and the exception reaches the caller.
     */
    override fun execute(): Any? {
        when (kind) {
            20 -> {
                val store = target as SQLiteEventStore
                // Holder starts with no first or third value, an empty list and an empty fourth
                // string; the CallbackTask fills it while it walks the cursor rows.
                val holder = Holder(6, false)
                holder.first = null
                holder.second = ArrayList()
                holder.third = null
                holder.fourth = ""
                val droppedEvents = HashMap<Any?, Any?>()

                val database = store.openDatabase()
                database.beginTransaction()
                val report: ClientMetrics
                try {
                    // The result of CallbackTask kind 4 over the dropped-event rows is cast to
                    // ClientMetrics and returned as the report.
                    report = SQLiteEventStore.withCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>(),
                        ),
                        CallbackTask(store, droppedEvents, holder, 4),
                    ) as ClientMetrics
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return report
            }

            21 -> {
                val store = target as SQLiteEventStore
                // Events older than maxEventAge are expired. For example, with a clock of
                // 1,000,000 ms and a maximum age of 600,000 ms the cutoff is 400,000, so rows with
                // timestamp_ms below 400,000 qualify.
                val cutoff = store.clock.getTime() - store.config.maxEventAge
                val database = store.openDatabase()
                database.beginTransaction()
                var deleted: Int
                try {
                    val args = arrayOf(cutoff.toString())
                    // Records how many expired events each transport loses before they are deleted.
                    SQLiteEventStore.withCursor(
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args,
                        ),
                        DispatchTask2(24, store),
                    )
                    // The delete runs after the counting query with the same cutoff argument and
                    // inside the same transaction, so the recorded drop counts cover exactly the
                    // rows removed here. The returned value is the number of rows deleted.
                    deleted = database.delete(
                        "events",
                        "timestamp_ms < ?",
                        args,
                    )
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return deleted
            }

            22 -> {
                val store = (target as Uploader).store as SQLiteEventStore
                val database = store.openDatabase()
                database.beginTransaction()
                try {
                    // Clearing the dropped-event counts and stamping last_metrics_upload_ms share
                    // one transaction, so either both changes are kept or neither is.
                    database.compileStatement("DELETE FROM log_event_dropped")
                        .execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime(),
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }

            else -> {
                // Any kind other than 20 to 22 takes this branch, so target must be a
                // WorkInitializer.
                val startup = target as WorkInitializer
                @Suppress("UNCHECKED_CAST")
                for (context in (startup.store as SQLiteEventStore).inTransaction(ContextQuery(6)) as Iterable<EventContext>) {
                    // Each context returned by ContextQuery kind 6 is handed to the scheduler with
                    // the arguments 1 and false.
                    startup.scheduler.schedule(context, 1, false)
                }
                return null
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(listener: Any?) {
        when (kind) {
            1 -> {
                (listener as Player.Listener).onMediaMetadataChanged(target as MediaMetadata?)
            }

            2 -> {
                (listener as Player.Listener).onTrackSelectionParametersChanged(target as TrackSelectionParameters?)
            }

            3 -> {
                (listener as Player.Listener).onCues(target as CueGroup?)
            }

            4 -> {
                (listener as Player.Listener).onMediaMetadataChanged((target as ExoPlayerImpl.ComponentListener).player.mediaMetadata)
            }

            5 -> {
                (listener as Player.Listener).onPlaybackParametersChanged(target as PlaybackParameters?)
            }

            6 -> {
                (listener as Player.Listener).onCues(target as List<Nothing>?)
            }

            7 -> {
                (listener as MediaMetricsListener).pendingPlayerError = target as PlaybackException?
            }

            else -> {
                val metrics = listener as MediaMetricsListener
                val counters = target as DecoderCounters
                // Adds to the running totals rather than replacing them, so counters from several
                // decoders accumulate.
                metrics.droppedFrames += counters.droppedBufferCount
                metrics.playedFrames += counters.renderedOutputBufferCount
            }
        }
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        val info = target as FlacStreamMetadata
        // Converts microseconds to a sample index and clamps it to the last valid sample. For
        // example, 2,500,000 µs at 44,100 Hz gives 110,250; with 100,000 total samples the result
        // becomes 99,999, and a negative time becomes 0.
        return Util.constrainValue(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L)
    }

    override fun apply(cornerSize: CornerSize): CornerSize {
        // A relative size is already proportional, so it is returned unchanged.
        if (cornerSize is RelativeCornerSize) {
            return cornerSize
        }
        val bounds = target as RectF
        // Turns an absolute size into a fraction of the shorter side of the bounds in target. For
        // example, a 16 px corner on a 200 × 100 rect becomes 16 / 100 = 0.16.
        return RelativeCornerSize(cornerSize.getCornerSize(bounds) / Math.min(bounds.width(), bounds.height()))
    }

    @Throws(IOException::class)
    override fun call(input: Any?): HttpResponse {
        val request = input as HttpRequest
        val transport = target as CctTransportBackend
        val url = request.url
        val tag = TransportLogging.getTag("CctTransportBackend")
        // The URL is logged only when INFO is enabled for the tag.
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = request.url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // transport backend.
        connection.connectTimeout = 30000
        connection.readTimeout = transport.readTimeout
        connection.doOutput = true
        // Redirects are not followed automatically; they are returned to the caller with their
        // Location URL.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        // The API key header is added only when the request carries a key.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        // Failures while opening or writing the request become an HttpResponse status rather than
        // an exception. Connection and host failures give 500; encoding and other I/O failures give
        // 400.
        try {
            // The body is written as JSON through a buffered writer into a gzip stream, which
            // matches the Content-Encoding header set above. Both `use` blocks close the gzip
            // stream and the connection output even if encoding throws.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoder = transport.encoder
                    val body = request.body
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoder.config as JsonDataEncoderBuilder
                    val jsonWriter = JsonValueWriter(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues,
                    )
                    jsonWriter.encodeValue(body)
                    // Flushing the JSON before the gzip stream closes ensures the
                    // whole body is compressed before the trailer is written.
                    jsonWriter.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            TransportLogging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return HttpResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLogging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return HttpResponse(500, null, 0L)
        } catch (e: EncodingException) {
            TransportLogging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return HttpResponse(400, null, 0L)
        } catch (e: IOException) {
            TransportLogging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return HttpResponse(400, null, 0L)
        }

        // Reading the response code waits for the server after the body has been fully sent.
        val responseCode = connection.responseCode
        val statusTag = TransportLogging.getTag("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        TransportLogging.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        TransportLogging.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // Codes 301, 302 and 307 skip to the redirect branch at the end. Any other code except 200
        // returns at once with no body parsed and a wait time of 0.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return HttpResponse(responseCode, null, 0L)
            }
            return connection.inputStream.use { inputStream ->
                val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    // Only waitMillis is taken from the parsed response body.
                    val waitMillis = LogResponse.parse(BufferedReader(InputStreamReader(it))).waitMillis
                    HttpResponse(responseCode, null, waitMillis)
                }
            }
        }
        val location = connection.getHeaderField("Location")
        return HttpResponse(responseCode, URL(location), 0L)
    }

    /**
     * Passes content committed by an input method to the View held in target, as a
     * ContentInfoCompat with source SOURCE_INPUT_METHOD.
     */
    fun onCommitContent(content: ContentBuilderImpl, flags: Int, extras: Bundle?): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        var committed = false
        var bundle = extras
        // From API 25, when the grant-read flag is set, permission must be requested before the
        // content is read. If that fails, false is returned and nothing is passed on.
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                (content.payload as InputContentInfoCompat).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return committed
            }
            val parcelable = (content.payload as InputContentInfoCompat).unwrap() as Parcelable
            // The extras are copied into a new Bundle before the parcelable is added, so the
            // caller's Bundle is not modified.
            bundle = if (bundle == null) {
                Bundle()
            } else {
                Bundle(bundle)
            }
            // The unwrapped platform content info goes into the extras under this key, but only on
            // the grant-read path above.
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val payload = content.payload as InputContentInfoCompat
        val clip = ClipData(payload.getDescription(), ClipData.Item(payload.getContentUri()))
        val builder: ContentBuilder
        // API 31 and above builds directly. Older versions fill the compat builder with the same
        // clip and source.
        if (sdkInt >= Build.VERSION_CODES.S) {
            builder = ContentBuilderImpl(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
        } else {
            val compatBuilder = ContentBuilderCompat()
            builder = compatBuilder
            compatBuilder.clip = clip
            compatBuilder.source = ContentInfoCompat.SOURCE_INPUT_METHOD
        }
        builder.setLinkUri(payload.getLinkUri())
        builder.setExtras(bundle)
        val received = builder.build()
        // performReceiveContent returns whatever content was not consumed, so the commit counts as
        // successful only when nothing is left over.
        if (ViewCompat.performReceiveContent(target as View, received) == null) {
            committed = true
        }
        return committed
    }

    override fun get(): Any? {
        // Returns target cast to Dependency; a null target gives null.
        return target as Dependency?
    }

    fun onResult(bundle: Bundle) {
        @Suppress("UNCHECKED_CAST")
        (target as (String, Bundle) -> Unit)("delete_confirm_request", bundle)
    }

    override fun create(rendererIndex: Int, group: TrackGroup, supports: IntArray): ImmutableList<Any> {
        val builder = ImmutableList.builder<Any>()
        // Builds one TrackInfo per track in the group, each with that track's support flags from
        // supports. The supports array must hold at least group.length entries.
        for (trackIndex in 0 until group.length) {
            val support = supports[trackIndex]
            val parameters = target as DefaultTrackSelector.Parameters
            builder.add(DefaultTrackSelector.TrackInfo(rendererIndex, group, trackIndex, parameters, support))
        }
        return builder.build()
    }

    /**
     * Kind 11: an item of the detail screen's overflow menu (target is its DetailBackCallback).
     * Details opens the info sheet; rename and edit have no action.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val callback = target as DetailBackCallback
        // The click is handled only for the details item and only while the callback has a current
        // entry; otherwise false is returned.
        if (item.itemId != R.id.open_detail_info || callback.currentEntry() == null) return false
        NavHostFragment.findNavController(callback.fragment).navigate(R.id.info_dest)
        return true
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Kind 10 is the detail screen and kind 12 the grid; any other kind is treated as the
        // slideshow. Each branch returns the insets unconsumed.
        when (kind) {
            10 -> {
                val fragment = target as DetailFragment
                val header = (fragment.binding!!.header as TopBarBinding).root as LinearLayout
                val impl = insets
                // The header's top padding follows the type-1 inset while the other paddings are
                // kept. The footer below uses the type-2 inset that ignores visibility.
                val top = impl.getInsets(1).top
                header.setPadding(header.paddingLeft, top, header.paddingRight, header.paddingBottom)
                val footer = (fragment.binding!!.footer as BottomBarBinding).root as LinearLayout
                val bottom = impl.getInsetsIgnoringVisibility(2).bottom
                footer.setPadding(footer.paddingLeft, footer.paddingTop, footer.paddingRight, bottom)
                return insets
            }

            12 -> {
                val gridFragment =
                    target as GridFragment
                val impl = insets
                // Both values ignore visibility, so the layout keeps the same spacing when the
                // bars are hidden.
                val top = impl.getInsetsIgnoringVisibility(1).top
                val bottom = impl.getInsetsIgnoringVisibility(2).bottom
                val fabMargin = gridFragment.resources.getDimension(R.dimen.fab_margin).toInt()
                val binding = gridFragment.binding!!
                (binding.root as View).setMargins(
                    top,
                    0,
                    2,
                )
                val toolbar = binding.toolbar as MaterialToolbar
                toolbar.setPadding(
                    toolbar.paddingLeft,
                    top,
                    toolbar.paddingRight,
                    toolbar.paddingBottom,
                )
                val scrim = binding.statusBarScrim as View
                val layoutParams = scrim.layoutParams as ViewGroup.LayoutParams
                // The scrim's height is set to exactly the top inset, so it covers only that
                // strip.
                layoutParams.height = top
                scrim.layoutParams = layoutParams
                val recyclerView =
                    binding.recyclerView as RecyclerView
                // Bottom padding on the list lets its last items scroll clear of the bottom inset.
                recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, bottom)
                (binding.fab as FloatingActionButton).setMargins(
                    0,
                    fabMargin + bottom,
                    1,
                )
                // Every inset pass adds a new layout listener on the app bar, carrying that pass's
                // top and bottom values.
                val layoutListener = GridLayoutChangeListener(gridFragment, top, bottom)
                (gridFragment.binding!!.appBar as View).addOnLayoutChangeListener(layoutListener)
                return insets
            }

            else -> {
                val fragment = target as SlideshowFragment
                val topBar: View = fragment.binding!!.topBar
                // Only the top bar's top padding changes; its other paddings are kept.
                val top = insets.getInsets(1).top
                topBar.setPadding(
                    topBar.paddingLeft, top, topBar.paddingRight, topBar.paddingBottom,
                )
                return insets
            }
        }
    }

    /** Kind 17: the slideshow speed slider's label, the name of the speed at the slider's level. */
    override fun getFormattedValue(value: Float): String {
        val slider = target as Slider
        // The slider value is rounded to the nearest whole level before lookup. For example, 2.6
        // selects level 3 and 2.4 selects level 2.
        return slider.context.getString(SpeedResolver.fromLevel(Math.round(value)).titleRes)
    }
}
