package app.platform;

import com.google.firebase.FirebaseApp;

/** The default Firebase app under the name the rotation save (ExportCoroutine, ExportFileCoroutine) calls. */
public final class AppRegistry {
    private AppRegistry() {
    }

    public static FirebaseApp getInstance() {
        return FirebaseApp.getInstance();
    }
}
