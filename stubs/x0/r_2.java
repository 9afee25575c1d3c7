// Stand-in for Media3's HandlerWrapper (androidx.media3:media3-common, obfuscated x0.r_2), which no registry
// serves: a Handler with messages to send.
package x0;

import android.os.Handler;

public final class r_2 {
    public final Handler a;

    public r_2(Handler handler) {
        this.a = handler;
    }

    public Message a(int what, Object obj) {
        return new Message(a.obtainMessage(what, obj));
    }

    public boolean c(Runnable runnable) {
        return a.post(runnable);
    }

    public static final class Message {
        private final android.os.Message message;

        Message(android.os.Message message) {
            this.message = message;
        }

        /** Sends the message to its handler. */
        public void b() {
            message.sendToTarget();
        }
    }
}
