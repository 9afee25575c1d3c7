/*
 * Loads the device's photos and videos from the platform MediaStore into caller-provided maps of
 * entries, folder buckets and per-bucket counts. loadLibrary runs queryMedia for images and for
 * videos at the same time, filling shared pools. It then swaps them into the caller's maps under a
 * mutex and tallies them with updateCount into each item's own bucket, the trash bucket or the
 * favourites bucket, before notifying the registered listeners. Favourite and excluded-folder
 * records from the Room database are joined onto each row. Before API 30, video rotations come
 * from the database or, for videos not stored there, from refreshOrientations. That method reads
 * each file's metadata in parallel, corrects the matching entries' dimensions, and its results are
 * written back to the database.
 */
package app.gallery.media2

import android.content.ContentUris
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import android.os.Environment
import android.util.Log
import androidx.core.os.bundleOf
import app.coroutines.AppScopes
import app.gallery.dao.FavoriteMedia
import app.gallery.dao.VideoOrientation
import app.gallery.media.MediaListUpdater
import app.media.model.Bucket
import app.media.model.BucketStats
import app.media.model.MediaCommonData
import app.media.model.MediaEntry
import app.media.model.MediaRepository
import app.media.model.PhotoEntry
import app.media.model.QueryTracker
import app.media.model.VideoEntry
import app.stats.CountRecord
import com.lanronex.galleryx.R
import com.lanronex.galleryx.app.GalleryXApp
import com.lanronex.galleryx.data.room.MediaDatabase
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.regex.Pattern
import kotlin.system.measureTimeMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A [MediaRepository] that reads images and videos from MediaStore.
 */
public class ExternalStorageProvider(
    internal val context: GalleryXApp,
    private val database: MediaDatabase,
) : MediaRepository {
    /**
     * Listeners receive onMediaChanged and onLoadFinished from background coroutines; the
     * copy-on-write list lets them be iterated there while others register or leave.
     */
    @JvmField val listeners = CopyOnWriteArrayList<MediaListUpdater>()
    /**
     * Serialises the clear-and-refill of the caller's three maps, so two loadLibrary calls on this
     * provider never interleave those steps.
     */
    private val mutex = Mutex()

    // Path prefixes of the external storage volumes.
    private val storagePaths: List<String> by lazy {
        // The parent of the primary external directory is used as the prefix, so sibling
        // directories on that volume also count; e.g. a root of /storage/emulated/0 yields
        // "/storage/emulated/". Without a parent, the root itself is used.
        val root = Environment.getExternalStorageDirectory()
        listOf("${(root.parentFile ?: root).absolutePath}/")
    }

    /**
     * Rebuilds media, buckets and bucketStats in place from a fresh MediaStore query. The caller's
     * maps are touched only after both queries have finished, so a failed or empty query still
     * clears them and leaves them filled with whatever the pools hold.
     */
    override suspend fun loadLibrary(
        media: ConcurrentHashMap<Uri, MediaEntry>,
        buckets: LinkedHashMap<Int, Bucket>,
        bucketStats: LinkedHashMap<Int, BucketStats>,
        tracker: QueryTracker,
    ) {
        // A load that is already cancelled returns at once and leaves the caller's maps untouched.
        if (tracker.cancellationSignal.isCanceled) return

        // Both query jobs write into these pools at the same time, hence the concurrent maps.
        val mediaPool = ConcurrentHashMap<Uri, MediaEntry>()
        val bucketPool = ConcurrentHashMap<Int, Bucket>()
        // Collects video URIs whose rotation is unknown; only the video query adds to it, and only
        // when neither MediaStore nor the database supplies a value.
        val orientationTransUris = mutableListOf<Uri>()
        var imagesLatency = 0L
        var videosLatency = 0L
        // Each count sits in a CountRecord so its job can set it from inside the coroutine and the
        // analytics event can read it after the joins.
        val statsImages = CountRecord(1)
        val statsVideos = CountRecord(1)
        // Keyed by URI so each cursor row can look up its favourite flag directly.
        val favorites = database.mediaRecordDao().getAll()
            .associateBy { favorite -> favorite.uri }
        val excluded = database.excludedFolderDao().getAll().mapTo(mutableSetOf()) { excludedData ->
            excludedData.bucketId
        }
        // The two virtual buckets go in first, so queryMedia's containsKey check never replaces
        // them and they lead the insertion order of the buckets map.
        bucketPool[BUCKET_ID_FAVORITES] = Bucket(
            BUCKET_ID_FAVORITES,
            context.resources.getString(R.string.media_favorites),
            false,
            "",
            "",
            BUCKET_ID_FAVORITES in excluded,
        )
        bucketPool[BUCKET_ID_TRASH] = Bucket(
            BUCKET_ID_TRASH,
            context.resources.getString(R.string.settings_excluded_trash),
            false,
            "",
            "",
            BUCKET_ID_TRASH in excluded,
        )

        // Each recorded latency covers the whole query, including the copy into the shared pool.
        val imagesJob = AppScopes.background.launch {
            imagesLatency = measureTimeMillis {
                val images = queryMedia(
                    this@ExternalStorageProvider, MediaType.IMAGE, bucketPool,
                    orientationTransUris, favorites, excluded
                )
                mediaPool.putAll(images)
                statsImages.count = images.size
            }
        }
        val videosJob = AppScopes.background.launch {
            videosLatency = measureTimeMillis {
                val videos = queryMedia(
                    this@ExternalStorageProvider, MediaType.VIDEO, bucketPool,
                    orientationTransUris, favorites, excluded
                )
                mediaPool.putAll(videos)
                statsVideos.count = videos.size
            }
        }
        // Both jobs must finish before the pool, counts and latencies are read below.
        imagesJob.join()
        videosJob.join()

        tracker.analytics.logEvent(
            "load_media_list",
            bundleOf(
                "num_images" to statsImages.count.toLong(),
                "images_load_latency_ms" to imagesLatency,
                "num_videos" to statsVideos.count.toLong(),
                "videos_load_latency_ms" to videosLatency,
            )
        )
        Log.d(TAG, "It took ${imagesLatency}ms and ${videosLatency}ms to query images and videos")

        mutex.withLock {
            media.clear()
            buckets.clear()
            bucketStats.clear()
            media.putAll(mediaPool)
            buckets.putAll(bucketPool)
            // Each entry is counted in exactly one of the trash bucket or its own bucket. A
            // non-trashed favourite is also counted in the favourites bucket, so a trashed
            // favourite appears only in trash.
            mediaPool.values.forEach { data ->
                when {
                    data.data.isTrashed -> {
                        updateCount(bucketStats, data, BUCKET_ID_TRASH)
                    }

                    else -> {
                        updateCount(bucketStats, data, data.data.bucketId)
                        if (data.data.isFavorite) {
                            updateCount(bucketStats, data, BUCKET_ID_FAVORITES)
                        }
                    }
                }
            }
        }
        // With no unknown rotations the load is complete here. Otherwise onLoadFinished waits
        // until refreshOrientations has fixed the dimensions, and that call sends onMediaChanged
        // itself because notify is true.
        if (orientationTransUris.isEmpty()) {
            listeners.forEach { it.onMediaChanged() }
            listeners.forEach { it.onLoadFinished() }
        } else {
            AppScopes.background.launch {
                val ors = refreshOrientations(
                    this@ExternalStorageProvider, orientationTransUris,
                    tracker.cancellationSignal, media, AppScopes.io,
                    notify = true,
                )
                listeners.forEach { it.onLoadFinished() }
                // Saving the rotations lets later loads before API 30 take them from
                // storedOrientations instead of reopening each video. ors holds only keys with a
                // value, so requireNotNull holds for every key.
                database.videoOrientationDao().insertAll(
                    ors.keys.map { uri ->
                        VideoOrientation(
                            uri, requireNotNull(ors[uri]),
                        )
                    }
                )
            }
        }

        // More favourite records than loaded items means some records point at media that was not
        // found; e.g. favourites {a, b, c} against a pool of {a, b} deletes c. The cleanup runs
        // only when that count comparison holds.
        if (favorites.size > mediaPool.size) {
            AppScopes.io.launch {
                database.mediaRecordDao().deleteByUris((favorites.keys - mediaPool.keys).toList())
            }
        }
    }

    private companion object {
        const val TAG = "ExternalStorageProvider"
        /**
         * Fixed IDs for the virtual buckets; they share the same key space as MediaStore bucket
         * IDs in the buckets and stats maps.
         */
        const val BUCKET_ID_FAVORITES = 100001
        const val BUCKET_ID_TRASH = 100002

        /**
         * Only these rotations are accepted; any other value is read as 0 in queryMedia and
         * dropped in refreshOrientations.
         */
        val rotations = listOf(0, 90, 180, 270)
        /**
         * Counts of accepted rotations at which refreshOrientations sends an interim
         * onMediaChanged, so a long scan refreshes listeners a few times instead of once per
         * video.
         */
        val sizeLevels = listOf(20, 80, 320, 1280)

        // Extracts the storage volume (group 1) and the relative directory (group 2) of a file path.
        val STORAGE_PATH_PATTERN: Pattern = Pattern.compile(
            "(?i)^/storage/([^/]+)/(?:[0-9]+/)?(?:Android/sandbox/[^/]+/)?((?:[^/]+/)*)(?:[^/]+)\$",
        )

        /**
         * Reads every row of one media type into a map keyed by content URI, adding a Bucket for
         * each new bucket ID seen on a non-trashed row. Rows with zero width or height are
         * skipped. Any RuntimeException from the resolver or cursor is logged, and the rows read
         * until then are returned.
         */
        suspend fun queryMedia(
            provider: ExternalStorageProvider,
            type: MediaType,
            buckets: MutableMap<Int, Bucket>,
            orientationTransUris: MutableList<Uri>,
            favorites: Map<Uri, FavoriteMedia>,
            excluded: Set<Int>,
        ): Map<Uri, MediaEntry> {
            val sdk = Build.VERSION.SDK_INT
            // The columns added below depend on the API level and the media type, and the index
            // lookups in the cursor block must mirror those same conditions.
            val projection = mutableListOf(
                "_id", "_size", "width", "height",
                "datetaken", "date_added", "date_modified", "mime_type",
                "_display_name", "bucket_id", "bucket_display_name", "_data",
            )
            if (sdk >= Build.VERSION_CODES.R) {
                projection.add("album")
                projection.add("is_trashed")
            }
            when (type) {
                MediaType.IMAGE -> {
                    // Images always have an orientation column, while videos have one only from
                    // API 30.
                    projection.add("orientation")
                }
                MediaType.VIDEO -> {
                    projection.add("duration")
                    if (sdk >= Build.VERSION_CODES.R) {
                        projection.add("orientation")
                    }
                }
            }
            val mediaMap = LinkedHashMap<Uri, MediaEntry>()
            // Before API 30 MediaStore has no video orientation, so it is kept in the database.
            val storedOrientations: Map<Uri, Int> = when {
                type == MediaType.VIDEO && sdk < Build.VERSION_CODES.R -> {
                    provider.database.videoOrientationDao().getAll()
                        .associate { data -> data.uri to data.orientation }
                }
                else -> {
                    mapOf()
                }
            }
            try {
                val resolver = provider.context.contentResolver
                val cursor = if (sdk >= Build.VERSION_CODES.R) {
                    // From API 30 the query-argument bundle asks MediaStore to include trashed
                    // rows, so they can be counted in the trash bucket.
                    resolver.query(
                        type.contentUri, projection.toTypedArray(),
                        bundleOf("android:query-arg-match-trashed" to 1), null,
                    )
                } else {
                    resolver.query(
                        type.contentUri, projection.toTypedArray(),
                        null, null,
                        when {
                            // With no stored rotations, videos come newest-modified first, so
                            // those URIs are queued first in orientationTransUris and refreshed
                            // before older ones.
                            type == MediaType.VIDEO && storedOrientations.isEmpty() -> {
                                "date_modified DESC"
                            }
                            else -> {
                                null
                            }
                        },
                        null,
                    )
                }
                cursor?.use { rows ->
                    val idIndex = rows.getColumnIndexOrThrow("_id")
                    // getColumnIndexOrThrow throws IllegalArgumentException, which the
                    // RuntimeException handler below catches, if a projected column is absent.
                    val sizeIndex = rows.getColumnIndexOrThrow("_size")
                    val widthIndex = rows.getColumnIndexOrThrow("width")
                    val heightIndex = rows.getColumnIndexOrThrow("height")
                    val dateTakenIndex = rows.getColumnIndexOrThrow("datetaken")
                    val dateAddedIndex = rows.getColumnIndexOrThrow("date_added")
                    val dateModifiedIndex = rows.getColumnIndexOrThrow("date_modified")
                    val mimeTypeIndex = rows.getColumnIndexOrThrow("mime_type")
                    val displayNameIndex = rows.getColumnIndexOrThrow("_display_name")
                    val bucketIdIndex = rows.getColumnIndexOrThrow("bucket_id")
                    val bucketNameIndex = rows.getColumnIndexOrThrow("bucket_display_name")
                    val dataIndex = rows.getColumnIndexOrThrow("_data")
                    // -1 marks a column that was not projected; the row loop checks for a
                    // non-negative index before reading it.
                    val trashedIndex = if (sdk >= Build.VERSION_CODES.R) {
                        rows.getColumnIndexOrThrow("is_trashed")
                    } else {
                        -1
                    }
                    val orientationIndex = if (type != MediaType.IMAGE && sdk < Build.VERSION_CODES.R) {
                        -1
                    } else {
                        rows.getColumnIndexOrThrow("orientation")
                    }
                    val durationIndex = if (type == MediaType.VIDEO) {
                        rows.getColumnIndexOrThrow("duration")
                    } else {
                        -1
                    }
                    while (rows.moveToNext()) {
                        val id = rows.getLong(idIndex)
                        val size = rows.getLong(sizeIndex)
                        val width = rows.getInt(widthIndex)
                        val height = rows.getInt(heightIndex)
                        val dateTaken = rows.getLong(dateTakenIndex)
                        val dateAdded = rows.getLong(dateAddedIndex)
                        val dateModified = rows.getLong(dateModifiedIndex)
                        // A null MIME type falls back to a wildcard for the media type.
                        val mimeType = rows.getString(mimeTypeIndex) ?: when (type) {
                            MediaType.IMAGE -> {
                                "image/*"
                            }
                            MediaType.VIDEO -> {
                                "video/*"
                            }
                        }
                        val displayName = rows.getString(displayNameIndex) ?: ""
                        val bucketId = rows.getInt(bucketIdIndex)
                        val path = rows.getString(dataIndex) ?: ""
                        // Built from the type's content URI plus the row ID, this URI matches the
                        // keys used for favourites and stored orientations.
                        val uri = ContentUris.withAppendedId(type.contentUri, id)
                        val isFavorite = favorites[uri]?.isFavorite ?: false
                        val isTrashed = if (trashedIndex >= 0) {
                            rows.getInt(trashedIndex) != 0
                        } else {
                            false
                        }
                        // Without a column, a stored rotation is used. A miss queues the URI for
                        // refreshOrientations and uses 0 until it is read.
                        val rawOrientation = if (orientationIndex >= 0) {
                            rows.getInt(orientationIndex)
                        } else {
                            storedOrientations[uri] ?: run {
                                orientationTransUris.add(uri)
                                0
                            }
                        }
                        // A rotation outside the accepted four, e.g. 45, is treated as 0.
                        val orientation = when {
                            rotations.contains(rawOrientation) -> {
                                rawOrientation
                            }
                            else -> {
                                0
                            }
                        }
                        val duration = if (durationIndex >= 0) {
                            rows.getLong(durationIndex)
                        } else {
                            0L
                        }
                        // Rows with zero width or height produce neither an entry nor a bucket.
                        if (width != 0 && height != 0) {
                            // e.g. 4000×3000 with orientation 90 is stored as 3000×4000.
                            val dimensions = swapIfRotated(width, height, orientation)
                            val onStorage = provider.storagePaths.any { prefix ->
                                path.startsWith(prefix)
                            }
                            // datetaken is in milliseconds while date_added and date_modified are
                            // in seconds, hence the different Instant factories. A zero or
                            // negative value becomes null.
                            val mediaData = MediaCommonData(
                                uri, dimensions[0], dimensions[1], orientation, size,
                                if (dateTaken > 0L) Instant.ofEpochMilli(dateTaken) else null,
                                if (dateAdded > 0L) Instant.ofEpochSecond(dateAdded) else null,
                                if (dateModified > 0L) Instant.ofEpochSecond(dateModified) else null,
                                mimeType, displayName, bucketId, isFavorite, isTrashed, path, onStorage
                            )
                            mediaMap[uri] = when (type) {
                                MediaType.IMAGE -> {
                                    PhotoEntry(mediaData)
                                }
                                MediaType.VIDEO -> {
                                    VideoEntry(mediaData, duration)
                                }
                            }
                            // Trashed rows never create buckets. The first non-trashed row of a
                            // bucket ID sets its name, volume and path, and later rows with that
                            // ID are ignored.
                            if (!isTrashed && !buckets.containsKey(bucketId)) {
                                // e.g. "/storage/emulated/0/DCIM/Camera/a.jpg" gives volume
                                // "emulated" and relative path "DCIM/Camera/". A path that does
                                // not match gives empty strings for both.
                                val matcher = STORAGE_PATH_PATTERN.matcher(path)
                                val parts = when {
                                    matcher.matches() -> {
                                        arrayOf(matcher.group(1) ?: "", matcher.group(2) ?: "")
                                    }
                                    else -> {
                                        arrayOf("", "")
                                    }
                                }
                                val volume = parts[0]
                                val relativePath = parts[1]
                                // Without a display name, the last non-empty segment of the
                                // relative path is used, e.g. "DCIM/Camera/" gives "Camera". An
                                // empty path gives the missing-name string.
                                val bucketName = rows.getString(bucketNameIndex)
                                    ?: relativePath
                                        .split("/")
                                        .filter { segment -> segment.isNotEmpty() }
                                        .let { segments ->
                                            if (segments.isNotEmpty()) {
                                                segments.last()
                                            } else {
                                                provider.context.getString(R.string.universal_missing)
                                            }
                                        }
                                buckets[bucketId] = Bucket(
                                    bucketId, bucketName, onStorage, volume, relativePath, bucketId in excluded
                                )
                            }
                        }
                    }
                }
            } catch (e: RuntimeException) {
                // The exception is only logged, so the caller still receives the entries collected
                // before the failure.
                Log.d(TAG, e.toString())
            }
            // Stale stored rotations are purged only when every video had a known rotation and the
            // table holds more entries than videos were found. The URIs removed are those absent
            // from this query.
            if (type == MediaType.VIDEO && orientationTransUris.isEmpty() &&
                storedOrientations.entries.size > mediaMap.size
            ) {
                AppScopes.io.launch {
                    provider.database.videoOrientationDao().deleteByUris(
                        storedOrientations.keys.filter { uri -> uri !in mediaMap }
                    )
                }
            }
            return mediaMap
        }

        /**
         * Reads each URI's rotation from file metadata in its own async job on scope, then awaits
         * the jobs in input order. Matching video entries in media are replaced with swapped
         * dimensions. Only URIs with one of the four accepted rotations are returned. Cancellation
         * while jobs are still being started returns an empty map, preceded by onMediaChanged if
         * notify is set.
         */
        suspend fun refreshOrientations(
            provider: ExternalStorageProvider,
            uris: Collection<Uri>,
            signal: CancellationSignal,
            media: MutableMap<Uri, MediaEntry>,
            scope: CoroutineScope,
            notify: Boolean,
        ): Map<Uri, Int> {
            val pending = LinkedHashMap<Uri, Deferred<Int>>()
            for (uri in uris) {
                // Cancellation is checked only while launching; jobs already started are not
                // cancelled here, and their results are never collected.
                if (signal.isCanceled) {
                    if (notify) {
                        provider.listeners.forEach { listener -> listener.onMediaChanged() }
                    }
                    return mapOf()
                }
                pending[uri] = scope.async {
                    val retriever = MediaMetadataRetriever()
                    try {
                        // Missing metadata, a non-numeric value or a failure to open the file all
                        // yield 0.
                        retriever.setDataSource(provider.context, uri)
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                            ?.toIntOrNull() ?: 0
                    } catch (e: RuntimeException) {
                        0
                    } finally {
                        // Releasing in finally frees the retriever on success and on failure
                        // alike.
                        retriever.release()
                    }
                }
            }
            val orientations = ConcurrentHashMap<Uri, Int>(uris.size)
            var changed = false
            for ((uri, deferred) in pending) {
                val orientation = deferred.await()
                if (orientation in rotations) {
                    orientations[uri] = orientation
                    val video = media[uri] as? VideoEntry
                    // Once set, changed stays true until an interim notification resets it; a
                    // rotation equal to the entry's current one leaves it unchanged.
                    changed = if (video != null && orientation != video.data.orientation) {
                        val dimensions = swapIfRotated(video.data.width, video.data.height, orientation)
                        media[uri] = VideoEntry.copy(
                            video,
                            video.data.copy(
                                width = dimensions[0], height = dimensions[1], orientation = orientation
                            )
                        )
                        true
                    } else {
                        changed
                    }
                }
                // e.g. when every video changes, listeners hear at the 20th and 80th accepted
                // rotation and once more after the loop. A threshold reached while nothing has
                // changed is passed without a notification.
                if (changed && orientations.size in sizeLevels) {
                    provider.listeners.forEach { listener -> listener.onMediaChanged() }
                    changed = false
                }
            }
            // notify forces a final onMediaChanged even when no entry was changed.
            if (changed || notify) {
                provider.listeners.forEach { listener -> listener.onMediaChanged() }
            }
            return orientations
        }

        /**
         * Swaps width and height for quarter turns of 90 or 270 and leaves them unchanged
         * otherwise, so stored dimensions match the picture as it is shown.
         */
        fun swapIfRotated(
            width: Int, height: Int, orientation: Int,
        ): Array<Int> =
            when (orientation) {
                in listOf(90, 270) -> {
                    arrayOf(height, width)
                }
                else -> {
                    arrayOf(width, height)
                }
            }

        /**
         * Adds one photo or one video to the bucket's counts. The newest entry.instant becomes the
         * bucket's last media, e.g. times 5, 9, 7 leave 9.
         */
        fun updateCount(
            stats: MutableMap<Int, BucketStats>,
            entry: MediaEntry,
            bucketId: Int,
        ): Unit {
            val current = stats[bucketId]
            val photos = when (entry) {
                is PhotoEntry -> {
                    1
                }
                else -> {
                    0
                }
            }
            val videos = when (entry) {
                is VideoEntry -> {
                    1
                }
                else -> {
                    0
                }
            }
            when (current) {
                null -> {
                    // The first entry counted for a bucket creates its stats, with itself as the
                    // last media.
                    stats[bucketId] = BucketStats(
                        bucketId,
                        entry.data.uri,
                        entry.instant,
                        photos,
                        videos
                    )
                }
                else -> {
                    // Equal instants keep the current last media, so among ties the entry counted
                    // first stays.
                    val comparison = entry.instant.compareTo(current.lastMediaTime)
                    stats[bucketId] = when {
                        comparison > 0 -> {
                            current.copy(
                                numPhotos = current.numPhotos + photos,
                                numVideos = current.numVideos + videos,
                                lastMediaUri = entry.data.uri,
                                lastMediaTime = entry.instant
                            )
                        }
                        else -> {
                            current.copy(
                                numPhotos = current.numPhotos + photos,
                                numVideos = current.numVideos + videos
                            )
                        }
                    }
                }
            }
        }
    }

}
