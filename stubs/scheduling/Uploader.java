// Stand-in for Google's DataTransport Uploader (com.google.android.datatransport:transport-runtime /
// transport-backend-cct), which no registry serves, under the name the code gives it: its event store.
package scheduling;

public final class Uploader {
    public final Object store;

    public Uploader(Object store) {
        this.store = store;
    }
}
