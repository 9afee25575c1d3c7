/*
 * Immutable holder for one bucket id, the ExcludedFolder row type.
 */
package app.gallery.dao;

public final class BucketIdRow {

    public final int bucketId;

    public BucketIdRow(int bucketId) {
        this.bucketId = bucketId;
    }
}
