// Stand-in for the Firebase measurement service's consent parcel (play-services-measurement,
// obfuscated o3.f_2), which no registry serves: one app's consent, a flag per consent type.
package o3;

import android.os.Bundle;

public final class f_2 {
    public final Bundle consent;

    public f_2(Bundle consent) {
        this.consent = consent;
    }
}
