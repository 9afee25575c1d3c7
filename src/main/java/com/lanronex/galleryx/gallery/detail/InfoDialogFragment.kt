/*
 * A bottom sheet that shows details of the media the activity's gallery view model has selected.
 * onCreateView inflates the binding and fills the shared fields through bindMediaInfo. Photos then
 * read EXIF on the IO scope and post the text back on the main scope. Videos instead reveal the
 * duration row. onStart opens the sheet fully expanded.
 */
package com.lanronex.galleryx.gallery.detail

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.activityViewModels
import app.coroutines.AppScopes
import app.databinding.InfoDialogBinding
import app.export.HiltInfoDialogFragment
import app.format.FileSizeFormatter
import app.gallery.media.GalleryViewModel
import app.media.model.Bucket
import app.media.model.MediaEntry
import app.media.model.PhotoEntry
import app.media.model.VideoEntry
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanronex.galleryx.R
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.launch

class InfoDialogFragment: HiltInfoDialogFragment() {

    /**
     * Scoped to the activity, so currentMedia is the selection made outside this dialog.
     */
    private val viewModel: GalleryViewModel by activityViewModels()
    /**
     * Set in onCreateView; every later access uses !!, so binding methods must run after
     * inflation.
     */
    private var binding: InfoDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = InfoDialogBinding.inflate(inflater, container, false)
        val media = viewModel.currentMedia
        // Any media other than a photo or video throws, so the dialog cannot open for it.
        when (media) {
            is PhotoEntry -> {
                bindMediaInfo(media)
                // Opening and parsing the file stream happens off the main thread.
                AppScopes.io.launch {
                    loadExifInfo(media.data.uri)
                }
            }
            is VideoEntry -> {
                bindMediaInfo(media)
                binding!!.duration.text = media.duration
                // Only videos make the duration label and row visible.
                binding!!.durationLabel.visibility = View.VISIBLE
                binding!!.durationRow.visibility = View.VISIBLE
            }
            else -> throw RuntimeException("Unknown type of media is selected")
        }
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // The BottomSheetBehavior is attached to the container holding this view, not to the view
        // itself.
        val parent = requireView().parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // skipCollapsed makes a downward drag go straight to hidden, not to the collapsed height.
        behavior.skipCollapsed = true
    }

    private fun bindMediaInfo(entry: MediaEntry) {
        // The Instant is converted to a Date so the shared java.text formatter can use it.
        binding!!.date.text = Date.from(entry.instant).let(dateTimeFormat::format)
        binding!!.size.text = FileSizeFormatter.format(entry.data.fileSize)
        // For example, width 4000 and height 3000 give "4000 x 3000".
        binding!!.resolution.text = "${entry.data.width} x ${entry.data.height}"
        val bucketId = entry.data.bucketId

        // Bucket is only shown when both the bucket and its bucket stats are known
        val bucketPair = run {
            // A null bucket map or an unknown id ends the block with null, which hides the row
            // below.
            val bucketEntry = (viewModel.buckets.value as Map<*, *>?)?.get(bucketId) as Bucket? ?: return@run null
            val bucketStats = (viewModel.bucketStats.value as Map<*, *>?)?.get(bucketId) ?: return@run null
            bucketEntry to bucketStats
        }

        // Picks the SD card icon or the folder icon, then sets the bucket's display name.
        val bindBucketInfo: (Bucket) -> Unit = { bucketInfo ->
            val iconRes = if (bucketInfo.isOnSdCard) R.drawable.sdcard_open else R.drawable.folder_open
            binding!!.bucket.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
            binding!!.bucket.text = bucketInfo.displayName
        }
        // Without a known bucket the row is hidden. The bucket stats only gate whether the
        // bucket is shown.
        bucketPair?.first?.let(bindBucketInfo) ?: binding!!.bucket.run {
            visibility = View.GONE
        }

        binding!!.path.text = entry.data.filePath
    }

    private fun loadExifInfo(uri: Uri) {
        // A null stream skips all EXIF fields, so those rows keep their layout text.
        val inputStream = requireActivity().contentResolver.openInputStream(uri)
        inputStream?.use { inputStream ->
            val exif = ExifInterface(inputStream)
            val make = exif.getAttribute(ExifInterface.TAG_MAKE)
            val model = exif.getAttribute(ExifInterface.TAG_MODEL)
            // Missing numeric tags default to 0, so a photo without EXIF shows "f/0.0, 0.0s", "0.0
            // mm" and "ISO 0".
            val focalLength = exif.getAttributeDouble(ExifInterface.TAG_FOCAL_LENGTH, 0.0)
            val fNumber = exif.getAttributeDouble(ExifInterface.TAG_F_NUMBER, 0.0)
            val iso = exif.getAttributeInt(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY, 0)
            val exposureTime = exif.getAttributeDouble(ExifInterface.TAG_EXPOSURE_TIME, 0.0)
            // Views are touched only from the main scope.
            AppScopes.main.launch {
                // Null parts are dropped, so only a model gives just the model, and neither gives
                // an empty string.
                val camera = listOfNotNull(make, model).joinToString(" ")
                binding!!.camera.text = camera
                binding!!.exposure.text = "f/$fNumber, ${exposureTime}s"
                binding!!.focalLength.text = "$focalLength mm"
                binding!!.iso.text = "ISO $iso"
            }
        }
    }

    companion object {

        /**
         * One formatter is shared by every instance: full date, short time, default locale.
         */
        val dateTimeFormat: DateFormat = DateFormat.getDateTimeInstance(
            DateFormat.FULL,
            DateFormat.SHORT,
        )

    }

}
