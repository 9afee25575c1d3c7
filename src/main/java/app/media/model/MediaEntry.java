/*
 * Abstract Parcelable base for media items: subclasses supply the MediaCommonData, and the base
 * derives a thumbnail size and a lazily computed Instant.
 */
package app.media.model;

import app.provider.SwitchSupplier;

import android.os.Parcelable;
import android.util.Size;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public abstract class MediaEntry implements Parcelable {

    public final kotlin.Lazy lazyInstant = kotlin.LazyKt.lazy(new SwitchSupplier(15, this));

    public abstract MediaCommonData getData();

    public final Size getThumbnailSize() {
        MediaCommonData data = getData();
        // Scale = 200 / max(width, height, 200): 4000x3000 gives 0.05, so 200x150; 150x100 keeps
        // scale 1.
        float max = 200.0f / ((float) Math.max(data.width, Math.max(data.height, 200)));
        return new Size((int) (((float) data.width) * max), (int) (((float) data.height) * max));
    }

    public final Instant getInstant() {
        Object value = this.lazyInstant.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (Instant) value;
    }
}
