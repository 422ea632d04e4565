/*
 * Adds each user ID returned by a block-list request to the UserInfoProvider block cache, and
 * ignores errors.
 */
package com.qualatec.im.conversationlist.viewmodel

import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.protocol.userinfo.interf.IBlockListCallback

class BlockListLoadCallback : IBlockListCallback {


    override fun onSuccess(data: Array<out String>?) {
        // A null result adds nothing.
        data?.forEach {
            UserInfoProvider.getInstance().addBlockUserToCache(it)
        }
    }

    override fun onError(errorCode: Int, msg: String) {

    }


}
