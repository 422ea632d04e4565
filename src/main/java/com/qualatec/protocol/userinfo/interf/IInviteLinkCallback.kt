/*
 * Callback for an invite-link request that reports loading, a parsed response, or an error code
 * with a message.
 */
package com.qualatec.protocol.userinfo.interf

import com.qualatec.protocol.userinfo.responose.InviteLinkResponse

interface IInviteLinkCallback {

    fun onSuccess(response: InviteLinkResponse)

    fun onError(errorCode: Int, msg: String)

    fun onLoading()
}
