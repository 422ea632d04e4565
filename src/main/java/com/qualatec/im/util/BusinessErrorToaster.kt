/*
 * Turns integer error states returned by the backend into toast messages. showBusinessTypeError
 * picks a handler from the State2 variant. Both handlers return at once on a null state. Any state
 * without a mapped string produces no toast.
 */
package com.qualatec.im.util

import util.ResourceUtils
import util.ToastUtils
import com.qualatec.im.conversation.R

object BusinessErrorToaster {
    /**
     * businessType 错误处理:
     * 后台返回的错误处理, 客户端转出提示
     */
    fun showBusinessTypeError(businessType: State2) {
        when (businessType) {
            is State2.Common -> showNetworkError(businessType.state)
            is State2.Broadcast -> showCreatePermissionTips(businessType.state)
        }
    }

    fun showCreatePermissionTips(state: Int?) {
        state ?: return
        // The network check runs first, so a Broadcast state of -3 still shows the network toast.
        // Only 10003 reaches the permission toast below, and at most one of the two fires.
        showNetworkError(state)

        val stateMessage = when (state) {
            10003 ->
                ResourceUtils.getStringRes(R.string.beem_conversation_broadcast_create_permission_tips)
            else -> ""

        }

        if (stateMessage.isNotEmpty()) {
            ToastUtils.showToast(stateMessage)
        }
    }

    fun showNetworkError(state: Int?) {
        state ?: return
        val stateMessage = when (state) {
            -3 ->
                ResourceUtils.getStringRes(R.string.common_network_unavailable)

            else -> ""
        }
        if (stateMessage.isNotEmpty()) {
            ToastUtils.showToast(stateMessage)
        }
    }
}
