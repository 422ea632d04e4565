/*
 * Supplies a new default FeedBackBean each time this function object is invoked.
 */
package io.rongcloud.beemcall.api

import com.qualatec.rtc.common.business.rating.bean.FeedBackBean

internal object DefaultFeedBackProvider : () -> FeedBackBean {
    override fun invoke(): FeedBackBean {
        return FeedBackBean()
    }
}
