/*
 * Drives the gallery grid's two toolbars, the normal one and the selection one, from the view
 * models' current page, subtitle and selected uris. g wires click listeners onto both toolbars and
 * h removes them again, so the two calls come in pairs on the lifecycle owner. updateMainToolbar
 * and updateSelectMenu read the current state once and rewrite titles, icons and menu visibility,
 * so they have to be called again whenever that state changes. updateSelectedFavorites changes the
 * in-memory media first, refreshes the select menu, and then writes the favorite flags to the
 * database on an application-wide coroutine scope.
 */
package com.lanronex.galleryx.gallery.grid

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import analytics.logEvent

import com.lanronex.galleryx.R
import com.lanronex.galleryx.common.AnalyticsEvent
import com.lanronex.galleryx.data.room.MediaDatabase
import com.lanronex.galleryx.gallery.GalleryViewModel

import concurrency.ApplicationScope

import favorites.FavoriteEntity

import grid.GridViewModel
import grid.SelectToolbarMenuListener
import grid.ToolbarMenuListener

import kotlinx.coroutines.launch

import media.ImageItem
import media.SelectionState
import media.VideoItem

import pages.PageView
import pages.Subtitle

class ToolbarController(
    private val fragment: Fragment,
    private val rootView: View,
    private val toolbar: Toolbar,
    private val selectToolbar: Toolbar,
    private val galleryViewModel: GalleryViewModel,
    private val gridViewModel: GridViewModel,
    private val selectionState: SelectionState,
    private val recyclerView: RecyclerView,
    private val mediaDatabase: MediaDatabase,
) : DefaultLifecycleObserver {

    private val appContext: Context = fragment.n0()

    // The toolbar's title view is the child TextView showing the current title.
    fun findTitleView(toolbar: Toolbar): TextView? =
        toolbar.children.firstOrNull { it is TextView && it.text == toolbar.title } as TextView?

    override fun g(owner: LifecycleOwner) {
        toolbar.setOnMenuItemClickListener(
            ToolbarMenuListener(
                fragment,
                galleryViewModel,
                toolbar,
                rootView,
                selectionState,
            ),
        )
        // Tapping the title scrolls the grid back to the top; no listener is attached if no title
        // view is found at this point.
        findTitleView(toolbar)?.setOnClickListener {
            recyclerView.smoothScrollToPosition(0)
        }
        selectToolbar.setNavigationOnClickListener {
            // Clearing the selection sets the value to null rather than an empty set, and
            // updateSelectMenu treats null as zero selected.
            gridViewModel.selectedUris.value = null
        }
        selectToolbar.setOnMenuItemClickListener(SelectToolbarMenuListener(this, selectToolbar))
    }

    /**
     * Clears each of the four listeners set in g.
     */
    override fun h(owner: LifecycleOwner) {
        toolbar.setOnMenuItemClickListener(null)
        findTitleView(toolbar)?.setOnClickListener(null)
        selectToolbar.setNavigationOnClickListener(null)
        selectToolbar.setOnMenuItemClickListener(null)
    }

    fun updateSelectMenu() {
        // With three selected uris, for example, 3 picks the plural form and is also passed as the
        // format argument for the title text.
        val count = gridViewModel.selectedUris.value.orEmpty().size
        selectToolbar.title = fragment.resources.getQuantityString(
            R.plurals.select_mode_toolbar_title,
            count,
            count,
        )

        val selection = gridViewModel.selectedItems()
        val hasImage = selection.any { it is ImageItem }
        // A mixed selection counts as unfavorited, so Favorite shows; Unfavorite shows only when
        // every item is already a favorite, which includes an empty selection.
        val hasUnfav = selection.any { !it.media.isFavorite }

        selectToolbar.menu.findItem(R.id.select_toolbar_slideshow).apply {
            isEnabled = hasImage
            // An alpha of 96 out of 255 dims the slideshow icon while it is disabled.
            icon.alpha = if (hasImage) 255 else 96
        }

        // A missing page view is treated as not being trash.
        val isTrash = galleryViewModel.mutablePageView.value?.isTrash() ?: false

        selectToolbar.menu.findItem(R.id.select_toolbar_favorite).isVisible = hasUnfav && !isTrash
        selectToolbar.menu.findItem(R.id.select_toolbar_unfavorite).isVisible = !hasUnfav && !isTrash
        selectToolbar.menu.findItem(R.id.select_toolbar_share).isVisible = !isTrash
        selectToolbar.menu.findItem(R.id.select_toolbar_slideshow).isVisible = !isTrash
        selectToolbar.menu.findItem(R.id.select_toolbar_restore).isVisible = isTrash
    }

    fun updateMainToolbar() {
        // A null page view falls back to RootView, so the root layout of the toolbar is the
        // default.
        val collection = galleryViewModel.mutablePageView.value ?: PageView.RootView
        // A title resource takes precedence over the plain title text.
        val title = collection.titleRes
            ?.let { appContext.getString(it) }
            ?: collection.title
        val style = collection.titleAppearance
        val searchQuery = galleryViewModel.mutableSubtitle.value ?: Subtitle.Default
        val searchQueryText = searchQuery.textRes
            ?.let { appContext.getString(it) }
            .orEmpty()

        toolbar.title = title
        toolbar.setTitleTextAppearance(appContext, style)
        toolbar.subtitle = searchQueryText
        // The subtitle view is found by text, like the title; tapping it resets the subtitle to
        // Default. The analytics event is logged on every call that leaves a non-empty subtitle.
        if (!toolbar.subtitle.isNullOrEmpty()) {
            val subtitleView = toolbar.children.firstOrNull {
                it is TextView && it.text == toolbar.subtitle
            } as TextView?
            subtitleView?.setOnClickListener {
                galleryViewModel.mutableSubtitle.value = Subtitle.Default
            }
            galleryViewModel.analytics?.logEvent(AnalyticsEvent.GRID_SUBTITLE)
        }

        // Any non-root page gets a back arrow that returns to RootView; on the root page the arrow
        // and its listener are removed.
        if (collection != PageView.RootView) {
            toolbar.navigationIcon = ContextCompat.getDrawable(
                toolbar.context,
                R.drawable.ic_baseline_arrow_back_24,
            )
            toolbar.setNavigationOnClickListener {
                galleryViewModel.mutablePageView.value = PageView.RootView
            }
        } else {
            toolbar.navigationIcon = null
            toolbar.setNavigationOnClickListener(null)
        }

        val isTrash = collection.isTrash()
        // The camera item shows only on the root page, and trash pages swap the normal items for
        // the trash info and empty-trash items.
        toolbar.menu.findItem(R.id.toolbar_open_camera).isVisible = collection == PageView.RootView
        toolbar.menu.findItem(R.id.toolbar_slideshow).isVisible = !isTrash
        toolbar.menu.findItem(R.id.toolbar_open_settings).isVisible = !isTrash
        toolbar.menu.findItem(R.id.toolbar_about).isVisible = !isTrash
        toolbar.menu.findItem(R.id.toolbar_trash_info).isVisible = isTrash
        toolbar.menu.findItem(R.id.toolbar_empty_trash).isVisible = isTrash
    }

    fun updateSelectedFavorites(favorite: Boolean) {
        // Returns without changes when nothing is selected or no selected items are resolved.
        val selection = gridViewModel.selectedUris.value ?: return
        val selectedMedia = gridViewModel.selectedItems()
        if (selectedMedia.isEmpty()) {
            return
        }
        val newMedia = selectedMedia.map { media ->
            when (media) {
                is ImageItem -> ImageItem(media.media.copy(isFavorite = favorite))
                is VideoItem -> media.copy(
                    media = media.media.copy(isFavorite = favorite),
                )
            }
        }
        // Memory is updated before the select menu is refreshed, so Favorite and Unfavorite
        // visibility is recomputed against the new flags.
        galleryViewModel.updateMedia(newMedia)
        updateSelectMenu()

        ApplicationScope.scope.launch {
            mediaDatabase.favoriteDao().let { storage ->
                // Update the entries already stored, then insert the remaining selected uris.
                val storedMedia = storage.findByUris(selection)
                // With selection {a, b, c} and only a already stored, a is updated in place and b
                // and c are inserted as new entries carrying the same flag.
                val favoriteUris = storedMedia.map(FavoriteEntity::uri)
                storage.updateFavorite(favoriteUris, favorite)
                val unfavoriteUris = selection - favoriteUris
                unfavoriteUris.map { FavoriteEntity(it, favorite) }.forEach { storage.insert(it) }
            }
        }
    }
}
