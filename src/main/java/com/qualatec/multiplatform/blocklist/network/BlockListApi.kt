/*
 * Declares suspend calls that add or remove a block-list entry, each returning a Response2 with an
 * optional string.
 */
package com.qualatec.multiplatform.blocklist.network

import app.response.Response2
import com.qualatec.multiplatform.blocklist.network.bean.BlockListAddReq
import com.qualatec.multiplatform.blocklist.network.bean.BlockListRemoveReq

 interface BlockListApi {
    //添加黑名单
    suspend fun addBlock(req: BlockListAddReq?): Response2<String?>

    //移除拉黑
    suspend fun removeBlock(req: BlockListRemoveReq?): Response2<String?>
}
