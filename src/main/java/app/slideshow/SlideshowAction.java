/*
 * Holds either the slideshow's timing state or an event record, chosen by kind. For kind 0,
 * advanceSlide starts a run and launches AutoAdvanceCoroutine on the main scope, and pauseTimer
 * stops it and adds the elapsed seconds to a SunTimesCalculator used as a counter. restart pauses
 * and rewinds to page 0. fadeSlides and hideAndFade animate the pager's alpha and hand a callback
 * to EnterAnimationListener. For kind 1, fromEventParcel and toEventParcel convert to and from
 * EventParcel.
 */
package app.slideshow;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.viewpager2.widget.ViewPager2;

import app.databinding.SlideshowControls;
import app.coroutines.AppScopes;
import app.export.EnterAnimationListener;
import app.media.model.MediaEntry;
import app.holder.TripleHolder;
import com.lanronex.galleryx.gallery.slideshow.SlideshowFragment;

import java.util.Collection;
import java.util.LinkedHashSet;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.measurement.internal.EventParams;
import com.google.android.gms.measurement.internal.EventParcel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Kind 0 drives the slideshow timer; kind 1 holds an event's name, origin and params in the same fields.
public final class SlideshowAction {
    /**
     * 0 for the slideshow timer built from a fragment, 1 for an event record; the other fields
     * change type with it.
     */
    public final int kind;
    /**
     * Kind 0: the ValueAnimator that pauseTimer cancels, which this class never sets; kind 1: the
     * event name.
     */
    public Object progressAnimator;
    /**
     * Kind 0: a SunTimesCalculator in which sunrise holds the current run's start in ms (-1 when
     * paused), sunset holds the accumulated watched seconds, and state counts the runs started.
     * Kind 1: the origin string.
     */
    public final Object statistics;
    /**
     * Kind 0: the owning SlideshowFragment; kind 1: the params Bundle.
     */
    public final Object this$0;
    /**
     * Kind 0: the ms time when advanceSlide started the run, or -1 when paused, which
     * SlideshowOrderListener tests; kind 1: the event time.
     */
    public long timestamp;

    /**
     * Starts paused: timestamp and the counter's sunrise are both -1, so pauseTimer adds no
     * seconds until advanceSlide has run.
     */
    public SlideshowAction(SlideshowFragment slideshowFragment) {
        this.kind = 0;
        this.this$0 = slideshowFragment;
        this.timestamp = -1;
        SunTimesCalculator calculator = new SunTimesCalculator();
        calculator.sunrise = -1;
        this.statistics = calculator;
    }

    /**
     * true fades the pager in (alpha 0 to 1), false out; a 900 ms slide interval gives a 300 ms
     * fade. Without a binding nothing runs and the callback is never called.
     */
    public void fadeSlides(boolean fadeIn, kotlin.jvm.functions.Function0 callback) {
        ObjectAnimator ofFloat;
        SlideshowFragment fragment = (SlideshowFragment) this.this$0;
        SlideshowControls controls = fragment.binding;
        if (controls != null) {
            float[] fArr = new float[2];
            fArr[0] = fadeIn ? 0.0f : 1.0f;
            fArr[1] = fadeIn ? 1.0f : 0.0f;
            ofFloat = ObjectAnimator.ofFloat(controls.pager, "alpha", fArr);
            ofFloat.setInterpolator(new LinearInterpolator());
            ofFloat.setDuration(fragment.getSettingsViewModel().slideInterval() / 3);
            ofFloat.addListener(new EnterAnimationListener(ofFloat, callback));
            ofFloat.start();
        }
    }

    public void hideAndFade(kotlin.jvm.functions.Function0 callback) {
        SlideshowControls controls = ((SlideshowFragment) this.this$0).binding;
        // The overlay is hidden before the fade-out starts; with no binding, the fade below does
        // nothing either.
        View overlay = controls != null ? controls.overlay : null;
        if (overlay != null) {
            overlay.setVisibility(View.GONE);
        }
        fadeSlides(false, callback);
    }

    /**
     * Marks the timer paused, cancels the progress animator and empties the page transformer's
     * third set. It then adds the seconds since the run started to the counter. Example: a run
     * started 12 500 ms ago adds 12 (integer division by 1000) to sunset, and sunrise goes back to
     * -1, so a second call adds nothing.
     */
    public void pauseTimer() {
        this.timestamp = -1;
        ValueAnimator valueAnimator = (ValueAnimator) this.progressAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        TripleHolder pageTransformer = ((SlideshowFragment) this.this$0).pageTransformer;
        if (pageTransformer != null) {
            ((LinkedHashSet) pageTransformer.third).clear();
        }
        SunTimesCalculator calculator = (SunTimesCalculator) this.statistics;
        long startTime = calculator.sunrise;
        long elapsed = 0;
        if (startTime >= 0) {
            long watchedSeconds = calculator.sunset;
            if (startTime >= 0) {
                elapsed = (System.currentTimeMillis() - calculator.sunrise) / 1000;
            }
            calculator.sunset = watchedSeconds + elapsed;
            calculator.sunrise = -1;
        }
    }

    /**
     * Starts a run: hides the overlay, stamps timestamp and the counter's sunrise with the current
     * time, moves the pager without animation to the start page, bumps the run count, forces a
     * transform and launches AutoAdvanceCoroutine with this start time. With no binding it does
     * nothing.
     */
    public void advanceSlide() {
        int i;
        SlideshowFragment fragment = (SlideshowFragment) this.this$0;
        SlideshowControls controls = fragment.binding;
        if (controls != null) {
            controls.overlay.setVisibility(View.GONE);
            long currentTimeMillis = System.currentTimeMillis();
            this.timestamp = currentTimeMillis;
            SunTimesCalculator calculator = (SunTimesCalculator) this.statistics;
            calculator.sunrise = System.currentTimeMillis();
            SlideshowControls controls2 = fragment.binding;
            // With shuffleButton checked the show always starts at position 0; otherwise the
            // current media's uri is searched for.
            if (controls2 == null || !controls2.shuffleButton.isChecked()) {
                MediaEntry currentMedia = fragment.getViewModel().getCurrentMedia();
                if (currentMedia != null) {
                    SlideshowAdapter adapter = fragment.pagerAdapter;
                    Integer num = null;
                    if (adapter != null) {
                        Uri uri = currentMedia.getData().uri;
                        Intrinsics.checkNotNullParameter(uri, "uri");
                        SlideshowViewModel viewModel = adapter.viewModel;
                        Collection collection = viewModel.getItems();
                        Intrinsics.checkNotNullParameter(collection, "<this>");
                        // Walks adapter positions 0..size-1 and maps each one through
                        // positionMapper to an item index, stopping at the first position whose
                        // item has the same uri. An empty list gives the range 0..-1, which yields
                        // nothing.
                        kotlin.collections.IntIterator it = new kotlin.ranges.IntRange(0, collection.size() - 1).iterator();
                        Object obj;
                        while (true) {
                            if (!it.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it.next();
                            int intValue = ((Number) obj).intValue();
                            if (Intrinsics.areEqual(((MediaEntry) viewModel.getItems().get(((Number) adapter.positionMapper.invoke(intValue)).intValue())).getData().uri, uri)) {
                                break;
                            }
                        }
                        Integer num2 = (Integer) obj;
                        // No match falls back to position 0. Example: if positionMapper maps 2 to
                        // 5 and item 5 holds the uri, the pager starts at position 2.
                        num = Integer.valueOf(num2 != null ? num2.intValue() : 0);
                    }
                    // A null adapter also leads to position 0.
                    i = num != null ? num.intValue() : 0;
                } else {
                    i = 0;
                }
            } else {
                i = 0;
            }
            SlideshowControls controls3 = fragment.binding;
            if (controls3 != null) {
                controls3.pager.setCurrentItem(i, false);
            }
            // Counts started runs; pauseTimer leaves this count alone.
            calculator.state++;
            SlideshowControls controls4 = fragment.binding;
            Intrinsics.checkNotNull(controls4);
            // Reapplies the page transformer to the pages at their new positions.
            controls4.pager.requestTransform();
            // The coroutine receives the fragment, this action and the same start time stored in
            // timestamp.
            BuildersKt.launch(AppScopes.main, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AutoAdvanceCoroutine(fragment, this, currentTimeMillis, null));
        }
    }

    /**
     * Pauses first, so the elapsed seconds are recorded before the pager jumps to page 0 without
     * animation; no new run is started.
     */
    public void restart() {
        pauseTimer();
        ViewPager2 pager;
        SlideshowControls controls = ((SlideshowFragment) this.this$0).binding;
        if (!(controls == null || (pager = controls.pager) == null)) {
            pager.setCurrentItem(0, false);
        }
    }

    /**
     * Builds a kind 1 record, passing the parcel's fields to the constructor in the order time,
     * params, name, origin.
     */
    public static SlideshowAction fromEventParcel(EventParcel event) {
        String name = event.name;
        Bundle bundle = event.params.copyBundle();
        return new SlideshowAction(event.timeMillis, bundle, name, event.origin);
    }

    public EventParcel toEventParcel() {
        // Only valid for kind 1; a kind 0 object fails this Bundle cast.
        Bundle params = (Bundle) this.this$0;
        // A new Bundle is built from the stored params, so the parcel gets a different Bundle
        // object from the one held here.
        Bundle bundle = new Bundle(params);
        EventParams wrappedParams = new EventParams(bundle);
        String origin = (String) this.statistics;
        long time = this.timestamp;
        String name = (String) this.progressAnimator;
        return new EventParcel(name, wrappedParams, origin, time);
    }

    @Override
    public String toString() {
        // Kind 1 prints origin, name and params in that order, separated by commas; kind 0 falls
        // back to Object's default form.
        switch (this.kind) {
            case 1:
                String params = String.valueOf((Bundle) this.this$0);
                return "origin=" + (String) this.statistics + ",name=" + (String) this.progressAnimator + ",params=" + params;
            default:
                return super.toString();
        }
    }

    /**
     * Kind 1 layout: name in progressAnimator, origin in statistics, params in this$0,
     * time in timestamp. Kind 0 methods would fail their casts here.
     */
    public SlideshowAction(long time, Bundle params, String name, String origin) {
        this.kind = 1;
        this.progressAnimator = name;
        this.statistics = origin;
        this.this$0 = params;
        this.timestamp = time;
    }
}
