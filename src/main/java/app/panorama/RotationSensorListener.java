/*
 * Turns sensor readings, treated as rates per second, into panning of the registered
 * ZoomableImageView instances. On each event it remaps the first two axes to the display rotation
 * and multiplies them by the seconds elapsed since the previous event. It then passes the result
 * to panByTilt on every view in the set. The first event only records its timestamp, so panning
 * starts with the second one.
 */
package app.panorama;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;

import com.lanronex.galleryx.gallery.detail.panorama.ZoomableImageView;

import java.util.Iterator;
import java.util.LinkedHashSet;

import android.util.Pair;

public final class RotationSensorListener implements SensorEventListener {
    public SensorManager sensorManager;
    /**
     * When null, the raw axes are used as if the display were not rotated.
     */
    public Display display;
    /** Keeps insertion order; each element is panned when a sensor event arrives. */
    public final LinkedHashSet<ZoomableImageView> listeners = new LinkedHashSet<>();

    /**
     * Timestamp of the last handled event in nanoseconds; 0 marks that no event has been seen, so
     * the next one is only recorded.
     */
    public long lastTimestamp;

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (lastTimestamp == 0) {
            lastTimestamp = event.timestamp;
            return;
        }

        // Map the sensor axes onto the display's current rotation.
        Integer rotation = display != null ? display.getRotation() : null;
        // For example, at ROTATION_90 the readings (0.2, 0.5) become (-0.5, 0.2); a null display
        // or ROTATION_0 keeps them unchanged.
        Pair compensatedTilt = (rotation != null && rotation == Surface.ROTATION_90) ?
                new Pair(-event.values[1], event.values[0]) : ((rotation != null && rotation == Surface.ROTATION_180) ?
                new Pair(-event.values[0], -event.values[1]) : ((rotation != null && rotation == Surface.ROTATION_270) ?
                new Pair(event.values[1], -event.values[0]) : new Pair(event.values[0], event.values[1])));

        float rotationPerSecX = ((Number) compensatedTilt.first).floatValue();
        float rotationPerSecY = ((Number) compensatedTilt.second).floatValue();
        // Event timestamps are in nanoseconds.
        float dt = (event.timestamp - lastTimestamp) * 1.0E-9f;

        Iterator<ZoomableImageView> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().panByTilt(rotationPerSecX * dt, rotationPerSecY * dt);
        }

        lastTimestamp = event.timestamp;
    }
}
