/*
 * Shows the saved images in a paged grid whose column count the user can step through with
 * changeSpan. On view creation and on every resume it asks the view model to reload the saved
 * list. Each list arriving through LiveData cancels the previous collection job, starts collecting
 * a new paged flow into the tile adapter, and toggles the empty-state layout. A span change
 * rebuilds the adapter and grid layout manager and pushes the new span into both adapters.
 */
package com.gk.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.gk.gallery.adapter.RepoLoadStateAdapter
import com.gk.gallery.adapter.TileAdapter
import com.gk.gallery.databinding.FragmentTileBinding
import com.gk.gallery.model.ImageModel
import com.gk.gallery.utils.AdNetwork
import com.gk.gallery.utils.Constants
import com.gk.gallery.utils.Utils
import com.gk.gallery.utils.increaseSpanCount
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SavedFragment : Fragment() {

    private lateinit var binding: FragmentTileBinding

    private val viewModel: SavedViewModel by viewModels()
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    internal val tileAdapter by lazy { TileAdapter(requireContext()) }
    /**
     * The footer's retry button delegates to the tile adapter's retry.
     */
    private val repoLoadStateAdapter by lazy { RepoLoadStateAdapter(tileAdapter::retry) }
    /**
     * Lives on the fragment rather than the view, so a re-created view keeps the last chosen span.
     */
    private var spanCount = Constants.spanCount
    /** Collects the newest list's pages while the view lives. */
    private var pagingJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must come first, since the three setup calls below all read binding.
        binding = FragmentTileBinding.inflate(inflater, container, false)
        initViews()
        setupListener()
        setupAdapter()
        return binding.root
    }

    private fun initViews() {
        binding.shimmerFrameLayout.root.visibility = View.GONE
        // The list is posted, so it reaches the observer registered in setupListener later;
        // LiveData still delivers it to that late observer.
        viewModel.getSavedImages()
    }

    private fun setupAdapter() {
        binding.recyclerView.adapter =
            tileAdapter.withLoadStateFooter(repoLoadStateAdapter)
        binding.recyclerView.layoutManager =
            GridLayoutManager(requireContext(), spanCount)

        // Drops cached item views laid out for the previous span so they are not reused.
        binding.recyclerView.recycledViewPool.clear()
        tileAdapter.changeSpan(spanCount)
        repoLoadStateAdapter.changeSpan(spanCount)
    }

    fun changeSpan() {
        spanCount = spanCount.increaseSpanCount()
        setupAdapter()
        // Replays the layout animation over the rebuilt grid.
        binding.recyclerView.scheduleLayoutAnimation()
    }

    private fun setupListener() {
        // Item taps refresh the banner and interstitial ads, throttled by the default interval
        tileAdapter.onItemClick { _, _ ->
            if (Utils.checkDefaultInterval()) {
                // Requires the host activity to be MainActivity, since the banner view comes from
                // its binding.
                AdNetwork.loadBannerAd(requireContext(), (activity as MainActivity).binding.appBarMain.bannerAd)
                AdNetwork.loadInterstitialAd(requireActivity())
            }
        }

        viewModel.mediaItems.observe(viewLifecycleOwner) { items ->
            pagingFlowObserver(items)
            // An empty list still builds a pager; only the empty-state layout is shown on top.
            binding.layoutEmpty.root.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun pagingFlowObserver(items: List<ImageModel>) {
        // Every new list builds a fresh Pager, and its data replaces whatever the adapter
        // currently shows; the collector of the list before it stops.
        pagingJob?.cancel()
        // Bound to the view lifecycle, so collection also stops when the view is destroyed.
        pagingJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.callPagingSource(items).collectLatest { pagingData ->
                tileAdapter.submitData(lifecycle, pagingData)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the first display reads the saved list twice: once in
        // onCreateView and once here.
        initViews()
    }

}
