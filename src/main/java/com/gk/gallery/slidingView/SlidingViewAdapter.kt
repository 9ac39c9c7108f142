/*
 * A ViewPager adapter that builds one full-screen page for each ImageModel in the list. Each page
 * shows the item's stored image and a play icon for videos and GIFs, and a tap on the image
 * toggles the host activity's layout. The page's root view serves as its key: instantiateItem adds
 * it to the pager and returns it, and destroyItem removes it again. The context must be a
 * SlidingViewActivity, since the click handler casts it to that type.
 */
package com.gk.gallery.slidingView

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.request.RequestOptions
import com.gk.gallery.R
import com.gk.gallery.databinding.ListSlidingViewBinding
import com.gk.gallery.model.ImageModel
import com.gk.gallery.utils.getStorageImage
import com.gk.gallery.utils.loadImage

class SlidingViewAdapter(
    private val context: Context,
    private val list: List<ImageModel>
) : PagerAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Overwritten by every instantiateItem call, so it only refers to the most recently built
     * page.
     */
    private lateinit var binding: ListSlidingViewBinding

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // A page matches its key only when both are the very same view object.
        return view == obj
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {

        binding = ListSlidingViewBinding.inflate(inflater, view, false)

        binding.ivPlayVideo.visibility = if (list[position].isVideoOrGif) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.ivPlayVideo.setOnClickListener {
        }

        val options = RequestOptions()
            .placeholder(R.drawable.ic_image_shimmer)
            .dontTransform()
        // When the load callback runs, the activity's postponed enter transition is started, so
        // the transition waits until an image is shown.
        binding.ivJpgView.loadImage(
            context,
            list[position].itemPath.getStorageImage(),
            options
        ) {
            (context as FragmentActivity).supportStartPostponedEnterTransition()
        }

        binding.ivJpgView.setOnClickListener {
            (context as SlidingViewActivity).showOrHideLayout()
        }

        view.addView(binding.root, 0)

        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        container.removeView(view)
    }

    override fun getCount(): Int {
        return list.size
    }
}
