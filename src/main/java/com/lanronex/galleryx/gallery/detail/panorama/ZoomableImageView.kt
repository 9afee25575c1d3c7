/*
 * Displays a subsampled image that can also be panned by tilting the device. panByTilt turns roll
 * and pitch into a new center at the current scale, clamped so the viewport stays inside the
 * image. It shares touching, lastTouchTime and the saved center in panX and panY with
 * onTouchEvent, so tilt is ignored during and just after a touch and resumes from where the finger
 * left off. The first tilt pan of an instance reveals a hint view and may show a once-only
 * education snackbar.
 */
package com.lanronex.galleryx.gallery.detail.panorama

import app.analytics.AnalyticsLogger
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.android.material.snackbar.Snackbar
import com.lanronex.galleryx.R
import common.DetailZoomListener
import app.export.PhotoViewFragment
import app.nav.AnalyticsEvent
import app.panorama.ImageEventForwarder
import app.panorama.StateChangeListener
import app.panorama.ZoomListener
import panorama.ZoomableView
import java.time.Duration
import java.time.Instant

class ZoomableImageView(context: Context, set: AttributeSet?) :
    SubsamplingScaleImageView(context, set), ZoomableView {

    /**
     * The overridden setters only store outside listeners here; the superclass keeps the
     * forwarders installed in init.
     */
    @JvmField var imageEventListener: OnImageEventListener? = null
    @JvmField var stateChangedListener: OnStateChangedListener? = null

    private val prefs: SharedPreferences? =
        context.getSharedPreferences("com.lanronex.galleryx.PHOTO_VIEW_PREF", Context.MODE_PRIVATE)

    @JvmField var cachedScale: Float? = null
    private var touching = false
    private var panX = 0.0
    private var panY = 0.0
    private var hintShown = false
    var zoomListener: ZoomListener? = null
    @JvmField var lastTouchTime: Instant = Instant.now()

    init {
        // Calls super directly because the overrides below would only store the forwarder and
        // never register it with the superclass.
        super.setOnImageEventListener(ImageEventForwarder(this))
        super.setOnStateChangedListener(StateChangeListener(this))
    }

    private val imageHeight: Int
        get() {
            // Source size as displayed: for 90 or 270 degree orientations width and height swap,
            // so a 4000x3000 source reports 3000 wide and 4000 high.
            return if (quarterTurnOrientations.contains(orientation)) sWidth else sHeight
        }

    private val imageWidth: Int
        get() {
            return if (quarterTurnOrientations.contains(orientation)) sHeight else sWidth
        }

    private val maxRadianX: Double
        get() {
            // The tilt angle that pans a full maxPadX; both axes divide by the view height.
            // Example: image width 4000, scale 0.5 and a 1080x2000 view give (2000 - 1080) * 0.4 /
            // 2000 * 0.5 = 0.092.
            return (imageWidth.toFloat() * scale - width) * 0.4 / height * 0.5
        }

    private val maxRadianY: Double
        get() {
            return (imageHeight.toFloat() * scale - height) * 0.4 / height * 0.5
        }

    fun panByTilt(roll: Float, pitch: Float) {
        // Half of how far the image overflows the view, in source pixels. With image width 4000,
        // scale 0.5 and view width 1080, the view covers 2160 source pixels, so maxPadX is 920 and
        // panX is clamped to 2000 ± 920. A pitch of 0.046 against a maxRadianX of 0.092 moves panX
        // by 460.
        val maxPadX = ((imageWidth - width / scale)) * 0.5
        val maxPadY = ((imageHeight - height / scale)) * 0.5
        if (maxPadX <= 0 && maxPadY <= 0) return
        if (touching) return
        val now = Instant.now()
        // Tilt readings within minTouchInterval of the last touch event are dropped.
        if (Duration.between(lastTouchTime, now) < minTouchInterval) return
        // Both values at zero means there is no pan state yet, so panning starts from the current
        // center.
        if (panX == 0.0 && panY == 0.0) saveCenter()
        // An axis that does not overflow follows the current center instead of panning.
        if (maxPadX > 0.0) {
            panX -= (maxPadX * pitch / maxRadianX)
            panX = panX.coerceIn(imageWidth * 0.5 - maxPadX, imageWidth * 0.5 + maxPadX)
        } else center?.let { panX = it.x.toDouble() }
        if (maxPadY > 0.0) {
            panY -= (maxPadY * roll / maxRadianY)
            panY = panY.coerceIn(imageHeight * 0.5 - maxPadY, imageHeight * 0.5 + maxPadY)
        } else center?.let { panY = it.y.toDouble() }
        setScaleAndCenter(scale, PointF(panX.toFloat(), panY.toFloat()))
        // Runs once per instance. The snackbar is also guarded by a stored flag, so it appears
        // only once for as long as the preference is kept.
        if (!hintShown) {
            (parent as ViewGroup).findViewById<View>(R.id.view_tilt_hint).apply {
                visibility = View.VISIBLE
                setOnClickListener { showTiltToPanEdu() }
            }
            if (prefs != null && prefs.getInt(
                    "pref_tilt_to_pan_edu_shown",
                    0
                ) == 0
            ) {
                showTiltToPanEdu()
                prefs.edit()?.let {
                    it.putInt("pref_tilt_to_pan_edu_shown", 1)
                    it.apply()
                }
            }
            // The zoom listener must be a DetailZoomListener whose fragment is a
            // PhotoViewFragment, or these casts throw.
            zoomListener?.let { listener ->
                ((listener as DetailZoomListener).fragment as PhotoViewFragment)
                    .analyticsSource().analytics?.let {
                        AnalyticsLogger.log(it, AnalyticsEvent.DETAIL_TILT_TO_PAN_ACTION, emptyMap())
                    }
            }
            hintShown = true
        }
    }

    fun saveCenter() {
        center?.let { panX = it.x.toDouble() }
        center?.let { panY = it.y.toDouble() }
    }

    @Suppress("deprecation")
    fun showTiltToPanEdu() {
        // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed, here by the OK button in
        // the inflated layout.
        val snackbar = Snackbar.make(this, "", Snackbar.LENGTH_INDEFINITE)
        val view = LayoutInflater.from(context).inflate(R.layout.snackbar_tilt_to_pan, null)
            .apply {
                findViewById<Button>(R.id.snackbar_tilt_to_pan_ok).setOnClickListener {
                    snackbar.dismiss()
                }
            }
        snackbar.view.visibility = View.GONE
        (snackbar.view as Snackbar.SnackbarLayout).apply {
            addView(view, 0)
            setBackgroundColor(Color.TRANSPARENT)
        }
        snackbar.show()
        // Logged on every call, including calls from the hint view's click.
        zoomListener?.let { listener ->
            ((listener as DetailZoomListener).fragment as PhotoViewFragment)
                .analyticsSource().analytics?.let {
                    AnalyticsLogger.log(it, AnalyticsEvent.DETAIL_TILT_TO_PAN_EDU_SHOWN, emptyMap())
                }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Any action other than UP or CANCEL counts as touching. Every event refreshes the time and
        // centre that tilt panning starts from.
        touching = event.action.and(MotionEvent.ACTION_MASK) !in setOf(MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL)
        lastTouchTime = Instant.now()
        saveCenter()
        return super.onTouchEvent(event)
    }

    override fun setOnImageEventListener(listener: OnImageEventListener?) {
        imageEventListener = listener
    }

    override fun setOnStateChangedListener(listener: OnStateChangedListener?) {
        stateChangedListener = listener
    }

    companion object {
        val quarterTurnOrientations = setOf(SubsamplingScaleImageView.ORIENTATION_90, SubsamplingScaleImageView.ORIENTATION_270)
        /**
         * The minimum gap between the last touch event and a tilt pan that panByTilt will apply.
         */
        val minTouchInterval: Duration = Duration.ofMillis(100)

        // The displayed size, for ImageEventForwarder's double-tap scale.
        @JvmStatic fun imageWidthOf(view: ZoomableImageView) = view.imageWidth
        @JvmStatic fun imageHeightOf(view: ZoomableImageView) = view.imageHeight
    }
}
