package app.gallery.grid

import androidx.recyclerview.widget.RecyclerView
import android.util.Size
import android.view.LayoutInflater
import android.view.ViewGroup
import app.layout.LayoutPlanner
import app.photo.PhotoThumbnailLoader
import app.gallery.media2.DateLabelCache
import com.lanronex.galleryx.R
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * View types are 0 photo, 1 video and 2 date header, and getItemViewType() and onCreateViewHolder()
 * must keep the same numbers.
 */
class MediaGridAdapter(
    private val thumbnailLoader: PhotoThumbnailLoader,
    private val gridController: GridController,
    private val layoutPlanner: LayoutPlanner,
    private val dateStringCache: DateLabelCache
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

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

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val layoutInfo = layoutPlanner.getLayoutInfo(position)
        // A position with no layout info binds at 0x0, and headers are always bound at 0x0.
        val thumbSize = layoutInfo?.thumbSize ?: Size(0, 0)

        when (holder) {
            is ImageViewHolder -> holder.bind(item as PhotoThumbnail, thumbSize)
            is ThumbnailViewHolder -> holder.bind(item as VideoThumbnail, thumbSize)
            is DateViewHolder -> holder.bind(item as SectionHeader, Size(0, 0))
            else -> throw UnsupportedOperationException("Unknown viewType: ${holder.itemViewType}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val loader = thumbnailLoader
        val controller = gridController

        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.viewholder_image, parent, false)
                ImageViewHolder(loader, view, controller.viewHolderListener)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.viewholder_video_thumbnail, parent, false)
                ThumbnailViewHolder(loader, view, controller.viewHolderListener)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.viewholder_date, parent, false)
                DateViewHolder(view, dateStringCache, controller.viewHolderListener)
            }
            else -> throw UnsupportedOperationException("Unknown viewType: $viewType")
        }
    }

    /**
     * On recycle, listeners are cleared so the reused view cannot fire for its old item. The
     * holder's entry in the controller's wrappers is dropped, the view is released, and the item
     * reference is cleared last.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is BaseViewHolder) {
            // Listeners live on the image view when the holder has one, otherwise on its root
            // view.
            val view = holder.getImageView() ?: holder.itemView
            view.setOnClickListener(null)
            view.setOnLongClickListener(null)
            
            val info = holder.createInfo()
            val loader = holder.listener
            
            // Forget the bound tile of this holder's item
            val wrappers = (loader.third as GridController).wrappers
            // If the item has no entry, the remove does nothing.
            wrappers.remove(info.item)
            
            GridController.release(info.holder)
            
            holder.recycle()
            holder.item = null
        }
    }
}
