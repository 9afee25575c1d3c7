/*
 * Base activity that lazily builds one component manager per instance and hands it out for
 * dependency lookups. It also wraps the default ViewModel factory in a HiltViewModelFactory,
 * together with the key set and builder it takes from an entry point. Construction registers the
 * kind-0 initializer, so injection runs once the context is available during onCreate. onCreate
 * then fetches a retained component from the ViewModelStore and keeps that component's saved-state
 * holder. onDestroy clears the holder's extras so the next onCreate can set fresh ones.
 */
package app.gallery.media;

import app.slideshow.ComponentFactory;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.lanronex.galleryx.gallery.GalleryActivity;

import generated.EntryPoints;
import generated.GeneratedComponentOwner;

import hilt.ActivityComponentManager;
import hilt.ActivityRetainedComponent;
import hilt.FactoryEntryPoint;
import hilt.HiltViewModelFactory;
import hilt.InternalFactoryFactory;
import hilt.SavedStateHandleHolder;
import java.util.Set;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class BaseGalleryActivity extends AppCompatActivity implements GeneratedComponentOwner {
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a manager that another
     * thread has fully built.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean initialized;
    public SavedStateHandleHolder viewModelHolder;

    public BaseGalleryActivity() {
        this.componentLock = new Object();
        this.initialized = false;
        // Because of the cast to GalleryActivity, only that subclass can be constructed; any other
        // subclass throws ClassCastException here.
        addOnContextAvailableListener(new ActivityInitializer((GalleryActivity) this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        InternalFactoryFactory builders = ((FactoryEntryPoint) EntryPoints.get(this, FactoryEntryPoint.class)).getHiltInternalFactoryFactory();
        factory.getClass();
        ActivityRetainedComponent viewModelBuilder = builders.viewModelBuilder;
        Set viewModelKeys = builders.viewModelKeys;
        // Each call builds a new HiltViewModelFactory, because the wrapper itself is not cached.
        HiltViewModelFactory hiltViewModelFactory = new HiltViewModelFactory(viewModelKeys, factory, viewModelBuilder);
        return hiltViewModelFactory;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is set up only when the application implements GeneratedComponentOwner. Otherwise
        // viewModelHolder stays null, which onDestroy allows.
        if (getApplication() instanceof GeneratedComponentOwner) {
            // Walks up through the manager's parent. Its activity supplies the ViewModelStore and
            // creation extras, and its own parent is the owner passed to ComponentFactory.
            ActivityComponentManager manager = (ActivityComponentManager) getComponentManager().parent;
            ComponentActivity storeOwner = manager.activity;
            ComponentActivity owner = (ComponentActivity) manager.parent;
            ComponentFactory componentFactory = new ComponentFactory(2, owner);
            ViewModelStore store = storeOwner.getViewModelStore();
            CreationExtras defaultViewModelCreationExtras = storeOwner.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullParameter(store, "store");
            // The store belongs to the activity, so the object fetched under this key outlives a
            // configuration change, and a later onCreate gets the same instance back.
            ViewModelProvider viewModelProvider = new ViewModelProvider(store, componentFactory, defaultViewModelCreationExtras);
            kotlin.reflect.KClass clazz = Reflection.getOrCreateKotlinClass(ActivityRetainedComponent.class);
            String qualifiedName = app.analytics.AnalyticsLogger.getQualifiedName(clazz);
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key is the default-key prefix joined with ActivityRetainedComponent's qualified name.
            SavedStateHandleHolder holder = ((ActivityRetainedComponent) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(clazz))).savedStateHandleHolder;
            this.viewModelHolder = holder;
            // The retained holder gets creation extras only when it has none yet.
            if (holder.extras == null) {
                // onDestroy resets extras to null, so a recreated activity that reaches this check
                // stores its own extras rather than the destroyed activity's.
                holder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.viewModelHolder;
        if (holder != null) {
            // The holder lives on in the store after the activity is gone, so clearing the extras
            // keeps it from holding this destroyed activity's creation extras.
            holder.extras = null;
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // This is double-checked locking. The common path reads the volatile field without taking
        // the lock, and the second check under componentLock keeps two threads from each creating
        // a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }
}
