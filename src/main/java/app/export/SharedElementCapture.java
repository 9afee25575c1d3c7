/*
 * Supplies the shared-element view for a detail pager's transition. On each mapping it takes the
 * page currently shown and maps the first shared-element name to that page's image: the photo view
 * for photos and the thumbnail for videos. The first call also stamps a timing record shared with
 * the caller.
 */
package app.export;

import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.lanronex.galleryx.gallery.detail.DetailFragment;

import java.util.ArrayList;

import app.gallery.dao.ExcludedFolderDao;
import app.binding.DetailBinding;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import androidx.core.app.SharedElementCallback;

public final class SharedElementCapture extends SharedElementCallback {
    public final Ref.LongRef transitionState;
    public final long startNanos;
    public final DetailFragment fragment;
    public final ViewPager2 viewPager;

    /**
     * timingRecord must hold Long.MIN_VALUE for the latency to be measured, and once stamped it is
     * never reset here. startNanos must come from System.nanoTime.
     */
    public SharedElementCapture(Ref.LongRef timingRecord, long startNanos, DetailFragment detailFragment, ViewPager2 viewPager2) {
        this.transitionState = timingRecord;
        this.startNanos = startNanos;
        this.fragment = detailFragment;
        this.viewPager = viewPager2;
    }

    @Override
    public final void onMapSharedElements(java.util.List arrayList, java.util.Map map) {
        ImageView imageView;
        Ref.LongRef timingRecord = this.transitionState;
        // Only the first mapping reports the latency since the transition started
        if (timingRecord.element == Long.MIN_VALUE) {
            long nanoTime = System.nanoTime();
            timingRecord.element = nanoTime;
            // Example: a start of 1,000,000 ns and a current time of 13,500,000 ns give 12,500,000
            // ns, which divided by one million is 12.5 ms.
            Intrinsics.checkNotNullParameter("transition latency: " + (((double) (nanoTime - this.startNanos)) / 1000000.0d) + "ms", "msg");
        }
        Fragment currentFragment = DetailFragment.findCurrentFragment(this.fragment, this.viewPager);
        // With no current page the map is left unchanged.
        if (currentFragment == null) {
            return;
        }
        if (currentFragment instanceof PhotoViewFragment) {
            DetailBinding detailBinding = ((PhotoViewFragment) currentFragment).binding;
            Intrinsics.checkNotNull(detailBinding);
            imageView = (ImageView) detailBinding.imageView;
        } else if (currentFragment instanceof VideoFragment) {
            ExcludedFolderDao videoBinding = ((VideoFragment) currentFragment).binding;
            Intrinsics.checkNotNull(videoBinding);
            imageView = (ImageView) videoBinding.thumbnailView;
        } else {
            // Any page type other than photo or video throws here.
            throw new UnsupportedOperationException();
        }
        // Only the first name is mapped, replacing any earlier view for it. An empty name list
        // throws IndexOutOfBoundsException.
        map.put(arrayList.get(0), imageView);
    }
}
