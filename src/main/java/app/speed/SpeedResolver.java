package app.speed;

import app.slideshow.SlideshowSpeed;

/** Finds a slideshow speed by its level (0 slow, 1 medium, 2 fast). */
public final class SpeedResolver {
    private SpeedResolver() {
    }

    public static SlideshowSpeed fromLevel(int level) {
        for (SlideshowSpeed speed : SlideshowSpeed.values()) {
            if (speed.level == level) {
                return speed;
            }
        }
        throw new IllegalStateException("unknown slideshow speed level " + level);
    }
}
