/*
 * Shows media in a scrollable grid and connects it to two view models, injected helpers and a
 * refresh broadcast. On attach it wraps the context and pulls its dependencies from a Hilt
 * component, and onCreateView needs them to be there. onCreateView binds the layout's views by id
 * and builds the controllers, adapter, layout manager and scrollbar. onViewCreated registers the
 * receiver and attaches LiveData observers tied to the view lifecycle, and it may show a one-time
 * hint over the add button. onDestroyView unregisters and clears every view-bound field, so
 * binding and the controllers are only non-null between onCreateView and onDestroyView.
 */
package com.lanronex.galleryx.gallery.grid;

import androidx.viewbinding.ViewBindings;
import bindings.GridBinding;

import app.gallery.dao.DispatchHolder;
import app.gallery.dao.GalleryComponent;

import di.GeneratedComponentImpl;
import di.SingletonComponentImpl;

import app.gallery.media.GalleryViewModel;
import app.gallery.media.ObserverAdapter;
import app.gallery.media.ViewMode;

import grid.BackPressedHandler;
import grid.GridComponent;
import app.gallery.grid.GridController;
import app.gallery.grid.GridFabListener;
import app.gallery.grid.GridFragmentProvider;
import app.gallery.grid.GridLoadObserver;
import app.gallery.grid.GridScrollListener;
import app.gallery.grid.GridSharedElementMapper;
import app.gallery.grid.GridToolbarController;
import app.gallery.grid.GridViewModel;
import app.gallery.grid.ItemSpacingDecoration;
import app.gallery.grid.MediaGridAdapter;
import app.gallery.grid.MenuUpdateHandler;
import app.gallery.grid.SelectionChangeHandler;

import hilt.HiltComponentManager;
import hilt.HiltContextWrapper;

import generated.GeneratedComponentOwner;

import app.transport.DispatchTask2;

import app.layout.LayoutPlanner;

import app.export.ClickListener;
import app.export.ConsumeTouchListener;
import app.export.LifecycleStoreProvider;

import app.analytics.AnalyticsLogger;

import app.gallery.media2.DateLabelCache;
import app.gallery.media2.MediaStoreRequester;

import hilt.HiltViewModelFactory;
import hilt.Preconditions;
import photo.PhotoLoaderFactory;

import app.provider.SwitchSupplier;

import receiver.RefreshReceiver;

import taptarget.TapTargetBuilder;
import taptarget.TapTargetView;

import app.photo.PhotoThumbnailLoader;

import androidx.transition.Fade;

import app.nav.ViewUtils;

import androidx.core.view.ViewCompat;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanronex.galleryx.R;
import com.lanronex.galleryx.data.room.MediaDatabase;
import com.lanronex.galleryx.gallery.grid.fastscroll.FastScrollbar;

import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Main grid fragment displaying media items in a scrollable grid.
 */
public final class GridFragment extends Fragment implements GeneratedComponentOwner {

	// === ViewModels ===
	public final GalleryComponent mainViewModel;
	/**
	 * Holder for the grid view model; its store and extras providers both read the one owner held
	 * in the constructor's ownerLazy.
	 */
	public final GalleryComponent gridViewModel;

	// === View ===
	public GridBinding binding;
	/**
	 * Set in onCreateView and set back to null in onDestroyView, so it may be read only while the
	 * view exists.
	 */
	public MediaGridAdapter gridAdapter;
	/**
	 * Built in onCreateView and cleared in onDestroyView; onViewCreated checks it for null before
	 * it wires observers.
	 */
	public GridController gridController;
	/**
	 * Registered with LifecycleRegistrar when created and unregistered in onDestroyView before it
	 * is set to null.
	 */
	public GridToolbarController toolbarController;

	// === Preferences ===
	public SharedPreferences preferences;

	// === Injected Dependencies ===
	public LayoutPlanner layoutPlanner;
	/**
	 * Filled by injectOnce during onAttach; onCreateView throws an uninitialized-property
	 * exception if it is still null.
	 */
	public MediaStoreRequester mediaUpdater;
	public DateLabelCache dateStringCache;
	public MediaDatabase mediaDatabase;

	// === Receivers ===
	public final RefreshReceiver refreshReceiver = new RefreshReceiver(1, this);

	/**
	 * Builds only the holders here; neither view model is resolved until getMainViewModel or
	 * getGridViewModel is first called.
	 */
	public GridFragment() {
		// The main model uses GridFragmentProvider modes 2, 4 and 3 for its three producers.
		this.mainViewModel = new GalleryComponent(Reflection.getOrCreateKotlinClass(GalleryViewModel.class), new GridFragmentProvider(this, 2), new GridFragmentProvider(this, 4), new GridFragmentProvider(this, 3));
		GridFragmentProvider factoryProducer = new GridFragmentProvider(this, 0);
		// LazyThreadSafetyMode.NONE computes the owner without locking, so first access must come
		// from one thread; both LifecycleStoreProviders below share this lazy and so get the same
		// owner.
		Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SwitchSupplier(4, new GridFragmentProvider(this, 5)));

		// Here the factory producer is the middle argument, between the two store providers that
		// share ownerLazy.
		this.gridViewModel = new GalleryComponent(Reflection.getOrCreateKotlinClass(GridViewModel.class), new LifecycleStoreProvider(6, ownerLazy), factoryProducer, new LifecycleStoreProvider(7, ownerLazy));
	}

	/**
	 * Resolves through the holder on every call and casts the result; calling it before the
	 * fragment is attached depends on the providers having a host.
	 */
	public final GalleryViewModel getMainViewModel() {
		return (GalleryViewModel) mainViewModel.getValue();
	}

	public final GridViewModel getGridViewModel() {
		return (GridViewModel) gridViewModel.getValue();
	}

	/**
	 * Rejects a second attach to a different activity once a wrapper context exists, then creates
	 * the wrapper and injects.
	 */
	@Override
	public final void onAttach(@NonNull Activity activity) {
		super.onAttach(activity);
		// The check passes on first attach, when componentContext is still null, or when the
		// wrapper's activity is the same one.
		Preconditions.checkState(this.componentContext == null || HiltComponentManager.getActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContext();
		injectOnce();
	}

	@Override
	public final void onAttach(@NonNull Context context) {
		// Fragment.onAttach(Context) forwards to onAttach(Activity) when the host is an activity,
		// so both overloads can run; ensureContext and injectOnce each do their work only once.
		super.onAttach(context);
		ensureContext();
		injectOnce();
	}

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// MODE_PRIVATE keeps this preferences file readable only by this app; onViewCreated reads
		// the hint flag from it.
		preferences = requireActivity().getSharedPreferences("com.lanronex.galleryx.GRID_PREF", Context.MODE_PRIVATE);
		// Tying the callback to this fragment's lifecycle means the dispatcher drops it when the
		// fragment is destroyed.
		requireActivity().getOnBackPressedDispatcher().addCallback(this, new BackPressedHandler(0, this));
	}

	@Override
	public final @NonNull View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// attachToRoot is false because the fragment manager adds the returned root itself.
		View inflate = inflater.inflate(R.layout.fragment_grid, container, false);
		// missingId always holds the id of the view being looked up, so the exception at the end
		// names the first missing view.
		int missingId = R.id.appBar;
		AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.appBar);
		if (appBarLayout != null) {
			missingId = R.id.scrollbar;
			FastScrollbar fastScrollbar = (FastScrollbar) ViewBindings.findChildViewById(inflate, R.id.scrollbar);
			if (fastScrollbar != null) {
				missingId = R.id.progressIndicator;
				LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(inflate, R.id.progressIndicator);
				if (linearProgressIndicator != null) {
					// The inflated root itself must be a CoordinatorLayout; a different root type
					// fails this cast.
					CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
					missingId = R.id.recyclerView;
					RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
					if (recyclerView != null) {
						missingId = R.id.contentContainer;
						View contentView = ViewBindings.findChildViewById(inflate, R.id.contentContainer);
						if (contentView != null) {
							FrameLayout contentFrame = (FrameLayout) contentView;
							// The frame is wrapped in a DispatchHolder, and later code unwraps it
							// through the holder's target field.
							DispatchHolder contentContainer = new DispatchHolder(1, contentFrame);
							missingId = R.id.toolbar;
							MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
							if (toolbar != null) {
								missingId = R.id.fab;
								FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(inflate, R.id.fab);
								if (floatingActionButton != null) {
									missingId = R.id.emptyView;
									View emptyView = ViewBindings.findChildViewById(inflate, R.id.emptyView);
									if (emptyView != null) {
										missingId = R.id.selection_toolbar;
										MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.selection_toolbar);
										if (materialToolbar != null) {
											missingId = R.id.bottom_container;
											FrameLayout bottomContainer = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.bottom_container);
											if (bottomContainer != null) {
												missingId = R.id.emptyText;
												TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.emptyText);
												if (textView != null) {
													// Assembled only when all eleven looked-up views
													// exist; any null falls through to the exception at
													// the end.
													GridBinding newBinding = new GridBinding(0);
													newBinding.root = coordinatorLayout;
													newBinding.appBar = appBarLayout;
													newBinding.scrollbar = fastScrollbar;
													newBinding.progressIndicator = linearProgressIndicator;
													newBinding.recyclerView = recyclerView;
													newBinding.contentContainer = contentContainer;
													newBinding.toolbar = toolbar;
													newBinding.fab = floatingActionButton;
													newBinding.emptyView = emptyView;
													newBinding.selectionToolbar = materialToolbar;
													newBinding.bottomContainer = bottomContainer;
													newBinding.emptyText = textView;
													// Unlike the others, the scrim is found without a
													// check and may be null if the layout lacks it.
													newBinding.statusBarScrim = inflate.findViewById(R.id.statusBarScrim);
													this.binding = newBinding;
													// When the main model is in DETAIL mode, entering
													// from the detail screen, the enter transition is
													// held back and shared elements fade in for the
													// configured duration; otherwise no shared-element
													// transition is set.
													if (getMainViewModel().pendingUpdates.getValue() == ViewMode.DETAIL) {
														postponeEnterTransition();
														Fade sharedElementEnterTransition = new Fade(Fade.IN);
														sharedElementEnterTransition.setDuration(getResources().getInteger(R.integer.shared_element_duration));
														setSharedElementEnterTransition(sharedElementEnterTransition);
													} else {
														setSharedElementEnterTransition(null);
													}
													GridBinding gridBinding = this.binding;
													Intrinsics.checkNotNull(gridBinding);
													DispatchTask2 dispatchTask2 = new DispatchTask2(12, this);

													// All window insets delivered to the root are
													// handled by this DispatchTask2 listener.
													ViewCompat.setOnApplyWindowInsetsListener((CoordinatorLayout) gridBinding.root, dispatchTask2);
													Window window = requireActivity().getWindow();
													Intrinsics.checkNotNull(window);
													ViewUtils.setStatusBarVisible(window, true);
													ViewUtils.setNavigationBarVisible(window, true);
													// The status bar is light unless the night bits of
													// uiMode equal UI_MODE_NIGHT_YES; in night mode the
													// argument is false.
													ViewUtils.setLightStatusBar(window, (requireContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES);
													GridBinding gridBinding2 = this.binding;
													Intrinsics.checkNotNull(gridBinding2);

													((FrameLayout) ((DispatchHolder) gridBinding2.contentContainer).target).setOnTouchListener(new ConsumeTouchListener());
													GalleryViewModel mainViewModel = getMainViewModel();
													GridViewModel gridViewModel = getGridViewModel();
													// The grid controller is created before the adapter
													// because the adapter takes it as a parameter.
													this.gridController = new GridController(mainViewModel, gridViewModel, this);
													GridBinding gridBinding3 = this.binding;
													Intrinsics.checkNotNull(gridBinding3);
													FrameLayout container2 = (FrameLayout) ((DispatchHolder) gridBinding3.contentContainer).target;
													GridBinding gridBinding4 = this.binding;
													Intrinsics.checkNotNull(gridBinding4);
													MaterialToolbar selectionToolbar = (MaterialToolbar) gridBinding4.selectionToolbar;
													GridBinding gridBinding5 = this.binding;
													Intrinsics.checkNotNull(gridBinding5);
													MaterialToolbar topToolbar = (MaterialToolbar) gridBinding5.toolbar;
													GalleryViewModel mainViewModel2 = getMainViewModel();
													GridViewModel gridViewModel2 = getGridViewModel();
													MediaStoreRequester mediaStoreRequester = mediaUpdater;
													// Fails fast with the property name if injectOnce
													// never supplied this dependency.
													if (mediaStoreRequester == null) {
														Intrinsics.throwUninitializedPropertyAccessException("mediaUpdater");
														throw null;
													}
													GridBinding gridBinding6 = this.binding;
													Intrinsics.checkNotNull(gridBinding6);
													RecyclerView recyclerView1 = (RecyclerView) gridBinding6.recyclerView;
													MediaDatabase mediaDatabase = this.mediaDatabase;
													if (mediaDatabase == null) {
														Intrinsics.throwUninitializedPropertyAccessException("mediaDatabase");
														throw null;
													}
													// Gets both toolbars, the content frame, both view
													// models, the media requester, the list and the
													// database.
													this.toolbarController = new GridToolbarController(this, container2, topToolbar, selectionToolbar, mainViewModel2, gridViewModel2, mediaStoreRequester, recyclerView1, mediaDatabase);
													// Paired with the unregister call in onDestroyView;
													// without it the controller stays registered after
													// the view is gone.
													LifecycleRegistrar.register(toolbarController);
													GridBinding gridBinding7 = this.binding;
													Intrinsics.checkNotNull(gridBinding7);
													((FloatingActionButton) gridBinding7.fab).setOnClickListener(new ClickListener(3, this));
													GridBinding gridBinding8 = this.binding;
													Intrinsics.checkNotNull(gridBinding8);
													((RecyclerView) gridBinding8.recyclerView).addOnScrollListener(new GridScrollListener(0, this));
													// Relayout runs only when the planner recorded an
													// earlier orientation that differs from the current
													// one, e.g. recorded 1 (portrait) and now 2
													// (landscape); when none is recorded yet, nothing
													// happens.
													int orientation = getResources().getConfiguration().orientation;
													Integer lastOrientation = getLayoutPlanner().orientation;
													if (lastOrientation != null && lastOrientation != orientation) {
														getLayoutPlanner().relayout();
													}
													PhotoThumbnailLoader thumbnailLoader = PhotoLoaderFactory.create(this, null);
													GridController gridController = this.gridController;
													Intrinsics.checkNotNull(gridController);
													LayoutPlanner layoutPlanner = getLayoutPlanner();
													DateLabelCache dateStringCache = this.dateStringCache;
													if (dateStringCache == null) {
														Intrinsics.throwUninitializedPropertyAccessException("dateStringCache");
														throw null;
													}
													// The adapter shares the same planner and date label
													// cache as the layout manager and the spacing
													// decoration.
													this.gridAdapter = new MediaGridAdapter(thumbnailLoader, gridController, layoutPlanner, dateStringCache);
													Context requireContext = requireContext();
													LayoutPlanner layoutPlanner2 = getLayoutPlanner();
													// Mode 1 of the provider is handed to the layout
													// manager as its scroll callback.
													GridFragmentProvider scrollCallback = new GridFragmentProvider(this, 1);
													GalleryGridLayoutManager galleryGridLayoutManager = new GalleryGridLayoutManager(requireContext, layoutPlanner2, scrollCallback);
													// Copies the main model's analytics handle into the
													// planner; this may be null, as onResume checks.
													getLayoutPlanner().analytics = getMainViewModel().analytics;
													GridBinding gridBinding9 = this.binding;
													Intrinsics.checkNotNull(gridBinding9);
													RecyclerView recyclerView2 = (RecyclerView) gridBinding9.recyclerView;
													
													// The layout manager must be set before the adapter
													// so the list can measure its items.
													recyclerView2.setLayoutManager(galleryGridLayoutManager);
													recyclerView2.setAdapter(gridAdapter);
													LayoutPlanner layoutPlanner3 = getLayoutPlanner();
													recyclerView2.addItemDecoration(new ItemSpacingDecoration(layoutPlanner3));
													// Removing the item animator turns off the default
													// change and move animations when the grid updates.
													recyclerView2.setItemAnimator(null);
													GridBinding gridBinding10 = this.binding;
													Intrinsics.checkNotNull(gridBinding10);
													GridBinding gridBinding11 = this.binding;
													Intrinsics.checkNotNull(gridBinding11);
													RecyclerView target = (RecyclerView) gridBinding11.recyclerView;
													FastScrollbar scrollbar = (FastScrollbar) gridBinding10.scrollbar;
													// The scrollbar drags this list, moves with the app
													// bar and reports its scroll state to a
													// GridFabListener.
													scrollbar.setRecyclerView(target);
													GridBinding gridBinding12 = this.binding;
													Intrinsics.checkNotNull(gridBinding12);
													scrollbar.setAppBar((AppBarLayout) gridBinding12.appBar);
													scrollbar.setScrollStateListener(new GridFabListener(this));
													GridBinding gridBinding13 = this.binding;
													Intrinsics.checkNotNull(gridBinding13);
													RecyclerView recyclerView3 = (RecyclerView) gridBinding13.recyclerView;
													GridSharedElementMapper sharedElementMap = new GridSharedElementMapper(recyclerView3, this);
													// Maps shared-element names to views in the list
													// when returning from another screen; cleared in
													// onDestroyView.
													setEnterSharedElementCallback(sharedElementMap);
													GridBinding gridBinding14 = this.binding;
													Intrinsics.checkNotNull(gridBinding14);
													CoordinatorLayout root = (CoordinatorLayout) gridBinding14.root;
													Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
													return root;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// missingId names the first view the chain did not find, as a resource name in the
		// message.
		throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
	}

	@Override
	public final void onDestroyView() {
		// Undoes the registration from onViewCreated; unregisterReceiver throws
		// IllegalArgumentException for a receiver that is not registered.
		requireContext().unregisterReceiver(refreshReceiver);
		GridToolbarController controller = toolbarController;
		if (controller != null) {
			LifecycleRegistrar.unregister(controller);
		}
		toolbarController = null;
		gridController = null;
		// Dropping the callback stops it holding on to the list after the view is gone.
		setEnterSharedElementCallback(null);
		GridBinding gridBinding = binding;
		// The binding must still exist here to detach the button's click listener.
		Intrinsics.checkNotNull(gridBinding);
		((FloatingActionButton) gridBinding.fab).setOnClickListener(null);
		// binding and the adapter become null so nothing holds on to the destroyed views; later
		// reads must check for null.
		binding = null;
		gridAdapter = null;
		super.onDestroyView();
	}

	@Override
	public final @NonNull LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
		LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// Cloning the inflater with the Hilt wrapper makes views inflated by this fragment see the
		// wrapped context.
		return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Both onStart and onStop put the main model back into GRID mode.
		getMainViewModel().pendingUpdates.setValue(ViewMode.GRID);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Reports the screen only when an analytics instance exists; a null handle skips it.
		FirebaseAnalytics analytics = getMainViewModel().analytics;
		if (analytics != null) {
			AnalyticsLogger.setCurrentScreen(analytics, "grid_screen", "GridFragment");
		}
	}

	@Override
	public final void onStop() {
		super.onStop();
		getMainViewModel().pendingUpdates.setValue(ViewMode.GRID);
	}

	@Override
	public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		Context requireContext = requireContext();
		// RECEIVER_NOT_EXPORTED lets only this app's own broadcasts of the refresh action reach
		// the receiver.
		IntentFilter intentFilter = new IntentFilter("com.lanronex.galleryx.gallery.REFRESH_GALLERY_LAYOUT");
		ContextCompat.registerReceiver(requireContext, refreshReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
		// The toolbar's menu follows four sources: filter, view option, combined media and
		// selection, each bound to the view lifecycle so it stops when the view is destroyed.
		GridToolbarController controller = toolbarController;
		if (controller != null) {
			GalleryViewModel toolbarVm = controller.galleryViewModel;
			LiveData mediaFilter = toolbarVm.mediaFilter;
			Fragment fragment = controller.fragment;
			LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
			// MenuUpdateHandler modes 0, 1 and 2 choose which source's change the handler applies.
			MenuUpdateHandler menuUpdateHandler = new MenuUpdateHandler(controller, 0);
			ObserverAdapter observer = new ObserverAdapter(8, menuUpdateHandler);
			mediaFilter.observe(viewLifecycleOwner, observer);
			// The title, subtitle and menu also follow the view option: a folder, or all media again.
			toolbarVm.viewOption.observe(viewLifecycleOwner, option -> GridToolbarController.refreshToolbar(controller));
			LiveData combinedMedia = toolbarVm.combinedMedia;
			LifecycleOwner viewLifecycleOwner2 = fragment.getViewLifecycleOwner();
			MenuUpdateHandler menuUpdateHandler2 = new MenuUpdateHandler(controller, 1);
			ObserverAdapter observer2 = new ObserverAdapter(8, menuUpdateHandler2);
			combinedMedia.observe(viewLifecycleOwner2, observer2);
			GridViewModel gridVm = controller.gridViewModel;
			LiveData selection = gridVm.selectionState;
			LifecycleOwner viewLifecycleOwner3 = fragment.getViewLifecycleOwner();
			MenuUpdateHandler menuUpdateHandler3 = new MenuUpdateHandler(controller, 2);
			ObserverAdapter observer3 = new ObserverAdapter(8, menuUpdateHandler3);
			selection.observe(viewLifecycleOwner3, observer3);
		}
		GridController gridController = this.gridController;
		// Selection changes and the media list both feed the grid controller before bind() runs,
		// with handler modes 0 and 1.
		if (gridController != null) {
			GridViewModel gridVm2 = gridController.gridViewModel;
			LiveData selection2 = gridVm2.selectionState;
			GridFragment fragment2 = gridController.fragment;
			LifecycleOwner viewLifecycleOwner4 = fragment2.getViewLifecycleOwner();
			SelectionChangeHandler selectionChangeHandler = new SelectionChangeHandler(gridController, 0);
			ObserverAdapter observer4 = new ObserverAdapter(7, selectionChangeHandler);
			selection2.observe(viewLifecycleOwner4, observer4);
			GalleryViewModel mainVm3 = gridController.galleryViewModel;
			LiveData mediaItems = mainVm3.mediaItems;
			LifecycleOwner viewLifecycleOwner5 = fragment2.getViewLifecycleOwner();
			SelectionChangeHandler selectionChangeHandler2 = new SelectionChangeHandler(gridController, 1);
			ObserverAdapter observer5 = new ObserverAdapter(7, selectionChangeHandler2);
			mediaItems.observe(viewLifecycleOwner5, observer5);
			gridController.bind();
		}

		// hasSeenData is shared by both load observers below; hasDisplayed goes only to the first
		// and firstFill only to the second.
		AtomicBoolean hasSeenData = new AtomicBoolean(false);
		AtomicBoolean hasDisplayed = new AtomicBoolean(false);
		LiveData mediaItems = getMainViewModel().mediaItems;
		LifecycleOwner owner4 = getViewLifecycleOwner();
		// This observer watches the main model's media list; note its argument order differs from
		// the grid-items observer.
		GridLoadObserver gridLoadObserver = new GridLoadObserver(hasDisplayed, hasSeenData, this);
		ObserverAdapter observer = new ObserverAdapter(5, gridLoadObserver);
		mediaItems.observe(owner4, observer);
		AtomicBoolean firstFill = new AtomicBoolean(true);
		// The progress bar is shown only when the grid model has not produced items yet, i.e. its
		// value is still null.
		if (getGridViewModel().gridItems.getValue() == null) {
			GridBinding gridBinding = binding;
			Intrinsics.checkNotNull(gridBinding);
			((LinearProgressIndicator) gridBinding.progressIndicator).setVisibility(View.VISIBLE);
		}
		GridViewModel gridVm2 = getGridViewModel();
		owner4 = getViewLifecycleOwner();
		gridLoadObserver = new GridLoadObserver(this, firstFill, hasSeenData);
		observer = new ObserverAdapter(5, gridLoadObserver);
		gridVm2.gridItems.observe(owner4, observer);
		SharedPreferences preferences = this.preferences;
		// The hint shows while the stored flag is 0, its default; after this block the flag
		// becomes 1 so it appears at most once.
		if (preferences != null && preferences.getInt("pref_folders_fab_edu_shown", 0) == 0) {
			if (binding != null) {
				FragmentActivity requireActivity = requireActivity();
				GridBinding gridBinding2 = binding;
				Intrinsics.checkNotNull(gridBinding2);
				String string = requireContext().getString(R.string.edu_fab_title);
				String string2 = requireContext().getString(R.string.edu_fab_desc);
				TapTargetBuilder tapTarget = new TapTargetBuilder((FloatingActionButton) gridBinding2.fab, string, string2);
				tapTarget.outerCircleColor = R.color.edu_tap_target_bg;
				// 0.94f makes the outer circle almost opaque.
				tapTarget.outerCircleAlpha = 0.94f;
				tapTarget.titleTextColor = R.color.white;
				tapTarget.descriptionTextColor = R.color.white;
				tapTarget.textColor = R.color.white;
				tapTarget.targetCircleColor = R.color.black;
				tapTarget.cancelable = true;
				tapTarget.tintTarget = false;
				Drawable drawable = requireContext().getDrawable(R.drawable.ic_check_circle);
				if (drawable != null) {
					drawable.setTint(requireContext().getColor(R.color.edu_icon_tint));
				}
				// A missing icon resource stops the hint with IllegalArgumentException instead of
				// drawing without an icon.
				if (drawable == null) {
					throw new IllegalArgumentException("Cannot use null drawable");
				}
				tapTarget.icon = drawable;
				// Bounds come from the icon's intrinsic size, e.g. a 24 by 24 drawable gets the
				// rect 0, 0, 24, 24.
				drawable.setBounds(new Rect(0, 0, tapTarget.icon.getIntrinsicWidth(), tapTarget.icon.getIntrinsicHeight()));
				tapTarget.targetRadius = 32;
				GridFabListener listener = new GridFabListener(this);
				// The tap target overlay is attached on top of the whole window.
				ViewGroup decorView = (ViewGroup) requireActivity.getWindow().getDecorView();
				// MATCH_PARENT in both directions makes the overlay cover the whole decor view.
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				ViewGroup content = decorView.findViewById(android.R.id.content);
				decorView.addView(new TapTargetView(requireActivity, decorView, content, tapTarget, listener), params);
			}
			// The flag is written whether or not the overlay was added; apply() saves it in the
			// background.
			SharedPreferences preferences2 = this.preferences;
			if (preferences2 != null) {
				SharedPreferences.Editor editor = preferences2.edit();
				if (editor != null) {
					editor.putInt("pref_folders_fab_edu_shown", 1);
					editor.apply();
				}
			}
		}
	}

	/**
	 * volatile makes the double-checked creation in generatedComponent publish the manager to
	 * other threads.
	 */
	public volatile HiltComponentManager componentManager;
	public final Object componentLock = new Object();
	/**
	 * Created once by ensureContext and returned by getContext for the rest of the attachment.
	 */
	public HiltContextWrapper componentContext;
	/**
	 * Lets getContext return the wrapper even when the base fragment reports no context.
	 */
	public boolean contextInjected;
	/**
	 * Set by injectOnce before the fields are read so repeated attach calls do not inject again.
	 */
	public boolean injected = false;

	/**
	 * Double-checked locking creates at most one manager, even if threads race on the first call.
	 */
	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new HiltComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the default factory so view models created for this fragment can use Hilt's
		// factory.
		return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Context getContext() {
		// No context is returned unless the fragment has a base context or contextInjected is
		// true.
		boolean hasContext = (super.getContext() != null || contextInjected);
		if (!hasContext) return null;
		ensureContext();
		return componentContext;
	}

	/**
	 * Fails with the property name instead of returning null when injection has not run.
	 */
	public final LayoutPlanner getLayoutPlanner() {
		LayoutPlanner planner = layoutPlanner;
		if (planner == null) {
			Intrinsics.throwUninitializedPropertyAccessException("layoutPlanner");
			throw null;
		}
		return planner;
	}

	public final void ensureContext() {
		if (componentContext == null) {
			// Wraps the base context once; later attaches reuse the first wrapper, which
			// onAttach(Activity) checks.
			componentContext = new HiltContextWrapper(super.getContext(), this);
			contextInjected = AnalyticsLogger.isContextFixDisabled(super.getContext());
		}
	}

	// Pulls the dependencies from the component the first time only.
	public final void injectOnce() {
		// The flag is set first, so even if a lookup below throws, later calls will not retry.
		if (!injected) {
			injected = true;
			// The component must be a GridComponent backed by a GeneratedComponentImpl, or these
			// casts throw ClassCastException.
			GridComponent gridComponent = (GridComponent) generatedComponent();
			GeneratedComponentImpl impl = (GeneratedComponentImpl) gridComponent;
			SingletonComponentImpl fragmentComponent = impl.singleton;

			// Each field comes from a provider's get() on the singleton component that the
			// generated component holds.
			this.layoutPlanner = (LayoutPlanner) fragmentComponent.layoutPlanner.get();

			this.mediaUpdater = (MediaStoreRequester) fragmentComponent.mediaUpdater.get();

			this.dateStringCache = (DateLabelCache) fragmentComponent.dateLabelCache.get();

			this.mediaDatabase = (MediaDatabase) fragmentComponent.mediaDatabase.get();
		}
	}
}
