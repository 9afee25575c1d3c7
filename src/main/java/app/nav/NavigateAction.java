/*
 * Zero-argument action that performs one navigation on the controller obtained from navController.
 * It finds the current node, resolves destinationId through an action on that node if one exists,
 * and merges that action's default arguments with the given arguments. It then either navigates to
 * the resolved destination or, when the id is 0 and navOptions.c is not -1, only tries
 * controller.l and, if that returns true, calls controller.b. A missing current node throws
 * IllegalStateException, and failed lookups throw IllegalArgumentException.
 */
package app.nav;

import android.content.Context;
import android.os.Bundle;

import j0.B_2;

import util.Strings;

public final class NavigateAction extends m6.i implements l6.a_2 {

    public final B_2 navController;

    public final int destinationId;

    public final Bundle arguments;

    public final z1.B_2 navOptions;

    public final B1.i navigatorExtras;

    public NavigateAction(
            B_2 navController, int destinationId, Bundle arguments,
            z1.B_2 navOptions, B1.i navigatorExtras) {
        super(0);
        this.navController = navController;
        this.destinationId = destinationId;
        this.arguments = arguments;
        this.navOptions = navOptions;
        this.navigatorExtras = navigatorExtras;
    }

    @Override
    public final Object b() {
        z1.y_2 controller =
                a.a_2.j(navController);
        a6.g_2 backQueue = controller.g;
        // The current node comes from the last back-queue entry, or from controller.c when the
        // queue is empty. It is null only if that source yields nothing.
        z1.u_2 currentNode = backQueue.isEmpty() ? controller.c :
                ((z1.g_2) backQueue.last()).t;
        if (currentNode == null) {
            throw new IllegalStateException(
                    "No current destination found. Ensure a navigation graph has"
                            + " been set for NavController " + controller + ".");
        }
        z1.B_2 navOptions = NavigateAction.this.navOptions;
        Bundle navArgs = null;
        int destId = NavigateAction.this.destinationId;
        // If destinationId names an action on the current node, the action's target replaces
        // destId. The action's options are used only when no navOptions were passed, and its
        // default arguments are copied into a new Bundle so the action's own Bundle is not
        // modified.
        z1.e_2 navAction = currentNode.c(destId);
        if (navAction != null) {
            if (navOptions == null) {
                navOptions = navAction.b;
            }
            int directionId = navAction.a;
            Bundle defaultArgs = navAction.c;
            if (defaultArgs != null) {
                navArgs = new Bundle();
                navArgs.putAll(defaultArgs);
            }
            destId = directionId;
        }
        // Caller arguments are put after the defaults, so a key present in both keeps the caller's
        // value. For example, defaults {x=1} with arguments {x=2} give x=2. If there are caller
        // arguments but no defaults, a fresh Bundle is used.
        Bundle args = NavigateAction.this.arguments;
        if (args != null) {
            Bundle bundle = navArgs == null ? new Bundle() : navArgs;
            bundle.putAll(args);
            navArgs = bundle;
        }
        // Any non-zero destId navigates. A zero destId reaches the else branch only when
        // navOptions exists and its c is not -1.
        if (destId != 0 || navOptions == null ||
                navOptions.c == -1) {
            // This is reached with destId 0 only when navOptions is null or its c is -1, and that
            // combination is rejected.
            if (destId == 0) {
                throw new IllegalArgumentException("Destination id == 0 can only" +
                        " be used in conjunction with a valid navOptions.popUpTo");
            }
            z1.u_2 finalDest = controller.c(destId, null);
            if (finalDest == null) {
                Context context = controller.a;
                String displayName = g3.g_2.r(context, destId);
                // The message depends on whether an action was resolved. Without one, it names
                // only the destination. With one, it names both the action's target and the
                // original destinationId.
                if (navAction == null) {
                    throw new IllegalArgumentException(
                            "Navigation action/destination " + displayName
                                    + " cannot be found from the current destination "
                                    + currentNode);
                }
                throw new IllegalArgumentException(
                        Strings.builder(
                                "Navigation destination ",
                                displayName,
                                " referenced from action ")
                            .append(g3.g_2.r(
                                context, destinationId))
                            .append(" cannot be found from "
                                    + "the current destination ").append(currentNode).toString());
            }
            controller.j(finalDest, navArgs,
                    navOptions, navigatorExtras);
        } else if (navOptions.c != -1 &&
                controller.l(
                navOptions.c, navOptions.d, false)) {
            // controller.b runs only when controller.l, called with navOptions.c, navOptions.d and
            // false, returns true.
            controller.b();
        }
        return Z5.k_2.a;
    }
}
