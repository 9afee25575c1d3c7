// Stand-in for the diagnostics callback of androidx.profileinstaller as the code names it (obfuscated
// J1.d_2): told a profile installer's result and diagnostics.
package J1;

import java.io.Serializable;

public interface d_2 {
    void e(int code, Serializable data);

    void f();
}
