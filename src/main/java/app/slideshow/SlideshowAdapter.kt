/*
 * Supplies the slideshow's photo pages to a RecyclerView. Each adapter position goes through
 * positionMapper before items are read. getItemCount uses the raw items size, so the mapper must
 * turn every position from 0 up to that size into a valid index. Binding does the following: sets
 * the zoom controller's view size, loads the photo with Glide into the holder's image view, tags
 * the item view, and records the holder by position. Recycling undoes this by clearing the load,
 * resetting zoom, clearing the four fade edges and dropping the holder from the map.
 */
package app.slideshow

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Size
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.export.TouchListener
import app.media.model.PhotoEntry
import app.photo.LoadListener
import app.photo.PhotoThumbnailLoader
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.signature.ObjectKey
import com.lanronex.galleryx.R
import flow.core.DispatchHandler

class SlideshowAdapter(
    @JvmField val viewModel: SlideshowViewModel,
    private val imageLoader: PhotoThumbnailLoader,
    private val listener: TouchListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holders are keyed by the position they were last bound at; rebinding a position replaces its
     * entry.
     */
    private val holders = LinkedHashMap<Int, EdgeGradientViewHolder>()

    init {
        viewModel.items.size
    }

    // Maps an adapter position to an index in the view model's items
    @JvmField
    var positionMapper: (Int) -> Int = { it }

    override fun getItemCount(): Int {
        return viewModel.items.size
    }

    override fun getItemId(position: Int): Long {
        val mediaEntry = viewModel.items.get(positionMapper(position))
        // The id comes from the photo's URI, so an item keeps its id when positionMapper moves it.
        return mediaEntry.data.uri.hashCode().toLong()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val edgeGradientViewHolder = viewHolder as EdgeGradientViewHolder
        val mediaEntry = viewModel.items.get(positionMapper(position))
        // Any item that is not a PhotoEntry makes this cast throw.
        val mediaData = (mediaEntry as PhotoEntry).data
        val photoSize = Size(mediaData.width, mediaData.height)
        edgeGradientViewHolder.zoomController.viewSize = photoSize
        val dispatchHandler = DispatchHandler(3, edgeGradientViewHolder)
        val thumbnailLoader = edgeGradientViewHolder.imageLoader
        val imageView = edgeGradientViewHolder.imageView

        // The modification time is the signature, so an edited photo is not served from cache
        thumbnailLoader.requestManager.load(mediaData.uri).fitCenter()
            .signature(ObjectKey(mediaData.dateModified?.toEpochMilli() ?: 0L))
            .listener(LoadListener("photo", dispatchHandler) as RequestListener<Drawable>)
            .into(imageView)

        // The tag stores the absolute adapter position, which can differ from the position
        // argument.
        edgeGradientViewHolder.itemView.setTag(R.id.viewer_top_inset, Integer.valueOf(edgeGradientViewHolder.absoluteAdapterPosition))
        holders.put(position, edgeGradientViewHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EdgeGradientViewHolder(parent, imageLoader, viewModel, listener)
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        val edgeGradientViewHolder = viewHolder as EdgeGradientViewHolder
        edgeGradientViewHolder.imageLoader.clear(edgeGradientViewHolder.imageView)
        val zoomController = edgeGradientViewHolder.zoomController
        zoomController.reset()
        zoomController.viewSize = null
        // The edge views are reset to transparent so a reused view does not show the previous
        // photo's gradients.
        val findEdgeView = FadeEdge.LEFT.findEdgeView(edgeGradientViewHolder.itemView)
        findEdgeView.setBackgroundColor(Color.TRANSPARENT)
        val findEdgeView2 = FadeEdge.TOP.findEdgeView(edgeGradientViewHolder.itemView)
        findEdgeView2.setBackgroundColor(Color.TRANSPARENT)
        val findEdgeView3 = FadeEdge.RIGHT.findEdgeView(edgeGradientViewHolder.itemView)
        findEdgeView3.setBackgroundColor(Color.TRANSPARENT)
        val findEdgeView4 = FadeEdge.BOTTOM.findEdgeView(edgeGradientViewHolder.itemView)
        findEdgeView4.setBackgroundColor(Color.TRANSPARENT)
        // Removal goes by value because the recycled holder does not carry the map key it was
        // stored under.
        holders.values.remove(edgeGradientViewHolder)
    }

}
