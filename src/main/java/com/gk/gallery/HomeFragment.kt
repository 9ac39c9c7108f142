/*
 * Shows the device's media items as a paged grid with a loading footer. On view creation it asks
 * the view model for the storage files, registers the click handler and the list observer, then
 * builds the grid. Each list the view model emits cancels the previous collectors and starts two
 * new ones: one submits paging data to the adapter, the other shows the shimmer while a refresh is
 * loading. changeSpan changes the column count and rebuilds the adapter and layout manager.
 */
package com.gk.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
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

class HomeFragment : Fragment() {

    lateinit var binding: FragmentTileBinding
    private val viewModel: HomeViewModel by viewModels()
    /**
     * Lazy because requireContext only works once the fragment is attached; it is first touched in
     * onCreateView.
     */
    internal val tileAdapter: TileAdapter by lazy { TileAdapter(requireContext()) }
    private val repoLoadStateAdapter: RepoLoadStateAdapter by lazy {
        // The footer's retry button calls the adapter's retry, which reloads the failed page.
        RepoLoadStateAdapter(tileAdapter::retry)
    }
    /**
     * Column count for the grid; it changes only through changeSpan.
     */
    private var spanCount: Int = Constants.spanCount
    /** The collectors of the newest list, which run while the view lives. */
    private var pagingJob: Job? = null
    private var loadStateJob: Job? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTileBinding.inflate(inflater, container, false)
        initViews()
        setupListener()
        setupAdapter()

        return binding.root
    }

    private fun initViews() {
        viewModel.getStorageFiles()
    }

    /**
     * Runs on every span change, replacing the adapter and layout manager each time.
     */
    private fun setupAdapter() {
        binding.recyclerView.adapter =
            tileAdapter.withLoadStateFooter(repoLoadStateAdapter)
        val layoutManager = GridLayoutManager(requireContext(), spanCount)
        // The first item fills the whole row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0) {
                    // With spanCount 3, position 0 spans 3 columns and every other position spans
                    // 1.
                    layoutManager.spanCount
                } else {
                    1
                }
            }
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.scheduleLayoutAnimation()
        // Clears recycled views so none built under the previous span are reused.
        binding.recyclerView.recycledViewPool.clear()
        tileAdapter.changeSpan(spanCount)
        repoLoadStateAdapter.changeSpan(spanCount)
    }

    fun changeSpan() {
        spanCount = spanCount.increaseSpanCount()
        setupAdapter()
    }

    private fun setupListener() {
        tileAdapter.onItemClick { _, _ ->
            if (Utils.checkDefaultInterval()) {
                AdNetwork.loadBannerAd(
                    requireContext(),
                    (activity as MainActivity).binding.appBarMain.bannerAd
                )
                AdNetwork.loadInterstitialAd(requireActivity())
            }
        }
        viewModel.mediaItems.observe(viewLifecycleOwner) { files ->
            pagingFlowObserver(files)
        }
    }

    private fun pagingFlowObserver(files: List<ImageModel>) {
        // Without this cancel, collectors for an older list would keep submitting to the same
        // adapter.
        pagingJob?.cancel()
        pagingJob = viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest abandons work on an older PagingData as soon as a newer one arrives.
            viewModel.callPagingSource(files).collectLatest {
                tileAdapter.submitData(lifecycle, it)
                binding.recyclerView.scheduleLayoutAnimation()
            }
        }
        loadStateJob?.cancel()
        loadStateJob = viewLifecycleOwner.lifecycleScope.launch {
            tileAdapter.loadStateFlow.collectLatest {
                // The shimmer is hidden once refresh reaches NotLoading or Error.
                binding.shimmerFrameLayout.root.isVisible = it.refresh is LoadState.Loading
            }
        }
    }
}
