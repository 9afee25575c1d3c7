/*
 * One-argument callbacks on a detail fragment, both returning Unit. Kind 0 shows or hides the
 * controls layer from a Boolean, and any other kind answers a media map update by refreshing the
 * pager and jumping to the stored selection.
 */
package app.export;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.lanronex.galleryx.gallery.detail.DetailFragment;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import bindings.DetailLayoutBinding;

public final class DetailViewUpdater extends Lambda implements Function1 {
    public final int kind;
    public final DetailFragment fragment;

    public DetailViewUpdater(DetailFragment detailFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = detailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        FrameLayout frameLayout;
        DetailFragment detailFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Boolean visible = (Boolean) obj;
                DetailLayoutBinding detailFragmentBinding = detailFragment.binding;
                if (detailFragmentBinding != null) {
                    frameLayout = (FrameLayout) detailFragmentBinding.controlsLayer;
                } else {
                    frameLayout = null;
                }
                // With no binding the value is ignored, and a null Boolean throws
                // NullPointerException at checkNotNull.
                if (frameLayout != null) {
                    Intrinsics.checkNotNull(visible);
                    frameLayout.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
                }
                return Unit.INSTANCE;
            default:
                // The map's contents are never read; its arrival only triggers the refresh.
                Map map = (Map) obj;
                DetailLayoutBinding detailFragmentBinding2 = detailFragment.binding;
                // Needs a live binding and throws NullPointerException if called after the binding
                // is cleared.
                Intrinsics.checkNotNull(detailFragmentBinding2);
                ViewPager2 viewPager2 = (ViewPager2) detailFragmentBinding2.viewPager;
                Adapter adapter = viewPager2.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                Integer selectedIndex = detailFragment.getViewModel().getSelectedIndex();
                // Runs after the adapter refresh and jumps without smooth scrolling. A null stored
                // index selects page 0.
                viewPager2.setCurrentItem(selectedIndex != null ? selectedIndex.intValue() : 0, false);
                return Unit.INSTANCE;
        }
    }
}
