// Stand-in for Firebase Crashlytics' rollouts state subscriber (com.google.firebase:firebase-crashlytics),
// which no registry serves: told the rollouts of a state.
package x4;

import java.util.List;

public interface g_2 {
    void i(String state, List rollouts);
}
