/*
 * Declares the suspending call that sends a kick-out message delay setting and returns the wrapped
 * server response.
 */
package com.qualatec.multiplatform.privatechat.network

import com.qualatec.multiplatform.privatechat.network.bean.KickOutMessageDelayReq
import app.response.Response2

interface KickOutDelayService {

    suspend fun requestKickOutDelay(req: KickOutMessageDelayReq): Response2<String?>

}
