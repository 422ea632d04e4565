/*
 * Serves meeting pager pages that a ScenePagerGenerator builds from the current PoolStateParams,
 * and caches one MeetingPagerItem per page index. The count, first page, footer page and pool
 * state are rebuilt from the generator on every read and are not cached. getPagerItem builds an
 * item and merges it into the cached entry for that index. getPagerItems reads only the cache, so
 * its pages have content only for indexes already passed through getPagerItem. setParams has to
 * run first, because every generator call reads combineParams.
 */
package app.pager

import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import com.qualatec.rtc.meeting.application.pool.state.video.PagerProvider
import pool2.PoolStateParams
import pool2.ScenePagerGenerator

open class CachedPagerState<V : Any> : PagerProvider<V>() {
    /**
     * Must be set through setParams before count, pages or poolState are read.
     */
    lateinit var combineParams: PoolStateParams<V>
    /**
     * Defaults to a fresh generator; setParams replaces it, or resets it to a new one when no
     * argument is given.
     */
    var poolStatManager: ScenePagerGenerator<V> =
        ScenePagerGenerator()

    fun setParams(
        combineParams: PoolStateParams<V>,
        poolStatManager: ScenePagerGenerator<V> = ScenePagerGenerator()
    ): CachedPagerState<V> {
        this.combineParams = combineParams
        this.poolStatManager = poolStatManager
        return this
    }

    /**
     * Nothing removes single entries, so indexes beyond a shrunken count stay cached until
     * clearPages runs.
     */
    private val pageMap: MutableMap<Int, MeetingPagerItem<V>> = mutableMapOf()
    override fun getPagerItems(): List<MeetingPagerItem<V>> {
        val list = mutableListOf<MeetingPagerItem<V>>()
        // Example: with count 3 this returns cached pages 0, 1 and 2, and creates blank
        // placeholders for any index not yet fetched.
        for (i in 0 until count) {
            list.add(getPage(i))
        }
        return list
    }

    override fun getPagerItem(index: Int): MeetingPagerItem<V> {
        val item = poolStatManager.createPagerItem(combineParams, index)

        // A null result from the generator is cached as a blank page, so the index still gets an
        // entry.
        return putPage(index, item ?: MeetingPagerItem())
    }

    override fun getPageCount(): Int {
        return count
    }

    open val firstPage: MeetingPagerItem<V>
        get() {
            // Built directly from the generator, bypassing and not updating the page cache.
            return poolStatManager.createPagerItem(combineParams,0) ?: MeetingPagerItem()
        }
    val count: Int
        get() = poolStatManager.getItemCount(combineParams)
    /** The picture-in-picture window's page; null for scenes that have none. */
    open val footerPage: MeetingPagerItem<V>?
        get() {
            return poolStatManager.createEmptyPagerItem(combineParams)
        }


    open val poolState: MeetingUserItem<V>
        get() = poolStatManager.getPoolState(combineParams)


    fun getPage(index: Int): MeetingPagerItem<V> {
        if (!pageMap.containsKey(index)) {
            pageMap[index] = MeetingPagerItem()
        }
        // The entry is guaranteed to exist at this point, so the non-null assertion cannot fail.
        return pageMap[index]!!
    }


    open fun clearPages() {
        pageMap.clear()
    }

    // Merges the new item into an already cached page, or caches it as is.
    fun putPage(index: Int, pagerItem: MeetingPagerItem<V>): MeetingPagerItem<V> {
        if (pageMap.containsKey(index))
            // The result of copyFrom becomes the stored entry for this index.
            pageMap[index] = pageMap[index]!!.copyFrom(pagerItem)
        else pageMap[index] = pagerItem

        return pageMap[index]!!
    }
}
