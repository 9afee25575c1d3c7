package app.gallery.media;

import app.di.ActivityEntry;
import app.slideshow.ComponentFactory;

import P0.J_2;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.lanronex.galleryx.gallery.GalleryActivity;

import generated.EntryPoints;
import generated.GeneratedComponentOwner;

import java.util.Set;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Base activity that lazily creates its component manager and keeps a retained holder filled
 * during its lifetime.
 */
public abstract class BaseGalleryActivity extends AppCompatActivity implements GeneratedComponentOwner {
    public volatile T5.b_2 componentManager;
    public final Object componentLock;
    public boolean initialized;
    public J_2 viewModelHolder;

    public BaseGalleryActivity() {
        this.componentLock = new Object();
        this.initialized = false;
        // The cast in the constructor means any subclass that is not a GalleryActivity fails when
        // it is built.
        addOnContextAvailableListener(new ActivityInitializer((GalleryActivity) this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        P4.b_2 builders = ((ActivityEntry) (S5.a_2) EntryPoints.get(this, S5.a_2.class)).a();
        factory.getClass();
        T5.d_2 viewModelBuilder = builders.u;
        Set viewModelKeys = builders.t;
        S5.e_2 hiltViewModelFactory = new S5.e_2(viewModelKeys, factory, viewModelBuilder);
        return hiltViewModelFactory;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is set up only when the application implements V5.b_2. Otherwise
        // viewModelHolder stays null, which onDestroy allows.
        if (getApplication() instanceof GeneratedComponentOwner) {
            T5.b_2 manager = (T5.b_2) getComponentManager().v;
            ComponentActivity storeOwner = manager.u;
            ComponentActivity owner = (ComponentActivity) manager.v;
            ComponentFactory componentFactory = new ComponentFactory(2, owner);
            ViewModelStore store = storeOwner.getViewModelStore();
            CreationExtras defaultViewModelCreationExtras = storeOwner.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullParameter(store, "store");
            ViewModelProvider viewModelProvider = new ViewModelProvider(store, componentFactory, defaultViewModelCreationExtras);
            kotlin.reflect.KClass clazz = Reflection.getOrCreateKotlinClass(T5.d_2.class);
            String qualifiedName = app.analytics.AnalyticsLogger.getQualifiedName(clazz);
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key is the default-key prefix joined with T5.d_2's qualified name.
            J_2 holder = ((T5.d_2) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(clazz))).c;
            this.viewModelHolder = holder;
            // The retained holder gets creation extras only when it has none yet.
            if (holder.t == null) {
                holder.t = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        J_2 holder = this.viewModelHolder;
        if (holder != null) {
            // Cleared on destroy so the holder keeps no extras from this instance. The next
            // onCreate sets them again through the null check.
            holder.t = null;
        }
    }

    /**
     * Double-checked locking: the volatile field lets other threads see the manager only once it
     * is fully built.
     */
    public final T5.b_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new T5.b_2(this);
                }
            }
        }

        return this.componentManager;
    }
}
