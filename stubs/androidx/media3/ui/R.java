// Stand-in for the R class of androidx.media3:media3-ui, which no registry serves: its ids are the
// app's ids of the same names, as aapt gives a library's ids when it merges them into the app.
package androidx.media3.ui;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int exo_controls_background = com.lanronex.galleryx.R.id.exo_controls_background;

        private id() {
        }
    }
}
