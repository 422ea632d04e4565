/*
 * Listens for adapter data changes and tracks a "helloShow" analytics event when the empty view is
 * bound in a private conversation. Size changes are ignored.
 */
package com.qualatec.im.conversation.messagelist.ui

import app.analytics.AnalyticsTracker
import app.conversation.state.CurrentConversation
import com.qualatec.imkit.widget.adapter.BaseAdapter.DataChangeListener
import io.rong.imlib.model.Conversation

/**
 * 数据监听器
 */
class HelloShowListener : DataChangeListener {
    override fun onDataSizeChanged(size: Int) {

    }

    override fun onEmptyViewBound() {
        if (CurrentConversation.type == Conversation.ConversationType.PRIVATE) {
            AnalyticsTracker.getInstance().tracker.track("helloShow")
        }
    }
}
