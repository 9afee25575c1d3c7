package app.gallery.grid

import androidx.recyclerview.widget.RecyclerView.Adapter as G_2
import androidx.recyclerview.widget.RecyclerView.ViewHolder as e0_2
import android.util.Size
import android.view.LayoutInflater
import android.view.ViewGroup
import app.layout.LayoutPlanner
import app.photo.PhotoThumbnailLoader
import app.gallery.media2.DateLabelCache
import app.holder.TripleHolder
import com.lanronex.galleryx.R
import app.gallery.grid.GridController as ThumbnailsController
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * View types are 0 photo, 1 video and 2 date header, and getItemViewType() and onCreateViewHolder()
 * must keep the same numbers.
 */
class MediaGridAdapter(
    private val thumbnailLoader: PhotoThumbnailLoader,
    private val thumbnailsController: ThumbnailsController,
    private val thumbnailSizes: LayoutPlanner,
    private val headerListener: DateLabelCache
) : G_2<e0_2>() {

    @JvmField var items: List<MediaItem> = emptyList()

    /** The fast scrollbar's bubble label of a section's day (TouchListener). */
    @JvmField val labelFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The id is the item's stable id, and positions past the end yield -1.
     */
    override fun getItemId(position: Int): Long {
        if (position >= items.size) return -1L
        return items[position].getStableId()
    }

    override fun getItemViewType(position: Int): Int {
        // There is no else branch, so this compiles only while these three types cover every
        // MediaItem.
        return when (items[position]) {
            is PhotoThumbnail -> 0
            is VideoThumbnail -> 1
            is SectionHeader -> 2
        }
    }

    override fun onBindViewHolder(holder: e0_2, position: Int) {
        val item = items[position]
        val layoutInfo = thumbnailSizes.getLayoutInfo(position)
        // A position with no layout info binds at 0x0, and headers are always bound at 0x0.
        val thumbSize = layoutInfo?.thumbSize ?: Size(0, 0)

        when (holder) {
            is ImageViewHolder -> holder.bind(item as PhotoThumbnail, thumbSize)
            is ThumbnailViewHolder -> holder.bind(item as VideoThumbnail, thumbSize)
            is DateViewHolder -> holder.bind(item as SectionHeader, Size(0, 0))
            else -> throw UnsupportedOperationException("Unknown viewType: ${holder.itemViewType}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): e0_2 {
        val loader = thumbnailLoader
        val gridLoader = thumbnailsController

        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.viewholder_image, parent, false)
                ImageViewHolder(loader, view, gridLoader.viewHolderListener as TripleHolder)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.viewholder_video_thumbnail, parent, false)
                ThumbnailViewHolder(loader, view, gridLoader.viewHolderListener as TripleHolder)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.viewholder_date, parent, false)
                DateViewHolder(view, headerListener, gridLoader.viewHolderListener as TripleHolder)
            }
            else -> throw UnsupportedOperationException("Unknown viewType: $viewType")
        }
    }

    /**
     * On recycle, listeners are cleared so the reused view cannot fire for its old item. The
     * holder's pending request is dropped, the view is released, and the item reference is cleared
     * last.
     */
    override fun onViewRecycled(holder: e0_2) {
        if (holder is BaseViewHolder) {
            // Listeners live on the image view when the holder has one, otherwise on its root
            // view.
            val view = holder.getImageView() ?: holder.itemView
            view.setOnClickListener(null)
            view.setOnLongClickListener(null)
            
            val info = holder.createInfo()
            val loader = holder.listener
            
            // Forget the pending request for this holder's model
            val tagsMap = (loader.third as ThumbnailsController).requests as LinkedHashMap<Any?, Any?>
            // If the model has no pending entry, the remove does nothing.
            tagsMap.remove(info.item)
            
            ThumbnailsController.release(info.holder)
            
            holder.recycle()
            holder.item = null
        }
    }
}
