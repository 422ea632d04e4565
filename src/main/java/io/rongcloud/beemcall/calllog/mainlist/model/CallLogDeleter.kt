package io.rongcloud.beemcall.calllog.mainlist.model

/**
 * 通话记录删除协议
 */
interface CallLogDeleter {
    /**
     * 删除通话记录
     * @param userId 用户ID
     * @param deleteRetry 是否重试删除
     * @param callId 通话ID
     * @param deleteFromServer 是否从服务器删除，默认为 false
     */
    suspend fun deleteCallLog(
        userId: String,
        deleteRetry: Boolean,
        callId: Array<String>,
        deleteFromServer: Boolean = false
    )
}
