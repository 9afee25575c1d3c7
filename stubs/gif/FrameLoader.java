package gif;

import com.bumptech.glide.RequestManager;

/**
 * Stand-in for Glide's package-private GIF frame loader, as gms.MessageHandler's frame branch
 * uses it: a ready frame becomes the current one, and finished targets are cleared through the
 * request manager. Nothing in the app creates one.
 */
public final class FrameLoader {
    public final RequestManager requestManager;
    public FrameTarget current;

    public FrameLoader(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public void onFrameReady(FrameTarget target) {
        FrameTarget previous = current;
        current = target;
        if (previous != null && previous != target) {
            requestManager.clear(previous);
        }
    }
}
