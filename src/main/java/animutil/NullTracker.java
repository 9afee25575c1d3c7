/*
 * Implements Tracker by doing nothing: flushes and events are dropped, and the session id is null.
 */
package animutil;

import tracker.Tracker;

public final class NullTracker implements Tracker {

    @Override
    public void onFlush() {

    }

    @Override
    public String getSessionId() {
        return null;
    }

    @Override
    public void logEvent(String str, long period) {

    }
}
