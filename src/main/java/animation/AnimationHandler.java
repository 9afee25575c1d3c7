/*
 * Per-thread animation registry: the callbacks list holds running animations, with null slots
 * compacted when needsCleanup is set, startTimes holds delayed starts, and frameScheduler is
 * created lazily.
 */
package animation;

import frames.FrameHost;

import app.gallery.dao.ExcludedFolderDao;

import java.util.ArrayList;

import maps.SimpleArrayMap;

public final class AnimationHandler {
    public static final ThreadLocal threadInstance = new ThreadLocal();
    public final SimpleArrayMap startTimes = new SimpleArrayMap(0);
    public final ArrayList callbacks = new ArrayList();
    public ExcludedFolderDao frameScheduler;
    public boolean needsCleanup = false;
    public final FrameHost frameLoop = new FrameHost(25, this);
}
