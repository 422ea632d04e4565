/*
 * Page transformer that changes nothing, so pages keep the pager's default layout and appearance
 * while scrolling.
 */
package com.qualatec.rtc.meetingkit.widget.viewpager2

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class EmptyPageTransformer : ViewPager2.PageTransformer {

  override fun transformPage(page: View, position: Float) {
    // `position` 表示页面相对于中心页面的位置。
    // -1 表示页面在中心页面的左侧一页，0 表示页面是中心页面，1 表示页面在中心页面的右侧一页。

    // 这里不做任何变换，保持页面原来的样式。
  }
}
