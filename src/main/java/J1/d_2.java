package J1;

import java.io.Serializable;

/**
 * AndroidX profileinstaller's diagnostics callback as the compiled code names it (the library's
 * interface takes other arguments): told a profile install's result and diagnostics.
 */
public interface d_2 {
    void e(int code, Serializable data);

    void f();
}
