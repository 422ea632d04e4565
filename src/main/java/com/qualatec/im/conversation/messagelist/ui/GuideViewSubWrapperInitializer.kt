/*
 * Builds a new GuideViewSubWrapper from the activity, lifecycle and layout binding on every
 * invocation. Unlike the ViewModel initializers, nothing is cached, so each call yields a separate
 * wrapper.
 */
package com.qualatec.im.conversation.messagelist.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.qualatec.im.conversation.restructure.databinding.ActivityConversationRestructureBinding

class GuideViewSubWrapperInitializer(
    private val activity: AppCompatActivity,
    private val lifecycle: Lifecycle,
    private val binding: ActivityConversationRestructureBinding
) : () -> GuideViewSubWrapper {
    override fun invoke(): GuideViewSubWrapper {
        return GuideViewSubWrapper(activity, lifecycle, binding)
    }
}
