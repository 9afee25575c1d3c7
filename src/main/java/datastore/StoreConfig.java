package datastore;

/** Names a preferences DataStore; its file is datastore/<name>.preferences_pb in the files dir. */
public final class StoreConfig {
    public final String name;

    public StoreConfig(String name) {
        this.name = name;
    }
}
