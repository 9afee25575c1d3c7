package app.receiver;

import java.io.Serializable;

/**
 * AndroidX profileinstaller's diagnostics callback as the app declares it (the library's interface
 * takes other arguments): told a profile install's result and diagnostics.
 */
public interface ProfileInstallDiagnostics {
    void onResultReceived(int code, Serializable data);

    void onDiagnosticReceived();
}
