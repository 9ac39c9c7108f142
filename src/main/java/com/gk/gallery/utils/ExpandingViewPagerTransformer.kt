package com.gk.gallery.utils

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.min

/**
 * The centred page is shown full size; its neighbours shrink as they move away, so the page
 * coming to the centre expands.
 */
class ExpandingViewPagerTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val scale = 1f - SCALE_LOSS * min(abs(position), 1f)
        page.scaleX = scale
        page.scaleY = scale
    }

    companion object {
        private const val SCALE_LOSS = 0.2f
    }
}
