// Stand-in for Firebase Crashlytics' SettingsJsonTransform (com.google.firebase:firebase-crashlytics, obfuscated D4.e_2),
// which no registry serves: settings read from their JSON.
package D4;

import org.json.JSONException;
import org.json.JSONObject;

public interface e_2 {
    b_2 q(v4.z_2 currentTimeProvider, JSONObject json) throws JSONException;
}
