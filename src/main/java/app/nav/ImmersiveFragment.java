package app.nav;

import android.os.Build;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

/**
 * onResume clears translucent navigation and saves the system bar appearance; onPause puts
 * back only what onResume found.
 */
public abstract class ImmersiveFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    public boolean windowFlagAdded;

    public Integer savedSystemBars;

    @Override
    public final void onPause() {
        super.onPause();
        // The flag is re-added only if onResume found it set, so a window without it stays unchanged.
        if (windowFlagAdded) {
            requireActivity().getWindow().addFlags(
                            WindowManager.LayoutParams.
                                    FLAG_TRANSLUCENT_NAVIGATION);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // This is null when onResume found no controller, and then the appearance is left alone.
            if (savedSystemBars != null) {
                WindowInsetsController insetsController = requireActivity().getWindow().getInsetsController();
                if (insetsController != null) {
                    insetsController.setSystemBarsAppearance(savedSystemBars, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = requireActivity().getWindow().getInsetsController();
            savedSystemBars =
                    insetsController != null
                            ? insetsController.getSystemBarsAppearance()
                            : null;
        }
        Window window = requireActivity().getWindow();
        int flags = window.getAttributes().flags;
        // The flag must be read before clearing it, or onPause could not tell whether to restore it.
        windowFlagAdded = (flags
                        & WindowManager.LayoutParams.
                                FLAG_TRANSLUCENT_NAVIGATION)
                != 0;
        if (windowFlagAdded) {
            window.clearFlags(
                    WindowManager.LayoutParams.
                            FLAG_TRANSLUCENT_NAVIGATION);
        }
    }
}
