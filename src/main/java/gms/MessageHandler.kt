/*
 * Routes Handler messages by which. 0 cancels a timed-out snackbar record, and 1 unbinds idle
 * service connections or reports bind timeouts. 2 completes an async inflation of the folders
 * sheet and wires its binding, grid and observers. Any other value drives a frame loader. target
 * is cast to the type each branch expects, so which and target must be paired to match or the cast
 * throws. At the end of a completed wiring, the inflation branch clears the request and puts it
 * back in the inflater thread's pool.
 */
package gms

import android.content.ComponentName
import android.os.Handler
import android.os.Message
import android.util.Log
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import app.holder.TripleHolder
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.lanronex.galleryx.R
import com.lanronex.galleryx.gallery.grid.FoldersDialogFragment
import com.google.android.gms.common.internal.Preconditions
import connection.ServiceConfig
import connection.ServiceConnectionHolder
import connection.ServiceSupervisor
import app.gallery.grid.FolderAdapter
import app.gallery.grid.FolderDialogCallback
import app.gallery.grid.FolderEditToggleListener
import gif.FrameLoader
import gif.FrameTarget
import inflate.InflateRequest
import layouts.AsyncInflater
import app.photo.PhotoThumbnailLoader
import app.gallery.dao.DispatchHolder
import common.FoldersDialogBinding
import ui.SnackbarQueue
import app.nav.setVisible
import app.gallery.media.FilterOption
import app.gallery.media.ObserverAdapter
import app.gallery.media.ViewMode
import kotlin.math.roundToInt

// Handles messages for one of several targets, chosen by [which].
class MessageHandler(val which: Int, val target: Any) : Handler.Callback {

    /**
     * what 0 unbinds and drops a connection that has no clients left. what 1 reports a connection
     * whose bind callback never arrived. Both hold the connections map's monitor for the whole
     * step.
     */
    private fun handleServiceMessage(message: Message): Boolean {
        when (message.what) {
            0 -> {
                val supervisor = target as ServiceSupervisor
                synchronized(supervisor.connections) {
                    val key = message.obj as ServiceConfig
                    val serviceConnection = supervisor.connections[key] as ServiceConnectionHolder?
                    if (serviceConnection != null && serviceConnection.clients.isEmpty()) {
                        // Only a bound connection needs unbinding; an unbound one with no clients
                        // is just removed from the map.
                        if (serviceConnection.bound) {
                            val config = serviceConnection.config
                            // Drops any pending what 1 timeout for this config, since the bind it
                            // watches is being torn down.
                            serviceConnection.supervisor.handler.removeMessages(1, config)
                            val owner = serviceConnection.supervisor
                            owner.tracker.unbindService(owner.context, serviceConnection)
                            serviceConnection.bound = false
                            // The what 1 branch acts only when state is 3, so a connection set to
                            // 2 here no longer matches it.
                            serviceConnection.state = 2
                        }
                        supervisor.connections.remove(key)
                    }
                }
                return true
            }
            1 -> {
                val supervisor = target as ServiceSupervisor
                synchronized(supervisor.connections) {
                    val key = message.obj as ServiceConfig
                    val serviceConnection = supervisor.connections[key] as ServiceConnectionHolder?
                    if (serviceConnection != null && serviceConnection.state == 3) {
                        // A connection still in state 3 when the timeout fires is treated as
                        // disconnected. The fresh Exception only gives the log a stack trace.
                        Log.e(
                            "GmsClientSupervisor",
                            "Timeout waiting for ServiceConnection callback $key",
                            Exception()
                        )
                        var componentName = serviceConnection.componentName
                        // With no known component, a name is built from the config's package with
                        // class "unknown", so onServiceDisconnected still gets a non-null
                        // ComponentName. checkNotNull throws if the package is null.
                        if (componentName == null) {
                            val packageName = key.packageName
                            Preconditions.checkNotNull(packageName)
                            componentName = ComponentName(packageName, "unknown")
                        }
                        serviceConnection.onServiceDisconnected(componentName)
                    }
                }
                return true
            }
            else -> {
                // Returning false lets the Handler's own handleMessage see any other what value.
                return false
            }
        }
    }

    /**
     * The record is cancelled with the timeout dismiss event only while it is still the current or
     * next one; a record already replaced is ignored. Returns true either way, so the message
     * counts as handled.
     */
    private fun handleSnackbarTimeout(message: Message): Boolean {
        val queue = target as SnackbarQueue
        val record = message.obj as CallbackRecord
        synchronized(queue.lock) {
            if (queue.currentRecord === record || queue.nextRecord === record) {
                queue.cancelRecord(record, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT)
            }
        }
        return true
    }

    /**
     * For which 0, any what other than 0 is left unhandled.
     */
    override fun handleMessage(msg: Message): Boolean {
        return when (which) {
            0 -> if (msg.what == 0) handleSnackbarTimeout(msg) else false
            1 -> handleServiceMessage(msg)
            2 -> {
                // A request that arrives without a view is inflated here with attachToRoot false.
                // The parent then only supplies layout params, and the view is attached by hand
                // below.
                val request = msg.obj as InflateRequest
                val asyncInflater = target as AsyncInflater
                if (request.view == null) {
                    request.view = asyncInflater.inflater
                        .inflate(request.layoutId, request.parent, false)
                }
                // callback must be set on the request, and view must be set after the step above;
                // !! throws otherwise.
                val callback = request.callback!!
                val view = request.view!!
                // second is the FrameLayout that takes the content, and third is the progress bar
                // hidden once the content is in.
                val contentBinding = callback.contentBinding as TripleHolder
                val foldersDialogFragment = callback.fragment as FoldersDialogFragment
                // A sheet closed before its content came takes none of it.
                if (foldersDialogFragment.view == null) return true
                (contentBinding.second as FrameLayout).addView(view)
                setVisible(contentBinding.third as ProgressBar, false)
                // Each required child is looked up by ID, and a missing one throws with its
                // resource name. filter_all, filter_images and filter_videos are only checked for
                // presence and are not kept in the binding.
                val doneButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.folders_done_button)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.folders_done_button)))
                val editButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.folders_edit_button)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.folders_edit_button)))
                val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.folders_list)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.folders_list)))
                ViewBindings.findChildViewById<MaterialButton>(view, R.id.filter_all)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.filter_all)))
                ViewBindings.findChildViewById<MaterialButton>(view, R.id.filter_images)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.filter_images)))
                val toggleGroup = ViewBindings.findChildViewById<MaterialButtonToggleGroup>(view, R.id.filter_toggle_group)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.filter_toggle_group)))
                ViewBindings.findChildViewById<MaterialButton>(view, R.id.filter_videos)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.filter_videos)))
                val emptyText = ViewBindings.findChildViewById<TextView>(view, R.id.folders_empty_text)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.folders_empty_text)))
                // The inflated root must be a LinearLayout
                view as LinearLayout
                // binding must be assigned before the steps below, which read it through
                // binding!!.
                foldersDialogFragment.binding =
                    FoldersDialogBinding(doneButton, editButton, recycler, toggleGroup, emptyText)
                val folderAdapter = FolderAdapter(
                    foldersDialogFragment.viewModel,
                    PhotoThumbnailLoader(foldersDialogFragment.requireContext(), foldersDialogFragment.requestManager.value, ViewMode.GRID)
                )
                folderAdapter.callbacks = DispatchHolder(12, foldersDialogFragment)
                recycler.adapter = folderAdapter
                val context = foldersDialogFragment.requireContext()
                val dm = foldersDialogFragment.requireContext().resources.displayMetrics
                val density = dm.ydpi * 1.0f
                // One column per inch of screen width, kept between 3 and 12
                val spans = (dm.widthPixels / density).roundToInt().coerceIn(3, 12)
                recycler.layoutManager = GridLayoutManager(context, spans)
                (recycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                // Both buttons use one listener class, told apart by the second argument, 0 or 1.
                foldersDialogFragment.binding!!.editButton.setOnClickListener(
                    FolderEditToggleListener(foldersDialogFragment, 0)
                )
                foldersDialogFragment.binding!!.doneButton.setOnClickListener(
                    FolderEditToggleListener(foldersDialogFragment, 1)
                )
                // The current filter's button is checked before toggleListener is added further
                // down, so this initial check never reaches that listener.
                val current = foldersDialogFragment.viewModel.mediaFilter.value as FilterOption?
                if (current != null) {
                    val bind = foldersDialogFragment.binding
                    if (bind != null) {
                        bind.toggleGroup.check(current.buttonId)
                    }
                }
                foldersDialogFragment.updateEmptyState()
                // Each observer is tied to viewLifecycleOwner, so it stops once the sheet's view
                // is destroyed.
                foldersDialogFragment.viewModel.combinedBuckets.observe(
                    foldersDialogFragment.viewLifecycleOwner,
                    ObserverAdapter(4, FolderDialogCallback(foldersDialogFragment, 0))
                )
                foldersDialogFragment.viewModel.mediaFilter.observe(
                    foldersDialogFragment.viewLifecycleOwner,
                    ObserverAdapter(4, FolderDialogCallback(foldersDialogFragment, 1))
                )
                foldersDialogFragment.binding!!.toggleGroup
                    .addOnButtonCheckedListener(foldersDialogFragment.toggleListener)
                foldersDialogFragment.viewModel.loadState.observe(
                    foldersDialogFragment.viewLifecycleOwner,
                    ObserverAdapter(4, FolderDialogCallback(foldersDialogFragment, 2))
                )
                // Nulling the fields leaves the pooled request holding no view, parent or
                // callback.
                val worker = asyncInflater.inflateThread
                // Clear the request before handing it back to the pool
                request.callback = null
                request.owner = null
                request.parent = null
                request.layoutId = 0
                request.view = null
                // releaseUnique throws IllegalStateException if this same request is already
                // pooled, and drops it when the pool is full.
                worker.pool.releaseUnique(request)
                true
            }
            else -> {
                // what 1 passes a ready frame on and reports it handled. what 2 clears the target
                // from the request manager but returns false, so the Handler's own handleMessage
                // also sees it.
                val frameLoader = target as FrameLoader
                when (msg.what) {
                    1 -> {
                        val frameTarget = msg.obj as FrameTarget
                        frameLoader.onFrameReady(frameTarget)
                        true
                    }
                    2 -> {
                        val frameTarget = msg.obj as FrameTarget
                        frameLoader.requestManager.clear(frameTarget)
                        false
                    }
                    else -> false
                }
            }
        }
    }
}
