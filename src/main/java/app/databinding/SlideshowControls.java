/*
 * Holds references to the slideshow screen's views, all handed in at once by the caller; the class
 * looks nothing up itself. The only derived field is topBar, read during construction. Because
 * every field is final, replacing a view after construction, for example by inflating again, needs
 * a new SlideshowControls.
 */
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
 * View binding of the slideshow layout (fragment_slideshow). overlay is the end-of-show panel
 * with the start-over and exit buttons. topBar, the row with startIcon and endIcon, is
 * startIcon's parent.
 */
public final class SlideshowControls {
    public final FrameLayout root;
    public final ImageView startIcon;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final LinearLayout overlay;
    public final BlurView controlsPanel;
    public final SwitchMaterial motionEffectSwitch;
    public final SwitchMaterial musicSwitch;
    public final RadioButton chronologicalButton;
    public final RadioGroup orderGroup;
    public final RadioButton reverseChronologicalButton;
    public final RadioButton shuffleButton;
    public final PullBackLayout pullBackLayout;
    public final ImageView endIcon;
    public final BlurView settingsPanel;
    public final Slider speedSlider;
    public final ViewPager2 pager;
    public final View topBar;

    /**
     * Stores each argument as given with no null checks. Only startIcon must be non-null, because
     * its parent is read below.
     */
    public SlideshowControls(FrameLayout root, ImageView startIcon, MaterialButton primaryButton, MaterialButton secondaryButton, LinearLayout overlay, BlurView controlsPanel, SwitchMaterial motionEffectSwitch, SwitchMaterial musicSwitch, RadioButton chronologicalButton, RadioGroup orderGroup, RadioButton reverseChronologicalButton, RadioButton shuffleButton, PullBackLayout pullBackLayout, ImageView endIcon, BlurView settingsPanel, Slider speedSlider, ViewPager2 pager) {
        this.root = root;
        this.startIcon = startIcon;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.overlay = overlay;
        this.controlsPanel = controlsPanel;
        this.motionEffectSwitch = motionEffectSwitch;
        this.musicSwitch = musicSwitch;
        this.chronologicalButton = chronologicalButton;
        this.orderGroup = orderGroup;
        this.reverseChronologicalButton = reverseChronologicalButton;
        this.shuffleButton = shuffleButton;
        this.pullBackLayout = pullBackLayout;
        this.endIcon = endIcon;
        this.settingsPanel = settingsPanel;
        this.speedSlider = speedSlider;
        this.pager = pager;
        // This is read once here, so topBar keeps the old parent if startIcon is moved later. If
        // startIcon has no parent yet, the cast passes null through and topBar is null. A parent
        // that is not a View throws ClassCastException.
        this.topBar = (View) startIcon.getParent();
    }
}
