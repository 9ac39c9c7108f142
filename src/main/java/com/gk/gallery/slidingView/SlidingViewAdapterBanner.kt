/*
 * A ViewPager adapter for promo banners built from a list of RemoteConfigDto items. Each page
 * shows a title, uses the lyrics field as its subtitle, loads a remote image and opens an app when
 * the image is tapped. A page's root view is also its key. Nothing is saved or restored across
 * state changes. updateData swaps in a new list, and because getItemPosition returns
 * POSITION_NONE, every page is rebuilt for that list.
 */
package com.gk.gallery.slidingView

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.request.RequestOptions
import com.gk.gallery.R
import com.gk.gallery.databinding.ListSlidingViewBannerBinding
import com.gk.gallery.model.RemoteConfigDto
import com.gk.gallery.utils.loadImage
import com.gk.gallery.utils.openPlayStore

class SlidingViewAdapterBanner(private val context: Context, private var urls: List<RemoteConfigDto>) :
    PagerAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    private lateinit var binding: ListSlidingViewBannerBinding

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        binding = ListSlidingViewBannerBinding.inflate(inflater, view, false)

        binding.tvPromoTitle.text = urls[position].title

        binding.tvPromoSubTitle.text = urls[position].lyrics

        val options = RequestOptions().placeholder(R.drawable.ic_image_shimmer)
        binding.imgPromoBanner.loadImage(context, urls[position].imgUrl, options)
        // Taken with the page, so a tap opens the app that this page shows. An installed app is
        // launched, otherwise its store page opens.
        val appPackage = urls[position].appPackage.toString()
        binding.imgPromoBanner.setOnClickListener {
            // Returns null when no launchable activity exists for the package. The store fallback
            // then casts the context to Activity, which throws for any other context.
            val tryForLaunch = context.packageManager.getLaunchIntentForPackage(appPackage)
            if (tryForLaunch != null) {
                context.startActivity(tryForLaunch)
            } else {
                (context as Activity).openPlayStore(appPackage)
            }
        }
        view.addView(binding.root, 0)
        return binding.root
    }

    /**
     * Because saveState returns null and restoreState does nothing, the pager keeps no adapter
     * state, so pages always come from the current urls.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

    override fun saveState(): Parcelable? {
        return null
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        container.removeView(view)
    }

    override fun getCount(): Int {
        return urls.size
    }

    /**
     * Pages are built anew after updateData, so each shows its item of the new list.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    /**
     * After the list is replaced, getCount follows the new size, and notifyDataSetChanged drops
     * and rebuilds every page.
     */
    fun updateData(urls: List<RemoteConfigDto>) {
        this.urls = urls
        notifyDataSetChanged()
    }
}
