/*
 * Immutable settings for one capture: a timestamp, a page translator, capture settings, separate
 * horizontal and vertical scale factors and an integer quality, all fixed at construction.
 */
package app.pager;

import app.settings.CaptureSettings;

public final class CaptureConfig {

    public final long timestamp;

    public final PageTranslator transformer;

    public final CaptureSettings settings;

    public final double scaleX;
    public final double scaleY;

    public final int quality;

    public CaptureConfig(long timestamp, PageTranslator transformer, CaptureSettings settings, double scaleX, double scaleY, int quality) {
        this.timestamp = timestamp;
        this.transformer = transformer;
        this.settings = settings;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.quality = quality;
    }
}
