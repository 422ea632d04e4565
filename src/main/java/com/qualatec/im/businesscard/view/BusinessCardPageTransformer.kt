/*
 * Shifts each ViewPager2 page along the pager's axis by 18dp per unit of its position, and mirrors
 * the shift on right-to-left horizontal layouts. transformPage calls findViewPager on every frame
 * to read the pager's orientation.
 */
package com.qualatec.im.businesscard.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.AppContextHolder
import util.ResourceUtils

/**
 * 名片预览的位移动画
 */
class BusinessCardPageTransformer : ViewPager2.PageTransformer {
    /**
     * 找到viewPager.
     */
    fun findViewPager(page: View): ViewPager2 {
        // ViewPager2 holds its pages in an inner RecyclerView, so the page's parent should be that
        // RecyclerView and its grandparent the pager.
        val currentPage = page.parent
        val parent = currentPage.parent
        if (currentPage !is RecyclerView || parent !is ViewPager2) {
            throw IllegalStateException("Expected the page view to be managed by a ViewPager2 instance.")
        }
        return parent
    }

    override fun transformPage(page: View, position: Float) {
        val pager = findViewPager(page)
        // 页面移动距离.
        val offset = AppContextHolder.dp2px(18f) * position
        if (pager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            // Example: position -1 gives -18dp and 0.5 gives 9dp. RTL flips the sign so the shift
            // follows the mirrored page order.
            page.translationX = if (ResourceUtils.isRtlLayout()) -offset else offset
        } else {
            page.translationY = offset
        }
    }
}
