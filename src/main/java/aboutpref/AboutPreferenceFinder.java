/*
 * Finds one preference of the About fragment by key when invoked, the key chosen by the index
 * given at construction. Indexes 0 to 5 each map to a key, and any other index looks up
 * "share_app". A missing preference fails at once with a NullPointerException rather than
 * returning null.
 */
package aboutpref;

import androidx.preference.Preference;

import com.lanronex.galleryx.about.AboutFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AboutPreferenceFinder extends Lambda implements Function0 {

    /**
     * Picks the key in invoke; only 0 to 5 have their own case.
     */
    public final int index;

    public final AboutFragment fragment;

    public AboutPreferenceFinder(AboutFragment fragment, int index) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                Preference pref = fragment.findPreference("author");
                // Intrinsics.checkNotNull throws NullPointerException if the key is not in the
                // fragment's preference hierarchy; every case below does the same.
                Intrinsics.checkNotNull(pref);
                return pref;
            }
            case 1: {
                Preference pref = fragment.findPreference("feedback");
                Intrinsics.checkNotNull(pref);
                return pref;
            }
            case 2: {
                Preference pref = fragment.findPreference("licences");
                Intrinsics.checkNotNull(pref);
                return pref;
            }
            case 3: {
                Preference pref = fragment.findPreference("music_credits");
                Intrinsics.checkNotNull(pref);
                return pref;
            }
            case 4: {
                Preference pref = fragment.findPreference("privacy_policy");
                Intrinsics.checkNotNull(pref);
                return pref;
            }
            case 5: {
                Preference pref = fragment.findPreference("rate");
                Intrinsics.checkNotNull(pref);
                return pref;
            }
            default: {
                Preference pref = fragment.findPreference("share_app");
                Intrinsics.checkNotNull(pref);
                return pref;
            }
        }
    }
}
