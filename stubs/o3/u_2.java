// Stand-in for the Firebase measurement service's event-parameters parcel (play-services-measurement,
// obfuscated o3.u_2), which no registry serves: it wraps an event's parameter Bundle.
package o3;

import android.os.Bundle;

public final class u_2 {
    public final Bundle s;

    public u_2(Bundle params) {
        this.s = params;
    }

    /** A copy of the parameters, so the caller cannot change the parcel's own Bundle. */
    public Bundle h() {
        return new Bundle(this.s);
    }
}
