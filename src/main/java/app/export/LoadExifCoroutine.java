/*
 * Carries a fragment and a photo into n, which hands the photo's uri to
 * InfoDialogFragment.loadExifInfo. f rebuilds the instance with a new d6.d_2, and h runs f and
 * then n with Z5.k_2.a, the same chain as in BindExifCoroutine.
 */
package app.export;

import com.lanronex.galleryx.gallery.detail.InfoDialogFragment;

import java.io.IOException;

import app.binding.InfoDialogBinding;
import app.media.model.PhotoEntry;
import app.transport.DispatchTask;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

/**
 * Loads the EXIF info of a photo; on read failure hides the camera and exposure rows
 * and reports the exception as non-fatal.
 */
public final class LoadExifCoroutine extends f6.h_2 implements l6.p_2 {
    public final PhotoEntry photo;
    public final InfoDialogFragment fragment;

    public LoadExifCoroutine(InfoDialogFragment infoDialogFragment, PhotoEntry photoEntry, d6.d_2 continuation) {
        super(2, continuation);
        this.photo = photoEntry;
        this.fragment = infoDialogFragment;
    }

    @Override
    public final d6.d_2 f(d6.d_2 continuation, Object obj) {
        return new LoadExifCoroutine(this.fragment, this.photo, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // obj is cast to w6.v_2, but f does not use it.
        LoadExifCoroutine loadExifCoroutine = (LoadExifCoroutine) f((d6.d_2) obj2, (w6.v_2) obj);
        Z5.k_2 unit = Z5.k_2.a;
        loadExifCoroutine.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        InfoDialogFragment infoDialogFragment = this.fragment;
        y4.u0_2.z(obj);
        // Only IOException is caught; any other exception from loadExifInfo propagates out of n.
        try {
            InfoDialogFragment.loadExifInfo(infoDialogFragment, this.photo.data.uri);
            return Z5.k_2.a;
        } catch (IOException e) {
            InfoDialogBinding infoDialogBinding = infoDialogFragment.binding;
            Intrinsics.checkNotNull(infoDialogBinding);
            // Both rows are hidden, since neither can be filled without the read data.
            infoDialogBinding.cameraText.setVisibility(8);
            InfoDialogBinding infoDialogBinding2 = infoDialogFragment.binding;
            Intrinsics.checkNotNull(infoDialogBinding2);
            infoDialogBinding2.exposureLayout.setVisibility(8);
            // Crashlytics is looked up at failure time; if the component is absent, the handled
            // IOException turns into a NullPointerException.
            FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) h4.f_2.c().b(FirebaseCrashlytics.class);
            if (crashlytics != null) {
                CrashlyticsCore core = crashlytics.core;
                // The exception is queued via submit on the common worker, and n returns right
                // after.
                core.crashlyticsWorkers.common.submit(new DispatchTask(core, 24, e));
                return Z5.k_2.a;
            }
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
    }
}
