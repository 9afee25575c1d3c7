package e2;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.SpecialEffectsController;

/** Small helpers the compiled code shares: data-class hash and string steps, and a fragment view's final state. */
public final class b_2 {
    private b_2() {
    }

    /** Applies an operation's final state (visibility) to its fragment's view. */
    public static void b(SpecialEffectsController.Operation.State state, View view, ViewGroup container) {
        state.applyState(view);
    }

    /** One step of a data class's hashCode: (hash + the text's hash) times the multiplier. */
    public static int g(int hash, int multiplier, String text) {
        return (hash + text.hashCode()) * multiplier;
    }

    /** The last step of a data class's toString: appends the value and the closing text. */
    public static String l(StringBuilder builder, int value, String closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }
}
