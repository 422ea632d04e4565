/*
 * Shows the RTCProvider group-call notice inside a container that is inflated from the vsGroupCall
 * ViewStub when first needed. The container and the notice view are each created once. showNotice
 * refreshes the notice from CurrentConversation.state and reattaches it, and clearCallContainer
 * empties the container.
 */
package com.qualatec.im.conversation.rtc.ui.rule

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.qualatec.im.conversation.restructure.R
import com.qualatec.im.conversation.restructure.databinding.ActivityConversationRestructureBinding
import com.qualatec.protocol.rtc.RTCProvider
import app.conversation.state.CurrentConversation

/**
 * 管理群通话通知面板（vsGroupCall ViewStub）。
 *
 * 提供清除和显示通知的能力。
 */
class GroupCallNoticeHelper(
    val mContext: AppCompatActivity,
    private val viewBinding: ActivityConversationRestructureBinding
) {

    /**
     * lazy ensures the stub is inflated only once, since a ViewStub cannot be inflated twice. Any
     * first access inflates it, including clearCallContainer.
     */
    private val groupCallContainer: ConstraintLayout by lazy {
        viewBinding.vsGroupCall.inflate().findViewById(R.id.group_call_container)
    }

    /**
     * This is evaluated only once, so a null result stays null and showNotice keeps returning
     * early.
     */
    private val noticeView: View? by lazy {
        RTCProvider.getIMGroupCallNoticeView(mContext)
    }

    /**
     * 清除当前通知面板。
     */
    fun clearCallContainer() {
        groupCallContainer.removeAllViews()
    }

    /**
     * 显示群通话通知（根据当前会话信息刷新通知内容）。
     */
    fun showNotice() {
        // Without a call provider there is no notice view to show.
        val noticeView = noticeView ?: return
        val state = CurrentConversation.state
        RTCProvider.setIMGroupCallNoticeViewInfo(
            noticeView,
            state.conversationType,
            state.targetId
        )
        // Removing the views first detaches the reused notice view, since addView throws if the
        // view still has a parent.
        groupCallContainer.removeAllViews()
        groupCallContainer.addView(noticeView)
    }
}
