/*
 * Shows the media viewer as a ViewPager2 over the GalleryViewModel shared with the hosting
 * activity, with a ButtonStateViewModel tracking the visibility and enabled state of the controls.
 * Hilt-style injection runs on attach: a context wrapper and a lazily built component manager
 * supply mediaUpdater and mediaDatabase, which onCreateView needs for the back callback. onCreate
 * installs a container-transform enter transition, and onCreateView binds the layout by hand,
 * wires the back callback, pager, page callbacks and shared-element capture, and postpones the
 * enter transition on a fresh start. onViewCreated then attaches LiveData observers tied to the
 * view lifecycle, and onDestroyView detaches click listeners and drops the binding.
 */
package com.lanronex.galleryx.gallery.detail;

import androidx.viewbinding.ViewBindings;
import app.gallery.dao.DispatchHolder;
import app.gallery.dao.GalleryComponent;

import app.provider.ListFunction;
import app.provider.PageSelectionListener;
import app.provider.SwitchSupplier;

import app.toolbar.TopBarBinding;

import app.gallery.media.GalleryViewModel;
import app.gallery.media.ObserverAdapter;
import app.gallery.media.ViewMode;

import app.export.ButtonStateViewModel;
import app.export.ConsumeTouchListener;
import app.export.DetailBackCallback;
import app.export.DetailComponent;
import app.export.DetailLambda;
import app.export.DetailPagerAdapter;
import app.export.DetailStoreProvider;
import app.export.DetailStateProvider;
import app.export.DetailViewUpdater;
import app.export.LifecycleStoreProvider;
import app.export.PullBackListener;
import app.export.DetailPageDispatcher;
import app.export.PositionRunnable;
import app.export.SharedElementCapture;
import app.export.TransitionListener;

import app.pager.PageTranslator;

import app.transport.DispatchTask2;

import app.nav.ViewUtils;

import app.media.model.PhotoEntry;

import app.gallery.media2.MediaStoreRequester;

import app.binding.BottomBarBinding;

import androidx.activity.OnBackPressedDispatcher;


import bindings.DetailLayoutBinding;

import androidx.core.view.ViewCompat;

import hilt.HiltComponentManager;
import hilt.HiltContextWrapper;

import generated.GeneratedComponentOwner;

import hilt.HiltViewModelFactory;
import hilt.Preconditions;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import kotlin.LazyKt;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;

import di.GeneratedComponentImpl;
import di.SingletonComponentImpl;

import app.analytics.AnalyticsLogger;

import com.google.android.material.transition.MaterialContainerTransform;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanronex.galleryx.R;
import com.lanronex.galleryx.common.PullBackLayout;
import com.lanronex.galleryx.data.room.MediaDatabase;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class DetailFragment extends Fragment implements GeneratedComponentOwner {
   /**
    * Resolves to the GalleryViewModel through producers built around this fragment; getViewModel
    * casts its value.
    */
   public final GalleryComponent viewModel;
   /**
    * Resolves to the ButtonStateViewModel, whose store and extras come from the lazily resolved
    * owner built in the constructor.
    */
   public final GalleryComponent mediaStateViewModel;
   public HiltContextWrapper hiltContextWrapper;
   /**
    * Read once in initContextWrapper; it decides whether getContext still returns the wrapper
    * after the base context is gone.
    */
   public boolean disableGetContextFix;
   public volatile HiltComponentManager componentManager;
   /**
    * Lock used only for the first creation of componentManager.
    */
   public final Object componentLock = new Object();
   /**
    * Keeps inject to a single run even though both onAttach overloads call it.
    */
   public boolean injected = false;
   public MediaStoreRequester mediaUpdater;
   public MediaDatabase mediaDatabase;
   public DetailBackCallback backCallback;
   /**
    * Non-null only from onCreateView to onDestroyView; code that reads it must run inside that
    * window.
    */
   public DetailLayoutBinding binding;

   public DetailFragment() {
      super();
      KClass galleryClass = Reflection.getOrCreateKotlinClass(GalleryViewModel.class);
      DetailStateProvider storeProducer = new DetailStateProvider(this, 0);
      DetailStateProvider extrasProducer = new DetailStateProvider(this, 1);
      DetailStateProvider factoryProducer = new DetailStateProvider(this, 2);
      this.viewModel = new GalleryComponent(galleryClass, storeProducer, factoryProducer, extrasProducer);
      DetailStateProvider ownerProducer = new DetailStateProvider(this, 3);
      // LazyThreadSafetyMode.NONE resolves the owner without locking, on first use. Both the store and
      // extras providers share this one owner.
      Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SwitchSupplier(1, ownerProducer));
      KClass stateClass = Reflection.getOrCreateKotlinClass(ButtonStateViewModel.class);
      LifecycleStoreProvider storeProvider = new LifecycleStoreProvider(0, owner);
      LifecycleStoreProvider extrasProvider = new LifecycleStoreProvider(1, owner);
      DetailStoreProvider factoryProvider = new DetailStoreProvider(this, 0, owner);
      this.mediaStateViewModel = new GalleryComponent(stateClass, storeProvider, factoryProvider, extrasProvider);
   }

   /**
    * Returns null when nothing is selected, the pager has no adapter, the item has no stable id,
    * or the child manager cannot be reached. Example: selected index 3 with item id 42 looks up
    * tag "f42".
    */
   public static final Fragment findCurrentFragment(DetailFragment fragment, ViewPager2 pager) {
      Integer selected = fragment.getViewModel().getSelectedIndex();
      Fragment current = null;
      if (selected != null) {
         int index = selected;
         RecyclerView.Adapter adapter = pager.getAdapter();
         if (adapter != null) {
            long itemId = adapter.getItemId(index);
            if (itemId != RecyclerView.NO_ID) {
               // page fragments are looked up by the tag "f" + item id
               try {
                  current = fragment.getChildFragmentManager().findFragmentByTag("f" + itemId);
               } catch (IllegalStateException ignored) {
               }
            }
         }
      }

      return current;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflation through the cloned inflater receives the Hilt wrapper as its context.
      return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
   }

   /** The owner of the view models this screen shares with the gallery: the hosting activity. */
   public final FragmentActivity getViewModelOwner() {
      return this.requireActivity();
   }

   public final GalleryViewModel getViewModel() {
      return (GalleryViewModel)this.viewModel.getValue();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Context context = this.requireContext();
      // The entering container transform takes the theme's values first; the settings below win
      // over them: the resource duration and the themed background.
      MaterialContainerTransform viewerOptions = new MaterialContainerTransform(context, true);
      // The duration comes from a resource, so it can be tuned per configuration without code
      // changes.
      viewerOptions.setDuration(this.getResources().getInteger(R.integer.shared_element_duration));
      Context themeContext = this.requireContext();
      // Replaces the default scrim colour with the theme's windowBackground.
      viewerOptions.setScrimColor(ViewUtils.resolveThemeAttr(new ContextThemeWrapper(themeContext, R.style.Theme_GalleryX_Viewer), android.R.attr.windowBackground));
      viewerOptions.setInterpolator(new AccelerateDecelerateInterpolator());
      viewerOptions.addListener(new TransitionListener(0, this));
      // Applies only if the fragment is shown with shared elements; onCreateView postpones it on a
      // fresh start.
      this.setSharedElementEnterTransition(viewerOptions);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_detail, container, false);
      // missingId always holds the ID of the next view to look up, so if any lookup returns null
      // the exception names exactly that view. For example, a layout without bottom_bar fails with
      // bottom_bar's resource name.
      int missingId = R.id.bars_container;
      FrameLayout containerLayout = (FrameLayout)ViewBindings.findChildViewById(view, R.id.bars_container);
      if (containerLayout != null) {
         missingId = R.id.bottom_bar;
         View bottomBarView = ViewBindings.findChildViewById(view, R.id.bottom_bar);
         if (bottomBarView != null) {
            BottomBarBinding bottomBar = BottomBarBinding.bind(bottomBarView);
            missingId = R.id.pull_back_layout;
            PullBackLayout pullBackLayout = (PullBackLayout)ViewBindings.findChildViewById(view, R.id.pull_back_layout);
            if (pullBackLayout != null) {
               missingId = R.id.progress_overlay;
               View progressView = ViewBindings.findChildViewById(view, R.id.progress_overlay);
               if (progressView != null) {
                  FrameLayout progressLayout = (FrameLayout)progressView;
                  DispatchHolder progressHolder = new DispatchHolder(1, progressLayout);
                  missingId = R.id.top_bar;
                  View topBarView = ViewBindings.findChildViewById(view, R.id.top_bar);
                  if (topBarView != null) {
                     TopBarBinding topBar = TopBarBinding.bind(topBarView);
                     missingId = R.id.view_pager;
                     ViewPager2 pager = (ViewPager2)ViewBindings.findChildViewById(view, R.id.view_pager);
                     if (pager != null) {
                        FrameLayout root = (FrameLayout)view;
                        this.binding = new DetailLayoutBinding(root, containerLayout, bottomBar, pullBackLayout, progressHolder, topBar, pager);
                        // When the shared mode is anything other than GRID, the controls and
                        // themed background are set up at once instead of waiting for the
                        // transition.
                        if (this.getViewModel().pendingUpdates.getValue() != ViewMode.GRID) {
                           this.updateTransitionState();
                        }

                        Window window = this.requireActivity().getWindow();
                        ViewUtils.setLightStatusBar(window, false);
                        ViewUtils.setNavigationBarVisible(window, true);
                        DispatchTask2 insetsListener = new DispatchTask2(10, this);
                        // The insets listener is attached to the root.
                        ViewCompat.setOnApplyWindowInsetsListener((FrameLayout)this.binding.root, insetsListener);
                        ((FrameLayout)((DispatchHolder)this.binding.infoHolder).target).setOnTouchListener(new ConsumeTouchListener());
                        FrameLayout progressOverlay = (FrameLayout)((DispatchHolder)this.binding.infoHolder).target;
                        FrameLayout containerView = (FrameLayout)this.binding.controlsLayer;
                        PullBackLayout pullBackView = (PullBackLayout)this.binding.pullBackLayout;
                        ViewPager2 detailPager = (ViewPager2)this.binding.viewPager;
                        MediaStoreRequester updater = this.mediaUpdater;
                        // Injected in onAttach; if inject has not run, this throws
                        // UninitializedPropertyAccessException.
                        if (updater == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("mediaUpdater");
                           throw null;
                        }

                        GalleryViewModel galleryViewModel = this.getViewModel();
                        MediaDatabase database = this.mediaDatabase;
                        if (database == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("mediaDatabase");
                           throw null;
                        }

                        // The back callback takes the overlay, controls layer, pull-back layout,
                        // pager and both injected objects; onDestroyView clears its listeners.
                        this.backCallback = new DetailBackCallback(this, progressOverlay, containerView, pullBackView, detailPager, updater, galleryViewModel, database);
                        OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
                        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
                        // Registering with the view lifecycle owner removes the callback
                        // automatically when this view is destroyed.
                        dispatcher.addCallback(lifecycleOwner, this.backCallback);
                        PullBackListener pullBackListener = new PullBackListener(this);
                        ((PullBackLayout)this.binding.pullBackLayout).setCallback(pullBackListener);
                        DetailPageDispatcher pageCallback = new DetailPageDispatcher(0, this);
                        GalleryViewModel adapterViewModel = this.getViewModel();
                        ViewPager2 pagerView = (ViewPager2)this.binding.viewPager;
                        // The selection listener wraps pageCallback and is handed to the adapter,
                        // so the adapter and the pager report pages through the same callback.
                        PageSelectionListener selectionListener = new PageSelectionListener(this, pagerView, pageCallback);
                        pagerView.setAdapter(new DetailPagerAdapter(this, adapterViewModel, selectionListener));
                        pagerView.setPageTransformer(new PageTranslator());
                        Integer selected = this.getViewModel().getSelectedIndex();
                        // Jumps without animation to the selected index, or to page 0 when nothing
                        // is selected.
                        pagerView.setCurrentItem(selected != null ? selected : 0, false);
                        // Registered after the initial jump.
                        pagerView.registerOnPageChangeCallback(pageCallback);
                        // The posted runnable runs on the main thread after this method returns.
                        pagerView.post(new PositionRunnable(pageCallback, this, 0));
                        long startTime = System.nanoTime();
                        // Both the start time in nanoseconds and this mutable long, initialised to
                        // Long.MIN_VALUE, are shared with the capture callback.
                        Ref.LongRef timingRecord = new Ref.LongRef();
                        timingRecord.element = Long.MIN_VALUE;
                        SharedElementCapture capture = new SharedElementCapture(timingRecord, startTime, this, pagerView);
                        this.setEnterSharedElementCallback(capture);
                        if (savedInstanceState == null) {
                           // On a fresh start the enter transition is held until
                           // startPostponedEnterTransition is called; after a restore there is
                           // nothing to postpone, so the root gets the viewer background directly.
                           this.postponeEnterTransition();
                        } else {
                           Context context = this.requireContext();
                           int background = ViewUtils.resolveThemeAttr(new ContextThemeWrapper(context, R.style.Theme_GalleryX_Viewer), android.R.attr.windowBackground);
                           ((FrameLayout)this.binding.root).setBackgroundColor(background);
                        }

                        return (FrameLayout)this.binding.root;
                     }
                  }
               }
            }
         }
      }

      // Reached only when one of the required views is absent.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public final void onDestroyView() {
      // The callback holds the top and bottom bar bindings; their click listeners are removed
      // before the view goes away.
      DetailBackCallback callback = this.backCallback;
      if (callback != null) {
         TopBarBinding topBar = callback.topBar;
         ((ImageView)topBar.backButton).setOnClickListener(null);
         ((ImageView)topBar.favoriteButton).setOnClickListener(null);
         ((ImageView)topBar.editButton).setOnClickListener(null);
         ((ImageView)topBar.infoButton).setOnClickListener(null);
         BottomBarBinding bottomBar = callback.bottomBar;
         ((ImageView)bottomBar.actionButton).setOnClickListener(null);
         ((ImageView)bottomBar.shareButton).setOnClickListener(null);
         ((ImageView)bottomBar.deleteButton).setOnClickListener(null);
         // Drops the callback's reference to the current page.
         callback.currentPage = null;
      }

      this.backCallback = null;
      // The binding, back callback and shared-element callback are released before super so that
      // nothing keeps the destroyed view hierarchy alive.
      this.setEnterSharedElementCallback(null);
      this.binding = null;
      super.onDestroyView();
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked creation on the volatile field: the lock is taken only while the manager is
      // still null, and exactly one manager is built per fragment.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new HiltComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public final void initContextWrapper() {
      // Runs once per fragment; the wrapper and the flag are both taken from the first base
      // context seen.
      if (this.hiltContextWrapper == null) {
         Context context = super.getContext();
         this.hiltContextWrapper = new HiltContextWrapper(context, this);
         this.disableGetContextFix = AnalyticsLogger.isContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // Before attach, or after detach with the flag unset, the base context is null and null is
      // returned; otherwise callers always get the wrapper.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }

      this.initContextWrapper();
      return this.hiltContextWrapper;
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      this.inject();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      HiltContextWrapper wrapper = this.hiltContextWrapper;
      // Fails when a wrapper already exists for a different activity, meaning the same fragment
      // instance was attached to a second activity.
      Preconditions.checkState(wrapper == null || HiltComponentManager.getActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.inject();
   }

   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         // Both dependencies come from the singleton component reached through this fragment's
         // generated component.
         SingletonComponentImpl providers = ((GeneratedComponentImpl)(DetailComponent)this.generatedComponent()).singleton;
         this.mediaUpdater = (MediaStoreRequester)providers.mediaUpdater.get();
         this.mediaDatabase = (MediaDatabase)providers.mediaDatabase.get();
      }
   }

   public final void updateTransitionState() {
      // Shows the controls, paints the root with the viewer theme's windowBackground, and enables
      // the state only for photos; with no current media, instanceof is false, so it is disabled.
      ButtonStateViewModel stateViewModel = (ButtonStateViewModel)this.mediaStateViewModel.getValue();
      stateViewModel.visible.setValue(Boolean.TRUE);
      int windowColor = ViewUtils.resolveThemeAttr(new ContextThemeWrapper(this.requireContext(), R.style.Theme_GalleryX_Viewer), android.R.attr.windowBackground);
      ((FrameLayout)this.binding.root).setBackgroundColor(windowColor);
      boolean isPhoto = this.getViewModel().getCurrentMedia() instanceof PhotoEntry;
      stateViewModel.enabled.setValue(isPhoto);
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onStart() {
      super.onStart();
      // Marks the shared mode as DETAIL while this screen is started.
      this.getViewModel().pendingUpdates.setValue(ViewMode.DETAIL);
   }

   @Override
   public final void onResume() {
      super.onResume();
      FirebaseAnalytics analytics = this.getViewModel().analytics;
      // analytics is set in GalleryActivity.onCreate and cleared in onDestroy, so no screen view
      // is logged outside that span.
      if (analytics != null) {
         AnalyticsLogger.logScreenView(analytics, "detail_screen", "DetailFragment");
      }
   }

   @Override
   public final void onStop() {
      super.onStop();
      this.getViewModel().pendingUpdates.setValue(ViewMode.DETAIL);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // Relies on onCreateView having set the binding and the DetailPagerAdapter just before.
      RecyclerView.Adapter adapter = ((ViewPager2)this.binding.viewPager).getAdapter();
      DetailPagerAdapter pagerAdapter = adapter instanceof DetailPagerAdapter ? (DetailPagerAdapter)adapter : null;
      if (pagerAdapter != null) {
         // The adapter's observer is bound to its own fragment's view lifecycle, so it stops when
         // that view is destroyed.
         MutableLiveData combinedMedia = pagerAdapter.viewModel.combinedMedia;
         LifecycleOwner owner = pagerAdapter.fragment.getViewLifecycleOwner();
         ListFunction onMedia = new ListFunction(1, pagerAdapter);
         combinedMedia.observe(owner, new ObserverAdapter(1, onMedia));
      }

      DetailBackCallback callback = this.backCallback;
      if (callback != null) {
         // The back callback also follows combinedMedia.
         MutableLiveData combinedMedia = callback.galleryViewModel.combinedMedia;
         LifecycleOwner owner = callback.fragment.getViewLifecycleOwner();
         DetailLambda onMedia = new DetailLambda(callback, 0);
         combinedMedia.observe(owner, new ObserverAdapter(2, onMedia));
      }

      // controlsShown drives the view updater with mode 0.
      MutableLiveData visibility = ((ButtonStateViewModel)this.mediaStateViewModel.getValue()).controlsShown;
      LifecycleOwner visibilityOwner = this.getViewLifecycleOwner();
      DetailViewUpdater visibilityUpdater = new DetailViewUpdater(this, 0);
      visibility.observe(visibilityOwner, new ObserverAdapter(1, visibilityUpdater));
      GalleryViewModel galleryViewModel = this.getViewModel();
      LifecycleOwner mediaOwner = this.getViewLifecycleOwner();
      DetailViewUpdater mediaViewUpdater = new DetailViewUpdater(this, 1);
      ObserverAdapter mediaObserver = new ObserverAdapter(1, mediaViewUpdater);
      // A second updater, with mode 1, follows combinedMedia; like the others, it is removed when
      // the view lifecycle ends.
      galleryViewModel.combinedMedia.observe(mediaOwner, mediaObserver);
   }
}
