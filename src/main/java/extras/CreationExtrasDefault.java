package extras;

import androidx.lifecycle.viewmodel.CreationExtras;

/** The extras a view-model owner without default extras gives: AndroidX's empty CreationExtras. */
public final class CreationExtrasDefault {
    public static final CreationExtras INSTANCE = CreationExtras.Empty.INSTANCE;

    private CreationExtrasDefault() {
    }
}
