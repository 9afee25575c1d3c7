/*
 * Immutable holder for app identity and build values: app and project IDs, a key, storage and
 * database settings, a sender ID, an app version, an options object and an integer of SDK flags,
 * all set once in the constructor.
 */
package app.pager;

import app.core.BuildOptions;

public final class BuildInfo {
    public final String appId;
    public final String apiKey;
    public final String projectId;
    public final String storageBucket;
    public final BuildOptions options;
    public final String databaseUrl;
    public final String senderId;
    public final String appVersion;
    /**
     * Kept as a plain int; this class does not interpret its bits.
     */
    public final int sdkFlags;

    public BuildInfo(String appId, String apiKey, String projectId, String storageBucket, BuildOptions options, String databaseUrl, String senderId, String appVersion, int sdkFlags) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.projectId = projectId;
        this.storageBucket = storageBucket;
        this.options = options;
        this.databaseUrl = databaseUrl;
        this.senderId = senderId;
        this.appVersion = appVersion;
        this.sdkFlags = sdkFlags;
    }
}
