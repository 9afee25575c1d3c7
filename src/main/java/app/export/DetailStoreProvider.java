/*
 * Zero-argument callbacks whose meaning depends on a kind code. Kinds 0 to 2 resolve a lazily
 * created view-model owner and return its default factory, falling back to the target fragment's
 * own factory. Kind 3 restarts a slideshow and refreshes its pager adapter, and any other kind
 * builds the file path for a named preferences DataStore. The types of target and owner must match
 * the kind, or the casts in invoke throw ClassCastException.
 */
package app.export;

import android.content.Context;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.lanronex.galleryx.gallery.detail.DetailFragment;
import com.lanronex.galleryx.gallery.slideshow.SlideshowFragment;

import java.io.File;

import datastore.StoreConfig;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.Unit;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.slideshow.SlideshowAction;

public final class DetailStoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object target;

    /**
     * The argument order is target, kind, owner. Owner is a Lazy for kinds 0 to 2, the
     * SlideshowFragment for kind 3 and a StoreConfig otherwise.
     */
    public DetailStoreProvider(Object obj, int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.target = obj;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory;
        ViewModelProvider.Factory factory2;
        ViewModelProvider.Factory factory3;
        switch (this.kind) {
            case 0:
                // Reading the Lazy creates the owner on the first call and reuses it afterwards.
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
                }
                // Falls back to the DetailFragment's factory when the owner lacks
                // HasDefaultViewModelProviderFactory or reports a null factory.
                if (!(hasDefaultViewModelProviderFactory == null || (factory2 = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null)) {
                    factory = factory2;
                } else {
                    factory = ((DetailFragment) this.target).getDefaultViewModelProviderFactory();
                }
                return factory;
            case 1:
                ViewModelStoreOwner viewModelStoreOwner2 = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory2 = null;
                if (viewModelStoreOwner2 instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory2 = (HasDefaultViewModelProviderFactory) viewModelStoreOwner2;
                }
                if (!(hasDefaultViewModelProviderFactory2 == null || (factory3 = hasDefaultViewModelProviderFactory2.getDefaultViewModelProviderFactory()) == null)) {
                    factory = factory3;
                } else {
                    // Same rule, with the PhotoViewFragment as the fallback.
                    factory = ((PhotoViewFragment) this.target).getDefaultViewModelProviderFactory();
                }
                return factory;
            case 2:
                ViewModelStoreOwner viewModelStoreOwner3 = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory3 = null;
                if (viewModelStoreOwner3 instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory3 = (HasDefaultViewModelProviderFactory) viewModelStoreOwner3;
                }
                if (!(hasDefaultViewModelProviderFactory3 == null || (factory = hasDefaultViewModelProviderFactory3.getDefaultViewModelProviderFactory()) == null)) {
                    return factory;
                }
                // Same rule, with the VideoFragment as the fallback.
                factory = ((VideoFragment) this.target).getDefaultViewModelProviderFactory();
                return factory;
            case 3:
                SlideshowAction slideshowAction = (SlideshowAction) this.target;
                // Resets the slideshow, then calls fadeSlides and advanceSlide in that order. Only
                // afterwards does it tell a present adapter to rebind every page, and with no
                // adapter that refresh is skipped.
                slideshowAction.restart();
                slideshowAction.fadeSlides(true, null);
                slideshowAction.advanceSlide();
                Adapter adapter = ((SlideshowFragment) this.owner).pagerAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            default:
                Context context = (Context) this.target;
                // Throws NullPointerException if the context or the config name is null.
                Intrinsics.checkNotNullParameter(context, "applicationContext");
                String name = ((StoreConfig) this.owner).name;
                Intrinsics.checkNotNullParameter(name, "name");
                // Example: the name settings gives settings.preferences_pb, which resolves to
                // datastore/settings.preferences_pb under the application context's files
                // directory. No file is created here.
                String fileName = Intrinsics.stringPlus(name, ".preferences_pb");
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                return new File(context.getApplicationContext().getFilesDir(), Intrinsics.stringPlus("datastore/", fileName));
        }
    }
}
