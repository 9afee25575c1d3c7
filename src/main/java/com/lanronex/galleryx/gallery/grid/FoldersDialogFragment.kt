/*
 * Shows the folder list bottom sheet. onCreateView returns a progress-bar placeholder at once and
 * queues the real layout for inflation on a worker thread, with the placeholder root as its
 * parent. binding stays null until something assigns it, so onDestroyView and updateEmptyState
 * both return early without it. onStart expands the sheet, and updateEmptyState swaps the list for
 * a message chosen from the view model's load state.
 */
package com.lanronex.galleryx.gallery.grid

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import callbacks.InflateDoneCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import app.holder.TripleHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanronex.galleryx.R
import common.FoldersDialogBinding
import app.gallery.grid.FolderAdapter
import app.gallery.grid.FolderOptionListener
import app.gallery.grid.HiltFragment
import inflate.InflateRequest
import inflate.InflateWorker
import inflate.PlainInflater
import layouts.AsyncInflater
import app.gallery.media.GalleryViewModel
import app.gallery.media.LoadState
import gms.MessageHandler

class FoldersDialogFragment : HiltFragment() {
    var binding: FoldersDialogBinding? = null

    val viewModel: GalleryViewModel by activityViewModels()
    /**
     * Created on first use and bound to this fragment's lifecycle by Glide.with.
     */
    val requestManager: Lazy<RequestManager> = lazy { Glide.with(this) }

    /**
     * removeOnButtonCheckedListener needs the same instance that was added, so the listener is
     * held in a field.
     */
    val toggleListener = FolderOptionListener(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_folders_dialog_loading, container, false)
        // Fails fast with the resource name if the loading layout lacks its progress bar.
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.progress_bar)
            )
        val root = view as FrameLayout
        val loadingBinding = TripleHolder(root, 5, progressBar)

        // The dialog content is inflated off the main thread while the progress bar is shown.
        val context = requireContext()
        val asyncInflater = AsyncInflater(8)
        val handlerCallback = MessageHandler(2, asyncInflater)
        asyncInflater.inflater = PlainInflater(context)
        asyncInflater.handler = Handler(handlerCallback)
        val worker = InflateWorker.instance
        asyncInflater.inflateThread = worker
        val onInflated = InflateDoneCallback(loadingBinding, 2, this)
        // Reuses a pooled request when one is available; otherwise it builds a new one.
        val request = worker.pool.acquire() as InflateRequest? ?: InflateRequest()
        request.owner = asyncInflater
        request.layoutId = R.layout.fragment_folders_dialog
        request.parent = root
        request.callback = onInflated
        try {
            // An interrupt while enqueuing becomes a RuntimeException, so view creation fails
            // rather than returning a placeholder whose content was never queued.
            worker.queue.put(request)
        } catch (e: InterruptedException) {
            throw RuntimeException("Failed to enqueue async inflate request", e)
        }
        // Returned before inflation finishes, so the placeholder is what shows first.
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A sheet closed before its content was inflated has no binding yet.
        if (binding == null) return

        (binding!!.folderList.adapter as FolderAdapter).callbacks = null
        binding!!.editButton.setOnClickListener(null)
        binding!!.doneButton.setOnClickListener(null)
        binding!!.toggleGroup.removeOnButtonCheckedListener(toggleListener)
        binding = null
    }

    override fun onStart() {
        super.onStart()
        BottomSheetBehavior
            .from(requireView().parent as View)
            .apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed set, hiding the sheet goes straight from expanded to hidden.
                skipCollapsed = true
            }
    }

    fun updateEmptyState() {
        val binding = binding ?: return
        // A null adapter falls through to the else branch and shows the list.
        val adapter = binding.folderList.adapter
        if (adapter != null && adapter.itemCount == 0) {
            binding.folderList.visibility = View.GONE
            // Example: no folders while LOADING or LOADED shows folders_empty; before loading
            // starts, or with no value, it shows folders_unavailable.
            val textRes = when (viewModel.loadState.value as LoadState?) {
                LoadState.LOADING, LoadState.LOADED -> R.string.folders_empty
                LoadState.UNINITIALIZED -> R.string.folders_unavailable
                null -> R.string.folders_unavailable
            }
            binding.emptyText.setText(textRes)
            binding.emptyText.visibility = View.VISIBLE
        } else {
            binding.folderList.visibility = View.VISIBLE
            binding.emptyText.visibility = View.GONE
        }
    }
}
