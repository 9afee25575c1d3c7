// Stand-in for Firebase components' LazySet (com.google.firebase:firebase-components, obfuscated p4.m_2), which no registry serves: providers queued until the set is made, then resolved.
package p4;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class m_2 {
    public final Set<O4.b_2> a = ConcurrentHashMap.newKeySet();
    public volatile Set<Object> b;
}
