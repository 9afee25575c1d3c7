package app.nav;

import java.util.Set;

import app.gallery.media2.MediaStoreRequester;
import app.gallery.media2.MediaType;
import app.gallery.media2.RefreshLoaderJob;
import app.gallery.media2.StartOrStopJob;
import app.media.model.PhotoEntry;
import app.media.model.VideoEntry;

import coroutine.Dispatchers;

import d6.d_2;

import f6.h_2;

import l6.p_2;

public final class DeleteMediaCoroutine extends h_2 implements p_2 {

    public final MediaStoreRequester repository;

    public final Set selection;

    public final PhotoLoader host;

    public DeleteMediaCoroutine(
            MediaStoreRequester repository, Set selection, PhotoLoader host,
            d_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.selection = selection;
        this.host = host;
    }

    @Override
    public final d_2 f(d_2 continuation, Object value) {
        // Each start gets a fresh instance bound to the given continuation.
        return new DeleteMediaCoroutine(
                repository, selection, host, continuation);
    }

    @Override
    public final Object h(Object p1, Object continuation) {
        // This builds the instance, runs n once with unit, and returns unit.
        DeleteMediaCoroutine coroutine = (DeleteMediaCoroutine) f(
                (d_2) continuation,
                (w6.v_2) p1);
        Z5.k_2 unit = Z5.k_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object value) {
        y4.u0_2.z(value);
        MediaStoreRequester repository = DeleteMediaCoroutine.this.repository;
        Set selection = DeleteMediaCoroutine.this.selection;
        PhotoLoader host = DeleteMediaCoroutine.this.host;
        // The refresh job is launched before deleting and is not awaited.
        w6.w_2.l(Dispatchers.io, null, new RefreshLoaderJob(host, null), 3);
        // Images, then videos, are deleted in turn on this coroutine's own dispatcher, not inside
        // the io launches. selection is passed with PhotoEntry.class for the image code and with
        // VideoEntry.class for the video code.
        int deletedImages =
                MediaStoreRequester.deleteInBatches(
                        repository,
                        MediaType.IMAGE.code,
                        a6.i.L(selection, PhotoEntry.class));
        int deletedVideos = MediaStoreRequester.deleteInBatches(
                repository,
                MediaType.VIDEO.code,
                a6.i.L(selection, VideoEntry.class));
        // Launched only after both deletes return, carrying both counts.
        w6.w_2.l(
                Dispatchers.io, null,
                new StartOrStopJob(deletedImages, deletedVideos, host, null), 3);
        return Z5.k_2.a;
    }
}
