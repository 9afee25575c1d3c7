/*
 * Toolbar view option for a single bucket, titled with the bucket's display name and compared by
 * bucket value.
 */
package app.gallery.media;

import app.media.model.Bucket;
import com.lanronex.galleryx.R;
import kotlin.jvm.internal.Intrinsics;

public final class BucketView extends ViewOption {
    public final Bucket bucket;

    public BucketView(Bucket bucket) {
        // Mask 2 always nulls titleRes, and the bucket's displayName becomes the title.
        super(R.style.TextAppearance_GalleryX_ToolbarTitle_Folder, null, bucket.displayName, 2);
        Intrinsics.checkNotNullParameter(bucket, "bucket");
        this.bucket = bucket;
    }

    @Override
    public final boolean equals(Object o) {
        boolean b = false;
        if ((o instanceof BucketView)) {
            // Equality and hashCode both defer to bucket, so views built separately for equal
            // buckets are equal. A null or any other type gives false.
            b = Intrinsics.areEqual(this.bucket, ((BucketView) o).bucket);
            return b;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        return this.bucket.hashCode();
    }

    @Override
    public final String toString() {
        return "BucketView(bucket=" + this.bucket + ")";
    }
}
