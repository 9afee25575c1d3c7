/*
 * Singleton whose getVersion returns InsetsHelper.getSdkExtensionVersion() on every call, without
 * caching it.
 */
package app.holder;

import app.panorama.InsetsHelper;

public final class SharedValue {
    public static final SharedValue INSTANCE = new SharedValue();

    public final int getVersion() {
        return InsetsHelper.getSdkExtensionVersion();
    }
}
