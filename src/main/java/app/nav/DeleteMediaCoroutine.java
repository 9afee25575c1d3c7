/*
 * Coroutine body that deletes the selected media. It launches DeleteStartedJob on AppScopes.main,
 * then runs two MediaStoreRequester.deleteInBatches calls using the image and the video content
 * URI. Finally it launches DeleteFinishedJob on AppScopes.main with the two counts those calls
 * return. create builds a fresh instance sharing the same requester, selection Set and host, and
 * invoke runs that instance's body once.
 */
package app.nav;

import java.util.ArrayList;
import java.util.Set;

import app.gallery.media2.MediaStoreRequester;
import app.gallery.media2.MediaType;
import app.gallery.media2.DeleteStartedJob;
import app.gallery.media2.DeleteFinishedJob;
import app.media.model.PhotoEntry;
import app.media.model.VideoEntry;

import app.coroutines.AppScopes;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteMediaCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MediaStoreRequester requester;

    public final Set selection;

    public final DeleteProgressHost host;

    public DeleteMediaCoroutine(
            MediaStoreRequester requester, Set selection, DeleteProgressHost host,
            Continuation continuation) {
        // The arity is two (scope and continuation). DeleteConfirmLauncher passes null for the
        // continuation when it launches this coroutine.
        super(2, continuation);
        this.requester = requester;
        this.selection = selection;
        this.host = host;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored. Each coroutine start gets its own instance, but all
        // instances refer to the same selection Set.
        return new DeleteMediaCoroutine(
                requester, selection, host, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        // This builds the instance, runs invokeSuspend once with unit, and returns unit.
        DeleteMediaCoroutine coroutine = (DeleteMediaCoroutine) create(
                (kotlinx.coroutines.CoroutineScope) p1,
                (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // throwOnFailure rethrows if the body is resumed with a failed Result, before either
        // launch happens.
        kotlin.ResultKt.throwOnFailure(value);
        // DeleteStartedJob is launched before deleting and is not awaited.
        BuildersKt.launch(AppScopes.main, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteStartedJob(host, null));
        // Images, then videos, are deleted in turn on this coroutine's own dispatcher, not inside
        // the main launches. selection is passed with PhotoEntry.class for the image code and with
        // VideoEntry.class for the video code.
        int deletedImages =
                MediaStoreRequester.deleteInBatches(
                        requester,
                        MediaType.IMAGE.contentUri,
                        (ArrayList) CollectionsKt.filterIsInstance(selection, PhotoEntry.class));
        // Entries that are neither PhotoEntry nor VideoEntry pass neither filter and are not
        // deleted. For example, with 3 photos and 2 videos selected, the image call receives 3
        // entries and this call receives 2; the returned counts, not the list sizes, go to
        // DeleteFinishedJob.
        int deletedVideos = MediaStoreRequester.deleteInBatches(
                requester,
                MediaType.VIDEO.contentUri,
                (ArrayList) CollectionsKt.filterIsInstance(selection, VideoEntry.class));
        // This is launched only after both deleteInBatches calls return. If either call throws,
        // DeleteFinishedJob is never launched, although DeleteStartedJob already was.
        BuildersKt.launch(
                AppScopes.main, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new DeleteFinishedJob(deletedImages, deletedVideos, host, null));
        // The body returns Unit directly, without returning a suspension marker, so one
        // invokeSuspend call completes it.
        return kotlin.Unit.INSTANCE;
    }
}
