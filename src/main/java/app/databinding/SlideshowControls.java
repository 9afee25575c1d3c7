package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lanronex.galleryx.common.PullBackLayout;

import eightbitlab.com.blurview.BlurView;

/**
 * View binding of the slideshow layout (2131558470). Its users name some views twice: pager is
 * viewPager, container is pullBackLayout, settingsPanel is settingsBlur, sortRandom is
 * shuffleButton, and overlay and controlsLayout are the end-of-show panel with the start-over and
 * exit buttons. topBar, the row with startIcon and endIcon, is startIcon's parent.
 */
public final class SlideshowControls {
    public final FrameLayout root;
    public final ImageView startIcon;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final LinearLayout overlay;
    public final LinearLayout controlsLayout;
    public final BlurView controlsBlur;
    public final BlurView controlsPanel;
    public final SwitchMaterial motionEffectSwitch;
    public final SwitchMaterial musicSwitch;
    public final RadioButton orderOptionButton;
    public final RadioGroup orderGroup;
    public final RadioButton inOrderButton;
    public final RadioButton shuffleButton;
    public final RadioButton sortRandom;
    public final PullBackLayout pullBackLayout;
    public final PullBackLayout container;
    public final ImageView endIcon;
    public final BlurView settingsBlur;
    public final BlurView settingsPanel;
    public final Slider speedSlider;
    public final ViewPager2 viewPager;
    public final ViewPager2 pager;
    public final View topBar;

    public SlideshowControls(FrameLayout root, ImageView startIcon, MaterialButton primaryButton, MaterialButton secondaryButton, LinearLayout overlay, BlurView controlsBlur, SwitchMaterial motionEffectSwitch, SwitchMaterial musicSwitch, RadioButton orderOptionButton, RadioGroup orderGroup, RadioButton inOrderButton, RadioButton shuffleButton, PullBackLayout pullBackLayout, ImageView endIcon, BlurView settingsBlur, Slider speedSlider, ViewPager2 viewPager) {
        this.root = root;
        this.startIcon = startIcon;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.overlay = overlay;
        this.controlsLayout = overlay;
        this.controlsBlur = controlsBlur;
        this.controlsPanel = controlsBlur;
        this.motionEffectSwitch = motionEffectSwitch;
        this.musicSwitch = musicSwitch;
        this.orderOptionButton = orderOptionButton;
        this.orderGroup = orderGroup;
        this.inOrderButton = inOrderButton;
        this.shuffleButton = shuffleButton;
        this.sortRandom = shuffleButton;
        this.pullBackLayout = pullBackLayout;
        this.container = pullBackLayout;
        this.endIcon = endIcon;
        this.settingsBlur = settingsBlur;
        this.settingsPanel = settingsBlur;
        this.speedSlider = speedSlider;
        this.viewPager = viewPager;
        this.pager = viewPager;
        this.topBar = (View) startIcon.getParent();
    }
}
