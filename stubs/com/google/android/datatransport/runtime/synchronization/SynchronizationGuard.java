// Stand-in for Google's DataTransport SynchronizationGuard (com.google.android.datatransport:transport-runtime),
// which no registry serves: its CriticalSection, work done under the store's lock.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection {
        Object execute();
    }
}
