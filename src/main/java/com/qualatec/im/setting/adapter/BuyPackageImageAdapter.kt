/*
 * Pages through BuyPackageEntity images in a ViewPager. Each page is inflated on demand, its
 * imageUrl is loaded with Glide, and an ImageLoadListener updates that page's loading and error
 * views. Because getItemPosition always returns POSITION_NONE, notifyDataSetChanged rebuilds every
 * page.
 */
package com.qualatec.im.setting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewpager.widget.PagerAdapter
import com.qualatec.im.main.R
import com.bumptech.glide.Glide
import com.qualatec.im.setting.entity.BuyPackageEntity

class BuyPackageImageAdapter(val context: Context, list: ArrayList<BuyPackageEntity>) :
        PagerAdapter() {

    val items: MutableList<BuyPackageEntity> = mutableListOf()

    /**
     * Copies the constructor list into items, so later changes to the caller's list do not reach
     * the pager.
     */
    init {
        items.clear()
        items.addAll(list)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = LayoutInflater.from(context).inflate(R.layout.layout_buy_package_image_item, container, false)
        val imageView = itemView.findViewById(R.id.iv_item_image) as ImageView
        val errorLayout = itemView.findViewById(R.id.layout_error) as LinearLayout
        val loadingView = itemView.findViewById(R.id.pb_loading_view) as ProgressBar

        Glide.with(context).load(items[position].imageUrl).listener(ImageLoadListener(errorLayout, loadingView)).into(imageView)
        // The page view is both added to the container and returned as the page key, which
        // isViewFromObject matches by equality and destroyItem removes.
        container.addView(itemView)
        return itemView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

}
