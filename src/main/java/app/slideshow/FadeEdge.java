/*
 * Names the four sides of a slideshow item that can carry a fade, and ties each side to the view
 * id of its fade overlay. findEdgeView looks up that overlay under a given root and throws if it
 * is absent.
 */
package app.slideshow;

import android.view.View;

import com.lanronex.galleryx.R;
import kotlin.jvm.internal.Intrinsics;

public enum FadeEdge {
    LEFT(R.id.left_fade_edge),
    TOP(R.id.top_fade_edge),
    RIGHT(R.id.right_fade_edge),
    BOTTOM(R.id.bottom_fade_edge);

    public final int viewId;

    FadeEdge(int viewId) {
        this.viewId = viewId;
    }

    public final View findEdgeView(View root) {
        Intrinsics.checkNotNullParameter(root, "root");
        View findViewById = root.findViewById(this.viewId);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        return findViewById;
    }
}
