/*
 * Handles pull-back gestures on the detail screen: each callback first adjusts the screen and then
 * forwards the same call to the pager's current page fragment, if that fragment is also a
 * GestureListener. onEnd hides the controls layer and remembers its earlier visibility, and
 * onCancel uses that to restore it. onScroll fades the pager, and onStart leaves the screen by
 * navigating up and then logs an analytics event. Every callback returns early, without
 * forwarding, when the fragment's binding is null.
 */
package app.export;

import android.view.View;
import android.widget.FrameLayout;

import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import app.nav.AnalyticsEvent;
import app.nav.GestureListener;

import bindings.DetailLayoutBinding;
import com.lanronex.galleryx.common.PullBackLayout;
import com.lanronex.galleryx.gallery.detail.DetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PullBackListener implements GestureListener {
    public final DetailFragment fragment;
    /**
     * Controls-layer visibility captured by the last onEnd; it starts as GONE, so onCancel before
     * any onEnd restores nothing.
     */
    public int savedVisibility;

    public PullBackListener(final DetailFragment fragment) {
        this.fragment = fragment;
        this.savedVisibility = View.GONE;
    }

    @Override
    public final void onCancel() {
        final DetailLayoutBinding binding = this.fragment.binding;
        // A null binding means the fragment has no view at the moment, so the gesture is dropped
        // and not forwarded.
        if (binding == null) {
            return;
        }
        Intrinsics.checkNotNull(binding);
        // Only a layer that was VISIBLE when onEnd hid it is shown again.
        if (this.savedVisibility == View.VISIBLE) {
            ((FrameLayout) binding.controlsLayer).setVisibility(View.VISIBLE);
        }
        final DetailLayoutBinding binding2 = this.fragment.binding;
        Intrinsics.checkNotNull(binding2);
        final Object findCurrentFragment = DetailFragment.findCurrentFragment(this.fragment, (ViewPager2) binding2.viewPager);
        GestureListener gestureListener;
        // Pages that do not implement GestureListener do not receive the call.
        if (findCurrentFragment instanceof GestureListener) {
            gestureListener = (GestureListener) findCurrentFragment;
        }
        else {
            gestureListener = null;
        }
        if (gestureListener != null) {
            gestureListener.onCancel();
        }
    }

    @Override
    public final void onEnd() {
        final DetailLayoutBinding binding = this.fragment.binding;
        if (binding == null) {
            return;
        }
        Intrinsics.checkNotNull(binding);
        // Visibility is saved before hiding, so onCancel can undo exactly this change.
        this.savedVisibility = ((FrameLayout) binding.controlsLayer).getVisibility();
        final DetailLayoutBinding binding2 = this.fragment.binding;
        Intrinsics.checkNotNull(binding2);
        // INVISIBLE, unlike GONE, keeps the layer's space in the layout while it is hidden.
        if (this.savedVisibility == View.VISIBLE) {
            ((FrameLayout) binding2.controlsLayer).setVisibility(View.INVISIBLE);
        }
        final DetailLayoutBinding binding4 = this.fragment.binding;
        Intrinsics.checkNotNull(binding4);
        final Object findCurrentFragment = DetailFragment.findCurrentFragment(this.fragment, (ViewPager2) binding4.viewPager);
        GestureListener gestureListener;
        if (findCurrentFragment instanceof GestureListener) {
            gestureListener = (GestureListener) findCurrentFragment;
        }
        else {
            gestureListener = null;
        }
        if (gestureListener != null) {
            gestureListener.onEnd();
        }
    }

    @Override
    public final void onScroll(final float n) {
        final DetailLayoutBinding binding = this.fragment.binding;
        if (binding == null) {
            return;
        }
        // Pager opacity is the complement of n: n = 0.25 gives alpha 0.75, and n = 1 makes the
        // pager fully transparent.
        Intrinsics.checkNotNull(binding);
        ((ViewPager2) binding.viewPager).setAlpha(1.0f - n);
        final DetailLayoutBinding binding2 = this.fragment.binding;
        Intrinsics.checkNotNull(binding2);
        final ViewPager2 viewPager = (ViewPager2) binding2.viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
        final Object findCurrentFragment = DetailFragment.findCurrentFragment(this.fragment, viewPager);
        GestureListener gestureListener2;
        if (findCurrentFragment instanceof GestureListener) {
            gestureListener2 = (GestureListener) findCurrentFragment;
        }
        else {
            gestureListener2 = null;
        }
        if (gestureListener2 != null) {
            gestureListener2.onScroll(n);
        }
    }

    @Override
    public final void onStart() {
        final DetailLayoutBinding binding = this.fragment.binding;
        if (binding == null) {
            return;
        }
        ((PullBackLayout) binding.pullBackLayout).setDestroyed(true);
        // Pops the detail destination; the forwarding and logging below still run on this fragment
        // afterward.
        NavHostFragment.findNavController(this.fragment).navigateUp();
        final DetailLayoutBinding binding2 = this.fragment.binding;
        // The binding is read again after navigating, and checkNotNull throws if it has become
        // null by now.
        Intrinsics.checkNotNull(binding2);
        final Object findCurrentFragment = DetailFragment.findCurrentFragment(this.fragment, (ViewPager2) binding2.viewPager);
        GestureListener gestureListener;
        if (findCurrentFragment instanceof GestureListener) {
            gestureListener = (GestureListener) findCurrentFragment;
        }
        else {
            gestureListener = null;
        }
        if (gestureListener != null) {
            gestureListener.onStart();
        }
        // The pull-back event is logged only when a back callback is set on the fragment.
        final DetailBackCallback detailPresenter = this.fragment.backCallback;
        if (detailPresenter != null) {
            detailPresenter.logEvent(AnalyticsEvent.DETAIL_PULL_BACK);
        }
    }
}
