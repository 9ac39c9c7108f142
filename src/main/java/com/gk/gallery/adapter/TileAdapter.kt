/*
 * Shows paged ImageModel items as grid tiles, each either a folder or a single photo or video, and
 * opens the matching viewer screen when a tile is tapped. PagingDataAdapter compares pages with
 * DIFF_CALLBACK. Binding loads the thumbnail through loadImage and keeps the shimmer visible until
 * the load callback fires. A tap first runs the listener set through onItemClick, then starts
 * AlbumViewActivity or SlidingViewActivity for a result with request code 1. The shared spanCount,
 * set through changeSpan, fixes the tile height.
 */
package com.gk.gallery.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.gk.gallery.R
import com.gk.gallery.albumView.AlbumViewActivity
import com.gk.gallery.databinding.ListPhotoTileBinding
import com.gk.gallery.model.ImageModel
import com.gk.gallery.slidingView.SlidingViewActivity
import com.gk.gallery.utils.getStorageImage
import com.gk.gallery.utils.loadImage
import com.gk.gallery.utils.removeNumberAtStart
import java.io.File

/**
 * context must be an Activity, because the click handler casts it; parentName is prefixed to the
 * folder path passed on.
 */
class TileAdapter(private var context: Context,private var parentName: String = "") :
    PagingDataAdapter<ImageModel, TileAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Defaults to a no-op, so taps still work before a listener is set.
     */
    private var onItemClick: (Int, Any) -> Unit = { _, _ -> }
    private var spanCount: Int = 3

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ImageModel>() {
            // Rows are matched by fileName alone, so two items with the same fileName count as the
            // same row; their contents are then compared with equals.
            override fun areItemsTheSame(oldItem: ImageModel, newItem: ImageModel) =
                oldItem.fileName == newItem.fileName

            override fun areContentsTheSame(oldItem: ImageModel, newItem: ImageModel) =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListPhotoTileBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item, a not-yet-loaded placeholder, binds as a default ImageModel.
        val item = getItem(position) ?: ImageModel()
        holder.binding.apply {
            shimmerFrameLayout.isVisible = true
            // A non-empty folderName marks the tile as a folder; the tap handler makes the same
            // test.
            folderLayout.isVisible = item.folderName.isNotEmpty()
            folderName.text = item.folderName.removeNumberAtStart()
            ivPlayVideo.isVisible = item.isVideoOrGif
            val options: RequestOptions = RequestOptions().placeholder(R.drawable.ic_image_shimmer)
            ivImage.loadImage(context, item.itemPath.getStorageImage(), options) {
                // The callback gets a success flag; on failure the shimmer drawable stays in
                // place, and the shimmer layout is hidden in both cases.
                if (!it) {
                    ivImage.setImageResource(R.drawable.ic_image_shimmer)
                }
                shimmerFrameLayout.isVisible = false
            }
            root.setOnClickListener {
                onItemClick.invoke(position, item)
                // Pairs ivImage with the shared-element name "imageMain" for the transition into
                // the next screen.
                val bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    context as Activity,
                    ivImage,
                    "imageMain"
                ).toBundle()
                val intent = if (item.folderName.isNotEmpty())
                    Intent(context, AlbumViewActivity::class.java)
                else
                    Intent(context, SlidingViewActivity::class.java)

                // For example, parentName "Camera" and folderName "Trips" give "Camera/Trips";
                // with the default empty parentName the result is "/Trips".
                intent.putExtra("folderName", parentName + File.separator + item.folderName)
                // Passes a copy of the items currently loaded in the adapter, not only the tapped
                // one.
                intent.putExtra("urls", ArrayList(snapshot().items))
                // Reads the holder's position at tap time rather than the position captured at
                // bind.
                intent.putExtra("position", holder.absoluteAdapterPosition)
                (context as Activity).startActivityForResult(intent, 1, bundle)
            }
            // Tile height depends on the number of grid columns
            when (spanCount) {
                1 -> ivImage.layoutParams.height =  1200
                2 -> ivImage.layoutParams.height =  700
                3 -> ivImage.layoutParams.height =  450
                else -> ivImage.layoutParams.height =  350
            }
        }
    }

    fun onItemClick(onItemClick: (Int, Any) -> Unit) {
        this.onItemClick = onItemClick
    }

    /**
     * Rebinds every tile so the new height applies everywhere.
     */
    fun changeSpan(spanCount: Int) {
        this.spanCount = spanCount
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ListPhotoTileBinding) :
        RecyclerView.ViewHolder(binding.root)
}
