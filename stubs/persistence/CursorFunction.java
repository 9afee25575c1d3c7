// Stand-in for Google's DataTransport SQLiteEventStore.Function (com.google.android.datatransport:transport-runtime /
// transport-backend-cct), which no registry serves, under the name the code gives it: reads a cursor into a result.
package persistence;

public interface CursorFunction {
    Object apply(Object cursor);
}
