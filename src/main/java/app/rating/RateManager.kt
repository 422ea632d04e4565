/*
 * Decides when to show a rating dialog after a call or meeting, using limits fetched from the
 * server and counters kept in ListStore under a per-user key. init builds cacheKey and starts
 * fetchRateLabels, and RateLabelCallback stores the labels, sets a shared finished flag and resets
 * the local counters whenever a remote strategy changes. showFeedback asks shouldShowFeedback,
 * then recordReport raises the local count and remembers the target before the dialog shows. Until
 * init has set cacheKey and the labels have loaded, shouldShowFeedback returns false, and a logout
 * event clears both the key and the flag.
 */
package app.rating

import android.app.Activity
import android.text.TextUtils
import app.App
import stack.ActivityStack
import bus.LiveDataBus
import com.qualatec.protocol.common.CommonProvider
import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.rtc.common.business.rating.bean.FeedBackBean
import com.qualatec.rtc.common.business.rating.bean.Periods
import com.qualatec.rtc.common.business.rating.bean.RateCache
import com.qualatec.rtc.common.business.rating.bean.RateLabelBean
import com.qualatec.rtc.common.business.rating.bean.Strategy
import com.qualatec.rtc.common.library.http.HttpCallback
import java.lang.ref.WeakReference
import rating.FeedBackDialog
import rating.RatingDialog
import rating.remote.RatingRepository
import app.util5.LanguageUtils
import store.ListStore
import store.ReportTimeHelper

object RateManager {

    private val TAG = RateManager::class.java.simpleName

    /**
     * Slot 1 is the one shouldShowFeedback and hasDialogShowing test for a live dialog, while
     * showFeedback writes its RatingDialog into slot 0; weak references let a dismissed dialog be
     * collected.
     */
    val dialogRefs = arrayOfNulls<WeakReference<FeedBackDialog>?>(2)

    /**
     * Per-user ListStore key of the form "rate:<userId>", null until init finds a user and again
     * after logout.
     */
    var cacheKey: String? = null
        private set

    /**
     * Counts label-fetch failures; only init sets it back to zero.
     */
    private var retryCount = 0

    /**
     * The logout value is ignored, so any event on the channel clears the flag and the key, and
     * the next user fetches labels again.
     */
    private fun onAppLogout(logout: Boolean?) {
        setRateLabelFinished(false)
        cacheKey = null
    }

    /**
     * Stored when a request arrives while the slot-1 dialog is still alive; this object only keeps
     * it.
     */
    var pendingFeedback: FeedBackBean? = null

    /**
     * Only the modules "Call" and "Meeting" can yield true; any other module falls through to
     * false.
     */
    fun shouldShowFeedback(fbb: FeedBackBean): Boolean {
        val referenceCall = dialogRefs[1]
        if (referenceCall != null && referenceCall.get() != null) {
            pendingFeedback = fbb
            return false
        }

        if (TextUtils.isEmpty(cacheKey)) {
            return false
        }

        if (!isRateLabelFinished()) {
            return false
        }

        var cache =
            ListStore.getObject(App.app, cacheKey, "rate_cache", RateCache::class.java)
                ?: return false

        // Checked in order: a remote reportRate of 0 or a remote interval of 0 disables the
        // prompt, an interval of -1 always shows it, and a target already rated in this period is
        // refused; otherwise the period resets once it has elapsed, or else the local count must
        // stay below the remote rate.
        if (TextUtils.equals(fbb.module, "Call")) {
            val interval: Long = cache.callRemote!!.reportRate.toLong()
            if (interval == 0L) {
                return false
            }

            val cycle: Long = cache.callRemote!!.reportTimeInterval
            if (cycle == 0L) {
                return false
            }

            if (cycle == -1L) {
                return true
            }

            if (cache.callSet!!.contains(fbb.targetId!!)) {
                return false;
            }

            // callLocal.reportTimeInterval holds the millisecond timestamp recordReport stamped at
            // the first report of the period, so elapsed units are counted from there.
            val cacheInterval = ReportTimeHelper.intervalUnits(cycle)
            if (cacheInterval == 0) {
                return false
            }

            val timeInterval = ReportTimeHelper.unitsBetween(
                cache.callLocal!!.reportTimeInterval,
                System.currentTimeMillis()
            )
            // At the end of the period the count, the start stamp and the rated targets are
            // cleared and persisted, so recordReport stamps a fresh start. Example: cacheInterval
            // 7 and 8 units elapsed returns true even when the local count already equals the
            // remote rate.
            if (timeInterval >= cacheInterval) {
                cache.callLocal!!.reportRate = 0
                cache.callLocal!!.reportTimeInterval = 0L
                cache.callSet!!.clear()
                ListStore.putObject(App.app, cacheKey, "rate_cache", cache)
                return true
            }

            // Example: a remote reportRate of 2 with a local count of 1 shows the dialog, while a
            // local count of 2 does not until the period ends.
            if (cache.callLocal!!
                    .reportRate < cache.callRemote!!.reportRate
            ) {
                return true
            }
        }
        // Same rule as Call, applied to the meeting strategies and meetingSet.
        if (TextUtils.equals(fbb.module, "Meeting")) {
            val interval: Long = cache.meetRemote!!.reportRate.toLong()
            if (interval == 0L) {
                return false
            }

            val cycle: Long = cache.meetRemote!!.reportTimeInterval
            if (cycle == 0L) {
                return false
            }

            if (cycle == -1L) {
                return true
            }

            if (cache.meetingSet!!.contains(fbb.targetId!!)) {
                return false;
            }

            val cacheInterval = ReportTimeHelper.intervalUnits(cycle)
            if (cacheInterval == 0) {
                return false
            }

            val timeInterval = ReportTimeHelper.unitsBetween(
                cache.meetLocal!!.reportTimeInterval,
                System.currentTimeMillis()
            )
            if (timeInterval >= cacheInterval) {
                cache.meetLocal!!.reportRate = 0
                cache.meetLocal!!.reportTimeInterval = 0L
                cache.meetingSet!!.clear()
                ListStore.putObject(App.app, cacheKey, "rate_cache", cache)
                return true
            }

            if (cache.meetLocal!!
                    .reportRate < cache.meetRemote!!.reportRate
            ) {
                return true
            }

        }
        return false
    }

    /**
     * A null on either side counts as different, so a first load or a missing strategy always
     * resets the local counters.
     */
    private fun isStrategyDifferent(strategy1: Strategy?, strategy2: Strategy?): Boolean {
        return strategy1 == null || strategy2 == null
                || strategy1.reportRate != strategy2.reportRate
                || strategy1.reportTimeInterval != strategy2.reportTimeInterval
    }

    /**
     * Builds two windows of 2 minutes each: the first two after firstStart and the last two before
     * lastEnd. Example: firstStart 0 and lastEnd 600000 give 0–120000 and 480000–600000.
     */
    fun buildFeedBack(
        module: String, meetId: String,
        firstStart: Long, lastEnd: Long
    ): FeedBackBean {
        val interval: Long = 2 * 60 * 1000L
        val list = arrayListOf(
            Periods(firstStart, firstStart + interval),
            Periods(lastEnd - interval, lastEnd)
        )
        return FeedBackBean(0, list, null, null, null, module, null, null, meetId)
    }

    /**
     * The flag is stored outside cacheKey, so it holds for every user until it is set false.
     */
    fun isRateLabelFinished(): Boolean {
        return ListStore.getValue(App.app,
            "rate_cache",
            "rate_label_finish", false) as Boolean
    }

    /**
     * Clears the flag first so the next init fetches labels again, then clears state on every
     * app_logout event.
     */
    fun registerLogoutListener() {
        setRateLabelFinished(false)
        LiveDataBus
            .getInstance()
            .channel(
                "app_logout",
                Boolean::class.java
            )
            .observeForever {
                onAppLogout(it)
            }
    }

    /**
     * With no current user nothing is fetched and cacheKey keeps whatever value it had.
     */
    fun init() {
        val userId = UserInfoProvider.getInstance().getCurrentUserId()
        if (!TextUtils.isEmpty(userId)) {
            cacheKey = "rate:$userId"
            retryCount = 0
            fetchRateLabels()
        }
    }

    fun hasDialogShowing(): Boolean {
        return dialogRefs[1] != null && dialogRefs[1]?.get() != null
    }

    /**
     * Returns early once labels have loaded, so repeated init or retry calls do not fetch again.
     */
    fun fetchRateLabels() {
        if (isRateLabelFinished()) {
            return
        }
        val imEnv = LanguageUtils.getLanguageCode()
        // Chinese falls back to English when the app does not support it
        val currLang =
            if (!CommonProvider.getInstance().isSupportChinese() && imEnv == "zh") "en" else imEnv
        RatingRepository.loadRateLabels(currLang, RateLabelCallback())
    }

    /**
     * A null, finishing or destroyed activity is replaced by the top activity; if that is unusable
     * too, nothing shows.
     */
    fun showFeedback(activity: Activity?, fbb: FeedBackBean?) {
        if (fbb == null) return
        var act = activity
        if (act == null || act.isFinishing || act.isDestroyed)
            act = ActivityStack.getInstance().getTopActivity()
        if (act == null || act.isFinishing || act.isDestroyed)
            return
        if (shouldShowFeedback(fbb)) {
            val dialog = RatingDialog(act)
            dialogRefs[0] = WeakReference(dialog)
            dialog.feedBack = fbb
            // Recorded before the dialog shows, so the count and the target set already include
            // it.
            recordReport(fbb)
            dialog.show()
        }
    }

    fun showFeedbackOnTopActivity(fbb: FeedBackBean) {
        showFeedback(null, fbb)
    }

    /**
     * For Meeting or Call, stamps the period start on the first report, adds the target and
     * increments the local count; other modules and a missing cache write nothing.
     */
    fun recordReport(fbb: FeedBackBean) {
        var cache =
            ListStore.getObject(App.app, cacheKey, "rate_cache", RateCache::class.java)
                ?: return

        var report = false;
        if (TextUtils.equals(fbb.module, "Meeting")) {
            if (cache.meetLocal!!.reportTimeInterval <= 0) {
                cache.meetLocal!!.reportTimeInterval = System.currentTimeMillis()
            }
            cache.meetingSet!!.add(fbb.targetId!!)
            cache.meetLocal!!.reportRate++
            report = true
        }
        if (TextUtils.equals(fbb.module, "Call")) {
            if (cache.callLocal!!.reportTimeInterval <= 0) {
                cache.callLocal!!.reportTimeInterval = System.currentTimeMillis()
            }
            cache.callSet!!.add(fbb.targetId!!)
            cache.callLocal!!.reportRate++
        } else if (!report) {
            return
        }
        ListStore.putObject(App.app, cacheKey, "rate_cache", cache)
    }

    fun setRateLabelFinished(finished: Boolean) {
        ListStore.putValue(App.app,
            "rate_cache",
            "rate_label_finish", finished)
    }

    /**
     * Handles the label response by storing the labels under cacheKey and merging the call and
     * meeting strategies into the cached RateCache.
     */
    internal class RateLabelCallback : HttpCallback<RateLabelBean> {
        override fun onSuccess(content: RateLabelBean) {
            // Set first, so later fetchRateLabels calls return early.
            setRateLabelFinished(true)
            ListStore.putData(App.app,
                cacheKey,
                "rate_label",
                content?.label)
            var update = false
            var cache =
                ListStore.getObject(App.app, cacheKey, "rate_cache", RateCache::class.java)
            if (cache == null) {
                cache = RateCache()
                update = true
            }
            // A changed call strategy restarts counting with a fresh local Strategy and an emptied
            // target set.
            if (isStrategyDifferent(cache.callRemote, content?.call)) {
                cache.callRemote = content?.call
                cache.callLocal = Strategy()
                cache.callSet?.clear()
                update = true
            }
            if (isStrategyDifferent(cache.meetRemote, content?.meeting)) {
                cache.meetRemote = content?.meeting
                cache.meetLocal = Strategy()
                cache.meetingSet?.clear()
                update = true
            }
            // The cache is written only when it was new or a strategy changed.
            if (!update)
                return
            ListStore.putObject(App.app, cacheKey, "rate_cache", cache)
        }

        override fun onFailure(error: String?) {
            val message = "==>" + error
            // the counter grows on every failure; only the first three failures are retried
            if (retryCount++ < 3) {
                // Each retry runs fetchRateLabels again after 3000 ms on the app handler.
                App.appCompat.handler
                    .postDelayed({ fetchRateLabels() }, 3000)
            }
        }
    }
}
