// Stand-in for Google's DataTransport SynchronizationGuard.CriticalSection (com.google.android.datatransport:transport-runtime,
// obfuscated Q2.b_2), which no registry serves: work done under the store's lock.
package Q2;

public interface b_2 {
    Object b();
}
