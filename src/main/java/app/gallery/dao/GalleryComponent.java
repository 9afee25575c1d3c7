/*
 * Serves several unrelated roles, chosen by the constructor that built the instance: the grid
 * toolbar's menu handler, a DAO over the MediaRecord table, a sender that turns an Event into an
 * EventInternal and queues it on a scheduler, a lazy ViewModel holder, a Firebase container
 * limited to a component's declared dependencies, and a TTML subtitle that answers event-time and
 * cue queries. The five Object fields hold different values in each role, and methods cast them to
 * the types their own constructor stored. A method called on an instance built for another role
 * therefore fails at a cast or on a null field. Only cache is reassigned after construction, when
 * getValue stores the ViewModel.
 */
package app.gallery.dao;

import androidx.navigation.fragment.NavHostFragment;
import com.google.firebase.components.DependencyException;

import tasks.TransportRunnable;

import com.google.android.datatransport.runtime.TransportRuntime;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStore;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanronex.galleryx.R;
import com.lanronex.galleryx.data.room.MediaDatabase_Impl;
import com.lanronex.galleryx.gallery.grid.GridFragment;

import alert.DialogParams;
import app.gallery.media.GalleryViewModel;
import app.gallery.media.ViewOption;
import app.gallery.media2.MediaStoreRequester;
import app.media.model.MediaEntry;
import app.nav.AnalyticsEvent;
import app.dialog.RoundedDialogBuilder;
import app.model.Encoding;
import app.model.Event;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.Transformer;
import com.google.firebase.components.Component;
import com.google.firebase.inject.Deferred;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.RestrictedPublisher;
import com.google.firebase.events.Publisher;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.google.android.material.snackbar.Snackbar;
import kotlin.jvm.functions.Function0;
import com.google.firebase.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.Lazy;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.EncodedPayload;
import app.analytics.AnalyticsLogger;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.material.shape.ShapeAppearancePathProvider;
import androidx.lifecycle.ViewModelProvider;
import room.DaoHelper;
import ui.MediaActions;

import java.util.Collections;

import android.net.Uri;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import androidx.appcompat.widget.Toolbar;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.ttml.DeleteTextSpan;
import androidx.media3.extractor.text.ttml.TtmlNode;
import androidx.media3.extractor.text.ttml.TtmlRegion;


public final class GalleryComponent implements Toolbar.OnMenuItemClickListener, Lazy, ComponentContainer, Subtitle {
    /**
     * Holds the grid fragment, the database, the TransportContext, the ViewModel KClass, the set
     * of direct dependency keys or the TTML root, depending on which constructor ran; target,
     * source and provider are reused the same way.
     */
    public final Object component;
    public final Object target;
    public final Object source;
    public final Object provider;
    /**
     * The only one of the five fields that is not final, because getValue fills it on first use;
     * other roles store the media requester, the delete statement, the TransportRuntime, the
     * delegate container or the image map here.
     */
    public Object cache;
    /** Restricted container only: the event classes its Publisher may publish. */
    public Set publishedEvents;

    /**
     * Handles clicks on the grid toolbar's menu.
     * @param gridFragment the GridFragment.
     * @param galleryViewModel the GalleryViewModel.
     * @param toolbar the toolbar.
     * @param contextView the context view.
     * @param mediaStoreRequester the requester used to delete media.
     */
    public GalleryComponent(
            GridFragment gridFragment,
            GalleryViewModel galleryViewModel,
            MaterialToolbar toolbar,
            View contextView,
            MediaStoreRequester mediaStoreRequester
    ) {
        // Only these two arguments are checked; a null fragment or toolbar surfaces only when
        // onMenuItemClick dereferences it.
        Intrinsics.checkNotNullParameter(galleryViewModel, "galleryViewModel");
        Intrinsics.checkNotNullParameter(mediaStoreRequester, "mediaUpdater");

        this.component = gridFragment;
        this.target = galleryViewModel;
        this.source = toolbar;
        this.provider = contextView;
        this.cache = mediaStoreRequester;
    }

    /**
     * Creates the DAO parts backed by the given database.
     */
    public GalleryComponent(MediaDatabase_Impl mediaDatabase_Impl) {
        this.source = new DaoHelper(1);
        this.component = mediaDatabase_Impl;

        // The adapter receives this, and component and source are assigned above, so both are
        // already set when it is built.
        this.target = new MediaRecordInsertAdapter(this, mediaDatabase_Impl, 0);
        this.provider = new MediaRecordUpdateAdapter(this, mediaDatabase_Impl);
        this.cache = new DeleteStatement(mediaDatabase_Impl, 1);
    }

    /** DAO role: every MediaRecord row. */
    public final List<FavoriteMedia> getAll() {
        // Runs the query on the calling thread by invoking call() directly; the statement has zero
        // bind arguments.
        return (List<FavoriteMedia>) new MediaRecordQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM MediaRecord", 0), 0).call();
    }

    /** DAO role: rewrites the record of the uri; returns the number of rows matched. */
    public final int delete(MediaUri record) {
        // The task runs on the caller's thread, and its result is unboxed from Integer, so a null
        // result would throw NullPointerException here.
        return (Integer) new DaoTask(this, 3, record).call();
    }

    public final void insert(FavoriteMedia record) {
        // Same direct call() as delete, with the task's result discarded.
        new DaoTask(this, 2, record).call();
    }

    public final void deleteByUris(List<Uri> uris) {
        // One task per uri, each run at once; an empty list does nothing, and if a task throws,
        // the tasks for earlier uris have already run while later ones never start.
        for (Uri uri : uris) {
            new DaoTask(this, 4, uri).call();
        }
    }

    /**
     * Used by the sending role, whose fields send reads as component = TransportContext, target =
     * transport name, source = Encoding, provider = payload Transformer, cache = TransportRuntime.
     */
    public GalleryComponent(Object component, Object target, Object source, Object provider, Object cache) {
        this.component = component;
        this.target = target;
        this.source = source;
        this.provider = provider;
        this.cache = cache;
    }

    /**
     * Builds the event on the caller's thread and only queues delivery, so it returns before
     * eventConsumer is handed anything by the runnable.
     */
    public void send(Event event, TransportScheduleCallback eventConsumer) {
        // The name and transformer are checked on each send, not at construction, so an instance
        // missing them fails only when first used; the encoding is not checked here.
        String string = (String) this.target;
        if (string == null) {
            throw new NullPointerException("Null transportName");
        }

        Transformer payloadTransformer = (Transformer) this.provider;
        if (payloadTransformer == null) {
            throw new NullPointerException("Null transformer");
        }

        Encoding encoding = (Encoding) this.source;
        TransportRuntime transportRuntime = (TransportRuntime) this.cache;

        // The runnable receives the result of withPriority, not the context held in component.
        TransportContext transportContext = ((TransportContext) this.component)
                .withPriority(event.priority);
        EventInternal.Builder eventBuilder = new EventInternal.Builder(0);
        // Each event gets its own empty metadata map.
        eventBuilder.metadata = new HashMap();
        // Both clocks are read before the payload is transformed, so the recorded times mark the
        // call to send rather than the end of encoding.
        eventBuilder.eventMillis =
                transportRuntime.eventClock.getTime();
        eventBuilder.uptimeMillis =
                transportRuntime.uptimeClock.getTime();

        eventBuilder.transportName = string;

        // The transformer runs here, so any exception it throws reaches the caller of send and
        // nothing is queued.
        eventBuilder.payload = new EncodedPayload(
                encoding,
                (byte[]) payloadTransformer.apply(event.payload)
        );

        eventBuilder.code = null;
        EventInternal eventInternal = eventBuilder.build();

        // The runtime's scheduler must be a DefaultScheduler, since its executor field is used
        // directly.
        DefaultScheduler scheduler = (DefaultScheduler) transportRuntime.scheduler;
        Runnable transportRunnable = new TransportRunnable(
                scheduler,
                transportContext,
                eventConsumer,
                eventInternal,
                1
        );
        // Delivery happens on the scheduler's executor, so send itself does no I/O.
        scheduler.executor.execute(transportRunnable);
    }

    /**
     * Returns true for the six item ids handled below, even when a trash action finds nothing to
     * do, and false for any other id so the click can be handled elsewhere.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        GridFragment gridFragment = (GridFragment) this.component;
        MaterialToolbar toolbar = (MaterialToolbar) this.source;
        GalleryViewModel galleryViewModel = (GalleryViewModel) this.target;
        boolean menuItemSelected = true;

        switch (itemId) {
            case R.id.action_settings:
                // Navigation happens first; the analytics event is logged afterwards with empty
                // parameters, and only when the view model has an analytics instance.
                NavHostFragment.findNavController(gridFragment).navigate(R.id.settings_dest);

                FirebaseAnalytics firebaseAnalytics = galleryViewModel.analytics;
                if (firebaseAnalytics != null) {
                    Map emptyParams = MapsKt.emptyMap();
                    AnalyticsLogger.logEvent(
                            firebaseAnalytics,
                            AnalyticsEvent.GRID_SETTINGS_MENU_ITEM,
                            emptyParams
                    );
                }
                break;

            case R.id.action_about:
                NavHostFragment.findNavController(gridFragment).navigate(R.id.about_dest);

                FirebaseAnalytics firebaseAnalytics3 = galleryViewModel.analytics;
                if (firebaseAnalytics3 != null) {
                    Map emptyParams = MapsKt.emptyMap();
                    AnalyticsLogger.logEvent(
                            firebaseAnalytics3,
                            AnalyticsEvent.GRID_ABOUT_MENU_ITEM,
                            emptyParams
                    );
                }

                break;

            case R.id.action_slideshow:
                // Clearing the selected index and the exit transition before navigating means the
                // slideshow opens with no selected item and the grid leaves without its exit
                // animation.
                galleryViewModel.selectedIndex.setValue(null);
                gridFragment.setExitTransition(null);

                NavHostFragment.findNavController(gridFragment).navigate(R.id.slideshow_dest);

                FirebaseAnalytics firebaseAnalytics4 = galleryViewModel.analytics;
                if (firebaseAnalytics4 != null) {
                    Map emptyParams = MapsKt.emptyMap();
                    AnalyticsLogger.logEvent(
                            firebaseAnalytics4,
                            AnalyticsEvent.GRID_SLIDESHOW_MENU_ITEM,
                            emptyParams
                    );
                }
                break;

            case R.id.action_camera:
                try {
                    // getContext() is null once the fragment is detached; then no activity starts,
                    // yet the analytics event below is still logged.
                    Context context = gridFragment.getContext();
                    if (context != null) {
                        context.startActivity(
                                new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA)
                        );
                    }
                } catch (ActivityNotFoundException unused) {
                    // Reached when no activity handles the still-image camera intent; a short
                    // Snackbar anchored on the toolbar reports it instead.
                    CharSequence text = toolbar.getResources().getText(R.string.no_camera);
                    Snackbar.make(toolbar, text, Snackbar.LENGTH_SHORT).show();
                }

                // Logged whether or not the camera was launched.
                FirebaseAnalytics firebaseAnalytics5 = galleryViewModel.analytics;
                if (firebaseAnalytics5 != null) {
                    Map emptyParams = MapsKt.emptyMap();
                    AnalyticsLogger.logEvent(
                            firebaseAnalytics5,
                            AnalyticsEvent.GRID_CAMERA_MENU_ITEM,
                            emptyParams);
                }
                break;

            case R.id.action_empty_trash:
                // Both trash actions act only while the trash view is shown; in other views the
                // click is consumed with no effect.
                ViewOption viewOption3 = (ViewOption)
                        galleryViewModel.viewOption.getValue();
                if (viewOption3 != null && viewOption3.isTrash()) {
                    // Keeps only entries whose data is flagged trashed; e.g. three media with two
                    // trashed give a set of two. A null map yields the empty set.
                    Map map3 = (Map) galleryViewModel.combinedMedia.getValue();
                    Collection values;
                    Set trashedMedia;
                    if (map3 != null && (values = map3.values()) != null) {
                        ArrayList trashedList = new ArrayList();
                        for (Object obj : values) {
                            if (((MediaEntry) obj).getData().isTrashed) {
                                trashedList.add(obj);
                            }
                        }
                        trashedMedia = CollectionsKt.toSet(trashedList);
                    } else {
                        trashedMedia = EmptySet.INSTANCE;
                    }
                    // With nothing trashed there is no confirmation and no analytics event.
                    if (!trashedMedia.isEmpty()) {
                        DispatchHolder callback = new DispatchHolder(13, this);
                        MediaActions.confirmDelete(
                                (MediaStoreRequester) this.cache,
                                gridFragment,
                                trashedMedia,
                                toolbar,
                                true,
                                callback
                        );

                        // Logged right after confirmDelete is called, not after the user answers.
                        FirebaseAnalytics firebaseAnalytics6 = galleryViewModel.analytics;
                        if (firebaseAnalytics6 != null) {
                            Map emptyParams = MapsKt.emptyMap();
                            AnalyticsLogger.logEvent(
                                    firebaseAnalytics6,
                                    AnalyticsEvent.GRID_EMPTY_TRASH_MENU_ITEM,
                                    emptyParams
                            );
                        }
                    }
                }
                break;

            case R.id.action_trash_info:
                ViewOption viewOption4 = (ViewOption)
                        galleryViewModel.viewOption.getValue();
                if (viewOption4 != null && viewOption4.isTrash()) {
                    // The dialog carries only the trash description message and is built from the
                    // fragment's context, which requireContext demands to be attached.
                    RoundedDialogBuilder roundedDialogBuilder = new RoundedDialogBuilder(
                            gridFragment.requireContext()
                    );

                    DialogParams dialogParams = roundedDialogBuilder.params;
                    dialogParams.message = dialogParams.context.getText(R.string.dialog_trash_description);

                    roundedDialogBuilder.create().show();
                }
                break;

            default:
                // Unrecognised ids fall through here and report the click as not handled.
                menuItemSelected = false;
                break;
        }

        return menuItemSelected;
    }

    @Override
    public final Object getValue() {
        // A null cache means no ViewModel yet; each later call returns the stored instance without
        // touching the producers.
        Object obj = this.cache;
        if (obj == null) {
            // The three producers are invoked only on the first successful call, so store, factory
            // and extras are read as they are at that moment.
            ViewModelStore store = (ViewModelStore) ((Function0) this.target).invoke();
            Factory factory = (Factory) ((Function0) this.source).invoke();
            CreationExtras extras = (CreationExtras) ((Function0) this.provider).invoke();

            Intrinsics.checkNotNullParameter(store, "store");
            Intrinsics.checkNotNullParameter(factory, "factory");
            Intrinsics.checkNotNullParameter(extras, "extras");

            ViewModelProvider modelProviderHelper = new ViewModelProvider(
                    store, factory, extras
            );

            KClass viewModelClass = (KClass) this.component;

            // A null qualified name makes this throw before cache is set, so the next call tries
            // again from the start.
            String className = AnalyticsLogger.getQualifiedName(viewModelClass);
            if (className == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }

            // Uses the same key prefix as ViewModelProvider's own default key, so lookups of this
            // class without a custom key share this instance in the store.
            String str = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className;
            ViewModel viewModel = modelProviderHelper.get(str, kotlin.jvm.JvmClassMappingKt.getJavaClass(viewModelClass));
            this.cache = viewModel;

            return viewModel;
        }
        return obj;
    }

    @Override
    public final boolean isInitialized() {
        // Becomes true only after getValue has stored a ViewModel.
        return this.cache != null;
    }

    @Override
    public final int getEventTimeCount() {
        // Counts distinct times, since the constructor built the array from a TreeSet.
        return ((long[]) this.target).length;
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        long[] times = (long[]) this.target;
        int index = Util.binarySearchCeil(times, timeUs, false);
        // A result equal to the array length means no event lies past timeUs and is reported as
        // -1; e.g. with times [0, 500, 2000] an index of 3 becomes -1.
        return index >= times.length ? -1 : index;
    }

    @Override
    public final Object get(Class cls) {
        // The key is the unqualified class key, so only a dependency declared for that plain class
        // passes; anything else throws even if the delegate could supply it.
        Qualified key = Qualified.of(cls);
        Set set = (Set) this.component;

        if (set.contains(key)) {
            Object value = ((ComponentContainer) this.cache).get(cls);
            // The container's value for Publisher must be a Publisher, or the cast
            // throws; callers get a new RestrictedPublisher over it on every call, which
            // publishes only the declared events.
            if (!cls.equals(Publisher.class)) {
                return value;
            }

            Publisher publisher = (Publisher)
                    value;
            return new RestrictedPublisher(this.publishedEvents, publisher);
        }

        throw new DependencyException(
                "Attempting to request an undeclared dependency " + cls + "."
        );
    }

    @Override
    public final Object getOne(Qualified key) {
        // Same direct-key check as get, with no Publisher substitution.
        Set set = (Set) this.component;

        if (set.contains(key)) {
            return ((ComponentContainer) this.cache).getOne(key);
        }

        throw new DependencyException(
                "Attempting to request an undeclared dependency " + key + "."
        );
    }

    @Override
    public final Provider getProvider(Qualified key) {
        // Checks the provider keys, a separate set from get's, so a class declared only as a
        // direct dependency cannot be fetched as a Provider here.
        Set set = (Set) this.target;

        if (set.contains(key)) {
            return ((ComponentContainer) this.cache).getProvider(key);
        }

        throw new DependencyException(
                "Attempting to request an undeclared dependency Provider<" + key + ">."
        );
    }

    @Override
    public final long getEventTime(int index) {
        // index must be in [0, getEventTimeCount()); anything else throws
        // ArrayIndexOutOfBoundsException.
        long time = ((long[]) this.target)[index];
        return time;
    }

    @Override
    public List getCues(long timeUs) {
        // Cues are built from the tree in three passes starting at the root's region: image
        // regions active at timeUs, text gathered per region into a TreeMap, then styles applied
        // to that text.
        TtmlNode root = (TtmlNode) this.component;
        ArrayList imageRegions = new ArrayList();

        root.collectImageRegions(timeUs, root.regionId,
                imageRegions
        );

        TreeMap textOutputs = new TreeMap();
        root.collectText(timeUs, false,
                root.regionId, textOutputs
        );
        Map map = (Map) this.source;
        HashMap regions = (HashMap) this.provider;
        root.applyStyles(timeUs, map, regions,
                root.regionId, textOutputs
        );

        // Image cues are added first, then text cues in region-id order, because the TreeMap
        // iterates its keys sorted.
        ArrayList cues = new ArrayList();
        for (Pair pair : (ArrayList<Pair>) imageRegions) {
            Object imageId = pair.second;

            HashMap images = (HashMap) this.cache;
            // An image id with no entry in the image map produces no cue instead of an error.
            String str = (String) images.get(imageId);

            if (str == null) {
                continue;
            }

            // The stored string is Base64 image data, decoded to a Bitmap for the cue.
            byte[] bytes = Base64.decode(str, Base64.DEFAULT);
            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

            TtmlRegion region = (TtmlRegion) regions.get(pair.first);
            // getClass() here only forces a NullPointerException when the region id has no
            // TtmlRegion in the map.
            region.getClass();

            // The image cue takes its line, anchor, position, width, height and vertical type from
            // the region.
            Cue cue = new Cue(null, null, null,
                    decodeByteArray, region.line, 0, region.lineAnchor, region.position, 0, Integer.MIN_VALUE,
                    -3.4028235E38f, region.width, region.height, false, -16777216, region.verticalType, 0.0f);
            cues.add(cue);
        }

        Iterator it = textOutputs.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();

            TtmlRegion region = (TtmlRegion) regions.get(entry.getKey());
            region.getClass();
            Cue.Builder cueBuilder = (Cue.Builder) entry.getValue();

            CharSequence charSequence = cueBuilder.text;
            // The text must be present and must be a SpannableStringBuilder, or the cast below
            // throws.
            charSequence.getClass();

            SpannableStringBuilder spannedString = (SpannableStringBuilder) charSequence;
            // Delete-text spans are cut out with their text before whitespace is normalised, so
            // spaces left on both sides of a removed span are collapsed below.
            DeleteTextSpan[] spans = spannedString.getSpans(0, spannedString.length(), DeleteTextSpan.class);

            for (DeleteTextSpan span : spans) {
                spannedString.replace(
                        spannedString.getSpanStart(span),
                        spannedString.getSpanEnd(span), ""
                );
            }

            // Collapse runs of spaces and trim spaces around the text and its line breaks.
            int length;
            int i;
            // For each space, counts the spaces that follow and deletes them, leaving one; e.g. "a
            // b": at i = 1 length ends at 4, x = 2, delete(1, 3) gives "a b".
            for (i = 0; i < spannedString.length(); ++i) {
                if (spannedString.charAt(i) == ' ') {
                    length = i + 1;
                } else {
                    continue;
                }

                for (int j2 = length; j2 < spannedString.length() &&
                        spannedString.charAt(j2) == ' '; j2++) {
                    length++;
                }

                int x = length - (i + 1);
                if (x > 0) {
                    spannedString.delete(i, i + x);
                }
            }

            // Runs have already been collapsed, so removing one character is enough at each edge
            // and around each line break.
            if (spannedString.length() > 0 && spannedString.charAt(0) == ' ') {
                spannedString.delete(0, 1);
            }

            // Drops the space after each line break, so "a\n b" becomes "a\nb".
            for (length = 0; length < spannedString.length() - 1; length++) {
                if (spannedString.charAt(length) == '\n' && spannedString.charAt(length + 1) == ' ') {
                    spannedString.delete(length + 1, length + 2);
                }
            }

            if (spannedString.length() > 0 && spannedString.charAt(spannedString.length() - 1) == ' ') {
                spannedString.delete(spannedString.length() - 1, spannedString.length());
            }

            // Drops the space before each line break, so "a \nb" becomes "a\nb".
            for (i = 0; i < spannedString.length() - 1; i++) {
                if (spannedString.charAt(i) == ' ' && spannedString.charAt(i + 1) == '\n') {
                    spannedString.delete(i, i + 1);
                }
            }

            // Only one trailing line break is removed; earlier ones stay.
            if (spannedString.length() > 0 && spannedString.charAt(spannedString.length() - 1) == '\n') {
                spannedString.delete(spannedString.length() - 1, spannedString.length());
            }

            // Text cues take their placement and text size from their region, unlike image cues,
            // which carry no text size.
            cueBuilder.line = region.line;
            cueBuilder.lineType = region.lineType;
            cueBuilder.lineAnchor = region.lineAnchor;
            cueBuilder.position = region.position;
            cueBuilder.size = region.width;
            cueBuilder.textSize = region.textSize;
            cueBuilder.textSizeType = region.textSizeType;
            cueBuilder.verticalType = region.verticalType;

            cues.add(cueBuilder.build());
        }
        return cues;
    }

    @Override
    public final Set resolveSet(Qualified key) {
        Set set = (Set) this.provider;

        if (set.contains(key)) {
            return ((ComponentContainer) this.cache).resolveSet(key);
        }

        throw new DependencyException(
                "Attempting to request an undeclared dependency Set<" + key + ">."
        );
    }

    @Override
    public final Provider getClassProvider(Class cls) {
        // Goes through getProvider, so the same provider-key check applies.
        return getProvider(Qualified.of(cls));
    }

    @Override
    public final Deferred resolveDeferred(Qualified key) {
        Set set = (Set) this.source;

        if (set.contains(key)) {
            return ((ComponentContainer) this.cache).resolveDeferred(key);
        }

        throw new DependencyException(
                "Attempting to request an undeclared dependency Deferred<" + key + ">."
        );
    }

    public final Deferred getDeferred(Class cls) {
        // Goes through resolveDeferred, so the deferred-key check applies.
        return resolveDeferred(Qualified.of(cls));
    }

    public final Set getSet(Class cls) {
        // Goes through resolveSet, so the set-key check applies.
        return resolveSet(Qualified.of(cls));
    }

    public GalleryComponent(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer,
            Function0 extrasProducer) {
        // cache is left null, so isInitialized reports false until getValue first succeeds.
        this.component = viewModelClass;
        this.target = storeProducer;
        this.source = factoryProducer;
        this.provider = extrasProducer;
    }

    public GalleryComponent() {
        this.component = new Path();
        this.target = new Path();
        this.source = new Path();
        // getInstance returns the shared ShapeAppearancePathProvider, so every instance built here
        // holds the same one.
        this.provider = ShapeAppearancePathProvider.getInstance();
    }

    /**
     * Restricts the given container to the dependencies declared by the component.
     */
    public GalleryComponent(Component componentSpec, ComponentContainer container) {
        HashSet directKeys = new HashSet();
        HashSet providerKeys = new HashSet();
        HashSet deferredKeys = new HashSet();
        HashSet setKeys = new HashSet();
        HashSet providerSetKeys = new HashSet();
        // Sorts each dependency into one bucket by injection and kind; e.g. injection 1 with kind
        // 0 lands in providerKeys, so getProvider allows it while get throws for it.
        for (Dependency dependency : (Set<Dependency>) componentSpec.dependencies) {
            int injection = dependency.injection;
            boolean direct = injection == 0;
            int kind = dependency.kind;
            Qualified key = dependency.key;
            if (direct) {
                if (kind == 2) {
                    setKeys.add(key);
                    continue;
                }
                directKeys.add(key);
                continue;
            }
            if (injection == 2) {
                deferredKeys.add(key);
                continue;
            }
            if (kind == 2) {
                providerSetKeys.add(key);
                continue;
            }
            providerKeys.add(key);
        }
        // A component that publishes events is always allowed Publisher, which get then
        // returns as a RestrictedPublisher.
        if (!componentSpec.publishedEvents.isEmpty()) {
            directKeys.add(Qualified.of(Publisher.class));
        }
        // Wrapping the sets read-only fixes the declared keys for this container's lifetime.
        this.component = Collections.unmodifiableSet(directKeys);
        this.target = Collections.unmodifiableSet(providerKeys);
        this.source = Collections.unmodifiableSet(deferredKeys);
        this.provider = Collections.unmodifiableSet(setKeys);
        // Provider-set keys are collected but not kept.
        Collections.unmodifiableSet(providerSetKeys);
        this.cache = container;
        // The event set is stored as given and handed to every RestrictedPublisher that get
        // creates.
        this.publishedEvents = componentSpec.publishedEvents;
    }

    /**
     * Collects the event times of the subtitle tree, sorted ascending.
     */
    public GalleryComponent(TtmlNode root, HashMap styles, HashMap regions, HashMap images) {
        this.component = root;
        this.provider = regions;
        this.cache = images;
        // Styles are wrapped read-only; regions and images are kept as passed, so later changes to
        // those maps show up in getCues.
        this.source = Collections.unmodifiableMap(styles);
        // A TreeSet drops duplicate times: {0, 500, 500, 2000} becomes [0, 500, 2000], so
        // getEventTimeCount() counts distinct times.
        TreeSet eventTimes = new TreeSet();
        int index = 0;
        // The TreeSet hands back times in ascending order, so the array is sorted as
        // getNextEventTimeIndex's binary search needs.
        root.collectEventTimes(eventTimes, false);
        long[] times = new long[eventTimes.size()];
        Iterator iterator = eventTimes.iterator();
        while (iterator.hasNext()) {
            times[index] = (Long) iterator.next();
            index++;
        }
        this.target = times;
    }
}
