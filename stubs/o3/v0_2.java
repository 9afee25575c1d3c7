// Stand-in for the Firebase measurement service's consent types (play-services-measurement,
// obfuscated o3.v0_2), which no registry serves.
package o3;

public enum v0_2 {
    ANALYTICS_STORAGE
}
