// Stand-in for Google's DataTransport Transformer (com.google.android.datatransport:transport-runtime), which
// no registry serves: turns a payload into bytes.
package app.model;

public interface PayloadTransformer {
    Object apply(Object payload);
}
