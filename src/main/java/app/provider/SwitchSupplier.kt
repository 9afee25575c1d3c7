/*
 * Builds one of twenty unrelated values or side effects on demand, chosen by the integer kind and
 * computed from a single target object that is cast to whatever type that kind expects. Each call
 * to invoke runs the branch again, so branches with side effects repeat them. The branches cover
 * navigation controller setup, view-model store owners, clearing a grid selection, resetting a
 * slideshow, compiling SQL statements, opening SQLite helpers, checking and registering DataStore
 * files, picking a media date, formatting a video duration, and finding removable storage roots.
 * The file-wide suppression lets the code reach library members that are normally not visible,
 * such as the DataStore active-file set and the framework open-helper internals.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.provider

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.datastore.core.SingleProcessDataStore
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavHostController
import androidx.navigation.NavInflater
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.datastore.core.DataStore
import app.datastore.DataStoreRepository
import app.export.DetailStateProvider
import app.export.DetailStoreProvider
import app.export.DetailValueProvider
import app.export.OwnerAction
import app.gallery.grid.GridFragmentProvider
import app.gallery.grid.GridToolbarController
import app.media.model.MediaEntry
import app.media.model.VideoEntry
import app.slideshow.SlideshowAction
import app.slideshow.SlideshowSupplier
import app.gallery.media2.ExternalStorageProvider
import com.lanronex.galleryx.R
import com.lanronex.galleryx.onboard.PermissionsActivity
import java.time.Instant

/**
 * Shared producer for lazy values and callbacks; [kind] selects which value is built from [target].
 * */
class SwitchSupplier(private val kind: Int, private val target: Any?) : () -> Any? {
    /**
     * Any kind outside 0 to 19 falls through to the removable-storage branch. The caller must pair
     * each kind with a target of the matching type, or resArg fails.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val fragment = resArg<NavHostFragment>()
            // A fragment that is not yet attached has no context, so building the controller at
            // that point throws instead of returning null.
            val context: Context = fragment.context
                ?: throw IllegalStateException(
                    "NavController cannot be created before the fragment is attached"
                )
            // The lifecycle owner and view-model store are attached before any navigator or graph
            // is set, so the back-stack entries created by setGraph already have both.
            NavHostController(context).also { host: NavHostController ->
                host.setLifecycleOwner(fragment)
                host.setViewModelStore(fragment.viewModelStore)
                fragment.run {
                    host.navigatorProvider.addNavigator(
                        DialogFragmentNavigator(requireContext(), childFragmentManager))
                    // Fall back to the default container when the fragment has no usable id
                    val containerId = id.takeUnless { it == 0 || it == View.NO_ID } ?: R.id.nav_host_fragment
                    host.navigatorProvider.addNavigator(
                        FragmentNavigator(requireContext(), childFragmentManager, containerId))

                    /**
                     * Restore the controller's saved navigation state
                     */
                    savedStateRegistry.consumeRestoredStateForKey(
                        "android-support-nav:fragment:navControllerState")?.let { navControllerState ->
                            host.restoreState(navControllerState)
                        }

                    // The provider must return a non-null Bundle, so Bundle.EMPTY stands in when
                    // the controller has no state to save.
                    savedStateRegistry.registerSavedStateProvider(
                        "android-support-nav:fragment:navControllerState") { host.saveState() ?: Bundle.EMPTY }

                    /**
                     * Restore the graph's ID if set
                     */
                    savedStateRegistry.consumeRestoredStateForKey(
                        "android-support-nav:fragment:graphId")?.also { savedInstanceState ->
                            graphId = savedInstanceState.getInt("android-support-nav:fragment:graphId")
                        }

                    // A graph id of 0 is never written, so on restore getInt returns its default
                    // of 0 and the argument path below is used.
                    savedStateRegistry.registerSavedStateProvider(
                        "android-support-nav:fragment:graphId"
                    ) { Bundle().also { outState ->
                            if (graphId != 0)
                                outState.putInt("android-support-nav:fragment:graphId", graphId)
                        } }

                    // A restored graph id takes precedence over the fragment arguments.
                    if (graphId != 0)
                        host.setGraph(host.navInflater.inflate(graphId), null)
                    else {
                        val args = arguments
                        // With no arguments, or no graph key in them, startGraphId is 0 and no
                        // graph is set here.
                        val startGraphId = args?.getInt("android-support-nav:fragment:graphId") ?: 0
                        val startDestinationArgs = args?.getBundle("android-support-nav:fragment:startDestinationArgs")
                        if (startGraphId != 0)
                            host.setGraph(host.navInflater.inflate(startGraphId), startDestinationArgs)
                    }
                }
            }
        }
        // The provider's result is cast, so an object that is not a ViewModelStoreOwner throws
        // ClassCastException here. The same holds for kinds 3, 4 and 7.
        1 -> resArg<DetailStateProvider>().invoke() as ViewModelStoreOwner
        2 -> resArg<OwnerAction>().owner.viewModelStore
        3 -> resArg<DetailValueProvider>().invoke() as ViewModelStoreOwner
        4 -> resArg<GridFragmentProvider>().invoke() as ViewModelStoreOwner
        5 -> {
            // postValue hands the empty list to the main thread, so observers see the cleared
            // selection later and the call works from any thread. Unit is returned as the branch
            // value.
            resArg<GridToolbarController>().gridViewModel.selectedUris.postValue(emptyList<Any>())
            Unit
        }
        6 -> resArg<SlideshowAction>().run {
            restart(); pauseTimer(); fadeSlides(true, null); advanceSlide()
            Unit
        }
        7 -> resArg<SlideshowSupplier>().invoke() as ViewModelStoreOwner
        // The integer resource is widened to Long, so callers receive a Long.
        8 -> resArg<PermissionsActivity>().resources.getInteger(R.integer.infinite).toLong()

        9 -> resArg<SharedSQLiteStatement>().let { statement ->
            val query = statement.createQuery()
            // Both assertions throw when the call runs on the main thread or inside a suspending
            // transaction, before the writable database is opened to compile the query.
            statement.database.run {
                assertNotMainThread()
                assertNotSuspendingTransaction()
                openHelper.writableDatabase.compileStatement(query)
            }
        }

        10 -> resArg<FrameworkSQLiteOpenHelper>().run {
            // A fresh DBRefHolder holding null means no database wrapper is cached yet. The
            // write-ahead-logging flag is applied after construction from the outer helper's
            // setting.
            FrameworkSQLiteOpenHelper.OpenHelper(
                context,
                name,
                FrameworkSQLiteOpenHelper.DBRefHolder(null),
                callback, allowDataLossOnRecovery)
                .apply { setWriteAheadLoggingEnabled(writeAheadLoggingEnabled) }
        }

        // produceFile is called on every invoke. Paths are compared as absolute strings, so two
        // File objects naming the same file count as duplicates, and the check and the add happen
        // under one lock.
        11 -> resArg<SingleProcessDataStore<*>>().produceFile.invoke().also { file ->
            val path = file.absolutePath
            // Only one DataStore may be active per file
            synchronized(SingleProcessDataStore.activeFilesLock) {
                if (SingleProcessDataStore.activeFiles.contains(path))
                    throw IllegalStateException(
                        "There are multiple DataStores active for the same file: $file. You " +
                                "should either maintain your DataStore as a singleton or confirm " +
                                "that there is no two DataStore's active on the same file (by " +
                                "confirming that the scope is cancelled)."
                    )

                SingleProcessDataStore.activeFiles.add(path)
            }
        }

        12 -> SavedStateHandles.getSavedStateHandlesVM(resArg<ViewModelStoreOwner>())

        // takeUnless yields null for a matching extension, so "user.preferences_pb" passes while
        // "user.pb" or a name with no extension throws.
        13 -> (resArg<DetailStoreProvider>().invoke() as java.io.File).also { file ->
            file.extension.takeUnless { ext -> ext == "preferences_pb" }?.let {
                throw IllegalStateException(
                    "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                )
            }
        }

        14 -> DataStoreRepository(resArg<DataStore<Any?>>())
        // The first non-null of date taken, date added and date modified wins. When all are null
        // the epoch instant is returned.
        15 -> resArg<MediaEntry>().data.run { dateTaken ?: dateAdded ?: dateModified ?: Instant.ofEpochMilli(0L) }

        // Milliseconds are truncated to whole seconds. For example, 125_000 ms gives 125 s and
        // "02:05", while 3_725_000 ms gives 3725 s, which reaches the hour form and yields
        // "1:02:05".
        16 -> resArg<VideoEntry>().durationMs.div(1_000).let { it: Long ->
            if (it < 3_600) "%02d:%02d".format(it / 60, it % 60)
            else "%d:%02d:%02d".format(it / 3_600, (it % 3_600) / 60, it % 60)
        }

        // When the entry has no context or its application context is not an Application, the
        // factory receives null for the application.
        17 -> resArg<NavBackStackEntry>().let { entry ->
            // Instantiate the Factory with the same args as the NavBackStackEntry
            SavedStateViewModelFactory(
                entry.context?.applicationContext as? Application, entry, entry.arguments)
        }

        // The inflater uses the controller's own navigator provider, so graphs it inflates resolve
        // against the navigators registered on that controller.
        18 -> resArg<NavHostController>().let { navHost ->
            NavInflater(navHost.context, navHost.navigatorProvider)
        }

        // Only the URI pattern is given; action and MIME type are null.
        19 -> resArg<String>().let { uriString -> NavDeepLink(uriString,null,null) }

        // Roots of removable storage volumes, taken from the app's external files dirs; the null
        // entry of an ejected or unmounted volume is skipped.
        else -> resArg<ExternalStorageProvider>().context.getExternalFilesDirs(null)
            .filterNotNull()
            .filter { file -> Environment.isExternalStorageRemovable(file) }
            .mapNotNull { file ->
                val index = file.absolutePath.indexOf("/Android/data")
                // For "/storage/ABCD-1234/Android/data/pkg/files" this yields
                // "/storage/ABCD-1234". Paths without "/Android/data" are dropped.
                if (index == -1) null else file.absolutePath.substring(0, index)
            }
    }

    /**
     * Because T is reified, the cast is checked at runtime, so a mismatched target throws
     * ClassCastException, and a null target fails for non-null types.
     */
    private inline fun <reified T> resArg(): T = target as T
}
