// Stand-in for Google's DataTransport SynchronizationGuard.CriticalSection (com.google.android.datatransport:transport-runtime /
// transport-backend-cct), which no registry serves, under the name the code gives it: work done under the store's lock.
package sync;

public interface CriticalSection {
    Object execute();
}
