/*
 * Header holder for one date section. It has no image view, so BaseViewHolder puts its click
 * handlers on the whole item view. Its text is filled in asynchronously: bindItem starts
 * LoadHeaderTextJob on the background scope, which looks up the label and then launches
 * SetHeaderTextJob on the main scope to set dateText.
 */
package app.gallery.grid;

import android.util.Size;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.coroutines.AppScopes;
import app.gallery.media2.DateLabelCache;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.holder.TripleHolder;
import com.lanronex.galleryx.R;

/**
 * ViewHolder for date header items.
 */
public final class DateViewHolder extends BaseViewHolder {
    
    public final DateLabelCache dateStringCache;
    public final TextView dateText;
    
    public DateViewHolder(View itemView, DateLabelCache dateStringCache, TripleHolder listener) {
        super(itemView, listener);
        Intrinsics.checkNotNullParameter(dateStringCache, "dateStringCache");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.dateStringCache = dateStringCache;
        View findViewById = itemView.findViewById(R.id.date_text);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.dateText = (TextView) findViewById;
    }

    @Override
    public final ImageView getImageView() {
        // Returning null makes BaseViewHolder.bind attach the click and long-click handlers to
        // itemView instead.
        return null;
    }

    @Override
    public final void bindItem(MediaItem mediaItem, Size imageSize) {
        // The cast requires the adapter to bind only SectionHeader items to this holder; any other
        // MediaItem throws ClassCastException before the job is launched.
        BuildersKt.launch(AppScopes.background, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadHeaderTextJob(this, (SectionHeader) mediaItem, null));
    }

    @Override
    public final void recycle() {
    }
}
