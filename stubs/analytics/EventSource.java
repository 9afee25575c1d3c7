// Stand-in for Media3's AnalyticsListener's event source (androidx.media3), which no registry serves, under the name the code
// gives it: where an analytics event comes from.
package analytics;

public interface EventSource {
}
