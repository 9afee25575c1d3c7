// Stand-in for DataTransport's TransportImpl (com.google.android.datatransport:transport-runtime),
// which no registry serves, under the name the code gives it: value is its transport context.
package app.gallery.dao;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object transportContext) {
        this.value = transportContext;
    }
}
