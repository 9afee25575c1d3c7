package app.export

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.davemorrissey.labs.subscaleview.ImageSource
import com.lanronex.galleryx.databinding.PhotoViewFragmentBinding
import app.binding.DetailBinding
import common.DetailZoomListener
import app.analytics.logScreenView
import app.gallery.media.GalleryViewModel
import app.gallery.media.ViewMode
import app.layout.LayoutPlanner
import app.media.model.MediaEntry
import app.media.model.PhotoEntry
import app.panorama.RotationSensorListener
import app.photo.GlideRequestListener
import app.photo.ImageLoadListener
import app.photo.PhotoThumbnailLoader
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sqrt

/**
 * Full-screen viewer for a single photo.
 *
 * JPEG and PNG images are shown in [com.lanronex.galleryx.gallery.detail.panorama.ZoomableImageView],
 * everything else in [com.github.chrisbanes.photoview.PhotoView]. While the page is resumed, the
 * gyroscope can pan the zoomable view when "tilt_to_pan_photo" is enabled.
 */
internal class PhotoViewFragment : HiltPhotoViewFragment<PhotoEntry>(), PhotoPageListener {
    private var _binding: PhotoViewFragmentBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so callbacks that can arrive late
     * read _binding instead.
     */
    private val binding: PhotoViewFragmentBinding get() = _binding!!

    // Set in onCreateView from the arguments, preferring the newer snapshot held by the view model.
    lateinit var photoEntry: PhotoEntry
    lateinit var thumbSize: Size

    private val photoViewModel: GalleryViewModel by activityViewModels()
    val detailViewModel: ButtonStateViewModel by viewModels(ownerProducer = { requireParentFragment() })
    val photoLoader: PhotoThumbnailLoader by lazy { PhotoThumbnailLoader(requireContext(), Glide.with(this), ViewMode.DETAIL) }
    lateinit var layoutPlanner: LayoutPlanner
    @JvmField var lastOrientation = android.content.res.Configuration.ORIENTATION_UNDEFINED
    // Forces PhotoView even for formats that ZoomableImageView could show.
    @JvmField var forceBasic = false
    private var tiltListener: RotationSensorListener? = null
    var transitionListener: PhotoTransitionListener? = null
    /** Told whether the photo has loaded; the viewer enables its rotate button on true. */
    @JvmField var photoLoadedListener: BooleanSink? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding = PhotoViewFragmentBinding.inflate(inflater, container, false)
        // The viewer's Java handlers read the same views as a DetailBinding.
        super.binding = DetailBinding(binding.root, binding.thumbnailView, binding.zoomableView, binding.photoView, binding.hintView)

        val argumentEntry = BundleCompat.getParcelable(
            requireArguments(), "com.lanronex.galleryx.gallery.detail.photo.key.PHOTO", PhotoEntry::class.java,
        )!!
        // The view model's entry for the same uri wins over the arguments; the arguments are only
        // the fallback.
        photoEntry = photoViewModel.mediaItems.value?.get(argumentEntry.data.uri) as? PhotoEntry ?: argumentEntry
        val index = photoViewModel.indexOfMedia(photoEntry)
        // Falls back to the entry's own thumbnail size when the planner has none for this index.
        thumbSize = layoutPlanner.getThumbSize(index)
            ?: photoEntry.thumbnailSize
        // The shared-element transition matches views by name, so the photo's uri string serves as
        // that name.
        ViewCompat.setTransitionName(binding.thumbnailView, photoEntry.data.uri.toString())
        // Show the thumbnail right away while the full-size image loads behind it.
        photoLoader.loadPhoto(photoEntry, thumbSize.width, thumbSize.height, binding.thumbnailView) { _, _ -> onThumbnailLoaded() }
        binding.zoomableView.zoomListener = DetailZoomListener(this) { zoomed -> detailViewModel.onZoomChanged(zoomed) }
        loadPhoto()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        transitionListener = null
        // Glide requests and listeners are cleared while the binding still exists; after _binding
        // is nulled, binding throws.
        photoLoader.clear(binding.thumbnailView)
        photoLoader.clear(binding.photoView)
        binding.photoView.run {
            setOnTouchListener(null)
            setOnClickListener(null)
        }
        binding.zoomableView.run {
            setOnImageEventListener(null)
            setOnClickListener(null)
            zoomListener = null
            recycle()
        }
        super.binding = null
        _binding = null
    }

    override fun onPause() {
        super.onPause()

        // Stop listening to the gyroscope while the page is not on screen.
        tiltListener?.let { listener ->
            listener.sensorManager?.unregisterListener(listener)
            listener.sensorManager = null
        }
    }

    override fun onResume() {
        super.onResume()
        photoViewModel.analytics?.logScreenView("photo_screen", "PhotoViewFragment")

        // A fresh listener each time; the previous one was unregistered in onPause.
        val listener = RotationSensorListener()
        val context = requireContext()
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Tilt-to-pan is on unless the preference was turned off.
        if (preferences.getBoolean("tilt_to_pan_photo", true)) {
            if (listener.sensorManager == null) {
                listener.sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            }
            val gyroscope = listener.sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
            // Without a gyroscope nothing is registered, and the null manager makes onPause skip
            // unregistering.
            if (gyroscope == null) {
                listener.sensorManager = null
            } else {
                listener.sensorManager?.registerListener(listener, gyroscope, SensorManager.SENSOR_DELAY_FASTEST)
                listener.display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    context.display
                } else {
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                }
                listener.lastTimestamp = 0L
            }
        }
        val zoomableView = binding.zoomableView
        // The zoomable view becomes a target even when no sensor was registered.
        if (!listener.listeners.contains(zoomableView)) {
            listener.listeners.add(zoomableView)
        }
        tiltListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        detailViewModel.visible.observe(viewLifecycleOwner) {
            if (it) switchPhotoView() else hideActiveView()
        }

        // Reload when the view model holds a newer snapshot of the displayed photo.
        photoViewModel.mediaItems.observe(viewLifecycleOwner) { items ->
            val updated = items[photoEntry.data.uri] as? PhotoEntry ?: return@observe
            if (updated != photoEntry) {
                photoEntry = updated
                loadPhoto()
            }
        }
    }

    override fun getMediaEntry(): MediaEntry = photoEntry

    fun hideActiveView() {
        when (useZoomableView()) {
            // Only the view chosen by useZoomableView is hidden; the other keeps its state.
            true -> _binding?.zoomableView?.visibility = View.GONE
            false -> _binding?.photoView?.visibility = View.GONE
        }
    }

    /**
     * Loads the full-size photo into the view that fits its format. The thumbnail stays
     * underneath until the full-size image has loaded.
     */
    fun loadPhoto() {
        val onLoaded: () -> Unit = { switchPhotoView() }
        showActiveView()

        if (useZoomableView()) {
            val entry = photoEntry
            val view = _binding?.zoomableView ?: return
            // Decoding can finish after onDestroyView, so the switch is skipped once the binding
            // is gone.
            val onReady: () -> Unit = { if (_binding != null) onLoaded() }
            val uri = entry.data.uri
            view.setOrientation(entry.data.orientation)
            view.setImage(ImageSource.uri(uri))
            view.setOnImageEventListener(ImageLoadListener(onReady, uri))
        } else {
            loadFullSizePhoto(onLoaded)
        }
    }

    private fun onThumbnailLoaded() {
        parentFragment?.startPostponedEnterTransition()
        photoLoadedListener?.invoke(true)
    }

    private fun loadFullSizePhoto(listener: () -> Unit) {
        // Touches are consumed until a drawable is present, so gestures do nothing before the full
        // image arrives.
        _binding?.photoView?.setOnTouchListener { _, _ -> !isPhotoDisplayed }

        val loader = photoLoader
        val data = photoEntry.data
        val view = _binding?.photoView ?: return
        // Images above 4096 x 4096 pixels are downsampled to that pixel count, keeping the aspect ratio.
        val pixels = data.width * data.height
        // Example: 8000 x 6000 is 48,000,000 pixels; sqrt(48,000,000 / 16,777,216) ≈ 1.69, so size
        // ≈ 4729 and the result is about 4729 x 3547.
        val size = if (pixels > 16777216) {
            (max(data.width, data.height).toFloat() / sqrt(pixels.toFloat() / 16777216)).toInt()
        } else {
            Target.SIZE_ORIGINAL
        }
        loader.requestManager
            .load(data.uri)
            .disallowHardwareConfig()
            .signature(ObjectKey(data.dateModified?.toEpochMilli() ?: 0L))
            .override(size, size)
            .listener(GlideRequestListener("full-sized photo") { listener() })
            .into(view)
    }

    private fun showActiveView() {
        val view: View = (if (useZoomableView()) _binding?.zoomableView else _binding?.photoView) ?: return
        view.visibility = View.VISIBLE
        view.setOnClickListener {
            detailViewModel.controlsShown.refresh()
        }
    }

    /**
     * forceBasic sends even JPEG and PNG through PhotoView.
     */
    fun useZoomableView(): Boolean = photoEntry.data.mimeType in BASIC_MIME_TYPES && !forceBasic

    /** The gallery view model, whose analytics the zoomable view logs its tilt-to-pan events with. */
    fun analyticsSource(): GalleryViewModel = photoViewModel

    /**
     * WebP counts as supported but is not in BASIC_MIME_TYPES, so it is shown in PhotoView.
     */
    fun isSupportedMimeType(): Boolean = photoEntry.data.mimeType in FULL_MIME_TYPES

    val isPhotoDisplayed: Boolean
        get() = when (useZoomableView()) {
            true -> _binding?.zoomableView?.isImageLoaded == true
            false -> _binding?.photoView?.drawable != null
        }

    /**
     * Rotates [view] from [srcDegree] to [dstDegree] while scaling it so that the image keeps
     * fitting the container in both orientations, then calls [listener].
     */
    fun animateRotation(view: ImageView, srcDegree: Int, dstDegree: Int, listener: (() -> Unit)?) {
        // Without a drawable nothing animates and listener is never called.
        if (_binding == null || view.drawable == null) {
            return
        }

        val drawable = view.drawable
        val imageSize = Size(drawable.intrinsicWidth, drawable.intrinsicHeight)
        // Example: a 4000 x 3000 image in a 1080 x 1920 container fits as 1080 x 810; in the
        // swapped 1920 x 1080 box it fits as 1440 x 1080, so scale = 1440 / 1080 ≈ 1.33.
        val ratio = imageSize.width.toFloat() / imageSize.height
        val rect = binding.photoContainer.run { Size(width, height) }
        val dst = computeFittedSize(ratio, rect)
        val dstRotated = computeFittedSize(ratio, Size(rect.height, rect.width))
        val scale = dstRotated.width.toFloat() / dst.width
        // abs lets negative angles work; any multiple of 180 keeps the unrotated scale of 1.
        val srcScale = if (abs(srcDegree) % 180 == 0) 1f else scale
        val dstScale = if (abs(dstDegree) % 180 == 0) 1f else scale

        val animator = AnimatorSet()
        animator.playTogether(
            ObjectAnimator.ofFloat(view, "rotation", srcDegree.toFloat(), dstDegree.toFloat()),
            ObjectAnimator.ofFloat(view, "scaleX", srcScale, dstScale),
            ObjectAnimator.ofFloat(view, "scaleY", srcScale, dstScale),
        )
        animator.duration = 180
        animator.addListener(EnterAnimationListener(listener, animator))
        animator.start()
    }

    private fun computeFittedSize(ratio: Float, size: Size): Size {
        // An image wider than the box, by ratio, fills its width; otherwise it fills its height.
        if (ratio > size.width.toFloat() / size.height) {
            return Size(size.width, (size.width / ratio).toInt())
        } else {
            return Size((size.height * ratio).toInt(), size.height)
        }
    }

    fun switchPhotoView() {
        if (_binding == null) return

        if (useZoomableView()) {
            binding.zoomableView.visibility = View.VISIBLE

            binding.photoView.visibility = View.GONE
        } else {
            binding.zoomableView.visibility = View.GONE

            binding.photoView.visibility = View.VISIBLE
        }

        // INVISIBLE rather than GONE, so the thumbnail keeps its place in the layout.
        binding.thumbnailView.visibility = View.INVISIBLE

        binding.hintView.run {
            visibility = View.GONE
            // Drops the hint's drawable so it is not held while hidden.
            setImageDrawable(null)
        }
    }

    private companion object {
        // Formats for which the full-size image is supported.
        val FULL_MIME_TYPES = setOf("image/jpeg", "image/png", "image/webp")
        // Formats shown in ZoomableImageView; anything else goes through PhotoView.
        val BASIC_MIME_TYPES = setOf("image/jpeg", "image/png")

        // The page's own steps for its Java handlers (LoadResultHandler falls back to PhotoView with them).
        @JvmStatic fun showActiveView(fragment: PhotoViewFragment) = fragment.showActiveView()
        @JvmStatic fun loadFullSizePhoto(fragment: PhotoViewFragment, listener: () -> Unit) = fragment.loadFullSizePhoto(listener)
    }
}

/**
 * The entry with [uri] in the gallery's media: GalleryViewModel.mediaItems holds a List of
 * MediaEntry, which the page indexes by uri.
 */
private operator fun Any?.get(uri: Uri): MediaEntry? = (this as? List<*>)?.firstOrNull { (it as MediaEntry).data.uri == uri } as MediaEntry?
