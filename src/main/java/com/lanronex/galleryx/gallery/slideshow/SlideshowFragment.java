/*
 * Runs a full-screen slideshow: it pages through the view model's URIs in a ViewPager2, shows a
 * controls panel and a settings panel, and reports watch statistics to analytics. The constructor
 * only sets up lazy handles to GalleryViewModel, SlideshowViewModel and an image loader. onCreate
 * opens the slideshow preferences and registers a back handler. onCreateView then binds every
 * view, builds the watch tracker, pager adapter and page transformer, and copies the stored order,
 * motion, music and speed settings into both the controls and SlideshowViewModel. uiVisibleData
 * decides whether the panels and system bars show, through updateSystemBars, and
 * resetAutoHideTimer starts an idle-timeout job only while they are visible.
 */
package com.lanronex.galleryx.gallery.slideshow;

import androidx.viewbinding.ViewBindings;
import app.gallery.dao.GalleryComponent;

import grid.BackPressedHandler;

import app.gallery.media.GalleryViewModel;
import app.gallery.media.ViewMode;

import app.export.LifecycleStoreProvider;
import app.export.TouchListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import app.nav.AnalyticsEvent;
import app.nav.ViewUtils;

import app.photo.PhotoThumbnailLoader;

import app.provider.SwitchFunction;
import app.gallery.media.ObserverAdapter;
import app.provider.SwitchSupplier;

import androidx.fragment.app.Fragment;
import app.slideshow.ControlsClickListener;
import app.slideshow.HideAfterDelayCoroutine;
import app.slideshow.IdleTimeoutCoroutine;
import app.slideshow.SlideshowAction;
import app.slideshow.SlideshowAdapter;
import app.slideshow.SlideshowDismissListener;
import app.slideshow.SlideshowOrderListener;
import app.slideshow.SlideshowSupplier;
import app.slideshow.SlideshowToggleListener;
import app.slideshow.SlideshowViewModel;
import app.slideshow.SpeedSliderListener;
import app.slideshow.SystemUiListener;
import app.slideshow.SunTimesCalculator;

import app.databinding.SlideshowControls;

import app.transport.DispatchTask2;

import app.input.SlideGestureDetector;



import app.analytics.AnalyticsLogger;

import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.Snackbar;

import app.coroutines.AppScopes;

import app.speed.SpeedResolver;

import kotlin.collections.MapsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import app.gesture.GestureCallbacks;

import androidx.lifecycle.LifecycleOwner;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.holder.TripleHolder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanronex.galleryx.R;
import com.lanronex.galleryx.common.PullBackLayout;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.PreDrawBlurController;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.Collection;
import java.util.Map;

/**
 * Full-screen slideshow over the URIs held by SlideshowViewModel. Order, motion effect, music and
 * speed are stored in shared preferences and pushed into the view model when the view is built.
 * watchTracker, autoHideJob, musicPlayer and binding belong to the view and are dropped in
 * onDestroyView.
 */
public final class SlideshowFragment extends Fragment {

    /**
     * Uses Kotlin's default synchronized lazy mode. It is first read in onCreateView, where its
     * value is cast to PhotoThumbnailLoader for the pager adapter.
     */
    public final Lazy imageLoaderLazy;
    /**
     * Starts as FALSE. updateSystemBars and resetAutoHideTimer treat only TRUE as visible, so a
     * null value behaves like FALSE.
     */
    public final MutableLiveData uiVisibleData;
    /**
     * Read through getViewModel, which casts the component's value to GalleryViewModel. Here it
     * supplies pendingUpdates and analytics.
     */
    public final GalleryComponent screenViewModel;
    /**
     * Read through getSettingsViewModel. It holds selectedUris, the URI list to show, and the
     * motion, music and speed values set in onCreateView.
     */
    public final GalleryComponent settingsViewModel;
    /**
     * Exists only between onCreateView and onDestroyView. Every method that uses it checks for
     * null first, so calls outside that window skip it.
     */
    public SlideshowAction watchTracker;
    public SlideshowAdapter pagerAdapter;
    public SlideshowControls binding;
    public Job autoHideJob;
    /**
     * Set to System.currentTimeMillis() on each resetAutoHideTimer call, whether or not the
     * controls are visible.
     */
    public long lastInteractionTime;
    public TripleHolder pageTransformer;
    /**
     * No method here stores a player. They only start, pause or release whatever is set, each
     * after a null check, and onDestroyView clears the field.
     */
    public MediaPlayer musicPlayer;
    /**
     * Opened in onCreate with MODE_PRIVATE. onCreateView reads pref_order,
     * pref_motion_effect_enabled, pref_music_enabled and pref_speed from it.
     */
    public SharedPreferences preferences;

    public SlideshowFragment() {
        KClass galleryViewModelClass = Reflection.getOrCreateKotlinClass(GalleryViewModel.class);

        // GalleryComponent gets the KClass plus SlideshowSupplier variants 2, 4 and 3, in that
        // order, all bound to this fragment.
        this.screenViewModel = new GalleryComponent(galleryViewModelClass, new SlideshowSupplier(this, 2),
                new SlideshowSupplier(this, 4), new SlideshowSupplier(this, 3));

        // LazyThreadSafetyMode.NONE resolves the store owner once and without locking, so it must
        // only be read from one thread. Both providers below share this lazy.
        Lazy storeOwnerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new SwitchSupplier(7, new SlideshowSupplier(this, 5)));
        KClass slideshowViewModelClass = Reflection.getOrCreateKotlinClass(SlideshowViewModel.class);

        // Both LifecycleStoreProvider instances read storeOwnerLazy, so they work from the single
        // owner it resolves. SlideshowSupplier variant 1 sits between them.
        this.settingsViewModel = new GalleryComponent(
                slideshowViewModelClass,
                new LifecycleStoreProvider(8, storeOwnerLazy),
                new SlideshowSupplier(this, 1),
                new LifecycleStoreProvider(9, storeOwnerLazy)
        );
        // The initializer is SlideshowSupplier variant 0, bound to this fragment, and runs once,
        // on the first getValue.
        this.imageLoaderLazy = LazyKt.lazy(new SlideshowSupplier(this, 0));
        this.uiVisibleData = new MutableLiveData(Boolean.FALSE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // onCreateView reads every stored setting through this field, so it must be assigned before
        // onCreateView runs.
        this.preferences = requireActivity().getSharedPreferences("com.lanronex.galleryx.SLIDESHOW_PREF", Context.MODE_PRIVATE);

        // This fragment is passed as the lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed and calls it only while the fragment is at least started.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new BackPressedHandler(1, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching. The root is cast to FrameLayout for the binding and returned
        // at the end.
        View view = inflater.inflate(R.layout.fragment_slideshow, container, false);

        // i holds the ID currently being looked up. If any lookup returns null, the exception
        // after the chain names that first missing view.
        int i = R.id.back_button;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.back_button);

        if (imageView != null) {
            i = R.id.button_exit;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button_exit);

            if (materialButton != null) {
                i = R.id.button_start_over;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button_start_over);

                if (materialButton2 != null) {
                    i = R.id.completion_overlay;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.completion_overlay);

                    if (linearLayout != null) {
                        i = R.id.controls_panel;
                        BlurView blurView = (BlurView) ViewBindings.findChildViewById(view, R.id.controls_panel);

                        if (blurView != null) {
                            i = R.id.motion_effect_switch;
                            SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(view, R.id.motion_effect_switch);

                            if (switchMaterial != null) {
                                i = R.id.music_switch;
                                SwitchMaterial switchMaterial2 = (SwitchMaterial) ViewBindings.findChildViewById(view, R.id.music_switch);

                                if (switchMaterial2 != null) {
                                    i = R.id.order_chronological;
                                    RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.order_chronological);

                                    if (radioButton != null) {
                                        i = R.id.order_label;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.order_label);

                                        if (textView != null) {
                                            i = R.id.order_list;
                                            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.order_list);

                                            if (radioGroup != null) {
                                                i = R.id.order_non_chronological;
                                                RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, R.id.order_non_chronological);

                                                if (radioButton2 != null) {
                                                    i = R.id.order_random;
                                                    RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(view, R.id.order_random);

                                                    if (radioButton3 != null) {
                                                        i = R.id.playback_speed_label;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.playback_speed_label);

                                                        if (textView2 != null) {
                                                            i = R.id.pull_back_layout;
                                                            PullBackLayout pullBackLayout = (PullBackLayout) ViewBindings.findChildViewById(view, R.id.pull_back_layout);

                                                            if (pullBackLayout != null) {
                                                                i = R.id.settings_button;
                                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.settings_button);

                                                                if (imageView2 != null) {
                                                                    i = R.id.settings_panel;
                                                                    BlurView blurView2 = (BlurView) ViewBindings.findChildViewById(view, R.id.settings_panel);

                                                                    if (blurView2 != null) {
                                                                        i = R.id.speed_slider;
                                                                        Slider slider = (Slider) ViewBindings.findChildViewById(view, R.id.speed_slider);

                                                                        if (slider != null) {
                                                                            i = R.id.top_bar;
                                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.top_bar);

                                                                            if (linearLayout2 != null) {
                                                                                i = R.id.view_pager;
                                                                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);

                                                                                if (viewPager2 != null) {
                                                                                    // binding must be assigned before anything below
                                                                                    // runs, because attachBlur and the listener setup
                                                                                    // read this.binding rather than the local views.
                                                                                    this.binding = new SlideshowControls((FrameLayout) view, imageView, materialButton, materialButton2, linearLayout, blurView, switchMaterial, switchMaterial2, radioButton, radioGroup, radioButton2, radioButton3, pullBackLayout, imageView2, blurView2, slider, viewPager2);

                                                                                    ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(requireContext(), R.style.Theme_GalleryX_Viewer);
                                                                                    // The background color comes from windowBackground
                                                                                    // resolved under the viewer theme, not under the
                                                                                    // activity's own theme.
                                                                                    int color = ViewUtils.resolveThemeAttr(contextThemeWrapper, android.R.attr.windowBackground);
                                                                                    this.binding.root.setBackgroundColor(color);

                                                                                    Window window = requireActivity().getWindow();

                                                                                    ViewUtils.setLightStatusBar(window, false);

                                                                                    // Window insets on the root are handled by
                                                                                    // DispatchTask2 variant 16, bound to this fragment.
                                                                                    DispatchTask2 insetsListener = new DispatchTask2(16, this);
                                                                                    ViewCompat.setOnApplyWindowInsetsListener(this.binding.root, insetsListener);

                                                                                    Context context = requireContext();

                                                                                    GestureCallbacks gestureCallbacks = new GestureCallbacks(1, this);

                                                                                    // The detector is handed only to the pager adapter,
                                                                                    // wrapped in TouchListener variant 2 further down.
                                                                                    SlideGestureDetector gestureDetector = new SlideGestureDetector(context, gestureCallbacks);

                                                                                    Bundle bundle = getArguments();

                                                                                    if (bundle != null) {
                                                                                        // The selected_uris argument replaces selectedUris
                                                                                        // only when it holds at least one URI. A missing,
                                                                                        // null or empty list keeps whatever the view model
                                                                                        // already has.
                                                                                        Collection pickedUris = bundle.getParcelableArrayList("selected_uris");

                                                                                        if (pickedUris != null && !pickedUris.isEmpty()) {
                                                                                            SlideshowViewModel settingsViewModel = getSettingsViewModel();
                                                                                            MutableLiveData selectedUris = settingsViewModel.selectedUris;

                                                                                            selectedUris.setValue(pickedUris);
                                                                                        }
                                                                                    }

                                                                                    SlideshowViewModel settingsViewModel = getSettingsViewModel();

                                                                                    // getUris is read after the argument is applied, so
                                                                                    // any passed URIs count toward the empty check.
                                                                                    Collection imageUris = settingsViewModel.getUris();

                                                                                    boolean isEmpty = imageUris.isEmpty();

                                                                                    if (isEmpty) {
                                                                                        // With no URIs the view is still built:
                                                                                        // HideAfterDelayCoroutine is launched on the main
                                                                                        // scope and a long snackbar shows
                                                                                        // no_photos_for_slideshow.
                                                                                        BuildersKt.launch(AppScopes.main, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideAfterDelayCoroutine(this, null));

                                                                                        Snackbar.make(this.binding.root,
                                                                                                R.string.no_photos_for_slideshow, Snackbar.LENGTH_LONG).show();
                                                                                    }

                                                                                    // Created before the adapter and before the restore
                                                                                    // branch below, which calls advanceSlide on it.
                                                                                    this.watchTracker = new SlideshowAction(this);

                                                                                    SlideshowViewModel viewModel = getSettingsViewModel();
                                                                                    PhotoThumbnailLoader imageLoader = (PhotoThumbnailLoader) this.imageLoaderLazy.getValue();
                                                                                    TouchListener touchListener = new TouchListener(2, gestureDetector);

                                                                                    // The adapter takes the settings view model, the
                                                                                    // loader and the gesture wrapper. pageTransformer
                                                                                    // then wraps this same adapter instance.
                                                                                    this.pagerAdapter = new SlideshowAdapter(viewModel, imageLoader, touchListener);

                                                                                    this.pageTransformer = new TripleHolder(pagerAdapter);

                                                                                    ViewPager2 viewPager = this.binding.pager;

                                                                                    viewPager.setAdapter(this.pagerAdapter);

                                                                                    // Keeps one page created on each side of the current
                                                                                    // one.
                                                                                    viewPager.setOffscreenPageLimit(1);

                                                                                    viewPager.setPageTransformer(this.pageTransformer);

                                                                                    this.binding.pullBackLayout.setCallback(new SlideshowDismissListener(this));

                                                                                    // Both panels get the same blur setup. attachBlur
                                                                                    // needs binding and the activity window, and both
                                                                                    // are available at this point.
                                                                                    attachBlur(this.binding.settingsPanel);

                                                                                    attachBlur(this.binding.controlsPanel);

                                                                                    this.binding.secondaryButton.setOnClickListener(new ControlsClickListener(this, 0));

                                                                                    this.binding.primaryButton.setOnClickListener(new ControlsClickListener(this, 1));

                                                                                    // This check must match the one in onDestroyView,
                                                                                    // which removes the listener. On API 31 and up,
                                                                                    // neither side touches it.
                                                                                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                                                                                        Window window2 = requireActivity().getWindow();
                                                                                        View decorView = window2.getDecorView();

                                                                                        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiListener(this));
                                                                                    }

                                                                                    // A fresh start sets the pager's alpha to 0. After
                                                                                    // recreation, savedInstanceState is non-null, and
                                                                                    // the tracker advances at once instead.
                                                                                    if (savedInstanceState == null) {
                                                                                        this.binding.pager.setAlpha(0.0F);
                                                                                    } else {
                                                                                        SlideshowAction watchTracker = this.watchTracker;

                                                                                        if (watchTracker != null) {
                                                                                            watchTracker.advanceSlide();
                                                                                        }
                                                                                    }

                                                                                    // While uiVisibleData is still FALSE, this hides
                                                                                    // controlsPanel, settingsPanel and the system bars.
                                                                                    updateSystemBars();

                                                                                    this.binding.startIcon.setOnClickListener(new ControlsClickListener(this, 2));

                                                                                    this.binding.endIcon.setOnClickListener(new ControlsClickListener(this, 3));

                                                                                    SlideshowOrderListener listener = new SlideshowOrderListener(this);
                                                                                    RadioGroup radioGroup_order = this.binding.orderGroup;

                                                                                    // The listener is attached before the stored order
                                                                                    // is checked, so checking the matching button can
                                                                                    // report that order through the listener.
                                                                                    radioGroup_order.setOnCheckedChangeListener(listener);

                                                                                    // Stored values are 0 for shuffleButton, 1 for
                                                                                    // chronologicalButton and 2 for reverseChronologicalButton,
                                                                                    // with 0 as the default. Any other value throws, and view
                                                                                    // creation fails.
                                                                                    int order = this.preferences.getInt("pref_order", 0);

                                                                                    if (order == 0) {
                                                                                        this.binding.shuffleButton.setChecked(true);
                                                                                    } else if (order == 1) {
                                                                                        this.binding.chronologicalButton.setChecked(true);
                                                                                    } else if (order == 2) {
                                                                                        this.binding.reverseChronologicalButton.setChecked(true);
                                                                                    } else
                                                                                        throw new IllegalStateException("unknown order in shared preferences");

                                                                                    SlideshowToggleListener listener_motion = new SlideshowToggleListener(0, this);
                                                                                    SwitchMaterial motionEffectSwitch = this.binding.motionEffectSwitch;
                                                                                    // The listener is attached before setChecked, so it
                                                                                    // runs only when the stored value differs from the
                                                                                    // switch's current state. Motion is on when nothing
                                                                                    // is stored, and motionEffectEnabled is then set
                                                                                    // from isChecked either way.
                                                                                    motionEffectSwitch.setOnCheckedChangeListener(listener_motion);

                                                                                    boolean motionEnabled = this.preferences.getBoolean("pref_motion_effect_enabled", true);

                                                                                    motionEffectSwitch.setChecked(motionEnabled);

                                                                                    SlideshowViewModel viewModel_2 = getSettingsViewModel();
                                                                                    boolean isChecked = motionEffectSwitch.isChecked();
                                                                                    MutableLiveData motionEffectEnabled = viewModel_2.motionEffectEnabled;
                                                                                    motionEffectEnabled.setValue(isChecked);

                                                                                    SlideshowToggleListener listener_music = new SlideshowToggleListener(1, this);
                                                                                    SwitchMaterial musicEnabledSwitch = this.binding.musicSwitch;
                                                                                    musicEnabledSwitch.setOnCheckedChangeListener(listener_music);

                                                                                    // Music is on when nothing is stored. As with
                                                                                    // motion, musicEnabled is copied from the switch
                                                                                    // after setChecked, so the view model matches even
                                                                                    // when the listener did not fire.
                                                                                    boolean musicOn = this.preferences.getBoolean("pref_music_enabled", true);
                                                                                    musicEnabledSwitch.setChecked(musicOn);

                                                                                    SlideshowViewModel viewModel_3 = getSettingsViewModel();
                                                                                    boolean checked_music = musicEnabledSwitch.isChecked();
                                                                                    MutableLiveData musicEnabled = viewModel_3.musicEnabled;
                                                                                    musicEnabled.setValue(checked_music);

                                                                                    Slider speedSlider = this.binding.speedSlider;

                                                                                    // Slider labels are formatted by DispatchTask2
                                                                                    // variant 17, built around this slider.
                                                                                    speedSlider.setLabelFormatter(new DispatchTask2(17, speedSlider));

                                                                                    SpeedSliderListener listener_2 = new SpeedSliderListener(this);
                                                                                    speedSlider.addOnChangeListener(listener_2);


                                                                                    // Level 2 is used when nothing is stored. The same
                                                                                    // level sets the slider position and, through
                                                                                    // SpeedResolver.fromLevel, the speedDivisor placed
                                                                                    // in speed.
                                                                                    int speedLevel = this.preferences.getInt("pref_speed", 2);
                                                                                    speedSlider.setValue(speedLevel);

                                                                                    SlideshowViewModel slideshowViewModel = getSettingsViewModel();
                                                                                    MutableLiveData speed = slideshowViewModel.speed;

                                                                                    speed.setValue(SpeedResolver.fromLevel(speedLevel).speedDivisor);

                                                                                    return this.binding.root;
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. i still holds the ID of that view.
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onDestroyView() {
        // Drops the view-scoped objects before super.onDestroyView, while binding is still set so
        // the button listeners can be cleared.
        this.pagerAdapter = null;
        MediaPlayer musicPlayer = this.musicPlayer;
        // release frees the player. Nulling the field afterwards makes later onPause and onResume
        // calls skip it.
        if (musicPlayer != null)
            musicPlayer.release();

        this.musicPlayer = null;
        this.pageTransformer = null;

        SlideshowAction watchTracker = this.watchTracker;
        // The tracker gets the same restart call as in stopSlideshow before its reference is
        // dropped.
        if (watchTracker != null)
            watchTracker.restart();

        this.watchTracker = null;

        // These listeners are cleared while binding is still set. binding is nulled a few steps
        // below, so this order matters.
        this.binding.secondaryButton.setOnClickListener(null);

        this.binding.primaryButton.setOnClickListener(null);

        Job autoHideJob = this.autoHideJob;
        if (autoHideJob != null) {
            // The job is cancelled and the handle dropped, so the next resetAutoHideTimer call
            // launches a fresh job.
            autoHideJob.cancel(null);
        }

        this.autoHideJob = null;
        this.binding = null;

        // Same SDK check as in onCreateView, so the decor view listener set there is cleared here.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            Window window = requireActivity().getWindow();
            View decorView = window.getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(null);
        }

        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        // Pauses the watch timer and the music. viewMode is set to SLIDESHOW, the same value
        // onStop sets.
        super.onPause();

        SlideshowAction watchTracker = this.watchTracker;
        if (watchTracker != null) {
            watchTracker.pauseTimer();
        }

        MediaPlayer musicPlayer = this.musicPlayer;
        if (musicPlayer != null) {
            musicPlayer.pause();
        }

        GalleryViewModel viewModel = getViewModel();
        MutableLiveData viewMode = viewModel.pendingUpdates;

        viewMode.setValue(ViewMode.SLIDESHOW);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MediaPlayer musicPlayer = this.musicPlayer;

        if (musicPlayer != null) {
            // Restarts a player paused in onPause. With no player stored, nothing happens.
            musicPlayer.start();
        }

        SlideshowAction watchTracker = this.watchTracker;
        if (watchTracker != null) {
             long timestamp = watchTracker.timestamp;

            // Only a timestamp of -1 leads to fadeSlides(true, null) followed by advanceSlide. Any
            // other value leaves the tracker untouched.
            if (timestamp == -1) {
                watchTracker.fadeSlides(true, null);
                watchTracker.advanceSlide();
            }
        }

        GalleryViewModel viewModel = getViewModel();
        FirebaseAnalytics firebaseAnalytics = viewModel.analytics;

        if (firebaseAnalytics != null) {
            // Logged on every resume, so each return to this fragment records slideshow_screen
            // again.
            AnalyticsLogger.logScreen(firebaseAnalytics, "slideshow_screen", "SlideshowFragment");
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        GalleryViewModel viewModel = getViewModel();
        MutableLiveData viewMode = viewModel.pendingUpdates;

        // Writes the same value onPause already wrote, so pendingUpdates holds SLIDESHOW once the
        // fragment is stopped.
        viewMode.setValue(ViewMode.SLIDESHOW);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        MutableLiveData slideshowState = this.uiVisibleData;

        LifecycleOwner lifecycle = getViewLifecycleOwner();
        SwitchFunction callback = new SwitchFunction(4, this);

        ObserverAdapter observer = new ObserverAdapter(3, callback);
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // each new view registers its own. LiveData delivers the current value to it once the view
        // is started.
        slideshowState.observe(lifecycle, observer);
    }

    /**
     * Unlike onDestroyView, this cancels autoHideJob but keeps the handle. Once the cancelled
     * job has finished, resetAutoHideTimer launches a new one.
     */
    public final void stopSlideshow() {
        SlideshowAction watchTracker = this.watchTracker;

        if (watchTracker != null) {
            // restart runs before hideAndFade(null). Both calls happen only while a tracker
            // exists.
            watchTracker.restart();
            watchTracker.hideAndFade(null);
        }

        Job autoHideJob = this.autoHideJob;

        if (autoHideJob != null) {
            autoHideJob.cancel(null);
        }
    }

    public final GalleryViewModel getViewModel() {
        return (GalleryViewModel) this.screenViewModel.getValue();
    }

    public final SlideshowViewModel getSettingsViewModel() {
        return (SlideshowViewModel) this.settingsViewModel.getValue();
    }

    public final void logWatchEvent(AnalyticsEvent event) {
        Map map;
        SlideshowAction watchTracker = this.watchTracker;

        if (watchTracker != null) {
            // statistics is cast to SunTimesCalculator. Its sunset field is added to the seconds
            // computed below, and its state field is reported as slideshow_watched_slides.
            SunTimesCalculator statistics = (SunTimesCalculator) watchTracker.statistics;
            long watchTime = statistics.sunset;
            long elapsed = statistics.sunrise;

            // seconds since the current watch period started, if one is running
            if (elapsed >= 0) {
                elapsed = (System.currentTimeMillis() - elapsed) / 1000;
            } else {
                elapsed = 0L;
            }
            // For example, sunset 30 and sunrise 12,500 ms before now give 12,500 / 1000 = 12,
            // because integer division drops the half second, so the watch time is 42. A negative
            // sunrise adds 0.
            map = MapsKt.mapOf(new Pair("slideshow_watch_time_sec", elapsed + watchTime), new Pair("slideshow_watched_slides", statistics.state));
        } else {
            // Without a tracker, the event is still logged, but with no parameters.
            map = MapsKt.emptyMap();
        }

        GalleryViewModel viewModel = getViewModel();
        FirebaseAnalytics firebaseAnalytics = viewModel.analytics;

        // With no analytics instance, the event is not logged.
        if (firebaseAnalytics != null) {
            AnalyticsLogger.logEvent(firebaseAnalytics, event, map);
        }
    }

    /**
     * A null uiVisibleData value counts as false. Showing makes only controlsPanel visible. Hiding
     * also hides settingsPanel, and showing does not restore it. A null binding, activity or window
     * is tolerated.
     */
    public final void updateSystemBars() {
        MutableLiveData slideshowState = this.uiVisibleData;
        // Boolean.TRUE.equals returns false for null, so a missing value takes the hiding branch.
        boolean visible = Boolean.TRUE.equals(slideshowState.getValue());

        if (visible) {
            // binding is null outside the view's lifetime. In that case no panel changes, but the
            // system bars below are still updated.
            SlideshowControls binding = this.binding;
            View overlay = null;

            if (binding != null) {
                overlay = binding.controlsPanel;
            }

            if (overlay != null) {
                overlay.setVisibility(View.VISIBLE);
            }
        } else {
            SlideshowControls binding = this.binding;

            if (binding != null) {
                View controlsPanel = binding.controlsPanel;
                controlsPanel.setVisibility(View.GONE);

                View settingsPanel = binding.settingsPanel;
                settingsPanel.setVisibility(View.GONE);
            }
        }

        Activity activity = getActivity();

        if (activity != null) {
            Window window = activity.getWindow();

            if (window != null) {
                Boolean value = (Boolean) slideshowState.getValue();
                if (value == null) value = Boolean.FALSE;

                // Both bars get the same flag, read again from uiVisibleData with null treated as
                // false. For example, TRUE passes true to both calls, while FALSE or null passes
                // false to both.
                ViewUtils.setStatusBarVisible(window, value);

                Boolean value2 = (Boolean) slideshowState.getValue();
                if (value2 == null) value2 = Boolean.FALSE;

                ViewUtils.setNavigationBarVisible(window, value2);
            }
        }
    }

    public final void resetAutoHideTimer() {
        // The timestamp moves on every call, even when the controls are hidden and no job starts.
        this.lastInteractionTime = System.currentTimeMillis();

        MutableLiveData slideshowState = this.uiVisibleData;
        boolean visible = Boolean.TRUE.equals(slideshowState.getValue());

        // Hidden controls launch nothing. For example, visible controls with a completed previous
        // job launch a new job, while visible controls with a running job only move the timestamp.
        if (visible) {
            Job autoHideJob = this.autoHideJob;

            if (autoHideJob != null) {
                // A job still running blocks a relaunch (it reads lastInteractionTime again). With
                // no handle or a finished (or cancelled) job, a new IdleTimeoutCoroutine is
                // launched on the background scope and stored.
                boolean running = !autoHideJob.isCompleted();

                if (running) {
                    return;
                }
            }

            // Runs on the background scope. The handle is kept so later calls can check whether
            // the job is still running, and so onDestroyView and stopSlideshow can cancel it.
            this.autoHideJob = BuildersKt.launch(AppScopes.background, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IdleTimeoutCoroutine(this, null));
        }
    }

    /**
     * Replaces the BlurView's controller with a PreDrawBlurController over the fragment root. It
     * needs a non-null binding and an attached activity, because it reads the root and calls
     * requireActivity.
     */
    public final void attachBlur(BlurView view) {
        Window window = requireActivity().getWindow();
        View decorView = window.getDecorView();

        // The decor view's background is handed to the new controller as frameClearDrawable.
        Drawable windowBackground = decorView.getBackground();

        int overlayColor = view.overlayColor;
        FrameLayout root = this.binding.root;

        PreDrawBlurController controller = new PreDrawBlurController(view, root, overlayColor);

        // The old controller is destroyed before the new one is installed, so calling attachBlur
        // twice on one view leaves only one live controller on it.
        view.blurController.destroy();

        view.blurController = controller;
        controller.frameClearDrawable = windowBackground;

        Context context = requireContext();
        // Uses RenderScriptBlur with radius 12 and autoUpdate on. The controller redraws on its
        // own, and this fragment never triggers updates.
        controller.algorithm = new RenderScriptBlur(context);

        controller.radius = 12.0F;
        controller.setBlurEnabled(true);

        controller.autoUpdate = true;

        ViewOutlineProvider outlineProvider = ViewOutlineProvider.BACKGROUND;

        view.setOutlineProvider(outlineProvider);
        // Clipping to the background outline makes the blurred content take the shape of the
        // view's background.
        view.setClipToOutline(true);
    }
    /**
     * Maps five raw music resource IDs to one long each. The map is built once, when the class
     * loads.
     */
    public static final Map<Integer, Long> TRACK_BEATS = MapsKt.mapOf(
            new Pair(R.raw.slideshow_music_0, 2181L),
            new Pair(R.raw.slideshow_music_1, 1875L),
            new Pair(R.raw.slideshow_music_4, 1311L),
            new Pair(R.raw.slideshow_music_5, 2000L),
            new Pair(R.raw.slideshow_music_7, 2264L)
    );
}
