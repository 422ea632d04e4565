/*
 * Pages one BroadcastListInfoFragment per TopNavigationBean in a ViewPager2. Each page's item id
 * is its org code's hashCode, and containsItem uses the same hash to tell the pager which existing
 * pages remain valid. Created fragments are cached by org code, so returning to a page with a
 * known org code reuses its fragment instead of building a new one.
 */
package com.qualatec.im.broadcast.adapter

import android.util.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.qualatec.im.broadcast.ui.BroadcastListInfoFragment
import com.qualatec.im.cache.TopNavigationBean

class OrgBroadcastListAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    val navigationBeans = ArrayList<TopNavigationBean>()
    private val fragmentCache: ArrayMap<String,Fragment> = ArrayMap(8)

    init {
        navigationBeans.clear()
    }

    fun getOrgCodeId(topNavigationBean: TopNavigationBean): Long {
        var id :Long
        // A null or empty org code maps to -1. For example, "A" maps to 65.
        topNavigationBean.orgCode?.takeIf { it.isNotEmpty() }?.let {
            id = it.hashCode().toLong()
        } ?: let {
            id = -1
        }
        return id
    }

    fun createFragmentForBean(topNavigationBean: TopNavigationBean): Fragment {
        val broadcastListInfoFragment = BroadcastListInfoFragment.newInstance(topNavigationBean)
        // Caching by org code lets createFragment hand back the same instance for that code later.
        fragmentCache.put(topNavigationBean.orgCode, broadcastListInfoFragment)
        return broadcastListInfoFragment
    }

    override fun containsItem(itemId: Long): Boolean {
        if (navigationBeans.isEmpty()) {
            return false
        }
        navigationBeans.forEach {
            // Beans without an org code never match, so a page with id -1 is never reported as
            // contained.
            if (!it.orgCode.isNullOrEmpty() && it.orgCode.hashCode().toLong() == itemId) {
                return true
            }
        }
        return false
    }

    override fun createFragment(position: Int): Fragment {
        val topNavigationBean = navigationBeans[position]
        var fragment = fragmentCache[topNavigationBean.orgCode]
        if (fragment == null) {
            fragment = createFragmentForBean(topNavigationBean)
        }
        return fragment!!
    }

    override fun getItemCount() = navigationBeans.size

    override fun getItemId(position: Int): Long {
        if (navigationBeans.isEmpty()) {
            return -1L
        }
        return getOrgCodeId(navigationBeans[position])
    }

    fun setDataList(navigationBeans: List<TopNavigationBean>) {
        // Replaces the beans without notifying. The caller must trigger the pager update.
        this.navigationBeans.clear()
        this.navigationBeans.addAll(navigationBeans)

    }
}
