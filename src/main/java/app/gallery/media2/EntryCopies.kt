package app.gallery.media2

import android.net.Uri
import app.media.model.BucketStats
import app.media.model.MediaCommonData
import java.time.Instant

// The Kotlin forms in which ExternalStorageProvider copies the model's Java data classes.

/** A copy with the given size and orientation; every other field is kept. */
internal fun MediaCommonData.copy(
    width: Int = this.width,
    height: Int = this.height,
    orientation: Int = this.orientation,
): MediaCommonData = MediaCommonData.copy(this, width, height, orientation, false, 2048)

/** A copy with the given counts and last media; the bucket id is kept. */
internal fun BucketStats.copy(
    lastMediaUri: Uri = this.lastMediaUri,
    lastMediaTime: Instant = this.lastMediaTime,
    numPhotos: Int = this.numPhotos,
    numVideos: Int = this.numVideos,
): BucketStats = BucketStats.copy(this, lastMediaUri, lastMediaTime, numPhotos, numVideos, 0)
