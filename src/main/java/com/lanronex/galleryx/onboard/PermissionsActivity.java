/*
 * Screen that asks for the permissions passed in the missing_permissions intent extra. On every
 * resume and after every request result it recomputes which of them are still not granted. When
 * none remain it leaves through onBackPressed; otherwise it shows either the primary request
 * button and text, or the rationale button and text when the system reports that a rationale
 * should be shown. The static askForPermissions filters the list and issues the runtime request,
 * and onRequestPermissionsResult handles the result under the same request code.
 */
package com.lanronex.galleryx.onboard;

import androidx.viewbinding.ViewBindings;
import app.provider.SwitchSupplier;

import bindings.PermissionsBinding;

import androidx.core.app.ActivityCompat;

import kotlin.collections.ArraysKt;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import text.TextFormatter;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import kotlin.coroutines.EmptyCoroutineContext;

import handlers.ClickHandler;

import coroutine.ShowButtonsCoroutine;

import app.coroutines.AppScopes;

import kotlin.Lazy;
import kotlin.LazyKt;


import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;
import com.lanronex.galleryx.R;

public final class PermissionsActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAGS;
    public PermissionsBinding binding;
    /**
     * Lazily computed layout transition duration, first evaluated in onCreate.
     */
    public final Lazy animationDuration;

    public PermissionsActivity() {
        SwitchSupplier initializer;
        initializer = new SwitchSupplier(8, this);
        this.animationDuration = LazyKt.lazy(initializer);
    }

    /**
     * Re-reads the missing permissions at call time. If nothing is missing it leaves the screen.
     * If any permission is due a rationale, it opens the system app-details settings screen for
     * this package instead of requesting.
     */
    public static final void askForPermissions(PermissionsActivity activity) {

            String[] missingPerms = activity.getMissingPermissions();
            if (missingPerms.length == 0) {
                activity.onBackPressed();
                return;
            }

            for (String perm : missingPerms) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                    return;
                }
            }

            // Empty permission names fail fast with an IllegalArgumentException before anything is
            // requested.
            int i;
            Intrinsics.checkNotNullParameter("Requesting permissions: " +
                    ArraysKt.joinToString(missingPerms, " ", "", "", -1, "...", null), "msg");
            HashSet skippedIndices = new HashSet();
            int length = missingPerms.length;
            // Below API 33 POST_NOTIFICATIONS cannot be requested, so its index is skipped
            for (i = 0; i < length; ++i) {
                if (TextUtils.isEmpty(missingPerms[i])) {
                    throw new IllegalArgumentException(TextFormatter.concat(new StringBuilder("Permission request for permissions "),
                            Arrays.toString(missingPerms), " must not contain null or empty values"));
                }
                // The comparison uses the literal permission string, so a matching name is dropped
                // only on API levels below 33.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(missingPerms[i], "android.permission.POST_NOTIFICATIONS")) {
                    skippedIndices.add(i);
                }
            }
            int skippedCount = skippedIndices.size();

            String[] filteredPerms;
            // For example, [A, POST_NOTIFICATIONS] on API 32 gives skippedCount 1 and a
            // one-element filtered array [A]. If every entry is skipped, no request is made at
            // all.
            if (skippedCount > 0) {
                filteredPerms = new String[missingPerms.length - skippedCount];
            } else {
                filteredPerms = missingPerms;
            }
            if (skippedCount > 0) {
                if (skippedCount == missingPerms.length) {
                    return;
                }
                int outIndex = 0;
                for (int i2 = 0; i2 < missingPerms.length; ++i2) {
                    if (!skippedIndices.contains(i2)) {
                        filteredPerms[outIndex++] = missingPerms[i2];
                    }
                }
            }

            // This request code must match the check in onRequestPermissionsResult, or the result
            // is ignored.
            activity.requestPermissions(filteredPerms, 6319342);
    }

    /**
     * The normal back handling runs first. If permissions are still missing, the task is also sent
     * to the background and the activity finished.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (getMissingPermissions().length != 0) {
            moveTaskToBack(true);
            finish();
        }
    }

    /**
     * Inflates the layout and looks up its five required views. i tracks the id being looked up,
     * so the exception at the end names the first view that is missing.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_permissions, null, false);
        int i = R.id.allow_button;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.allow_button);
        if (button != null) {
            i = R.id.animation_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.animation_view);
            if (imageView != null) {
                i = R.id.open_settings_button;
                Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.open_settings_button);
                if (button2 != null) {
                    i = R.id.permission_text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.permission_text);
                    if (textView != null) {
                        i = R.id.settings_rationale_text;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.settings_rationale_text);
                        if (textView2 != null) {
                            LinearLayout layout = (LinearLayout) inflate;
                            this.binding = new PermissionsBinding(layout, button, imageView, button2, textView, textView2);
                            setContentView(layout);
                            PermissionsBinding permissionsBinding = this.binding;
                            if (permissionsBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The root's layout transition must exist in the layout, since its
                            // duration is set without a null check.
                            permissionsBinding.root.getLayoutTransition().setDuration(((Number) this.animationDuration.getValue()).longValue());
                            PermissionsBinding permissionsBinding2 = this.binding;
                            if (permissionsBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            permissionsBinding2.imageView.setOnClickListener(new ClickHandler(this, 0));
                            PermissionsBinding permissionsBinding3 = this.binding;
                            if (permissionsBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            permissionsBinding3.primaryButton.setOnClickListener(new ClickHandler(this, 1));
                            PermissionsBinding permissionsBinding4 = this.binding;
                            if (permissionsBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            permissionsBinding4.rationaleButton.setOnClickListener(new ClickHandler(this, 2));
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Listeners are detached before super.onDestroy. This throws if onCreate never assigned the
     * binding.
     */
    @Override
    public final void onDestroy() {
        PermissionsBinding permissionsBinding = this.binding;
        if (permissionsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        permissionsBinding.imageView.setOnClickListener(null);
        PermissionsBinding permissionsBinding2 = this.binding;
        if (permissionsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        permissionsBinding2.primaryButton.setOnClickListener(null);
        PermissionsBinding permissionsBinding3 = this.binding;
        if (permissionsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        permissionsBinding3.rationaleButton.setOnClickListener(null);
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored.
        if (requestCode != 6319342) {
            return;
        }
        // One refusal among the results keeps the screen, as permissions are then still missing.
        boolean denied = grantResults.length == 0;
        for (int result : grantResults) {
            denied |= result != PackageManager.PERMISSION_GRANTED;
        }
        if (denied) {
            Intrinsics.checkNotNullParameter("Permission denied for: " + ArraysKt.joinToString(permissions, " ", "", "", -1, "...", null), "msg");
            updateUi(permissions);
        } else {
            // When everything was granted, onBackPressed re-checks the extra's list and only sends
            // the task to the background if something there is still missing.
            onBackPressed();
            Intrinsics.checkNotNullParameter("Permission granted for: " + ArraysKt.joinToString(permissions, " ", "", "", -1, "...", null), "msg");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        String[] missingPermissions = getMissingPermissions();
        if (missingPermissions.length == 0) {
            onBackPressed();
        } else {
            updateUi(missingPermissions);
        }
    }

    /**
     * Keeps, in their original order, the entries of the missing_permissions extra that are not
     * granted. A missing extras bundle or key yields an empty array, which callers treat as
     * "nothing left to ask".
     */
    public final String[] getMissingPermissions() {
        String[] permissions;
        Bundle extras = getIntent().getExtras();
        if (extras != null && (permissions = extras.getStringArray("missing_permissions")) != null) {
            ArrayList missingPermissions = new ArrayList();
            for (String perm : permissions) {
                if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(perm);
                }
            }
            Object[] array = missingPermissions.toArray(new String[0]);
            String[] arr = (String[]) array;
            if (arr != null) {
                return arr;
            }
        }
        return new String[0];
    }

    /**
     * The first permission that needs a rationale hides the primary views and shows the rationale
     * views. If none needs one, ShowButtonsCoroutine is launched on the main scope and the
     * rationale views are hidden. In either case the image animation restarts when its drawable is
     * Animatable.
     */
    public final void updateUi(String[] missingPermissions) {
        PermissionsBinding permissionsBinding = this.binding;
        if (permissionsBinding != null) {
            int length = missingPermissions.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    // No permission needs a rationale
                    BuildersKt.launch(AppScopes.main, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowButtonsCoroutine(this, permissionsBinding, null));
                    permissionsBinding.rationaleButton.setVisibility(View.GONE);
                    permissionsBinding.rationaleText.setVisibility(View.GONE);
                    break;
                }
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, missingPermissions[i])) {
                    i++;
                } else {
                    permissionsBinding.primaryButton.setVisibility(View.GONE);
                    permissionsBinding.primaryText.setVisibility(View.GONE);
                    permissionsBinding.rationaleButton.setVisibility(View.VISIBLE);
                    permissionsBinding.rationaleText.setVisibility(View.VISIBLE);
                    break;
                }
            }

            Drawable drawable = permissionsBinding.imageView.getDrawable();
            Animatable animatable = null;
            if (drawable instanceof Animatable) {
                animatable = (Animatable) drawable;
            }
            if (animatable != null) {
                animatable.start();
            }
        } else {
            // Reached only when onCreate has not bound the views.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
