/*
 * Pairs each speed's stored level with a divisor and a title string resource; SLOW has the largest
 * divisor (3) and FAST the smallest (1).
 */
package app.slideshow;

import com.lanronex.galleryx.R;

public enum SlideshowSpeed {
    SLOW(0, 3, R.string.slideshow_speed_slow),
    MEDIUM(1, 2, R.string.slideshow_speed_medium),
    FAST(2, 1, R.string.slideshow_speed_fast);
    
    public final int level;
    public final int speedDivisor;
    public final int titleRes;

    SlideshowSpeed(int level, int speedDivisor, int titleRes) {
        this.level = level;
        this.speedDivisor = speedDivisor;
        this.titleRes = titleRes;
    }
}
