/*
 * Draws the extra tile that a paged photo grid shows while a page loads or after it fails, reusing
 * the photo tile layout. The paging library creates and binds the holder with the current
 * LoadState. Binding hides the image, folder and play icon, so only the shimmer (Loading) or the
 * retry button (Error) can show; in the NotLoading state the tile is blank. The span count set
 * through changeSpan decides the tile height.
 */
package com.gk.gallery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gk.gallery.databinding.ListPhotoTileBinding

class RepoLoadStateAdapter(
    private val retry: () -> Unit,
    private var spanCount: Int = 3
) : LoadStateAdapter<RepoLoadStateAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        return ViewHolder(
            ListPhotoTileBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        holder.binding.apply {
            ivImage.visibility = View.GONE
            folderLayout.visibility = View.GONE
            ivPlayVideo.visibility = View.GONE
            shimmerFrameLayout.isVisible = loadState is LoadState.Loading
            retry.isVisible = loadState is LoadState.Error
            // Inside apply, the name retry means the binding's button, so the qualified receiver
            // is needed to reach the constructor's retry callback.
            retry.setOnClickListener { this@RepoLoadStateAdapter.retry.invoke() }
            // Tile height depends on the number of grid columns
            when (spanCount) {
                // Heights are raw pixel values; for example, 4 columns falls to the else branch
                // and gives 350 px.
                1 -> ivImage.layoutParams.height =  1200
                2 -> ivImage.layoutParams.height =  700
                3 -> ivImage.layoutParams.height =  450
                else -> ivImage.layoutParams.height =  350
            }
        }
    }

    /**
     * Rebinds every item so each one picks up the new height; call it whenever the grid's column
     * count changes.
     */
    fun changeSpan(spanCount: Int) {
        this.spanCount = spanCount
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ListPhotoTileBinding) :
        RecyclerView.ViewHolder(binding.root)
}
