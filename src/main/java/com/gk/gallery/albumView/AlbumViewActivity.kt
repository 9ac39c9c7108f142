/*
 * Shows the images of one folder in a paged grid. The folder path comes from the intent and is
 * read in setupToolbar before initViews asks the view model for that folder's files. Each list
 * that the view model's mediaItems emits becomes a paging flow, which is submitted to the tile
 * adapter. A shimmer placeholder follows the adapter's refresh state, and an empty layout appears
 * when the list is empty.
 */
package com.gk.gallery.albumView

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.gk.gallery.BaseActivity
import com.gk.gallery.adapter.RepoLoadStateAdapter
import com.gk.gallery.adapter.TileAdapter
import com.gk.gallery.databinding.ActivityAlbumViewBinding
import com.gk.gallery.model.ImageModel
import com.gk.gallery.utils.Constants
import com.gk.gallery.utils.getExtension
import com.gk.gallery.utils.removeNumberAtStart
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AlbumViewActivity : BaseActivity() {

    lateinit var binding: ActivityAlbumViewBinding


    private val viewModel: AlbumViewModel by viewModels()

    private var folderName = ""
    /**
     * The lazy adapter reads folderName only on first access. onCreate calls setupToolbar first,
     * so the adapter gets the value from the intent.
     */
    private val tileAdapter by lazy { TileAdapter(this, folderName) }
    private val repoLoadStateAdapter by lazy { RepoLoadStateAdapter(tileAdapter::retry) }
    private var spanCount = Constants.spanCount

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlbumViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        initViews()
        setupListener()
        setupAdapter()
    }

    private fun setupToolbar() {
        // If the extra is absent, folderName keeps its initial value.
        intent?.getStringExtra("folderName")?.let { folderName = it }

        binding.toolbar.title = folderName.getExtension('/').removeNumberAtStart()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun initViews() {


        /**
         * Initialize the adapter
         * */

        viewModel.getStorageFiles(folderName)
        binding.recyclerView.adapter = tileAdapter.withLoadStateFooter(repoLoadStateAdapter)


    }

    private fun pagingFlowObserver(list: List<ImageModel>) {

        lifecycleScope.launch {
            // collectLatest drops work on an older PagingData as soon as a newer one is emitted.
            viewModel.callPagingSource(list).collectLatest {

                tileAdapter.submitData(lifecycle, it)

            }
        }

        lifecycleScope.launch {
            // The shimmer is visible only while the refresh load is in progress. Append loading
            // and errors are shown by the footer adapter instead.
            tileAdapter.loadStateFlow.collectLatest { loadStates ->
                binding.shimmerFrameLayout.root.visibility =
                    if (loadStates.refresh is LoadState.Loading) View.VISIBLE else View.GONE
            }
        }
    }

    private fun setupListener() {
        viewModel.mediaItems.observe(this) {
            pagingFlowObserver(it)
            binding.layoutEmpty.root.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun setupAdapter() {
        binding.recyclerView.adapter = tileAdapter.withLoadStateFooter(repoLoadStateAdapter)
        // The grid uses spanCount columns, and the same value is passed to both adapters below.
        binding.recyclerView.layoutManager = GridLayoutManager(this, spanCount)

        binding.recyclerView.scheduleLayoutAnimation()
        binding.recyclerView.recycledViewPool.clear()
        tileAdapter.changeSpan(spanCount)
        repoLoadStateAdapter.changeSpan(spanCount)
    }
}
