// Stand-in for Media3's SystemHandlerWrapper (androidx.media3:media3-common), which no registry
// serves: a Handler with messages to send.
package androidx.media3.common.util;

import android.os.Handler;

public final class SystemHandlerWrapper {
    public final Handler handler;

    public SystemHandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public SystemMessage obtainMessage(int what, Object obj) {
        return new SystemMessage(handler.obtainMessage(what, obj));
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    public static final class SystemMessage {
        private final android.os.Message message;

        SystemMessage(android.os.Message message) {
            this.message = message;
        }

        /** Sends the message to its handler. */
        public void sendToTarget() {
            message.sendToTarget();
        }
    }
}
