package compat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * The builder for API 31 and above, given its clip and source up front. The same class carries a
 * keyboard's commit: then payload holds its InputContentInfoCompat.
 */
public final class ContentBuilderImpl implements ContentBuilder {
    public Object payload;
    private final ContentInfoCompat.Builder builder;

    public ContentBuilderImpl(ClipData clip, int source) {
        this.builder = new ContentInfoCompat.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public ContentInfoCompat build() {
        return builder.build();
    }
}
