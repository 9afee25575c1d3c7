package com.lanronex.galleryx.slideshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;

import com.google.android.material.slider.Slider;
import com.lanronex.galleryx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.slideshow.SlideshowOrder;
import app.slideshow.SlideshowViewModel;
import app.speed.SpeedResolver;
import app.transport.DispatchTask2;
import kotlin.jvm.functions.Function1;

/**
 * The rules the slideshow's jobs rest on, where they live: the order strategies (J43) and the
 * speed levels (J44). The idle timeout is SlideshowJobsTest.controlsHideFiveSecondsAfterTheLastTouch.
 */
@RunWith(RobolectricTestRunner.class)
public class SlideshowRulesTest {

    /** The photo index each page shows, over the gallery's photos (newest first). */
    static List<Integer> pages(SlideshowOrder order, int photos) {
        Function1 map = order.sorter.forSize(photos);
        List<Integer> indices = new ArrayList<>();
        for (int page = 0; page < photos; page++) {
            indices.add(((Number) map.invoke(page)).intValue());
        }
        return indices;
    }

    /** Oldest first turns the list round, newest first keeps it, shuffle shows each photo once in a new order. */
    @Test
    public void orderStrategiesMapPagesToPhotos() {
        assertEquals(Arrays.asList(3, 2, 1, 0), pages(SlideshowOrder.CHRONOLOGICAL, 4));
        assertEquals(Arrays.asList(0, 1, 2, 3), pages(SlideshowOrder.REVERSE_CHRONOLOGICAL, 4));
        Set<List<Integer>> orders = new HashSet<>();
        for (int run = 0; run < 20; run++) {
            List<Integer> shuffled = pages(SlideshowOrder.SHUFFLE, 6);
            List<Integer> sorted = new ArrayList<>(shuffled);
            Collections.sort(sorted);
            assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5), sorted);
            orders.add(shuffled);
        }
        assertTrue(orders.size() > 1);
        assertEquals(Collections.emptyList(), pages(SlideshowOrder.SHUFFLE, 0));
    }

    /** Slow, medium, fast: a slide stays 3, 2 or 1 beats; the slider names the level; level 3 does not exist. */
    @Test
    public void speedLevelsSetHowManyBeatsASlideStays() {
        SlideshowViewModel model = new SlideshowViewModel(null);
        model.slideDurationMillis.setValue(1875L);
        Slider slider = new Slider(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_GalleryX));
        DispatchTask2 label = new DispatchTask2(17, slider);
        long[] intervals = {5625, 3750, 1875};
        String[] names = {"Slow", "Medium", "Fast"};
        for (int level = 0; level <= 2; level++) {
            model.speed.setValue(SpeedResolver.fromLevel(level).speedDivisor);
            assertEquals(intervals[level], model.slideInterval());
            assertEquals(names[level], label.getFormattedValue(level));
        }
        assertThrows(IllegalStateException.class, () -> SpeedResolver.fromLevel(3));
    }
}
